/*
 * Binds the YsXy dialog layout to its three text views and its LinearLayout root, which the parent
 * exposes as dialogRootView. There are no variables or expressions. After construction, the single
 * dirty bit stays set until executeBindings runs and clears it.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewDialogYsXyBindingImpl extends NewDialogYsXyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; user_ys_tv, ysxieyi_tv and agree_tv take slots 1 to 3.
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.user_ys_tv, 1);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.ysxieyi_tv, 2);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.agree_tv, 3);
    }

    public NewDialogYsXyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three ids, and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewDialogYsXyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // agreeTv comes first from slot 3, then the root from slot 0, then slots 1 and 2, matching
        // the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.solbevio.code.view.MTextView) bindings[1]
            , (com.solbevio.code.view.MTextView) bindings[2]
            );
        // The root is reached through the parent's field, so no local copy is needed.
        this.dialogRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change to an observed object triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
