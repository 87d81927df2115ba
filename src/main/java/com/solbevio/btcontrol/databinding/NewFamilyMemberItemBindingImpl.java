/*
 * Maps a family-member row's seven id-tagged children plus its LinearLayout root into the parent's
 * fields. The binding has no variables or observed fields. Construction tags the root and calls
 * invalidateAll, so hasPendingBindings reports true until the scheduled executeBindings clears the
 * dirty bit.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewFamilyMemberItemBindingImpl extends NewFamilyMemberItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are numbered 1 to 7 in layout order, with slot 0 reserved for the root.
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.civ_user_logo, 1);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.name_tv, 2);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.age_tv, 3);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.height_tv, 4);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.height_unit_tv, 5);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.recode_tv, 6);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.edite_tv, 7);
    }

    public NewFamilyMemberItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewFamilyMemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's alphabetical parameter list. For example, ageTv
        // takes slot 3, civUserLogo takes slot 1 and rootViewLl takes slot 0.
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[3]
            , (com.solbevio.code.view.CircleImageView) bindings[1]
            , (com.solbevio.code.view.MTextView) bindings[7]
            , (com.solbevio.code.view.MTextView) bindings[4]
            , (com.solbevio.code.view.MTextView) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[2]
            , (com.solbevio.code.view.MTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's tag; setRootTag then stores this binding on it so it can be found from
        // the view.
        this.rootViewLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for all pending work; no per-view bits are needed.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist in this layout, so the id and value are ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps hasPendingBindings consistent with invalidateAll on
            // other threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
