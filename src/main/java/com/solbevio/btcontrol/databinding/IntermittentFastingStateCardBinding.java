/*
 * Binds the intermittent_fasting_state_card layout to typed fields, one per required child view,
 * under a FrameLayout root. Both inflate methods build the layout and pass its root to bind. bind
 * looks up every child by id and calls the private constructor only when all of them are found, so
 * a binding never holds a null field. If a child is missing, bind throws a NullPointerException
 * naming the first missing id. bind casts the root to FrameLayout without a check.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.IntermittentFastingProgressView;
import com.solbevio.code.view.MTextView;

/**
 * Instances come only from bind, because the constructor is private, so every public field is set
 * once a binding exists.
 */
public final class IntermittentFastingStateCardBinding implements ViewBinding {
  /**
   * The root that getRoot returns; it is reachable only through the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView bodyStageInfoTv;

  /**
   * Typed as plain View, so any view class carrying the divider_1 id satisfies bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final MTextView endDayTv;

  @NonNull
  public final MTextView endLabel;

  @NonNull
  public final RelativeLayout endTimeTab;

  @NonNull
  public final MTextView endTimeTv;

  @NonNull
  public final ImageView finishPlanBt;

  @NonNull
  public final ImageView foodShowImg;

  @NonNull
  public final MTextView forceStartBt;

  @NonNull
  public final LinearLayout handsView;

  @NonNull
  public final MTextView percentTv;

  @NonNull
  public final LinearLayout planTimeView;

  @NonNull
  public final LinearLayout planUpdateBt;

  /**
   * Typed as IntermittentFastingProgressView, so the view found under progress_bar must be that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IntermittentFastingProgressView progressBar;

  @NonNull
  public final MTextView startDayTv;

  @NonNull
  public final MTextView startLabel;

  @NonNull
  public final RelativeLayout startTimeTab;

  @NonNull
  public final MTextView startTimeTv;

  @NonNull
  public final MTextView stateTv;

  @NonNull
  public final MTextView subStateTitleTv;

  @NonNull
  public final ImageView timeEditBt;

  @NonNull
  public final MTextView timerTv;

  @NonNull
  public final MTextView updateBtText;

  @NonNull
  public final ImageView updateImg;

  /**
   * Parameters follow the same order in which bind passes its locals; many share the MTextView
   * type, so reordering them would swap fields without any compile error.
   */
  private IntermittentFastingStateCardBinding(@NonNull FrameLayout rootView,
      @NonNull MTextView bodyStageInfoTv, @NonNull View divider1, @NonNull MTextView endDayTv,
      @NonNull MTextView endLabel, @NonNull RelativeLayout endTimeTab,
      @NonNull MTextView endTimeTv, @NonNull ImageView finishPlanBt, @NonNull ImageView foodShowImg,
      @NonNull MTextView forceStartBt, @NonNull LinearLayout handsView,
      @NonNull MTextView percentTv, @NonNull LinearLayout planTimeView,
      @NonNull LinearLayout planUpdateBt, @NonNull IntermittentFastingProgressView progressBar,
      @NonNull MTextView startDayTv, @NonNull MTextView startLabel,
      @NonNull RelativeLayout startTimeTab, @NonNull MTextView startTimeTv,
      @NonNull MTextView stateTv, @NonNull MTextView subStateTitleTv, @NonNull ImageView timeEditBt,
      @NonNull MTextView timerTv, @NonNull MTextView updateBtText, @NonNull ImageView updateImg) {
    this.rootView = rootView;
    this.bodyStageInfoTv = bodyStageInfoTv;
    this.divider1 = divider1;
    this.endDayTv = endDayTv;
    this.endLabel = endLabel;
    this.endTimeTab = endTimeTab;
    this.endTimeTv = endTimeTv;
    this.finishPlanBt = finishPlanBt;
    this.foodShowImg = foodShowImg;
    this.forceStartBt = forceStartBt;
    this.handsView = handsView;
    this.percentTv = percentTv;
    this.planTimeView = planTimeView;
    this.planUpdateBt = planUpdateBt;
    this.progressBar = progressBar;
    this.startDayTv = startDayTv;
    this.startLabel = startLabel;
    this.startTimeTab = startTimeTab;
    this.startTimeTv = startTimeTv;
    this.stateTv = stateTv;
    this.subStateTitleTv = subStateTitleTv;
    this.timeEditBt = timeEditBt;
    this.timerTv = timerTv;
    this.updateBtText = updateBtText;
    this.updateImg = updateImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from; the caller attaches the root itself.
   */
  @NonNull
  public static IntermittentFastingStateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermittentFastingStateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching LayoutParams for the root, and passing false
    // keeps inflate returning the root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.intermittent_fasting_state_card, parent, false);
    // With attachToParent true, parent must be non-null despite @Nullable, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views and views supplied by callers go through the same id checks in bind.
    return bind(root);
  }

