/*
 * Concrete binding for the device chooser layout. It has no variables or expressions, so it only
 * places the four entry views into the superclass fields and keeps the dirty-flag state
 * ViewDataBinding uses. The constructor maps views into slots, marks the binding dirty and
 * requests a rebind. executeBindings only clears the flags.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

// 提供设备类型选择布局绑定实现
public class AddDeviceSelectDialogBindingImpl extends AddDeviceSelectDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered in the order registered here: root 0, scale 1, wearable 2, rope 3 and
        // nutri 4. That is why mapBindings needs 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_scale_view, 1);
        sViewsWithIds.put(R.id.device_wearable_view, 2);
        sViewsWithIds.put(R.id.device_rope_view, 3);
        sViewsWithIds.put(R.id.nutri_scale_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AddDeviceSelectDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddDeviceSelectDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the superclass parameters: deviceRopeView takes
        // bindings[3], deviceScaleView bindings[1], deviceWearableView bindings[2] and
        // nutriScaleView bindings[4]. Swapping two indices would silently put the wrong view into
        // a field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag on the root before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned. It sets the dirty flag and schedules
        // executeBindings.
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
            // Any nonzero flag, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout. Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observable fields, so no field change can trigger a rebind.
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
