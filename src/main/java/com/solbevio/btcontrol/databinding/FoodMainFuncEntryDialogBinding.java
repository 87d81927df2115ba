/*
 * Abstract data-binding base for the food_main_func_entry_dialog layout, exposing an add ImageView
 * and a RecyclerView named funcList. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id, which selects the concrete subclass registered for
 * the layout. The overloads without a component fill in DataBindingUtil's default one.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;

public abstract class FoodMainFuncEntryDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final RecyclerView funcList;

  /**
   * _localFieldCount is the number of observable fields tracked by the base; the concrete subclass
   * passes 0.
   */
  protected FoodMainFuncEntryDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addBtn, RecyclerView funcList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.funcList = funcList;
  }

  @NonNull
  public static FoodMainFuncEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoodMainFuncEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; the returned object is the concrete binding
    // registered for this layout id.
    return ViewDataBinding.<FoodMainFuncEntryDialogBinding>inflateInternal(inflater, R.layout.food_main_func_entry_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FoodMainFuncEntryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoodMainFuncEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodMainFuncEntryDialogBinding>inflateInternal(inflater, R.layout.food_main_func_entry_dialog, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout; uses the default component.
   */
  public static FoodMainFuncEntryDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodMainFuncEntryDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the concrete subclass, cast to this abstract type.
    return (FoodMainFuncEntryDialogBinding)bind(component, view, R.layout.food_main_func_entry_dialog);
  }
}
