/*
 * Concrete binding for myquestion_detali_layout that resolves three views in one mapBindings pass
 * and tracks a pending rebind. sViewsWithIds assigns the list to slot 1 and the tips text to slot
 * 2, leaving slot 0 for the root LinearLayout. The private constructor forwards slots 1 and 2 to
 * the parent fields and keeps slot 0 itself. The dirty-flag overrides only move mDirtyFlags
 * between 1 and 0, because executeBindings writes no view properties.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class MyquestionDetaliLayoutBindingImpl extends MyquestionDetaliLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Set to null, so no included layouts are resolved by mapBindings.
        sIncludes = null;
        // Slot numbers must stay below the 3 passed to mapBindings; for example, content_list goes
        // to slot 1 and copy_that_tips_tv to slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_list, 1);
        sViewsWithIds.put(R.id.copy_that_tips_tv, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public MyquestionDetaliLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyquestionDetaliLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.solbevio.code.view.MTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first executeBindings runs before the
        // first draw.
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
            // Any non-zero flag means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the pass; no views are updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
