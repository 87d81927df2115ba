/*
 * Concrete binding for the dialog layout: it maps the root LinearLayout to slot 0 and the view
 * with id know_tv to slot 1, then hands slot 1 to the superclass as knowTv. With no variables or
 * observed fields, the rest is dirty-flag bookkeeping. The constructor calls invalidateAll,
 * executeBindings clears the flag, and hasPendingBindings reports whether it is still set.
 */
package com.solbevio.wearable.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public class WeekReportKnowDialogBindingImpl extends WeekReportKnowDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Sends the view with id know_tv to slot 1 of the mapped array, which is why the
        // constructor reads bindings[1] for knowTv.
        sViewsWithIds.put(R.id.know_tv, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Set to -1, all bits on, so bindings count as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public WeekReportKnowDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers slot 0 for the root and slot 1 for know_tv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WeekReportKnowDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MTextView) bindings[1]
            );
        // Slot 0 holds the root, kept here so its tag can be cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since the layout declares no variables.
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
            // Only resets the flag; no view values change, so later calls have an effect only
            // after invalidateAll sets bit 0x1 again.
            mDirtyFlags = 0;
        }
    }
}
