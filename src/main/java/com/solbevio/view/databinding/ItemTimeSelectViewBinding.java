/*
 * Binds the item_time_select_view layout, a LinearLayout root with three ImageView children, one
 * CustomTextView, one RelativeLayout and two WheelView pickers. Both inflate overloads end in
 * bind, which also serves roots that were inflated elsewhere. bind resolves all seven children or
 * throws.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.view.R;
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.wheel.WheelView;

public final class ItemTimeSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two button fields reuse the height_select_button IDs also found in
   * item_stweight_select_view. bind resolves them only within this root, so the same IDs in the
   * other layout do not interfere.
   */
  @NonNull
  public final ImageView heightSelectButtonNo;

  @NonNull
  public final ImageView heightSelectButtonOk;

  @NonNull
  public final ImageView itemTimeImage;

  @NonNull
  public final CustomTextView itemTimeState;

  @NonNull
  public final RelativeLayout itemTimeStateSelectButton;

  @NonNull
  public final WheelView timeSelectWheelViewHour;

  @NonNull
  public final WheelView timeSelectWheelViewMinute;

  private ItemTimeSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView heightSelectButtonNo, @NonNull ImageView heightSelectButtonOk,
      @NonNull ImageView itemTimeImage, @NonNull CustomTextView itemTimeState,
      @NonNull RelativeLayout itemTimeStateSelectButton,
      @NonNull WheelView timeSelectWheelViewHour,
      @NonNull WheelView timeSelectWheelViewMinute) {
    this.rootView = rootView;
    this.heightSelectButtonNo = heightSelectButtonNo;
    this.heightSelectButtonOk = heightSelectButtonOk;
    this.itemTimeImage = itemTimeImage;
    this.itemTimeState = itemTimeState;
    this.itemTimeStateSelectButton = itemTimeStateSelectButton;
    this.timeSelectWheelViewHour = timeSelectWheelViewHour;
    this.timeSelectWheelViewMinute = timeSelectWheelViewMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; the attach step is handled
    // separately, so the inflater returns the inflated LinearLayout either way.
    View root = inflater.inflate(R.layout.item_time_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the listed order. For example, if item_time_state_select_button is absent, the
    // first four lookups succeed, the fifth breaks out, and the two wheels are never searched.
    missingId: {
      id = R.id.height_select_button_no;
      ImageView heightSelectButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (heightSelectButtonNo == null) {
        break missingId;
      }

      id = R.id.height_select_button_ok;
      ImageView heightSelectButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (heightSelectButtonOk == null) {
        break missingId;
      }

      id = R.id.item_time_image;
      ImageView itemTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeImage == null) {
        break missingId;
      }

      id = R.id.item_time_state;
      CustomTextView itemTimeState = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeState == null) {
        break missingId;
      }

      id = R.id.item_time_state_select_button;
      RelativeLayout itemTimeStateSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeStateSelectButton == null) {
        break missingId;
      }

      id = R.id.time_select_wheel_view_hour;
      WheelView timeSelectWheelViewHour = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectWheelViewHour == null) {
        break missingId;
      }

      id = R.id.time_select_wheel_view_minute;
      WheelView timeSelectWheelViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectWheelViewMinute == null) {
        break missingId;
      }

      // All seven lookups succeeded; the constructor only stores references and does no further
      // checks.
      return new ItemTimeSelectViewBinding((LinearLayout) rootView, heightSelectButtonNo,
          heightSelectButtonOk, itemTimeImage, itemTimeState, itemTimeStateSelectButton,
          timeSelectWheelViewHour, timeSelectWheelViewMinute);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
