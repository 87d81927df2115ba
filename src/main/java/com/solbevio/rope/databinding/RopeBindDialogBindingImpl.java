/*
 * Concrete binding for the rope_bind_dialog layout, which has no layout variables and no observed
 * fields, so its only work is locating views and keeping a dirty flag. The public constructor has
 * mapBindings fill a twelve-slot array from the view tree, with the root at slot 0 and each id in
 * sViewsWithIds at its assigned slot. The private constructor casts those slots to the view types
 * the base class expects. invalidateAll sets the flag and requests a rebind, and executeBindings
 * only clears the flag again.
 */
package com.solbevio.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.rope.R;

public class RopeBindDialogBindingImpl extends RopeBindDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings[] indices used in the private constructor. For
        // example, R.id.bind_cancel_bt goes to slot 5, which is cast and passed as the first view
        // argument, bindCancelBt.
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

    public RopeBindDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: index 0 for the root plus the eleven ids mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RopeBindDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing in this layout is observed.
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
        // Clears the tag that mapBindings read from the root. setRootTag then stores this binding
        // on the root, so a later lookup from that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending. 0x1L is the only bit this class ever
                // sets.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts any id and ignores the value, because the layout declares no variables to set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flag, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
