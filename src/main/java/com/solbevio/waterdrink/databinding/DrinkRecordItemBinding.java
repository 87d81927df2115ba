/*
 * Binds one row of drink_record_item by id: two ImageViews and three MTextViews under a
 * LinearLayout root. inflate creates the row and hands its root to bind. bind checks the five
 * children in a fixed order and throws on the first one it cannot find. An instance therefore
 * exists only when all five views are present.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

public final class DrinkRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final MTextView drinkAmountTv;

  @NonNull
  public final ImageView drinkIcon;

  @NonNull
  public final MTextView drinkNameTv;

  @NonNull
  public final MTextView timeTv;

  /**
   * Private, so a binding can only be made through bind after every view was found.
   */
  private DrinkRecordItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull MTextView drinkAmountTv, @NonNull ImageView drinkIcon,
      @NonNull MTextView drinkNameTv, @NonNull MTextView timeTv) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.drinkAmountTv = drinkAmountTv;
    this.drinkIcon = drinkIcon;
    this.drinkNameTv = drinkNameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the row's root as given to bind.
    return rootView;
  }

  @NonNull
  public static DrinkRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrinkRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row's own root is returned. The row is added to
    // parent only when asked, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.drink_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrinkRecordItemBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so after a break it names the absent view.
    int id;
    missingId: {
      // Lookups run in this fixed order: delete_icon, drink_amount_tv, drink_icon, drink_name_tv,
      // time_tv; the first one missing ends the search.
      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.drink_amount_tv;
      MTextView drinkAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkAmountTv == null) {
        break missingId;
      }

      id = R.id.drink_icon;
      ImageView drinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (drinkIcon == null) {
        break missingId;
      }

      id = R.id.drink_name_tv;
      MTextView drinkNameTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkNameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a LinearLayout.
      return new DrinkRecordItemBinding((LinearLayout) rootView, deleteIcon, drinkAmountTv,
          drinkIcon, drinkNameTv, timeTv);
    }
    // For example, if only time_tv is absent, the first four lookups succeed, id is R.id.time_tv,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
