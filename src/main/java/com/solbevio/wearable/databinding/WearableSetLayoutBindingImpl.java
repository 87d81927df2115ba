/*
 * Binds a layout whose root is a RecyclerView and that declares no variables or observed fields,
 * so its binding work is only dirty-flag bookkeeping. The constructor maps the views, clears the
 * root's tag, then calls invalidateAll to mark everything dirty and request a rebind.
 * executeBindings later clears the flag, and hasPendingBindings reads that flag.
 */
package com.solbevio.wearable.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class WearableSetLayoutBindingImpl extends WearableSetLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public WearableSetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 sizes the mapped array for the root alone, which lands at index 0 and
        // becomes the RecyclerView passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WearableSetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        this.wearableSetRl.setTag(null);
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
        // Returns true for any id without storing the value, because nothing in this layout reads
        // a variable.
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
            // Nothing is pushed into views, so resetting the flag is the whole effect:
            // hasPendingBindings then returns false until invalidateAll sets bit 0x1 again.
            mDirtyFlags = 0;
        }
    }
}
