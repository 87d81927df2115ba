/*
 * Data binding class for the account-not-registered dialog layout, holding its four text views as
 * final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout,
 * and bind casts the result of the base bind call. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones accept an explicit component
 * that may be null.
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
import com.solbevio.code.view.MTextView;

public abstract class AccountNotRegisteredGuidDialogBinding extends ViewDataBinding {
  @NonNull
  public final MTextView canleTv;

  @NonNull
  public final MTextView msg;

  @NonNull
  public final MTextView sureTv;

  @NonNull
  public final MTextView titleTv;

  /**
   * The views arrive already looked up by the subclass; the binding component, root and local
   * field count go straight to the base class.
   */
  protected AccountNotRegisteredGuidDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MTextView canleTv, MTextView msg, MTextView sureTv, MTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canleTv = canleTv;
    this.msg = msg;
    this.sureTv = sureTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static AccountNotRegisteredGuidDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountNotRegisteredGuidDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<AccountNotRegisteredGuidDialogBinding>inflateInternal(inflater, R.layout.account_not_registered_guid_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AccountNotRegisteredGuidDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountNotRegisteredGuidDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attaching.
    return ViewDataBinding.<AccountNotRegisteredGuidDialogBinding>inflateInternal(inflater, R.layout.account_not_registered_guid_dialog, null, false, component);
  }

  public static AccountNotRegisteredGuidDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountNotRegisteredGuidDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to build, which is what the cast to this
    // type relies on.
    return (AccountNotRegisteredGuidDialogBinding)bind(component, view, R.layout.account_not_registered_guid_dialog);
  }
}
