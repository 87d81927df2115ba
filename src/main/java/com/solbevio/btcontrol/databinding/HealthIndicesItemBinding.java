/*
 * Base binding for one health-index row. It holds the row's name text, switch frame, switch and
 * VIP icon as final fields and offers inflate and bind entry points. Every inflate overload ends
 * in inflateInternal with R.layout.health_indices_item, and the one-argument bind passes the same
 * layout id, so the library returns the matching concrete binding. The shorter overloads only fill
 * in the default component.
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

/**
 * Exposes the views of one health_indices_item row: index name, switch and VIP lock icon.
 */
public abstract class HealthIndicesItemBinding extends ViewDataBinding {
    @NonNull
    public final com.solbevio.code.view.MTextView ctvIndexName;
    @NonNull
    public final android.widget.FrameLayout flIndexSwitch;
    @NonNull
    public final android.widget.Switch indexSwitch;
    @NonNull
    public final android.widget.ImageView vipStatusIv;

    /**
     * The fields are final, so a subclass supplies the four views, already cast to these types, in
     * this order.
     */
    protected HealthIndicesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solbevio.code.view.MTextView ctvIndexName, android.widget.FrameLayout flIndexSwitch, android.widget.Switch indexSwitch, android.widget.ImageView vipStatusIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvIndexName = ctvIndexName;
        this.flIndexSwitch = flIndexSwitch;
        this.indexSwitch = indexSwitch;
        this.vipStatusIv = vipStatusIv;
    }
    @NonNull
    public static HealthIndicesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HealthIndicesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HealthIndicesItemBinding>inflateInternal(inflater, R.layout.health_indices_item, root, attachToRoot, component);
    }
    @NonNull
    public static HealthIndicesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HealthIndicesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the row comes back detached for the caller to add.
        return ViewDataBinding.<HealthIndicesItemBinding>inflateInternal(inflater, R.layout.health_indices_item, null, false, component);
    }
    public static HealthIndicesItemBinding bind(@NonNull View view) {
        // Binds an already inflated row with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HealthIndicesItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.health_indices_item.
        return (HealthIndicesItemBinding)bind(component, view, R.layout.health_indices_item);
    }
}
