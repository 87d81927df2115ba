/*
 * Exposes the views of the new_activity_create_user_info_unit layout as typed fields and provides
 * static factories that inflate or bind that layout. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those hand off to
 * ViewDataBinding, which builds the concrete subclass, and that subclass fills these fields
 * through the protected constructor. Callers only read the fields after inflation, since each one
 * is final.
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
import com.solbevio.code.view.MRadioButton;
import com.solbevio.code.view.MTextView;

public abstract class NewActivityCreateUserInfoUnitBinding extends ViewDataBinding {
  @NonNull
  public final MRadioButton cmRb;

  @NonNull
  public final MTextView curNumTv;

  @NonNull
  public final RadioGroup heightUnitRg;

  @NonNull
  public final MRadioButton inRb;

  @NonNull
  public final MRadioButton mlRb;

  @NonNull
  public final LinearLayout pageNumLl;

  @NonNull
  public final LinearLayout rootViewLl;

  @NonNull
  public final MRadioButton ukOunceRb;

  @NonNull
  public final RadioGroup unitGroup;

  @NonNull
  public final MRadioButton unitKg;

  @NonNull
  public final MRadioButton unitLb;

  @NonNull
  public final MRadioButton unitStLb;

  @NonNull
  public final MRadioButton usOunceRb;

  @NonNull
  public final RadioGroup volumeUnitRg;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observable fields to
   * track. The view arguments arrive in alphabetical order of field name (cmRb first, volumeUnitRg
   * last), not in layout order.
   */
  protected NewActivityCreateUserInfoUnitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MRadioButton cmRb, MTextView curNumTv, RadioGroup heightUnitRg,
      MRadioButton inRb, MRadioButton mlRb, LinearLayout pageNumLl, LinearLayout rootViewLl,
      MRadioButton ukOunceRb, RadioGroup unitGroup, MRadioButton unitKg, MRadioButton unitLb,
      MRadioButton unitStLb, MRadioButton usOunceRb, RadioGroup volumeUnitRg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmRb = cmRb;
    this.curNumTv = curNumTv;
    this.heightUnitRg = heightUnitRg;
    this.inRb = inRb;
    this.mlRb = mlRb;
    this.pageNumLl = pageNumLl;
    this.rootViewLl = rootViewLl;
    this.ukOunceRb = ukOunceRb;
    this.unitGroup = unitGroup;
    this.unitKg = unitKg;
    this.unitLb = unitLb;
    this.unitStLb = unitStLb;
    this.usOunceRb = usOunceRb;
    this.volumeUnitRg = volumeUnitRg;
  }

  @NonNull
  public static NewActivityCreateUserInfoUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityCreateUserInfoUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id through DataBindingUtil and returns the binding it
    // creates. The component may be null.
    return ViewDataBinding.<NewActivityCreateUserInfoUnitBinding>inflateInternal(inflater, R.layout.new_activity_create_user_info_unit, root, attachToRoot, component);
  }

  @NonNull
  public static NewActivityCreateUserInfoUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the result carries no parent layout parameters
    // until the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityCreateUserInfoUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewActivityCreateUserInfoUnitBinding>inflateInternal(inflater, R.layout.new_activity_create_user_info_unit, null, false, component);
  }

  public static NewActivityCreateUserInfoUnitBinding bind(@NonNull View view) {
    // Meant for a view tree already inflated from this layout; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewActivityCreateUserInfoUnitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, hence the cast. The layout id tells
    // it which binding to build for the view.
    return (NewActivityCreateUserInfoUnitBinding)bind(component, view, R.layout.new_activity_create_user_info_unit);
  }
}
