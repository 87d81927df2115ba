/*
 * Declares the data-binding type for an item layout holding a FrameLayout and an ImageView, with
 * static factories that inflate or bind that layout. Each overload without a component forwards to
 * its deprecated twin, passing DataBindingUtil's default component. All creation then goes through
 * ViewDataBinding, which builds the concrete implementation registered for this layout and returns
 * it as this abstract type.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public abstract class AdapterColorSelectViewManagerItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout colorFl;

  @NonNull
  public final ImageView selectIv;

  /**
   * Called by the implementation class with views it has already located. _localFieldCount tells
   * ViewDataBinding how many observable fields it must track for change callbacks.
   */
  protected AdapterColorSelectViewManagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout colorFl, ImageView selectIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorFl = colorFl;
    this.selectIv = selectIv;
  }

  @NonNull
  public static AdapterColorSelectViewManagerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterColorSelectViewManagerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attaching, so the root comes back detached with no layout params from a
    // container.
    return ViewDataBinding.<AdapterColorSelectViewManagerItemBinding>inflateInternal(inflater, R.layout.adapter_color_select_view_manager_item, null, false, component);
  }

  @NonNull
  public static AdapterColorSelectViewManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterColorSelectViewManagerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Unlike the view-binding classes, this passes attachToParent straight to the inflater rather
    // than calling addView by hand.
    return ViewDataBinding.<AdapterColorSelectViewManagerItemBinding>inflateInternal(inflater, R.layout.adapter_color_select_view_manager_item, parent, attachToParent, component);
  }

  public static AdapterColorSelectViewManagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterColorSelectViewManagerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding. The cast holds because the layout id selects
    // this layout's implementation, which extends this class.
    return (AdapterColorSelectViewManagerItemBinding)bind(component, view, R.layout.adapter_color_select_view_manager_item);
  }
}
