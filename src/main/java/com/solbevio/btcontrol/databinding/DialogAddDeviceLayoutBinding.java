/*
 * Declares the data-binding handle for dialog_add_device_layout, exposing a RecyclerView and an
 * MTextView from that layout. Every inflate overload passes the layout id and a binding component
 * to ViewDataBinding.inflateInternal. The overloads without a component use
 * DataBindingUtil.getDefaultComponent. Both bind overloads resolve an existing view through
 * ViewDataBinding.bind with the same layout id and cast the result to this type. The class is
 * abstract; the instance returned is a concrete subclass picked by the data-binding runtime.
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

public abstract class DialogAddDeviceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final MTextView toAddDeviceTv;

  /**
   * Subclasses supply the two child views. _localFieldCount is passed to the superclass, which
   * tracks that many observed fields.
   */
  protected DialogAddDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceList, MTextView toAddDeviceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceList = deviceList;
    this.toAddDeviceTv = toAddDeviceTv;
  }

  @NonNull
  public static DialogAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload's result depends on whatever DataBindingUtil
    // currently has configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_add_device_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_device_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_add_device_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_device_layout, null, false, component);
  }

  public static DialogAddDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogAddDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime returns a binding for dialog_add_device_layout, which the
    // layout id argument requests.
    return (DialogAddDeviceLayoutBinding)bind(component, view, R.layout.dialog_add_device_layout);
  }
}
