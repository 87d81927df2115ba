/*
 * Wires the four tappable rows of a permission check screen to a ClickProxy supplied through the
 * click variable. The constructor gathers the views into a 15-slot array, creates four numbered
 * OnClickListener callbacks and calls invalidateAll, which schedules a first pass of
 * executeBindings that attaches those callbacks to the rows. A tap comes back through
 * _internalCallbackOnClick with the callback's number, which reads mClick at that moment and calls
 * the matching ClickProxy method. mDirtyFlags, always read and written under synchronized(this),
 * records what has changed between binding passes.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbevio.btcontrol.BR;

public class CommonActivityPermissionDetectionBindingImpl extends CommonActivityPermissionDetectionBinding implements com.solbevio.btcontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        
        // Maps each view that is found by resource ID to its slot in the bindings array. Slots 0
        // to 4 are taken by the root and the four clickable rows, which are located by their
        // binding tags instead, so numbering here starts at 5 and the array size passed to
        // mapBindings is 15 (slots 0 to 14).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.location_perm_enable, 5);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.open_location_permission_iv, 6);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.location_perm_hint_tv, 7);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.location_enable, 8);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.open_location_msg_iv, 9);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.location_enable_hint_tv, 10);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.blutooth_perm_enable, 11);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.open_bluetooth_perm_iv, 12);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.bluetooth_perm_hint_tv, 13);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.open_ble_iv, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CommonActivityPermissionDetectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 15-slot array from the inflated root before the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CommonActivityPermissionDetectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Slot 0 is the layout root. Clearing the tags on it and on the four rows removes the
        // markers that were used to find them, and setRootTag then links the root view back to
        // this binding.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.openBleLl.setTag(null);
        this.openBluetoothPermLl.setTag(null);
        this.openLocationMsgLl.setTag(null);
        this.openLocationPermissionLl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.solbevio.btcontrol.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.solbevio.btcontrol.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.solbevio.btcontrol.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.solbevio.btcontrol.generated.callback.OnClickListener(this, 2);
        // Queues the first binding pass, which is the only place the listeners get attached to the
        // rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit that attaches the listeners, replacing the all-ones
                // start value so the first pass sees exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether 0x1 from setClick or 0x2 from invalidateAll, means a pass is still
        // due.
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
        // Only BR.click is accepted; any other ID leaves mClick untouched and returns false so the
        // caller knows this layout has no such variable.
        if (BR.click == variableId) {
            setClick((com.solbevio.btcontrol.new_device.activity.CommonBlePermissionDetectionActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.solbevio.btcontrol.new_device.activity.CommonBlePermissionDetectionActivity.ClickProxy Click) {
        // Bit 0x1 marks click as changed, but executeBindings acts only on bit 0x2, because the
        // listeners read mClick when tapped rather than at bind time; a new ClickProxy therefore
        // takes effect on the very next tap without reattaching anything.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so only setClick and invalidateAll ever mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change made while this pass runs
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbevio.btcontrol.new_device.activity.CommonBlePermissionDetectionActivity.ClickProxy click = mClick;
        // Rows and callbacks pair up as openLocationPermissionLl 1, openLocationMsgLl 2,
        // openBluetoothPermLl 3 and openBleLl 4; the switch below turns each number into the
        // ClickProxy method for the same row.
        if ((dirtyFlags & 0x2L) != 0) {

            this.openBleLl.setOnClickListener(mCallback4);
            this.openBluetoothPermLl.setOnClickListener(mCallback3);
            this.openLocationMsgLl.setOnClickListener(mCallback2);
            this.openLocationPermissionLl.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mClick is read at tap time, so a tap before setClick, or after click is set to null,
        // does nothing; a number outside 1 to 4 also falls through without a call.
        switch(sourceId) {
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull3 = false;
                // click
                com.solbevio.btcontrol.new_device.activity.CommonBlePermissionDetectionActivity.ClickProxy click3 = mClick;


                clickJavaLangObjectNull3 = (click3) != (null);
                if (clickJavaLangObjectNull3) {


                    click3.openBluetoothPerm();
                }
                break;
            }
            case 4: {
                // click != null
                boolean clickJavaLangObjectNull4 = false;
                // click
                com.solbevio.btcontrol.new_device.activity.CommonBlePermissionDetectionActivity.ClickProxy click4 = mClick;


                clickJavaLangObjectNull4 = (click4) != (null);
                if (clickJavaLangObjectNull4) {


                    click4.openBle();
                }
                break;
            }
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull1 = false;
                // click
                com.solbevio.btcontrol.new_device.activity.CommonBlePermissionDetectionActivity.ClickProxy click1 = mClick;


                clickJavaLangObjectNull1 = (click1) != (null);
                if (clickJavaLangObjectNull1) {


                    click1.openLocationPermission();
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull2 = false;
                // click
                com.solbevio.btcontrol.new_device.activity.CommonBlePermissionDetectionActivity.ClickProxy click2 = mClick;


                clickJavaLangObjectNull2 = (click2) != (null);
                if (clickJavaLangObjectNull2) {


                    click2.openLocationMsg();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
