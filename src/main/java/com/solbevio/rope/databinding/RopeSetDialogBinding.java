/*
 * Inflates or wraps the rope_set_dialog layout and holds typed, non-null references to its root
 * LinearLayout and 32 child views, so callers reach them without their own lookups. Both inflate
 * overloads end in bind. bind looks each id up below the root in a fixed order and builds an
 * instance only once all 32 are found. The first id that finds nothing stops the lookups and is
 * reported by its resource name in a NullPointerException, so a layout edit that drops or renames
 * a view fails here rather than at first use. Instances hold no other state and change nothing on
 * the views.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;
import com.solbevio.rope.view.RulerWheelView;
import com.solbevio.view.wheel.WheelView;

/**
 * Implements ViewBinding so getRoot gives the bound root; every public field is final and set once
 * by the private constructor.
 */
public final class RopeSetDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodySetView;

  @NonNull
  public final LinearLayout btLl;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout datePickerContainer;

  @NonNull
  public final LinearLayout dateSelectView;

  @NonNull
  public final WheelView dateSelectWheelViewHour;

  @NonNull
  public final WheelView dateSelectWheelViewMinute;

  @NonNull
  public final WheelView dateSelectWheelViewSecond;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final MTextView descTv;

  /**
   * The digit-named TextView fields are held in id order, not numeric order; this class attaches
   * no listeners or text to them.
   */
  @NonNull
  public final TextView eightTv;

  @NonNull
  public final TextView fiveTv;

  @NonNull
  public final TextView fourTv;

  @NonNull
  public final RulerWheelView goalBodyRuler;

  @NonNull
  public final MTextView goalBodyRulerValue;

  @NonNull
  public final ImageView goalRulerHead;

  @NonNull
  public final ImageView keyboardIv;

  @NonNull
  public final LinearLayout keyboardLl;

  @NonNull
  public final TextView nineTv;

  @NonNull
  public final MTextView okBt;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final ImageView rulerIv;

  @NonNull
  public final LinearLayout rulerView;

  @NonNull
  public final TextView sevenTv;

  @NonNull
  public final TextView sixTv;

  @NonNull
  public final ImageView sureTv;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final TextView twoTv;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final LinearLayout weelView;

  @NonNull
  public final TextView zeoroTv;

  private RopeSetDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bodySetView,
      @NonNull LinearLayout btLl, @NonNull ImageView closeIcon,
      @NonNull LinearLayout datePickerContainer, @NonNull LinearLayout dateSelectView,
      @NonNull WheelView dateSelectWheelViewHour, @NonNull WheelView dateSelectWheelViewMinute,
      @NonNull WheelView dateSelectWheelViewSecond, @NonNull LinearLayout deleteLl,
      @NonNull MTextView descTv, @NonNull TextView eightTv, @NonNull TextView fiveTv,
      @NonNull TextView fourTv, @NonNull RulerWheelView goalBodyRuler,
      @NonNull MTextView goalBodyRulerValue, @NonNull ImageView goalRulerHead,
      @NonNull ImageView keyboardIv, @NonNull LinearLayout keyboardLl, @NonNull TextView nineTv,
      @NonNull MTextView okBt, @NonNull TextView oneTv, @NonNull ImageView rulerIv,
      @NonNull LinearLayout rulerView, @NonNull TextView sevenTv, @NonNull TextView sixTv,
      @NonNull ImageView sureTv, @NonNull TextView threeTv, @NonNull MTextView titleTv,
      @NonNull TextView twoTv, @NonNull MTextView unitTv, @NonNull LinearLayout weelView,
      @NonNull TextView zeoroTv) {
    this.rootView = rootView;
    this.bodySetView = bodySetView;
    this.btLl = btLl;
    this.closeIcon = closeIcon;
    this.datePickerContainer = datePickerContainer;
    this.dateSelectView = dateSelectView;
    this.dateSelectWheelViewHour = dateSelectWheelViewHour;
    this.dateSelectWheelViewMinute = dateSelectWheelViewMinute;
    this.dateSelectWheelViewSecond = dateSelectWheelViewSecond;
    this.deleteLl = deleteLl;
    this.descTv = descTv;
    this.eightTv = eightTv;
    this.fiveTv = fiveTv;
    this.fourTv = fourTv;
    this.goalBodyRuler = goalBodyRuler;
    this.goalBodyRulerValue = goalBodyRulerValue;
    this.goalRulerHead = goalRulerHead;
    this.keyboardIv = keyboardIv;
    this.keyboardLl = keyboardLl;
    this.nineTv = nineTv;
    this.okBt = okBt;
    this.oneTv = oneTv;
    this.rulerIv = rulerIv;
    this.rulerView = rulerView;
    this.sevenTv = sevenTv;
    this.sixTv = sixTv;
    this.sureTv = sureTv;
    this.threeTv = threeTv;
    this.titleTv = titleTv;
    this.twoTv = twoTv;
    this.unitTv = unitTv;
    this.weelView = weelView;
    this.zeoroTv = zeoroTv;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower LinearLayout return, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and is not
    // attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent only supplies layout params for
    // the root. Attaching is done separately below so bind receives the layout's own root, not the
    // parent the inflater would return if asked to attach.
    View root = inflater.inflate(R.layout.rope_set_dialog, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeSetDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still set to the
    // view that was not found; only a full run reaches the return.
    missingId: {
      // Lookups run in alphabetical order of the id names, so when several views are missing only
      // the first is reported, e.g. body_set_view before bt_ll.
      id = R.id.body_set_view;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when none carries the id; a view of the wrong type throws ClassCastException
      // at this assignment instead of being reported as missing.
      LinearLayout bodySetView = ViewBindings.findChildViewById(rootView, id);
      if (bodySetView == null) {
        break missingId;
      }

      id = R.id.bt_ll;
      LinearLayout btLl = ViewBindings.findChildViewById(rootView, id);
      if (btLl == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.date_picker_container;
      LinearLayout datePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (datePickerContainer == null) {
        break missingId;
      }

      id = R.id.date_select_view;
      LinearLayout dateSelectView = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectView == null) {
        break missingId;
      }

      // Hour, minute and second wheels are checked in that order; if all three were absent, only
      // the hour id would be named.
      id = R.id.date_select_wheel_view_hour;
      WheelView dateSelectWheelViewHour = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectWheelViewHour == null) {
        break missingId;
      }

      id = R.id.date_select_wheel_view_minute;
      WheelView dateSelectWheelViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectWheelViewMinute == null) {
        break missingId;
      }

      id = R.id.date_select_wheel_view_second;
      WheelView dateSelectWheelViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectWheelViewSecond == null) {
        break missingId;
      }

      id = R.id.delete_ll;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      MTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.eight_tv;
      TextView eightTv = ViewBindings.findChildViewById(rootView, id);
      if (eightTv == null) {
        break missingId;
      }

      id = R.id.five_tv;
      TextView fiveTv = ViewBindings.findChildViewById(rootView, id);
      if (fiveTv == null) {
        break missingId;
      }

      id = R.id.four_tv;
      TextView fourTv = ViewBindings.findChildViewById(rootView, id);
      if (fourTv == null) {
        break missingId;
      }

      // goal_body_ruler comes before goal_body_ruler_value only because the names sort that way;
      // neither lookup depends on the other.
      id = R.id.goal_body_ruler;
      RulerWheelView goalBodyRuler = ViewBindings.findChildViewById(rootView, id);
      if (goalBodyRuler == null) {
        break missingId;
      }

      id = R.id.goal_body_ruler_value;
      MTextView goalBodyRulerValue = ViewBindings.findChildViewById(rootView, id);
      if (goalBodyRulerValue == null) {
        break missingId;
      }

      id = R.id.goal_ruler_head;
      ImageView goalRulerHead = ViewBindings.findChildViewById(rootView, id);
      if (goalRulerHead == null) {
        break missingId;
      }

      id = R.id.keyboard_iv;
      ImageView keyboardIv = ViewBindings.findChildViewById(rootView, id);
      if (keyboardIv == null) {
        break missingId;
      }

      id = R.id.keyboard_ll;
      LinearLayout keyboardLl = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLl == null) {
        break missingId;
      }

      id = R.id.nine_tv;
      TextView nineTv = ViewBindings.findChildViewById(rootView, id);
      if (nineTv == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      MTextView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.one_tv;
      TextView oneTv = ViewBindings.findChildViewById(rootView, id);
      if (oneTv == null) {
        break missingId;
      }

      id = R.id.ruler_iv;
      ImageView rulerIv = ViewBindings.findChildViewById(rootView, id);
      if (rulerIv == null) {
        break missingId;
      }

      id = R.id.ruler_view;
      LinearLayout rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.seven_tv;
      TextView sevenTv = ViewBindings.findChildViewById(rootView, id);
      if (sevenTv == null) {
        break missingId;
      }

      id = R.id.six_tv;
      TextView sixTv = ViewBindings.findChildViewById(rootView, id);
      if (sixTv == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      ImageView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.three_tv;
      TextView threeTv = ViewBindings.findChildViewById(rootView, id);
      if (threeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.two_tv;
      TextView twoTv = ViewBindings.findChildViewById(rootView, id);
      if (twoTv == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      MTextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.weel_view;
      LinearLayout weelView = ViewBindings.findChildViewById(rootView, id);
      if (weelView == null) {
        break missingId;
      }

      // Last of the 32 checks; getting past it means every argument to the constructor below is
      // non-null.
      id = R.id.zeoro_tv;
      TextView zeoroTv = ViewBindings.findChildViewById(rootView, id);
      if (zeoroTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; binding another root type that
      // still has all 32 ids throws ClassCastException here, not the missing-view error.
      return new RopeSetDialogBinding((LinearLayout) rootView, bodySetView, btLl, closeIcon,
          datePickerContainer, dateSelectView, dateSelectWheelViewHour, dateSelectWheelViewMinute,
          dateSelectWheelViewSecond, deleteLl, descTv, eightTv, fiveTv, fourTv, goalBodyRuler,
          goalBodyRulerValue, goalRulerHead, keyboardIv, keyboardLl, nineTv, okBt, oneTv, rulerIv,
          rulerView, sevenTv, sixTv, sureTv, threeTv, titleTv, twoTv, unitTv, weelView, zeoroTv);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form, e.g. a missing close_icon gives a name ending in id/close_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
