/*
 * Gives typed access to the views of questionnaire_basic_info_sex_layout: age and height rows with
 * their text views, and a radio group with male and female buttons. inflate loads the layout and
 * passes its root to bind, which resolves seven views by id in a fixed order. It builds the holder
 * only when every lookup succeeds; otherwise it throws an error that names the first id it could
 * not find. The root must be a LinearLayout, because the constructor and getRoot hold it as one.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MRadioButton;
import com.solbevio.code.view.MTextView;

public final class QuestionnaireBasicInfoSexLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is not one of the views looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout basicInfoAgeLl;

  @NonNull
  public final MTextView basicInfoAgeTv;

  @NonNull
  public final MRadioButton basicInfoFemaleRb;

  @NonNull
  public final LinearLayout basicInfoHeightLl;

  @NonNull
  public final MTextView basicInfoHeightTv;

  @NonNull
  public final MRadioButton basicInfoMaleRb;

  /**
   * Looked up separately from the two buttons, so the binding does not depend on how the buttons
   * are nested under it.
   */
  @NonNull
  public final RadioGroup basicInfoSexRg;

  /**
   * Private, so instances come only from bind, after all seven views have been checked non-null.
   * It only stores references.
   */
  private QuestionnaireBasicInfoSexLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout basicInfoAgeLl, @NonNull MTextView basicInfoAgeTv,
      @NonNull MRadioButton basicInfoFemaleRb, @NonNull LinearLayout basicInfoHeightLl,
      @NonNull MTextView basicInfoHeightTv, @NonNull MRadioButton basicInfoMaleRb,
      @NonNull RadioGroup basicInfoSexRg) {
    this.rootView = rootView;
    this.basicInfoAgeLl = basicInfoAgeLl;
    this.basicInfoAgeTv = basicInfoAgeTv;
    this.basicInfoFemaleRb = basicInfoFemaleRb;
    this.basicInfoHeightLl = basicInfoHeightLl;
    this.basicInfoHeightTv = basicInfoHeightTv;
    this.basicInfoMaleRb = basicInfoMaleRb;
    this.basicInfoSexRg = basicInfoSexRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireBasicInfoSexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireBasicInfoSexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout's own root comes back, then adds it by
    // hand when requested. parent still supplies layout params. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.questionnaire_basic_info_sex_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireBasicInfoSexLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order here fixes which id the error reports. For example, if basic_info_height_tv and
      // basic_info_sex_rg are both missing, the error names basic_info_height_tv, because it is
      // checked first.
      id = R.id.basic_info_age_ll;
      LinearLayout basicInfoAgeLl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoAgeLl == null) {
        break missingId;
      }

      id = R.id.basic_info_age_tv;
      MTextView basicInfoAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoAgeTv == null) {
        break missingId;
      }

      id = R.id.basic_info_female_rb;
      MRadioButton basicInfoFemaleRb = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoFemaleRb == null) {
        break missingId;
      }

      id = R.id.basic_info_height_ll;
      LinearLayout basicInfoHeightLl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoHeightLl == null) {
        break missingId;
      }

      id = R.id.basic_info_height_tv;
      MTextView basicInfoHeightTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoHeightTv == null) {
        break missingId;
      }

      id = R.id.basic_info_male_rb;
      MRadioButton basicInfoMaleRb = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoMaleRb == null) {
        break missingId;
      }

      // Checked after both radio buttons, so if the group and a button are both missing, the error
      // names the button.
      id = R.id.basic_info_sex_rg;
      RadioGroup basicInfoSexRg = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoSexRg == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups have succeeded, so a root that is not a
      // LinearLayout fails with a ClassCastException rather than the missing-view error.
      return new QuestionnaireBasicInfoSexLayoutBinding((LinearLayout) rootView, basicInfoAgeLl,
          basicInfoAgeTv, basicInfoFemaleRb, basicInfoHeightLl, basicInfoHeightTv, basicInfoMaleRb,
          basicInfoSexRg);
    }
    // getResourceName expands the first missing id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
