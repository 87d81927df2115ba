/*
 * Concrete binding for wearable_detection_layout. The constructor fills a nine-slot array from the
 * inflated tree, hands slots 1 to 8 to the superclass fields and keeps slot 0 as the root
 * LinearLayout. The layout binds no variables, so mDirtyFlags holds a single bit that
 * invalidateAll sets and executeBindings clears, with synchronized(this) guarding both.
 */
package com.solbevio.wearable.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.wearable.R;

public class WearableDetectionLayoutBindingImpl extends WearableDetectionLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The root takes slot 0, so it has no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.close_icon, 2);
        sViewsWithIds.put(R.id.ripple_view, 3);
        sViewsWithIds.put(R.id.detection_icon, 4);
        sViewsWithIds.put(R.id.detecting_view, 5);
        sViewsWithIds.put(R.id.value_tv, 6);
        sViewsWithIds.put(R.id.unit_tv, 7);
        sViewsWithIds.put(R.id.detect_bt, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public WearableDetectionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WearableDetectionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the superclass parameter list: slot 2 (close_icon)
        // becomes closeIcon and slot 8 (detect_bt) becomes detectBt. The 0 means there are no
        // observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.solbevio.code.view.MTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.solbevio.view.RippleView) bindings[3]
            , (com.solbevio.code.view.MTextView) bindings[1]
            , (com.solbevio.code.view.MTextView) bindings[7]
            , (com.solbevio.code.view.MTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the bound root, before setRootTag
        // stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for no variable, so setting it just schedules
                // one pass of executeBindings.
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

    /**
     * Accepts every variableId and returns true without storing anything, since the layout
     * declares no variables.
     */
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
        // There is nothing to write into views, so clearing the flags is the whole pass, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
