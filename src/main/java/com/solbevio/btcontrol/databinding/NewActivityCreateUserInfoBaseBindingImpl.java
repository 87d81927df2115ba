/*
 * Concrete binding for the user-info base layout. The static table assigns eight view ids to slots
 * 1 to 8. The public constructor has mapBindings fill a nine-element array from the view tree. The
 * private constructor then reorders and casts those slots into the base fields. A single
 * dirty-flag word, guarded by this object's lock, marks pending work: invalidateAll sets it and
 * requests a rebind, while executeBindings only clears it.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class NewActivityCreateUserInfoBaseBindingImpl extends NewActivityCreateUserInfoBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are what the private constructor reads. For example, back_up_iv is
        // slot 4, and bindings[4] is passed first, as backUpIv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.def_top_view, 1);
        sViewsWithIds.put(R.id.skin_top_view, 2);
        sViewsWithIds.put(R.id.title_fl, 3);
        sViewsWithIds.put(R.id.back_up_iv, 4);
        sViewsWithIds.put(R.id.base_tops_fu_title1_tv, 5);
        sViewsWithIds.put(R.id.base_tops_fu_title2_tv, 6);
        sViewsWithIds.put(R.id.base_content_ll, 7);
        sViewsWithIds.put(R.id.user_info_next_tv, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewActivityCreateUserInfoBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewActivityCreateUserInfoBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base field order. Slot 7, base_content_ll, is the second argument,
        // and slot 1, def_top_view, is the fifth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.solbevio.code.view.MTextView) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.solbevio.code.view.MTextView) bindings[8]
            );
        // This cast throws if the layout's top element is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first frame run executeBindings, which clears the flag.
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
        // Returns false because no local fields are registered; the base constructor received 0.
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
