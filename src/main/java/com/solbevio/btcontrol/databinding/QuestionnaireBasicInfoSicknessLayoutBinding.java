/*
 * Gives typed access to the views of questionnaire_basic_info_sickness_layout: a LinearLayout
 * labelled "add" and a RecyclerView. inflate loads the layout and passes its root to bind, which
 * resolves both views by id. It builds the holder only when both are found; otherwise it throws an
 * error that names the missing id.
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

public final class QuestionnaireBasicInfoSicknessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout basicInfoSicknessAddLl;

  /**
   * The RecyclerView is only located here; an adapter and a layout manager must still be set on it
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView basicInfoSicknessRv;

  /**
   * Private, so instances come only from bind, after both views have been checked non-null.
   */
  private QuestionnaireBasicInfoSicknessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout basicInfoSicknessAddLl, @NonNull RecyclerView basicInfoSicknessRv) {
    this.rootView = rootView;
    this.basicInfoSicknessAddLl = basicInfoSicknessAddLl;
    this.basicInfoSicknessRv = basicInfoSicknessRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireBasicInfoSicknessLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireBasicInfoSicknessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout's own root is returned, then adds it by
    // hand. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.questionnaire_basic_info_sickness_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireBasicInfoSicknessLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The "add" row is checked first, so when both views are missing the error names
      // basic_info_sickness_add_ll.
      id = R.id.basic_info_sickness_add_ll;
      LinearLayout basicInfoSicknessAddLl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoSicknessAddLl == null) {
        break missingId;
      }

      id = R.id.basic_info_sickness_rv;
      RecyclerView basicInfoSicknessRv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoSicknessRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups have succeeded.
      return new QuestionnaireBasicInfoSicknessLayoutBinding((LinearLayout) rootView,
          basicInfoSicknessAddLl, basicInfoSicknessRv);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
