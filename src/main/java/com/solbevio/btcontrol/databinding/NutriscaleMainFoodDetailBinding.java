/*
 * Binds the nutriscale_main_food_detail layout, rooted in a LinearLayout, to nine final view
 * fields, one of them a SwipeLayout. Both inflate overloads inflate without attaching, add the
 * root to the parent only when asked, and then call bind. bind looks up the nine ids one after
 * another and constructs the binding only when every lookup succeeds, so a caller either gets all
 * nine views or an exception naming the first one not found.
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
import com.solbevio.code.view.MTextView;
import com.daimajia.swipe.SwipeLayout;

public final class NutriscaleMainFoodDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView caloriesText;

  @NonNull
  public final MTextView contentText;

  @NonNull
  public final ImageView deleltIv;

  @NonNull
  public final LinearLayout foodInfoItem;

  @NonNull
  public final ImageView foodThumbIcon;

  @NonNull
  public final RelativeLayout infoCard;

  @NonNull
  public final SwipeLayout itemLayout;

  @NonNull
  public final ImageView swipeDeleteIcon;

  @NonNull
  public final MTextView weightText;

  /**
   * Only bind calls this, after each lookup has returned non-null, so no field is ever null.
   */
  private NutriscaleMainFoodDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView caloriesText, @NonNull MTextView contentText, @NonNull ImageView deleltIv,
      @NonNull LinearLayout foodInfoItem, @NonNull ImageView foodThumbIcon,
      @NonNull RelativeLayout infoCard, @NonNull SwipeLayout itemLayout,
      @NonNull ImageView swipeDeleteIcon, @NonNull MTextView weightText) {
    this.rootView = rootView;
    this.caloriesText = caloriesText;
    this.contentText = contentText;
    this.deleltIv = deleltIv;
    this.foodInfoItem = foodInfoItem;
    this.foodThumbIcon = foodThumbIcon;
    this.infoCard = infoCard;
    this.itemLayout = itemLayout;
    this.swipeDeleteIcon = swipeDeleteIcon;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutriscaleMainFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root keeps no container layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutriscaleMainFoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout's own LinearLayout root, which bind
    // casts; attaching then happens by hand below.
    View root = inflater.inflate(R.layout.nutriscale_main_food_detail, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutriscaleMainFoodDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // The first null stops the search: with calories_text and weight_text both absent, the
    // exception names calories_text and weight_text is never looked up.
    missingId: {
      id = R.id.calories_text;
      MTextView caloriesText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesText == null) {
        break missingId;
      }

      id = R.id.content_text;
      MTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.delelt_iv;
      ImageView deleltIv = ViewBindings.findChildViewById(rootView, id);
      if (deleltIv == null) {
        break missingId;
      }

      id = R.id.food_info_item;
      LinearLayout foodInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (foodInfoItem == null) {
        break missingId;
      }

      id = R.id.food_thumb_icon;
      ImageView foodThumbIcon = ViewBindings.findChildViewById(rootView, id);
      if (foodThumbIcon == null) {
        break missingId;
      }

      id = R.id.info_card;
      RelativeLayout infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      // If the view under itemLayout is some other type, this assignment throws a
      // ClassCastException instead of the missing-view exception.
      SwipeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.swipe_delete_icon;
      ImageView swipeDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (swipeDeleteIcon == null) {
        break missingId;
      }

      id = R.id.weight_text;
      MTextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // Passing a root that is not a LinearLayout fails at this cast even after all nine views
      // were found.
      return new NutriscaleMainFoodDetailBinding((LinearLayout) rootView, caloriesText, contentText,
          deleltIv, foodInfoItem, foodThumbIcon, infoCard, itemLayout, swipeDeleteIcon, weightText);
    }
    // Only the break paths reach here, with id still set to the lookup that failed;
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
