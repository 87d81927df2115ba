/*
 * Concrete data binding for the notice dialog layout, which has no variables or expressions. The
 * public constructor maps the view tree into an array, and the private one hands the array slots
 * to the base class's fields. The dirty-flag methods only track whether a rebind is pending.
 * executeBindings has nothing to apply and just clears the flags.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class IntermittentFastingNoticeDialogBindingImpl extends IntermittentFastingNoticeDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so six ids plus
        // the root give the size of 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_icon, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.msg_tv, 3);
        sViewsWithIds.put(R.id.ok_bt, 4);
        sViewsWithIds.put(R.id.not_warning_later_view, 5);
        sViewsWithIds.put(R.id.sel_tag, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IntermittentFastingNoticeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IntermittentFastingNoticeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Slots come from the map above, for example close_icon
        // from bindings[1] and title_tv from bindings[2], reordered to match the base
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.solbevio.code.view.MTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.solbevio.code.view.MTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root view so it
        // can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x1 marks a rebind as pending until executeBindings sets the flags
                // back to 0.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones. The constructor's invalidateAll then sets it to 0x1, so
     * hasPendingBindings returns true until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
