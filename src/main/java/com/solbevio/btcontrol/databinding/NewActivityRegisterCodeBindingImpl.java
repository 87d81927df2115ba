/*
 * Fills this binding from its view tree: mapBindings gathers an eight-slot array with the root at
 * slot 0 and the seven listed ids at slots 1 to 7. The constructor reorders the slots into the
 * superclass's parameter order. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock. No expressions are bound, so a rebind only resets the flag.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbevio.btcontrol.R;

public class NewActivityRegisterCodeBindingImpl extends NewActivityRegisterCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.code_one_tv, 1);
        sViewsWithIds.put(R.id.code_two_tv, 2);
        sViewsWithIds.put(R.id.code_three_tv, 3);
        sViewsWithIds.put(R.id.code_foure_tv, 4);
        sViewsWithIds.put(R.id.code_error_msg_tv, 5);
        sViewsWithIds.put(R.id.next_code_tv, 6);
        sViewsWithIds.put(R.id.get_code_agin_tv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLl;

    public NewActivityRegisterCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one slot for the root plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewActivityRegisterCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example trace: code_foure_tv maps to 4 and code_one_tv to 1, so bindings[4] is passed
        // before bindings[1], matching the parameter order codeFoureTv, codeOneTv.
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[5]
            , (com.solbevio.code.view.MEditText) bindings[4]
            , (com.solbevio.code.view.MEditText) bindings[1]
            , (com.solbevio.code.view.MEditText) bindings[3]
            , (com.solbevio.code.view.MEditText) bindings[2]
            , (com.solbevio.code.view.MTextView) bindings[7]
            , (com.solbevio.code.view.MTextView) bindings[6]
            );
        this.rootLl = (android.widget.LinearLayout) bindings[0];
        this.rootLl.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules the first rebind.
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
            // Any nonzero value counts, so both the all-ones start value and the 1 set by
            // invalidateAll mean work is pending.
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
        // Returns false because no observable field is registered, so nothing can mark the binding
        // dirty.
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
