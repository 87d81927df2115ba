/*
 * Binds the questionnaire_exit_dialog layout, a LinearLayout root with two MTextView children
 * under cancel_tv and confirm_tv. Both inflate overloads end in bind, which throws, naming the
 * first of those two IDs it cannot find.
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

public final class QuestionnaireExitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView cancelTv;

  @NonNull
  public final MTextView confirmTv;

  private QuestionnaireExitDialogBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static QuestionnaireExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout itself; attaching happens below.
    View root = inflater.inflate(R.layout.questionnaire_exit_dialog, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireExitDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      MTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      MTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or the cast throws.
      return new QuestionnaireExitDialogBinding((LinearLayout) rootView, cancelTv, confirmTv);
    }
    // If both children are missing, only cancel_tv is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
