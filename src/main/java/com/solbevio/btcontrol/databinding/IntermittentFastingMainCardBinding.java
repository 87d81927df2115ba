/*
 * Binds the intermittent_fasting_main_card layout, whose root is a LinearLayout, to an object with
 * final fields for eight children found by id plus the root itself. The inflate overloads create
 * the root and pass it to bind. bind looks up each child in a fixed order and throws on the first
 * absent one. Each field's declared type must match the view class in the layout, since the lookup
 * result is cast to it, for example IntermittentFastingProgressView for progress_state_bar.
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
import com.solbevio.code.view.IntermittentFastingProgressView;
import com.solbevio.code.view.MTextView;

public final class IntermittentFastingMainCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final ImageView moreArrowIcon;

  @NonNull
  public final ImageView optionMore;

  @NonNull
  public final MTextView progressPercentValueTv;

  @NonNull
  public final IntermittentFastingProgressView progressStateBar;

  @NonNull
  public final LinearLayout ropeInfoView;

  @NonNull
  public final MTextView stateTv;

  @NonNull
  public final MTextView timeTv;

  /**
   * The same object as rootView; bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout wearableMainCard;

  private IntermittentFastingMainCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyView, @NonNull ImageView moreArrowIcon, @NonNull ImageView optionMore,
      @NonNull MTextView progressPercentValueTv,
      @NonNull IntermittentFastingProgressView progressStateBar,
      @NonNull LinearLayout ropeInfoView, @NonNull MTextView stateTv, @NonNull MTextView timeTv,
      @NonNull LinearLayout wearableMainCard) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.moreArrowIcon = moreArrowIcon;
    this.optionMore = optionMore;
    this.progressPercentValueTv = progressPercentValueTv;
    this.progressStateBar = progressStateBar;
    this.ropeInfoView = ropeInfoView;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
    this.wearableMainCard = wearableMainCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntermittentFastingMainCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermittentFastingMainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card's root rather than the parent, and
    // bind can cast it to LinearLayout.
    View root = inflater.inflate(R.layout.intermittent_fasting_main_card, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermittentFastingMainCardBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so a break leaves id naming the missing view and the
    // code after the block can report it.
    missingId: {
      id = R.id.empty_view;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.more_arrow_icon;
      ImageView moreArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowIcon == null) {
        break missingId;
      }

      id = R.id.option_more;
      ImageView optionMore = ViewBindings.findChildViewById(rootView, id);
      if (optionMore == null) {
        break missingId;
      }

      id = R.id.progress_percent_value_tv;
      MTextView progressPercentValueTv = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentValueTv == null) {
        break missingId;
      }

      id = R.id.progress_state_bar;
      IntermittentFastingProgressView progressStateBar = ViewBindings.findChildViewById(rootView, id);
      if (progressStateBar == null) {
        break missingId;
      }

      id = R.id.rope_info_view;
      LinearLayout ropeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (ropeInfoView == null) {
        break missingId;
      }

      id = R.id.state_tv;
      MTextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // No lookup here: this field is the root itself, so getRoot() and wearableMainCard return
      // the same LinearLayout.
      LinearLayout wearableMainCard = (LinearLayout) rootView;

      return new IntermittentFastingMainCardBinding((LinearLayout) rootView, emptyView,
          moreArrowIcon, optionMore, progressPercentValueTv, progressStateBar, ropeInfoView, stateTv,
          timeTv, wearableMainCard);
    }
    // Example: with option_more missing, empty_view and more_arrow_icon pass and id stays
    // R.id.option_more, so the exception names it. progress_percent_value_tv and the later ids are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
