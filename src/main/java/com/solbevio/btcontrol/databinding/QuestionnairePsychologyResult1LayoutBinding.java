/*
 * Binds the questionnaire_psychology_result1_layout resource: four MTextView fields and one
 * ImageView, psyResult1TypeIv, below a LinearLayout root. The inflate overloads build the tree and
 * pass the root to bind. bind resolves the five ids in field order and returns only when all are
 * present; otherwise it throws with the first absent id's resource name. The fields are final, so
 * they never change after construction.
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

public final class QuestionnairePsychologyResult1LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView psyResult1Desc1Tv;

  @NonNull
  public final MTextView psyResult1Desc2Tv;

  @NonNull
  public final MTextView psyResult1TagTv;

  @NonNull
  public final MTextView psyResult1TitleTv;

  @NonNull
  public final ImageView psyResult1TypeIv;

  /**
   * Only bind calls this private constructor, and only after each view has passed its null check.
   */
  private QuestionnairePsychologyResult1LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView psyResult1Desc1Tv, @NonNull MTextView psyResult1Desc2Tv,
      @NonNull MTextView psyResult1TagTv, @NonNull MTextView psyResult1TitleTv,
      @NonNull ImageView psyResult1TypeIv) {
    this.rootView = rootView;
    this.psyResult1Desc1Tv = psyResult1Desc1Tv;
    this.psyResult1Desc2Tv = psyResult1Desc2Tv;
    this.psyResult1TagTv = psyResult1TagTv;
    this.psyResult1TitleTv = psyResult1TitleTv;
    this.psyResult1TypeIv = psyResult1TypeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnairePsychologyResult1LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the return value the inflated LinearLayout, which bind
   * needs because it casts its argument. Attaching inside inflate would return the parent instead.
   */
  @NonNull
  public static QuestionnairePsychologyResult1LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_psychology_result1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnairePsychologyResult1LayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // For example, with psy_result1_tag_tv absent, the two desc lookups succeed, the third breaks
    // out, and the title and type lookups are skipped.
    missingId: {
      id = R.id.psy_result1_desc1_tv;
      MTextView psyResult1Desc1Tv = ViewBindings.findChildViewById(rootView, id);
      if (psyResult1Desc1Tv == null) {
        break missingId;
      }

      id = R.id.psy_result1_desc2_tv;
      MTextView psyResult1Desc2Tv = ViewBindings.findChildViewById(rootView, id);
      if (psyResult1Desc2Tv == null) {
        break missingId;
      }

      id = R.id.psy_result1_tag_tv;
      MTextView psyResult1TagTv = ViewBindings.findChildViewById(rootView, id);
      if (psyResult1TagTv == null) {
        break missingId;
      }

      id = R.id.psy_result1_title_tv;
      MTextView psyResult1TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (psyResult1TitleTv == null) {
        break missingId;
      }

      id = R.id.psy_result1_type_iv;
      // This lookup expects an ImageView, so a view of another type under psy_result1_type_iv
      // throws ClassCastException instead of the missing-view error.
      ImageView psyResult1TypeIv = ViewBindings.findChildViewById(rootView, id);
      if (psyResult1TypeIv == null) {
        break missingId;
      }

      return new QuestionnairePsychologyResult1LayoutBinding((LinearLayout) rootView,
          psyResult1Desc1Tv, psyResult1Desc2Tv, psyResult1TagTv, psyResult1TitleTv,
          psyResult1TypeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
