/*
 * Binds the questionnaire_psychology_result2_layout resource, whose LinearLayout root must hold
 * three MTextView children: two description views and a title view. Both inflate overloads end in
 * bind, which looks the three ids up in order. bind builds the binding only when none is null;
 * otherwise it throws a NullPointerException naming the first id it failed to find.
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

public final class QuestionnairePsychologyResult2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView psyResult2Desc1Tv;

  @NonNull
  public final MTextView psyResult2Desc2Tv;

  @NonNull
  public final MTextView psyResult2TitleTv;

  private QuestionnairePsychologyResult2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView psyResult2Desc1Tv, @NonNull MTextView psyResult2Desc2Tv,
      @NonNull MTextView psyResult2TitleTv) {
    this.rootView = rootView;
    this.psyResult2Desc1Tv = psyResult2Desc1Tv;
    this.psyResult2Desc2Tv = psyResult2Desc2Tv;
    this.psyResult2TitleTv = psyResult2TitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnairePsychologyResult2LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly. The
   * one-argument overload always passes null with false and so never attaches.
   */
  @NonNull
  public static QuestionnairePsychologyResult2LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_psychology_result2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnairePsychologyResult2LayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checks run desc1, desc2, then title, so a layout missing both description views reports only
    // psy_result2_desc1_tv.
    missingId: {
      id = R.id.psy_result2_desc1_tv;
      MTextView psyResult2Desc1Tv = ViewBindings.findChildViewById(rootView, id);
      if (psyResult2Desc1Tv == null) {
        break missingId;
      }

      id = R.id.psy_result2_desc2_tv;
      MTextView psyResult2Desc2Tv = ViewBindings.findChildViewById(rootView, id);
      if (psyResult2Desc2Tv == null) {
        break missingId;
      }

      id = R.id.psy_result2_title_tv;
      MTextView psyResult2TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (psyResult2TitleTv == null) {
        break missingId;
      }

      return new QuestionnairePsychologyResult2LayoutBinding((LinearLayout) rootView,
          psyResult2Desc1Tv, psyResult2Desc2Tv, psyResult2TitleTv);
    }
    // Runs only after a break, so id is always one of the three ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
