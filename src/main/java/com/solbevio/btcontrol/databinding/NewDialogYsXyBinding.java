/*
 * Exposes the YsXy dialog layout as four final fields: a LinearLayout root named dialogRootView
 * and three text views, one of them agreeTv. Static inflate and bind methods create or attach the
 * binding for R.layout.new_dialog_ys_xy. The overloads without a component argument look up
 * DataBindingUtil's default and forward to the deprecated overloads, which call into
 * ViewDataBinding.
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

public abstract class NewDialogYsXyBinding extends ViewDataBinding {
    @NonNull
    public final com.solbevio.code.view.MTextView agreeTv;
    /**
     * Unlike the save-login dialog, the root view is reachable as a field here.
     */
    @NonNull
    public final android.widget.LinearLayout dialogRootView;
    @NonNull
    public final com.solbevio.code.view.MTextView userYsTv;
    @NonNull
    public final com.solbevio.code.view.MTextView ysxieyiTv;
    /**
     * The view arguments arrive already cast by the subclass. Their order must match this
     * parameter list.
     */
    protected NewDialogYsXyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solbevio.code.view.MTextView agreeTv, android.widget.LinearLayout dialogRootView, com.solbevio.code.view.MTextView userYsTv, com.solbevio.code.view.MTextView ysxieyiTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeTv = agreeTv;
        this.dialogRootView = dialogRootView;
        this.userYsTv = userYsTv;
        this.ysxieyiTv = ysxieyiTv;
    }
    @NonNull
    public static NewDialogYsXyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need no component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewDialogYsXyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding is typed as this base class. Callers reach views only through the
        // public fields.
        return ViewDataBinding.<NewDialogYsXyBinding>inflateInternal(inflater, R.layout.new_dialog_ys_xy, root, attachToRoot, component);
    }
    @NonNull
    public static NewDialogYsXyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewDialogYsXyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the layout is created unattached and keeps no parent layout params.
        return ViewDataBinding.<NewDialogYsXyBinding>inflateInternal(inflater, R.layout.new_dialog_ys_xy, null, false, component);
    }
    public static NewDialogYsXyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewDialogYsXyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding a view from a different layout would fail this cast.
        return (NewDialogYsXyBinding)bind(component, view, R.layout.new_dialog_ys_xy);
    }
}
