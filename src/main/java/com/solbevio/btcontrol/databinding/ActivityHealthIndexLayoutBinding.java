/*
 * Gives typed access to the RecyclerView of activity_health_index_layout through the data binding
 * library. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * both bind overloads end in ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). ActivityHealthIndexLayoutBindingImpl finds the view and
 * passes it to the protected constructor, which stores it in indexList.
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
 * Exposes the views of activity_health_index_layout: the list of health indices.
 */
public abstract class ActivityHealthIndexLayoutBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the array the subclass builds, so it is non-null only when the layout
     * has a view with id index_list.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView indexList;

    protected ActivityHealthIndexLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView indexList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indexList = indexList;
    }
    @NonNull
    public static ActivityHealthIndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHealthIndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding the library builds for the inflated view;
        // attachToRoot works as in LayoutInflater.inflate.
        return ViewDataBinding.<ActivityHealthIndexLayoutBinding>inflateInternal(inflater, R.layout.activity_health_index_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHealthIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHealthIndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false, so the view comes back detached, as with the one-argument inflate.
        return ViewDataBinding.<ActivityHealthIndexLayoutBinding>inflateInternal(inflater, R.layout.activity_health_index_layout, null, false, component);
    }
    public static ActivityHealthIndexLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHealthIndexLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.activity_health_index_layout.
        return (ActivityHealthIndexLayoutBinding)bind(component, view, R.layout.activity_health_index_layout);
    }
}
