/*
 * Binds the item_stweight_select_view layout. Its LinearLayout root contains a plain View, two
 * ImageView buttons, two WheelView pickers and four CustomTextView fields. inflate builds the tree
 * and delegates to bind, which must find all nine children before the private constructor is
 * called, so a returned binding never holds a null view. The binding only stores references;
 * reading wheel positions or filling the text views is done by whatever code holds the instance.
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

public final class ItemStweightSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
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

  @NonNull
  public final CustomTextView stStanderWeightUnit;

  @NonNull
  public final CustomTextView stStanderWeightValue;

  private ItemStweightSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull View heightCancleView, @NonNull ImageView heightSelectButtonNo,
      @NonNull ImageView heightSelectButtonOk, @NonNull WheelView heightSelectWheelViewFeet,
      @NonNull WheelView heightSelectWheelViewInch, @NonNull CustomTextView heightTextViewFeet,
      @NonNull CustomTextView heightTextViewInch, @NonNull CustomTextView stStanderWeightUnit,
      @NonNull CustomTextView stStanderWeightValue) {
    this.rootView = rootView;
    this.heightCancleView = heightCancleView;
    this.heightSelectButtonNo = heightSelectButtonNo;
    this.heightSelectButtonOk = heightSelectButtonOk;
    this.heightSelectWheelViewFeet = heightSelectWheelViewFeet;
    this.heightSelectWheelViewInch = heightSelectWheelViewInch;
    this.heightTextViewFeet = heightTextViewFeet;
    this.heightTextViewInch = heightTextViewInch;
    this.stStanderWeightUnit = stStanderWeightUnit;
    this.stStanderWeightValue = stStanderWeightValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStweightSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStweightSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stweight_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStweightSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in the same order as the fields, and the first miss breaks out. For
    // example, with eight found and st_stander_weight_value absent, id ends as
    // R.id.st_stander_weight_value and every earlier local is discarded.
    missingId: {
      id = R.id.height_cancleView;
      // findChildViewById looks only among the root's children and their descendants, and returns
      // null if the root is not a ViewGroup, which here ends in the exception below.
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

      id = R.id.st_stander_weight_unit;
      CustomTextView stStanderWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (stStanderWeightUnit == null) {
        break missingId;
      }

      id = R.id.st_stander_weight_value;
      CustomTextView stStanderWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (stStanderWeightValue == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded; the root is cast because getRoot promises a
      // LinearLayout.
      return new ItemStweightSelectViewBinding((LinearLayout) rootView, heightCancleView,
          heightSelectButtonNo, heightSelectButtonOk, heightSelectWheelViewFeet,
          heightSelectWheelViewInch, heightTextViewFeet, heightTextViewInch, stStanderWeightUnit,
          stStanderWeightValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so a layout lacking one of these views is
    // identified by name rather than by its numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
