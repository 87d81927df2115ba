/*
 * Declares the data-binding type for water_date_change_warning_layout, exposing closeIcon, imgIv,
 * sureTv and titleTv; WaterDateChangeWarningLayoutBindingImpl is its concrete subclass. The
 * non-deprecated inflate and bind overloads fetch DataBindingUtil's default component and forward
 * to the deprecated ones. Those pass this layout's id to ViewDataBinding's inflateInternal or
 * bind.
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

public abstract class WaterDateChangeWarningLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final MTextView sureTv;

  @NonNull
  public final MTextView titleTv;

  /**
   * Fields are set once from the arguments after the super call records the component, root and
   * local field count. Subclasses must pass sureTv before titleTv, in this parameter order.
   */
  protected WaterDateChangeWarningLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, ImageView imgIv, MTextView sureTv,
      MTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.imgIv = imgIv;
    this.sureTv = sureTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static WaterDateChangeWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static WaterDateChangeWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root, attaching only if attachToRoot is true,
    // and returns the binding typed through the type argument.
    return ViewDataBinding.<WaterDateChangeWarningLayoutBinding>inflateInternal(inflater, R.layout.water_date_change_warning_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WaterDateChangeWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static WaterDateChangeWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This matches the four-argument path with root null and attachToRoot false, so the inflated
    // view gets no parent layout params and stays unattached.
    return ViewDataBinding.<WaterDateChangeWarningLayoutBinding>inflateInternal(inflater, R.layout.water_date_change_warning_layout, null, false, component);
  }

  public static WaterDateChangeWarningLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static WaterDateChangeWarningLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, so the result is narrowed here to this
    // layout's type.
    return (WaterDateChangeWarningLayoutBinding)bind(component, view, R.layout.water_date_change_warning_layout);
  }
}
