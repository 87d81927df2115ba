/*
 * Holds typed references to the body_measure_report layout, whose root is a FrameLayout. That
 * layout contains a header row of image buttons and a title, plus two included sub-layouts bound
 * by BodyMeasureReportBodyViewBinding and BodyMeasureReportDataViewBinding. bind looks up each
 * child in a fixed order. For the two included sub-layouts, it immediately hands the found view to
 * the nested class's bind, so one call validates the whole tree. Any missing view, at this level
 * or inside a nested layout, ends construction with a NullPointerException naming that view's id.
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

public final class BodyMeasureReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * A full nested binding rather than a plain view, built by the nested class's bind from the
   * body_measure_report_body_tab child.
   */
  @NonNull
  public final BodyMeasureReportBodyViewBinding bodyMeasureReportBodyTab;

  /**
   * Built by BodyMeasureReportDataViewBinding.bind, which itself nests a
   * BodyMeasureDataReportBinding, so three levels of required views are checked when this class
   * binds.
   */
  @NonNull
  public final BodyMeasureReportDataViewBinding bodyMeasureReportDataTab;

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

  @NonNull
  public final FrameLayout slideLayout;

  @NonNull
  public final RelativeLayout statusBarStub2;

  @NonNull
  public final MTextView titleText;

  private BodyMeasureReportBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull BodyMeasureReportBodyViewBinding bodyMeasureReportBodyTab,
      @NonNull BodyMeasureReportDataViewBinding bodyMeasureReportDataTab,
      @NonNull ImageView historyBt, @NonNull LinearLayout reportInfoRootView,
      @NonNull ImageView setBt, @NonNull ImageView shareBt, @NonNull View skinTopView,
      @NonNull FrameLayout slideLayout, @NonNull RelativeLayout statusBarStub2,
      @NonNull MTextView titleText) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bodyMeasureReportBodyTab = bodyMeasureReportBodyTab;
    this.bodyMeasureReportDataTab = bodyMeasureReportDataTab;
    this.historyBt = historyBt;
    this.reportInfoRootView = reportInfoRootView;
    this.setBt = setBt;
    this.shareBt = shareBt;
    this.skinTopView = skinTopView;
    this.slideLayout = slideLayout;
    this.statusBarStub2 = statusBarStub2;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyMeasureReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyMeasureReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.body_measure_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyMeasureReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.body_measure_report_body_tab;
      // Looked up only as a plain View, because its type is checked by the nested bind call that
      // follows.
      View bodyMeasureReportBodyTab = ViewBindings.findChildViewById(rootView, id);
      if (bodyMeasureReportBodyTab == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups here. A view missing inside this included
      // layout throws from the nested class and names its own id, even if history_bt or others at
      // this level are also absent.
      BodyMeasureReportBodyViewBinding binding_bodyMeasureReportBodyTab = BodyMeasureReportBodyViewBinding.bind(bodyMeasureReportBodyTab);

      id = R.id.body_measure_report_data_tab;
      View bodyMeasureReportDataTab = ViewBindings.findChildViewById(rootView, id);
      if (bodyMeasureReportDataTab == null) {
        break missingId;
      }
      // Works the same way for the data tab. The nested bind casts this child to LinearLayout and
      // in turn binds its weight_info_pan child, so a failure can originate two levels down.
      BodyMeasureReportDataViewBinding binding_bodyMeasureReportDataTab = BodyMeasureReportDataViewBinding.bind(bodyMeasureReportDataTab);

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

      // Not a lookup, because slide_layout is the root itself. slideLayout and getRoot() are
      // therefore the same object. id is not updated here, and a non-FrameLayout root fails with
      // ClassCastException before the remaining lookups.
      FrameLayout slideLayout = (FrameLayout) rootView;

      id = R.id.status_bar_stub2;
      RelativeLayout statusBarStub2 = ViewBindings.findChildViewById(rootView, id);
      if (statusBarStub2 == null) {
        break missingId;
      }

      id = R.id.titleText;
      MTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup and both nested binds have succeeded. The root is cast to
      // FrameLayout again for the private rootView field.
      return new BodyMeasureReportBinding((FrameLayout) rootView, backImg,
          binding_bodyMeasureReportBodyTab, binding_bodyMeasureReportDataTab, historyBt,
          reportInfoRootView, setBt, shareBt, skinTopView, slideLayout, statusBarStub2, titleText);
    }
    // Reports only ids checked directly at this level. Failures inside the nested tabs were
    // already thrown by their own bind methods, with their own ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
