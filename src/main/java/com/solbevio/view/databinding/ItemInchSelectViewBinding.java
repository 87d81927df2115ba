/*
 * Wraps the item_inch_select_view layout as final fields. Its LinearLayout root holds two
 * WheelView children with feet and inch ids, two CustomTextView children with matching ids, two
 * ImageView children with no and ok ids, and a plain View. inflate builds the tree and passes it
 * to bind. bind resolves the seven children in order and throws for the first one absent, so a
 * returned binding never has a null field.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.view.R;
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.wheel.WheelView;

/**
 * A view Binding object can inflate xml layout R.layout.item_inch_select_view.
 */
@SuppressWarnings("unchecked")
public final class ItemInchSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its id constant, height_cancleView, with the height-select binding. R.id values are
   * app-wide, but each bind searches only beneath its own root, so this field only ever holds a
   * view found under this binding's root.
   */
  @NonNull
  public final View heightCancleView;

  @NonNull
  public final ImageView heightSelectButtonNo;

  @NonNull
  public final ImageView heightSelectButtonOk;

  @NonNull
  public final WheelView heightSelectWheelViewFeet;

  @NonNull
  public final WheelView heightSelectWheelViewInch;

  @NonNull
  public final CustomTextView heightTextViewFeet;

  @NonNull
  public final CustomTextView heightTextViewInch;

  private ItemInchSelectViewBinding(@NonNull LinearLayout rootView, @NonNull View heightCancleView,
      @NonNull ImageView heightSelectButtonNo, @NonNull ImageView heightSelectButtonOk,
      @NonNull WheelView heightSelectWheelViewFeet, @NonNull WheelView heightSelectWheelViewInch,
      @NonNull CustomTextView heightTextViewFeet, @NonNull CustomTextView heightTextViewInch) {
    this.rootView = rootView;
    this.heightCancleView = heightCancleView;
    this.heightSelectButtonNo = heightSelectButtonNo;
    this.heightSelectButtonOk = heightSelectButtonOk;
    this.heightSelectWheelViewFeet = heightSelectWheelViewFeet;
    this.heightSelectWheelViewInch = heightSelectWheelViewInch;
    this.heightTextViewFeet = heightTextViewFeet;
    this.heightTextViewInch = heightTextViewInch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInchSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are built for the root, so layout_ attributes on the root
    // element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInchSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the new root rather than the parent, which bind
    // needs. Attaching then happens separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_inch_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInchSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in constructor-argument order. For example, if both text views are missing, the
    // break happens at height_text_view_feet and the message names only that id; the inch text
    // view is never looked up.
    missingId: {
      id = R.id.height_cancleView;
      View heightCancleView = ViewBindings.findChildViewById(rootView, id);
      if (heightCancleView == null) {
        break missingId;
      }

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

      id = R.id.height_select_wheel_view_feet;
      WheelView heightSelectWheelViewFeet = ViewBindings.findChildViewById(rootView, id);
      if (heightSelectWheelViewFeet == null) {
        break missingId;
      }

      id = R.id.height_select_wheel_view_inch;
      WheelView heightSelectWheelViewInch = ViewBindings.findChildViewById(rootView, id);
      if (heightSelectWheelViewInch == null) {
        break missingId;
      }

      id = R.id.height_text_view_feet;
      CustomTextView heightTextViewFeet = ViewBindings.findChildViewById(rootView, id);
      if (heightTextViewFeet == null) {
        break missingId;
      }

      id = R.id.height_text_view_inch;
      CustomTextView heightTextViewInch = ViewBindings.findChildViewById(rootView, id);
      if (heightTextViewInch == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast throws ClassCastException if the root
      // element is not a LinearLayout.
      return new ItemInchSelectViewBinding((LinearLayout) rootView, heightCancleView,
          heightSelectButtonNo, heightSelectButtonOk, heightSelectWheelViewFeet,
          heightSelectWheelViewInch, heightTextViewFeet, heightTextViewInch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
