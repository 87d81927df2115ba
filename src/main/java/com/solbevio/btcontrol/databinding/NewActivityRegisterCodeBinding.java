/*
 * Declares typed fields for new_activity_register_code (four MEditText boxes and three MTextViews)
 * plus static factories for the binding. The inflate overloads all end in inflateInternal with
 * that layout id. Where the caller gives no component or parent, they fill in DataBindingUtil's
 * default component or a null, unattached parent. bind wraps a view that is already inflated. The
 * subclass resolves each view and passes it to the constructor, and the final fields then hold
 * those views unchanged.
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

public abstract class NewActivityRegisterCodeBinding extends ViewDataBinding {
    @NonNull
    public final com.solbevio.code.view.MTextView codeErrorMsgTv;
    @NonNull
    public final com.solbevio.code.view.MEditText codeFoureTv;
    @NonNull
    public final com.solbevio.code.view.MEditText codeOneTv;
    @NonNull
    public final com.solbevio.code.view.MEditText codeThreeTv;
    @NonNull
    public final com.solbevio.code.view.MEditText codeTwoTv;
    @NonNull
    public final com.solbevio.code.view.MTextView getCodeAginTv;
    @NonNull
    public final com.solbevio.code.view.MTextView nextCodeTv;

    /**
     * Parameters follow alphabetical order, not id order, so codeFoureTv comes before codeOneTv;
     * the subclass must match this order exactly.
     */
    protected NewActivityRegisterCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solbevio.code.view.MTextView codeErrorMsgTv
        , com.solbevio.code.view.MEditText codeFoureTv
        , com.solbevio.code.view.MEditText codeOneTv
        , com.solbevio.code.view.MEditText codeThreeTv
        , com.solbevio.code.view.MEditText codeTwoTv
        , com.solbevio.code.view.MTextView getCodeAginTv
        , com.solbevio.code.view.MTextView nextCodeTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeErrorMsgTv = codeErrorMsgTv;
        this.codeFoureTv = codeFoureTv;
        this.codeOneTv = codeOneTv;
        this.codeThreeTv = codeThreeTv;
        this.codeTwoTv = codeTwoTv;
        this.getCodeAginTv = getCodeAginTv;
        this.nextCodeTv = nextCodeTv;
    }

    @NonNull
    public static NewActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.new_activity_register_code; with attachToRoot false, root only lends
        // layout parameters and may be null.
        return ViewDataBinding.<NewActivityRegisterCodeBinding>inflateInternal(inflater, R.layout.new_activity_register_code, root, attachToRoot, component);
    }
    @NonNull
    public static NewActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the layout parameters on the XML root are dropped.
        return ViewDataBinding.<NewActivityRegisterCodeBinding>inflateInternal(inflater, R.layout.new_activity_register_code, null, false, component);
    }
    public static NewActivityRegisterCodeBinding bind(@NonNull android.view.View view) {
        // Same as the deprecated form, using DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewActivityRegisterCodeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of new_activity_register_code, since the binding is looked up
        // by that layout id.
        return (NewActivityRegisterCodeBinding)bind(component, view, R.layout.new_activity_register_code);
    }
}
