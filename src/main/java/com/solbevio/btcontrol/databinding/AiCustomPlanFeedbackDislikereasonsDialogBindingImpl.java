/*
 * Builds the concrete binding for the dislike-reasons dialog. The constructor maps the view tree
 * into an array of six slots: slot 0 is the LinearLayout root and slots 1 to 5 are the views
 * listed in sViewsWithIds. Those slots are then passed to the superclass in its field order. A
 * single dirty-flag word, guarded by synchronized(this), records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it. With no
 * variables or observable fields, executeBindings only clears the flag.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class AiCustomPlanFeedbackDislikereasonsDialogBindingImpl extends AiCustomPlanFeedbackDislikereasonsDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, which is why the constructor reads
        // close_icon from bindings[1] and submit_bt from bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_icon, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.options, 3);
        sViewsWithIds.put(R.id.other_reason_et, 4);
        sViewsWithIds.put(R.id.submit_bt, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AiCustomPlanFeedbackDislikereasonsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root at index 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AiCustomPlanFeedbackDislikereasonsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count because this binding observes no fields. The casts follow the
        // slot numbers rather than the field order, for example titleTv comes from bindings[2] but
        // is the last argument.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.solbevio.code.view.MEditText) bindings[4]
            , (com.solbevio.code.view.MTextView) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag stores this binding on the root, so
        // the binding can later be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after construction, so that
        // executeBindings runs once before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single dirty bit means everything must be rebound. Setting it under the lock
                // keeps it consistent with hasPendingBindings and executeBindings running on other
                // threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is pending. This includes the all-ones value the
            // field starts with, before invalidateAll first runs.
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
        // Returning false means no field change ever triggers a rebind, which matches the zero
        // local field count passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because no views here take values from
            // variables.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so a pending rebind is reported even before invalidateAll
     * replaces the value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
