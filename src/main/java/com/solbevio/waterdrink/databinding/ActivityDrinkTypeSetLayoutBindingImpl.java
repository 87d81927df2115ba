/*
 * Binds the drink-type settings screen: the root LinearLayout and one RecyclerView are found by id
 * in a single tree walk and handed to the base class as typed fields. No variables or expressions
 * exist, so the binding only tracks mDirtyFlags under the this lock. invalidateAll sets the flag
 * and requests a rebind, and executeBindings clears it.
 */
package com.solbevio.waterdrink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.waterdrink.R;

public class ActivityDrinkTypeSetLayoutBindingImpl extends ActivityDrinkTypeSetLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the
        // 1 id plus the root give the size of 2 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDrinkTypeSetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityDrinkTypeSetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the view mapped to slot 1 by sViewsWithIds, cast to RecyclerView. A
        // different view type at that id in the layout would fail this cast.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag first leaves the root free for setRootTag to attach this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs once the fields are assigned, overwriting the all-ones field start value with 0x1.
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
        // Returns true for every id without storing anything, as the layout has no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind pass has no views to update and only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
