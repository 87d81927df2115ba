/*
 * Binds a nutrient progress item: a LinearLayout root with three MTextViews for name, percent and
 * value and a CircleProgressView. inflate creates the view tree and passes it to bind, which looks
 * up the four children by id in a fixed order and builds the binding only if all exist. The
 * binding stores references only; callers set text and progress on the exposed fields.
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
import com.solbevio.code.view.CircleProgressView;
import com.solbevio.code.view.MTextView;

public final class ThreeMainNutriItemProgressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView nutriItemNameTv;

  @NonNull
  public final MTextView nutriItemPercentTv;

  @NonNull
  public final MTextView nutriItemValueTv;

  @NonNull
  public final CircleProgressView progressBar;

  private ThreeMainNutriItemProgressItemBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView nutriItemNameTv, @NonNull MTextView nutriItemPercentTv,
      @NonNull MTextView nutriItemValueTv, @NonNull CircleProgressView progressBar) {
    this.rootView = rootView;
    this.nutriItemNameTv = nutriItemNameTv;
    this.nutriItemPercentTv = nutriItemPercentTv;
    this.nutriItemValueTv = nutriItemValueTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeMainNutriItemProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeMainNutriItemProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the addView call below
    // dereferences it; with a null parent the root gets no parent-derived layout parameters.
    View root = inflater.inflate(R.layout.three_main_nutri_item_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeMainNutriItemProgressItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.nutri_item_name_tv;
      MTextView nutriItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nutriItemNameTv == null) {
        break missingId;
      }

      id = R.id.nutri_item_percent_tv;
      MTextView nutriItemPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (nutriItemPercentTv == null) {
        break missingId;
      }

      id = R.id.nutri_item_value_tv;
      MTextView nutriItemValueTv = ViewBindings.findChildViewById(rootView, id);
      if (nutriItemValueTv == null) {
        break missingId;
      }

      // The id is assigned before each lookup so that, on a break, the error below reports exactly
      // this view and not the previous one.
      id = R.id.progress_bar;
      CircleProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if the layout's top element is not a LinearLayout
      // this throws ClassCastException instead of the missing-view error.
      return new ThreeMainNutriItemProgressItemBinding((LinearLayout) rootView, nutriItemNameTv,
          nutriItemPercentTv, nutriItemValueTv, progressBar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view, e.g. one ending in nutri_item_value_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
