/*
 * Builds this layout's binding from a view tree: mapBindings fills a five-slot array with the root
 * at slot 0 and the four ids from the table at slots 1 to 4. The constructor passes slots 2, 3, 1
 * and 4 to the superclass in its parameter order. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock. Without bound expressions, a rebind
 * just clears the flag.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbevio.btcontrol.R;

public class NewActivityRegister1BindingImpl extends NewActivityRegister1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.register1_emil_tv, 1);
        sViewsWithIds.put(R.id.error_msg_tv, 2);
        sViewsWithIds.put(R.id.next_tv, 3);
        sViewsWithIds.put(R.id.to_login_tv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLl;

    public NewActivityRegister1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewActivityRegister1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: error_msg_tv maps to 2, so bindings[2] becomes the first argument, errorMsgTv.
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[2]
            , (com.solbevio.code.view.MTextView) bindings[3]
            , (com.solbevio.code.view.MEditText) bindings[1]
            , (com.solbevio.code.view.MTextView) bindings[4]
            );
        this.rootLl = (android.widget.LinearLayout) bindings[0];
        this.rootLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it marks work as pending, and requestRebind
                // schedules executeBindings.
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
            // Reports true for any id without storing the value; there are no layout variables to
            // hold it.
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
