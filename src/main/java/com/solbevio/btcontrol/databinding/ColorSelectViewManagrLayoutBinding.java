/*
 * Declares the data-binding holder for the color selection layout, exposing its single
 * RecyclerView as colorList. The static inflate and bind methods resolve the layout through
 * ViewDataBinding using color_select_view_managr_layout, and a concrete subclass supplies the
 * binding logic. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent, while the deprecated overloads take the component
 * explicitly.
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

public abstract class ColorSelectViewManagrLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView colorList;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of observed
   * fields from it.
   */
  protected ColorSelectViewManagrLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView colorList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorList = colorList;
  }

  @NonNull
  public static ColorSelectViewManagrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ColorSelectViewManagrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library associates with it.
    // It attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ColorSelectViewManagrLayoutBinding>inflateInternal(inflater, R.layout.color_select_view_managr_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ColorSelectViewManagrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ColorSelectViewManagrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ColorSelectViewManagrLayoutBinding>inflateInternal(inflater, R.layout.color_select_view_managr_layout, null, false, component);
  }

  public static ColorSelectViewManagrLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ColorSelectViewManagrLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind looks up the binding for this view by layout ID, and the result is cast
    // to this type.
    return (ColorSelectViewManagrLayoutBinding)bind(component, view, R.layout.color_select_view_managr_layout);
  }
}
