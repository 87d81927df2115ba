/*
 * Declares the data-binding type for water_amount_negative_layout, exposing closeIcon, imgIv and
 * sureTv; WaterAmountNegativeLayoutBindingImpl is its concrete subclass. Every inflate and bind
 * overload ends in ViewDataBinding and passes this layout's id. The non-deprecated overloads fill
 * in DataBindingUtil's default component, so callers need not supply one.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

public abstract class WaterAmountNegativeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final MTextView sureTv;

  /**
   * The super call sets up the library state from the component, root and local field count. The
   * view fields are then set once from the arguments.
   */
  protected WaterAmountNegativeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, ImageView imgIv, MTextView sureTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.imgIv = imgIv;
    this.sureTv = sureTv;
  }

  @NonNull
  public static WaterAmountNegativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component, keeping a
    // single path to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static WaterAmountNegativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root and returns the binding typed through the
    // type argument. When root is null and attachToRoot is false, as on the one-argument path, the
    // view gets no parent layout params and stays unattached.
    return ViewDataBinding.<WaterAmountNegativeLayoutBinding>inflateInternal(inflater, R.layout.water_amount_negative_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WaterAmountNegativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static WaterAmountNegativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WaterAmountNegativeLayoutBinding>inflateInternal(inflater, R.layout.water_amount_negative_layout, null, false, component);
  }

  public static WaterAmountNegativeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static WaterAmountNegativeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, so the result is narrowed here to this
    // layout's type.
    return (WaterAmountNegativeLayoutBinding)bind(component, view, R.layout.water_amount_negative_layout);
  }
}
