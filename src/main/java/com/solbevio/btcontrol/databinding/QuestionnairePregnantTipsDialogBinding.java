/*
 * Binds the questionnaire_pregnant_tips_dialog resource: a LinearLayout root with two MTextView
 * fields, cancelTv and confirmTv. inflate creates the tree and bind resolves both ids, so a caller
 * can use both views and getRoot without null checks.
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

public final class QuestionnairePregnantTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView cancelTv;

  @NonNull
  public final MTextView confirmTv;

  private QuestionnairePregnantTipsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView cancelTv, @NonNull MTextView confirmTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and stays detached until
   * the caller places it.
   */
  @NonNull
  public static QuestionnairePregnantTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnairePregnantTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_pregnant_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnairePregnantTipsDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // cancel_tv is resolved before confirm_tv, so a layout missing both reports cancel_tv.
    missingId: {
      id = R.id.cancel_tv;
      MTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      // Matching is by id alone within rootView's children, so a confirm_tv nested deeper still
      // counts. A view of another type with that id throws ClassCastException.
      MTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      return new QuestionnairePregnantTipsDialogBinding((LinearLayout) rootView, cancelTv,
          confirmTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
