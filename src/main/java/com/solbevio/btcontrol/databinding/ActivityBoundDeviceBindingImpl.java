/*
 * Concrete binding for activity_bound_device: it maps the layout's views into a sixteen-slot array
 * and passes them to ActivityBoundDeviceBinding's constructor. setVariable keeps nothing, so the
 * only work at rebind time is running the included scalePageDownTimeLl binding. Changes are
 * tracked in mDirtyFlags: bit 0 when that binding reports a whole-object change, bit 1 for
 * invalidateAll. invalidateAll marks a bit and requests a rebind, and executeBindings clears the
 * bits and runs the nested binding's pending work.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.BR;
import com.solbevio.btcontrol.R;

public class ActivityBoundDeviceBindingImpl extends ActivityBoundDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots in all; slot 1 (the inner LinearLayout) includes
        // activity_scale_page_down_time, whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"activity_scale_page_down_time"},
            new int[] {3},
            new int[] {R.layout.activity_scale_page_down_time});
        // Views found by id, with their slot: 2 and 4 through 15; slots 0 and 1 are the two
        // unnamed container views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.applovin_banner_container, 2);
        sViewsWithIds.put(R.id.top_rl, 4);
        sViewsWithIds.put(R.id.backImg, 5);
        sViewsWithIds.put(R.id.help_tv, 6);
        sViewsWithIds.put(R.id.bluetooth_state, 7);
        sViewsWithIds.put(R.id.state1Layout, 8);
        sViewsWithIds.put(R.id.lottie_view, 9);
        sViewsWithIds.put(R.id.bund_scale_scale_icon, 10);
        sViewsWithIds.put(R.id.bund_scale_foot_icon, 11);
        sViewsWithIds.put(R.id.state2Layout, 12);
        sViewsWithIds.put(R.id.state3Layout, 13);
        sViewsWithIds.put(R.id.to_look_help_vt, 14);
        sViewsWithIds.put(R.id.to_mearsure_vt, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityBoundDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 16-element array by slot, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBoundDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: e.g. bundScaleFootIcon
        // is slot 11 and bundScaleScaleIcon is slot 10. The 1 is the number of observed fields.
        super(bindingComponent, root, 1
            , bindings[2] != null ? com.solbevio.code.databinding.OtherAdContainerLayoutBinding.bind((View) bindings[2]) : null
            , (android.widget.ImageView) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.solbevio.code.view.MTextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.solbevio.btcontrol.databinding.ActivityScalePageDownTimeBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.solbevio.code.view.MTextView) bindings[14]
            , (com.solbevio.code.view.MTextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the view's tag once it is mapped; setRootTag below stores this binding on the
        // root so a later bind of the same view can find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this the containing binding of scalePageDownTimeLl.
        setContainedBinding(this.scalePageDownTimeLl);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 under the lock so hasPendingBindings reports true before the rebind
                // runs.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, since executeBindings only runs whatever work
        // it already has pending.
        scalePageDownTimeLl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock; the nested binding is asked only after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scalePageDownTimeLl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing: every variableId is accepted and the value dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        scalePageDownTimeLl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 given to the superclass; any other id
        // returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeScalePageDownTimeLl((com.solbevio.btcontrol.databinding.ActivityScalePageDownTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScalePageDownTimeLl(com.solbevio.btcontrol.databinding.ActivityScalePageDownTimeBinding ScalePageDownTimeLl, int fieldId) {
        // Only BR._all, a change of the whole object, sets bit 0; a change of a single property
        // returns false.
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
            // Cleared before the work, so a change reported during executeBindingsOn sets a fresh
            // bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(scalePageDownTimeLl);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scalePageDownTimeLl
        flag 1 (0x2L): null
    flag mapping end*/
}
