/*
 * Concrete binding for the find-watch screen. mapBindings walks the tree once and fills a
 * five-slot array from sViewsWithIds. The private constructor casts slots 1 to 4 into the cancel
 * button, ripple, hint text and watch icon fields of the parent. After construction one dirty bit
 * makes the first rebind run, and executeBindings only clears it.
 */
package com.solbevio.wearable.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.wearable.R;

/**
 * The layout declares no variables and observes no fields, so binding only maps views and tracks a
 * single dirty bit.
 */
public class FindWearableDeviceLayoutBindingImpl extends FindWearableDeviceLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts below: 1 cancel_bt, 2 ripple_view, 3 search_other_tv,
        // 4 watch_icon, with slot 0 the root.
        sViewsWithIds.put(R.id.cancel_bt, 1);
        sViewsWithIds.put(R.id.ripple_view, 2);
        sViewsWithIds.put(R.id.search_other_tv, 3);
        sViewsWithIds.put(R.id.watch_icon, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FindWearableDeviceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four views with ids; adding an id here means raising this count
        // and adding a cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FindWearableDeviceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[1]
            , (com.solbevio.view.RippleView) bindings[2]
            , (com.solbevio.code.view.MTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can store this binding on the root for
        // DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Until the first executeBindings, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because bit 0 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id while storing nothing, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // bit 0: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
