/*
 * Holds typed references to the views of the weight_target_set_activity layout so callers can
 * reach them without repeated lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind finds each required child by id and fails fast with a NullPointerException
 * naming the first one it cannot find. Once bind succeeds, every public field points at a view
 * inside the tree returned by getRoot, and those references stay fixed for the life of the object.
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
import com.solbevio.code.view.MTextView;

/**
 * Instances are created only by bind, because the constructor is private, so any instance has had
 * all of its views found first.
 */
public final class WeightTargetSetActivityBinding implements ViewBinding {
  /**
   * The top FrameLayout of the inflated layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final MTextView goalSure;

  @NonNull
  public final MTextView initWeightLabel;

  @NonNull
  public final MTextView initWeightTv;

  @NonNull
  public final RelativeLayout initWeightView;

  @NonNull
  public final MTextView setTargetLabel;

  /**
   * Typed as plain View, so whatever view class carries skin_top_view in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View skinTopView;

  @NonNull
  public final MTextView startTimeTv;

  @NonNull
  public final ImageView targetStartTimeIcon;

  @NonNull
  public final LinearLayout targetStartTimeView;

  @NonNull
  public final ImageView targetSummaryIcon;

  @NonNull
  public final MTextView targetSummaryTv;

  @NonNull
  public final LinearLayout targetSummayView;

  @NonNull
  public final MTextView targetWeightHintTv;

  @NonNull
  public final MTextView targetWeightLabel;

  @NonNull
  public final MTextView targetWeightTv;

  @NonNull
  public final RelativeLayout targetWeightView;

  @NonNull
  public final MTextView titleText;

  /**
   * Stores the given references without checking them; bind supplies only non-null views, all
   * found under the same root.
   */
  private WeightTargetSetActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull MTextView goalSure, @NonNull MTextView initWeightLabel,
      @NonNull MTextView initWeightTv, @NonNull RelativeLayout initWeightView,
      @NonNull MTextView setTargetLabel, @NonNull View skinTopView, @NonNull MTextView startTimeTv,
      @NonNull ImageView targetStartTimeIcon, @NonNull LinearLayout targetStartTimeView,
      @NonNull ImageView targetSummaryIcon, @NonNull MTextView targetSummaryTv,
      @NonNull LinearLayout targetSummayView, @NonNull MTextView targetWeightHintTv,
      @NonNull MTextView targetWeightLabel, @NonNull MTextView targetWeightTv,
      @NonNull RelativeLayout targetWeightView, @NonNull MTextView titleText) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.goalSure = goalSure;
    this.initWeightLabel = initWeightLabel;
    this.initWeightTv = initWeightTv;
    this.initWeightView = initWeightView;
    this.setTargetLabel = setTargetLabel;
    this.skinTopView = skinTopView;
    this.startTimeTv = startTimeTv;
    this.targetStartTimeIcon = targetStartTimeIcon;
    this.targetStartTimeView = targetStartTimeView;
    this.targetSummaryIcon = targetSummaryIcon;
    this.targetSummaryTv = targetSummaryTv;
    this.targetSummayView = targetSummayView;
    this.targetWeightHintTv = targetWeightHintTv;
    this.targetWeightLabel = targetWeightLabel;
    this.targetWeightTv = targetWeightTv;
    this.targetWeightView = targetWeightView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same object bind received, so placing it in a container shows every bound view
    // with it.
    return rootView;
  }

  @NonNull
  public static WeightTargetSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to be resolved against,
    // and the caller must add the returned root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightTargetSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root receive layout params suited
    // to that parent, while the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.weight_target_set_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // root is added before bind runs, so if bind then throws, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 18 required views below rootView in a fixed order; a view found with the right id but
   * a different class makes its typed assignment throw ClassCastException rather than reach the
   * missing-id message.
   */
  @NonNull
  public static WeightTargetSetActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is written before each lookup, and the lookup reads that same variable, so the id
      // searched for and the id a break reports are always the same value.
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.goal_sure;
      MTextView goalSure = ViewBindings.findChildViewById(rootView, id);
      if (goalSure == null) {
        break missingId;
      }

      id = R.id.init_weight_label;
      MTextView initWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (initWeightLabel == null) {
        break missingId;
      }

      id = R.id.init_weight_tv;
      MTextView initWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (initWeightTv == null) {
        break missingId;
      }

      id = R.id.init_weight_view;
      RelativeLayout initWeightView = ViewBindings.findChildViewById(rootView, id);
      if (initWeightView == null) {
        break missingId;
      }

      id = R.id.set_target_label;
      MTextView setTargetLabel = ViewBindings.findChildViewById(rootView, id);
      if (setTargetLabel == null) {
        break missingId;
      }

      id = R.id.skin_top_view;
      View skinTopView = ViewBindings.findChildViewById(rootView, id);
      if (skinTopView == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      MTextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.target_start_time_icon;
      ImageView targetStartTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (targetStartTimeIcon == null) {
        break missingId;
      }

      id = R.id.target_start_time_view;
      LinearLayout targetStartTimeView = ViewBindings.findChildViewById(rootView, id);
      if (targetStartTimeView == null) {
        break missingId;
      }

      id = R.id.target_summary_icon;
      ImageView targetSummaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (targetSummaryIcon == null) {
        break missingId;
      }

      id = R.id.target_summary_tv;
      MTextView targetSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (targetSummaryTv == null) {
        break missingId;
      }

      id = R.id.target_summay_view;
      LinearLayout targetSummayView = ViewBindings.findChildViewById(rootView, id);
      if (targetSummayView == null) {
        break missingId;
      }

      id = R.id.target_weight_hint_tv;
      MTextView targetWeightHintTv = ViewBindings.findChildViewById(rootView, id);
      if (targetWeightHintTv == null) {
        break missingId;
      }

      id = R.id.target_weight_label;
      MTextView targetWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (targetWeightLabel == null) {
        break missingId;
      }

      id = R.id.target_weight_tv;
      MTextView targetWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (targetWeightTv == null) {
        break missingId;
      }

      id = R.id.target_weight_view;
      RelativeLayout targetWeightView = ViewBindings.findChildViewById(rootView, id);
      if (targetWeightView == null) {
        break missingId;
      }

      id = R.id.titleText;
      MTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout only here, after every lookup passed, so a root of
      // another class fails with ClassCastException at this point.
      return new WeightTargetSetActivityBinding((FrameLayout) rootView, backImg, goalSure,
          initWeightLabel, initWeightTv, initWeightView, setTargetLabel, skinTopView, startTimeTv,
          targetStartTimeIcon, targetStartTimeView, targetSummaryIcon, targetSummaryTv,
          targetSummayView, targetWeightHintTv, targetWeightLabel, targetWeightTv, targetWeightView,
          titleText);
    }
    // Example: if goal_sure is absent from the layout, id still holds R.id.goal_sure,
    // getResourceName returns a name of the form package:id/goal_sure, and that name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
