/*
 * Gives typed access to the views of the weight-max sample layout, with no expressions bound. The
 * one-argument inflate forwards to the three-argument form, which inflates
 * R.layout.activity_app_widgets_weight_max_layout_sample and passes the root to bind. bind
 * resolves each required child by id in a fixed order, wraps the two included sublayouts in their
 * binding classes, and calls the private constructor. The first missing view ends the process with
 * a NullPointerException naming its id, so no binding is returned with a null field.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class ActivityAppWidgetsWeightMaxLayoutSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fatBigValueTipsTv;

  @NonNull
  public final TextView fatBigValueTv;

  @NonNull
  public final FrameLayout toBigWeightFl;

  @NonNull
  public final ImageView toBigWeightIv;

  /**
   * Wraps an included sublayout; code reaches that sublayout's views through this binding, not
   * through a raw view.
   */
  @NonNull
  public final WidgetsBigAddLayoutBinding toBigWeightLl;

  @NonNull
  public final TextView toBigWeightTv1;

  @NonNull
  public final LinearLayout weightBigFatLl;

  @NonNull
  public final ImageView weightBigProgressIv;

  /**
   * Binding built from the view with id weight_big_progress_ll, giving access to that included
   * sublayout's own views.
   */
  @NonNull
  public final WidgetsBigProgressLayoutBinding weightBigProgressLl;

  /**
   * The root view itself, not a child looked up by id.
   */
  @NonNull
  public final LinearLayout weightBigRoot;

  @NonNull
  public final ImageView weightBigTargetIv;

  @NonNull
  public final TextView weightBigTargetValueTv;

  @NonNull
  public final TextView weightBigValueTipsTv;

  @NonNull
  public final TextView weightBigValueTv;

  /**
   * Private, so construction happens only in bind, once every view has been found.
   */
  private ActivityAppWidgetsWeightMaxLayoutSampleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fatBigValueTipsTv, @NonNull TextView fatBigValueTv,
      @NonNull FrameLayout toBigWeightFl, @NonNull ImageView toBigWeightIv,
      @NonNull WidgetsBigAddLayoutBinding toBigWeightLl, @NonNull TextView toBigWeightTv1,
      @NonNull LinearLayout weightBigFatLl, @NonNull ImageView weightBigProgressIv,
      @NonNull WidgetsBigProgressLayoutBinding weightBigProgressLl,
      @NonNull LinearLayout weightBigRoot, @NonNull ImageView weightBigTargetIv,
      @NonNull TextView weightBigTargetValueTv, @NonNull TextView weightBigValueTipsTv,
      @NonNull TextView weightBigValueTv) {
    this.rootView = rootView;
    this.fatBigValueTipsTv = fatBigValueTipsTv;
    this.fatBigValueTv = fatBigValueTv;
    this.toBigWeightFl = toBigWeightFl;
    this.toBigWeightIv = toBigWeightIv;
    this.toBigWeightLl = toBigWeightLl;
    this.toBigWeightTv1 = toBigWeightTv1;
    this.weightBigFatLl = weightBigFatLl;
    this.weightBigProgressIv = weightBigProgressIv;
    this.weightBigProgressLl = weightBigProgressLl;
    this.weightBigRoot = weightBigRoot;
    this.weightBigTargetIv = weightBigTargetIv;
    this.weightBigTargetValueTv = weightBigTargetValueTv;
    this.weightBigValueTipsTv = weightBigValueTipsTv;
    this.weightBigValueTv = weightBigValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppWidgetsWeightMaxLayoutSampleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing null and false leaves the result detached, with no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppWidgetsWeightMaxLayoutSampleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, because attaching here would make LayoutInflater return the parent
    // instead of the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_app_widgets_weight_max_layout_sample, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppWidgetsWeightMaxLayoutSampleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id name.
    int id;
    // A failed lookup breaks out to the throw after this block, and id still names the view that
    // was not found.
    missingId: {
      id = R.id.fat_big_value_tips_tv;
      TextView fatBigValueTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (fatBigValueTipsTv == null) {
        break missingId;
      }

      id = R.id.fat_big_value_tv;
      TextView fatBigValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fatBigValueTv == null) {
        break missingId;
      }

      id = R.id.to_big_weight_fl;
      FrameLayout toBigWeightFl = ViewBindings.findChildViewById(rootView, id);
      if (toBigWeightFl == null) {
        break missingId;
      }

      id = R.id.to_big_weight_iv;
      ImageView toBigWeightIv = ViewBindings.findChildViewById(rootView, id);
      if (toBigWeightIv == null) {
        break missingId;
      }

      id = R.id.to_big_weight_ll;
      // Only checked for presence; WidgetsBigAddLayoutBinding.bind then resolves the included
      // layout's children on the next line.
      View toBigWeightLl = ViewBindings.findChildViewById(rootView, id);
      if (toBigWeightLl == null) {
        break missingId;
      }
      WidgetsBigAddLayoutBinding binding_toBigWeightLl = WidgetsBigAddLayoutBinding.bind(toBigWeightLl);

      id = R.id.to_big_weight_tv1;
      TextView toBigWeightTv1 = ViewBindings.findChildViewById(rootView, id);
      if (toBigWeightTv1 == null) {
        break missingId;
      }

      id = R.id.weight_big_fat_ll;
      LinearLayout weightBigFatLl = ViewBindings.findChildViewById(rootView, id);
      if (weightBigFatLl == null) {
        break missingId;
      }

      id = R.id.weight_big_progress_iv;
      ImageView weightBigProgressIv = ViewBindings.findChildViewById(rootView, id);
      if (weightBigProgressIv == null) {
        break missingId;
      }

      id = R.id.weight_big_progress_ll;
      // Same check-then-wrap pattern for the second included sublayout.
      View weightBigProgressLl = ViewBindings.findChildViewById(rootView, id);
      if (weightBigProgressLl == null) {
        break missingId;
      }
      WidgetsBigProgressLayoutBinding binding_weightBigProgressLl = WidgetsBigProgressLayoutBinding.bind(weightBigProgressLl);

      // Cast rather than found; a root of any other type throws ClassCastException here.
      LinearLayout weightBigRoot = (LinearLayout) rootView;

      id = R.id.weight_big_target_iv;
      ImageView weightBigTargetIv = ViewBindings.findChildViewById(rootView, id);
      if (weightBigTargetIv == null) {
        break missingId;
      }

      id = R.id.weight_big_target_value_tv;
      TextView weightBigTargetValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weightBigTargetValueTv == null) {
        break missingId;
      }

      id = R.id.weight_big_value_tips_tv;
      TextView weightBigValueTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (weightBigValueTipsTv == null) {
        break missingId;
      }

      id = R.id.weight_big_value_tv;
      TextView weightBigValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weightBigValueTv == null) {
        break missingId;
      }

      // Only reached once all twelve lookups succeeded, so every constructor argument is non-null.
      return new ActivityAppWidgetsWeightMaxLayoutSampleBinding((LinearLayout) rootView,
          fatBigValueTipsTv, fatBigValueTv, toBigWeightFl, toBigWeightIv, binding_toBigWeightLl,
          toBigWeightTv1, weightBigFatLl, weightBigProgressIv, binding_weightBigProgressLl,
          weightBigRoot, weightBigTargetIv, weightBigTargetValueTv, weightBigValueTipsTv,
          weightBigValueTv);
    }
    // The resource name has the full package:type/entry form; a missing weight_big_value_tv, for
    // example, yields a message ending in id/weight_big_value_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
