/*
 * Binds the questionnaire_loading_layout resource: a LottieAnimationView, two ProgressBar and
 * MTextView pairs and a title MTextView, all under a LinearLayout root. Callers either inflate or
 * pass an existing root to bind, which resolves all six ids before the constructor runs. The
 * fields are final and public, so a caller reads and updates the views directly but cannot swap
 * them. getRoot returns the same LinearLayout that bind received.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class QuestionnaireLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView generateLoadingAniIv;

  @NonNull
  public final ProgressBar generateLoadingProgress1Bar;

  @NonNull
  public final MTextView generateLoadingProgress1Tv;

  @NonNull
  public final ProgressBar generateLoadingProgress2Bar;

  @NonNull
  public final MTextView generateLoadingProgress2Tv;

  @NonNull
  public final MTextView generateLoadingTitleTv;

  /**
   * Arguments follow the field order, which is alphabetical by name. Adding a view means extending
   * this list, the assignments and the constructor call in bind together.
   */
  private QuestionnaireLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView generateLoadingAniIv,
      @NonNull ProgressBar generateLoadingProgress1Bar,
      @NonNull MTextView generateLoadingProgress1Tv,
      @NonNull ProgressBar generateLoadingProgress2Bar,
      @NonNull MTextView generateLoadingProgress2Tv, @NonNull MTextView generateLoadingTitleTv) {
    this.rootView = rootView;
    this.generateLoadingAniIv = generateLoadingAniIv;
    this.generateLoadingProgress1Bar = generateLoadingProgress1Bar;
    this.generateLoadingProgress1Tv = generateLoadingProgress1Tv;
    this.generateLoadingProgress2Bar = generateLoadingProgress2Bar;
    this.generateLoadingProgress2Tv = generateLoadingProgress2Tv;
    this.generateLoadingTitleTv = generateLoadingTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added as the parent's last child, and the binding, not
   * the parent, is returned. A null parent then throws at addView.
   */
  @NonNull
  public static QuestionnaireLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireLoadingLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step overwrites id before its lookup, so when a check breaks out, id names exactly the
    // absent view. For example, with generate_loading_progress1_bar missing, the message names
    // that id and the later four lookups never run.
    missingId: {
      id = R.id.generate_loading_ani_iv;
      LottieAnimationView generateLoadingAniIv = ViewBindings.findChildViewById(rootView, id);
      if (generateLoadingAniIv == null) {
        break missingId;
      }

      id = R.id.generate_loading_progress1_bar;
      ProgressBar generateLoadingProgress1Bar = ViewBindings.findChildViewById(rootView, id);
      if (generateLoadingProgress1Bar == null) {
        break missingId;
      }

      id = R.id.generate_loading_progress1_tv;
      MTextView generateLoadingProgress1Tv = ViewBindings.findChildViewById(rootView, id);
      if (generateLoadingProgress1Tv == null) {
        break missingId;
      }

      id = R.id.generate_loading_progress2_bar;
      ProgressBar generateLoadingProgress2Bar = ViewBindings.findChildViewById(rootView, id);
      if (generateLoadingProgress2Bar == null) {
        break missingId;
      }

      id = R.id.generate_loading_progress2_tv;
      MTextView generateLoadingProgress2Tv = ViewBindings.findChildViewById(rootView, id);
      if (generateLoadingProgress2Tv == null) {
        break missingId;
      }

      id = R.id.generate_loading_title_tv;
      MTextView generateLoadingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (generateLoadingTitleTv == null) {
        break missingId;
      }

      // Only reached when all six lookups found views; the cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new QuestionnaireLoadingLayoutBinding((LinearLayout) rootView, generateLoadingAniIv,
          generateLoadingProgress1Bar, generateLoadingProgress1Tv, generateLoadingProgress2Bar,
          generateLoadingProgress2Tv, generateLoadingTitleTv);
    }
    // The message carries the full resource name of the first failing lookup, not the bare integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
