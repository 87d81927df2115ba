/*
 * Abstract binding that holds the four screen views as public final fields, each set once by the
 * constructor. Every inflate and bind factory ends in ViewDataBinding, which picks the concrete
 * class for find_wearable_device_layout. The inflate overloads that take root and attachToRoot may
 * add the new tree to root, and the ones without them inflate with no parent and never attach.
 * bind wraps a view that is already inflated from this layout. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.RippleView;
import com.solbevio.wearable.R;

/**
 * Abstract data binding for find_wearable_device_layout: the watch icon that shakes while the
 * watch vibrates, its ripple, the hint text and the start/stop button.
 */
public abstract class FindWearableDeviceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MTextView cancelBt;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final MTextView searchOtherTv;

  @NonNull
  public final ImageView watchIcon;

  protected FindWearableDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView cancelBt, RippleView rippleView, MTextView searchOtherTv, ImageView watchIcon) {
    // The parent constructor needs the local field count so it can size its observer table.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBt = cancelBt;
    this.rippleView = rippleView;
    this.searchOtherTv = searchOtherTv;
    this.watchIcon = watchIcon;
  }

  @NonNull
  public static FindWearableDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which stays null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FindWearableDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding class is built; the cast is only valid for this layout.
    return ViewDataBinding.<FindWearableDeviceLayoutBinding>inflateInternal(inflater, R.layout.find_wearable_device_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FindWearableDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FindWearableDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_ attributes are not resolved against any container, so
    // the caller must set layout params when adding the view.
    return ViewDataBinding.<FindWearableDeviceLayoutBinding>inflateInternal(inflater, R.layout.find_wearable_device_layout, null, false, component);
  }

  public static FindWearableDeviceLayoutBinding bind(@NonNull View view) {
    // Same as the two-argument form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindWearableDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if view is the root of find_wearable_device_layout, because
    // ViewDataBinding.bind looks up the binding class by that layout id.
    return (FindWearableDeviceLayoutBinding)bind(component, view, R.layout.find_wearable_device_layout);
  }
}
