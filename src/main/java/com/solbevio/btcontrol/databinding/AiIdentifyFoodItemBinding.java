/*
 * Wraps one identified-food list item: a root LinearLayout containing a SwipeLayout and an info
 * card with a thumbnail and content, weight and calorie texts. It also holds two delete images,
 * deleltIv and swipeDeleteIcon. inflate builds the layout and passes its root to bind. bind
 * locates all nine children under the root and returns a binding holding them, or throws naming
 * the first one it could not find.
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

public final class AiIdentifyFoodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView caloriesText;

  @NonNull
  public final MTextView contentText;

  /**
   * deleltIv and swipeDeleteIcon are distinct views found by distinct ids, so a handler set on one
   * does not apply to the other.
   */
  @NonNull
  public final ImageView deleltIv;

  @NonNull
  public final LinearLayout foodInfoItem;

  @NonNull
  public final ImageView foodThumbIcon;

  @NonNull
  public final RelativeLayout infoCard;

  /**
   * itemLayout is found with findChildViewById like any other child, so it must sit below the root
   * LinearLayout; it is not the root itself.
   */
  @NonNull
  public final SwipeLayout itemLayout;

  @NonNull
  public final ImageView swipeDeleteIcon;

  @NonNull
  public final MTextView weightText;

  /**
   * The argument order in bind must match this list. The three MTextView and three ImageView
   * parameters could be swapped without a compile error.
   */
  private AiIdentifyFoodItemBinding(@NonNull LinearLayout rootView,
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
  public static AiIdentifyFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container. Use the three-argument form with a parent to get those params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiIdentifyFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching, when requested, happens below, so bind always
    // receives the item's own root.
    View root = inflater.inflate(R.layout.ai_identify_food_item, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiIdentifyFoodItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // id is updated before each lookup, so a break leaves it on the first absent child in this
    // order. For example, a layout that has the first five views but lacks info_card reports
    // info_card.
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

      // The cast needs the layout root to be a LinearLayout; any other root type throws here after
      // all lookups have passed.
      return new AiIdentifyFoodItemBinding((LinearLayout) rootView, caloriesText, contentText,
          deleltIv, foodInfoItem, foodThumbIcon, infoCard, itemLayout, swipeDeleteIcon, weightText);
    }
    // Reached only through a break; the int id is turned into its package:type/name resource name
    // so the message shows which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
