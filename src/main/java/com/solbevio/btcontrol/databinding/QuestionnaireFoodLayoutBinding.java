/*
 * Binds the questionnaire_food_layout resource: a LinearLayout root holding the foodAddLl
 * LinearLayout and the foodRv RecyclerView. Inflation always ends in bind, which throws with the
 * resource name of the first absent id instead of returning a partial binding.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class QuestionnaireFoodLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout foodAddLl;

  @NonNull
  public final RecyclerView foodRv;

  private QuestionnaireFoodLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout foodAddLl, @NonNull RecyclerView foodRv) {
    this.rootView = rootView;
    this.foodAddLl = foodAddLl;
    this.foodRv = foodRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireFoodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate(inflater) delegates here with a null parent and false, so the root is created without
   * parent layout params and left detached; a caller that wants it attached must supply the
   * parent.
   */
  @NonNull
  public static QuestionnaireFoodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_food_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireFoodLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.food_add_ll;
      LinearLayout foodAddLl = ViewBindings.findChildViewById(rootView, id);
      if (foodAddLl == null) {
        break missingId;
      }

      id = R.id.food_rv;
      // findChildViewById is generic, so if food_rv names a view that is not a RecyclerView, the
      // assignment throws ClassCastException rather than breaking out.
      RecyclerView foodRv = ViewBindings.findChildViewById(rootView, id);
      if (foodRv == null) {
        break missingId;
      }

      return new QuestionnaireFoodLayoutBinding((LinearLayout) rootView, foodAddLl, foodRv);
    }
    // Reached only through a break, and id still holds the value whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
