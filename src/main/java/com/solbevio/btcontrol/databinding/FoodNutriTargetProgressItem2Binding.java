/*
 * Binds a LinearLayout-rooted list item to four required views: a HorizontalProgressBar and three
 * MTextViews for a name, a progress text and a value. The inflate overloads inflate the layout and
 * pass the root to bind, which finds each view by ID in a fixed order and builds the binding only
 * when all four exist. A missing view ends bind with a NullPointerException that names the first
 * missing ID.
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
import com.solbevio.view.HorizontalProgressBar;

/**
 * A view Binding object for the {@link android.view.View} described by
 * the {@code R.layout.food_nutri_target_progress_item_2} XML file.
 */
@SuppressWarnings("unused")
public final class FoodNutriTargetProgressItem2Binding implements ViewBinding {
  /**
   * Same object bind received, narrowed to LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalProgressBar nutriItemProgressBar;

  @NonNull
  public final MTextView nutriItemProgressNameTv;

  @NonNull
  public final MTextView nutriItemProgressTv;

  @NonNull
  public final MTextView nutriItemValueTv;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private FoodNutriTargetProgressItem2Binding(@NonNull LinearLayout rootView,
      @NonNull HorizontalProgressBar nutriItemProgressBar,
      @NonNull MTextView nutriItemProgressNameTv, @NonNull MTextView nutriItemProgressTv,
      @NonNull MTextView nutriItemValueTv) {
    this.rootView = rootView;
    this.nutriItemProgressBar = nutriItemProgressBar;
    this.nutriItemProgressNameTv = nutriItemProgressNameTv;
    this.nutriItemProgressTv = nutriItemProgressTv;
    this.nutriItemValueTv = nutriItemValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodNutriTargetProgressItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodNutriTargetProgressItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by addView so that bind gets
    // the item's root, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.food_nutri_target_progress_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodNutriTargetProgressItem2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was absent; for
    // example, a layout without nutri_item_value_tv passes three lookups and fails on the fourth.
    missingId: {
      id = R.id.nutri_item_progress_bar;
      HorizontalProgressBar nutriItemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nutriItemProgressBar == null) {
        break missingId;
      }

      id = R.id.nutri_item_progress_name_tv;
      MTextView nutriItemProgressNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nutriItemProgressNameTv == null) {
        break missingId;
      }

      id = R.id.nutri_item_progress_tv;
      MTextView nutriItemProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (nutriItemProgressTv == null) {
        break missingId;
      }

      id = R.id.nutri_item_value_tv;
      MTextView nutriItemValueTv = ViewBindings.findChildViewById(rootView, id);
      if (nutriItemValueTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes the lookups and then fails at this cast.
      return new FoodNutriTargetProgressItem2Binding((LinearLayout) rootView, nutriItemProgressBar,
          nutriItemProgressNameTv, nutriItemProgressTv, nutriItemValueTv);
    }
    // Converts the failing numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
