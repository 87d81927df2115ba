/*
 * Binds the sport record card layout: a LinearLayout root holding two images, two text views and
 * two nested LinearLayouts. inflate builds the tree from the layout resource and hands it to bind.
 * bind resolves all six children in field order and either returns a fully populated binding or
 * throws naming the first absent id, so every public field is non-null once construction succeeds.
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
import com.solbevio.code.view.MTextView;

public final class SportRecordListCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBt;

  @NonNull
  public final MTextView caloriesTv;

  @NonNull
  public final LinearLayout sportCardTitle;

  @NonNull
  public final LinearLayout sportList;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final MTextView typeNameTv;

  /**
   * Private so that a binding can only be built by bind after every child was found.
   */
  private SportRecordListCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView addBt,
      @NonNull MTextView caloriesTv, @NonNull LinearLayout sportCardTitle,
      @NonNull LinearLayout sportList, @NonNull ImageView typeIcon, @NonNull MTextView typeNameTv) {
    this.rootView = rootView;
    this.addBt = addBt;
    this.caloriesTv = caloriesTv;
    this.sportCardTitle = sportCardTitle;
    this.sportList = sportList;
    this.typeIcon = typeIcon;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportRecordListCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment yields a detached root that the caller must add to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportRecordListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters; attachment is done by the explicit
    // addView so that bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.sport_record_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportRecordListCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // On success the return inside the block exits the method; control reaches the lines after the
    // block only through a break, when id holds the id just tried, e.g. R.id.sport_list if add_bt,
    // calories_tv and sport_card_title were found but sport_list was not.
    missingId: {
      id = R.id.add_bt;
      ImageView addBt = ViewBindings.findChildViewById(rootView, id);
      if (addBt == null) {
        break missingId;
      }

      id = R.id.calories_tv;
      MTextView caloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTv == null) {
        break missingId;
      }

      id = R.id.sport_card_title;
      LinearLayout sportCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (sportCardTitle == null) {
        break missingId;
      }

      id = R.id.sport_list;
      LinearLayout sportList = ViewBindings.findChildViewById(rootView, id);
      if (sportList == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.type_name_tv;
      MTextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      return new SportRecordListCardBinding((LinearLayout) rootView, addBt, caloriesTv,
          sportCardTitle, sportList, typeIcon, typeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
