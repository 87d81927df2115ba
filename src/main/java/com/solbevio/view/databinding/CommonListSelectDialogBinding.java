/*
 * Declares the data-binding holder for the list-select dialog layout: a close view, a RecyclerView
 * list and an MTextView title, exposed as final fields. Its static inflate and bind methods all
 * delegate to ViewDataBinding, passing the common_list_select_dialog layout id. The overloads
 * without a component fill in DataBindingUtil's default component, and the concrete subclass for
 * the layout supplies the binding logic.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public abstract class CommonListSelectDialogBinding extends ViewDataBinding {
  @NonNull
  public final View closeIcon;

  @NonNull
  public final RecyclerView listRl;

  @NonNull
  public final MTextView titleTv;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observed-field tracking; the three
   * views are stored as given, in the order closeIcon, listRl, titleTv.
   */
  protected CommonListSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View closeIcon, RecyclerView listRl, MTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.listRl = listRl;
    this.titleTv = titleTv;
  }

  @NonNull
  public static CommonListSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonListSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, so attachToRoot keeps
    // LayoutInflater's meaning and the layout is attached during inflation when it is true.
    return ViewDataBinding.<CommonListSelectDialogBinding>inflateInternal(inflater, R.layout.common_list_select_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CommonListSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonListSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload with a root, fixed to no parent and no attachment.
    return ViewDataBinding.<CommonListSelectDialogBinding>inflateInternal(inflater, R.layout.common_list_select_dialog, null, false, component);
  }

  @NonNull
  public static CommonListSelectDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static CommonListSelectDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library lookup result is cast to this type; unlike the default-component overload above,
    // this one is annotated @Nullable.
    return (CommonListSelectDialogBinding)bind(component, view, R.layout.common_list_select_dialog);
  }
}
