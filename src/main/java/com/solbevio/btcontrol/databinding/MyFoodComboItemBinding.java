/*
 * Binds my_food_combo_item into typed fields for one row: images, text views, nested layouts and a
 * SwipeLayout from the com.daimajia.swipe library. Callers either inflate a row with inflate or
 * wrap an existing row with bind. Both paths end in bind, which checks eight ids in order and
 * throws on the first one absent. Its fields and lookup order match MyFoodItemBinding, but it
 * inflates a different layout resource.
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

/**
 * A view binding for my_food_combo_item.xml.
 */
public final class MyFoodComboItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root type fails with
   * ClassCastException.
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

  /**
   * Found by id below the root, so this SwipeLayout and the root LinearLayout are separate views.
   */
  @NonNull
  public final SwipeLayout itemLayout;

  @NonNull
  public final ImageView swipeDeleteIcon;

  @NonNull
  public final MTextView weightText;

  /**
   * Private: bind is the only caller, and it passes only non-null views in the same order as the
   * parameters.
   */
  private MyFoodComboItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView addBt,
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
  public static MyFoodComboItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to resolve layout attributes, because attachToRoot is false; when
   * attachToParent is true, addView attaches the row, and a null parent then throws
   * NullPointerException.
   */
  @NonNull
  public static MyFoodComboItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_food_combo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reusing bind on a recycled row repeats all eight lookups each time it is called.
   */
  @NonNull
  public static MyFoodComboItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each failed lookup leaves id holding that child's id. For example, if info_card and
    // weight_text are both absent, the error names info_card, because it is checked first.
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
      // The assignment casts the result to SwipeLayout, so a view with this id of another type
      // throws ClassCastException here.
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

      // Reached only when all eight children were found; the cast requires the root to be a
      // LinearLayout.
      return new MyFoodComboItemBinding((LinearLayout) rootView, addBt, contentText, foodInfoItem,
          foodThumbIcon, infoCard, itemLayout, swipeDeleteIcon, weightText);
    }
    // getResourceName turns the recorded id into its resource name for the message and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
