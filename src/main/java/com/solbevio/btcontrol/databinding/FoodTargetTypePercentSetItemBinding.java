/*
 * Binds the views of the food_target_type_percent_set_item layout to typed final fields, so
 * callers need no lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind can also wrap a view inflated elsewhere, and it looks up the four required children in a
 * fixed order before building the holder.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class FoodTargetTypePercentSetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView caloriesTv;

  @NonNull
  public final MTextView percentTv;

  @NonNull
  public final View typeTag;

  @NonNull
  public final MTextView typeTitleTv;

  private FoodTargetTypePercentSetItemBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView caloriesTv, @NonNull MTextView percentTv, @NonNull View typeTag,
      @NonNull MTextView typeTitleTv) {
    this.rootView = rootView;
    this.caloriesTv = caloriesTv;
    this.percentTv = percentTv;
    this.typeTag = typeTag;
    this.typeTitleTv = typeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodTargetTypePercentSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodTargetTypePercentSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it, but attaching is always left to the
    // next step so the view is added at most once; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.food_target_type_percent_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodTargetTypePercentSetItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calories_tv;
      MTextView caloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTv == null) {
        break missingId;
      }

      id = R.id.percent_tv;
      MTextView percentTv = ViewBindings.findChildViewById(rootView, id);
      if (percentTv == null) {
        break missingId;
      }

      id = R.id.type_tag;
      View typeTag = ViewBindings.findChildViewById(rootView, id);
      if (typeTag == null) {
        break missingId;
      }

      id = R.id.type_title_tv;
      MTextView typeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here, after every child id has already been found.
      return new FoodTargetTypePercentSetItemBinding((LinearLayout) rootView, caloriesTv,
          percentTv, typeTag, typeTitleTv);
    }
    // Only reached through a break, with id holding the first absent view; for example if
    // calories_tv exists but percent_tv does not, the message names percent_tv and the later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
