/*
 * Holds the views of the device message list item and offers static ways to inflate
 * new_item_device_msg or bind an existing view of it. Each overload without a component forwards
 * to one that passes DataBindingUtil.getDefaultComponent(). Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. Besides the
 * containers norFl and otherFl, the binding exposes two pairs of name and MAC text views.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public abstract class NewItemDeviceMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceMac1Tv;

  @NonNull
  public final TextView deviceMacTv;

  @NonNull
  public final TextView deviceName1Tv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final FrameLayout norFl;

  @NonNull
  public final LinearLayout otherFl;

  /**
   * Assigns each mapped view once. The subclass passes the views in exactly this parameter order,
   * so both classes must change together.
   */
  protected NewItemDeviceMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceMac1Tv, TextView deviceMacTv, TextView deviceName1Tv, TextView deviceNameTv,
      FrameLayout norFl, LinearLayout otherFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceMac1Tv = deviceMac1Tv;
    this.deviceMacTv = deviceMacTv;
    this.deviceName1Tv = deviceName1Tv;
    this.deviceNameTv = deviceNameTv;
    this.norFl = norFl;
    this.otherFl = otherFl;
  }

  @NonNull
  public static NewItemDeviceMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewItemDeviceMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with a parent: attachToRoot decides whether the item is added to root or only takes
    // its layout parameters from root.
    return ViewDataBinding.<NewItemDeviceMsgBinding>inflateInternal(inflater, R.layout.new_item_device_msg, root, attachToRoot, component);
  }

  @NonNull
  public static NewItemDeviceMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewItemDeviceMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<NewItemDeviceMsgBinding>inflateInternal(inflater, R.layout.new_item_device_msg, null, false, component);
  }

  public static NewItemDeviceMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewItemDeviceMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewItemDeviceMsgBinding)bind(component, view, R.layout.new_item_device_msg);
  }
}
