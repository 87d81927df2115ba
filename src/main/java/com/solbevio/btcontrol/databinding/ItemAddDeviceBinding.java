/*
 * Abstract data-binding base for the item_add_device layout, exposing two ImageView fields and one
 * MTextView field. Every inflate and bind overload ends in a ViewDataBinding helper that takes the
 * layout id. DataBindingUtil then resolves the concrete subclass for that layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class ItemAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView itemIconIv;

  @NonNull
  public final MTextView itemNameTv;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected ItemAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeIcon, ImageView itemIconIv, MTextView itemNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeIcon = badgeIcon;
    this.itemIconIv = itemIconIv;
    this.itemNameTv = itemNameTv;
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for it; attachToRoot here means
    // the parent is returned by the inflater, not by this method.
    return ViewDataBinding.<ItemAddDeviceBinding>inflateInternal(inflater, R.layout.item_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root.
    return ViewDataBinding.<ItemAddDeviceBinding>inflateInternal(inflater, R.layout.item_add_device, null, false, component);
  }

  @NonNull
  public static ItemAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, hence the cast; the layout id tells it which
    // binding class to create for the view.
    return (ItemAddDeviceBinding)bind(component, view, R.layout.item_add_device);
  }
}
