/*
 * Binds the food_trend_share layout, whose root is a FrameLayout that also serves as slideLayout.
 * One child, food_trend_cards, is the root of an included layout, and is wrapped in its own
 * FoodDataTrendCardsBinding so its inner views are reached through foodTrendCards. bind looks up
 * the remaining required views one at a time in a fixed order and throws NullPointerException
 * naming the first id it cannot find.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;

public final class FoodTrendShareBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is also stored as slideLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appQrcodeImg;

  /**
   * A nested binding rather than a view; the included layout's children are reached through its
   * fields.
   */
  @NonNull
  public final FoodDataTrendCardsBinding foodTrendCards;

  @NonNull
  public final LinearLayout reportInfoRootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View skinTopView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout slideLayout;

  @NonNull
  public final MTextView timestampTv;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final RelativeLayout userIconView;

  @NonNull
  public final MTextView userNameTv;

  private FoodTrendShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView appQrcodeImg,
      @NonNull FoodDataTrendCardsBinding foodTrendCards,
      @NonNull LinearLayout reportInfoRootView, @NonNull ScrollView scrollView,
      @NonNull View skinTopView, @NonNull FrameLayout slideLayout,
      @NonNull MTextView timestampTv, @NonNull CircleImageView userIcon,
      @NonNull RelativeLayout userIconView, @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.appQrcodeImg = appQrcodeImg;
    this.foodTrendCards = foodTrendCards;
    this.reportInfoRootView = reportInfoRootView;
    this.scrollView = scrollView;
    this.skinTopView = skinTopView;
    this.slideLayout = slideLayout;
    this.timestampTv = timestampTv;
    this.userIcon = userIcon;
    this.userIconView = userIconView;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodTrendShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodTrendShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.food_trend_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodTrendShareBinding bind(@NonNull View rootView) {
    int id;
    // All nine id lookups must return non-null for the return inside this block to run; the first
    // null breaks out to the throw below.
    missingId: {
      id = R.id.app_qrcode_img;
      ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (appQrcodeImg == null) {
        break missingId;
      }

      id = R.id.food_trend_cards;
      // Looked up as a plain View because it is the root of an included layout, whose own children
      // are bound in the next step.
      View foodTrendCards = ViewBindings.findChildViewById(rootView, id);
      if (foodTrendCards == null) {
        break missingId;
      }
      // Built before the later lookups run, so anything FoodDataTrendCardsBinding.bind raises
      // surfaces before a missing-id error for the children checked after it.
      FoodDataTrendCardsBinding foodTrendCardsBinding = FoodDataTrendCardsBinding.bind(foodTrendCards);

      id = R.id.report_info_root_view;
      LinearLayout reportInfoRootView = ViewBindings.findChildViewById(rootView, id);
      if (reportInfoRootView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skin_top_view;
      View skinTopView = ViewBindings.findChildViewById(rootView, id);
      if (skinTopView == null) {
        break missingId;
      }

      // The root doubles as slideLayout; a root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout slideLayout = (FrameLayout) rootView;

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

      id = R.id.user_icon_view;
      RelativeLayout userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      MTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw foodTrendCards view, into the constructor.
      return new FoodTrendShareBinding((FrameLayout) rootView, appQrcodeImg, foodTrendCardsBinding,
          reportInfoRootView, scrollView, skinTopView, slideLayout, timestampTv, userIcon,
          userIconView, userNameTv);
    }
    // id holds the last value set before the break, which is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
