/*
 * Implements the dialog binding for a layout with no variables or observable fields. The
 * constructor maps the inflated tree into an array of views and passes them to the superclass. The
 * dirty-flag methods only track whether a rebind is pending. executeBindings has nothing to apply,
 * so a rebind just clears the flag.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class IntermittentFastingCompeleteDialogBindingImpl extends IntermittentFastingCompeleteDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so these ids take slots 1 to 11. For example, close_icon goes to slot 1, which the
        // constructor passes on as closeIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_icon, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.msg_tv, 3);
        sViewsWithIds.put(R.id.time_tv, 4);
        sViewsWithIds.put(R.id.start_icon, 5);
        sViewsWithIds.put(R.id.start_time_tv, 6);
        sViewsWithIds.put(R.id.end_icon, 7);
        sViewsWithIds.put(R.id.end_time_tv, 8);
        sViewsWithIds.put(R.id.end_time_edit, 9);
        sViewsWithIds.put(R.id.cancel_tv, 10);
        sViewsWithIds.put(R.id.ok_tv, 11);
    }
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public IntermittentFastingCompeleteDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root plus the eleven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IntermittentFastingCompeleteDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[10]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.solbevio.code.view.MTextView) bindings[8]
            , (com.solbevio.code.view.MTextView) bindings[3]
            , (com.solbevio.code.view.MTextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[6]
            , (com.solbevio.code.view.MTextView) bindings[4]
            , (com.solbevio.code.view.MTextView) bindings[2]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag. setRootTag then stores this binding on the root so it can
        // later be found from the view.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a single bit marks the binding stale. requestRebind then schedules
                // executeBindings, which resets the flags to zero.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
