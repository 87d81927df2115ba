/*
 * Implements the modify dialog binding for a layout with no binding expressions. A static table
 * maps sixteen view ids to slots 1 to 16, and mapBindings collects the views into a seventeen-slot
 * array whose slot 0 is the root LinearLayout. The private constructor passes the typed slots up
 * to the base class. A single dirty-flag word tracks pending work: invalidateAll sets it and
 * requests a rebind, executeBindings only clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbevio.btcontrol.R;

public class IntermittentFastingPlanModifyDialogBindingImpl extends IntermittentFastingPlanModifyDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number is the array index the private constructor reads. For example,
        // close_icon goes to slot 2, and bindings[2] is passed as closeIcon, so a slot changed
        // here must change at the matching index below.
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.close_icon, 2);
        sViewsWithIds.put(R.id.times_tv, 3);
        sViewsWithIds.put(R.id.start_time_tab, 4);
        sViewsWithIds.put(R.id.start_label, 5);
        sViewsWithIds.put(R.id.start_day_tv, 6);
        sViewsWithIds.put(R.id.start_time_tv, 7);
        sViewsWithIds.put(R.id.start_time_sel_tag, 8);
        sViewsWithIds.put(R.id.end_time_tab, 9);
        sViewsWithIds.put(R.id.end_label, 10);
        sViewsWithIds.put(R.id.end_day_tv, 11);
        sViewsWithIds.put(R.id.end_time_tv, 12);
        sViewsWithIds.put(R.id.end_time_sel_tag, 13);
        sViewsWithIds.put(R.id.hourWheelView, 14);
        sViewsWithIds.put(R.id.minWheelView, 15);
        sViewsWithIds.put(R.id.ok_bt, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IntermittentFastingPlanModifyDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slot 0 for the root plus the sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private IntermittentFastingPlanModifyDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding tracks no observable objects, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.solbevio.code.view.MTextView) bindings[11]
            , (com.solbevio.code.view.MTextView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.solbevio.code.view.MTextView) bindings[12]
            , (com.solbevio.view.wheel.WheelView) bindings[14]
            , (com.solbevio.view.wheel.WheelView) bindings[15]
            , (com.solbevio.code.view.MTextView) bindings[16]
            , (com.solbevio.code.view.MTextView) bindings[6]
            , (com.solbevio.code.view.MTextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.solbevio.code.view.MTextView) bindings[7]
            , (com.solbevio.code.view.MTextView) bindings[3]
            , (com.solbevio.code.view.MTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout left on the root LinearLayout; setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first bind is requested, even though executeBindings has
        // nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because there are no variables or fields to track
                // separately. It is written under the same lock that hasPendingBindings and
                // executeBindings take.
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
        // Reports true for any variable id without storing anything.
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
            // Nothing to apply, so executing only clears the flag, and hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
