/*
 * Declares the data-binding base type for the wearable_qrcode_bound_layout layout, holding the
 * RecyclerView appList and an optional binding of an included top tab bar, while
 * WearableQrcodeBoundLayoutBindingImpl supplies the concrete update logic. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and bind casts the result of
 * ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.view.databinding.TopTwoTabBarBinding;
import com.solbevio.wearable.R;

public abstract class WearableQrcodeBoundLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appList;

  /**
   * Null when the included tab bar's view was not found, since the subclass wraps it only when
   * present.
   */
  @Nullable
  public final TopTwoTabBarBinding topTab;

  protected WearableQrcodeBoundLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appList, TopTwoTabBarBinding topTab) {
    // The fields are assigned only after the base constructor returns, so they are not yet set
    // while ViewDataBinding initializes.
    super(_bindingComponent, _root, _localFieldCount);
    this.appList = appList;
    this.topTab = topTab;
  }

  @NonNull
  public static WearableQrcodeBoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableQrcodeBoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's root and attach flag unchanged, together with this layout id and the
    // component.
    return ViewDataBinding.<WearableQrcodeBoundLayoutBinding>inflateInternal(inflater, R.layout.wearable_qrcode_bound_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WearableQrcodeBoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableQrcodeBoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WearableQrcodeBoundLayoutBinding>inflateInternal(inflater, R.layout.wearable_qrcode_bound_layout, null, false, component);
  }

  @NonNull
  public static WearableQrcodeBoundLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WearableQrcodeBoundLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being a
    // WearableQrcodeBoundLayoutBinding.
    return (WearableQrcodeBoundLayoutBinding)bind(component, view, R.layout.wearable_qrcode_bound_layout);
  }
}
