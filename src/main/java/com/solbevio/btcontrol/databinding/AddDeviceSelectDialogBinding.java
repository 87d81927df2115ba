/*
 * Declares the data-binding type for a chooser layout with four LinearLayout entries, plus static
 * factories that inflate or bind it. Each component-less overload forwards to its deprecated twin
 * with DataBindingUtil's default component. ViewDataBinding then builds the implementation
 * registered for the layout and returns it as this type, with all four fields set by that
 * implementation's constructor.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public abstract class AddDeviceSelectDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deviceRopeView;

  @NonNull
  public final LinearLayout deviceScaleView;

  @NonNull
  public final LinearLayout deviceWearableView;

  @NonNull
  public final LinearLayout nutriScaleView;

  /**
   * The parameter order is rope, scale, wearable, then nutri. The implementation must pass its
   * array slots in exactly this order, because all four share one type and a mix-up would not fail
   * to compile.
   */
  protected AddDeviceSelectDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout deviceRopeView, LinearLayout deviceScaleView,
      LinearLayout deviceWearableView, LinearLayout nutriScaleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceRopeView = deviceRopeView;
    this.deviceScaleView = deviceScaleView;
    this.deviceWearableView = deviceWearableView;
    this.nutriScaleView = nutriScaleView;
  }

  @NonNull
  public static AddDeviceSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the root is returned detached.
    return ViewDataBinding.<AddDeviceSelectDialogBinding>inflateInternal(inflater, R.layout.add_device_select_dialog, null, false, component);
  }

  @NonNull
  public static AddDeviceSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent goes straight to the inflater; no explicit addView is done here.
    return ViewDataBinding.<AddDeviceSelectDialogBinding>inflateInternal(inflater, R.layout.add_device_select_dialog, parent, attachToParent, component);
  }

  public static AddDeviceSelectDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceSelectDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's implementation class, which is what makes the downcast
    // hold.
    return (AddDeviceSelectDialogBinding)bind(component, view, R.layout.add_device_select_dialog);
  }
}
