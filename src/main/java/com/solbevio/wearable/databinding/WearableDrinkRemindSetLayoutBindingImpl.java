/*
 * Concrete binding for wearable_drink_remind_set_layout that owns three child bindings of included
 * layouts and keeps them in step with itself. The constructor registers each child as contained.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to all
 * three children after handling the parent's own state. In mDirtyFlags, bits 0x1, 0x2 and 0x4 mark
 * changes from validTimeOption, enableOption and intervalOption, and 0x8 marks a full invalidate.
 */
package com.solbevio.wearable.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.wearable.BR;

public class WearableDrinkRemindSetLayoutBindingImpl extends WearableDrinkRemindSetLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0 is the root LinearLayout, and inside it the includes take slots 1, 2 and 3,
        // paired in order with the layout names and ids. Both info-more includes use the same
        // layout, so only slot position tells them apart.
        sIncludes.setIncludes(0, 
            new String[] {"setting_item_switch", "setting_item_info_more", "setting_item_info_more"},
            new int[] {1, 2, 3},
            new int[] {com.solbevio.wearable.R.layout.setting_item_switch,
                com.solbevio.wearable.R.layout.setting_item_info_more,
                com.solbevio.wearable.R.layout.setting_item_info_more});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WearableDrinkRemindSetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WearableDrinkRemindSetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes enableOption, slot 3 becomes intervalOption and slot 2 becomes
        // validTimeOption, following the superclass parameter order rather than slot order.
        super(bindingComponent, root, 3
            , (com.solbevio.wearable.databinding.SettingItemSwitchBinding) bindings[1]
            , (com.solbevio.wearable.databinding.SettingItemInfoMoreBinding) bindings[3]
            , (com.solbevio.wearable.databinding.SettingItemInfoMoreBinding) bindings[2]
            );
        // Marks this binding as the container of each child, so a rebind requested by a child is
        // run through this parent.
        setContainedBinding(this.enableOption);
        setContainedBinding(this.intervalOption);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.validTimeOption);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit not tied to any child. The children are invalidated separately,
                // then one rebind is requested for the whole tree.
                mDirtyFlags = 0x8L;
        }
        enableOption.invalidateAll();
        validTimeOption.invalidateAll();
        intervalOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, because this binding's executeBindings
        // is what runs the children's bindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
        // localFieldId 0, 1 and 2 select validTimeOption, enableOption and intervalOption; any
        // other id reports no change.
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
        // Only a change to BR._all, meaning the whole child, marks this binding dirty. For
        // example, flags 0x0 become 0x1, and returning true reports that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnableOption(com.solbevio.wearable.databinding.SettingItemSwitchBinding EnableOption, int fieldId) {
        // For enableOption the bit is 0x2, so with 0x1 already set the flags become 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntervalOption(com.solbevio.wearable.databinding.SettingItemInfoMoreBinding IntervalOption, int fieldId) {
        // intervalOption uses bit 0x4. Any other fieldId returns false and leaves the flags
        // unchanged.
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
            // Flags are cleared before the children run, so a change that arrives while they bind
            // sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(enableOption);
        executeBindingsOn(validTimeOption);
        executeBindingsOn(intervalOption);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): validTimeOption
        flag 1 (0x2L): enableOption
        flag 2 (0x4L): intervalOption
        flag 3 (0x8L): null
    flag mapping end*/
}
