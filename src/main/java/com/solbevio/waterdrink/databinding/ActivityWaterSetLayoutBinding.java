/*
 * Wraps the activity_water_set_layout layout, whose only held view is a RecyclerView, and supplies
 * the inflate and bind factories for it. Each factory hands off to the androidx ViewDataBinding
 * helpers, which build the concrete subclass for that layout id and pass the view to the protected
 * constructor.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.waterdrink.R;

public abstract class ActivityWaterSetLayoutBinding extends ViewDataBinding {
    /**
     * This is the same object as the binding's root, since the subclass reads it from slot 0.
     */
    @NonNull
    public final RecyclerView list;

    /**
     * The subclass passes 0 for _localFieldCount because no fields are observed.
     */
    protected ActivityWaterSetLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    @NonNull
    public static ActivityWaterSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the list is added to root or
        // root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWaterSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_water_set_layout and returns the binding built for its root.
        return ViewDataBinding.<ActivityWaterSetLayoutBinding>inflateInternal(inflater, R.layout.activity_water_set_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWaterSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWaterSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and not attached, so the list gets no parent layout params.
        return ViewDataBinding.<ActivityWaterSetLayoutBinding>inflateInternal(inflater, R.layout.activity_water_set_layout, null, false, component);
    }

    public static ActivityWaterSetLayoutBinding bind(@NonNull View view) {
        // The view must be the root of this layout, which here is the RecyclerView itself.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWaterSetLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast matches because the binding resolved for this layout id is of this type.
        return (ActivityWaterSetLayoutBinding)bind(component, view, R.layout.activity_water_set_layout);
    }
}
