/*
 * Binds the data_compare_report_view layout: two images with their time and weight labels, several
 * change labels and values, a day count and a LinearLayout for compare items, all held as public
 * final fields. inflate creates the root and passes it to bind, which performs sixteen child
 * lookups one after another and builds the binding only when every one succeeds, otherwise
 * throwing a NullPointerException that names the first missing view. dataCompareCardView is not
 * looked up; it is the root itself, so rootView and dataCompareCardView refer to the same
 * LinearLayout.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.RoundCornerImageView;

public final class DataCompareReportViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView changeBmiLabelTv;

  @NonNull
  public final MTextView changeBmiValueTv;

  @NonNull
  public final MTextView changeFatLabelTv;

  @NonNull
  public final MTextView changeFatValueTv;

  @NonNull
  public final MTextView changeLabel;

  @NonNull
  public final MTextView changeWeightLabelTv;

  @NonNull
  public final MTextView changeWeightValueTv;

  @NonNull
  public final MTextView compareDaysTv;

  @NonNull
  public final LinearLayout compareItemsView;

  /**
   * Same object as rootView, taken from the root in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout dataCompareCardView;

  @NonNull
  public final LinearLayout imgCompareView;

  @NonNull
  public final RoundCornerImageView leftImg;

  @NonNull
  public final MTextView leftTimeTv;

  @NonNull
  public final RoundCornerImageView rightImg;

  @NonNull
  public final MTextView rightTimeTv;

  @NonNull
  public final MTextView weightLeftValue;

  @NonNull
  public final MTextView weightRightValue;

  /**
   * Arguments follow field order. Many share the MTextView type, so swapping two would still
   * compile and silently mix up the views; keep this list in step with the call in bind.
   */
  private DataCompareReportViewBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView changeBmiLabelTv, @NonNull MTextView changeBmiValueTv,
      @NonNull MTextView changeFatLabelTv, @NonNull MTextView changeFatValueTv,
      @NonNull MTextView changeLabel, @NonNull MTextView changeWeightLabelTv,
      @NonNull MTextView changeWeightValueTv, @NonNull MTextView compareDaysTv,
      @NonNull LinearLayout compareItemsView, @NonNull LinearLayout dataCompareCardView,
      @NonNull LinearLayout imgCompareView, @NonNull RoundCornerImageView leftImg,
      @NonNull MTextView leftTimeTv, @NonNull RoundCornerImageView rightImg,
      @NonNull MTextView rightTimeTv, @NonNull MTextView weightLeftValue,
      @NonNull MTextView weightRightValue) {
    this.rootView = rootView;
    this.changeBmiLabelTv = changeBmiLabelTv;
    this.changeBmiValueTv = changeBmiValueTv;
    this.changeFatLabelTv = changeFatLabelTv;
    this.changeFatValueTv = changeFatValueTv;
    this.changeLabel = changeLabel;
    this.changeWeightLabelTv = changeWeightLabelTv;
    this.changeWeightValueTv = changeWeightValueTv;
    this.compareDaysTv = compareDaysTv;
    this.compareItemsView = compareItemsView;
    this.dataCompareCardView = dataCompareCardView;
    this.imgCompareView = imgCompareView;
    this.leftImg = leftImg;
    this.leftTimeTv = leftTimeTv;
    this.rightImg = rightImg;
    this.rightTimeTv = rightTimeTv;
    this.weightLeftValue = weightLeftValue;
    this.weightRightValue = weightRightValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCompareReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCompareReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.data_compare_report_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCompareReportViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // Every lookup first sets id, so a break leaves id on the first missing view; for example, a
    // layout without left_time_tv fails there even if right_img is also absent.
    missingId: {
      id = R.id.change_bmi_label_tv;
      MTextView changeBmiLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (changeBmiLabelTv == null) {
        break missingId;
      }

      id = R.id.change_bmi_value_tv;
      MTextView changeBmiValueTv = ViewBindings.findChildViewById(rootView, id);
      if (changeBmiValueTv == null) {
        break missingId;
      }

      id = R.id.change_fat_label_tv;
      MTextView changeFatLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (changeFatLabelTv == null) {
        break missingId;
      }

      id = R.id.change_fat_value_tv;
      MTextView changeFatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (changeFatValueTv == null) {
        break missingId;
      }

      id = R.id.change_label;
      MTextView changeLabel = ViewBindings.findChildViewById(rootView, id);
      if (changeLabel == null) {
        break missingId;
      }

      id = R.id.change_weight_label_tv;
      MTextView changeWeightLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (changeWeightLabelTv == null) {
        break missingId;
      }

      id = R.id.change_weight_value_tv;
      MTextView changeWeightValueTv = ViewBindings.findChildViewById(rootView, id);
      if (changeWeightValueTv == null) {
        break missingId;
      }

      id = R.id.compare_days_tv;
      MTextView compareDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (compareDaysTv == null) {
        break missingId;
      }

      id = R.id.compare_items_view;
      LinearLayout compareItemsView = ViewBindings.findChildViewById(rootView, id);
      if (compareItemsView == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it cannot be missing and has no null
      // check; id still holds R.id.compare_items_view until the next step sets it.
      LinearLayout dataCompareCardView = (LinearLayout) rootView;

      id = R.id.img_compare_view;
      LinearLayout imgCompareView = ViewBindings.findChildViewById(rootView, id);
      if (imgCompareView == null) {
        break missingId;
      }

      id = R.id.left_img;
      RoundCornerImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.left_time_tv;
      MTextView leftTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTimeTv == null) {
        break missingId;
      }

      id = R.id.right_img;
      RoundCornerImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_time_tv;
      MTextView rightTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTimeTv == null) {
        break missingId;
      }

      id = R.id.weight_left_value;
      MTextView weightLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (weightLeftValue == null) {
        break missingId;
      }

      id = R.id.weight_right_value;
      MTextView weightRightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightRightValue == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as dataCompareCardView, which is what
      // makes both fields the same view.
      return new DataCompareReportViewBinding((LinearLayout) rootView, changeBmiLabelTv,
          changeBmiValueTv, changeFatLabelTv, changeFatValueTv, changeLabel, changeWeightLabelTv,
          changeWeightValueTv, compareDaysTv, compareItemsView, dataCompareCardView, imgCompareView,
          leftImg, leftTimeTv, rightImg, rightTimeTv, weightLeftValue, weightRightValue);
    }
    // Turns the ID kept from the failed step into its resource name so the exception points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
