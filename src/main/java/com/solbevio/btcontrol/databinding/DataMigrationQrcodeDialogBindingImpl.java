/*
 * Concrete binding for the QR code dialog layout. It maps the layout tree into an array once,
 * passes the typed views to the parent constructor, and keeps a dirty-flag word that records
 * whether a rebind is pending. No variables or observable fields are bound, so executeBindings
 * only clears the flag, and setVariable and onFieldChange do no work. Construction ends with
 * invalidateAll, which sets the flag and requests a rebind.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class DataMigrationQrcodeDialogBindingImpl extends DataMigrationQrcodeDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.loading_progress_bar, 2);
        sViewsWithIds.put(R.id.qrcode_img, 3);
        sViewsWithIds.put(R.id.valid_time_tips, 4);
        sViewsWithIds.put(R.id.reload_bt, 5);
        sViewsWithIds.put(R.id.ok_bt, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DataMigrationQrcodeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 7 slots: the root at index 0 plus the six ids above at indexes 1 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DataMigrationQrcodeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing observable is bound. The array indexes follow
        // sViewsWithIds: loading_progress_bar was put at 2, so bindings[2] becomes the
        // ProgressBar.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (com.solbevio.code.view.MTextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.solbevio.code.view.MTextView) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[1]
            , (com.solbevio.code.view.MTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit marks one pending rebind; executeBindings resets it to 0.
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
            // Returns true whatever variableId is, and variable is ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; after it, hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
