/*
 * Wraps a layout whose root is a single RecyclerView and exposes it as listRoot. All factory
 * methods end in the data-binding library's lookup for
 * R.layout.activity_app_widgets_healthindex_layout. The overloads without a component argument
 * pass DataBindingUtil's default component and forward to the overloads that take one.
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

/**
 * Abstract, so callers never construct it directly; they get an instance from inflate or bind, and
 * the library supplies the concrete subclass.
 */
public abstract class ActivityAppWidgetsHealthindexLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listRoot;

  protected ActivityAppWidgetsHealthindexLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listRoot) {
    // _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.listRoot = listRoot;
  }

  @NonNull
  public static ActivityAppWidgetsHealthindexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppWidgetsHealthindexLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root may be null only when attachToRoot is false; with attachToRoot true the inflated layout
    // is added to root.
    return ViewDataBinding.<ActivityAppWidgetsHealthindexLayoutBinding>inflateInternal(inflater, R.layout.activity_app_widgets_healthindex_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppWidgetsHealthindexLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppWidgetsHealthindexLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false mean the result is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityAppWidgetsHealthindexLayoutBinding>inflateInternal(inflater, R.layout.activity_app_widgets_healthindex_layout, null, false, component);
  }

  public static ActivityAppWidgetsHealthindexLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppWidgetsHealthindexLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, since the lookup is keyed
    // by the layout id.
    return (ActivityAppWidgetsHealthindexLayoutBinding)bind(component, view, R.layout.activity_app_widgets_healthindex_layout);
  }
}
