/*
 * Abstract data-binding base for the food_combo_save_success_dialog layout, exposing its title and
 * OK text views. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with this layout id, which selects the concrete subclass registered for the layout. The shorter
 * overloads only fill in DataBindingUtil's default component.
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

public abstract class FoodComboSaveSuccessDialogBinding extends ViewDataBinding {
  @NonNull
  public final MTextView okBt;

  @NonNull
  public final MTextView titleTv;

  /**
   * _localFieldCount is the number of observable fields the base tracks. The concrete subclass
   * passes 0 because the layout has none.
   */
  protected FoodComboSaveSuccessDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MTextView okBt, MTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okBt = okBt;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FoodComboSaveSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then follows the same path as the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoodComboSaveSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FoodComboSaveSuccessDialogBinding>inflateInternal(inflater, R.layout.food_combo_save_success_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FoodComboSaveSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoodComboSaveSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodComboSaveSuccessDialogBinding>inflateInternal(inflater, R.layout.food_combo_save_success_dialog, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout, using the default component.
   */
  public static FoodComboSaveSuccessDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodComboSaveSuccessDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is to this abstract type; the object returned is the concrete subclass chosen for
    // the layout id.
    return (FoodComboSaveSuccessDialogBinding)bind(component, view, R.layout.food_combo_save_success_dialog);
  }
}
