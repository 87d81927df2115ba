/*
 * Concrete binding for activity_weight_app_widgets_layout. A static id-to-slot table tells
 * mapBindings where to put each view in an array, and the private constructor casts those entries
 * and passes them to the parent's fields. The layout declares no variables or observable fields,
 * so setVariable, onFieldChange and executeBindings do no view work, and the only state is
 * mDirtyFlags. Every method that reads or writes it does so inside synchronized(this):
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class ActivityWeightAppWidgetsLayoutBindingImpl extends ActivityWeightAppWidgetsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills. Slot 0 is kept for the
        // root, so slots run 1 to 12 and must match the bindings[...] casts below; for example,
        // type_rg goes to slot 3 and is cast to RadioGroup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_big_top_ll, 1);
        sViewsWithIds.put(R.id.common_snall_top_ll, 2);
        sViewsWithIds.put(R.id.type_rg, 3);
        sViewsWithIds.put(R.id.type_big_rb, 4);
        sViewsWithIds.put(R.id.type_small_rb, 5);
        sViewsWithIds.put(R.id.display_data_tipes, 6);
        sViewsWithIds.put(R.id.common_list, 7);
        sViewsWithIds.put(R.id.color_picker_view, 8);
        sViewsWithIds.put(R.id.color_root_view, 9);
        sViewsWithIds.put(R.id.water_style_pick_view, 10);
        sViewsWithIds.put(R.id.style_list, 11);
        sViewsWithIds.put(R.id.save_bt, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityWeightAppWidgetsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root at slot 0 plus twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityWeightAppWidgetsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields. The arguments follow the parent's parameter order, not
        // slot order, so bindings[8] becomes colorPickerView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.solbevio.code.view.MTextView) bindings[6]
            , (com.solbevio.code.view.MTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.solbevio.code.view.MRadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (com.solbevio.code.view.MRadioButton) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root with this binding after its own tag is cleared, and invalidateAll then
        // schedules the first executeBindings.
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
        // Returns true for any variableId without storing anything.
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
