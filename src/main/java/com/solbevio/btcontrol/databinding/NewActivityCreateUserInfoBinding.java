/*
 * Binds the new_activity_create_user_info layout to nine typed fields: birthday, height and
 * counter texts, a nickname field with its tip, a page container, a sex radio group and male and
 * female radio buttons. Instances are obtained only through the static inflate and bind factories.
 * These give this layout id to ViewDataBinding, which builds the concrete subclass that fills
 * every field. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(), so both forms end in the same inflation or binding call.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MEditText;
import com.solbevio.code.view.MRadioButton;
import com.solbevio.code.view.MTextView;

public abstract class NewActivityCreateUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final MTextView birthdayTv;

  @NonNull
  public final MTextView curNumTv;

  @NonNull
  public final MRadioButton femaleRb;

  @NonNull
  public final MTextView heightTv;

  @NonNull
  public final MRadioButton maleRb;

  @NonNull
  public final MEditText nikeNameEt;

  @NonNull
  public final MTextView nikeNameTipsTv;

  @NonNull
  public final LinearLayout numPageLl;

  @NonNull
  public final RadioGroup sexRg;

  /**
   * Nine views are stored once each in the field order. A subclass must pass them in this order
   * regardless of their slot numbers.
   */
  protected NewActivityCreateUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MTextView birthdayTv, MTextView curNumTv, MRadioButton femaleRb,
      MTextView heightTv, MRadioButton maleRb, MEditText nikeNameEt, MTextView nikeNameTipsTv,
      LinearLayout numPageLl, RadioGroup sexRg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayTv = birthdayTv;
    this.curNumTv = curNumTv;
    this.femaleRb = femaleRb;
    this.heightTv = heightTv;
    this.maleRb = maleRb;
    this.nikeNameEt = nikeNameEt;
    this.nikeNameTipsTv = nikeNameTipsTv;
    this.numPageLl = numPageLl;
    this.sexRg = sexRg;
  }

  @NonNull
  public static NewActivityCreateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root contributes only layout params and the returned root has no
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewActivityCreateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewActivityCreateUserInfoBinding>inflateInternal(inflater, R.layout.new_activity_create_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static NewActivityCreateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewActivityCreateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<NewActivityCreateUserInfoBinding>inflateInternal(inflater, R.layout.new_activity_create_user_info, null, false, component);
  }

  public static NewActivityCreateUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewActivityCreateUserInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type because the base bind is told this layout id.
    return (NewActivityCreateUserInfoBinding)bind(component, view, R.layout.new_activity_create_user_info);
  }
}
