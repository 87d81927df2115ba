/*
 * Wraps the recent_add_food_item resource, a LinearLayout root with eight views below it, among
 * them a SwipeLayout from the daimajia swipe library. Either inflate overload inflates the tree
 * and passes its root to bind. bind looks up each id in order and calls the private constructor
 * only when all of them are found. Otherwise it throws with the name of the first id it could not
 * find.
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

public final class RecentAddFoodItemBinding implements ViewBinding {
  /**
   * The same object passed to bind. getRoot returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBt;

  @NonNull
  public final MTextView contentText;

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
   * Reached only from bind, after every argument has been checked for null, so the final fields
   * never hold null.
   */
  private RecentAddFoodItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView addBt,
      @NonNull MTextView contentText, @NonNull LinearLayout foodInfoItem,
      @NonNull ImageView foodThumbIcon, @NonNull RelativeLayout infoCard,
      @NonNull SwipeLayout itemLayout, @NonNull ImageView swipeDeleteIcon,
      @NonNull MTextView weightText) {
    this.rootView = rootView;
    this.addBt = addBt;
    this.contentText = contentText;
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
  public static RecentAddFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentAddFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand so the inflated root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.recent_add_food_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search below rootView only. A root that is not a LinearLayout passes every lookup
   * and then fails at the cast in the return.
   */
  @NonNull
  public static RecentAddFoodItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.add_bt;
      ImageView addBt = ViewBindings.findChildViewById(rootView, id);
      if (addBt == null) {
        break missingId;
      }

      id = R.id.content_text;
      MTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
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
      // The declared SwipeLayout type is not checked by the lookup. A different view under this id
      // throws ClassCastException here rather than the missing-view exception.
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

      return new RecentAddFoodItemBinding((LinearLayout) rootView, addBt, contentText, foodInfoItem,
          foodThumbIcon, infoCard, itemLayout, swipeDeleteIcon, weightText);
    }
    // id names the lookup that broke the block. For example, if only weight_text is absent, all
    // seven earlier lookups succeed and the message ends with id/weight_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
