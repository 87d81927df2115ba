/*
 * Concrete binding for dialog_nutriscale_cart. mapBindings walks the root once and fills an
 * eleven-slot array: slot 0 is the root LinearLayout, and slots 1 to 10 are the ids listed in
 * sViewsWithIds. The constructor reorders those slots into the parent's parameter order, clears
 * the root's tag, records this binding on the root and marks it dirty. No variables are bound, so
 * setVariable, onFieldChange and executeBindings do no view work. The dirty flag alone links
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class DialogNutriscaleCartBindingImpl extends DialogNutriscaleCartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay unique and below 11, the size passed to mapBindings. Adding an id
        // means raising that size too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date_select_view, 1);
        sViewsWithIds.put(R.id.time_tv, 2);
        sViewsWithIds.put(R.id.close_icon, 3);
        sViewsWithIds.put(R.id.cart_ll, 4);
        sViewsWithIds.put(R.id.food_cart_ll, 5);
        sViewsWithIds.put(R.id.cart_icon, 6);
        sViewsWithIds.put(R.id.cart_num_tv, 7);
        sViewsWithIds.put(R.id.all_calories_tv, 8);
        sViewsWithIds.put(R.id.all_calories_unit_tv, 9);
        sViewsWithIds.put(R.id.commit_ll, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogNutriscaleCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one slot for the root plus the ten listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogNutriscaleCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is alphabetical by field name, so the slots arrive mixed:
        // all_calories_tv is slot 8 and goes first, while time_tv is slot 2 and goes last.
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[8]
            , (com.solbevio.code.view.MTextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.solbevio.code.view.MTextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings relied on from the root before setRootTag stores this
        // binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set only to 1 here and cleared only to 0 in executeBindings, so a
                // nonzero value means a rebind is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with zero local fields there is nothing to react to.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pass. No view is updated here.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
