/*
 * Holds typed references to the views of a meal choice item: four option rows, breakfast, lunch,
 * dinner and total, each paired with an image view named as its selected marker, plus a message
 * text view. inflate builds the tree from the options layout and always hands the root to bind,
 * which resolves the nine children in a fixed order and fails on the first one missing. Once
 * constructed, every public field refers to a found view, so callers can change a row and its
 * image without null checks.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

/**
 * 选中餐次View
 */
public final class AiConversationItemAiFoodAnalysisOptionsLayoutBinding implements ViewBinding {
  /**
   * Outermost container of the layout; getRoot returns it, and it is the view given to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout breakfast;

  @NonNull
  public final ImageView breakfastSelectedFg;

  @NonNull
  public final LinearLayout dinner;

  @NonNull
  public final ImageView dinnerSelectedFg;

  @NonNull
  public final LinearLayout lunch;

  @NonNull
  public final ImageView lunchSelectedFg;

  @NonNull
  public final MTextView msgTv;

  @NonNull
  public final LinearLayout total;

  @NonNull
  public final ImageView totalSelectedFg;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private AiConversationItemAiFoodAnalysisOptionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout breakfast, @NonNull ImageView breakfastSelectedFg,
      @NonNull LinearLayout dinner, @NonNull ImageView dinnerSelectedFg,
      @NonNull LinearLayout lunch, @NonNull ImageView lunchSelectedFg, @NonNull MTextView msgTv,
      @NonNull LinearLayout total, @NonNull ImageView totalSelectedFg) {
    this.rootView = rootView;
    this.breakfast = breakfast;
    this.breakfastSelectedFg = breakfastSelectedFg;
    this.dinner = dinner;
    this.dinnerSelectedFg = dinnerSelectedFg;
    this.lunch = lunch;
    this.lunchSelectedFg = lunchSelectedFg;
    this.msgTv = msgTv;
    this.total = total;
    this.totalSelectedFg = totalSelectedFg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static AiConversationItemAiFoodAnalysisOptionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiConversationItemAiFoodAnalysisOptionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is always false here; attaching is done separately below, so bind sees the same
    // root either way.
    View root = inflater.inflate(R.layout.ai_conversation_item_ai_food_analysis_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiConversationItemAiFoodAnalysisOptionsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several views are missing, for
      // example breakfast is reported before dinner.
      id = R.id.breakfast;
      LinearLayout breakfast = ViewBindings.findChildViewById(rootView, id);
      if (breakfast == null) {
        break missingId;
      }

      id = R.id.breakfast_selected_fg;
      ImageView breakfastSelectedFg = ViewBindings.findChildViewById(rootView, id);
      if (breakfastSelectedFg == null) {
        break missingId;
      }

      id = R.id.dinner;
      LinearLayout dinner = ViewBindings.findChildViewById(rootView, id);
      if (dinner == null) {
        break missingId;
      }

      id = R.id.dinner_selected_fg;
      ImageView dinnerSelectedFg = ViewBindings.findChildViewById(rootView, id);
      if (dinnerSelectedFg == null) {
        break missingId;
      }

      id = R.id.lunch;
      LinearLayout lunch = ViewBindings.findChildViewById(rootView, id);
      if (lunch == null) {
        break missingId;
      }

      id = R.id.lunch_selected_fg;
      ImageView lunchSelectedFg = ViewBindings.findChildViewById(rootView, id);
      if (lunchSelectedFg == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      MTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.total;
      LinearLayout total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_selected_fg;
      ImageView totalSelectedFg = ViewBindings.findChildViewById(rootView, id);
      if (totalSelectedFg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new AiConversationItemAiFoodAnalysisOptionsLayoutBinding((ConstraintLayout) rootView,
          breakfast, breakfastSelectedFg, dinner, dinnerSelectedFg, lunch, lunchSelectedFg, msgTv,
          total, totalSelectedFg);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