  /**
   * Searches below rootView for each required id in field order and collects each match in a local
   * until every lookup has succeeded.
   */
  @NonNull
  public static IntermittentFastingStateCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break at any lookup skips the return and falls through to the single throw below. For
    // example, if body_stage_info_tv is present but divider_1 is absent, id holds R.id.divider_1
    // at the break, and the message names that id.
    missingId: {
      // Only the first missing view is reported, so when several are absent, fixing one can expose
      // the next on the following run.
      id = R.id.body_stage_info_tv;
      MTextView bodyStageInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyStageInfoTv == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.end_day_tv;
      MTextView endDayTv = ViewBindings.findChildViewById(rootView, id);
      if (endDayTv == null) {
        break missingId;
      }

      id = R.id.end_label;
      MTextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      id = R.id.end_time_tab;
      RelativeLayout endTimeTab = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTab == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      MTextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.finish_plan_bt;
      ImageView finishPlanBt = ViewBindings.findChildViewById(rootView, id);
      if (finishPlanBt == null) {
        break missingId;
      }

      id = R.id.food_show_img;
      ImageView foodShowImg = ViewBindings.findChildViewById(rootView, id);
      if (foodShowImg == null) {
        break missingId;
      }

      id = R.id.force_start_bt;
      MTextView forceStartBt = ViewBindings.findChildViewById(rootView, id);
      if (forceStartBt == null) {
        break missingId;
      }

      id = R.id.hands_view;
      LinearLayout handsView = ViewBindings.findChildViewById(rootView, id);
      if (handsView == null) {
        break missingId;
      }

      id = R.id.percent_tv;
      MTextView percentTv = ViewBindings.findChildViewById(rootView, id);
      if (percentTv == null) {
        break missingId;
      }

      id = R.id.plan_time_view;
      LinearLayout planTimeView = ViewBindings.findChildViewById(rootView, id);
      if (planTimeView == null) {
        break missingId;
      }

      id = R.id.plan_update_bt;
      LinearLayout planUpdateBt = ViewBindings.findChildViewById(rootView, id);
      if (planUpdateBt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The local's declared type adds a cast here, so a view of another class under progress_bar
      // fails with ClassCastException instead of reaching the constructor.
      IntermittentFastingProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start_day_tv;
      MTextView startDayTv = ViewBindings.findChildViewById(rootView, id);
      if (startDayTv == null) {
        break missingId;
      }

      id = R.id.start_label;
      MTextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = R.id.start_time_tab;
      RelativeLayout startTimeTab = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTab == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      MTextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      MTextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.sub_state_title_tv;
      MTextView subStateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subStateTitleTv == null) {
        break missingId;
      }

      id = R.id.time_edit_bt;
      ImageView timeEditBt = ViewBindings.findChildViewById(rootView, id);
      if (timeEditBt == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      MTextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.update_bt_text;
      MTextView updateBtText = ViewBindings.findChildViewById(rootView, id);
      if (updateBtText == null) {
        break missingId;
      }

      id = R.id.update_img;
      ImageView updateImg = ViewBindings.findChildViewById(rootView, id);
      if (updateImg == null) {
        break missingId;
      }

      // This is reached only after all 24 children were found; a root that is not a FrameLayout
      // throws ClassCastException at this cast.
      return new IntermittentFastingStateCardBinding((FrameLayout) rootView, bodyStageInfoTv,
          divider1, endDayTv, endLabel, endTimeTab, endTimeTv, finishPlanBt, foodShowImg,
          forceStartBt, handsView, percentTv, planTimeView, planUpdateBt, progressBar, startDayTv,
          startLabel, startTimeTab, startTimeTv, stateTv, subStateTitleTv, timeEditBt, timerTv,
          updateBtText, updateImg);
    }
    // Converts the numeric id left by the break into its full resource name, so the message reads
    // as a package:id/entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers rely on every field of the binding being
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
