/*
 * Fills this binding from an inflated view tree: mapBindings places the root at slot 0 and the
 * three ids from the table at slots 1 to 3, and the constructor hands those three to the
 * superclass. The dirty-flag methods share mDirtyFlags under the instance lock. Nothing is bound
 * by expression, so executeBindings only clears the flag.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbevio.btcontrol.R;

public class NewActivityMyDeviceBindingImpl extends NewActivityMyDeviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.device_list, 1);
        sViewsWithIds.put(R.id.empty_device_iv, 2);
        sViewsWithIds.put(R.id.add_device_tv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLl;

    public NewActivityMyDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewActivityMyDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered here: add_device_tv sits at slot 3 but is passed first, to match
        // the superclass parameter order.
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLl = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root while mapping, which frees the tag for app code.
        this.rootLl.setTag(null);
        setRootTag(root);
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
            // Returns true from invalidateAll until the next executeBindings resets the flag to 0.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
