/*
 * Holds the two views of the area selection dialog layout: a title text view and a RecyclerView of
 * areas. Callers inflate it through the static overloads or bind an existing view. Each path
 * resolves R.layout.new_dialog_area_select through ViewDataBinding and casts the result to this
 * type.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class NewDialogAreaSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView areaList;

  @NonNull
  public final MTextView areaTitle;

  /**
   * The parameter order is list then title, while the subclass's id table puts the title in slot 1
   * and the list in slot 2.
   */
  protected NewDialogAreaSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView areaList, MTextView areaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaList = areaList;
    this.areaTitle = areaTitle;
  }

  @NonNull
  public static NewDialogAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewDialogAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewDialogAreaSelectBinding>inflateInternal(inflater, R.layout.new_dialog_area_select, root, attachToRoot, component);
  }

  @NonNull
  public static NewDialogAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewDialogAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root that the caller must place in a
    // container.
    return ViewDataBinding.<NewDialogAreaSelectBinding>inflateInternal(inflater, R.layout.new_dialog_area_select, null, false, component);
  }

  public static NewDialogAreaSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewDialogAreaSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from new_dialog_area_select.
    return (NewDialogAreaSelectBinding)bind(component, view, R.layout.new_dialog_area_select);
  }
}
