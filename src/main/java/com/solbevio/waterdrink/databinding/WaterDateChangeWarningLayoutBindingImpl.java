/*
 * Concrete binding for water_date_change_warning_layout that declares no variables and observes no
 * fields. mapBindings fills a five-slot array using sViewsWithIds. The private constructor hands
 * the four view slots to the parent and keeps slot 0 as the root LinearLayout. A dirty flag, set
 * by invalidateAll and cleared by executeBindings, answers hasPendingBindings.
 */
package com.solbevio.waterdrink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.waterdrink.R;

public class WaterDateChangeWarningLayoutBindingImpl extends WaterDateChangeWarningLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot index for each id; slot 0 is the root, hence five slots for four ids. title_tv
        // takes slot 3 and sure_tv takes slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_icon, 1);
        sViewsWithIds.put(R.id.img_iv, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.sure_tv, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WaterDateChangeWarningLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WaterDateChangeWarningLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters: bindings[4] becomes sureTv and
        // bindings[3] becomes titleTv. Passing the slots in numeric order would swap the two text
        // views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.solbevio.code.view.MTextView) bindings[4]
            , (com.solbevio.code.view.MTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mboundView0 is the root; its tag is cleared before setRootTag records this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at all ones from its initializer, which runs right after the super
        // call. This call narrows it to 0x1 and requests the first rebind.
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
        // No variable is stored, yet every variableId is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This only clears the dirty flag under the lock, since there are no variables to write to
        // the views; hasPendingBindings turns false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
