/*
 * Wraps the weight card layout and gives typed access to its root and twenty-one fields for its
 * child views, one of which is the root itself. Callers start with an inflate overload, which
 * inflates the layout and then calls bind, or call bind directly on a view that is already
 * inflated. bind looks up every required child by id and either builds the immutable holder in a
 * single constructor call or throws naming the first id it could not find. After that, getRoot and
 * the public final fields give fixed references that never change for the life of the binding.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.widget.LevelView;
import com.solbevio.code.view.MTextView;

/**
 * Instances exist only through bind, so every field is non-null once an instance is returned; the
 * fields are final and keep the same view references for the binding's lifetime.
 */
public final class HomeV2WeightCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so a layout
   * whose root is another view type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView compareLabelTv;

  @NonNull
  public final MTextView compareValueTv;

  @NonNull
  public final LinearLayout compareView;

  @NonNull
  public final ImageView dataHideIcon;

  @NonNull
  public final ImageView quickWeightIcon;

  @NonNull
  public final MTextView recentBestLabelTv;

  @NonNull
  public final MTextView recentBestValueTv;

  @NonNull
  public final RelativeLayout startWeightBt;

  @NonNull
  public final MTextView startWeightTv;

  @NonNull
  public final ImageView weightBtArrowLeft;

  @NonNull
  public final ImageView weightBtArrowRight;

  @NonNull
  public final MTextView weightCardTitleTv;

  @NonNull
  public final MTextView weightHistoryBt;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout weightInfoCard;

  @NonNull
  public final LevelView weightLevel;

  @NonNull
  public final MTextView weightNoDataTv;

  @NonNull
  public final MTextView weightRoleChangeHintTv;

  @NonNull
  public final MTextView weightTimeStampTv;

  @NonNull
  public final MTextView weightUnitTv;

  @NonNull
  public final RelativeLayout weightValueRl;

  @NonNull
  public final MTextView weightValueTv;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private HomeV2WeightCardBinding(@NonNull LinearLayout rootView, @NonNull MTextView compareLabelTv,
      @NonNull MTextView compareValueTv, @NonNull LinearLayout compareView,
      @NonNull ImageView dataHideIcon, @NonNull ImageView quickWeightIcon,
      @NonNull MTextView recentBestLabelTv, @NonNull MTextView recentBestValueTv,
      @NonNull RelativeLayout startWeightBt, @NonNull MTextView startWeightTv,
      @NonNull ImageView weightBtArrowLeft, @NonNull ImageView weightBtArrowRight,
      @NonNull MTextView weightCardTitleTv, @NonNull MTextView weightHistoryBt,
      @NonNull LinearLayout weightInfoCard, @NonNull LevelView weightLevel,
      @NonNull MTextView weightNoDataTv, @NonNull MTextView weightRoleChangeHintTv,
      @NonNull MTextView weightTimeStampTv, @NonNull MTextView weightUnitTv,
      @NonNull RelativeLayout weightValueRl, @NonNull MTextView weightValueTv) {
    this.rootView = rootView;
    this.compareLabelTv = compareLabelTv;
    this.compareValueTv = compareValueTv;
    this.compareView = compareView;
    this.dataHideIcon = dataHideIcon;
    this.quickWeightIcon = quickWeightIcon;
    this.recentBestLabelTv = recentBestLabelTv;
    this.recentBestValueTv = recentBestValueTv;
    this.startWeightBt = startWeightBt;
    this.startWeightTv = startWeightTv;
    this.weightBtArrowLeft = weightBtArrowLeft;
    this.weightBtArrowRight = weightBtArrowRight;
    this.weightCardTitleTv = weightCardTitleTv;
    this.weightHistoryBt = weightHistoryBt;
    this.weightInfoCard = weightInfoCard;
    this.weightLevel = weightLevel;
    this.weightNoDataTv = weightNoDataTv;
    this.weightRoleChangeHintTv = weightRoleChangeHintTv;
    this.weightTimeStampTv = weightTimeStampTv;
    this.weightUnitTv = weightUnitTv;
    this.weightValueRl = weightValueRl;
    this.weightValueTv = weightValueTv;
  }

  /**
   * Returns the narrowed LinearLayout type rather than View, so callers can use layout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent until
   * some caller adds it to one.
   */
  @NonNull
  public static HomeV2WeightCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params for the root from that parent's type
   * even when attachToParent is false; attachToParent true with a null parent throws at
   * parent.addView.
   */
  @NonNull
  public static HomeV2WeightCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand afterwards, so bind
    // always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.home_v2_weight_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is looked up among the descendants of rootView in turn, and id is set before each
   * lookup so that it still holds the failing id when the block is left.
   */
  @NonNull
  public static HomeV2WeightCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break jumps past the return to the throw below; a normal pass through the block always
    // returns, so the throw is reached only for a missing view.
    missingId: {
      id = R.id.compare_label_tv;
      MTextView compareLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (compareLabelTv == null) {
        break missingId;
      }

      id = R.id.compare_value_tv;
      MTextView compareValueTv = ViewBindings.findChildViewById(rootView, id);
      if (compareValueTv == null) {
        break missingId;
      }

      id = R.id.compare_view;
      LinearLayout compareView = ViewBindings.findChildViewById(rootView, id);
      if (compareView == null) {
        break missingId;
      }

      id = R.id.data_hide_icon;
      ImageView dataHideIcon = ViewBindings.findChildViewById(rootView, id);
      if (dataHideIcon == null) {
        break missingId;
      }

      id = R.id.quick_weight_icon;
      ImageView quickWeightIcon = ViewBindings.findChildViewById(rootView, id);
      if (quickWeightIcon == null) {
        break missingId;
      }

      id = R.id.recent_best_label_tv;
      MTextView recentBestLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (recentBestLabelTv == null) {
        break missingId;
      }

      id = R.id.recent_best_value_tv;
      MTextView recentBestValueTv = ViewBindings.findChildViewById(rootView, id);
      if (recentBestValueTv == null) {
        break missingId;
      }

      id = R.id.start_weight_bt;
      RelativeLayout startWeightBt = ViewBindings.findChildViewById(rootView, id);
      if (startWeightBt == null) {
        break missingId;
      }

      id = R.id.start_weight_tv;
      MTextView startWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (startWeightTv == null) {
        break missingId;
      }

      id = R.id.weight_bt_arrow_left;
      ImageView weightBtArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (weightBtArrowLeft == null) {
        break missingId;
      }

      id = R.id.weight_bt_arrow_right;
      ImageView weightBtArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (weightBtArrowRight == null) {
        break missingId;
      }

      id = R.id.weight_card_title_tv;
      MTextView weightCardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (weightCardTitleTv == null) {
        break missingId;
      }

      id = R.id.weight_history_bt;
      MTextView weightHistoryBt = ViewBindings.findChildViewById(rootView, id);
      if (weightHistoryBt == null) {
        break missingId;
      }

      // The root needs no lookup and so has no null check; it is cast here and again in the
      // constructor call below.
      LinearLayout weightInfoCard = (LinearLayout) rootView;

      id = R.id.weight_level;
      LevelView weightLevel = ViewBindings.findChildViewById(rootView, id);
      if (weightLevel == null) {
        break missingId;
      }

      id = R.id.weight_no_data_tv;
      MTextView weightNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (weightNoDataTv == null) {
        break missingId;
      }

      id = R.id.weight_role_change_hint_tv;
      MTextView weightRoleChangeHintTv = ViewBindings.findChildViewById(rootView, id);
      if (weightRoleChangeHintTv == null) {
        break missingId;
      }

      id = R.id.weight_time_stamp_tv;
      MTextView weightTimeStampTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTimeStampTv == null) {
        break missingId;
      }

      id = R.id.weight_unit_tv;
      MTextView weightUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitTv == null) {
        break missingId;
      }

      id = R.id.weight_value_rl;
      RelativeLayout weightValueRl = ViewBindings.findChildViewById(rootView, id);
      if (weightValueRl == null) {
        break missingId;
      }

      id = R.id.weight_value_tv;
      MTextView weightValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weightValueTv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view, so every argument passed here is
      // non-null.
      return new HomeV2WeightCardBinding((LinearLayout) rootView, compareLabelTv, compareValueTv,
          compareView, dataHideIcon, quickWeightIcon, recentBestLabelTv, recentBestValueTv,
          startWeightBt, startWeightTv, weightBtArrowLeft, weightBtArrowRight, weightCardTitleTv,
          weightHistoryBt, weightInfoCard, weightLevel, weightNoDataTv, weightRoleChangeHintTv,
          weightTimeStampTv, weightUnitTv, weightValueRl, weightValueTv);
    }
    // Turns the failing numeric id into its full resource name; for example, a missing
    // weight_level view yields a name of the form package:id/weight_level, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
