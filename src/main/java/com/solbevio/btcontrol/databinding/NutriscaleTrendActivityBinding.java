/*
 * Binds the nutriscale_trend_activity layout, whose root is a FrameLayout, to seven required
 * fields. Four hold views directly; three hold bindings of included layouts, made by finding each
 * included root by id and passing it to that layout's own bind. Both inflate overloads end in
 * bind, which checks ids in field order and builds the object only when all seven parts are
 * present.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.databinding.HeaderTopDateTimeTab2Binding;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.view.databinding.DateSwitchTabBinding;

public final class NutriscaleTrendActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * Holds a binding object rather than a view; its root is the view found under date_change_view.
   */
  @NonNull
  public final DateSwitchTabBinding dateChangeView;

  @NonNull
  public final HeaderTopDateTimeTab2Binding dateSetTab;

  @NonNull
  public final FoodDataTrendCardsBinding foodTrendCards;

  @NonNull
  public final ImageView shareBt;

  @NonNull
  public final FrameLayout topLl;

  @NonNull
  public final CircleImageView userIcon;

  private NutriscaleTrendActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull DateSwitchTabBinding dateChangeView,
      @NonNull HeaderTopDateTimeTab2Binding dateSetTab,
      @NonNull FoodDataTrendCardsBinding foodTrendCards, @NonNull ImageView shareBt,
      @NonNull FrameLayout topLl, @NonNull CircleImageView userIcon) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.dateChangeView = dateChangeView;
    this.dateSetTab = dateSetTab;
    this.foodTrendCards = foodTrendCards;
    this.shareBt = shareBt;
    this.topLl = topLl;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutriscaleTrendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutriscaleTrendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's FrameLayout root, not the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.nutriscale_trend_activity, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutriscaleTrendActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.date_change_view;
      // Held as a plain View because only the included layout's own binding knows its type.
      View dateChangeView = ViewBindings.findChildViewById(rootView, id);
      if (dateChangeView == null) {
        break missingId;
      }
      // Each nested bind runs before the next id is checked, so an exception from
      // DateSwitchTabBinding.bind propagates out of this method before date_set_tab is even looked
      // up.
      DateSwitchTabBinding binding_dateChangeView = DateSwitchTabBinding.bind(dateChangeView);

      id = R.id.date_set_tab;
      View dateSetTab = ViewBindings.findChildViewById(rootView, id);
      if (dateSetTab == null) {
        break missingId;
      }
      HeaderTopDateTimeTab2Binding binding_dateSetTab = HeaderTopDateTimeTab2Binding.bind(dateSetTab);

      id = R.id.food_trend_cards;
      View foodTrendCards = ViewBindings.findChildViewById(rootView, id);
      if (foodTrendCards == null) {
        break missingId;
      }
      FoodDataTrendCardsBinding binding_foodTrendCards = FoodDataTrendCardsBinding.bind(foodTrendCards);

      id = R.id.share_bt;
      ImageView shareBt = ViewBindings.findChildViewById(rootView, id);
      if (shareBt == null) {
        break missingId;
      }

      id = R.id.top_ll;
      FrameLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.user_icon;
      CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // A tree whose root is not a FrameLayout fails at this cast after every lookup has
      // succeeded.
      return new NutriscaleTrendActivityBinding((FrameLayout) rootView, backImg,
          binding_dateChangeView, binding_dateSetTab, binding_foodTrendCards, shareBt, topLl,
          userIcon);
    }
    // Reached only when a lookup returned null; a failure inside a nested bind never gets here
    // because its exception has already left this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
