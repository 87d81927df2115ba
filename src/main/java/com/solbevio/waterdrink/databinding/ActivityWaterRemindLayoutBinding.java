/*
 * Gives typed access to the views of the activity_water_remind_layout layout, with static ways to
 * get it by inflating that layout or by binding a root view that is already inflated. Each route
 * ends in the androidx ViewDataBinding machinery, which creates the concrete subclass and passes
 * this class's protected constructor the fourteen views it holds. The views are stored once in
 * final fields, so a caller reads them straight off the returned object with no lookup by id.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

/**
 * Abstract, so an instance only comes from a subclass that has already located the views; each
 * field holds the view object passed to the constructor.
 */
public abstract class ActivityWaterRemindLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MTextView addTimeTv;
    @NonNull
    public final LinearLayout containerLl;
    @NonNull
    public final LinearLayout duarationLl;
    @NonNull
    public final FrameLayout durationRemindTitleFl;
    @NonNull
    public final Switch durationSwitch;
    @NonNull
    public final FrameLayout durationTimeFl;
    @NonNull
    public final MTextView durationTimeTv;
    @NonNull
    public final Switch heightSwitch;
    @NonNull
    public final LinearLayout porintLl;
    @NonNull
    public final FrameLayout porintRemindTitleFl;
    @NonNull
    public final Switch porintSwitch;
    @NonNull
    public final FrameLayout statrtTimeFl;
    @NonNull
    public final MTextView statrtTimeTv;
    @NonNull
    public final LinearLayout timeListTv;

    /**
     * Views arrive in alphabetical order of field name, not layout order; _localFieldCount is the
     * number of observed fields the base class tracks, and the subclass passes 0.
     */
    protected ActivityWaterRemindLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MTextView addTimeTv, LinearLayout containerLl, LinearLayout duarationLl,
        FrameLayout durationRemindTitleFl, Switch durationSwitch,
        FrameLayout durationTimeFl, MTextView durationTimeTv, Switch heightSwitch,
        LinearLayout porintLl, FrameLayout porintRemindTitleFl,
        Switch porintSwitch, FrameLayout statrtTimeFl, MTextView statrtTimeTv,
        LinearLayout timeListTv) {
        // The base state (component and root) is recorded before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.addTimeTv = addTimeTv;
        this.containerLl = containerLl;
        this.duarationLl = duarationLl;
        this.durationRemindTitleFl = durationRemindTitleFl;
        this.durationSwitch = durationSwitch;
        this.durationTimeFl = durationTimeFl;
        this.durationTimeTv = durationTimeTv;
        this.heightSwitch = heightSwitch;
        this.porintLl = porintLl;
        this.porintRemindTitleFl = porintRemindTitleFl;
        this.porintSwitch = porintSwitch;
        this.statrtTimeFl = statrtTimeFl;
        this.statrtTimeTv = statrtTimeTv;
        this.timeListTv = timeListTv;
    }

    /**
     * Fills in DataBindingUtil's default component and delegates to the four-argument overload; as
     * with LayoutInflater, attachToRoot true adds the tree to root, and false uses root only for
     * layout params.
     */
    @NonNull
    public static ActivityWaterRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWaterRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_water_remind_layout and returns the binding
        // built for its root, typed as this class.
        return ViewDataBinding.<ActivityWaterRemindLayoutBinding>inflateInternal(inflater, R.layout.activity_water_remind_layout, root, attachToRoot, component);
    }

    /**
     * Suits a stand-alone tree such as an activity's content: no parent and nothing attached.
     */
    @NonNull
    public static ActivityWaterRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWaterRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attach false, the root gets no parent layout params and is
        // returned unattached.
        return ViewDataBinding.<ActivityWaterRemindLayoutBinding>inflateInternal(inflater, R.layout.activity_water_remind_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout; the view must be that layout's root.
     */
    public static ActivityWaterRemindLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWaterRemindLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding for this layout id, so the cast matches the
        // type built for it.
        return (ActivityWaterRemindLayoutBinding)bind(component, view, R.layout.activity_water_remind_layout);
    }
}
