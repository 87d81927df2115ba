/*
 * Concrete binding for the bind dialog. It maps the inflated tree into a slot array, hands the
 * eleven id-bearing views to the parent constructor, and keeps the root LinearLayout itself. No
 * variables or observable fields are bound, so the dirty flag only marks a rebind as pending on
 * creation or invalidation and is cleared when bindings run. Reads and writes of the flag share
 * one lock on the instance.
 */
package com.solbevio.wearable.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.wearable.R;

public class WearableBindDialogBindingImpl extends WearableBindDialogBinding {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so the
        // mapped slots run from 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.wearable_img, 2);
        sViewsWithIds.put(R.id.wearable_bind_state_icon, 3);
        sViewsWithIds.put(R.id.bind_confirm_option, 4);
        sViewsWithIds.put(R.id.bind_cancel_bt, 5);
        sViewsWithIds.put(R.id.bind_sure_bt, 6);
        sViewsWithIds.put(R.id.binding_option, 7);
        sViewsWithIds.put(R.id.connecting_icon, 8);
        sViewsWithIds.put(R.id.binding_bt, 9);
        sViewsWithIds.put(R.id.bind_help_option, 10);
        sViewsWithIds.put(R.id.bind_success_option, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WearableBindDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are needed: the root at 0 plus the eleven mapped ids at 1 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WearableBindDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order. For
        // example, bindings[5], the view with id bind_cancel_bt, becomes bindCancelBt, and
        // bindings[1], title_tv, becomes titleTv. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.solbevio.code.view.MTextView) bindings[6]
            , (com.solbevio.code.view.MTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.solbevio.code.view.MTextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class sets, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock that invalidateAll and executeBindings use keeps the check
        // consistent across threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports every variable id as set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; there are no expressions to evaluate or views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
