/*
 * Holds a LinearLayout root and five typed children (four MTextView, one ImageView) from
 * questionnaire_diet_result_layout. Both inflate overloads funnel into bind, which resolves the
 * five IDs in order and either returns a fully populated holder or throws, naming the first ID it
 * could not find.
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

public final class QuestionnaireDietResultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView dietResultDesc1Tv;

  @NonNull
  public final MTextView dietResultDesc2Tv;

  @NonNull
  public final MTextView dietResultTagTv;

  @NonNull
  public final MTextView dietResultTitleTv;

  @NonNull
  public final ImageView dietResultTypeIv;

  /**
   * Private, so instances come only from bind, which has already rejected any null child.
   */
  private QuestionnaireDietResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView dietResultDesc1Tv, @NonNull MTextView dietResultDesc2Tv,
      @NonNull MTextView dietResultTagTv, @NonNull MTextView dietResultTitleTv,
      @NonNull ImageView dietResultTypeIv) {
    this.rootView = rootView;
    this.dietResultDesc1Tv = dietResultDesc1Tv;
    this.dietResultDesc2Tv = dietResultDesc2Tv;
    this.dietResultTagTv = dietResultTagTv;
    this.dietResultTitleTv = dietResultTitleTv;
    this.dietResultTypeIv = dietResultTypeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireDietResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireDietResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root pointing at the inflated layout rather than at parent, which
    // is what bind needs to cast and search.
    View root = inflater.inflate(R.layout.questionnaire_diet_result_layout, parent, false);
    // parent must be non-null here; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireDietResultLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from this block means the lookup for id returned null.
    missingId: {
      id = R.id.diet_result_desc1_tv;
      MTextView dietResultDesc1Tv = ViewBindings.findChildViewById(rootView, id);
      if (dietResultDesc1Tv == null) {
        break missingId;
      }

      id = R.id.diet_result_desc2_tv;
      MTextView dietResultDesc2Tv = ViewBindings.findChildViewById(rootView, id);
      if (dietResultDesc2Tv == null) {
        break missingId;
      }

      id = R.id.diet_result_tag_tv;
      MTextView dietResultTagTv = ViewBindings.findChildViewById(rootView, id);
      if (dietResultTagTv == null) {
        break missingId;
      }

      id = R.id.diet_result_title_tv;
      MTextView dietResultTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dietResultTitleTv == null) {
        break missingId;
      }

      id = R.id.diet_result_type_iv;
      ImageView dietResultTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (dietResultTypeIv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after all five children
      // were found.
      return new QuestionnaireDietResultLayoutBinding((LinearLayout) rootView, dietResultDesc1Tv,
          dietResultDesc2Tv, dietResultTagTv, dietResultTitleTv, dietResultTypeIv);
    }
    // Produces the package:id/name form; with only diet_result_type_iv missing, the first four
    // lookups pass and the message names diet_result_type_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
