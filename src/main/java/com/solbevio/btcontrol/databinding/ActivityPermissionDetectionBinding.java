/*
 * Declares the data-binding base type for a layout: fourteen public view references plus a
 * bindable click handler variable. The implementing subclass fills these fields through the
 * protected constructor and implements setClick, while this type exposes the stored handler and
 * the static entry points. Every inflate and bind overload passes the layout resource and a
 * binding component on to ViewDataBinding. The non-deprecated overloads supply DataBindingUtil's
 * default component.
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
import com.solbevio.btcontrol.new_device.activity.PermissionDetectionActivity;
import com.solbevio.code.view.MTextView;

public abstract class ActivityPermissionDetectionBinding extends ViewDataBinding {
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
  protected PermissionDetectionActivity.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected ActivityPermissionDetectionBinding(Object _bindingComponent, View _root,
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

  /**
   * Abstract because updating the variable must also mark it dirty and schedule a rebind, which
   * the subclass does.
   */
  public abstract void setClick(@Nullable PermissionDetectionActivity.ClickProxy click);

  /**
   * May return null until setClick has been called with a handler.
   */
  @Nullable
  public PermissionDetectionActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityPermissionDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attaching is left to inflateInternal, so root and
    // attachToRoot are passed straight through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionDetectionBinding>inflateInternal(inflater, R.layout.activity_permission_detection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated component overload with the default component, which inflates with
    // no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached.
    return ViewDataBinding.<ActivityPermissionDetectionBinding>inflateInternal(inflater, R.layout.activity_permission_detection, null, false, component);
  }

  public static ActivityPermissionDetectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionDetectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id; the cast is needed because
    // that call returns the general ViewDataBinding type.
    return (ActivityPermissionDetectionBinding)bind(component, view, R.layout.activity_permission_detection);
  }
}
