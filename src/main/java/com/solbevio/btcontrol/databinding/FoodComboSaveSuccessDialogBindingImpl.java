/*
 * Concrete binding for the save-success dialog layout. A static table maps view ids to slots in
 * the array that mapBindings fills: slot 0 is the root, slot 1 the title, slot 2 the OK button.
 * The constructor hands those slots to the base class. The layout declares no variables, so the
 * dirty-flag cycle only ever sets a single bit and clears it when the bindings are executed,
 * without touching any view.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class FoodComboSaveSuccessDialogBindingImpl extends FoodComboSaveSuccessDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes cast in the private constructor; swapping them
        // would put the wrong view in a field or throw ClassCastException.
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.ok_bt, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FoodComboSaveSuccessDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FoodComboSaveSuccessDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[2]
            , (com.solbevio.code.view.MTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later lookup of the root's binding returns this
        // object.
        setRootTag(root);
        // Marks everything dirty and schedules the first, empty, execution.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is no variable whose changes need tracking
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means an invalidate has not yet been followed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the variable, because no expression in this layout reads one.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole execution; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
