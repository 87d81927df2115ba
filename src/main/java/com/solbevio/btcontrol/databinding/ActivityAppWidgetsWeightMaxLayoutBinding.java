/*
 * Holds typed references to the views of the weight-max layout, with no data-binding expressions.
 * inflate builds the view tree and hands its root to bind. bind looks up each required child by
 * id, wraps the two included sublayouts in their own binding classes, and builds the instance
 * through the private constructor. If any lookup fails, bind stops at that id and throws, so every
 * field of a returned binding is non-null. The root must be a LinearLayout, and it also serves as
 * weightBigRoot.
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

public final class ActivityAppWidgetsWeightMaxLayoutBinding implements ViewBinding {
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
   * Binding of an included sublayout rather than a raw view; the sublayout's children are reached
   * through it.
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
   * Also a binding of an included sublayout, built from the view found under
   * weight_big_progress_ll.
   */
  @NonNull
  public final WidgetsBigProgressLayoutBinding weightBigProgressLl;

  /**
   * The root itself, not a child found by id.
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
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityAppWidgetsWeightMaxLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAppWidgetsWeightMaxLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppWidgetsWeightMaxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, because with attach true LayoutInflater
    // returns the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_app_widgets_weight_max_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppWidgetsWeightMaxLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // of the missing view.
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
      // Typed as a plain View because only presence is checked here; the included layout's own
      // binding resolves its children on the next line.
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
      // Same pattern as the other included view: a presence check, then the sublayout's binding is
      // built from it.
      View weightBigProgressLl = ViewBindings.findChildViewById(rootView, id);
      if (weightBigProgressLl == null) {
        break missingId;
      }
      WidgetsBigProgressLayoutBinding binding_weightBigProgressLl = WidgetsBigProgressLayoutBinding.bind(weightBigProgressLl);

      // No lookup here; the root is cast directly, so a root that is not a LinearLayout fails with
      // ClassCastException.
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

      // Reached only when all twelve lookups succeeded, so every argument is non-null.
      return new ActivityAppWidgetsWeightMaxLayoutBinding((LinearLayout) rootView,
          fatBigValueTipsTv, fatBigValueTv, toBigWeightFl, toBigWeightIv, binding_toBigWeightLl,
          toBigWeightTv1, weightBigFatLl, weightBigProgressIv, binding_weightBigProgressLl,
          weightBigRoot, weightBigTargetIv, weightBigTargetValueTv, weightBigValueTipsTv,
          weightBigValueTv);
    }
    // getResourceName gives the full package:type/entry name; for example, if fat_big_value_tv is
    // absent, the message ends in id/fat_big_value_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
