/*
 * Gives typed access to the views of the remind-weight layout: three numbered sets, each made of a
 * RelativeLayout item, a CustomTextView state, a Switch and a CustomTextView time. The inflate
 * methods build R.layout.activity_remind_weight and pass its root to bind. bind looks up the
 * twelve children by id in a fixed order, then either constructs the binding or throws an
 * exception naming the first id it could not find. Any instance that exists therefore has every
 * final field non-null, each set once by the private constructor.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.view.text.CustomTextView;

/**
 * A view binding.
 */
public final class ActivityRemindWeightBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's numeric suffix matches the _1, _2 or _3 suffix of the id that bind used to look
   * it up.
   */
  @NonNull
  public final RelativeLayout remindWeightItem1;

  @NonNull
  public final RelativeLayout remindWeightItem2;

  @NonNull
  public final RelativeLayout remindWeightItem3;

  @NonNull
  public final CustomTextView remindWeightState1;

  @NonNull
  public final CustomTextView remindWeightState2;

  @NonNull
  public final CustomTextView remindWeightState3;

  @NonNull
  public final Switch remindWeightSwitch1;

  @NonNull
  public final Switch remindWeightSwitch2;

  @NonNull
  public final Switch remindWeightSwitch3;

  @NonNull
  public final CustomTextView remindWeightTime1;

  @NonNull
  public final CustomTextView remindWeightTime2;

  @NonNull
  public final CustomTextView remindWeightTime3;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ActivityRemindWeightBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout remindWeightItem1, @NonNull RelativeLayout remindWeightItem2,
      @NonNull RelativeLayout remindWeightItem3, @NonNull CustomTextView remindWeightState1,
      @NonNull CustomTextView remindWeightState2, @NonNull CustomTextView remindWeightState3,
      @NonNull Switch remindWeightSwitch1, @NonNull Switch remindWeightSwitch2,
      @NonNull Switch remindWeightSwitch3, @NonNull CustomTextView remindWeightTime1,
      @NonNull CustomTextView remindWeightTime2, @NonNull CustomTextView remindWeightTime3) {
    this.rootView = rootView;
    this.remindWeightItem1 = remindWeightItem1;
    this.remindWeightItem2 = remindWeightItem2;
    this.remindWeightItem3 = remindWeightItem3;
    this.remindWeightState1 = remindWeightState1;
    this.remindWeightState2 = remindWeightState2;
    this.remindWeightState3 = remindWeightState3;
    this.remindWeightSwitch1 = remindWeightSwitch1;
    this.remindWeightSwitch2 = remindWeightSwitch2;
    this.remindWeightSwitch3 = remindWeightSwitch3;
    this.remindWeightTime1 = remindWeightTime1;
    this.remindWeightTime2 = remindWeightTime2;
    this.remindWeightTime3 = remindWeightTime3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root rather than parent.
    // parent still supplies the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_remind_weight, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindWeightBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception below.
    int id;
    // Every break skips the return and falls through to the throw, with id still holding the
    // lookup that failed. Only the first missing view is reported: if remind_weight_item_2 is
    // absent, the message names it and nothing after it is looked up.
    missingId: {
      id = R.id.remind_weight_item_1;
      // findChildViewById yields null when no view under rootView has this id. The result is cast
      // to the declared type on assignment, so a view of another class with this id throws
      // ClassCastException.
      RelativeLayout remindWeightItem1 = ViewBindings.findChildViewById(rootView, id);
      if (remindWeightItem1 == null) {
        break missingId;
      }

      id = R.id.remind_weight_item_2;
      RelativeLayout remindWeightItem2 = ViewBindings.findChildViewById(rootView, id);
      if (remindWeightItem2 == null) {
        break missingId;
      }

      id = R.id.remind_weight_item_3;
      RelativeLayout remindWeightItem3 = ViewBindings.findChildViewById(rootView, id);
      if (remindWeightItem3 == null) {
        break missingId;
      }

      id = R.id.remind_weight_state_1;
      CustomTextView remindWeightState1 = ViewBindings.findChildViewById(rootView, id);
      if (remindWeightState1 == null) {
        break missingId;
      }

      id = R.id.remind_weight_state_2;
      CustomTextView remindWeightState2 = ViewBindings.findChildViewById(rootView, id);
      if (remindWeightState2 == null) {
        break missingId;
      }

      id = R.id.remind_weight_state_3;
      CustomTextView remindWeightState3 = ViewBindings.findChildViewById(rootView, id);
      if (remindWeightState3 == null) {
        break missingId;
      }

      id = R.id.remind_weight_switch_1;
      Switch remindWeightSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (remindWeightSwitch1 == null) {
        break missingId;
      }

      id = R.id.remind_weight_switch_2;
      Switch remindWeightSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (remindWeightSwitch2 == null) {
        break missingId;
      }

      id = R.id.remind_weight_switch_3;
      Switch remindWeightSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (remindWeightSwitch3 == null) {
        break missingId;
      }

      id = R.id.remind_weight_time_1;
      CustomTextView remindWeightTime1 = ViewBindings.findChildViewById(rootView, id);
      if (remindWeightTime1 == null) {
        break missingId;
      }

      id = R.id.remind_weight_time_2;
      CustomTextView remindWeightTime2 = ViewBindings.findChildViewById(rootView, id);
      if (remindWeightTime2 == null) {
        break missingId;
      }

      id = R.id.remind_weight_time_3;
      CustomTextView remindWeightTime3 = ViewBindings.findChildViewById(rootView, id);
      if (remindWeightTime3 == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException here instead.
      return new ActivityRemindWeightBinding((LinearLayout) rootView, remindWeightItem1,
          remindWeightItem2, remindWeightItem3, remindWeightState1, remindWeightState2,
          remindWeightState3, remindWeightSwitch1, remindWeightSwitch2, remindWeightSwitch3,
          remindWeightTime1, remindWeightTime2, remindWeightTime3);
    }
    // getResourceName gives the id's full name in package:type/entry form, such as
    // package:id/remind_weight_time_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
