/*
 * Declares the typed view fields for the new_activity_my_device layout and the static entry points
 * that create them. Every inflate overload ends in inflateInternal with that layout id. The
 * shorter overloads add DataBindingUtil's default component, or a null, unattached parent. The
 * bind pair wraps a view that is already inflated. The concrete subclass supplies the views to the
 * constructor, and because the fields are final, each holds one view for the binding's lifetime.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public abstract class NewActivityMyDeviceBinding extends ViewDataBinding {
    @NonNull
    public final com.solbevio.code.view.MTextView addDeviceTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView deviceList;
    @NonNull
    public final android.widget.ImageView emptyDeviceIv;

    protected NewActivityMyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solbevio.code.view.MTextView addDeviceTv
        , androidx.recyclerview.widget.RecyclerView deviceList
        , android.widget.ImageView emptyDeviceIv
    ) {
        // _localFieldCount tells the superclass how many observable fields to track; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.addDeviceTv = addDeviceTv;
        this.deviceList = deviceList;
        this.emptyDeviceIv = emptyDeviceIv;
    }

    @NonNull
    public static NewActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; otherwise root only
        // supplies layout parameters and may be null.
        return ViewDataBinding.<NewActivityMyDeviceBinding>inflateInternal(inflater, R.layout.new_activity_my_device, root, attachToRoot, component);
    }
    @NonNull
    public static NewActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewActivityMyDeviceBinding>inflateInternal(inflater, R.layout.new_activity_my_device, null, false, component);
    }
    public static NewActivityMyDeviceBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewActivityMyDeviceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view should be the root of new_activity_my_device, since the binding is looked up by
        // that layout id.
        return (NewActivityMyDeviceBinding)bind(component, view, R.layout.new_activity_my_device);
    }
}
