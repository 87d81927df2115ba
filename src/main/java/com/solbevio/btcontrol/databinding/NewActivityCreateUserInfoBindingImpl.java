/*
 * Concrete binding for the create-user-info layout. Nine view ids map to slots 1 to 9. The public
 * constructor has mapBindings collect those views and the root into a ten-element array. The
 * private constructor then casts each slot into the base class's field order. Unlike the other
 * layouts, the root here is a ScrollView. A single dirty-flag word shared by invalidateAll,
 * hasPendingBindings and executeBindings records whether a rebind is pending. No expression is
 * evaluated when it is cleared.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class NewActivityCreateUserInfoBindingImpl extends NewActivityCreateUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot must match the index read below. For example, birthday_tv is slot 8 and
        // becomes the first view argument, birthdayTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num_page_ll, 1);
        sViewsWithIds.put(R.id.cur_num_tv, 2);
        sViewsWithIds.put(R.id.sex_rg, 3);
        sViewsWithIds.put(R.id.male_rb, 4);
        sViewsWithIds.put(R.id.female_rb, 5);
        sViewsWithIds.put(R.id.nike_name_tips_tv, 6);
        sViewsWithIds.put(R.id.nike_name_et, 7);
        sViewsWithIds.put(R.id.birthday_tv, 8);
        sViewsWithIds.put(R.id.height_tv, 9);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public NewActivityCreateUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NewActivityCreateUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base fields, not the slots. Slot 9, height_tv, is the fourth argument,
        // and slot 3, sex_rg, is the last.
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[8]
            , (com.solbevio.code.view.MTextView) bindings[2]
            , (com.solbevio.code.view.MRadioButton) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[9]
            , (com.solbevio.code.view.MRadioButton) bindings[4]
            , (com.solbevio.code.view.MEditText) bindings[7]
            , (com.solbevio.code.view.MTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[3]
            );
        // A ClassCastException occurs here if the layout's root is not a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the scheduled pass runs executeBindings once.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted, the value is not stored, and the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting under the lock keeps this write ordered with the set in invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
