/*
 * Gives typed fields for the four required views of the activity_weight_goal_history layout, whose
 * root is a FrameLayout. The inflate overloads inflate the layout, add it to the parent when
 * asked, and hand the root to bind. bind looks up each id in turn and either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

/**
 * This class holds all view objects used in {@code activity_weight_goal_history.xml}
 */
public final class ActivityWeightGoalHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RelativeLayout commonTitleLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MTextView titleText;

  /**
   * Private, so every instance comes from bind after all four lookups returned non-null views.
   */
  private ActivityWeightGoalHistoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull RelativeLayout commonTitleLl, @NonNull RecyclerView recyclerView,
      @NonNull MTextView titleText) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.commonTitleLl = commonTitleLl;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightGoalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightGoalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params. When
    // attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_weight_goal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightGoalHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Any null lookup breaks out of this block to the throw below and skips the later lookups. So
    // if backImg and titleText are both missing, only backImg is reported.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.common_title_ll;
      RelativeLayout commonTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      MTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityWeightGoalHistoryBinding((FrameLayout) rootView, backImg, commonTitleLl,
          recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
