/*
 * Keeps typed references to the sixteen views of the activity_body_circumference_record_pic
 * layout, whose root is a FrameLayout, among them a RecyclerView, a SizeSuitLines widget and
 * several MTextView labels. The inflate overloads create the tree from that layout and hand its
 * root to bind. bind searches for each id in a fixed order and builds the holder only after all
 * sixteen lookups return a view. The first id that cannot be found ends the search and is reported
 * by name in a NullPointerException, so renaming or removing any of these ids in the layout breaks
 * binding at once rather than when the field is first used.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.widget.SizeSuitLines;
import com.solbevio.code.view.MTextView;

public final class ActivityBodyCircumferenceRecordPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView addRecordTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RecyclerView cardViewRv;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final MTextView itemNameTv;

  @NonNull
  public final ImageView settingBt;

  @NonNull
  public final RelativeLayout startAddBt;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final FrameLayout topLl;

  @NonNull
  public final ImageView trendBt;

  @NonNull
  public final LinearLayout trendEmptyView;

  @NonNull
  public final SizeSuitLines trendView;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final MTextView userNameTv;

  @NonNull
  public final ImageView vipIv;

  @NonNull
  public final LinearLayout weightTrendCard;

  /**
   * Private: the only caller is bind, and it calls this only after every lookup has succeeded, so
   * none of these fields is null.
   */
  private ActivityBodyCircumferenceRecordPicBinding(@NonNull FrameLayout rootView,
      @NonNull MTextView addRecordTv, @NonNull ImageView backImg, @NonNull RecyclerView cardViewRv,
      @NonNull ImageView changeIcon, @NonNull MTextView itemNameTv, @NonNull ImageView settingBt,
      @NonNull RelativeLayout startAddBt, @NonNull MTextView timeTv, @NonNull FrameLayout topLl,
      @NonNull ImageView trendBt, @NonNull LinearLayout trendEmptyView,
      @NonNull SizeSuitLines trendView, @NonNull MTextView unitTv, @NonNull MTextView userNameTv,
      @NonNull ImageView vipIv, @NonNull LinearLayout weightTrendCard) {
    this.rootView = rootView;
    this.addRecordTv = addRecordTv;
    this.backImg = backImg;
    this.cardViewRv = cardViewRv;
    this.changeIcon = changeIcon;
    this.itemNameTv = itemNameTv;
    this.settingBt = settingBt;
    this.startAddBt = startAddBt;
    this.timeTv = timeTv;
    this.topLl = topLl;
    this.trendBt = trendBt;
    this.trendEmptyView = trendEmptyView;
    this.trendView = trendView;
    this.unitTv = unitTv;
    this.userNameTv = userNameTv;
    this.vipIv = vipIv;
    this.weightTrendCard = weightTrendCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyCircumferenceRecordPicBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached;
    // the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyCircumferenceRecordPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because inflating attached
    // would return the parent, not this layout's root; the view is added by hand instead, before
    // bind.
    View root = inflater.inflate(R.layout.activity_body_circumference_record_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyCircumferenceRecordPicBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; a break leaves it pointing at the missing view for the
    // message below.
    int id;
    // Labeled block used as an early exit: any null lookup breaks to the error path, and only a
    // full pass reaches the return.
    missingId: {
      id = R.id.add_record_tv;
      // findChildViewById searches below rootView and returns null when the id is absent; the
      // result is assigned to the declared type, so a view of another class under this id fails
      // with ClassCastException.
      MTextView addRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (addRecordTv == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.card_view_rv;
      RecyclerView cardViewRv = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRv == null) {
        break missingId;
      }

      id = R.id.change_icon;
      ImageView changeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeIcon == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      MTextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.setting_bt;
      ImageView settingBt = ViewBindings.findChildViewById(rootView, id);
      if (settingBt == null) {
        break missingId;
      }

      id = R.id.start_add_bt;
      RelativeLayout startAddBt = ViewBindings.findChildViewById(rootView, id);
      if (startAddBt == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.top_ll;
      FrameLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.trend_bt;
      ImageView trendBt = ViewBindings.findChildViewById(rootView, id);
      if (trendBt == null) {
        break missingId;
      }

      id = R.id.trend_empty_view;
      LinearLayout trendEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (trendEmptyView == null) {
        break missingId;
      }

      id = R.id.trendView;
      SizeSuitLines trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      MTextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      MTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.vip_iv;
      ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipIv == null) {
        break missingId;
      }

      id = R.id.weight_trend_card;
      LinearLayout weightTrendCard = ViewBindings.findChildViewById(rootView, id);
      if (weightTrendCard == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a FrameLayout; a view with a different
      // root type throws ClassCastException.
      return new ActivityBodyCircumferenceRecordPicBinding((FrameLayout) rootView, addRecordTv,
          backImg, cardViewRv, changeIcon, itemNameTv, settingBt, startAddBt, timeTv, topLl,
          trendBt, trendEmptyView, trendView, unitTv, userNameTv, vipIv, weightTrendCard);
    }
    // Resolves the numeric id to its resource name, e.g. com.solbevio.btcontrol:id/trend_bt, so
    // the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
