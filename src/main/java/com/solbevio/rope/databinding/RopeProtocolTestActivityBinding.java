/*
 * Binds the views of the rope_protocol_test_activity layout to typed fields, so callers reach them
 * without searching the tree. Either inflate overload creates that layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order and builds the object only when
 * every lookup succeeds. Because the constructor is private, bind is the only way to get an
 * instance. The first absent child stops the search and raises a NullPointerException that names
 * its id.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MEditText;
import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;

public final class RopeProtocolTestActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * FrameLayout so callers can use it as a FrameLayout without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final Button batteryGet;

  @NonNull
  public final TextView connectionStateTv;

  @NonNull
  public final Button countMode;

  @NonNull
  public final Button manualMode;

  @NonNull
  public final MEditText modeValueInput;

  @NonNull
  public final TextView pauseSupportTv;

  @NonNull
  public final Button ropeAnalysisEntry;

  @NonNull
  public final TextView ropeCaloriesTv;

  @NonNull
  public final TextView ropeCountTv;

  @NonNull
  public final TextView ropeModeTv;

  @NonNull
  public final Button ropePause;

  @NonNull
  public final Button ropeReportEntry;

  @NonNull
  public final Button ropeResume;

  @NonNull
  public final TextView ropeSpeedTv;

  @NonNull
  public final Button ropeStart;

  @NonNull
  public final TextView ropeStateTv;

  @NonNull
  public final Button ropeStop;

  @NonNull
  public final TextView ropeTimesTv;

  @NonNull
  public final Button timeMode;

  @NonNull
  public final MTextView titleTv;

  private RopeProtocolTestActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull Button batteryGet, @NonNull TextView connectionStateTv, @NonNull Button countMode,
      @NonNull Button manualMode, @NonNull MEditText modeValueInput,
      @NonNull TextView pauseSupportTv, @NonNull Button ropeAnalysisEntry,
      @NonNull TextView ropeCaloriesTv, @NonNull TextView ropeCountTv,
      @NonNull TextView ropeModeTv, @NonNull Button ropePause, @NonNull Button ropeReportEntry,
      @NonNull Button ropeResume, @NonNull TextView ropeSpeedTv, @NonNull Button ropeStart,
      @NonNull TextView ropeStateTv, @NonNull Button ropeStop, @NonNull TextView ropeTimesTv,
      @NonNull Button timeMode, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.batteryGet = batteryGet;
    this.connectionStateTv = connectionStateTv;
    this.countMode = countMode;
    this.manualMode = manualMode;
    this.modeValueInput = modeValueInput;
    this.pauseSupportTv = pauseSupportTv;
    this.ropeAnalysisEntry = ropeAnalysisEntry;
    this.ropeCaloriesTv = ropeCaloriesTv;
    this.ropeCountTv = ropeCountTv;
    this.ropeModeTv = ropeModeTv;
    this.ropePause = ropePause;
    this.ropeReportEntry = ropeReportEntry;
    this.ropeResume = ropeResume;
    this.ropeSpeedTv = ropeSpeedTv;
    this.ropeStart = ropeStart;
    this.ropeStateTv = ropeStateTv;
    this.ropeStop = ropeStop;
    this.ropeTimesTv = ropeTimesTv;
    this.timeMode = timeMode;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout parameters from any container.
   */
  @NonNull
  public static RopeProtocolTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeProtocolTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.rope_protocol_test_activity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The root is added before bind runs, so a later lookup failure leaves
    // it already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeProtocolTestActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was not found.
    int id;
    // Labelled block: a failed lookup breaks out to the error lines below, while full success
    // returns from inside, so those lines run only on failure.
    missingId: {
      id = R.id.backImg;
      // The result is cast to the local's type on assignment, so a view with this id but another
      // class fails with a ClassCastException instead of giving null.
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.battery_get;
      Button batteryGet = ViewBindings.findChildViewById(rootView, id);
      if (batteryGet == null) {
        break missingId;
      }

      id = R.id.connection_state_tv;
      TextView connectionStateTv = ViewBindings.findChildViewById(rootView, id);
      if (connectionStateTv == null) {
        break missingId;
      }

      id = R.id.count_mode;
      Button countMode = ViewBindings.findChildViewById(rootView, id);
      if (countMode == null) {
        break missingId;
      }

      id = R.id.manual_mode;
      Button manualMode = ViewBindings.findChildViewById(rootView, id);
      if (manualMode == null) {
        break missingId;
      }

      id = R.id.mode_value_input;
      MEditText modeValueInput = ViewBindings.findChildViewById(rootView, id);
      if (modeValueInput == null) {
        break missingId;
      }

      id = R.id.pause_support_tv;
      TextView pauseSupportTv = ViewBindings.findChildViewById(rootView, id);
      if (pauseSupportTv == null) {
        break missingId;
      }

      id = R.id.rope_analysis_entry;
      Button ropeAnalysisEntry = ViewBindings.findChildViewById(rootView, id);
      if (ropeAnalysisEntry == null) {
        break missingId;
      }

      id = R.id.rope_calories_tv;
      TextView ropeCaloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (ropeCaloriesTv == null) {
        break missingId;
      }

      id = R.id.rope_count_tv;
      TextView ropeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (ropeCountTv == null) {
        break missingId;
      }

      id = R.id.rope_mode_tv;
      TextView ropeModeTv = ViewBindings.findChildViewById(rootView, id);
      if (ropeModeTv == null) {
        break missingId;
      }

      id = R.id.rope_pause;
      Button ropePause = ViewBindings.findChildViewById(rootView, id);
      if (ropePause == null) {
        break missingId;
      }

      id = R.id.rope_report_entry;
      Button ropeReportEntry = ViewBindings.findChildViewById(rootView, id);
      if (ropeReportEntry == null) {
        break missingId;
      }

      id = R.id.rope_resume;
      Button ropeResume = ViewBindings.findChildViewById(rootView, id);
      if (ropeResume == null) {
        break missingId;
      }

      id = R.id.rope_speed_tv;
      TextView ropeSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (ropeSpeedTv == null) {
        break missingId;
      }

      id = R.id.rope_start;
      Button ropeStart = ViewBindings.findChildViewById(rootView, id);
      if (ropeStart == null) {
        break missingId;
      }

      id = R.id.rope_state_tv;
      TextView ropeStateTv = ViewBindings.findChildViewById(rootView, id);
      if (ropeStateTv == null) {
        break missingId;
      }

      id = R.id.rope_stop;
      Button ropeStop = ViewBindings.findChildViewById(rootView, id);
      if (ropeStop == null) {
        break missingId;
      }

      id = R.id.rope_times_tv;
      TextView ropeTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (ropeTimesTv == null) {
        break missingId;
      }

      id = R.id.time_mode;
      Button timeMode = ViewBindings.findChildViewById(rootView, id);
      if (timeMode == null) {
        break missingId;
      }

      // Lookups stop at the first null, so only one id is ever reported; this one is named only if
      // every earlier id was found.
      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException even after
      // every child was found.
      return new RopeProtocolTestActivityBinding((FrameLayout) rootView, backImg, batteryGet,
          connectionStateTv, countMode, manualMode, modeValueInput, pauseSupportTv,
          ropeAnalysisEntry, ropeCaloriesTv, ropeCountTv, ropeModeTv, ropePause, ropeReportEntry,
          ropeResume, ropeSpeedTv, ropeStart, ropeStateTv, ropeStop, ropeTimesTv, timeMode, titleTv);
    }
    // getResourceName maps the int id back to its package-qualified name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
