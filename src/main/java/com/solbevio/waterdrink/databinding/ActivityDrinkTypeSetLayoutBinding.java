/*
 * Holds a typed reference to the RecyclerView of activity_drink_type_set_layout. The static
 * inflate methods inflate the layout through ViewDataBinding.inflateInternal, and bind wraps a
 * view already inflated from it. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 * ActivityDrinkTypeSetLayoutBindingImpl finds the list under the root and passes it to the
 * protected constructor.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.waterdrink.R;

/**
 * Typed view holder for activity_drink_type_set_layout: the list of drink types. The field is set
 * once in the constructor and is never null.
 */
public abstract class ActivityDrinkTypeSetLayoutBinding extends ViewDataBinding {
  /**
   * The binding only exposes the view; setting its layout manager and adapter is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * _localFieldCount is 0 as passed by ActivityDrinkTypeSetLayoutBindingImpl, since the layout has
   * no observable fields.
   */
  protected ActivityDrinkTypeSetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static ActivityDrinkTypeSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly; when component is the default one, the result is the same as
   * from the three-argument overload.
   */
  @NonNull
  @Deprecated
  public static ActivityDrinkTypeSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinkTypeSetLayoutBinding>inflateInternal(inflater, R.layout.activity_drink_type_set_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrinkTypeSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinkTypeSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinkTypeSetLayoutBinding>inflateInternal(inflater, R.layout.activity_drink_type_set_layout, null, false, component);
  }

  @NonNull
  public static ActivityDrinkTypeSetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinkTypeSetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from activity_drink_type_set_layout.
    return (ActivityDrinkTypeSetLayoutBinding)bind(component, view, R.layout.activity_drink_type_set_layout);
  }
}
