/*
 * Generated concrete binding for the subscription dialog. Child ids map to fixed array slots, and
 * mapBindings walks the root to fill them. The constructor casts each slot to its view type in the
 * parent's parameter order. Rebinding only toggles a dirty flag, since no variables or observables
 * feed the layout.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public class VipSubscriptionDialogBindingImpl extends VipSubscriptionDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers: date_select_view 1, close_icon 2, loading_progress_bar 3,
        // vip_products_list 4, start_buy_bt 5; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_select_view, 1);
        sViewsWithIds.put(R.id.close_icon, 2);
        sViewsWithIds.put(R.id.loading_progress_bar, 3);
        sViewsWithIds.put(R.id.vip_products_list, 4);
        sViewsWithIds.put(R.id.start_buy_bt, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public VipSubscriptionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers the root plus five id'd views; a smaller size would leave no slot for
        // start_buy_bt.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VipSubscriptionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are reordered to match the parent signature: closeIcon comes from slot 2 while
        // dateSelectView comes from slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (ProgressBar) bindings[3]
            , (MTextView) bindings[5]
            , (LinearLayout) bindings[4]
            );
        // Slot 0 is the root, cast to LinearLayout; a different root type fails here with
        // ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after the fields and the root tag are in place, because requestRebind
        // relies on a fully built binding.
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
            // Any nonzero flag counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and always reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock used by invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
