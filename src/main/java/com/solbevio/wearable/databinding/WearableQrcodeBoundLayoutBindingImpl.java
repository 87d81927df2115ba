/*
 * Concrete binding for wearable_qrcode_bound_layout with no variables or observed fields: it maps
 * the layout's views once through mapBindings and afterwards only tracks a dirty flag. The public
 * constructor has mapBindings fill a three-slot array, with the root at index 0 and the two
 * id-mapped views at 1 and 2, which the private constructor unpacks. invalidateAll marks the
 * binding dirty and schedules a rebind, hasPendingBindings reports that flag, and executeBindings
 * clears it under the same lock.
 */
package com.solbevio.wearable.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.view.databinding.TopTwoTabBarBinding;
import com.solbevio.wearable.R;

public class WearableQrcodeBoundLayoutBindingImpl extends WearableQrcodeBoundLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 holds the included tab bar's view and index 2 the list; the constructor reads
        // bindings[1] and bindings[2] by these indices.
        sViewsWithIds.put(R.id.topTab, 1);
        sViewsWithIds.put(R.id.app_list, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public WearableQrcodeBoundLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WearableQrcodeBoundLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange observing nothing; the included tab bar is
        // wrapped only when mapBindings found its view, otherwise topTab stays null.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (bindings[1] != null) ? TopTwoTabBarBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, so hasPendingBindings returns true until
                // executeBindings resets the flags to zero.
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
            // Ignores the value and reports every variable id as accepted.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 after
     * field initialization runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
