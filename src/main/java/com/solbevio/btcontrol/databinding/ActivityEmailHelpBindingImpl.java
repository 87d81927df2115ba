/*
 * Concrete holder for the email-help layout. It maps four child ids to slots 1 to 4 of a five-slot
 * array, with slot 0 holding the NestedScrollView root, and passes those slots to the parent
 * constructor. No variables or observable fields are bound, so the only state is mDirtyFlags.
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it, each while
 * holding the instance lock.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class ActivityEmailHelpBindingImpl extends ActivityEmailHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers fix the array indexes the private constructor reads. Changing one
        // means changing the matching cast there too.
        sViewsWithIds.put(R.id.data_list, 1);
        sViewsWithIds.put(R.id.bottum_tv, 2);
        sViewsWithIds.put(R.id.buttom_action_ll, 3);
        sViewsWithIds.put(R.id.send_email_tv, 4);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityEmailHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root in slot 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEmailHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. Slot 2 goes to bottumTv, slot 3 to
        // buttomActionLl, slot 1 to dataList and slot 4 to sendEmailTv.
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.solbevio.code.view.MTextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The root's own tag is cleared first, and then setRootTag records this binding on the
        // root view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is accepted and nothing is stored.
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
            // Only the flags are reset, because no views take values from variables.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones. Its initializer runs right after the super call and before the
     * constructor body, so invalidateAll in that body still leaves it at 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
