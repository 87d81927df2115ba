/*
 * Binds the reminder layout, a ScrollView root holding the alarms_list LinearLayout, with no data
 * variables. mapBindings fills a two-slot array; slot 1 goes to the superclass field and slot 0 is
 * kept as the root. After that, invalidateAll marks the binding dirty and requests a rebind.
 */
package com.solbevio.wearable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.wearable.R;

public class WearableRemindLayoutBindingImpl extends WearableRemindLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // alarms_list is the only id-mapped view, so it takes slot 1.
        sViewsWithIds.put(R.id.alarms_list, 1);
    }
    @NonNull
    private final android.widget.ScrollView rootLayout;

    public WearableRemindLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 for the root and index 1 for alarms_list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WearableRemindLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root is cast to ScrollView, so a root of any other type throws ClassCastException
        // here.
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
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
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // change them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones at first; construction ends with invalidateAll, which replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
