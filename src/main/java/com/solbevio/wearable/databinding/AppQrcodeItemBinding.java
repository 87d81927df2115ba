/*
 * Declares the abstract binding for the app_qrcode_item layout, which hands callers its ImageView
 * icon and its MTextView name. The static factories inflate the layout or wrap an existing view
 * through ViewDataBinding's inflateInternal and bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public abstract class AppQrcodeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final MTextView appNameTv;

  /**
   * Receives both views already resolved by the subclass, so each field is assigned once and stays
   * final.
   */
  protected AppQrcodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, MTextView appNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appNameTv = appNameTv;
  }

  @NonNull
  public static AppQrcodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppQrcodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null here, though the three-argument overload marks it NonNull. With a null
    // root, LayoutInflater ignores attachToRoot and returns the view detached.
    return ViewDataBinding.<AppQrcodeItemBinding>inflateInternal(inflater, R.layout.app_qrcode_item, root, attachToRoot, component);
  }

  @NonNull
  public static AppQrcodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppQrcodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent layout parameters applied to the item's root.
    return ViewDataBinding.<AppQrcodeItemBinding>inflateInternal(inflater, R.layout.app_qrcode_item, null, false, component);
  }

  public static AppQrcodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppQrcodeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from app_qrcode_item.
    return (AppQrcodeItemBinding)bind(component, view, R.layout.app_qrcode_item);
  }
}
