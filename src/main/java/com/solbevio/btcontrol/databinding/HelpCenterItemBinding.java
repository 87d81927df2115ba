/*
 * Gives typed access to the ImageView, LinearLayout and MTextView of the help_center_item layout
 * and offers static factories that inflate that layout or bind an already inflated view. Each
 * factory without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards
 * to its deprecated twin, which calls into ViewDataBinding. The data binding library then builds
 * the concrete subclass, which finds the three views and passes them to the protected constructor.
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
 * Exposes the views of one help_center_item row: background, image and message.
 */
public abstract class HelpCenterItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView itemIv;
    @NonNull
    public final android.widget.LinearLayout itemLl;
    @NonNull
    public final com.solbevio.code.view.MTextView itemMsgTv;

    /**
     * Subclasses pass the views already found in the inflated row. Each lands in a final field, so
     * the references never change after construction.
     */
    protected HelpCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView itemIv, android.widget.LinearLayout itemLl, com.solbevio.code.view.MTextView itemMsgTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemIv = itemIv;
        this.itemLl = itemLl;
        this.itemMsgTv = itemMsgTv;
    }
    @NonNull
    public static HelpCenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HelpCenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates help_center_item under root, attaching it only when attachToRoot is true, and
        // returns the binding the library made for the new root view.
        return ViewDataBinding.<HelpCenterItemBinding>inflateInternal(inflater, R.layout.help_center_item, root, attachToRoot, component);
    }
    @NonNull
    public static HelpCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HelpCenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HelpCenterItemBinding>inflateInternal(inflater, R.layout.help_center_item, null, false, component);
    }
    public static HelpCenterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HelpCenterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.help_center_item.
        return (HelpCenterItemBinding)bind(component, view, R.layout.help_center_item);
    }
}
