/*
 * Concrete binding for activity_bluetooth_up_scale: it locates the layout's views once, fills the
 * parent's fields, and keeps the included binding scalePageDownTimeLl in step with its own rebind
 * cycle. Two static tables tell mapBindings where each view goes in a 31-slot array: sViewsWithIds
 * covers views found by id, and sIncludes covers the include under state1Layout. The layout has no
 * binding expressions of its own. The dirty flags therefore track only full invalidation and
 * changes reported by the included binding, and executeBindings just runs that binding.
 * Invalidation, pending checks and the lifecycle owner are also passed on to it.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.BR;

public class ActivityBluetoothUpScaleBindingImpl extends ActivityBluetoothUpScaleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 31 is the number of array slots, indexes 0 to 30; index 0 holds the root FrameLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // Slot 1, state1Layout, contains an include of activity_scale_page_down_time whose binding
        // is stored in slot 3; the constructor reads slot 3 as scalePageDownTimeLl.
        sIncludes.setIncludes(1, 
            new String[] {"activity_scale_page_down_time"},
            new int[] {3},
            new int[] {com.solbevio.btcontrol.R.layout.activity_scale_page_down_time});
        // Maps each view id to its slot; for example R.id.top_rl maps to 4, so bindings[4] is cast
        // to RelativeLayout and becomes topRl. Slots 0, 1 and 3 are not listed; they are the root,
        // state1Layout and the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.applovin_banner_container, 2);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.top_rl, 4);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.backImg, 5);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.help_tv, 6);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.bluetoothState, 7);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.user_logo_clv, 8);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.user_name, 9);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.measuring_tips_tv, 10);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.lottie_view, 11);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.jiantouScale, 12);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.state2Value, 13);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.measure_buttom_tips_tv, 14);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.state3Layout, 15);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.to_look_help_vt, 16);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.to_mearsure_vt, 17);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.to_bind_device_tv, 18);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.state4Layout, 19);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.value_bg_fl, 20);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.mysterious_data_tv, 21);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.mysterious_unit_sure_fl, 22);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.zk_measure_faile_ll, 23);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.no_r_to_look_help_vt, 24);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.to_repeat_mearsure_vt, 25);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.to_save_data_vt, 26);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.save_next_nomind_cb, 27);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.weight_tips_no_show_tv, 28);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.hrLayout, 29);
        sViewsWithIds.put(com.solbevio.btcontrol.R.id.hrIcon, 30);
    }
    /**
     * Slot 0, the root of the tree; it is held only here because the parent class has no field for
     * it.
     */
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;

    public ActivityBluetoothUpScaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled array, which the private constructor
        // unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityBluetoothUpScaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the included binding, which has id 0 in
        // onFieldChange. Slot 2 is wrapped by OtherAdContainerLayoutBinding.bind when a view was
        // found there and passed as null when it was not.
        super(bindingComponent, root, 1
            , bindings[2] != null ? com.solbevio.code.databinding.OtherAdContainerLayoutBinding.bind((View) bindings[2]) : null
            , (android.widget.ImageView) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[7]
            , (com.solbevio.code.view.MTextView) bindings[6]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.solbevio.code.view.MTextView) bindings[14]
            , (com.solbevio.code.view.MTextView) bindings[10]
            , (com.solbevio.code.view.MTextView) bindings[21]
            , (com.solbevio.code.view.MTextView) bindings[22]
            , (com.solbevio.code.view.MTextView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (com.solbevio.btcontrol.databinding.ActivityScalePageDownTimeBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.solbevio.code.view.MTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (com.solbevio.code.view.MTextView) bindings[18]
            , (com.solbevio.code.view.MTextView) bindings[16]
            , (com.solbevio.code.view.MTextView) bindings[17]
            , (com.solbevio.code.view.MTextView) bindings[25]
            , (com.solbevio.code.view.MTextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.solbevio.code.view.CircleImageView) bindings[8]
            , (com.solbevio.code.view.MTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[20]
            , (com.solbevio.code.view.MTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            );
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tags on the root and on state1Layout, which the lookup relied on, so no
        // lookup tag is left on those views.
        this.rootFrameLayout.setTag(null);
        // Registers the included binding as local field 0, so its change notifications arrive in
        // onFieldChange.
        setContainedBinding(this.scalePageDownTimeLl);
        this.state1Layout.setTag(null);
        // Stores this binding on the root so that the view can later be mapped back to it.
        setRootTag(root);
        // Runs last, after every field is set, to mark everything dirty and schedule the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks full invalidation and bit 0x1 an included-binding change;
                // executeBindings never inspects which bit is set, so only zero versus nonzero
                // matters.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding too makes a full rebind refresh its views as well.
        scalePageDownTimeLl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings uses to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts: with the flags here at 0 but a change
        // queued in scalePageDownTimeLl, the result is still true.
        if (scalePageDownTimeLl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same lifecycle owner as this one.
        scalePageDownTimeLl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the included binding registered in the constructor; any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeScalePageDownTimeLl((com.solbevio.btcontrol.databinding.ActivityScalePageDownTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScalePageDownTimeLl(com.solbevio.btcontrol.databinding.ActivityScalePageDownTimeBinding ScalePageDownTimeLl, int fieldId) {
        // Only a change reported as BR._all marks this binding dirty; returning true tells the
        // base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the work, so a change reported during executeBindingsOn
            // sets them again and leads to another pass rather than being lost.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, executing means running the included binding's pending
        // bindings.
        executeBindingsOn(scalePageDownTimeLl);
    }
    /**
     * Starts with every bit set; the constructor then calls invalidateAll, which replaces this
     * value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
