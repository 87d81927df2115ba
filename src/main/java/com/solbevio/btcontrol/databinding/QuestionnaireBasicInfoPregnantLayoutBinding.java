/*
 * Gives typed access to the views of questionnaire_basic_info_pregnant_layout: two LinearLayouts
 * and two ImageViews, a "not" pair and a "yes" pair. inflate loads the layout and passes its root
 * to bind, which resolves the four views by id in a fixed order. It builds the holder only when
 * all four are present; otherwise it throws an error that names the first id it could not find.
 * The root must be a LinearLayout, because the constructor and getRoot hold it as one.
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

public final class QuestionnaireBasicInfoPregnantLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, returned unchanged by getRoot. Unlike the children, it is never looked
   * up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView basicInfoPregnantNotIv;

  @NonNull
  public final LinearLayout basicInfoPregnantNotLl;

  @NonNull
  public final ImageView basicInfoPregnantYesIv;

  @NonNull
  public final LinearLayout basicInfoPregnantYesLl;

  /**
   * Private, so instances come only from bind, after all four views have been checked non-null.
   */
  private QuestionnaireBasicInfoPregnantLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView basicInfoPregnantNotIv, @NonNull LinearLayout basicInfoPregnantNotLl,
      @NonNull ImageView basicInfoPregnantYesIv, @NonNull LinearLayout basicInfoPregnantYesLl) {
    this.rootView = rootView;
    this.basicInfoPregnantNotIv = basicInfoPregnantNotIv;
    this.basicInfoPregnantNotLl = basicInfoPregnantNotLl;
    this.basicInfoPregnantYesIv = basicInfoPregnantYesIv;
    this.basicInfoPregnantYesLl = basicInfoPregnantYesLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireBasicInfoPregnantLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireBasicInfoPregnantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout's own root is returned, then adds it by
    // hand. parent is still passed for layout params. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.questionnaire_basic_info_pregnant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireBasicInfoPregnantLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookups run in this order, so if both the "not" icon and the "yes" row are missing,
      // the error names basic_info_pregnant_not_iv.
      id = R.id.basic_info_pregnant_not_iv;
      ImageView basicInfoPregnantNotIv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoPregnantNotIv == null) {
        break missingId;
      }

      id = R.id.basic_info_pregnant_not_ll;
      LinearLayout basicInfoPregnantNotLl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoPregnantNotLl == null) {
        break missingId;
      }

      id = R.id.basic_info_pregnant_yes_iv;
      ImageView basicInfoPregnantYesIv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoPregnantYesIv == null) {
        break missingId;
      }

      id = R.id.basic_info_pregnant_yes_ll;
      LinearLayout basicInfoPregnantYesLl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoPregnantYesLl == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root of the wrong type
      // therefore fails with a ClassCastException only once all four children have been found.
      return new QuestionnaireBasicInfoPregnantLayoutBinding((LinearLayout) rootView,
          basicInfoPregnantNotIv, basicInfoPregnantNotLl, basicInfoPregnantYesIv,
          basicInfoPregnantYesLl);
    }
    // Holds the id of the first failed lookup; getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
