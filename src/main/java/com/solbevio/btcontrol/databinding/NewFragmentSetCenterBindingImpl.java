/*
 * Connects the set-center fragment layout, a FrameLayout root with 22 id-tagged descendants, to
 * the parent binding's view fields. Those descendants include a scroll view, a RecyclerView, image
 * views, containers and many text views. The public constructor locates every view in one
 * mapBindings pass. The private constructor casts each slot to its declared type and passes them
 * on. There are no variables or observed fields, so the dirty flag alone decides whether a rebind
 * is pending, and executeBindings just clears it.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewFragmentSetCenterBindingImpl extends NewFragmentSetCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 22 follow the views' order in the layout. Slot 0 is the FrameLayout
        // root.
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.skin_top_view, 1);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.root_nsv, 2);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.account_header_view, 3);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.user_name, 4);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.user_use_day, 5);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.vip_head_icon, 6);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.user_icon_container, 7);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.civ_user_logo, 8);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.vip_buy_entry, 9);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.vip_info_view, 10);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.vip_info, 11);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.vip_expiry_time_tv, 12);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.theme_bt, 13);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.list, 14);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.entry1_btn, 15);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.entry1_desc_tv, 16);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.entry1_title_tv, 17);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.entry2_btn, 18);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.entry2_discount_tv, 19);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.user_id, 20);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.vip_entry1_ll, 21);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.vip_entry2_ll, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NewFragmentSetCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root plus 22 ids. This count must cover the highest slot number, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private NewFragmentSetCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the first is
        // the LinearLayout at slot 3 and the fourth is the DropZoomScrollView at slot 2. A cast to
        // the wrong widget type here would throw ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.solbevio.code.view.CircleImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.solbevio.view.DropZoomScrollView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.solbevio.code.view.MTextView) bindings[4]
            , (com.solbevio.code.view.MTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (com.solbevio.code.view.MTextView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.solbevio.code.view.MTextView) bindings[15]
            , (com.solbevio.code.view.MTextView) bindings[16]
            , (com.solbevio.code.view.MTextView) bindings[17]
            , (com.solbevio.code.view.MTextView) bindings[18]
            , (com.solbevio.code.view.MTextView) bindings[19]
            , (com.solbevio.code.view.MTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            );
        // The root FrameLayout is not among the parent's parameters, so this class keeps it to
        // clear its tag.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 1, the only bit this binding
                // checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value, including the initial all-ones, counts as pending.
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // With no declared variables, every id reports success without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change notification ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are computed from data here. Resetting the flags under the lock is
            // the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
