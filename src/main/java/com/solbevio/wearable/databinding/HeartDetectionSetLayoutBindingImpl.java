/*
 * Binds a layout whose root LinearLayout holds two included rows, one SettingItemSwitchBinding and
 * one SettingItemInfoMoreBinding, and passes every binding lifecycle call on to them. The
 * constructor maps the inflated tree into a three-slot array, hands slots 1 and 2 to the base
 * class as enableOption and timeOption, and registers both rows as contained bindings so their
 * change reports reach onFieldChange. mDirtyFlags is shared state guarded by the object's lock:
 * change callbacks and invalidateAll set bits, hasPendingBindings reads them, and executeBindings
 * clears them before rebinding the two rows.
 */
package com.solbevio.wearable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbevio.wearable.BR;
import com.solbevio.wearable.R;

public class HeartDetectionSetLayoutBindingImpl extends HeartDetectionSetLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, and 1 and 2 receive the switch row and the info
        // row. The size matches the count of 3 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"setting_item_switch", "setting_item_info_more"},
            new int[] {1, 2},
            new int[] {R.layout.setting_item_switch,
                R.layout.setting_item_info_more});
        // No view inside this layout is looked up by id, so only the root and the two includes get
        // slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeartDetectionSetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HeartDetectionSetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per included row, matching cases 0 and
        // 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.solbevio.wearable.databinding.SettingItemSwitchBinding) bindings[1]
            , (com.solbevio.wearable.databinding.SettingItemInfoMoreBinding) bindings[2]
            );
        // Makes this binding the container of the switch row, so the row's pending work runs as
        // part of this binding's pass.
        setContainedBinding(this.enableOption);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.timeOption);
        setRootTag(root);
        // Starts from a full dirty state, so the first pass covers both rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x4 is the full-rebind bit and replaces any row bits that
                // were already set.
                mDirtyFlags = 0x4L;
        }
        // The rows are invalidated outside the lock, and only then does requestRebind schedule
        // this binding's own pass.
        enableOption.invalidateAll();
        timeOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first; the two rows are asked only when all of
            // its bits are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (enableOption.hasPendingBindings()) {
            return true;
        }
        if (timeOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and nothing is stored, since no method here reads a
        // variable.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        enableOption.setLifecycleOwner(lifecycleOwner);
        timeOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is timeOption and id 1 is enableOption; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTimeOption((com.solbevio.wearable.databinding.SettingItemInfoMoreBinding) object, fieldId);
            case 1 :
                return onChangeEnableOption((com.solbevio.wearable.databinding.SettingItemSwitchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeOption(com.solbevio.wearable.databinding.SettingItemInfoMoreBinding TimeOption, int fieldId) {
        // Only a whole-object change marks the row. For example, timeOption reporting BR._all sets
        // bit 0x1 and returns true, while any single-property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnableOption(com.solbevio.wearable.databinding.SettingItemSwitchBinding EnableOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the rows rebind, so a change raised during the rows'
            // pass sets a new bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        // Runs each row's pending work inside this pass; this layout has no expressions of its own
        // to apply.
        executeBindingsOn(enableOption);
        executeBindingsOn(timeOption);
    }
    // bit 0: timeOption, bit 1: enableOption, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
