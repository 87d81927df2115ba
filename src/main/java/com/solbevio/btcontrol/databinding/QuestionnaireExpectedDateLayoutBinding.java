/*
 * Wraps questionnaire_expected_date_layout in a holder with typed references to its LinearLayout
 * root and five descendants: two LinearLayouts, two ImageViews and one MTextView. Callers either
 * inflate and bind or bind an existing tree. bind resolves the IDs in declared order and builds
 * the holder only when all five exist, so no field is ever null afterwards.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class QuestionnaireExpectedDateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expectedCalendarContainer;

  @NonNull
  public final ImageView expectedDateBackIcon;

  @NonNull
  public final ImageView expectedDateForwardIcon;

  @NonNull
  public final LinearLayout expectedDateGestureDetectionView;

  @NonNull
  public final MTextView expectedDateTv;

  /**
   * Private; bind is the only caller and has checked every argument for null.
   */
  private QuestionnaireExpectedDateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expectedCalendarContainer, @NonNull ImageView expectedDateBackIcon,
      @NonNull ImageView expectedDateForwardIcon,
      @NonNull LinearLayout expectedDateGestureDetectionView, @NonNull MTextView expectedDateTv) {
    this.rootView = rootView;
    this.expectedCalendarContainer = expectedCalendarContainer;
    this.expectedDateBackIcon = expectedDateBackIcon;
    this.expectedDateForwardIcon = expectedDateForwardIcon;
    this.expectedDateGestureDetectionView = expectedDateGestureDetectionView;
    this.expectedDateTv = expectedDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireExpectedDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireExpectedDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent, if any, only informs layout params; this keeps
    // root as the layout's own root for bind.
    View root = inflater.inflate(R.layout.questionnaire_expected_date_layout, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireExpectedDateLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A null from any lookup breaks out with id still naming that lookup.
    missingId: {
      id = R.id.expected_calendar_container;
      LinearLayout expectedCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (expectedCalendarContainer == null) {
        break missingId;
      }

      id = R.id.expected_date_back_icon;
      ImageView expectedDateBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (expectedDateBackIcon == null) {
        break missingId;
      }

      id = R.id.expected_date_forward_icon;
      ImageView expectedDateForwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (expectedDateForwardIcon == null) {
        break missingId;
      }

      id = R.id.expected_date_gesture_detection_view;
      // Assigned without a checked cast, so a view with this ID that is not a LinearLayout throws
      // ClassCastException here rather than breaking out.
      LinearLayout expectedDateGestureDetectionView = ViewBindings.findChildViewById(rootView, id);
      if (expectedDateGestureDetectionView == null) {
        break missingId;
      }

      id = R.id.expected_date_tv;
      MTextView expectedDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expectedDateTv == null) {
        break missingId;
      }

      // Succeeds only if rootView itself is a LinearLayout.
      return new QuestionnaireExpectedDateLayoutBinding((LinearLayout) rootView,
          expectedCalendarContainer, expectedDateBackIcon, expectedDateForwardIcon,
          expectedDateGestureDetectionView, expectedDateTv);
    }
    // Turns the failing ID into package:id/name form; a tree missing both expected_date_back_icon
    // and expected_date_tv reports only expected_date_back_icon, which is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
