/*
 * Concrete binding for sport_target_set_layout with views but no variables or expressions. The
 * public constructor has mapBindings walk the tree once and place each view listed in
 * sViewsWithIds into a 14-slot array. The private constructor then casts those slots into the
 * superclass fields. Dirty-flag state is guarded by synchronized(this): invalidateAll sets the
 * flag and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.solbevio.wearable.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.wearable.R;

public class SportTargetSetLayoutBindingImpl extends SportTargetSetLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the
        // thirteen entries use slots 1 to 13 and mapBindings is asked for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step_rl, 1);
        sViewsWithIds.put(R.id.step_value, 2);
        sViewsWithIds.put(R.id.consume_rl, 3);
        sViewsWithIds.put(R.id.consume_value, 4);
        sViewsWithIds.put(R.id.other_ll, 5);
        sViewsWithIds.put(R.id.time_bt, 6);
        sViewsWithIds.put(R.id.duration_bt, 7);
        sViewsWithIds.put(R.id.time_rl, 8);
        sViewsWithIds.put(R.id.duration_icon, 9);
        sViewsWithIds.put(R.id.other_tips, 10);
        sViewsWithIds.put(R.id.other_value, 11);
        sViewsWithIds.put(R.id.remind_rl, 12);
        sViewsWithIds.put(R.id.index_switch, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SportTargetSetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SportTargetSetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order. For example,
        // index_switch maps to 13 above, so bindings[13] is cast to Switch and becomes
        // indexSwitch. The local field count is 0, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (com.solbevio.code.view.MTextView) bindings[4]
            , (com.solbevio.code.view.MRadioButton) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Switch) bindings[13]
            , (android.widget.RadioGroup) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[10]
            , (com.solbevio.code.view.MTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.solbevio.code.view.MTextView) bindings[2]
            , (com.solbevio.code.view.MRadioButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Slot 0 is the root, which must be a LinearLayout for this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag associates this binding with the root view so the binding can later be found
        // from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value means a rebind is pending; 0x1 is the only bit this class sets.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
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
        // No variables are declared, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, since no view property is computed from
            // data. hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
