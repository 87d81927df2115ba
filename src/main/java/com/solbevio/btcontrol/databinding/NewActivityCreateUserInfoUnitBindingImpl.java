/*
 * Implements the binding for new_activity_create_user_info_unit by collecting the ScrollView root
 * and fourteen id-bearing views in one pass, then passing them to the abstract parent. The static
 * sViewsWithIds table maps each view id to a slot in the array that mapBindings fills, and the
 * private constructor casts each slot to its field type. mDirtyFlags holds the rebind state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * object's lock.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class NewActivityCreateUserInfoUnitBindingImpl extends NewActivityCreateUserInfoUnitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because mapBindings keeps slot 0 for the root. Each number must match
        // an index the private constructor casts. For example, R.id.cm_rb maps to slot 9, and
        // bindings[9] becomes cmRb.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view_ll, 1);
        sViewsWithIds.put(R.id.page_num_ll, 2);
        sViewsWithIds.put(R.id.cur_num_tv, 3);
        sViewsWithIds.put(R.id.unit_group, 4);
        sViewsWithIds.put(R.id.unit_kg, 5);
        sViewsWithIds.put(R.id.unit_lb, 6);
        sViewsWithIds.put(R.id.unit_st_lb, 7);
        sViewsWithIds.put(R.id.height_unit_rg, 8);
        sViewsWithIds.put(R.id.cm_rb, 9);
        sViewsWithIds.put(R.id.in_rb, 10);
        sViewsWithIds.put(R.id.volume_unit_rg, 11);
        sViewsWithIds.put(R.id.ml_rb, 12);
        sViewsWithIds.put(R.id.us_ounce_rb, 13);
        sViewsWithIds.put(R.id.uk_ounce_rb, 14);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public NewActivityCreateUserInfoUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the root plus fourteen mapped views. A smaller value would leave
        // slot 14 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NewActivityCreateUserInfoUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. The casts follow the parent's alphabetical parameter order,
        // so a view whose type no longer matches its slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MRadioButton) bindings[9]
            , (com.solbevio.code.view.MTextView) bindings[3]
            , (android.widget.RadioGroup) bindings[8]
            , (com.solbevio.code.view.MRadioButton) bindings[10]
            , (com.solbevio.code.view.MRadioButton) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.solbevio.code.view.MRadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[4]
            , (com.solbevio.code.view.MRadioButton) bindings[5]
            , (com.solbevio.code.view.MRadioButton) bindings[6]
            , (com.solbevio.code.view.MRadioButton) bindings[7]
            , (com.solbevio.code.view.MRadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[11]
            );
        // Slot 0 always holds the root, which this layout declares as a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag now that mapping has read it. setRootTag then records this binding
        // on root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away so the first scheduled pass runs executeBindings.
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
            // Only clears the flags; no view property is set, so a rebind leaves the views as the
            // layout inflated them.
            mDirtyFlags = 0;
        }
    }
    /**
     * The field initializer sets all 64 bits once super() returns. The constructor's invalidateAll
     * then narrows the value to 0x1, and executeBindings brings it to 0, after which
     * hasPendingBindings returns false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
