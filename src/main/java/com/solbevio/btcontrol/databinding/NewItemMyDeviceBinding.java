/*
 * Holds the four views of the my-device list item and provides static factories for
 * new_item_my_device. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate. All paths end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public abstract class NewItemMyDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deviceBgLl;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceMacTv;

  @NonNull
  public final TextView deviceNameTv;

  /**
   * The subclass casts its mapped slots to these types and passes them in this fixed order. Each
   * field is assigned once and, being final, is never reassigned.
   */
  protected NewItemMyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deviceBgLl, ImageView deviceIcon, TextView deviceMacTv, TextView deviceNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceBgLl = deviceBgLl;
    this.deviceIcon = deviceIcon;
    this.deviceMacTv = deviceMacTv;
    this.deviceNameTv = deviceNameTv;
  }

  @NonNull
  public static NewItemMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot false, the item only takes its layout parameters from
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewItemMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewItemMyDeviceBinding>inflateInternal(inflater, R.layout.new_item_my_device, root, attachToRoot, component);
  }

  @NonNull
  public static NewItemMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewItemMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<NewItemMyDeviceBinding>inflateInternal(inflater, R.layout.new_item_my_device, null, false, component);
  }

  /**
   * Expects a view inflated from new_item_my_device, and the result is cast to this type.
   */
  public static NewItemMyDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewItemMyDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewItemMyDeviceBinding)bind(component, view, R.layout.new_item_my_device);
  }
}
