/*
 * Concrete binding for the change-password layout. A static id-to-slot table lets mapBindings
 * gather the root and four views into a five-element array. The private constructor casts each
 * slot into the base class's fields. Shared state is a single dirty-flag word: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reads it, and executeBindings resets it without
 * writing to any view.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class NewActivityChangePwdBindingImpl extends NewActivityChangePwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 must match the indexes used below. For example, input_report_new_pwd_et is
        // slot 3, which becomes the third view argument, inputReportNewPwdEt.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_tv, 1);
        sViewsWithIds.put(R.id.input_new_pwd_et, 2);
        sViewsWithIds.put(R.id.input_report_new_pwd_et, 3);
        sViewsWithIds.put(R.id.sure_change_pwd_tv, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewActivityChangePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewActivityChangePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[1]
            , (com.solbevio.code.view.MEditText) bindings[2]
            , (com.solbevio.code.view.MEditText) bindings[3]
            , (com.solbevio.code.view.MTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout's tag from the root. setRootTag then links the root back to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both writes to the flag are made under the same lock that executeBindings uses.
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
        // Ignores the id and the value and reports true on every call.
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
