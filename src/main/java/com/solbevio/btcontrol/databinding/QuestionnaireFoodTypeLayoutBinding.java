/*
 * Binds the questionnaire_food_type_layout resource, whose LinearLayout root must contain one
 * RecyclerView, foodTypeRv. inflate builds the view tree and hands its root to bind. bind either
 * returns a binding whose single field is non-null or throws naming the missing id.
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

public final class QuestionnaireFoodTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView foodTypeRv;

  private QuestionnaireFoodTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView foodTypeRv) {
    this.rootView = rootView;
    this.foodTypeRv = foodTypeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireFoodTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireFoodTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below does. This keeps the returned root
    // the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.questionnaire_food_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireFoodTypeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.food_type_rv;
      // The search covers rootView's children and their descendants, so a root that itself carries
      // food_type_rv does not satisfy it.
      RecyclerView foodTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (foodTypeRv == null) {
        break missingId;
      }

      return new QuestionnaireFoodTypeLayoutBinding((LinearLayout) rootView, foodTypeRv);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
