/*
 * Declares the data-binding base type for wearable_qrcode_select_layout, exposing five of its
 * views as final fields set once in the constructor. The static inflate and bind overloads are the
 * entry points: the inflating ones end in ViewDataBinding.inflateInternal with this layout id, and
 * the binding ones end in ViewDataBinding.bind. Variants without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Because the type is abstract, the instance returned is a
 * concrete subclass, cast to this type.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public abstract class WearableQrcodeSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addIcon;

  @NonNull
  public final LinearLayout okBt;

  @NonNull
  public final RelativeLayout qrcodeContainer;

  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final MTextView searchOtherTv;

  /**
   * Called from a subclass constructor; the view references arrive already resolved and are only
   * stored here.
   */
  protected WearableQrcodeSelectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout addIcon, LinearLayout okBt,
      RelativeLayout qrcodeContainer, ImageView qrcodeImg, MTextView searchOtherTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.okBt = okBt;
    this.qrcodeContainer = qrcodeContainer;
    this.qrcodeImg = qrcodeImg;
    this.searchOtherTv = searchOtherTv;
  }

  @NonNull
  public static WearableQrcodeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableQrcodeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WearableQrcodeSelectLayoutBinding>inflateInternal(inflater, R.layout.wearable_qrcode_select_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WearableQrcodeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No root: the view is inflated detached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableQrcodeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null root and false attach flag, so only the component varies from the other path.
    return ViewDataBinding.<WearableQrcodeSelectLayoutBinding>inflateInternal(inflater, R.layout.wearable_qrcode_select_layout, null, false, component);
  }

  @NonNull
  public static WearableQrcodeSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WearableQrcodeSelectLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime returning this layout's binding type for the given layout id.
    return (WearableQrcodeSelectLayoutBinding)bind(component, view, R.layout.wearable_qrcode_select_layout);
  }
}
