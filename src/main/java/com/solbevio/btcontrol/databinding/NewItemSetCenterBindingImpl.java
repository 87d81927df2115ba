/*
 * Binds the new_item_set_center layout: mapBindings finds fourteen id-tagged views plus the root,
 * the private constructor casts them and passes them to NewItemSetCenterBinding, and the root
 * LinearLayout is kept here. With no variables or binding expressions, the only state is the dirty
 * flag. invalidateAll sets it to 1, executeBindings resets it to 0, and hasPendingBindings reports
 * whether it is nonzero.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewItemSetCenterBindingImpl extends NewItemSetCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are listed in alphabetical order and numbered 1 to 14 in that order; for example,
        // one_set_fl is slot 7 and two_set_fl is slot 14.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and needs no id entry here.
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.extra_container, 1);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.item_line_view, 2);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.item_setting_head_point, 3);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.item_two_line_view, 4);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.one_item_icon_iv, 5);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.one_item_name_tv, 6);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.one_set_fl, 7);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.one_set_flag, 8);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.three_item_icon_iv, 9);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.three_item_name_tv, 10);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.three_set_fl, 11);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.two_item_icon_iv, 12);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.two_item_name_tv, 13);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.two_set_fl, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NewItemSetCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at index 0 and the fourteen id-mapped views at 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in ascending order from 1 to 14. Each cast fails with ClassCastException if
     * the view at that id has a different type; for example, slot 7 (one_set_fl) must be a
     * LinearLayout, while slots 11 and 14 must be FrameLayouts.
     */
    private NewItemSetCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done. setRootTag then stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set. This lowers it to 1, still nonzero, so a
                // rebind stays pending until executeBindings runs.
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
        // The layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so a change never
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
