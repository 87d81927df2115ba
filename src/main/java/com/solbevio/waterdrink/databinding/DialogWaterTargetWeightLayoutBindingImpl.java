/*
 * Concrete binding for dialog_water_target_weight_layout. It maps the layout's views into numbered
 * slots, hands them to the abstract parent and keeps one dirty flag that drives rebinds. With no
 * variables and no observed fields, a rebind does nothing but clear that flag. Its work is
 * locating the views once and tying the binding to the root.
 */
package com.solbevio.waterdrink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.waterdrink.R;

public class DialogWaterTargetWeightLayoutBindingImpl extends DialogWaterTargetWeightLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to a slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, which is why mapBindings is asked for 12 slots for 11 ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 1);
        sViewsWithIds.put(R.id.cur_value_tv, 2);
        sViewsWithIds.put(R.id.cur_unit_tv, 3);
        sViewsWithIds.put(R.id.kg_fl, 4);
        sViewsWithIds.put(R.id.rulerWheel, 5);
        sViewsWithIds.put(R.id.st_lb_ll, 6);
        sViewsWithIds.put(R.id.ysWheelView, 7);
        sViewsWithIds.put(R.id.height_text_view_feet, 8);
        sViewsWithIds.put(R.id.bWheelview, 9);
        sViewsWithIds.put(R.id.height_text_view_inch, 10);
        sViewsWithIds.put(R.id.sure_tv, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogWaterTargetWeightLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree once and fills the array by these slots before the
        // private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogWaterTargetWeightLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the parent constructor's parameter order, not their own order:
        // bWheelview sits in slot 9 but is passed first. A local field count of 0 means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (com.solbevio.view.wheel.WheelView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.solbevio.code.view.MTextView) bindings[3]
            , (com.solbevio.code.view.MTextView) bindings[2]
            , (com.solbevio.view.text.CustomTextView) bindings[8]
            , (com.solbevio.view.text.CustomTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (com.solbevio.view.ruler.RulerWheel1) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.solbevio.code.view.MTextView) bindings[11]
            , (com.solbevio.view.wheel.WheelView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapping is done, the root's tag is cleared and setRootTag ties this binding to
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables, and any nonzero value marks
                // a rebind as pending. The lock keeps this write ordered with the reset in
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every call returns true whatever variableId is.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so running the bindings only resets the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
