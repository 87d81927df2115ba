/*
 * Concrete binding for the register-type layout, with no bound variables. The static id table
 * assigns slots, mapBindings fills them from the inflated tree, and the private constructor
 * reorders them into the parent's parameters. The dirty-flag methods only keep one flag, 0x1,
 * moving: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbevio.btcontrol.R;

public class NewActivityRegisterTypeBindingImpl extends NewActivityRegisterTypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Thirteen ids take slots 1 to 13 in the order listed, and slot 0 holds the root, so
        // mapBindings is asked for 14 slots.
        sViewsWithIds.put(R.id.skin_top_view, 1);
        sViewsWithIds.put(R.id.title_fl, 2);
        sViewsWithIds.put(R.id.back_up_iv, 3);
        sViewsWithIds.put(R.id.base_tops_fu_title2_tv, 4);
        sViewsWithIds.put(R.id.type1_ll, 5);
        sViewsWithIds.put(R.id.type1_iv, 6);
        sViewsWithIds.put(R.id.type2_ll, 7);
        sViewsWithIds.put(R.id.type2_iv, 8);
        sViewsWithIds.put(R.id.type3_ll, 9);
        sViewsWithIds.put(R.id.type3_iv, 10);
        sViewsWithIds.put(R.id.type4_ll, 11);
        sViewsWithIds.put(R.id.type4_iv, 12);
        sViewsWithIds.put(R.id.user_info_next_tv, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewActivityRegisterTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NewActivityRegisterTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order. For example, backUpIv is slot 3,
        // skinTopView slot 1 and titleFl slot 2. Each row passes its icon (even slot) before its
        // container (odd slot), so type1Iv is slot 6 and type1Ll is slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.solbevio.code.view.MTextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.solbevio.code.view.MTextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the root tag first and then calling setRootTag leaves this binding attached to
        // the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so hasPendingBindings stays true until the next
                // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
