/*
 * Implements the layout binding: it maps the layout's views into fifteen slots once, wires four
 * click listeners to four clickable rows, and routes each click to the matching method of the
 * current click handler. A long of dirty flags, guarded by synchronizing on the instance, records
 * what must be rebound. setClick raises one bit and invalidateAll sets the other, and
 * executeBindings snapshots and clears them before acting. Because the listeners read mClick only
 * when a click happens, swapping the handler needs no listener rebinding.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.BR;
import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.generated.callback.OnClickListener;

public class ActivityPermissionDetectionBindingImpl extends ActivityPermissionDetectionBinding implements com.solbevio.btcontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 5 to 14. Slots 0 to 4, the root and the four clickable
        // rows, are absent from this table and are located by mapBindings without it; their tags
        // are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.location_perm_enable, 5);
        sViewsWithIds.put(R.id.open_location_permission_iv, 6);
        sViewsWithIds.put(R.id.location_perm_hint_tv, 7);
        sViewsWithIds.put(R.id.location_enable, 8);
        sViewsWithIds.put(R.id.open_location_msg_iv, 9);
        sViewsWithIds.put(R.id.location_enable_hint_tv, 10);
        sViewsWithIds.put(R.id.blutooth_perm_enable, 11);
        sViewsWithIds.put(R.id.open_bluetooth_perm_iv, 12);
        sViewsWithIds.put(R.id.bluetooth_perm_hint_tv, 13);
        sViewsWithIds.put(R.id.open_ble_iv, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // General
    private long mDirtyFlags = -1L;

    public ActivityPermissionDetectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, indices 0 to 14, matching the highest index read in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionDetectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable objects are tracked and onFieldChange
        // can simply return false.
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.solbevio.code.view.MTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags on the root and the four rows once they have been mapped to slots.
        this.mboundView0.setTag(null);
        this.openBleLl.setTag(null);
        this.openBluetoothPermLl.setTag(null);
        this.openLocationMsgLl.setTag(null);
        this.openLocationPermissionLl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        // Sets the listener flag so the first executeBindings attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial -1L with only 0x2, the flag
                // executeBindings checks.
                mDirtyFlags = 0x2L;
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
        // Returns false for any variable id other than BR.click, so callers can tell the variable
        // is not part of this layout.
        if (BR.click == variableId) {
            setClick((com.solbevio.btcontrol.new_device.activity.PermissionDetectionActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.solbevio.btcontrol.new_device.activity.PermissionDetectionActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Raises only 0x1. executeBindings acts on 0x2 alone, so the listeners are not
            // reattached and the new handler is picked up on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a flag raised during binding stays in
            // mDirtyFlags for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbevio.btcontrol.new_device.activity.PermissionDetectionActivity.ClickProxy click = mClick;
        if ((dirtyFlags & 0x2L) != 0) {
            this.openBleLl.setOnClickListener(mCallback8);
            this.openBluetoothPermLl.setOnClickListener(mCallback7);
            this.openLocationMsgLl.setOnClickListener(mCallback6);
            this.openLocationPermissionLl.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.solbevio.btcontrol.new_device.activity.PermissionDetectionActivity.ClickProxy click = mClick;
        // Traced: a tap on openLocationMsgLl fires mCallback6, created with id 2, so case 2 calls
        // openLocationMsg. Ids 1, 3 and 4 come likewise from openLocationPermissionLl,
        // openBluetoothPermLl and openBleLl.
        switch(sourceId) {
            case 1: {
                // With no handler set, taps are ignored instead of throwing.
                if ((click) != (null)) {
                    click.openLocationPermission();
                }
                break;
            }
            case 2: {
                if ((click) != (null)) {
                    click.openLocationMsg();
                }
                break;
            }
            case 3: {
                if ((click) != (null)) {
                    click.openBluetoothPerm();
                }
                break;
            }
            case 4: {
                if ((click) != (null)) {
                    click.openBle();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
