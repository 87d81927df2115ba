/*
 * Concrete binding for new_login_entry with no variables and no expressions. The constructor
 * collects the views once through mapBindings and hands them to the base class. The dirty-flag
 * methods only track whether the single pending rebind has run. mDirtyFlags is read and written
 * under the instance lock, because invalidateAll, hasPendingBindings and executeBindings can be
 * called at different times.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class NewLoginEntryBindingImpl extends NewLoginEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view with an id to its slot in the bindings array. Slot 0, the root, is not
        // listed; it is placed there through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_sign_up_view, 1);
        sViewsWithIds.put(R.id.google_login_view, 2);
        sViewsWithIds.put(R.id.last_tag_email, 3);
        sViewsWithIds.put(R.id.last_tag_google, 4);
        sViewsWithIds.put(R.id.login_view, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewLoginEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root at slot 0 plus the five views with ids at slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewLoginEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, as the layout observes nothing. Indexes 1 to 5 match the values put in
        // sViewsWithIds above.
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[1]
            , (com.solbevio.code.view.MTextView) bindings[2]
            , (com.solbevio.code.view.MTextView) bindings[3]
            , (com.solbevio.code.view.MTextView) bindings[4]
            , (com.solbevio.code.view.MTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that let mapBindings place the root in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so the library can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it marks a rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run, and becomes true again
            // after each invalidateAll.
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
            // There is nothing to bind, so running only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The field initializer runs before the constructor body, so the
     * constructor's invalidateAll narrows the flags to 1 before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
