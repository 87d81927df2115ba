/*
 * Binds the rope_report_info_pan layout, a LinearLayout root holding six ImageView icons and ten
 * MTextView labels, to typed final fields so callers reach each child without lookups of their
 * own. Both inflate overloads build the view tree and hand it to bind. bind fetches every child by
 * id in a fixed order and only then calls the private constructor, so any instance that exists has
 * all sixteen children present. A missing child stops bind with a NullPointerException naming the
 * first absent id. Nothing is cached between calls, and each bind returns a new holder over the
 * given tree.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;

public final class RopeReportInfoPanBinding implements ViewBinding {
  /**
   * The inflated or bound root is kept private and exposed through getRoot, so callers always see
   * it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avgSpeedIcon;

  @NonNull
  public final MTextView avgSpeedTv;

  @NonNull
  public final ImageView caloryIcon;

  @NonNull
  public final MTextView caloryTv;

  @NonNull
  public final ImageView continueIcon;

  @NonNull
  public final MTextView continueTv;

  @NonNull
  public final ImageView durationIcon;

  @NonNull
  public final MTextView durationTv;

  @NonNull
  public final ImageView interruptionIcon;

  @NonNull
  public final MTextView interruptionTv;

  @NonNull
  public final ImageView maxSpeedIcon;

  @NonNull
  public final MTextView maxSpeedTv;

  @NonNull
  public final MTextView modeTv;

  @NonNull
  public final MTextView ropeValueTv;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final MTextView unitTv;

  /**
   * Only bind calls this, and only after every argument has been found non-null, so the
   * constructor does no checks of its own and just stores the references.
   */
  private RopeReportInfoPanBinding(@NonNull LinearLayout rootView, @NonNull ImageView avgSpeedIcon,
      @NonNull MTextView avgSpeedTv, @NonNull ImageView caloryIcon, @NonNull MTextView caloryTv,
      @NonNull ImageView continueIcon, @NonNull MTextView continueTv,
      @NonNull ImageView durationIcon, @NonNull MTextView durationTv,
      @NonNull ImageView interruptionIcon, @NonNull MTextView interruptionTv,
      @NonNull ImageView maxSpeedIcon, @NonNull MTextView maxSpeedTv, @NonNull MTextView modeTv,
      @NonNull MTextView ropeValueTv, @NonNull MTextView timeTv, @NonNull MTextView unitTv) {
    this.rootView = rootView;
    this.avgSpeedIcon = avgSpeedIcon;
    this.avgSpeedTv = avgSpeedTv;
    this.caloryIcon = caloryIcon;
    this.caloryTv = caloryTv;
    this.continueIcon = continueIcon;
    this.continueTv = continueTv;
    this.durationIcon = durationIcon;
    this.durationTv = durationTv;
    this.interruptionIcon = interruptionIcon;
    this.interruptionTv = interruptionTv;
    this.maxSpeedIcon = maxSpeedIcon;
    this.maxSpeedTv = maxSpeedTv;
    this.modeTv = modeTv;
    this.ropeValueTv = ropeValueTv;
    this.timeTv = timeTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeReportInfoPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeReportInfoPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attachToRoot false, so the inflater can build layout params
    // for the root from it, while attaching happens separately below. With attachToParent true the
    // parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.rope_report_info_pan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An attached and a detached root go through the same checks as any other view handed to bind.
    return bind(root);
  }

  @NonNull
  public static RopeReportInfoPanBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The checks run in field order, so if both avg_speed_icon and unit_tv are absent, only
      // avg_speed_icon is reported.
      id = R.id.avg_speed_icon;
      ImageView avgSpeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeedIcon == null) {
        break missingId;
      }

      id = R.id.avg_speed_tv;
      MTextView avgSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeedTv == null) {
        break missingId;
      }

      id = R.id.calory_icon;
      ImageView caloryIcon = ViewBindings.findChildViewById(rootView, id);
      if (caloryIcon == null) {
        break missingId;
      }

      id = R.id.calory_tv;
      MTextView caloryTv = ViewBindings.findChildViewById(rootView, id);
      if (caloryTv == null) {
        break missingId;
      }

      id = R.id.continue_icon;
      ImageView continueIcon = ViewBindings.findChildViewById(rootView, id);
      if (continueIcon == null) {
        break missingId;
      }

      id = R.id.continue_tv;
      MTextView continueTv = ViewBindings.findChildViewById(rootView, id);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.duration_icon;
      ImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      MTextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.interruption_icon;
      ImageView interruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (interruptionIcon == null) {
        break missingId;
      }

      id = R.id.interruption_tv;
      MTextView interruptionTv = ViewBindings.findChildViewById(rootView, id);
      if (interruptionTv == null) {
        break missingId;
      }

      id = R.id.max_speed_icon;
      ImageView maxSpeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedIcon == null) {
        break missingId;
      }

      id = R.id.max_speed_tv;
      MTextView maxSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedTv == null) {
        break missingId;
      }

      id = R.id.mode_tv;
      MTextView modeTv = ViewBindings.findChildViewById(rootView, id);
      if (modeTv == null) {
        break missingId;
      }

      id = R.id.rope_value_tv;
      MTextView ropeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (ropeValueTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      MTextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // This return is reached only when all sixteen lookups succeeded; every break skips it.
      return new RopeReportInfoPanBinding((LinearLayout) rootView, avgSpeedIcon, avgSpeedTv,
          caloryIcon, caloryTv, continueIcon, continueTv, durationIcon, durationTv, interruptionIcon,
          interruptionTv, maxSpeedIcon, maxSpeedTv, modeTv, ropeValueTv, timeTv, unitTv);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into
    // package:type/entry form. For example, a missing mode_tv gives a message ending in
    // id/mode_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
