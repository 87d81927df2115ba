/*
 * Concrete data binding for the role gender dialog layout; the layout has no variables or observed
 * fields. The constructor maps the views through mapBindings, stores them in the superclass
 * fields, tags the root, and marks the binding dirty. The dirty flag is the only state.
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view, all under the instance lock.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public class RoleGenderSelectDialogBindingImpl extends RoleGenderSelectDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // The value is the slot in the bindings array. male_tv goes to slot 1 and female_tv to
        // slot 2; slot 0 is not listed here.
        sViewsWithIds.put(R.id.male_tv, 1);
        sViewsWithIds.put(R.id.female_tv, 2);
    }

    public RoleGenderSelectDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root and 1 and 2 for the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RoleGenderSelectDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. The slots follow the map: bindings[2]
        // becomes femaleTv and bindings[1] becomes maleTv, because the superclass takes femaleTv
        // before maleTv.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (MTextView) bindings[2]
            , (MTextView) bindings[1]
            );
        // Clears the tag that identified this view during mapping; areaList is bindings[0], the
        // root.
        this.areaList.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags field initializer, which executes once super returns. The
        // flag therefore becomes 0x1 here, and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because nothing else is tracked.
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
            // No expressions to apply, so a rebind only clears the flag, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
