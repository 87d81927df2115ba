/*
 * Holds typed references to the views of one activity_drink_type_set_item row: a FrameLayout
 * wrapping a Switch, an ImageView and three MTextView fields. Rows are built with the static
 * inflate methods, which go through ViewDataBinding.inflateInternal, or by bind on a view already
 * inflated from that layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). ActivityDrinkTypeSetItemBindingImpl reads the views from
 * the inflated tree and hands them to the protected constructor, which stores them in final
 * fields.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

/**
 * Typed view holder for one row of activity_drink_type_set_item: drink icon, name, capacity,
 * water share and the on/off switch. Each field is set once in the constructor and is never null.
 */
public abstract class ActivityDrinkTypeSetItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flIndexSwitch;

  @NonNull
  public final Switch indexSwitch;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final MTextView itemJinValue;

  @NonNull
  public final MTextView itemNameTvvv;

  @NonNull
  public final MTextView itemValue;

  /**
   * Parameter order must match the order in which ActivityDrinkTypeSetItemBindingImpl passes
   * bindings[1] to bindings[6]. Swapping two views of the same type, such as the three MTextView
   * arguments, would still compile but bind the wrong view.
   */
  protected ActivityDrinkTypeSetItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flIndexSwitch, Switch indexSwitch, ImageView itemIcon,
      MTextView itemJinValue, MTextView itemNameTvvv, MTextView itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flIndexSwitch = flIndexSwitch;
    this.indexSwitch = indexSwitch;
    this.itemIcon = itemIcon;
    this.itemJinValue = itemJinValue;
    this.itemNameTvvv = itemNameTvvv;
    this.itemValue = itemValue;
  }

  /**
   * For a list row, pass the list's ViewGroup as root with attachToRoot false, so the row gets
   * that parent's layout parameters without being added to it.
   */
  @NonNull
  public static ActivityDrinkTypeSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinkTypeSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinkTypeSetItemBinding>inflateInternal(inflater, R.layout.activity_drink_type_set_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, using the default component.
   */
  @NonNull
  public static ActivityDrinkTypeSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinkTypeSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinkTypeSetItemBinding>inflateInternal(inflater, R.layout.activity_drink_type_set_item, null, false, component);
  }

  @NonNull
  public static ActivityDrinkTypeSetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinkTypeSetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from activity_drink_type_set_item.
    return (ActivityDrinkTypeSetItemBinding)bind(component, view, R.layout.activity_drink_type_set_item);
  }
}
