/*
 * Binds the setting_item_info_more views (two text views and an icon) to the parent class's fields
 * and keeps a dirty flag for pending rebinds. mapBindings fills a four-slot array from the id map,
 * with the root in slot 0. The private constructor hands those slots to the parent constructor.
 * Rebinding has no variables to apply, so it only resets the flag.
 */
package com.solbevio.wearable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbevio.wearable.R;

public class SettingItemInfoMoreBindingImpl extends SettingItemInfoMoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name_tv, 1);
        sViewsWithIds.put(R.id.info_tv, 2);
        sViewsWithIds.put(R.id.more_icon, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingItemInfoMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingItemInfoMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes info, icon, name in that order, while the map numbers name 1, info 2,
        // icon 3. That is why the slots are passed as 2, 3, 1, and a change on either side must
        // keep this pairing.
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.solbevio.code.view.MTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit and narrows them to 0x1 before
        // the first rebind request.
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
            // Any nonzero value, such as the 0x1 left by invalidateAll, means executeBindings has
            // not run yet.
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
            // Only resets the flag, because there are no bound values to push into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
