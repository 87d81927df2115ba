/*
 * Binds the device_recyclerview_item layout, whose FrameLayout root holds two MTextView children
 * and one ImageView. Both inflate overloads inflate the layout and pass the result to bind. bind
 * looks up deviceName, item_device_iv and mac in that order and throws a NullPointerException
 * naming the first missing id. Otherwise the private constructor stores all four views once.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class DeviceRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView deviceName;

  @NonNull
  public final ImageView itemDeviceIv;

  @NonNull
  public final MTextView mac;

  /**
   * Reached only from bind after all three lookups succeeded, so none of the fields is null.
   */
  private DeviceRecyclerviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull MTextView deviceName, @NonNull ImageView itemDeviceIv, @NonNull MTextView mac) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.itemDeviceIv = itemDeviceIv;
    this.mac = mac;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller that passes a RecyclerView as parent with attachToParent false gets a root that has
   * the parent's layout parameters but is not yet added to it.
   */
  @NonNull
  public static DeviceRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.device_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceRecyclerviewItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view is reported by its resource name.
    int id;
    // Each null lookup breaks out here with id still set to the id that was searched for.
    missingId: {
      id = R.id.deviceName;
      MTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.item_device_iv;
      ImageView itemDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceIv == null) {
        break missingId;
      }

      id = R.id.mac;
      MTextView mac = ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new DeviceRecyclerviewItemBinding((FrameLayout) rootView, deviceName, itemDeviceIv,
          mac);
    }
    // Converts the failing integer id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
