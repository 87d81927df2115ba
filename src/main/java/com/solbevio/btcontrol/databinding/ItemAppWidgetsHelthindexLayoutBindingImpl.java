/*
 * Fills the health-index item binding from a mapped view tree: the LinearLayout root goes in slot
 * 0, and the icon, name and check go in slots 1 to 3. The layout declares no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbevio.btcontrol.R;

public class ItemAppWidgetsHelthindexLayoutBindingImpl extends ItemAppWidgetsHelthindexLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_icon, 1);
        sViewsWithIds.put(R.id.item_name, 2);
        // Slots follow these put calls, not the order of the parent constructor's parameters, so
        // the constructor below has to pick each index by hand.
        sViewsWithIds.put(R.id.item_check, 3);
    }

    public ItemAppWidgetsHelthindexLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAppWidgetsHelthindexLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order is check, icon, name, root, so the array is read as [3], [1], [2],
        // [0]; for example, item_check was put at 3 and becomes itemCheck.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.solbevio.code.view.MTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root is also exposed as itemRootLl, so its tag is cleared through that field before
        // setRootTag tags it with this binding.
        this.itemRootLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag; requestRebind then schedules executeBindings,
                // which resets the flags to 0.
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
            return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
