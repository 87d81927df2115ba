/*
 * Wraps an inflated water_drink_record_share layout, exposing its FrameLayout root and seven
 * required children as typed, non-null fields. Both inflate overloads read the layout and pass the
 * root to bind, which finds every child by id before the private constructor stores them. Any
 * absent child makes bind throw, so an instance never has an unset field.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

public final class WaterDrinkRecordShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appQrcodeImg;

  @NonNull
  public final MTextView dateTv;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final View skinTopView;

  @NonNull
  public final MTextView timestampTv;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final MTextView userNameTv;

  private WaterDrinkRecordShareBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appQrcodeImg, @NonNull MTextView dateTv,
      @NonNull ScrollView rootScrollView, @NonNull View skinTopView,
      @NonNull MTextView timestampTv, @NonNull CircleImageView userIcon,
      @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.appQrcodeImg = appQrcodeImg;
    this.dateTv = dateTv;
    this.rootScrollView = rootScrollView;
    this.skinTopView = skinTopView;
    this.timestampTv = timestampTv;
    this.userIcon = userIcon;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterDrinkRecordShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterDrinkRecordShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false only so the root gets matching LayoutParams;
    // attaching happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.water_drink_record_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterDrinkRecordShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by the exception below.
    int id;
    // The label and the later String local can both be called missingId because Java keeps labels
    // in their own namespace.
    missingId: {
      id = R.id.app_qrcode_img;
      // The generic result is cast to ImageView at this assignment, so a view with this id but
      // another class throws ClassCastException instead of yielding null.
      ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (appQrcodeImg == null) {
        break missingId;
      }

      id = R.id.date_tv;
      MTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.root_scroll_view;
      ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.skin_top_view;
      View skinTopView = ViewBindings.findChildViewById(rootView, id);
      if (skinTopView == null) {
        break missingId;
      }

      id = R.id.timestamp_tv;
      MTextView timestampTv = ViewBindings.findChildViewById(rootView, id);
      if (timestampTv == null) {
        break missingId;
      }

      id = R.id.user_icon;
      CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      MTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new WaterDrinkRecordShareBinding((FrameLayout) rootView, appQrcodeImg, dateTv,
          rootScrollView, skinTopView, timestampTv, userIcon, userNameTv);
    }
    // id still holds the id that failed. If date_tv and user_icon are both absent, only date_tv is
    // named, in a form such as "<package>:id/date_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
