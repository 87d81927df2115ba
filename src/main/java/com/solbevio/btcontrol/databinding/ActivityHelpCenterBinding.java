/*
 * Gives typed access to the help_list RecyclerView of activity_help_center through the data
 * binding library. Inflate overloads call ViewDataBinding.inflateInternal and bind overloads call
 * ViewDataBinding.bind, both with R.layout.activity_help_center. They substitute
 * DataBindingUtil.getDefaultComponent() when no component is passed. ActivityHelpCenterBindingImpl
 * calls the protected constructor with the view it found.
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
 * Exposes the views of activity_help_center: the list of help topics.
 */
public abstract class ActivityHelpCenterBinding extends ViewDataBinding {
    /**
     * Non-null only when the layout has a view with id help_list; it is set once and never
     * replaced.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView helpList;

    protected ActivityHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView helpList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpList = helpList;
    }
    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root, which must then be non-null.
        return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so layout_ attributes on the root get no LayoutParams until the view
        // is added somewhere.
        return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, null, false, component);
    }
    public static ActivityHelpCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHelpCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.activity_help_center.
        return (ActivityHelpCenterBinding)bind(component, view, R.layout.activity_help_center);
    }
}
