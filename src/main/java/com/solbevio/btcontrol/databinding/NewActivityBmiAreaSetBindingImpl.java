/*
 * Concrete binding for the BMI area layout. A static table maps five view ids to array slots. The
 * public constructor asks mapBindings to collect the root and those views into an array, and the
 * private constructor passes each slot, cast to its type, up to the base class. One dirty-flag
 * word records whether a rebind is pending. invalidateAll sets it and schedules a rebind, and
 * executeBindings only clears it, since nothing is bound here.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class NewActivityBmiAreaSetBindingImpl extends NewActivityBmiAreaSetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the indexes read in the private constructor. For example,
        // cur_num_tv maps to 2, so bindings[2] becomes curNumTv. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num_ll, 1);
        sViewsWithIds.put(R.id.cur_num_tv, 2);
        sViewsWithIds.put(R.id.select_area_tv, 3);
        sViewsWithIds.put(R.id.select_area_tips_tv, 4);
        sViewsWithIds.put(R.id.index_crv, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewActivityBmiAreaSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewActivityBmiAreaSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is tracked and onFieldChange has nothing to react
        // to.
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[2]
            , (com.solbevio.view.CustomReportView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.solbevio.code.view.MTextView) bindings[4]
            , (com.solbevio.code.view.MTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root, then setRootTag stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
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
            // Clearing to zero makes hasPendingBindings report false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
