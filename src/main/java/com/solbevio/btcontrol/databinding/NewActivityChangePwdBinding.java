/*
 * Exposes the new_activity_change_pwd layout's email text, its two password entry fields and its
 * confirm text view as final typed fields. Instances come only from the static inflate and bind
 * factories. These pass this layout id to ViewDataBinding, which builds the concrete subclass and
 * fills the fields from the inflated tree. The factories that take no component argument forward
 * DataBindingUtil.getDefaultComponent() to the overloads that do.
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
import com.solbevio.code.view.MEditText;
import com.solbevio.code.view.MTextView;

public abstract class NewActivityChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final MTextView emailTv;

  @NonNull
  public final MEditText inputNewPwdEt;

  @NonNull
  public final MEditText inputReportNewPwdEt;

  @NonNull
  public final MTextView sureChangePwdTv;

  /**
   * Each view is assigned exactly once. Subclasses must pass them in this parameter order, which
   * differs from their slot order.
   */
  protected NewActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView emailTv, MEditText inputNewPwdEt, MEditText inputReportNewPwdEt,
      MTextView sureChangePwdTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailTv = emailTv;
    this.inputNewPwdEt = inputNewPwdEt;
    this.inputReportNewPwdEt = inputReportNewPwdEt;
    this.sureChangePwdTv = sureChangePwdTv;
  }

  @NonNull
  public static NewActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout params, and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewActivityChangePwdBinding>inflateInternal(inflater, R.layout.new_activity_change_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static NewActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places getRoot() into a hierarchy.
    return ViewDataBinding.<NewActivityChangePwdBinding>inflateInternal(inflater, R.layout.new_activity_change_pwd, null, false, component);
  }

  public static NewActivityChangePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewActivityChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the base bind is keyed to this layout id.
    return (NewActivityChangePwdBinding)bind(component, view, R.layout.new_activity_change_pwd);
  }
}
