/*
 * Connects the set item layout to WearableSetItemBinding's eight view fields; no data variables
 * are bound. mapBindings fills a nine-slot array, with the root in slot 0 and the ids in
 * sViewsWithIds in slots 1 to 8. The private constructor casts those slots into the superclass
 * fields. One dirty bit in mDirtyFlags tracks a pending rebind: invalidateAll sets it and requests
 * a rebind, and executeBindings clears it.
 */
package com.solbevio.wearable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.wearable.R;

public class WearableSetItemBindingImpl extends WearableSetItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the indexes the constructor reads, so renumbering one
        // means changing both places.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step_rl, 1);
        sViewsWithIds.put(R.id.item_icon, 2);
        sViewsWithIds.put(R.id.item_name, 3);
        sViewsWithIds.put(R.id.step_value, 4);
        sViewsWithIds.put(R.id.index_switch, 5);
        sViewsWithIds.put(R.id.item_switch_men_fl, 6);
        sViewsWithIds.put(R.id.item_to_more, 7);
        sViewsWithIds.put(R.id.item_buttom_tips, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public WearableSetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WearableSetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // index_switch from slot 5 is first and item_buttom_tips from slot 8 is second; no view's
        // slot equals its argument position.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.solbevio.code.view.MTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.solbevio.code.view.MTextView) bindings[4]
            );
        // Slot 0 is the root, cast to LinearLayout and kept here rather than passed to the
        // superclass.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
