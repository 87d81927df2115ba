/*
 * Concrete binding for rope_set_item_type1 that finds its views in one pass and keeps a dirty-flag
 * word for rebinding. The static table maps eight view ids to slots 1 to 8 of a nine-slot array,
 * slot 0 being the root LinearLayout; mapBindings fills that array and the constructor hands the
 * slots to the superclass as typed views. No variables or observable fields are bound, so
 * executeBindings only clears the flags and sets nothing on the views.
 */
package com.solbevio.rope.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.rope.R;

public class RopeSetItemType1BindingImpl extends RopeSetItemType1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so nothing is passed for them to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are indexes into the bindings array; each must stay below the 9 passed to
        // mapBindings, and slot 0 is kept for the root.
        sViewsWithIds.put(R.id.item_icon, 1);
        sViewsWithIds.put(R.id.item_name, 2);
        sViewsWithIds.put(R.id.switch_bt, 3);
        sViewsWithIds.put(R.id.title_more_iv, 4);
        sViewsWithIds.put(R.id.summary_view, 5);
        sViewsWithIds.put(R.id.summary_tv, 6);
        sViewsWithIds.put(R.id.summary2_tv, 7);
        sViewsWithIds.put(R.id.item_to_more, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RopeSetItemType1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RopeSetItemType1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Slots follow the superclass parameter
        // order, not slot order: itemToMore takes slot 8, while switchBt takes slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.solbevio.code.view.MTextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.solbevio.code.view.MTextView) bindings[7]
            , (com.solbevio.code.view.MTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Switch) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Sets the root layout's tag to null, then records this binding on the root view.
        setRootTag(root);
        // Marks everything dirty and requests a rebind; the rebind only clears the flag again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class sets; the same lock guards every read and
                // write of mDirtyFlags.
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
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; field initializers run after the superclass constructor returns,
     * and the constructor's invalidateAll then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
