/*
 * Binds the login layout's view tree to typed fields: the constructor gathers views into a 13-slot
 * array through mapBindings, passes slots 3 to 12 to the superclass, keeps slots 0 and 1, and
 * wraps slot 2 in a nested XieyiCommLayoutBinding. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock. No variables or expressions are
 * bound, so a rebind only clears the flag.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbevio.btcontrol.R;

public class NewActivityLoginBindingImpl extends NewActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_fl, 3);
        sViewsWithIds.put(R.id.back_up, 4);
        sViewsWithIds.put(R.id.email_et, 5);
        sViewsWithIds.put(R.id.pwd_et, 6);
        sViewsWithIds.put(R.id.pwd_show_status_cb, 7);
        sViewsWithIds.put(R.id.login, 8);
        sViewsWithIds.put(R.id.reamber_pwd, 9);
        sViewsWithIds.put(R.id.forget_pwd_tv, 10);
        sViewsWithIds.put(R.id.google_login_iv, 11);
        sViewsWithIds.put(R.id.to_register_tv, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLl;
    private final android.widget.LinearLayout contentLl;
    private final XieyiCommLayoutBinding xieyiLayoutBinding;

    public NewActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: slot 0 is the root, slots 1 and 2 are the content layout and the
        // nested layout, and slots 3 to 12 are the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NewActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order; R.id.login maps to 8, so bindings[8] is cast to
        // MTextView and passed fifth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.solbevio.code.view.MEditText) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.solbevio.code.view.MTextView) bindings[8]
            , (com.solbevio.code.view.MEditText) bindings[6]
            , (com.solbevio.code.view.MCheckBox) bindings[7]
            , (com.solbevio.code.view.MCheckBox) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (com.solbevio.code.view.MTextView) bindings[12]
            );
        this.rootLl = (android.widget.LinearLayout) bindings[0];
        this.rootLl.setTag(null);
        this.contentLl = (android.widget.LinearLayout) bindings[1];
        this.contentLl.setTag(null);
        Object base_xieyi_layout = (Object) bindings[2];
        // If no view was found at slot 2, the nested binding stays null, so callers must check it
        // before use.
        this.xieyiLayoutBinding = (base_xieyi_layout!=null) ? XieyiCommLayoutBinding.bind((android.view.View) base_xieyi_layout) : null;
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
