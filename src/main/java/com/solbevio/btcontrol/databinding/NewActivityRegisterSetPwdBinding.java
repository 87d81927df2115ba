/*
 * Gives typed access to the views of the new_activity_register_set_pwd layout: two text views, a
 * password field and a checkbox. Callers either inflate the layout with one of the static inflate
 * overloads or wrap an already inflated view with bind. Both routes end in ViewDataBinding, which
 * builds the concrete subclass for the layout resource. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which are the only places that
 * name the layout id.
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
import com.solbevio.code.view.MCheckBox;
import com.solbevio.code.view.MEditText;
import com.solbevio.code.view.MTextView;

public abstract class NewActivityRegisterSetPwdBinding extends ViewDataBinding {
  @NonNull
  public final MTextView emailTv;

  @NonNull
  public final MTextView nextPwdTv;

  @NonNull
  public final MEditText pwdEt;

  @NonNull
  public final MCheckBox pwdShowStatusCb;

  /**
   * Receives views the subclass has already looked up. The fields are final, so they are set once
   * here and stay fixed for the binding's life.
   */
  protected NewActivityRegisterSetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView emailTv, MTextView nextPwdTv, MEditText pwdEt, MCheckBox pwdShowStatusCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailTv = emailTv;
    this.nextPwdTv = nextPwdTv;
    this.pwdEt = pwdEt;
    this.pwdShowStatusCb = pwdShowStatusCb;
  }

  @NonNull
  public static NewActivityRegisterSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityRegisterSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewActivityRegisterSetPwdBinding>inflateInternal(inflater, R.layout.new_activity_register_set_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static NewActivityRegisterSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityRegisterSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the inflated root comes back detached
    // and the caller must add it to a view hierarchy.
    return ViewDataBinding.<NewActivityRegisterSetPwdBinding>inflateInternal(inflater, R.layout.new_activity_register_set_pwd, null, false, component);
  }

  public static NewActivityRegisterSetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewActivityRegisterSetPwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from new_activity_register_set_pwd. The layout id passed here tells
    // ViewDataBinding which binding to build, and the cast depends on that.
    return (NewActivityRegisterSetPwdBinding)bind(component, view, R.layout.new_activity_register_set_pwd);
  }
}
