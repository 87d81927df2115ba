/*
 * Implements the family member binding by mapping a LinearLayout root and four id-bearing views
 * into a five-slot array. The private constructor casts those slots into the parent's fields. The
 * synchronized mDirtyFlags field tracks a pending rebind: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it, and no view property is ever
 * assigned.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class NewActivityFamilyMemberBindingImpl extends NewActivityFamilyMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 go to empty_ll, add_user_info_tv, role_list_rv and add_role_max_tips_tv.
        // The constructor reads them in alphabetical field order, so addRoleMaxTipsTv takes
        // bindings[4] first.
        sViewsWithIds.put(R.id.empty_ll, 1);
        sViewsWithIds.put(R.id.add_user_info_tv, 2);
        sViewsWithIds.put(R.id.role_list_rv, 3);
        sViewsWithIds.put(R.id.add_role_max_tips_tv, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewActivityFamilyMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root in slot 0 plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewActivityFamilyMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[4]
            , (com.solbevio.code.view.MTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it, before setRootTag stores this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and it is reset to 0 when executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Reads the flags under the same lock that invalidateAll and executeBindings use,
                // so it sees their latest write.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
