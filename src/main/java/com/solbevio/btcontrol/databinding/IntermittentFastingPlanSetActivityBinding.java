/*
 * Maps the plan setup layout to typed fields. inflate builds the layout detached, attaches it only
 * on request, and hands the root to bind. bind looks up each child by id in a fixed order and then
 * calls the private constructor. The constructor only copies references, and the fields are final,
 * so the binding never repoints them. getRoot returns the FrameLayout root that holds all of them.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.wheel.WheelView;

/**
 * Holds the views of the plan setup screen: the plan pager, the start and end time tabs with their
 * day, time and selection tag views, the hour and minute wheels, the start button, the start day
 * edit button and the vip tag. All nineteen child views are required, and bind fails on the first
 * one absent.
 */
public final class IntermittentFastingPlanSetActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final MTextView endDayTv;

  @NonNull
  public final MTextView endLabel;

  @NonNull
  public final ImageView endTimeSelTag;

  @NonNull
  public final RelativeLayout endTimeTab;

  @NonNull
  public final MTextView endTimeTv;

  @NonNull
  public final WheelView hourWheelView;

  @NonNull
  public final WheelView minWheelView;

  /**
   * A support-library ViewPager, so its pages come from a PagerAdapter.
   */
  @NonNull
  public final ViewPager planPager;

  /**
   * Declared as a RelativeLayout, so only View and ViewGroup methods are available on it.
   */
  @NonNull
  public final RelativeLayout startBt;

  /**
   * Only the start side has an edit view in this binding; there is no matching field for the end
   * side.
   */
  @NonNull
  public final ImageView startDayEditBt;

  @NonNull
  public final MTextView startDayTv;

  @NonNull
  public final MTextView startLabel;

  @NonNull
  public final ImageView startTimeSelTag;

  @NonNull
  public final RelativeLayout startTimeTab;

  @NonNull
  public final MTextView startTimeTv;

  @NonNull
  public final MTextView timesTv;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final ImageView vipTag;

  /**
   * Parameter order matches the bind call below. Many arguments share a type, such as MTextView
   * and ImageView, so reordering them would still compile but attach views to the wrong fields.
   */
  private IntermittentFastingPlanSetActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull MTextView endDayTv, @NonNull MTextView endLabel,
      @NonNull ImageView endTimeSelTag, @NonNull RelativeLayout endTimeTab,
      @NonNull MTextView endTimeTv, @NonNull WheelView hourWheelView, @NonNull WheelView minWheelView,
      @NonNull ViewPager planPager, @NonNull RelativeLayout startBt,
      @NonNull ImageView startDayEditBt, @NonNull MTextView startDayTv,
      @NonNull MTextView startLabel, @NonNull ImageView startTimeSelTag,
      @NonNull RelativeLayout startTimeTab, @NonNull MTextView startTimeTv,
      @NonNull MTextView timesTv, @NonNull MTextView titleTv, @NonNull ImageView vipTag) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.endDayTv = endDayTv;
    this.endLabel = endLabel;
    this.endTimeSelTag = endTimeSelTag;
    this.endTimeTab = endTimeTab;
    this.endTimeTv = endTimeTv;
    this.hourWheelView = hourWheelView;
    this.minWheelView = minWheelView;
    this.planPager = planPager;
    this.startBt = startBt;
    this.startDayEditBt = startDayEditBt;
    this.startDayTv = startDayTv;
    this.startLabel = startLabel;
    this.startTimeSelTag = startTimeSelTag;
    this.startTimeTab = startTimeTab;
    this.startTimeTv = startTimeTv;
    this.timesTv = timesTv;
    this.titleTv = titleTv;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntermittentFastingPlanSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to turn them into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermittentFastingPlanSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so it is added at most once, by the
    // addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.intermittent_fasting_plan_set_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermittentFastingPlanSetActivityBinding bind(@NonNull View rootView) {
    // id holds the id being looked up. A null result breaks out of the labeled block, and the code
    // after it turns that id into its resource name.
    int id;
    missingId: {
      // Lookups run in id-name order, which decides which view is reported when several are
      // missing. For example, with both end_day_tv and vip_tag absent, the error names end_day_tv
      // because its check runs first.
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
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

      id = R.id.end_time_sel_tag;
      ImageView endTimeSelTag = ViewBindings.findChildViewById(rootView, id);
      if (endTimeSelTag == null) {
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

      id = R.id.hourWheelView;
      WheelView hourWheelView = ViewBindings.findChildViewById(rootView, id);
      if (hourWheelView == null) {
        break missingId;
      }

      id = R.id.minWheelView;
      WheelView minWheelView = ViewBindings.findChildViewById(rootView, id);
      if (minWheelView == null) {
        break missingId;
      }

      id = R.id.plan_pager;
      ViewPager planPager = ViewBindings.findChildViewById(rootView, id);
      if (planPager == null) {
        break missingId;
      }

      id = R.id.start_bt;
      RelativeLayout startBt = ViewBindings.findChildViewById(rootView, id);
      if (startBt == null) {
        break missingId;
      }

      id = R.id.start_day_edit_bt;
      ImageView startDayEditBt = ViewBindings.findChildViewById(rootView, id);
      if (startDayEditBt == null) {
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

      id = R.id.start_time_sel_tag;
      ImageView startTimeSelTag = ViewBindings.findChildViewById(rootView, id);
      if (startTimeSelTag == null) {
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

      id = R.id.times_tv;
      MTextView timesTv = ViewBindings.findChildViewById(rootView, id);
      if (timesTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vip_tag;
      ImageView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // Reached only after every lookup returns a view; the FrameLayout cast throws
      // ClassCastException if the layout's root is another type.
      return new IntermittentFastingPlanSetActivityBinding((FrameLayout) rootView, backImg,
          endDayTv, endLabel, endTimeSelTag, endTimeTab, endTimeTv, hourWheelView, minWheelView,
          planPager, startBt, startDayEditBt, startDayTv, startLabel, startTimeSelTag, startTimeTab,
          startTimeTv, timesTv, titleTv, vipTag);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // id. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
