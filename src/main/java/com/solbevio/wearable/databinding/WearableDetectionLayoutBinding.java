/*
 * Exposes the eight views of the wearable_detection_layout layout as final fields of an abstract
 * data-binding holder. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.wearable_detection_layout,
 * and the data-binding library resolves that layout id to the concrete subclass. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() in its place.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.RippleView;
import com.solbevio.wearable.R;

public abstract class WearableDetectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MTextView detectBt;

  @NonNull
  public final LinearLayout detectingView;

  @NonNull
  public final ImageView detectionIcon;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final MTextView valueTv;

  /**
   * Subclasses pass in views already found in the inflated tree. _localFieldCount is how many
   * observable fields the subclass tracks, and the shown subclass passes 0.
   */
  protected WearableDetectionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, MTextView detectBt, LinearLayout detectingView,
      ImageView detectionIcon, RippleView rippleView, MTextView titleTv, MTextView unitTv,
      MTextView valueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.detectBt = detectBt;
    this.detectingView = detectingView;
    this.detectionIcon = detectionIcon;
    this.rippleView = rippleView;
    this.titleTv = titleTv;
    this.unitTv = unitTv;
    this.valueTv = valueTv;
  }

  public static WearableDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WearableDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root comes back detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<WearableDetectionLayoutBinding>inflateInternal(inflater, R.layout.wearable_detection_layout, null, false, component);
  }

  public static WearableDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WearableDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When a parent is given with attachToParent false, the parent still supplies the root's
    // layout parameters, but the caller must add the root itself.
    return ViewDataBinding.<WearableDetectionLayoutBinding>inflateInternal(inflater, R.layout.wearable_detection_layout, parent, attachToParent, component);
  }

  public static WearableDetectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WearableDetectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from this layout instead of inflating a new one,
    // and casts the library's result to this type.
    return (WearableDetectionLayoutBinding)bind(component, view, R.layout.wearable_detection_layout);
  }
}
