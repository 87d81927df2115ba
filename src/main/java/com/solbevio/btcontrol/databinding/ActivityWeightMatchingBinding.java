/*
 * Gives typed fields for six required views of the activity_weight_matching layout under a
 * LinearLayout root. Among them are two CustomTextViews, a CheckBox, a RecyclerView and a
 * HorizontalScrollView. inflate creates the view tree and hands its root to bind, and bind is the
 * single place that resolves ids to views. It checks them one after another and either returns a
 * fully populated binding or throws a NullPointerException naming the first absent id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.view.text.CustomTextView;

/**
 * This class holds all view objects used in {@code activity_weight_matching.xml}
 */
public final class ActivityWeightMatchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctvTitleNameTips;

  @NonNull
  public final LinearLayout gridView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView scrollview;

  @NonNull
  public final CustomTextView selectCtv;

  @NonNull
  public final CheckBox weightMatchCheck;

  /**
   * Private and reached only from bind, so every public field here is non-null.
   */
  private ActivityWeightMatchingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView ctvTitleNameTips, @NonNull LinearLayout gridView,
      @NonNull RecyclerView recyclerView, @NonNull HorizontalScrollView scrollview,
      @NonNull CustomTextView selectCtv, @NonNull CheckBox weightMatchCheck) {
    this.rootView = rootView;
    this.ctvTitleNameTips = ctvTitleNameTips;
    this.gridView = gridView;
    this.recyclerView = recyclerView;
    this.scrollview = scrollview;
    this.selectCtv = selectCtv;
    this.weightMatchCheck = weightMatchCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent, which is
    // what bind must receive. The parent, if any, only provides layout params.
    View root = inflater.inflate(R.layout.activity_weight_matching, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightMatchingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in the order of the fields, and the first null breaks out and skips the rest.
    missingId: {
      id = R.id.ctv_title_name_tips;
      CustomTextView ctvTitleNameTips = ViewBindings.findChildViewById(rootView, id);
      if (ctvTitleNameTips == null) {
        break missingId;
      }

      id = R.id.gridView;
      // Declared as LinearLayout, so the view with this id must be one, or the assignment's
      // implicit cast throws ClassCastException.
      LinearLayout gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollview;
      HorizontalScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.select_ctv;
      CustomTextView selectCtv = ViewBindings.findChildViewById(rootView, id);
      if (selectCtv == null) {
        break missingId;
      }

      id = R.id.weight_match_check;
      CheckBox weightMatchCheck = ViewBindings.findChildViewById(rootView, id);
      if (weightMatchCheck == null) {
        break missingId;
      }

      return new ActivityWeightMatchingBinding((LinearLayout) rootView, ctvTitleNameTips, gridView,
          recyclerView, scrollview, selectCtv, weightMatchCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only one missing id per call, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
