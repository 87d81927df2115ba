/*
 * Concrete binding for a layout whose root LinearLayout holds three included rows, one switch row
 * and two info rows. The constructor maps the inflated tree into a four-slot array. It passes slot
 * 1 as enableOption, slot 3 as intervalOption and slot 2 as validTimeOption, then registers all
 * three as contained bindings. Every lifecycle call fans out to the three rows. mDirtyFlags,
 * guarded by the object's lock, records which row reported a change and whether a full rebind is
 * due.
 */
package com.solbevio.wearable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbevio.wearable.BR;
import com.solbevio.wearable.R;

public class LongSitRemindSetLayoutBindingImpl extends LongSitRemindSetLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and slots 1 to 3 take the includes in layout order, so the two info
        // rows are told apart only by slot number.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"setting_item_switch", "setting_item_info_more", "setting_item_info_more"},
            new int[] {1, 2, 3},
            new int[] {R.layout.setting_item_switch,
                R.layout.setting_item_info_more,
                R.layout.setting_item_info_more});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LongSitRemindSetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LongSitRemindSetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local fields, one per row. Slots 3 and 2 are passed in that order because
        // the base constructor lists intervalOption before validTimeOption; swapping them would
        // bind each field to the other row.
        super(bindingComponent, root, 3
            , (com.solbevio.wearable.databinding.SettingItemSwitchBinding) bindings[1]
            , (com.solbevio.wearable.databinding.SettingItemInfoMoreBinding) bindings[3]
            , (com.solbevio.wearable.databinding.SettingItemInfoMoreBinding) bindings[2]
            );
        setContainedBinding(this.enableOption);
        setContainedBinding(this.intervalOption);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.validTimeOption);
        setRootTag(root);
        // Overwrites the all-ones starting flags with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, the full-rebind bit; assignment drops any row bits set earlier.
                mDirtyFlags = 0x8L;
        }
        enableOption.invalidateAll();
        validTimeOption.invalidateAll();
        intervalOption.invalidateAll();
        // Each row is invalidated on its own before this binding schedules its own pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit here returns at once; the rows are asked only when this binding has
            // nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (enableOption.hasPendingBindings()) {
            return true;
        }
        if (validTimeOption.hasPendingBindings()) {
            return true;
        }
        if (intervalOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored, since no method here reads a variable.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        enableOption.setLifecycleOwner(lifecycleOwner);
        validTimeOption.setLifecycleOwner(lifecycleOwner);
        intervalOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 map to validTimeOption, enableOption and intervalOption, which own bits
        // 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeValidTimeOption((com.solbevio.wearable.databinding.SettingItemInfoMoreBinding) object, fieldId);
            case 1 :
                return onChangeEnableOption((com.solbevio.wearable.databinding.SettingItemSwitchBinding) object, fieldId);
            case 2 :
                return onChangeIntervalOption((com.solbevio.wearable.databinding.SettingItemInfoMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValidTimeOption(com.solbevio.wearable.databinding.SettingItemInfoMoreBinding ValidTimeOption, int fieldId) {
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
    private boolean onChangeIntervalOption(com.solbevio.wearable.databinding.SettingItemInfoMoreBinding IntervalOption, int fieldId) {
        // For example, when intervalOption reports BR._all, 0x4 is ORed in, so flags of 0x1 become
        // 0x5. Any other field id returns false and leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a row change raised while the rows rebind sets a new bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        // The rows are rebound in the order enable, valid time, interval; this layout has no
        // expressions of its own.
        executeBindingsOn(enableOption);
        executeBindingsOn(validTimeOption);
        executeBindingsOn(intervalOption);
    }
    // bit 0: validTimeOption, bit 1: enableOption, bit 2: intervalOption, bit 3: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
