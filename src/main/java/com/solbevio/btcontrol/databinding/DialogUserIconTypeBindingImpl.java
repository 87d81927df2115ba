/*
 * Concrete binding for dialog_user_icon_type that finds the layout's views once and passes them to
 * the parent. It keeps no separate root field: slot 0, the root LinearLayout, is handed to the
 * parent as areaList. Dirty state is one flag, set by invalidateAll and cleared by
 * executeBindings, which touches no view.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class DialogUserIconTypeBindingImpl extends DialogUserIconTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two text views get entries; the root needs none because it is placed at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_tv, 1);
        sViewsWithIds.put(R.id.sys_tv, 2);
    }

    public DialogUserIconTypeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0 plus photo_tv and sys_tv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogUserIconTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.solbevio.code.view.MTextView) bindings[1]
            , (com.solbevio.code.view.MTextView) bindings[2]
            );
        // areaList is the root itself, so this clears the root's tag before setRootTag stores the
        // binding on it.
        this.areaList.setTag(null);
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
        // The value is ignored and true is returned for every id.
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
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
