/*
 * Wraps the view tree of the vister_top_layout resource and exposes twenty-one of its descendants
 * as typed final fields. A caller gets an instance from inflate, which builds the tree and hands
 * it to bind, or from bind on a tree that already exists. bind looks each view up by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding has every field filled. The root must be a FrameLayout, because getRoot and the
 * constructor call are both typed to it.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.text.CustomTextView;

public final class VisterTopLayoutBinding implements ViewBinding {
  /**
   * The top-level view of the layout, reached through getRoot; the public fields below are all
   * found among its descendants, not the root itself.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so a binding keeps referring to
   * the views it was built from for its whole life.
   */
  @NonNull
  public final LinearLayout compareLl;

  @NonNull
  public final CustomTextView customTextView;

  @NonNull
  public final LinearLayout failerLl;

  @NonNull
  public final FrameLayout historyFl;

  @NonNull
  public final LinearLayout historyTips;

  @NonNull
  public final ImageView homePointerIv;

  @NonNull
  public final CustomTextView lastDateCtv;

  @NonNull
  public final CustomTextView lastTimeCtv;

  @NonNull
  public final CustomTextView lastValueCtv;

  @NonNull
  public final MTextView maxValue;

  @NonNull
  public final MTextView minValue;

  @NonNull
  public final ImageView pointerImage;

  @NonNull
  public final LinearLayout targetLayout;

  @NonNull
  public final CustomTextView targetUnitCtv;

  @NonNull
  public final CustomTextView targetValueCtv;

  @NonNull
  public final CustomTextView thirtyTimeUnitCtv;

  @NonNull
  public final CustomTextView thirtyValueCtv;

  @NonNull
  public final ImageView toHistoryIconIv;

  @NonNull
  public final MTextView weightUnit;

  @NonNull
  public final CustomTextView weightValue;

  @NonNull
  public final LinearLayout zhizhenLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor stores the references as given with no checks of its own.
   */
  private VisterTopLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout compareLl,
      @NonNull CustomTextView customTextView, @NonNull LinearLayout failerLl,
      @NonNull FrameLayout historyFl, @NonNull LinearLayout historyTips,
      @NonNull ImageView homePointerIv, @NonNull CustomTextView lastDateCtv,
      @NonNull CustomTextView lastTimeCtv, @NonNull CustomTextView lastValueCtv,
      @NonNull MTextView maxValue, @NonNull MTextView minValue, @NonNull ImageView pointerImage,
      @NonNull LinearLayout targetLayout, @NonNull CustomTextView targetUnitCtv,
      @NonNull CustomTextView targetValueCtv, @NonNull CustomTextView thirtyTimeUnitCtv,
      @NonNull CustomTextView thirtyValueCtv, @NonNull ImageView toHistoryIconIv,
      @NonNull MTextView weightUnit, @NonNull CustomTextView weightValue,
      @NonNull LinearLayout zhizhenLayout) {
    this.rootView = rootView;
    this.compareLl = compareLl;
    this.customTextView = customTextView;
    this.failerLl = failerLl;
    this.historyFl = historyFl;
    this.historyTips = historyTips;
    this.homePointerIv = homePointerIv;
    this.lastDateCtv = lastDateCtv;
    this.lastTimeCtv = lastTimeCtv;
    this.lastValueCtv = lastValueCtv;
    this.maxValue = maxValue;
    this.minValue = minValue;
    this.pointerImage = pointerImage;
    this.targetLayout = targetLayout;
    this.targetUnitCtv = targetUnitCtv;
    this.targetValueCtv = targetValueCtv;
    this.thirtyTimeUnitCtv = thirtyTimeUnitCtv;
    this.thirtyValueCtv = thirtyValueCtv;
    this.toHistoryIconIv = toHistoryIconIv;
    this.weightUnit = weightUnit;
    this.weightValue = weightValue;
    this.zhizhenLayout = zhizhenLayout;
  }

  /**
   * Returns the FrameLayout that was passed to bind, narrowing the View return type of the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout attributes on the root tag that need a
   * parent to be resolved are not applied.
   */
  @NonNull
  public static VisterTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the new view is then added
   * with parent.addView.
   */
  @NonNull
  public static VisterTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for its type;
    // attaching is always false here and done separately below, because inflating with attach true
    // returns the parent rather than the new root that bind needs.
    View root = inflater.inflate(R.layout.vister_top_layout, parent, false);
    // Adding after inflation keeps the layout parameters built above; addView places the view
    // after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from inflate or from anywhere else; the lookups only read the tree and change
   * no view.
   */
  @NonNull
  public static VisterTopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and each step sets id before searching, so a miss leaves id
    // naming the view that failed. For example, with compare_ll present and customTextView absent,
    // the second check breaks out while id is R.id.customTextView, and no later id is searched.
    missingId: {
      id = R.id.compare_ll;
      // findChildViewById returns null when no descendant has the id; the result is assigned to a
      // LinearLayout unchecked, so a view of another class under this id fails with
      // ClassCastException here rather than with the missing-view error.
      LinearLayout compareLl = ViewBindings.findChildViewById(rootView, id);
      if (compareLl == null) {
        break missingId;
      }

      id = R.id.customTextView;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.failer_ll;
      LinearLayout failerLl = ViewBindings.findChildViewById(rootView, id);
      if (failerLl == null) {
        break missingId;
      }

      id = R.id.history_fl;
      FrameLayout historyFl = ViewBindings.findChildViewById(rootView, id);
      if (historyFl == null) {
        break missingId;
      }

      id = R.id.history_tips;
      LinearLayout historyTips = ViewBindings.findChildViewById(rootView, id);
      if (historyTips == null) {
        break missingId;
      }

      id = R.id.home_pointer_iv;
      ImageView homePointerIv = ViewBindings.findChildViewById(rootView, id);
      if (homePointerIv == null) {
        break missingId;
      }

      id = R.id.last_date_ctv;
      CustomTextView lastDateCtv = ViewBindings.findChildViewById(rootView, id);
      if (lastDateCtv == null) {
        break missingId;
      }

      id = R.id.last_time_ctv;
      CustomTextView lastTimeCtv = ViewBindings.findChildViewById(rootView, id);
      if (lastTimeCtv == null) {
        break missingId;
      }

      id = R.id.last_value_ctv;
      CustomTextView lastValueCtv = ViewBindings.findChildViewById(rootView, id);
      if (lastValueCtv == null) {
        break missingId;
      }

      id = R.id.max_value;
      MTextView maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.min_value;
      MTextView minValue = ViewBindings.findChildViewById(rootView, id);
      if (minValue == null) {
        break missingId;
      }

      id = R.id.pointerImage;
      ImageView pointerImage = ViewBindings.findChildViewById(rootView, id);
      if (pointerImage == null) {
        break missingId;
      }

      id = R.id.targetLayout;
      LinearLayout targetLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetLayout == null) {
        break missingId;
      }

      id = R.id.target_unit_ctv;
      CustomTextView targetUnitCtv = ViewBindings.findChildViewById(rootView, id);
      if (targetUnitCtv == null) {
        break missingId;
      }

      id = R.id.target_value_ctv;
      CustomTextView targetValueCtv = ViewBindings.findChildViewById(rootView, id);
      if (targetValueCtv == null) {
        break missingId;
      }

      id = R.id.thirty_time_unit_ctv;
      CustomTextView thirtyTimeUnitCtv = ViewBindings.findChildViewById(rootView, id);
      if (thirtyTimeUnitCtv == null) {
        break missingId;
      }

      id = R.id.thirty_value_ctv;
      CustomTextView thirtyValueCtv = ViewBindings.findChildViewById(rootView, id);
      if (thirtyValueCtv == null) {
        break missingId;
      }

      id = R.id.to_history_icon_iv;
      ImageView toHistoryIconIv = ViewBindings.findChildViewById(rootView, id);
      if (toHistoryIconIv == null) {
        break missingId;
      }

      id = R.id.weightUnit;
      MTextView weightUnit = ViewBindings.findChildViewById(rootView, id);
      if (weightUnit == null) {
        break missingId;
      }

      id = R.id.weightValue;
      CustomTextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      id = R.id.zhizhenLayout;
      LinearLayout zhizhenLayout = ViewBindings.findChildViewById(rootView, id);
      if (zhizhenLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view; the cast throws ClassCastException
      // if the layout's top element is not a FrameLayout.
      return new VisterTopLayoutBinding((FrameLayout) rootView, compareLl, customTextView,
          failerLl, historyFl, historyTips, homePointerIv, lastDateCtv, lastTimeCtv, lastValueCtv,
          maxValue, minValue, pointerImage, targetLayout, targetUnitCtv, targetValueCtv,
          thirtyTimeUnitCtv, thirtyValueCtv, toHistoryIconIv, weightUnit, weightValue,
          zhizhenLayout);
    }
    // getResourceName turns the numeric id into its full package, type and entry name so the
    // message is readable; it throws Resources.NotFoundException for an id these resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means no caller ever holds a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
