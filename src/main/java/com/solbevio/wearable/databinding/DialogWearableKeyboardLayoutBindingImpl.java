/*
 * The concrete keyboard binding. At construction, mapBindings walks the root once and fills a
 * 19-slot array: slot 0 is the root LinearLayout, and slots 1 to 18 hold the views that
 * sViewsWithIds maps to those indexes. The private constructor casts each slot and passes it to
 * the superclass. The layout has no variables and no observed fields, so dirty tracking needs one
 * bit. invalidateAll sets that bit and requests a rebind; executeBindings clears it and writes
 * nothing to the views.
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
public class DialogWearableKeyboardLayoutBindingImpl extends DialogWearableKeyboardLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and the slot must match the index the
        // private constructor reads. For example, R.id.tips_tv maps to 14, which becomes tipsTv.
        // Adding a view needs a new entry here, a larger count than 19 in mapBindings, and a new
        // constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 1);
        sViewsWithIds.put(R.id.delete_ll, 2);
        sViewsWithIds.put(R.id.dot, 3);
        sViewsWithIds.put(R.id.double_zeoro_tv, 4);
        sViewsWithIds.put(R.id.eight_tv, 5);
        sViewsWithIds.put(R.id.five_tv, 6);
        sViewsWithIds.put(R.id.four_tv, 7);
        sViewsWithIds.put(R.id.nine_tv, 8);
        sViewsWithIds.put(R.id.one_tv, 9);
        sViewsWithIds.put(R.id.seven_tv, 10);
        sViewsWithIds.put(R.id.six_tv, 11);
        sViewsWithIds.put(R.id.sure_tv, 12);
        sViewsWithIds.put(R.id.three_tv, 13);
        sViewsWithIds.put(R.id.tips_tv, 14);
        sViewsWithIds.put(R.id.two_tv, 15);
        sViewsWithIds.put(R.id.unit_tv, 16);
        sViewsWithIds.put(R.id.value_tv, 17);
        sViewsWithIds.put(R.id.zeoro_tv, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogWearableKeyboardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 is the root in slot 0 plus the 18 views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogWearableKeyboardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observable.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.solbevio.code.view.MTextView) bindings[3]
            , (com.solbevio.code.view.MTextView) bindings[4]
            , (com.solbevio.code.view.MTextView) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[6]
            , (com.solbevio.code.view.MTextView) bindings[7]
            , (com.solbevio.code.view.MTextView) bindings[8]
            , (com.solbevio.code.view.MTextView) bindings[9]
            , (com.solbevio.code.view.MTextView) bindings[10]
            , (com.solbevio.code.view.MTextView) bindings[11]
            , (com.solbevio.code.view.MTextView) bindings[12]
            , (com.solbevio.code.view.MTextView) bindings[13]
            , (com.solbevio.code.view.MTextView) bindings[14]
            , (com.solbevio.code.view.MTextView) bindings[15]
            , (com.solbevio.code.view.MTextView) bindings[16]
            , (com.solbevio.code.view.MTextView) bindings[17]
            , (com.solbevio.code.view.MTextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once the views are mapped, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first pending pass only clears the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0 alone; executeBindings later
                // resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings has run.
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
        // No field is ever registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole binding pass
            // and makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // bit 0: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
