/*
 * Exposes the MEditText and two MTextViews of new_activity_forget_pwd as typed fields, with static
 * factories that inflate or bind that layout. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those reach
 * ViewDataBinding, which builds the concrete subclass and fills these fields through the protected
 * constructor.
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

public abstract class NewActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final MEditText emailEt;

  @NonNull
  public final MTextView frogetErrorMsgTv;

  @NonNull
  public final MTextView nextForgetPwdTv;

  /**
   * Stores the three views in alphabetical order of field name: emailEt, frogetErrorMsgTv,
   * nextForgetPwdTv.
   */
  protected NewActivityForgetPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MEditText emailEt, MTextView frogetErrorMsgTv,
      MTextView nextForgetPwdTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEt = emailEt;
    this.frogetErrorMsgTv = frogetErrorMsgTv;
    this.nextForgetPwdTv = nextForgetPwdTv;
  }

  @NonNull
  public static NewActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot true the inflated tree is added to root; otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.new_activity_forget_pwd and returns the binding it creates
    // for the inflated root.
    return ViewDataBinding.<NewActivityForgetPwdBinding>inflateInternal(inflater, R.layout.new_activity_forget_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static NewActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the returned view detached and without parent layout
    // parameters.
    return ViewDataBinding.<NewActivityForgetPwdBinding>inflateInternal(inflater, R.layout.new_activity_forget_pwd, null, false, component);
  }

  public static NewActivityForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-typed result; the view should be a root inflated from this layout.
    return (NewActivityForgetPwdBinding)bind(component, view, R.layout.new_activity_forget_pwd);
  }
}
