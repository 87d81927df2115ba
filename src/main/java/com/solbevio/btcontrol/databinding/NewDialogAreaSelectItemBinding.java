/*
 * Exposes the views of one row in the area selection list: an ImageView, a name text view, a tips
 * text view and a LinearLayout named itemRootLl. Each inflate overload and bind resolves
 * R.layout.new_dialog_area_select_item through ViewDataBinding. The short forms supply
 * DataBindingUtil's default component and delegate to the deprecated forms, which name the layout.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class NewDialogAreaSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView areaIsSelectCb;

  @NonNull
  public final MTextView areaNameTipsTv;

  @NonNull
  public final MTextView areaNameTv;

  @NonNull
  public final LinearLayout itemRootLl;

  /**
   * The four views are stored in final fields and stay fixed for the binding's life.
   */
  protected NewDialogAreaSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView areaIsSelectCb, MTextView areaNameTipsTv,
      MTextView areaNameTv, LinearLayout itemRootLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaIsSelectCb = areaIsSelectCb;
    this.areaNameTipsTv = areaNameTipsTv;
    this.areaNameTv = areaNameTv;
    this.itemRootLl = itemRootLl;
  }

  @NonNull
  public static NewDialogAreaSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated row is added to root at once; when it is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewDialogAreaSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewDialogAreaSelectItemBinding>inflateInternal(inflater, R.layout.new_dialog_area_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewDialogAreaSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewDialogAreaSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's layout parameters are not resolved against a container.
    return ViewDataBinding.<NewDialogAreaSelectItemBinding>inflateInternal(inflater, R.layout.new_dialog_area_select_item, null, false, component);
  }

  public static NewDialogAreaSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewDialogAreaSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from new_dialog_area_select_item.
    return (NewDialogAreaSelectItemBinding)bind(component, view, R.layout.new_dialog_area_select_item);
  }
}
