/*
 * Binds the views of the weight_report_data_view layout to typed final fields, including four
 * nested bindings for included sub-layouts. inflate inflates the layout and passes the root to
 * bind, which looks up each required child by id in a fixed order. For each nested section, bind
 * finds that section's container view and hands it to the sub-layout's own bind, so the result
 * exposes those sections as binding objects rather than views. A missing view stops the lookup and
 * raises an exception naming it. Otherwise the private constructor receives everything at once,
 * and the fields never change afterward.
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
import com.solbevio.code.view.GradientTextView;
import com.solbevio.code.view.MTextView;

public final class WeightReportDataViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientTextView aiBtn;

  @NonNull
  public final LinearLayout aiLl;

  @NonNull
  public final MTextView bPIsShowTipsTv;

  @NonNull
  public final LinearLayout changePwReportLl;

  /**
   * Holds a child binding rather than a view: the views inside that section are reached through
   * its own fields. Its bind was given the view found under data_report_compare_root.
   */
  @NonNull
  public final DataReportCompareCardBinding dataReportCompareRoot;

  @NonNull
  public final DataReportBinding dataReportRoot;

  @NonNull
  public final LinearLayout detailsIndicatorsList;

  @NonNull
  public final LinearLayout normalLl;

  @NonNull
  public final MTextView pwDataSmTips2Tv;

  @NonNull
  public final MTextView pwDataSmTipsTv;

  @NonNull
  public final PwDataThendCardBinding pwDataThendRoot;

  @NonNull
  public final PwDataWeekCardBinding pwDataWeekRoot;

  @NonNull
  public final LinearLayout pwToChangeNormalLl;

  @NonNull
  public final MTextView reportTabBody;

  @NonNull
  public final MTextView reportTabData;

  @NonNull
  public final LinearLayout tipsView;

  @NonNull
  public final MTextView toSet;

  private WeightReportDataViewBinding(@NonNull LinearLayout rootView,
      @NonNull GradientTextView aiBtn, @NonNull LinearLayout aiLl,
      @NonNull MTextView bPIsShowTipsTv, @NonNull LinearLayout changePwReportLl,
      @NonNull DataReportCompareCardBinding dataReportCompareRoot,
      @NonNull DataReportBinding dataReportRoot, @NonNull LinearLayout detailsIndicatorsList,
      @NonNull LinearLayout normalLl, @NonNull MTextView pwDataSmTips2Tv,
      @NonNull MTextView pwDataSmTipsTv, @NonNull PwDataThendCardBinding pwDataThendRoot,
      @NonNull PwDataWeekCardBinding pwDataWeekRoot, @NonNull LinearLayout pwToChangeNormalLl,
      @NonNull MTextView reportTabBody, @NonNull MTextView reportTabData,
      @NonNull LinearLayout tipsView, @NonNull MTextView toSet) {
    this.rootView = rootView;
    this.aiBtn = aiBtn;
    this.aiLl = aiLl;
    this.bPIsShowTipsTv = bPIsShowTipsTv;
    this.changePwReportLl = changePwReportLl;
    this.dataReportCompareRoot = dataReportCompareRoot;
    this.dataReportRoot = dataReportRoot;
    this.detailsIndicatorsList = detailsIndicatorsList;
    this.normalLl = normalLl;
    this.pwDataSmTips2Tv = pwDataSmTips2Tv;
    this.pwDataSmTipsTv = pwDataSmTipsTv;
    this.pwDataThendRoot = pwDataThendRoot;
    this.pwDataWeekRoot = pwDataWeekRoot;
    this.pwToChangeNormalLl = pwToChangeNormalLl;
    this.reportTabBody = reportTabBody;
    this.reportTabData = reportTabData;
    this.tipsView = tipsView;
    this.toSet = toSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightReportDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightReportDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because true would make LayoutInflater
    // return the parent instead of this layout's root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.weight_report_data_view, parent, false);
    // attachToParent set to true requires a non-null parent; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightReportDataViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the throw below. The id variable still names the
    // view that was missing.
    missingId: {
      id = R.id.ai_btn;
      GradientTextView aiBtn = ViewBindings.findChildViewById(rootView, id);
      if (aiBtn == null) {
        break missingId;
      }

      id = R.id.ai_ll;
      LinearLayout aiLl = ViewBindings.findChildViewById(rootView, id);
      if (aiLl == null) {
        break missingId;
      }

      id = R.id.b_p_is_show_tips_tv;
      MTextView bPIsShowTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (bPIsShowTipsTv == null) {
        break missingId;
      }

      id = R.id.change_pw_report_ll;
      LinearLayout changePwReportLl = ViewBindings.findChildViewById(rootView, id);
      if (changePwReportLl == null) {
        break missingId;
      }

      id = R.id.data_report_compare_root;
      // Fetched as a plain View because only its presence is checked here.
      // DataReportCompareCardBinding.bind on the next line types the views inside it, and any
      // exception that bind throws leaves this method as well, since nothing here catches it.
      View dataReportCompareRoot = ViewBindings.findChildViewById(rootView, id);
      if (dataReportCompareRoot == null) {
        break missingId;
      }
      DataReportCompareCardBinding binding_dataReportCompareRoot = DataReportCompareCardBinding.bind(dataReportCompareRoot);

      id = R.id.data_report_root;
      View dataReportRoot = ViewBindings.findChildViewById(rootView, id);
      if (dataReportRoot == null) {
        break missingId;
      }
      // The null check above guarantees each nested bind receives a non-null container.
      DataReportBinding binding_dataReportRoot = DataReportBinding.bind(dataReportRoot);

      id = R.id.details_indicators_list;
      LinearLayout detailsIndicatorsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsIndicatorsList == null) {
        break missingId;
      }

      id = R.id.normal_ll;
      LinearLayout normalLl = ViewBindings.findChildViewById(rootView, id);
      if (normalLl == null) {
        break missingId;
      }

      id = R.id.pw_data_sm_tips2_tv;
      MTextView pwDataSmTips2Tv = ViewBindings.findChildViewById(rootView, id);
      if (pwDataSmTips2Tv == null) {
        break missingId;
      }

      id = R.id.pw_data_sm_tips_tv;
      MTextView pwDataSmTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (pwDataSmTipsTv == null) {
        break missingId;
      }

      // The two pw_data cards follow the same pattern: check the container first, then delegate to
      // the card's own bind.
      id = R.id.pw_data_thend_root;
      View pwDataThendRoot = ViewBindings.findChildViewById(rootView, id);
      if (pwDataThendRoot == null) {
        break missingId;
      }
      PwDataThendCardBinding binding_pwDataThendRoot = PwDataThendCardBinding.bind(pwDataThendRoot);

      id = R.id.pw_data_week_root;
      View pwDataWeekRoot = ViewBindings.findChildViewById(rootView, id);
      if (pwDataWeekRoot == null) {
        break missingId;
      }
      PwDataWeekCardBinding binding_pwDataWeekRoot = PwDataWeekCardBinding.bind(pwDataWeekRoot);

      id = R.id.pw_to_change_normal_ll;
      LinearLayout pwToChangeNormalLl = ViewBindings.findChildViewById(rootView, id);
      if (pwToChangeNormalLl == null) {
        break missingId;
      }

      id = R.id.report_tab_body;
      MTextView reportTabBody = ViewBindings.findChildViewById(rootView, id);
      if (reportTabBody == null) {
        break missingId;
      }

      id = R.id.report_tab_data;
      MTextView reportTabData = ViewBindings.findChildViewById(rootView, id);
      if (reportTabData == null) {
        break missingId;
      }

      id = R.id.tips_view;
      LinearLayout tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.to_set;
      MTextView toSet = ViewBindings.findChildViewById(rootView, id);
      if (toSet == null) {
        break missingId;
      }

      // rootView is cast only after every lookup has succeeded, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than the missing-view exception.
      return new WeightReportDataViewBinding((LinearLayout) rootView, aiBtn, aiLl, bPIsShowTipsTv,
          changePwReportLl, binding_dataReportCompareRoot, binding_dataReportRoot,
          detailsIndicatorsList, normalLl, pwDataSmTips2Tv, pwDataSmTipsTv, binding_pwDataThendRoot,
          binding_pwDataWeekRoot, pwToChangeNormalLl, reportTabBody, reportTabData, tipsView,
          toSet);
    }
    // The message carries the full resource name of the first absent view in lookup order. A
    // layout lacking both normal_ll and to_set reports only normal_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
