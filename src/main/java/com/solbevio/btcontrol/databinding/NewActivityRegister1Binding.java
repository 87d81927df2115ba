/*
 * Declares typed view fields for the new_activity_register1 layout, plus static factories that
 * create the binding. The inflate overloads funnel into inflateInternal with that layout id and
 * fill in DataBindingUtil's default component. The one-argument form uses no parent and no
 * attachment. bind wraps a view already inflated from the same layout.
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

public abstract class NewActivityRegister1Binding extends ViewDataBinding {
    @NonNull
    public final com.solbevio.code.view.MTextView errorMsgTv;
    @NonNull
    public final com.solbevio.code.view.MTextView nextTv;
    @NonNull
    public final com.solbevio.code.view.MEditText register1EmilTv;
    @NonNull
    public final com.solbevio.code.view.MTextView toLoginTv;

    protected NewActivityRegister1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solbevio.code.view.MTextView errorMsgTv
        , com.solbevio.code.view.MTextView nextTv
        , com.solbevio.code.view.MEditText register1EmilTv
        , com.solbevio.code.view.MTextView toLoginTv
    ) {
        // All four views are set once here and never reassigned, so references held elsewhere stay
        // valid for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorMsgTv = errorMsgTv;
        this.nextTv = nextTv;
        this.register1EmilTv = register1EmilTv;
        this.toLoginTv = toLoginTv;
    }

    @NonNull
    public static NewActivityRegister1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewActivityRegister1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new views to root; false uses root, if any, only for layout
        // parameters.
        return ViewDataBinding.<NewActivityRegister1Binding>inflateInternal(inflater, R.layout.new_activity_register1, root, attachToRoot, component);
    }
    @NonNull
    public static NewActivityRegister1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewActivityRegister1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the layout parameters declared on the XML root may not be
        // applied.
        return ViewDataBinding.<NewActivityRegister1Binding>inflateInternal(inflater, R.layout.new_activity_register1, null, false, component);
    }
    public static NewActivityRegister1Binding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewActivityRegister1Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only if the view is the root of new_activity_register1.
        return (NewActivityRegister1Binding)bind(component, view, R.layout.new_activity_register1);
    }
}
