/*
 * Binds the questionnaire_status_layout resource: two status cards under a LinearLayout root, each with
 * its card LinearLayout (status1Ll, status2Ll), check ImageView and MTextView title. bind returns a binding
 * whose fields are all non-null or throws naming the first missing id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

/**
 * There are six fields in two groups of three, keyed by the digit 1 or 2. There is no per-card
 * object, so code working on one card picks its Iv, Ll and TitleTv by name.
 */
public final class QuestionnaireStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView status1Iv;

  /**
   * This LinearLayout is found under rootView and is not rootView itself, though both have that
   * class. Use status1Ll to reach the first card.
   */
  @NonNull
  public final LinearLayout status1Ll;

  @NonNull
  public final MTextView status1TitleTv;

  @NonNull
  public final ImageView status2Iv;

  @NonNull
  public final LinearLayout status2Ll;

  @NonNull
  public final MTextView status2TitleTv;

  /**
   * The arguments go Iv, Ll, TitleTv for card 1, then the same for card 2, matching the fields.
   * The two LinearLayouts, two ImageViews and two MTextViews are interchangeable by type, so a
   * swapped argument in bind would still compile.
   */
  private QuestionnaireStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView status1Iv, @NonNull LinearLayout status1Ll,
      @NonNull MTextView status1TitleTv, @NonNull ImageView status2Iv,
      @NonNull LinearLayout status2Ll, @NonNull MTextView status2TitleTv) {
    this.rootView = rootView;
    this.status1Iv = status1Iv;
    this.status1Ll = status1Ll;
    this.status1TitleTv = status1TitleTv;
    this.status2Iv = status2Iv;
    this.status2Ll = status2Ll;
    this.status2TitleTv = status2TitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so parent only supplies layout params.
   * addView then attaches the root, and a true flag with a null parent throws there.
   */
  @NonNull
  public static QuestionnaireStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is status1_iv, status1_ll, status1_title_tv, then the same three for card 2.
   * If status1_title_tv and status2_iv are both gone, the message names status1_title_tv. A child
   * whose class does not match its field type fails with ClassCastException at that assignment.
   */
  @NonNull
  public static QuestionnaireStatusLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.status1_iv;
      ImageView status1Iv = ViewBindings.findChildViewById(rootView, id);
      if (status1Iv == null) {
        break missingId;
      }

      id = R.id.status1_ll;
      LinearLayout status1Ll = ViewBindings.findChildViewById(rootView, id);
      if (status1Ll == null) {
        break missingId;
      }

      id = R.id.status1_title_tv;
      MTextView status1TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (status1TitleTv == null) {
        break missingId;
      }

      id = R.id.status2_iv;
      ImageView status2Iv = ViewBindings.findChildViewById(rootView, id);
      if (status2Iv == null) {
        break missingId;
      }

      id = R.id.status2_ll;
      LinearLayout status2Ll = ViewBindings.findChildViewById(rootView, id);
      if (status2Ll == null) {
        break missingId;
      }

      id = R.id.status2_title_tv;
      MTextView status2TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (status2TitleTv == null) {
        break missingId;
      }

      return new QuestionnaireStatusLayoutBinding((LinearLayout) rootView, status1Iv, status1Ll,
          status1TitleTv, status2Iv, status2Ll, status2TitleTv);
    }
    // Only a break lands here, with id still set to the failed lookup. getResourceName expands it
    // to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
