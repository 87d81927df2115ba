/*
 * Gives typed access to the views of the report layout: a FrameLayout root and thirty-four
 * children found by id, one of which is wrapped in a nested
 * CommonTimeScaleSelectHeaderLayoutBinding. Both inflate overloads build R.layout.activity_report
 * and pass its root to bind. bind checks each id in turn, in alphabetical order of the id names,
 * and stops at the first one not found, throwing with that id's name. Otherwise it hands all the
 * views to the private constructor. A binding therefore exists only when every field is set, and
 * since the fields are final it keeps pointing at the one view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.databinding.CommonTimeScaleSelectHeaderLayoutBinding;
import com.solbevio.code.view.MTextView;

/**
 * A view binding.
 */
public final class ActivityReportBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to FrameLayout; unlike the other fields it is private and
   * is reached through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The references are final, but the views they point to can still be changed through them.
   */
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final MTextView bfpCol;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final MTextView cancelBt;

  @NonNull
  public final RelativeLayout commonTitleLl;

  @NonNull
  public final ImageView compareCancelBt;

  @NonNull
  public final MTextView compareDaysTv;

  @NonNull
  public final MTextView compareLeftNoneTv;

  @NonNull
  public final MTextView compareRightNoneTv;

  @NonNull
  public final MTextView compareSureSureBt;

  /**
   * Bound from R.id.data_comapre_select_view. Renaming this field leaves the id lookup in bind
   * unchanged, and the layout's id must keep that exact spelling for the lookup to succeed.
   */
  @NonNull
  public final LinearLayout dataComapreSelectView;

  @NonNull
  public final MTextView dataCompareBt;

  @NonNull
  public final MTextView dataExportBt;

  @NonNull
  public final LinearLayout dataOpView;

  @NonNull
  public final LinearLayout deleteBtView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final MTextView deleteSureBt;

  @NonNull
  public final LinearLayout deviceTypeTab;

  @NonNull
  public final ImageView filterOptionBt;

  /**
   * Not a view but a nested binding, built in bind from the view with id header_time_scale_view;
   * no field here holds that view directly.
   */
  @NonNull
  public final CommonTimeScaleSelectHeaderLayoutBinding headerTimeScaleView;

  @NonNull
  public final RelativeLayout homeDeviceView;

  @NonNull
  public final MTextView leftTimestampTv;

  @NonNull
  public final MTextView leftValueTv;

  /**
   * Two separate RecyclerViews are bound: this one from id recyclerView, and venueDeviceHisList
   * from venue_device_his_list. Each needs its own adapter and layout manager before it shows
   * items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MTextView rightTimestampTv;

  @NonNull
  public final MTextView rightValueTv;

  @NonNull
  public final MTextView selectAllBt;

  @NonNull
  public final MTextView tabTitle;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final MTextView titleText;

  @NonNull
  public final MTextView venueDeviceHisEmpty;

  @NonNull
  public final RecyclerView venueDeviceHisList;

  @NonNull
  public final RelativeLayout venueDeviceView;

  @NonNull
  public final MTextView weightCol;

  /**
   * Many parameters share a type, MTextView above all. Swapping two arguments here or in the call
   * at the end of bind still compiles but binds the wrong views, so keep both lists in the same
   * order as the fields.
   */
  private ActivityReportBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull MTextView bfpCol, @NonNull ImageView calendarIcon, @NonNull MTextView cancelBt,
      @NonNull RelativeLayout commonTitleLl, @NonNull ImageView compareCancelBt,
      @NonNull MTextView compareDaysTv, @NonNull MTextView compareLeftNoneTv,
      @NonNull MTextView compareRightNoneTv, @NonNull MTextView compareSureSureBt,
      @NonNull LinearLayout dataComapreSelectView, @NonNull MTextView dataCompareBt,
      @NonNull MTextView dataExportBt, @NonNull LinearLayout dataOpView,
      @NonNull LinearLayout deleteBtView, @NonNull ImageView deleteIcon,
      @NonNull MTextView deleteSureBt, @NonNull LinearLayout deviceTypeTab,
      @NonNull ImageView filterOptionBt,
      @NonNull CommonTimeScaleSelectHeaderLayoutBinding headerTimeScaleView,
      @NonNull RelativeLayout homeDeviceView, @NonNull MTextView leftTimestampTv,
      @NonNull MTextView leftValueTv, @NonNull RecyclerView recyclerView,
      @NonNull MTextView rightTimestampTv, @NonNull MTextView rightValueTv,
      @NonNull MTextView selectAllBt, @NonNull MTextView tabTitle, @NonNull ImageView tipsIcon,
      @NonNull MTextView titleText, @NonNull MTextView venueDeviceHisEmpty,
      @NonNull RecyclerView venueDeviceHisList, @NonNull RelativeLayout venueDeviceView,
      @NonNull MTextView weightCol) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bfpCol = bfpCol;
    this.calendarIcon = calendarIcon;
    this.cancelBt = cancelBt;
    this.commonTitleLl = commonTitleLl;
    this.compareCancelBt = compareCancelBt;
    this.compareDaysTv = compareDaysTv;
    this.compareLeftNoneTv = compareLeftNoneTv;
    this.compareRightNoneTv = compareRightNoneTv;
    this.compareSureSureBt = compareSureSureBt;
    this.dataComapreSelectView = dataComapreSelectView;
    this.dataCompareBt = dataCompareBt;
    this.dataExportBt = dataExportBt;
    this.dataOpView = dataOpView;
    this.deleteBtView = deleteBtView;
    this.deleteIcon = deleteIcon;
    this.deleteSureBt = deleteSureBt;
    this.deviceTypeTab = deviceTypeTab;
    this.filterOptionBt = filterOptionBt;
    this.headerTimeScaleView = headerTimeScaleView;
    this.homeDeviceView = homeDeviceView;
    this.leftTimestampTv = leftTimestampTv;
    this.leftValueTv = leftValueTv;
    this.recyclerView = recyclerView;
    this.rightTimestampTv = rightTimestampTv;
    this.rightValueTv = rightValueTv;
    this.selectAllBt = selectAllBt;
    this.tabTitle = tabTitle;
    this.tipsIcon = tipsIcon;
    this.titleText = titleText;
    this.venueDeviceHisEmpty = venueDeviceHisEmpty;
    this.venueDeviceHisList = venueDeviceHisList;
    this.venueDeviceView = venueDeviceView;
    this.weightCol = weightCol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the new root, not parent, which is
    // what bind needs. parent, when given, still sets the root's layout params.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception below.
    int id;
    // The labeled block lets each failed lookup break out past the return to the throw below, with
    // id left at the one that failed. Lookups run in alphabetical id order, so a layout missing
    // both cancel_bt and weight_col reports cancel_bt only.
    missingId: {
      id = R.id.backImg;
      // findChildViewById returns null when no view with this id is found under rootView.
      // Assigning the result to ImageView casts it, so a matching view of another class throws
      // ClassCastException rather than breaking out of the block.
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bfp_col;
      MTextView bfpCol = ViewBindings.findChildViewById(rootView, id);
      if (bfpCol == null) {
        break missingId;
      }

      id = R.id.calendar_icon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.cancel_bt;
      MTextView cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.common_title_ll;
      RelativeLayout commonTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLl == null) {
        break missingId;
      }

      id = R.id.compare_cancel_bt;
      ImageView compareCancelBt = ViewBindings.findChildViewById(rootView, id);
      if (compareCancelBt == null) {
        break missingId;
      }

      id = R.id.compare_days_tv;
      MTextView compareDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (compareDaysTv == null) {
        break missingId;
      }

      id = R.id.compare_left_none_tv;
      MTextView compareLeftNoneTv = ViewBindings.findChildViewById(rootView, id);
      if (compareLeftNoneTv == null) {
        break missingId;
      }

      id = R.id.compare_right_none_tv;
      MTextView compareRightNoneTv = ViewBindings.findChildViewById(rootView, id);
      if (compareRightNoneTv == null) {
        break missingId;
      }

      id = R.id.compare_sure_sure_bt;
      MTextView compareSureSureBt = ViewBindings.findChildViewById(rootView, id);
      if (compareSureSureBt == null) {
        break missingId;
      }

      id = R.id.data_comapre_select_view;
      LinearLayout dataComapreSelectView = ViewBindings.findChildViewById(rootView, id);
      if (dataComapreSelectView == null) {
        break missingId;
      }

      id = R.id.data_compare_bt;
      MTextView dataCompareBt = ViewBindings.findChildViewById(rootView, id);
      if (dataCompareBt == null) {
        break missingId;
      }

      id = R.id.data_export_bt;
      MTextView dataExportBt = ViewBindings.findChildViewById(rootView, id);
      if (dataExportBt == null) {
        break missingId;
      }

      id = R.id.data_op_view;
      LinearLayout dataOpView = ViewBindings.findChildViewById(rootView, id);
      if (dataOpView == null) {
        break missingId;
      }

      id = R.id.delete_bt_view;
      LinearLayout deleteBtView = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtView == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.delete_sure_bt;
      MTextView deleteSureBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteSureBt == null) {
        break missingId;
      }

      id = R.id.device_type_tab;
      LinearLayout deviceTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTab == null) {
        break missingId;
      }

      id = R.id.filter_option_bt;
      ImageView filterOptionBt = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionBt == null) {
        break missingId;
      }

      id = R.id.header_time_scale_view;
      // Kept as a plain View, since it is only passed on to the nested binding's bind and no cast
      // to a specific class is needed here.
      View headerTimeScaleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTimeScaleView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method. It does not
      // pass through the missing-id path, so its message comes from that binding, not from the
      // throw below.
      CommonTimeScaleSelectHeaderLayoutBinding binding_headerTimeScaleView = CommonTimeScaleSelectHeaderLayoutBinding.bind(headerTimeScaleView);

      id = R.id.home_device_view;
      RelativeLayout homeDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceView == null) {
        break missingId;
      }

      id = R.id.left_timestamp_tv;
      MTextView leftTimestampTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTimestampTv == null) {
        break missingId;
      }

      id = R.id.left_value_tv;
      MTextView leftValueTv = ViewBindings.findChildViewById(rootView, id);
      if (leftValueTv == null) {
        break missingId;
      }

      // The id recyclerView is looked up like the snake_case ids; its place between left_value_tv
      // and right_timestamp_tv follows the alphabetical order of the id names.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_timestamp_tv;
      MTextView rightTimestampTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTimestampTv == null) {
        break missingId;
      }

      id = R.id.right_value_tv;
      MTextView rightValueTv = ViewBindings.findChildViewById(rootView, id);
      if (rightValueTv == null) {
        break missingId;
      }

      id = R.id.select_all_bt;
      MTextView selectAllBt = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBt == null) {
        break missingId;
      }

      id = R.id.tab_title;
      MTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tips_icon;
      ImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      MTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.venue_device_his_empty;
      MTextView venueDeviceHisEmpty = ViewBindings.findChildViewById(rootView, id);
      if (venueDeviceHisEmpty == null) {
        break missingId;
      }

      id = R.id.venue_device_his_list;
      RecyclerView venueDeviceHisList = ViewBindings.findChildViewById(rootView, id);
      if (venueDeviceHisList == null) {
        break missingId;
      }

      id = R.id.venue_device_view;
      RelativeLayout venueDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (venueDeviceView == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all thirty-four ids were found.
      id = R.id.weight_col;
      MTextView weightCol = ViewBindings.findChildViewById(rootView, id);
      if (weightCol == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup, so a root of another class
      // throws ClassCastException rather than the missing-view error. The constructor receives the
      // nested binding, not the raw header view.
      return new ActivityReportBinding((FrameLayout) rootView, backImg, bfpCol, calendarIcon,
          cancelBt, commonTitleLl, compareCancelBt, compareDaysTv, compareLeftNoneTv,
          compareRightNoneTv, compareSureSureBt, dataComapreSelectView, dataCompareBt, dataExportBt,
          dataOpView, deleteBtView, deleteIcon, deleteSureBt, deviceTypeTab, filterOptionBt,
          binding_headerTimeScaleView, homeDeviceView, leftTimestampTv, leftValueTv, recyclerView,
          rightTimestampTv, rightValueTv, selectAllBt, tabTitle, tipsIcon, titleText,
          venueDeviceHisEmpty, venueDeviceHisList, venueDeviceView, weightCol);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName expands
    // it to package:type/entry form, for example package:id/tips_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers of bind and of both inflate overloads get either
    // a complete binding or this exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
