/*
 * Exposes typed references to the four identified views of dialog_nutriscale_use_device: two
 * MTextViews, an ImageView and a LinearLayout. The static inflate and bind overloads all resolve
 * to ViewDataBinding calls on that one layout resource. The library-created subclass fills the
 * final fields through the protected constructor, and the overloads taking no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class DialogNutriscaleUseDeviceBinding extends ViewDataBinding {
  @NonNull
  public final MTextView cancelTv;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final LinearLayout recentLl;

  @NonNull
  public final MTextView sureTv;

  /**
   * Views must be passed in this parameter order; cancelTv and sureTv share a type, so swapping
   * them compiles but wires each field to the other's view.
   */
  protected DialogNutriscaleUseDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MTextView cancelTv, ImageView checkbox, LinearLayout recentLl,
      MTextView sureTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.checkbox = checkbox;
    this.recentLl = recentLl;
    this.sureTv = sureTv;
  }

  @NonNull
  public static DialogNutriscaleUseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root, which then must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNutriscaleUseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNutriscaleUseDeviceBinding>inflateInternal(inflater, R.layout.dialog_nutriscale_use_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNutriscaleUseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNutriscaleUseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller is responsible for placing the returned root.
    return ViewDataBinding.<DialogNutriscaleUseDeviceBinding>inflateInternal(inflater, R.layout.dialog_nutriscale_use_device, null, false, component);
  }

  public static DialogNutriscaleUseDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNutriscaleUseDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from dialog_nutriscale_use_device.
    return (DialogNutriscaleUseDeviceBinding)bind(component, view, R.layout.dialog_nutriscale_use_device);
  }
}
