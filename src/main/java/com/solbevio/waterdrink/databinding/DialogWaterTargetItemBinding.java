/*
 * Gives typed access to the one text view of a dialog_water_target_item row. The inflate overloads
 * build the view tree and its binding in one step, while bind wraps a view that already exists.
 * Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. Those twins call into ViewDataBinding, which produces
 * DialogWaterTargetItemBindingImpl, and that class fills itemNameTv.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

/**
 * Typed view holder for one row of dialog_water_target_item. The field is set once in the
 * constructor and is never null.
 */
public abstract class DialogWaterTargetItemBinding extends ViewDataBinding {
  @NonNull
  public final MTextView itemNameTv;

  /**
   * _localFieldCount is the number of observed fields; the Impl subclass passes 0 because the row
   * binds no expressions.
   */
  protected DialogWaterTargetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView itemNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNameTv = itemNameTv;
  }

  @NonNull
  public static DialogWaterTargetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the row, which list rows
    // need so that their sizes are kept.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWaterTargetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWaterTargetItemBinding>inflateInternal(inflater, R.layout.dialog_water_target_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWaterTargetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWaterTargetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and false, so the layout parameters on the row's root view are
    // dropped; use the overload with a parent for rows placed in a list.
    return ViewDataBinding.<DialogWaterTargetItemBinding>inflateInternal(inflater, R.layout.dialog_water_target_item, null, false, component);
  }

  @NonNull
  public static DialogWaterTargetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWaterTargetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from dialog_water_target_item.
    return (DialogWaterTargetItemBinding)bind(component, view, R.layout.dialog_water_target_item);
  }
}
