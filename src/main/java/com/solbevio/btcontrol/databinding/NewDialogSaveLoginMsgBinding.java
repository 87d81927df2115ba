/*
 * Holds the two text views of the save-login-message dialog layout as final fields. Static
 * factories either inflate R.layout.new_dialog_save_login_msg or bind a view that already holds
 * it. The non-deprecated overloads supply the default binding component from DataBindingUtil. The
 * deprecated overloads accept an explicit component and do the actual work.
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

public abstract class NewDialogSaveLoginMsgBinding extends ViewDataBinding {
    @NonNull
    public final com.solbevio.code.view.MTextView laterTv;
    @NonNull
    public final com.solbevio.code.view.MTextView saveTv;
    /**
     * _localFieldCount is the number of observed fields the base class tracks. The subclass shown
     * passes 0.
     */
    protected NewDialogSaveLoginMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solbevio.code.view.MTextView laterTv, com.solbevio.code.view.MTextView saveTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.laterTv = laterTv;
        this.saveTv = saveTv;
    }
    @NonNull
    public static NewDialogSaveLoginMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewDialogSaveLoginMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding created for the new view.
        return ViewDataBinding.<NewDialogSaveLoginMsgBinding>inflateInternal(inflater, R.layout.new_dialog_save_login_msg, root, attachToRoot, component);
    }
    @NonNull
    public static NewDialogSaveLoginMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewDialogSaveLoginMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the view is created detached, so LayoutInflater
        // applies no parent layout params to its root.
        return ViewDataBinding.<NewDialogSaveLoginMsgBinding>inflateInternal(inflater, R.layout.new_dialog_save_login_msg, null, false, component);
    }
    public static NewDialogSaveLoginMsgBinding bind(@NonNull View view) {
        // Use this when the view was already inflated from this layout elsewhere.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewDialogSaveLoginMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from new_dialog_save_login_msg.
        return (NewDialogSaveLoginMsgBinding)bind(component, view, R.layout.new_dialog_save_login_msg);
    }
}
