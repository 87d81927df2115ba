/*
 * Concrete binding for activity_water_remind_layout: it finds the layout's fifteen views in one
 * pass and binds no variables. The public constructor asks mapBindings for a 15-slot array, with
 * slot 0 for the root ScrollView and slots 1 to 14 from the id table, and the private constructor
 * casts each slot into the parent's fields. A single dirty-flag word, guarded by this object's
 * lock, tracks whether a rebind is pending; invalidateAll raises it and executeBindings clears it
 * without touching any view.
 */
package com.solbevio.waterdrink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.waterdrink.R;

public class ActivityWaterRemindLayoutBindingImpl extends ActivityWaterRemindLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_ll, 1);
        sViewsWithIds.put(R.id.duration_remind_title_fl, 2);
        sViewsWithIds.put(R.id.duration_switch, 3);
        sViewsWithIds.put(R.id.duaration_ll, 4);
        sViewsWithIds.put(R.id.statrt_time_fl, 5);
        sViewsWithIds.put(R.id.statrt_time_tv, 6);
        sViewsWithIds.put(R.id.duration_time_fl, 7);
        sViewsWithIds.put(R.id.duration_time_tv, 8);
        sViewsWithIds.put(R.id.porint_remind_title_fl, 9);
        sViewsWithIds.put(R.id.porint_switch, 10);
        sViewsWithIds.put(R.id.porint_ll, 11);
        sViewsWithIds.put(R.id.add_time_tv, 12);
        sViewsWithIds.put(R.id.time_list_tv, 13);
        sViewsWithIds.put(R.id.height_switch, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityWaterRemindLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root plus the fourteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWaterRemindLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's argument order, not slot order; containerLl, the second
        // argument, comes from slot 1, and addTimeTv, the first, comes from slot 12.
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.Switch) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (com.solbevio.code.view.MTextView) bindings[8]
            , (android.widget.Switch) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.Switch) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Slot 0 is the root, held only here because the parent has no field for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag once mapBindings has used it to locate the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Flags a first rebind, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only one used; the field first holds all ones, since its
                // initializer runs before this constructor call, and this narrows it to 1. Both
                // values count as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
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
        // Accepts any id and value, keeps nothing, and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views; resetting the flags under the lock is the whole
        // rebind, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
