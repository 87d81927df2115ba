/*
 * Wraps an inflated questionnaire_basic_info_weight_layout tree in an object holding typed
 * references to its LinearLayout root and eleven descendant views. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or call bind on a tree
 * they already have. bind resolves every ID once, in a fixed order, and either builds the holder
 * or throws, so a returned object never carries a null view. The fields are final, so they keep
 * pointing at the views found at bind time even if the tree is later changed.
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
import com.solbevio.view.CustomReportViewForPlanWeight;

public final class QuestionnaireBasicInfoWeightLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same View passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView basicInfoBmiAdviseTv;

  /**
   * The lookup result is assigned to this custom type without a checked cast, so a view with this
   * ID of another class makes bind throw ClassCastException instead of reporting it as missing.
   */
  @NonNull
  public final CustomReportViewForPlanWeight basicInfoBmiStandardView;

  @NonNull
  public final MTextView basicInfoCurrentValue;

  @NonNull
  public final LinearLayout basicInfoCurrentWeightLl;

  @NonNull
  public final MTextView basicInfoLossWeightAdvise1Tv;

  @NonNull
  public final LinearLayout basicInfoLossWeightAdviseLl;

  @NonNull
  public final MTextView basicInfoLossWeightValueTv;

  @NonNull
  public final LinearLayout basicInfoTargetAdviseLl;

  @NonNull
  public final LinearLayout basicInfoTargetTipsLl;

  @NonNull
  public final MTextView basicInfoTargetValue;

  @NonNull
  public final LinearLayout basicInfoTargetWeightLl;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private QuestionnaireBasicInfoWeightLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView basicInfoBmiAdviseTv,
      @NonNull CustomReportViewForPlanWeight basicInfoBmiStandardView,
      @NonNull MTextView basicInfoCurrentValue, @NonNull LinearLayout basicInfoCurrentWeightLl,
      @NonNull MTextView basicInfoLossWeightAdvise1Tv,
      @NonNull LinearLayout basicInfoLossWeightAdviseLl,
      @NonNull MTextView basicInfoLossWeightValueTv,
      @NonNull LinearLayout basicInfoTargetAdviseLl, @NonNull LinearLayout basicInfoTargetTipsLl,
      @NonNull MTextView basicInfoTargetValue, @NonNull LinearLayout basicInfoTargetWeightLl) {
    this.rootView = rootView;
    this.basicInfoBmiAdviseTv = basicInfoBmiAdviseTv;
    this.basicInfoBmiStandardView = basicInfoBmiStandardView;
    this.basicInfoCurrentValue = basicInfoCurrentValue;
    this.basicInfoCurrentWeightLl = basicInfoCurrentWeightLl;
    this.basicInfoLossWeightAdvise1Tv = basicInfoLossWeightAdvise1Tv;
    this.basicInfoLossWeightAdviseLl = basicInfoLossWeightAdviseLl;
    this.basicInfoLossWeightValueTv = basicInfoLossWeightValueTv;
    this.basicInfoTargetAdviseLl = basicInfoTargetAdviseLl;
    this.basicInfoTargetTipsLl = basicInfoTargetTipsLl;
    this.basicInfoTargetValue = basicInfoTargetValue;
    this.basicInfoTargetWeightLl = basicInfoTargetWeightLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireBasicInfoWeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout attributes get no container to become layout
    // params, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireBasicInfoWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only supplies layout params.
    // Attaching is done by hand below so that bind receives the inflated root itself, not the
    // parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.questionnaire_basic_info_weight_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireBasicInfoWeightLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that failed; only a full pass reaches the return inside.
    missingId: {
      id = R.id.basic_info_bmi_advise_tv;
      MTextView basicInfoBmiAdviseTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoBmiAdviseTv == null) {
        break missingId;
      }

      id = R.id.basic_info_bmi_standard_view;
      CustomReportViewForPlanWeight basicInfoBmiStandardView = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoBmiStandardView == null) {
        break missingId;
      }

      id = R.id.basic_info_current_value;
      MTextView basicInfoCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoCurrentValue == null) {
        break missingId;
      }

      id = R.id.basic_info_current_weight_ll;
      LinearLayout basicInfoCurrentWeightLl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoCurrentWeightLl == null) {
        break missingId;
      }

      id = R.id.basic_info_loss_weight_advise1_tv;
      MTextView basicInfoLossWeightAdvise1Tv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoLossWeightAdvise1Tv == null) {
        break missingId;
      }

      id = R.id.basic_info_loss_weight_advise_ll;
      LinearLayout basicInfoLossWeightAdviseLl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoLossWeightAdviseLl == null) {
        break missingId;
      }

      id = R.id.basic_info_loss_weight_value_tv;
      MTextView basicInfoLossWeightValueTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoLossWeightValueTv == null) {
        break missingId;
      }

      id = R.id.basic_info_target_advise_ll;
      LinearLayout basicInfoTargetAdviseLl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoTargetAdviseLl == null) {
        break missingId;
      }

      id = R.id.basic_info_target_tips_ll;
      LinearLayout basicInfoTargetTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoTargetTipsLl == null) {
        break missingId;
      }

      id = R.id.basic_info_target_value;
      MTextView basicInfoTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoTargetValue == null) {
        break missingId;
      }

      id = R.id.basic_info_target_weight_ll;
      LinearLayout basicInfoTargetWeightLl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoTargetWeightLl == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type throws
      // ClassCastException even when all children were found.
      return new QuestionnaireBasicInfoWeightLayoutBinding((LinearLayout) rootView,
          basicInfoBmiAdviseTv, basicInfoBmiStandardView, basicInfoCurrentValue,
          basicInfoCurrentWeightLl, basicInfoLossWeightAdvise1Tv, basicInfoLossWeightAdviseLl,
          basicInfoLossWeightValueTv, basicInfoTargetAdviseLl, basicInfoTargetTipsLl,
          basicInfoTargetValue, basicInfoTargetWeightLl);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its package:id/name
    // form, so if both basic_info_current_value and basic_info_target_value are absent, the
    // message names basic_info_current_value, which is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
