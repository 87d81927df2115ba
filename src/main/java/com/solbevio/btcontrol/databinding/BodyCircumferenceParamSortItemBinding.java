/*
 * Declares the abstract data-binding type for R.layout.body_circumference_param_sort_item,
 * exposing its TextView, ImageView and Switch children as final fields. Every inflate and bind
 * overload passes through ViewDataBinding, which inflates or maps the layout and returns the
 * concrete subclass. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public abstract class BodyCircumferenceParamSortItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView ctvIndexName;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final Switch indexSwitch;

  /**
   * Protected, so only a concrete subclass builds it. The super call must come first, and the
   * fields are then set from views the subclass has already mapped.
   */
  protected BodyCircumferenceParamSortItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ctvIndexName, ImageView iconIv, Switch indexSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvIndexName = ctvIndexName;
    this.iconIv = iconIv;
    this.indexSwitch = indexSwitch;
  }

  @NonNull
  public static BodyCircumferenceParamSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BodyCircumferenceParamSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and hands the view to the data-binding mapper, which
    // picks the concrete class registered for that layout.
    return ViewDataBinding.<BodyCircumferenceParamSortItemBinding>inflateInternal(inflater, R.layout.body_circumference_param_sort_item, root, attachToRoot, component);
  }

  @NonNull
  public static BodyCircumferenceParamSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BodyCircumferenceParamSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BodyCircumferenceParamSortItemBinding>inflateInternal(inflater, R.layout.body_circumference_param_sort_item, null, false, component);
  }

  public static BodyCircumferenceParamSortItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BodyCircumferenceParamSortItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id, then narrows the result to this
    // type.
    return (BodyCircumferenceParamSortItemBinding)bind(component, view, R.layout.body_circumference_param_sort_item);
  }
}
