/*
 * Fills this binding from its view tree: mapBindings builds an eight-slot array with the root at
 * slot 0 and the seven ids of the table at slots 1 to 7. The constructor passes these views to the
 * superclass in its alphabetical parameter order. The dirty-flag methods share mDirtyFlags under
 * the instance lock. Nothing is bound by expression, so executeBindings only clears the flag.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbevio.btcontrol.R;

public class NewActivityRegisterBaseBindingImpl extends NewActivityRegisterBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.base_top_icon_iv, 1);
        sViewsWithIds.put(R.id.title_fl, 2);
        sViewsWithIds.put(R.id.back_up_iv, 3);
        sViewsWithIds.put(R.id.base_top_title_tv, 4);
        sViewsWithIds.put(R.id.base_tops_fu_title1_tv, 5);
        sViewsWithIds.put(R.id.base_tops_fu_title2_tv, 6);
        sViewsWithIds.put(R.id.base_content_ll, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLl;

    public NewActivityRegisterBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewActivityRegisterBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: back_up_iv maps to 3, so bindings[3] is cast to ImageView and passed first as
        // backUpIv; base_content_ll, at slot 7, comes second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.rootLl = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root so the tag is free again.
        this.rootLl.setTag(null);
        setRootTag(root);
        // Sets bit 0 so that executeBindings runs on the first frame after construction.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever marks the binding dirty.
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
