/*
 * Binds the device detail layout, whose root is a ScrollView, exposing a scale image, a device
 * name, three company text fields and an unBound text view. inflate builds the tree and passes it
 * to bind, which finds the six children by id in field order. The object is created only when all
 * six are present; otherwise a NullPointerException names the first missing id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class ActivityDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot() with its ScrollView type, so callers can scroll it without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MTextView companyAddr;

  @NonNull
  public final MTextView companyName;

  @NonNull
  public final MTextView companyPhone;

  @NonNull
  public final MTextView deviceName;

  @NonNull
  public final ImageView scaleImg;

  @NonNull
  public final MTextView unBound;

  /**
   * Called only from bind, which has already confirmed all six children are non-null.
   */
  private ActivityDeviceBinding(@NonNull ScrollView rootView, @NonNull MTextView companyAddr,
      @NonNull MTextView companyName, @NonNull MTextView companyPhone,
      @NonNull MTextView deviceName, @NonNull ImageView scaleImg, @NonNull MTextView unBound) {
    this.rootView = rootView;
    this.companyAddr = companyAddr;
    this.companyName = companyName;
    this.companyPhone = companyPhone;
    this.deviceName = deviceName;
    this.scaleImg = scaleImg;
    this.unBound = unBound;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind searches. addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported by name.
    int id;
    missingId: {
      // The three company text views are checked first. If any is missing, deviceName, scaleImg
      // and unBound are never searched.
      id = R.id.companyAddr;
      MTextView companyAddr = ViewBindings.findChildViewById(rootView, id);
      if (companyAddr == null) {
        break missingId;
      }

      id = R.id.companyName;
      MTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.companyPhone;
      MTextView companyPhone = ViewBindings.findChildViewById(rootView, id);
      if (companyPhone == null) {
        break missingId;
      }

      id = R.id.deviceName;
      MTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.scaleImg;
      ImageView scaleImg = ViewBindings.findChildViewById(rootView, id);
      if (scaleImg == null) {
        break missingId;
      }

      id = R.id.unBound;
      MTextView unBound = ViewBindings.findChildViewById(rootView, id);
      if (unBound == null) {
        break missingId;
      }

      // A layout root other than ScrollView makes this cast throw ClassCastException.
      return new ActivityDeviceBinding((ScrollView) rootView, companyAddr, companyName,
          companyPhone, deviceName, scaleImg, unBound);
    }
    // For example, with companyAddr, companyName, companyPhone and deviceName found but scaleImg
    // absent, id is R.id.scaleImg when the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
