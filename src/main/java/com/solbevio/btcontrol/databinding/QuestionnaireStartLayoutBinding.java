/*
 * Binds the questionnaire_start_layout resource: the begin and later MTextView buttons under a
 * LinearLayout root. bind returns a binding whose fields are both non-null or throws naming the
 * missing id.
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

/**
 * The two fields are the only views exposed. Anything else in questionnaire_start_layout is
 * reachable only through getRoot.
 */
public final class QuestionnaireStartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView beginTv;

  @NonNull
  public final MTextView laterTv;

  private QuestionnaireStartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView beginTv, @NonNull MTextView laterTv) {
    this.rootView = rootView;
    this.beginTv = beginTv;
    this.laterTv = laterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireStartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView lets parent supply layout params
   * while the root is attached exactly once. Passing true with a null parent throws at addView.
   */
  @NonNull
  public static QuestionnaireStartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_start_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * begin_tv is looked up first, so when both are absent the message names begin_tv and later_tv
   * is never searched.
   */
  @NonNull
  public static QuestionnaireStartLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.begin_tv;
      MTextView beginTv = ViewBindings.findChildViewById(rootView, id);
      if (beginTv == null) {
        break missingId;
      }

      id = R.id.later_tv;
      MTextView laterTv = ViewBindings.findChildViewById(rootView, id);
      if (laterTv == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so an unexpected root type shows up as
      // ClassCastException only when both children exist.
      return new QuestionnaireStartLayoutBinding((LinearLayout) rootView, beginTv, laterTv);
    }
    // id holds the failed lookup. The message reads "Missing required view with ID: " followed by
    // the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
