/*
 * Binds the views of the activity_my_food_list_layout layout to typed, final fields. Both inflate
 * overloads build the view tree, optionally add it to a parent, and pass its root to bind. bind
 * finds each of nine required children by id and hands them, with the root cast to FrameLayout, to
 * the private constructor. If any lookup comes back null, bind throws a NullPointerException that
 * names the missing view's resource, so a successfully built instance always holds a non-null
 * reference in every field.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class ActivityMyFoodListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final MTextView addTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final RecyclerView foodDataLl;

  @NonNull
  public final LinearLayout foodLl;

  @NonNull
  public final MTextView importTv;

  @NonNull
  public final FrameLayout topLl;

  @NonNull
  public final MTextView typeValueTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityMyFoodListLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView addImg,
      @NonNull MTextView addTv, @NonNull ImageView backImg, @NonNull LinearLayout emptyLl,
      @NonNull RecyclerView foodDataLl, @NonNull LinearLayout foodLl, @NonNull MTextView importTv,
      @NonNull FrameLayout topLl, @NonNull MTextView typeValueTv) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.addTv = addTv;
    this.backImg = backImg;
    this.emptyLl = emptyLl;
    this.foodDataLl = foodDataLl;
    this.foodLl = foodLl;
    this.importTv = importTv;
    this.topLl = topLl;
    this.typeValueTv = typeValueTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFoodListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and is not attached; the caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFoodListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent, which is what bind needs to search. The parent, when given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_my_food_list_layout, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFoodListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the shared throw
    // below, with id still holding the id that failed. Lookups run in this order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.addImg;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.add_tv;
      MTextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.empty_ll;
      LinearLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.food_data_ll;
      RecyclerView foodDataLl = ViewBindings.findChildViewById(rootView, id);
      if (foodDataLl == null) {
        break missingId;
      }

      id = R.id.food_ll;
      LinearLayout foodLl = ViewBindings.findChildViewById(rootView, id);
      if (foodLl == null) {
        break missingId;
      }

      id = R.id.import_tv;
      MTextView importTv = ViewBindings.findChildViewById(rootView, id);
      if (importTv == null) {
        break missingId;
      }

      id = R.id.top_ll;
      FrameLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.type_value_tv;
      MTextView typeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (typeValueTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The cast throws ClassCastException if
      // the inflated root is not a FrameLayout.
      return new ActivityMyFoodListLayoutBinding((FrameLayout) rootView, addImg, addTv, backImg,
          emptyLl, foodDataLl, foodLl, importTv, topLl, typeValueTv);
    }
    // getResourceName turns the integer id into its resource name, so a missing empty_ll is
    // reported by that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
