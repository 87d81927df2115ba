/*
 * Fills the AlarmTimeSetViewBinding fields from one pass of mapBindings over the inflated tree.
 * That pass produces a ten-slot array: slot 0 holds the root, and slots 1 to 9 come from the id
 * table below. This binding handles no variables or observable fields, so the rebind cycle has
 * nothing to write to the views. In that cycle, invalidateAll marks the binding dirty and
 * requestRebind schedules executeBindings, which clears the flag.
 */
package com.solbevio.view.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbevio.view.R;

public class AlarmTimeSetViewBindingImpl extends AlarmTimeSetViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, add_sure_tv goes to
        // slot 9, which the constructor casts to MTextView and passes as addSureTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_title_ll, 1);
        sViewsWithIds.put(R.id.backImg, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.time_select_wheel_view_hour, 4);
        sViewsWithIds.put(R.id.time_select_wheel_view_minute, 5);
        sViewsWithIds.put(R.id.set_type_fl, 6);
        sViewsWithIds.put(R.id.status_tv, 7);
        sViewsWithIds.put(R.id.set_action_sw, 8);
        sViewsWithIds.put(R.id.add_sure_tv, 9);
    }
    @NonNull
    private final LinearLayout rootView;

    public AlarmTimeSetViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus the nine mapped ids. sIncludes is null, so no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AlarmTimeSetViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // must match the view type placed in that slot. 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Switch) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.solbevio.view.wheel.WheelView) bindings[4]
            , (com.solbevio.view.wheel.WheelView) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[3]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that executeBindings and hasPendingBindings use to
                // clear and read this field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled, so the id and value go unread and every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no change notification is ever acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass, because no variables exist to apply to the
            // views.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
