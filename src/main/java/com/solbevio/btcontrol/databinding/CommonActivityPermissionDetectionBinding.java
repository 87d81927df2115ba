/*
 * Declares the data-binding holder for the permission detection layout. It holds fourteen child
 * views (three MTextViews, seven LinearLayouts and four ImageViews) plus a bindable ClickProxy
 * from CommonBlePermissionDetectionActivity. setClick is abstract, so the concrete subclass
 * decides how the proxy reaches the views. The inflate and bind overloads resolve the layout
 * through ViewDataBinding, filling in the default component when none is given.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.new_device.activity.CommonBlePermissionDetectionActivity;
import com.solbevio.code.view.MTextView;

public abstract class CommonActivityPermissionDetectionBinding extends ViewDataBinding {
  @NonNull
  public final MTextView bluetoothPermHintTv;

  @NonNull
  public final LinearLayout blutoothPermEnable;

  @NonNull
  public final LinearLayout locationEnable;

  @NonNull
  public final MTextView locationEnableHintTv;

  @NonNull
  public final LinearLayout locationPermEnable;

  @NonNull
  public final MTextView locationPermHintTv;

  @NonNull
  public final ImageView openBleIv;

  @NonNull
  public final LinearLayout openBleLl;

  @NonNull
  public final ImageView openBluetoothPermIv;

  @NonNull
  public final LinearLayout openBluetoothPermLl;

  @NonNull
  public final ImageView openLocationMsgIv;

  @NonNull
  public final LinearLayout openLocationMsgLl;

  @NonNull
  public final ImageView openLocationPermissionIv;

  @NonNull
  public final LinearLayout openLocationPermissionLl;

  @Bindable
  protected CommonBlePermissionDetectionActivity.ClickProxy mClick;

  /**
   * Parameters are positional and several share a type. The subclass must pass the mapped views in
   * this exact order, or views of the same type land in the wrong fields.
   */
  protected CommonActivityPermissionDetectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MTextView bluetoothPermHintTv, LinearLayout blutoothPermEnable,
      LinearLayout locationEnable, MTextView locationEnableHintTv, LinearLayout locationPermEnable,
      MTextView locationPermHintTv, ImageView openBleIv, LinearLayout openBleLl,
      ImageView openBluetoothPermIv, LinearLayout openBluetoothPermLl, ImageView openLocationMsgIv,
      LinearLayout openLocationMsgLl, ImageView openLocationPermissionIv,
      LinearLayout openLocationPermissionLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothPermHintTv = bluetoothPermHintTv;
    this.blutoothPermEnable = blutoothPermEnable;
    this.locationEnable = locationEnable;
    this.locationEnableHintTv = locationEnableHintTv;
    this.locationPermEnable = locationPermEnable;
    this.locationPermHintTv = locationPermHintTv;
    this.openBleIv = openBleIv;
    this.openBleLl = openBleLl;
    this.openBluetoothPermIv = openBluetoothPermIv;
    this.openBluetoothPermLl = openBluetoothPermLl;
    this.openLocationMsgIv = openLocationMsgIv;
    this.openLocationMsgLl = openLocationMsgLl;
    this.openLocationPermissionIv = openLocationPermissionIv;
    this.openLocationPermissionLl = openLocationPermissionLl;
  }

  public abstract void setClick(@Nullable CommonBlePermissionDetectionActivity.ClickProxy click);

  @Nullable
  public CommonBlePermissionDetectionActivity.ClickProxy getClick() {
    // Returns the field directly. Nothing in this class assigns it, so its value depends on the
    // subclass's setClick.
    return mClick;
  }

  @NonNull
  public static CommonActivityPermissionDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, and the deprecated overload below builds the result through
    // inflateInternal with the same root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityPermissionDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonActivityPermissionDetectionBinding>inflateInternal(inflater, R.layout.common_activity_permission_detection, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActivityPermissionDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityPermissionDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root is detached and has no layout params from
    // a container.
    return ViewDataBinding.<CommonActivityPermissionDetectionBinding>inflateInternal(inflater, R.layout.common_activity_permission_detection, null, false, component);
  }

  public static CommonActivityPermissionDetectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonActivityPermissionDetectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view by this layout ID and casts the result to this type.
    return (CommonActivityPermissionDetectionBinding)bind(component, view, R.layout.common_activity_permission_detection);
  }
}
