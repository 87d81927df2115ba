/*
 * Binds the report detail screen's layout to typed view references. Either inflate overload
 * inflates the layout, and bind then finds each required child by id and passes them all to the
 * private constructor. The labeled block lets any failed lookup jump straight to a single error
 * path, which reports the id that was missing. The root FrameLayout is stored twice: once as
 * rootView for getRoot and once as slideLayout.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class ActivityReportDetailNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same object it stores in slideLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView bPIsShowTipsTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout detailsIndicatorsList;

  @NonNull
  public final ImageView historyBt;

  @NonNull
  public final LinearLayout reportInfoRootView;

  @NonNull
  public final ImageView setBt;

  @NonNull
  public final ImageView shareBt;

  @NonNull
  public final View skinTopView;

  /**
   * This is not found by id. bind casts the root view itself into this field, so slideLayout and
   * getRoot() refer to one instance.
   */
  @NonNull
  public final FrameLayout slideLayout;

  @NonNull
  public final RelativeLayout statusBarStub2;

  @NonNull
  public final LinearLayout tipsView;

  @NonNull
  public final MTextView titleText;

  @NonNull
  public final MTextView toSet;

  private ActivityReportDetailNewBinding(@NonNull FrameLayout rootView,
      @NonNull MTextView bPIsShowTipsTv, @NonNull ImageView backImg,
      @NonNull LinearLayout detailsIndicatorsList, @NonNull ImageView historyBt,
      @NonNull LinearLayout reportInfoRootView, @NonNull ImageView setBt,
      @NonNull ImageView shareBt, @NonNull View skinTopView, @NonNull FrameLayout slideLayout,
      @NonNull RelativeLayout statusBarStub2, @NonNull LinearLayout tipsView,
      @NonNull MTextView titleText, @NonNull MTextView toSet) {
    this.rootView = rootView;
    this.bPIsShowTipsTv = bPIsShowTipsTv;
    this.backImg = backImg;
    this.detailsIndicatorsList = detailsIndicatorsList;
    this.historyBt = historyBt;
    this.reportInfoRootView = reportInfoRootView;
    this.setBt = setBt;
    this.shareBt = shareBt;
    this.skinTopView = skinTopView;
    this.slideLayout = slideLayout;
    this.statusBarStub2 = statusBarStub2;
    this.tipsView = tipsView;
    this.titleText = titleText;
    this.toSet = toSet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false. The inflated root therefore gets no layout params
    // from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and false keeps
    // it from attaching. Attaching, when asked for, happens on the next line. If attachToParent is
    // true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_report_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind about a missing view propagates out of inflate unchanged.
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailNewBinding bind(@NonNull View rootView) {
    // Set before each lookup. When a lookup fails, id therefore still holds the resource that was
    // not found, and the error message below uses it.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this block, skipping the
    // constructor. If both history_bt and to_set were missing, only history_bt would be reported.
    missingId: {
      id = R.id.b_p_is_show_tips_tv;
      MTextView bPIsShowTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (bPIsShowTipsTv == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.details_indicators_list;
      LinearLayout detailsIndicatorsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsIndicatorsList == null) {
        break missingId;
      }

      id = R.id.history_bt;
      ImageView historyBt = ViewBindings.findChildViewById(rootView, id);
      if (historyBt == null) {
        break missingId;
      }

      id = R.id.report_info_root_view;
      LinearLayout reportInfoRootView = ViewBindings.findChildViewById(rootView, id);
      if (reportInfoRootView == null) {
        break missingId;
      }

      id = R.id.set_bt;
      ImageView setBt = ViewBindings.findChildViewById(rootView, id);
      if (setBt == null) {
        break missingId;
      }

      id = R.id.share_bt;
      ImageView shareBt = ViewBindings.findChildViewById(rootView, id);
      if (shareBt == null) {
        break missingId;
      }

      id = R.id.skin_top_view;
      View skinTopView = ViewBindings.findChildViewById(rootView, id);
      if (skinTopView == null) {
        break missingId;
      }

      // Not a lookup and never null. The cast throws ClassCastException if the layout's root is
      // not a FrameLayout.
      FrameLayout slideLayout = (FrameLayout) rootView;

      id = R.id.status_bar_stub2;
      RelativeLayout statusBarStub2 = ViewBindings.findChildViewById(rootView, id);
      if (statusBarStub2 == null) {
        break missingId;
      }

      id = R.id.tips_view;
      LinearLayout tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.titleText;
      MTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.to_set;
      MTextView toSet = ViewBindings.findChildViewById(rootView, id);
      if (toSet == null) {
        break missingId;
      }

      // Reached only after all twelve id lookups have returned non-null. This is what backs the
      // @NonNull annotations on the public fields.
      return new ActivityReportDetailNewBinding((FrameLayout) rootView, bPIsShowTipsTv, backImg,
          detailsIndicatorsList, historyBt, reportInfoRootView, setBt, shareBt, skinTopView,
          slideLayout, statusBarStub2, tipsView, titleText, toSet);
    }
    // Turns the numeric id into its resource name. A missing to_set, for example, yields a name
    // ending in id/to_set, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
