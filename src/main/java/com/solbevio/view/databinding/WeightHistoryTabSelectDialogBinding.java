/*
 * Binds the weight_history_tab_select_dialog layout, with a LinearLayout root, two MTextView
 * children and a RelativeLayout child. inflate produces the view tree and hands it to bind. bind
 * resolves the three children by id in order and returns an immutable holder, or throws if any is
 * absent. The holder's public fields and getRoot are how callers reach and display the views.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public final class WeightHistoryTabSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView familyDevice;

  @NonNull
  public final RelativeLayout headerCloseIcon;

  @NonNull
  public final MTextView venueDevice;

  private WeightHistoryTabSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView familyDevice, @NonNull RelativeLayout headerCloseIcon,
      @NonNull MTextView venueDevice) {
    this.rootView = rootView;
    this.familyDevice = familyDevice;
    this.headerCloseIcon = headerCloseIcon;
    this.venueDevice = venueDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightHistoryTabSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightHistoryTabSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is what bind expects. The
    // parent still supplies layout params when one is given.
    View root = inflater.inflate(R.layout.weight_history_tab_select_dialog, parent, false);
    // Requesting attachment with a null parent throws, since the parent is then used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightHistoryTabSelectDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block keeps the last id tried in id. Any failed lookup jumps past the return to
    // the error path below.
    missingId: {
      id = R.id.family_device;
      MTextView familyDevice = ViewBindings.findChildViewById(rootView, id);
      if (familyDevice == null) {
        break missingId;
      }

      id = R.id.header_close_icon;
      RelativeLayout headerCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerCloseIcon == null) {
        break missingId;
      }

      id = R.id.venue_device;
      MTextView venueDevice = ViewBindings.findChildViewById(rootView, id);
      if (venueDevice == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root is cast to LinearLayout, so a layout
      // with another root type throws ClassCastException.
      return new WeightHistoryTabSelectDialogBinding((LinearLayout) rootView, familyDevice,
          headerCloseIcon, venueDevice);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
