/*
 * Gives typed access to five views of activity_help through the data binding library: bottumTv,
 * the action row buttomActionLl with its two texts, and dataList. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both with
 * R.layout.activity_help. They use DataBindingUtil.getDefaultComponent() when no component is
 * given. ActivityHelpBindingImpl finds the views and passes them to the protected constructor.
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
 * Exposes the views of activity_help: the help list and the feedback and log actions below it.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
    @NonNull
    public final com.solbevio.code.view.MTextView bottumTv;
    @NonNull
    public final android.widget.LinearLayout buttomActionLl;
    @NonNull
    public final com.solbevio.code.view.MTextView buttomFeedbackTv;
    @NonNull
    public final com.solbevio.code.view.MTextView buttomUploadLogTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dataList;

    /**
     * The parameter order must match the subclass's super call, which passes slots 1 to 5 in this
     * order; each field takes the argument of the same name.
     */
    protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solbevio.code.view.MTextView bottumTv, android.widget.LinearLayout buttomActionLl, com.solbevio.code.view.MTextView buttomFeedbackTv, com.solbevio.code.view.MTextView buttomUploadLogTv, androidx.recyclerview.widget.RecyclerView dataList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottumTv = bottumTv;
        this.buttomActionLl = buttomActionLl;
        this.buttomFeedbackTv = buttomFeedbackTv;
        this.buttomUploadLogTv = buttomUploadLogTv;
        this.dataList = dataList;
    }
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.activity_help selects which binding the library builds; attachToRoot true adds
        // the inflated view to root, which must then be non-null.
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Root is null and attachToRoot false, so the returned root is detached and the caller
        // adds it.
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
    }
    public static ActivityHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.activity_help.
        return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
    }
}
