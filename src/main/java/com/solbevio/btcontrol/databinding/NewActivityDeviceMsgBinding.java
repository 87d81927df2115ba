/*
 * Holds typed references to the RecyclerView and MTextView of new_activity_device_msg and offers
 * static inflate and bind factories for that layout. Each factory ends in ViewDataBinding, through
 * either inflateInternal or the static bind, which builds the concrete subclass that calls the
 * protected constructor. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class NewActivityDeviceMsgBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final MTextView removeDeviceTv;

  /**
   * Arguments follow the field names alphabetically, deviceList before removeDeviceTv, and are
   * stored without any check.
   */
  protected NewActivityDeviceMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView deviceList, MTextView removeDeviceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceList = deviceList;
    this.removeDeviceTv = removeDeviceTv;
  }

  @NonNull
  public static NewActivityDeviceMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot true the inflated tree is added to root; otherwise root
    // only shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityDeviceMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewActivityDeviceMsgBinding>inflateInternal(inflater, R.layout.new_activity_device_msg, root, attachToRoot, component);
  }

  @NonNull
  public static NewActivityDeviceMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which may be null when none has been set on
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityDeviceMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view stays detached until the caller
    // places it.
    return ViewDataBinding.<NewActivityDeviceMsgBinding>inflateInternal(inflater, R.layout.new_activity_device_msg, null, false, component);
  }

  public static NewActivityDeviceMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewActivityDeviceMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-typed result of ViewDataBinding.bind. The view passed should be a root
    // inflated from this layout id.
    return (NewActivityDeviceMsgBinding)bind(component, view, R.layout.new_activity_device_msg);
  }
}
