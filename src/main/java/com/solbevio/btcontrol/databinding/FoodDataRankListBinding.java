/*
 * Binds the food_data_rank_list layout, a LinearLayout row with a calories text, a cover image and
 * a name text, to typed fields. inflate creates the row and passes it to bind. bind resolves the
 * three children by id and either returns the binding or throws for the first missing one.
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

public final class FoodDataRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView caloriesTv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final MTextView nameTv;

  private FoodDataRankListBinding(@NonNull LinearLayout rootView, @NonNull MTextView caloriesTv,
      @NonNull ImageView coverIv, @NonNull MTextView nameTv) {
    this.rootView = rootView;
    this.caloriesTv = caloriesTv;
    this.coverIv = coverIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodDataRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodDataRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below rather than by the inflater, so the parent only supplies layout
    // params unless attachToParent is true.
    View root = inflater.inflate(R.layout.food_data_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodDataRankListBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup, so after a break it holds the first absent id among
    // calories_tv, cover_iv and name_tv, checked in that order.
    missingId: {
      id = R.id.calories_tv;
      MTextView caloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new FoodDataRankListBinding((LinearLayout) rootView, caloriesTv, coverIv, nameTv);
    }
    // The id is converted to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
