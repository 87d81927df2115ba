/*
 * Binds the questionnaire_diet_test_layout tree, a LinearLayout root holding a ProgressBar, a
 * RecyclerView and two MTextView labels, to final typed fields. inflate creates the tree and
 * delegates to bind; bind checks the four IDs in order and throws on the first one that is absent,
 * so a returned holder never has null fields.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class QuestionnaireDietTestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar dietLoadingProgress;

  @NonNull
  public final MTextView dietTestCurrentIndexTv;

  /**
   * Typed as the androidx RecyclerView; a view with this ID of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView dietTestRv;

  @NonNull
  public final MTextView dietTestTitleTv;

  private QuestionnaireDietTestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dietLoadingProgress, @NonNull MTextView dietTestCurrentIndexTv,
      @NonNull RecyclerView dietTestRv, @NonNull MTextView dietTestTitleTv) {
    this.rootView = rootView;
    this.dietLoadingProgress = dietLoadingProgress;
    this.dietTestCurrentIndexTv = dietTestCurrentIndexTv;
    this.dietTestRv = dietTestRv;
    this.dietTestTitleTv = dietTestTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireDietTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireDietTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps the returned root as the layout itself instead of
    // the parent.
    View root = inflater.inflate(R.layout.questionnaire_diet_test_layout, parent, false);
    // addView is called on parent without a check, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireDietTestLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup so that a break always leaves it at the failing ID.
    missingId: {
      id = R.id.diet_loading_progress;
      ProgressBar dietLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (dietLoadingProgress == null) {
        break missingId;
      }

      id = R.id.diet_test_current_index_tv;
      MTextView dietTestCurrentIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (dietTestCurrentIndexTv == null) {
        break missingId;
      }

      id = R.id.diet_test_rv;
      RecyclerView dietTestRv = ViewBindings.findChildViewById(rootView, id);
      if (dietTestRv == null) {
        break missingId;
      }

      id = R.id.diet_test_title_tv;
      MTextView dietTestTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dietTestTitleTv == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout.
      return new QuestionnaireDietTestLayoutBinding((LinearLayout) rootView, dietLoadingProgress,
          dietTestCurrentIndexTv, dietTestRv, dietTestTitleTv);
    }
    // For example, if diet_test_rv is missing, the first two lookups succeed, the third breaks,
    // and the message names diet_test_rv; diet_test_title_tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
