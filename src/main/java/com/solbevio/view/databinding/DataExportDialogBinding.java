/*
 * Holds typed references to 34 views from the data_export_dialog layout, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves each child in a fixed order and passes them, with the root cast to
 * FrameLayout, to the private constructor. bind stops at the first ID it cannot find, so any
 * binding that is returned has every public field non-null. The fields are final and set once, so
 * an instance reflects the view tree as it was at bind time and is not refreshed if views are
 * later replaced.
 */
package com.solbevio.view.databinding;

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

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;
import com.solbevio.view.wheel.WheelView;

public final class DataExportDialogBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot. bind casts it to
   * FrameLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields, constructor parameters and lookups in bind all follow the same alphabetical ID order.
   * Keeping the three in step makes a misplaced argument easy to spot.
   */
  @NonNull
  public final ImageView datePickerCloseIcon;

  @NonNull
  public final RelativeLayout datePickerConfirmBt;

  @NonNull
  public final LinearLayout datePickerContainer;

  @NonNull
  public final MTextView datePickerTitleTv;

  @NonNull
  public final LinearLayout datePickerView;

  @NonNull
  public final ImageView dateSelectCloseIcon;

  @NonNull
  public final RelativeLayout dateSelectConfirmBt;

  /**
   * Each date-select option row has a companion ImageView with the Sel suffix. The binding only
   * holds the pair and sets no selection state itself.
   */
  @NonNull
  public final RelativeLayout dateSelectOptionAll;

  @NonNull
  public final ImageView dateSelectOptionAllSel;

  @NonNull
  public final RelativeLayout dateSelectOptionCustom;

  @NonNull
  public final ImageView dateSelectOptionCustomSel;

  @NonNull
  public final RelativeLayout dateSelectOptionOneMonth;

  @NonNull
  public final ImageView dateSelectOptionOneMonthSel;

  @NonNull
  public final RelativeLayout dateSelectOptionThreeMonth;

  @NonNull
  public final ImageView dateSelectOptionThreeMonthSel;

  @NonNull
  public final MTextView dateSelectTitleTv;

  @NonNull
  public final LinearLayout dateSelectView;

  /**
   * One WheelView per day, month and year ID. bind does not configure them, so any range or
   * content must be set by the caller.
   */
  @NonNull
  public final WheelView dateSelectWheelViewDay;

  @NonNull
  public final WheelView dateSelectWheelViewMonth;

  @NonNull
  public final WheelView dateSelectWheelViewYear;

  @NonNull
  public final ImageView exportBackIcon;

  @NonNull
  public final ImageView exportCloseIcon;

  @NonNull
  public final MTextView exportCustomEndtimeTv;

  @NonNull
  public final MTextView exportCustomStarttimeTv;

  @NonNull
  public final LinearLayout exportDateTimeCustomView;

  @NonNull
  public final MTextView exportDateTimeNoneCustomTv;

  /**
   * The format rows and their selection icons follow the same pairing of a RelativeLayout row with
   * an ImageView as the date options.
   */
  @NonNull
  public final RelativeLayout exportFormatExcel;

  @NonNull
  public final ImageView exportFormatExcelSelIcon;

  @NonNull
  public final RelativeLayout exportFormatPdf;

  @NonNull
  public final ImageView exportFormatPdfSelIcon;

  @NonNull
  public final MTextView exportTitleTv;

  @NonNull
  public final LinearLayout exportView;

  @NonNull
  public final ImageView saveBt;

  @NonNull
  public final ImageView shareBt;

  /**
   * The views arrive by position, and neighbouring parameters often share a type, such as the
   * alternating RelativeLayout and ImageView option pairs. A swapped argument in bind would
   * therefore still compile and silently bind the wrong view. No null checks are done here because
   * bind has already checked every argument.
   */
  private DataExportDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView datePickerCloseIcon, @NonNull RelativeLayout datePickerConfirmBt,
      @NonNull LinearLayout datePickerContainer, @NonNull MTextView datePickerTitleTv,
      @NonNull LinearLayout datePickerView, @NonNull ImageView dateSelectCloseIcon,
      @NonNull RelativeLayout dateSelectConfirmBt, @NonNull RelativeLayout dateSelectOptionAll,
      @NonNull ImageView dateSelectOptionAllSel, @NonNull RelativeLayout dateSelectOptionCustom,
      @NonNull ImageView dateSelectOptionCustomSel, @NonNull RelativeLayout dateSelectOptionOneMonth,
      @NonNull ImageView dateSelectOptionOneMonthSel,
      @NonNull RelativeLayout dateSelectOptionThreeMonth,
      @NonNull ImageView dateSelectOptionThreeMonthSel, @NonNull MTextView dateSelectTitleTv,
      @NonNull LinearLayout dateSelectView, @NonNull WheelView dateSelectWheelViewDay,
      @NonNull WheelView dateSelectWheelViewMonth, @NonNull WheelView dateSelectWheelViewYear,
      @NonNull ImageView exportBackIcon, @NonNull ImageView exportCloseIcon,
      @NonNull MTextView exportCustomEndtimeTv, @NonNull MTextView exportCustomStarttimeTv,
      @NonNull LinearLayout exportDateTimeCustomView, @NonNull MTextView exportDateTimeNoneCustomTv,
      @NonNull RelativeLayout exportFormatExcel, @NonNull ImageView exportFormatExcelSelIcon,
      @NonNull RelativeLayout exportFormatPdf, @NonNull ImageView exportFormatPdfSelIcon,
      @NonNull MTextView exportTitleTv, @NonNull LinearLayout exportView,
      @NonNull ImageView saveBt, @NonNull ImageView shareBt) {
    this.rootView = rootView;
    this.datePickerCloseIcon = datePickerCloseIcon;
    this.datePickerConfirmBt = datePickerConfirmBt;
    this.datePickerContainer = datePickerContainer;
    this.datePickerTitleTv = datePickerTitleTv;
    this.datePickerView = datePickerView;
    this.dateSelectCloseIcon = dateSelectCloseIcon;
    this.dateSelectConfirmBt = dateSelectConfirmBt;
    this.dateSelectOptionAll = dateSelectOptionAll;
    this.dateSelectOptionAllSel = dateSelectOptionAllSel;
    this.dateSelectOptionCustom = dateSelectOptionCustom;
    this.dateSelectOptionCustomSel = dateSelectOptionCustomSel;
    this.dateSelectOptionOneMonth = dateSelectOptionOneMonth;
    this.dateSelectOptionOneMonthSel = dateSelectOptionOneMonthSel;
    this.dateSelectOptionThreeMonth = dateSelectOptionThreeMonth;
    this.dateSelectOptionThreeMonthSel = dateSelectOptionThreeMonthSel;
    this.dateSelectTitleTv = dateSelectTitleTv;
    this.dateSelectView = dateSelectView;
    this.dateSelectWheelViewDay = dateSelectWheelViewDay;
    this.dateSelectWheelViewMonth = dateSelectWheelViewMonth;
    this.dateSelectWheelViewYear = dateSelectWheelViewYear;
    this.exportBackIcon = exportBackIcon;
    this.exportCloseIcon = exportCloseIcon;
    this.exportCustomEndtimeTv = exportCustomEndtimeTv;
    this.exportCustomStarttimeTv = exportCustomStarttimeTv;
    this.exportDateTimeCustomView = exportDateTimeCustomView;
    this.exportDateTimeNoneCustomTv = exportDateTimeNoneCustomTv;
    this.exportFormatExcel = exportFormatExcel;
    this.exportFormatExcelSelIcon = exportFormatExcelSelIcon;
    this.exportFormatPdf = exportFormatPdf;
    this.exportFormatPdfSelIcon = exportFormatPdfSelIcon;
    this.exportTitleTv = exportTitleTv;
    this.exportView = exportView;
    this.saveBt = saveBt;
    this.shareBt = shareBt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataExportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataExportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_export_dialog, parent, false);
    if (attachToParent) {
      // The view is added here rather than through the inflater's own attach flag. With that flag
      // on, the inflater would return parent instead of the layout root, and bind would receive
      // the wrong view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataExportDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Leaving this labelled block with break skips the constructor call and falls through to the
    // error path. The block's only normal exit is the return at its end.
    missingId: {
      // Example: if date_picker_close_icon is found but date_picker_confirm_bt is not, id already
      // holds R.id.date_picker_confirm_bt when the block is left. That is the ID the exception
      // then names.
      id = R.id.date_picker_close_icon;
      ImageView datePickerCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (datePickerCloseIcon == null) {
        break missingId;
      }

      id = R.id.date_picker_confirm_bt;
      RelativeLayout datePickerConfirmBt = ViewBindings.findChildViewById(rootView, id);
      if (datePickerConfirmBt == null) {
        break missingId;
      }

      id = R.id.date_picker_container;
      LinearLayout datePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (datePickerContainer == null) {
        break missingId;
      }

      id = R.id.date_picker_title_tv;
      MTextView datePickerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (datePickerTitleTv == null) {
        break missingId;
      }

      id = R.id.date_picker_view;
      LinearLayout datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      id = R.id.date_select_close_icon;
      ImageView dateSelectCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectCloseIcon == null) {
        break missingId;
      }

      id = R.id.date_select_confirm_bt;
      RelativeLayout dateSelectConfirmBt = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectConfirmBt == null) {
        break missingId;
      }

      // Option rows and their Sel icons are checked separately, so a layout that keeps a row but
      // drops its icon still fails here.
      id = R.id.date_select_option_all;
      RelativeLayout dateSelectOptionAll = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectOptionAll == null) {
        break missingId;
      }

      id = R.id.date_select_option_all_sel;
      ImageView dateSelectOptionAllSel = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectOptionAllSel == null) {
        break missingId;
      }

      id = R.id.date_select_option_custom;
      RelativeLayout dateSelectOptionCustom = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectOptionCustom == null) {
        break missingId;
      }

      id = R.id.date_select_option_custom_sel;
      ImageView dateSelectOptionCustomSel = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectOptionCustomSel == null) {
        break missingId;
      }

      id = R.id.date_select_option_one_month;
      RelativeLayout dateSelectOptionOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectOptionOneMonth == null) {
        break missingId;
      }

      id = R.id.date_select_option_one_month_sel;
      ImageView dateSelectOptionOneMonthSel = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectOptionOneMonthSel == null) {
        break missingId;
      }

      id = R.id.date_select_option_three_month;
      RelativeLayout dateSelectOptionThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectOptionThreeMonth == null) {
        break missingId;
      }

      id = R.id.date_select_option_three_month_sel;
      ImageView dateSelectOptionThreeMonthSel = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectOptionThreeMonthSel == null) {
        break missingId;
      }

      id = R.id.date_select_title_tv;
      MTextView dateSelectTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectTitleTv == null) {
        break missingId;
      }

      id = R.id.date_select_view;
      LinearLayout dateSelectView = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectView == null) {
        break missingId;
      }

      // The wheels are fetched in day, month, year order only because of ID sorting. The order
      // affects nothing except which missing ID is reported first.
      id = R.id.date_select_wheel_view_day;
      WheelView dateSelectWheelViewDay = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectWheelViewDay == null) {
        break missingId;
      }

      id = R.id.date_select_wheel_view_month;
      WheelView dateSelectWheelViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectWheelViewMonth == null) {
        break missingId;
      }

      id = R.id.date_select_wheel_view_year;
      WheelView dateSelectWheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectWheelViewYear == null) {
        break missingId;
      }

      id = R.id.export_back_icon;
      ImageView exportBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (exportBackIcon == null) {
        break missingId;
      }

      id = R.id.export_close_icon;
      ImageView exportCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (exportCloseIcon == null) {
        break missingId;
      }

      id = R.id.export_custom_endtime_tv;
      MTextView exportCustomEndtimeTv = ViewBindings.findChildViewById(rootView, id);
      if (exportCustomEndtimeTv == null) {
        break missingId;
      }

      id = R.id.export_custom_starttime_tv;
      MTextView exportCustomStarttimeTv = ViewBindings.findChildViewById(rootView, id);
      if (exportCustomStarttimeTv == null) {
        break missingId;
      }

      id = R.id.export_date_time_custom_view;
      LinearLayout exportDateTimeCustomView = ViewBindings.findChildViewById(rootView, id);
      if (exportDateTimeCustomView == null) {
        break missingId;
      }

      id = R.id.export_date_time_none_custom_tv;
      MTextView exportDateTimeNoneCustomTv = ViewBindings.findChildViewById(rootView, id);
      if (exportDateTimeNoneCustomTv == null) {
        break missingId;
      }

      id = R.id.export_format_excel;
      RelativeLayout exportFormatExcel = ViewBindings.findChildViewById(rootView, id);
      if (exportFormatExcel == null) {
        break missingId;
      }

      id = R.id.export_format_excel_sel_icon;
      ImageView exportFormatExcelSelIcon = ViewBindings.findChildViewById(rootView, id);
      if (exportFormatExcelSelIcon == null) {
        break missingId;
      }

      id = R.id.export_format_pdf;
      RelativeLayout exportFormatPdf = ViewBindings.findChildViewById(rootView, id);
      if (exportFormatPdf == null) {
        break missingId;
      }

      id = R.id.export_format_pdf_sel_icon;
      ImageView exportFormatPdfSelIcon = ViewBindings.findChildViewById(rootView, id);
      if (exportFormatPdfSelIcon == null) {
        break missingId;
      }

      id = R.id.export_title_tv;
      MTextView exportTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (exportTitleTv == null) {
        break missingId;
      }

      id = R.id.export_view;
      LinearLayout exportView = ViewBindings.findChildViewById(rootView, id);
      if (exportView == null) {
        break missingId;
      }

      id = R.id.save_bt;
      ImageView saveBt = ViewBindings.findChildViewById(rootView, id);
      if (saveBt == null) {
        break missingId;
      }

      id = R.id.share_bt;
      ImageView shareBt = ViewBindings.findChildViewById(rootView, id);
      if (shareBt == null) {
        break missingId;
      }

      // Reaching this line means all 34 lookups returned a view. The root itself is cast rather
      // than searched for, so it needs no ID of its own in the layout.
      return new DataExportDialogBinding((FrameLayout) rootView, datePickerCloseIcon,
          datePickerConfirmBt, datePickerContainer, datePickerTitleTv, datePickerView,
          dateSelectCloseIcon, dateSelectConfirmBt, dateSelectOptionAll, dateSelectOptionAllSel,
          dateSelectOptionCustom, dateSelectOptionCustomSel, dateSelectOptionOneMonth,
          dateSelectOptionOneMonthSel, dateSelectOptionThreeMonth, dateSelectOptionThreeMonthSel,
          dateSelectTitleTv, dateSelectView, dateSelectWheelViewDay, dateSelectWheelViewMonth,
          dateSelectWheelViewYear, exportBackIcon, exportCloseIcon, exportCustomEndtimeTv,
          exportCustomStarttimeTv, exportDateTimeCustomView, exportDateTimeNoneCustomTv,
          exportFormatExcel, exportFormatExcelSelIcon, exportFormatPdf, exportFormatPdfSelIcon,
          exportTitleTv, exportView, saveBt, shareBt);
    }
    // getResourceName turns the numeric ID into its full package:id/name form, so the message
    // points at the exact XML ID. For example, if only the last lookup failed, the name ends in
    // id/share_bt.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here instead of returning null, so callers never need to
    // null-check the binding itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
