/*
 * Holds typed references to the views of R.layout.widget_weight_week_calendar_card_layout, a
 * LinearLayout root with 25 TextViews beneath it. Instances come only from inflate or bind:
 * inflate builds the view tree and hands its root to bind, which casts the root, looks up each
 * TextView by id and passes everything to the private constructor. The first id that bind cannot
 * find ends the lookups with a NullPointerException naming that resource, so a returned binding
 * never has a null field. Every field is final and points into that one view tree.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

/**
 * Each public field maps one view id to its typed view; the layout's root is reachable both
 * through getRoot and as cardRoot.
 */
public final class WidgetWeightWeekCalendarCardLayoutBinding implements ViewBinding {
  /**
   * Set from the view passed to bind; bind casts that view to LinearLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both parameters.
   */
  @NonNull
  public final LinearLayout cardRoot;

  /**
   * The first four TextViews are looked up before any per-day view; recentValutTv comes from the
   * id recent_valut_tv exactly as spelled.
   */
  @NonNull
  public final TextView recentTimeStampTv;

  @NonNull
  public final TextView recentUnitTv;

  @NonNull
  public final TextView recentValutTv;

  @NonNull
  public final TextView toWeightScaleBt;

  /**
   * Days 1 to 7 each have three TextViews, with ids week_day_N_time_tv, week_day_N_tv and
   * week_day_N_value_tv; for day 3 these land in weekDay3TimeTv, weekDay3Tv and weekDay3ValueTv.
   */
  @NonNull
  public final TextView weekDay1TimeTv;

  @NonNull
  public final TextView weekDay1Tv;

  @NonNull
  public final TextView weekDay1ValueTv;

  @NonNull
  public final TextView weekDay2TimeTv;

  @NonNull
  public final TextView weekDay2Tv;

  @NonNull
  public final TextView weekDay2ValueTv;

  @NonNull
  public final TextView weekDay3TimeTv;

  @NonNull
  public final TextView weekDay3Tv;

  @NonNull
  public final TextView weekDay3ValueTv;

  @NonNull
  public final TextView weekDay4TimeTv;

  @NonNull
  public final TextView weekDay4Tv;

  @NonNull
  public final TextView weekDay4ValueTv;

  @NonNull
  public final TextView weekDay5TimeTv;

  @NonNull
  public final TextView weekDay5Tv;

  @NonNull
  public final TextView weekDay5ValueTv;

  @NonNull
  public final TextView weekDay6TimeTv;

  @NonNull
  public final TextView weekDay6Tv;

  @NonNull
  public final TextView weekDay6ValueTv;

  @NonNull
  public final TextView weekDay7TimeTv;

  @NonNull
  public final TextView weekDay7Tv;

  @NonNull
  public final TextView weekDay7ValueTv;

