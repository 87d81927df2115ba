/*
 * Declares the data-binding holder for the watch pan setting layout with three child views: a
 * LinearLayout, an MTextView and a RecyclerView. A concrete subclass supplies them through the
 * protected constructor. The static overloads pass this layout's id to the ViewDataBinding
 * helpers. They use DataBindingUtil's default component unless a caller passes one to the
 * deprecated overloads.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public abstract class WatchPanSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final RecyclerView watchPanList;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding. The three views are stored exactly
   * as the subclass passes them.
   */
  protected WatchPanSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, MTextView titleTv, RecyclerView watchPanList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.titleTv = titleTv;
    this.watchPanList = watchPanList;
  }

  @NonNull
  public static WatchPanSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it matches the deprecated overload called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchPanSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and returns the binding. With attachToRoot true the tree is added to the given
    // parent.
    return ViewDataBinding.<WatchPanSettingLayoutBinding>inflateInternal(inflater, R.layout.watch_pan_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WatchPanSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchPanSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<WatchPanSettingLayoutBinding>inflateInternal(inflater, R.layout.watch_pan_setting_layout, null, false, component);
  }

  @NonNull
  public static WatchPanSettingLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchPanSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from watch_pan_setting_layout, the layout id the
    // lookup is keyed on.
    return (WatchPanSettingLayoutBinding)bind(component, view, R.layout.watch_pan_setting_layout);
  }
}
