/*
 * Binds the item_bound_device_popupwindow layout to four CustomTextViews found by id and to the
 * LinearLayout root. The root is exposed both through getRoot and as tutorialBoundview. inflate
 * passes the new tree to bind, which checks the four children in order. bind either builds the
 * binding or throws NullPointerException naming the first missing id.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.view.R;
import com.solbevio.view.text.CustomTextView;

public final class ItemBoundDevicePopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView itemBoundDeviceResearch;

  @NonNull
  public final CustomTextView itemBoundDeviceSure;

  @NonNull
  public final CustomTextView itemBoundDeviceValue;

  @NonNull
  public final CustomTextView tutorialBoundTip;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout tutorialBoundview;

  /**
   * Receives the root twice, as rootView and as tutorialBoundview; bind passes the same reference
   * for both.
   */
  private ItemBoundDevicePopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView itemBoundDeviceResearch, @NonNull CustomTextView itemBoundDeviceSure,
      @NonNull CustomTextView itemBoundDeviceValue, @NonNull CustomTextView tutorialBoundTip,
      @NonNull LinearLayout tutorialBoundview) {
    this.rootView = rootView;
    this.itemBoundDeviceResearch = itemBoundDeviceResearch;
    this.itemBoundDeviceSure = itemBoundDeviceSure;
    this.itemBoundDeviceValue = itemBoundDeviceValue;
    this.tutorialBoundTip = tutorialBoundTip;
    this.tutorialBoundview = tutorialBoundview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoundDevicePopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoundDevicePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below attaches on request and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_bound_device_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoundDevicePopupwindowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each child is searched for below the root; a view under this id whose class is not
      // CustomTextView fails the assignment cast with ClassCastException.
      id = R.id.item_bound_device_research;
      CustomTextView itemBoundDeviceResearch = ViewBindings.findChildViewById(rootView, id);
      if (itemBoundDeviceResearch == null) {
        break missingId;
      }

      id = R.id.item_bound_device_sure;
      CustomTextView itemBoundDeviceSure = ViewBindings.findChildViewById(rootView, id);
      if (itemBoundDeviceSure == null) {
        break missingId;
      }

      id = R.id.item_bound_device_value;
      CustomTextView itemBoundDeviceValue = ViewBindings.findChildViewById(rootView, id);
      if (itemBoundDeviceValue == null) {
        break missingId;
      }

      id = R.id.tutorialBoundTip;
      CustomTextView tutorialBoundTip = ViewBindings.findChildViewById(rootView, id);
      if (tutorialBoundTip == null) {
        break missingId;
      }

      // No lookup for tutorialBoundview: it is the root, reused once the four children have been
      // found.
      LinearLayout tutorialBoundview = (LinearLayout) rootView;

      return new ItemBoundDevicePopupwindowBinding((LinearLayout) rootView,
          itemBoundDeviceResearch, itemBoundDeviceSure, itemBoundDeviceValue, tutorialBoundTip,
          tutorialBoundview);
    }
    // Example: with item_bound_device_sure missing, the block exits after the second check and id
    // still holds that resource, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