  /**
   * Private, so every instance comes from bind, which has already rejected null children; the
   * parameter order must match the argument order in bind, since all but two parameters are
   * TextViews and a swapped pair would still compile.
   */
  private WidgetWeightWeekCalendarCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardRoot, @NonNull TextView recentTimeStampTv,
      @NonNull TextView recentUnitTv, @NonNull TextView recentValutTv,
      @NonNull TextView toWeightScaleBt, @NonNull TextView weekDay1TimeTv,
      @NonNull TextView weekDay1Tv, @NonNull TextView weekDay1ValueTv,
      @NonNull TextView weekDay2TimeTv, @NonNull TextView weekDay2Tv,
      @NonNull TextView weekDay2ValueTv, @NonNull TextView weekDay3TimeTv,
      @NonNull TextView weekDay3Tv, @NonNull TextView weekDay3ValueTv,
      @NonNull TextView weekDay4TimeTv, @NonNull TextView weekDay4Tv,
      @NonNull TextView weekDay4ValueTv, @NonNull TextView weekDay5TimeTv,
      @NonNull TextView weekDay5Tv, @NonNull TextView weekDay5ValueTv,
      @NonNull TextView weekDay6TimeTv, @NonNull TextView weekDay6Tv,
      @NonNull TextView weekDay6ValueTv, @NonNull TextView weekDay7TimeTv,
      @NonNull TextView weekDay7Tv, @NonNull TextView weekDay7ValueTv) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.recentTimeStampTv = recentTimeStampTv;
    this.recentUnitTv = recentUnitTv;
    this.recentValutTv = recentValutTv;
    this.toWeightScaleBt = toWeightScaleBt;
    this.weekDay1TimeTv = weekDay1TimeTv;
    this.weekDay1Tv = weekDay1Tv;
    this.weekDay1ValueTv = weekDay1ValueTv;
    this.weekDay2TimeTv = weekDay2TimeTv;
    this.weekDay2Tv = weekDay2Tv;
    this.weekDay2ValueTv = weekDay2ValueTv;
    this.weekDay3TimeTv = weekDay3TimeTv;
    this.weekDay3Tv = weekDay3Tv;
    this.weekDay3ValueTv = weekDay3ValueTv;
    this.weekDay4TimeTv = weekDay4TimeTv;
    this.weekDay4Tv = weekDay4Tv;
    this.weekDay4ValueTv = weekDay4ValueTv;
    this.weekDay5TimeTv = weekDay5TimeTv;
    this.weekDay5Tv = weekDay5Tv;
    this.weekDay5ValueTv = weekDay5ValueTv;
    this.weekDay6TimeTv = weekDay6TimeTv;
    this.weekDay6Tv = weekDay6Tv;
    this.weekDay6ValueTv = weekDay6ValueTv;
    this.weekDay7TimeTv = weekDay7TimeTv;
    this.weekDay7Tv = weekDay7Tv;
    this.weekDay7ValueTv = weekDay7ValueTv;
  }

  /**
   * Returns the LinearLayout at the top of the bound tree, the same object as cardRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and the caller must
   * add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static WidgetWeightWeekCalendarCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new view is added through
   * parent.addView after inflation.
   */
  @NonNull
  public static WidgetWeightWeekCalendarCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the new root view rather
    // than parent, while passing parent still lets the root's layout params be generated from it.
    View root = inflater.inflate(R.layout.widget_weight_week_calendar_card_layout, parent, false);
    // Attaching here instead of in the inflater keeps root pointing at the inflated view that bind
    // expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in the order the fields are declared; a root that is not a LinearLayout
   * fails at the cast before any lookup.
   */
  @NonNull
  public static WidgetWeightWeekCalendarCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is assigned before each search so the code after this block can turn it into a resource
    // name; the return inside the block runs only when all 25 lookups succeed.
    missingId: {
      // The cast comes first, so a wrong root type throws ClassCastException even when every child
      // exists.
      LinearLayout cardRoot = (LinearLayout) rootView;

      id = R.id.recent_time_stamp_tv;
      // ViewBindings.findChildViewById searches the views under rootView for the id and returns
      // null when none matches.
      TextView recentTimeStampTv = ViewBindings.findChildViewById(rootView, id);
      if (recentTimeStampTv == null) {
        break missingId;
      }

      id = R.id.recent_unit_tv;
      TextView recentUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (recentUnitTv == null) {
        break missingId;
      }

      id = R.id.recent_valut_tv;
      TextView recentValutTv = ViewBindings.findChildViewById(rootView, id);
      if (recentValutTv == null) {
        break missingId;
      }

      id = R.id.to_weight_scale_bt;
      TextView toWeightScaleBt = ViewBindings.findChildViewById(rootView, id);
      if (toWeightScaleBt == null) {
        break missingId;
      }

      // Per-day lookups run from day 1 to day 7 and, within a day, time view, then name view, then
      // value view; if both week_day_2_tv and week_day_5_value_tv were absent, the exception would
      // name week_day_2_tv.
      id = R.id.week_day_1_time_tv;
      TextView weekDay1TimeTv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay1TimeTv == null) {
        break missingId;
      }

      id = R.id.week_day_1_tv;
      TextView weekDay1Tv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay1Tv == null) {
        break missingId;
      }

      id = R.id.week_day_1_value_tv;
      TextView weekDay1ValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay1ValueTv == null) {
        break missingId;
      }

      id = R.id.week_day_2_time_tv;
      TextView weekDay2TimeTv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay2TimeTv == null) {
        break missingId;
      }

      id = R.id.week_day_2_tv;
      TextView weekDay2Tv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay2Tv == null) {
        break missingId;
      }

      id = R.id.week_day_2_value_tv;
      TextView weekDay2ValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay2ValueTv == null) {
        break missingId;
      }

      id = R.id.week_day_3_time_tv;
      TextView weekDay3TimeTv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay3TimeTv == null) {
        break missingId;
      }

      id = R.id.week_day_3_tv;
      TextView weekDay3Tv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay3Tv == null) {
        break missingId;
      }

      id = R.id.week_day_3_value_tv;
      TextView weekDay3ValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay3ValueTv == null) {
        break missingId;
      }

      id = R.id.week_day_4_time_tv;
      TextView weekDay4TimeTv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay4TimeTv == null) {
        break missingId;
      }

      id = R.id.week_day_4_tv;
      TextView weekDay4Tv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay4Tv == null) {
        break missingId;
      }

      id = R.id.week_day_4_value_tv;
      TextView weekDay4ValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay4ValueTv == null) {
        break missingId;
      }

      id = R.id.week_day_5_time_tv;
      TextView weekDay5TimeTv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay5TimeTv == null) {
        break missingId;
      }

      id = R.id.week_day_5_tv;
      TextView weekDay5Tv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay5Tv == null) {
        break missingId;
      }

      id = R.id.week_day_5_value_tv;
      TextView weekDay5ValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay5ValueTv == null) {
        break missingId;
      }

      id = R.id.week_day_6_time_tv;
      TextView weekDay6TimeTv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay6TimeTv == null) {
        break missingId;
      }

      id = R.id.week_day_6_tv;
      TextView weekDay6Tv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay6Tv == null) {
        break missingId;
      }

      id = R.id.week_day_6_value_tv;
      TextView weekDay6ValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay6ValueTv == null) {
        break missingId;
      }

      id = R.id.week_day_7_time_tv;
      TextView weekDay7TimeTv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay7TimeTv == null) {
        break missingId;
      }

      id = R.id.week_day_7_tv;
      TextView weekDay7Tv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay7Tv == null) {
        break missingId;
      }

      id = R.id.week_day_7_value_tv;
      TextView weekDay7ValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weekDay7ValueTv == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as cardRoot, passed twice so that
      // getRoot and cardRoot return one view.
      return new WidgetWeightWeekCalendarCardLayoutBinding((LinearLayout) rootView, cardRoot,
          recentTimeStampTv, recentUnitTv, recentValutTv, toWeightScaleBt, weekDay1TimeTv, weekDay1Tv,
          weekDay1ValueTv, weekDay2TimeTv, weekDay2Tv, weekDay2ValueTv, weekDay3TimeTv, weekDay3Tv,
          weekDay3ValueTv, weekDay4TimeTv, weekDay4Tv, weekDay4ValueTv, weekDay5TimeTv, weekDay5Tv,
          weekDay5ValueTv, weekDay6TimeTv, weekDay6Tv, weekDay6ValueTv, weekDay7TimeTv, weekDay7Tv,
          weekDay7ValueTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example one ending in id/week_day_4_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
