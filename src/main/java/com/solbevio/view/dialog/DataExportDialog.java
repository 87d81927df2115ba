/*
 * Runs a three-page bottom sheet for exporting a role's weight records. The export page, the
 * period list and the date wheels share one binding, and showPage makes exactly one of them
 * visible. A period choice is staged in mPendingRange and becomes mRange only on confirm; custom
 * start and end dates are edited with year, month and day wheels whose adapters are rebuilt each
 * time the picker opens. Export reads the records and draws the PDF header on the main thread,
 * builds the file on a worker thread, then posts back to hide the loading dialog and save or share
 * the file; finishExport closes the sheet and runs the callback.
 */
package com.solbevio.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.goal.WeightGoalInfo;
import com.solbevio.code.util.LoveFExcelUtils;
import com.solbevio.code.util.NewShareUtil;
import com.solbevio.code.util.PDFUtils;
import com.solbevio.code.util.ShareUtils;
import com.solbevio.code.util.ShareUtils2;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.R;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.databinding.DataExportDialogBinding;
import com.solbevio.view.databinding.PdfExportHeaderBinding;
import com.solbevio.view.wheel.TosAdapterView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Bottom sheet that exports the role's weight records as a PDF or an Excel file. The main page
 * picks the period and the format; the period page offers all records, the last month, the last
 * three months or a custom start and end date, which are picked on the date page (year, month and
 * day wheels). Save puts the file into the system Documents folder, share hands it to the system
 * share sheet. The file is built on a worker thread with the loading dialog up; a period without
 * records only shows a hint. The callback runs after a file was saved or shared.
 */
public class DataExportDialog extends Dialog implements View.OnClickListener,
        TosAdapterView.OnItemSelectedListener {

    /**
     * Period codes held by mRange and mPendingRange. getRange turns each into start and end dates,
     * except RANGE_ALL, which means no date filter.
     */
    private static final int RANGE_ALL = 0;
    private static final int RANGE_ONE_MONTH = 1;
    private static final int RANGE_THREE_MONTHS = 2;
    private static final int RANGE_CUSTOM = 3;
    private static final int FORMAT_PDF = 0;
    private static final int FORMAT_EXCEL = 1;
    /**
     * First year on the year wheel. A year's wheel position is the year minus this value, so 2020
     * sits at position 120.
     */
    private static final int FIRST_YEAR = 1900;
    private static final String DATE_SHOW_FORMAT = "yyyy/MM/dd";

    private final Activity mActivity;
    private final RoleInfo mRoleInfo;
    private final Runnable mCallback;
    private final DataExportDialogBinding mBinding;
    /**
     * The worker thread hands its result back through this main-looper handler, so UI calls stay
     * on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * mRange is the period in force for the export. mPendingRange is what the period page shows
     * ticked, and only its confirm button copies it into mRange, so closing that page drops the
     * choice.
     */
    private int mRange = RANGE_ALL;
    private int mPendingRange = RANGE_ALL;
    private int mFormat = FORMAT_PDF;
    /**
     * Custom period bounds. They start as today and the date getPreOrAfterMonth returns for today
     * and -1, and confirmPickedDate keeps the start from falling after the end.
     */
    private Date mCustomStart;
    private Date mCustomEnd;
    /** True while the date page edits the custom start date, false for the end date. */
    private boolean mPickingStart;

    private WheelViewAdapter mYearAdapter;
    private WheelViewAdapter mMonthAdapter;
    private WheelViewAdapter mDayAdapter;
    /**
     * Year, 1-based month and day currently on the wheels. They become a custom bound only when
     * the date page is confirmed.
     */
    private int mPickYear;
    private int mPickMonth;
    private int mPickDay;
    private int mSelectedColor;
    private int mOthersColor;

    public DataExportDialog(Activity activity, RoleInfo roleInfo, Runnable callback) {
        super(activity, R.style.dialog_style);
        mActivity = activity;
        mRoleInfo = roleInfo;
        mCallback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // All three pages live in one inflated layout, so switching pages only changes visibility
        // and the sheet keeps one window.
        mBinding = DataExportDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // The wheel adapters get these two colors for the highlighted row and for every other row.
        mSelectedColor = Color.BLACK;
        mOthersColor = activity.getResources().getColor(R.color.darkGrey);

        Date today = new Date();
        mCustomEnd = today;
        mCustomStart = TimeUtil.getPreOrAfterMonth(today, -1);

        // One listener serves every tappable view, and onClick tells them apart by identity.
        View[] clickable = {mBinding.exportCloseIcon, mBinding.exportBackIcon,
                mBinding.exportDateTimeNoneCustomTv, mBinding.exportDateTimeCustomView,
                mBinding.exportCustomStarttimeTv, mBinding.exportCustomEndtimeTv,
                mBinding.exportFormatPdf, mBinding.exportFormatExcel, mBinding.saveBt, mBinding.shareBt,
                mBinding.dateSelectCloseIcon, mBinding.dateSelectConfirmBt, mBinding.dateSelectOptionAll,
                mBinding.dateSelectOptionOneMonth, mBinding.dateSelectOptionThreeMonth,
                mBinding.dateSelectOptionCustom, mBinding.datePickerCloseIcon, mBinding.datePickerConfirmBt};
        for (View v : clickable) {
            v.setOnClickListener(this);
        }
        mBinding.dateSelectWheelViewYear.setOnItemSelectedListener(this);
        mBinding.dateSelectWheelViewMonth.setOnItemSelectedListener(this);
        mBinding.dateSelectWheelViewDay.setOnItemSelectedListener(this);

        showPage(mBinding.exportView);
        refreshExportPage();
    }

    private void showPage(View page) {
        mBinding.exportView.setVisibility(page == mBinding.exportView ? View.VISIBLE : View.GONE);
        mBinding.dateSelectView.setVisibility(page == mBinding.dateSelectView ? View.VISIBLE : View.GONE);
        mBinding.datePickerView.setVisibility(page == mBinding.datePickerView ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the export page from mRange, mFormat and the custom dates, and is called after
     * every change to them. For one or three months it shows the dates getRange computes at this
     * moment, joined by " - ".
     */
    private void refreshExportPage() {
        boolean custom = mRange == RANGE_CUSTOM;
        mBinding.exportDateTimeCustomView.setVisibility(custom ? View.VISIBLE : View.GONE);
        mBinding.exportDateTimeNoneCustomTv.setVisibility(custom ? View.GONE : View.VISIBLE);
        if (custom) {
            mBinding.exportCustomStarttimeTv.setText(TimeUtil.formatDateTime(mCustomStart, DATE_SHOW_FORMAT));
            mBinding.exportCustomEndtimeTv.setText(TimeUtil.formatDateTime(mCustomEnd, DATE_SHOW_FORMAT));
        } else if (mRange == RANGE_ALL) {
            mBinding.exportDateTimeNoneCustomTv.setText(R.string.all);
        } else {
            Date[] range = getRange();
            mBinding.exportDateTimeNoneCustomTv.setText(TimeUtil.formatDateTime(range[0], DATE_SHOW_FORMAT)
                    + " - " + TimeUtil.formatDateTime(range[1], DATE_SHOW_FORMAT));
        }
        // INVISIBLE rather than GONE keeps the space of the unticked mark, so the rows do not
        // shift when the format changes.
        mBinding.exportFormatPdfSelIcon.setVisibility(mFormat == FORMAT_PDF ? View.VISIBLE : View.INVISIBLE);
        mBinding.exportFormatExcelSelIcon.setVisibility(mFormat == FORMAT_EXCEL ? View.VISIBLE : View.INVISIBLE);
    }

    private void refreshRangePage() {
        mBinding.dateSelectOptionAllSel.setVisibility(mPendingRange == RANGE_ALL ? View.VISIBLE : View.INVISIBLE);
        mBinding.dateSelectOptionOneMonthSel.setVisibility(mPendingRange == RANGE_ONE_MONTH ? View.VISIBLE : View.INVISIBLE);
        mBinding.dateSelectOptionThreeMonthSel.setVisibility(mPendingRange == RANGE_THREE_MONTHS ? View.VISIBLE : View.INVISIBLE);
        mBinding.dateSelectOptionCustomSel.setVisibility(mPendingRange == RANGE_CUSTOM ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Start and end day of the chosen period; null for all records.
     */
    private Date[] getRange() {
        // Both preset periods are counted back from the current moment on each call, so the same
        // choice can give different bounds on different days.
        Date today = new Date();
        switch (mRange) {
            case RANGE_ONE_MONTH:
                return new Date[]{TimeUtil.getPreOrAfterMonth(today, -1), today};
            case RANGE_THREE_MONTHS:
                return new Date[]{TimeUtil.getPreOrAfterMonth(today, -3), today};
            case RANGE_CUSTOM:
                return new Date[]{mCustomStart, mCustomEnd};
            default:
                return null;
        }
    }

    /**
     * Loads the bound being edited into the wheel state. Calendar months count from 0, so 1 is
     * added: MONTH 0 becomes 1 for January.
     */
    private void openDatePicker(boolean start) {
        mPickingStart = start;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start ? mCustomStart : mCustomEnd);
        mPickYear = calendar.get(Calendar.YEAR);
        mPickMonth = calendar.get(Calendar.MONTH) + 1;
        mPickDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        // Adapters are rebuilt on each opening, so the year wheel ends at the current year. A
        // wheel position is the value minus the adapter's start, so month 3 is position 2 and day
        // 15 is position 14.
        mYearAdapter = new WheelViewAdapter(mActivity, FIRST_YEAR, currentYear);
        mYearAdapter.setGravity(Gravity.RIGHT);
        initWheel(mBinding.dateSelectWheelViewYear, mYearAdapter, mPickYear - FIRST_YEAR);
        mMonthAdapter = new WheelViewAdapter(mActivity, 1, 12);
        mMonthAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
        initWheel(mBinding.dateSelectWheelViewMonth, mMonthAdapter, mPickMonth - 1);
        // The day wheel is as long as the loaded month, e.g. 29 rows for February of a leap year.
        mDayAdapter = new WheelViewAdapter(mActivity, 1, daysInMonth(mPickYear, mPickMonth));
        mDayAdapter.setGravity(Gravity.LEFT);
        initWheel(mBinding.dateSelectWheelViewDay, mDayAdapter, mPickDay - 1);
        showPage(mBinding.datePickerView);
    }

    private void initWheel(com.solbevio.view.wheel.WheelView wheel, WheelViewAdapter adapter, int position) {
        wheel.setBackgroundColor(Color.TRANSPARENT);
        wheel.setAdapter(adapter);
        // The highlight index is set to the same position as the selection, so the selected row
        // starts in mSelectedColor.
        wheel.setSelection(position);
        adapter.setTextColor(position, mSelectedColor, mOthersColor);
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the time fields, so set() gives day 1 of the month at midnight, and
        // getActualMaximum returns the month's length. Month 2 of a non-leap year gives 28.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
        // Each wheel is matched by identity. The adapter null checks ignore callbacks that come
        // before the picker has first been opened.
        if (parent == mBinding.dateSelectWheelViewYear && mYearAdapter != null) {
            mYearAdapter.setTextColor(position, mSelectedColor, mOthersColor);
            // A range adapter's getItem returns the Integer start + position, so the cast yields
            // the year itself: position 120 gives 2020.
            mPickYear = (Integer) mYearAdapter.getItem(position);
            // A new year or month resizes the day wheel, e.g. to 28 rows for February of a
            // non-leap year. mPickDay is left as it was, and confirmPickedDate clamps it.
            mDayAdapter.setDateRanger(daysInMonth(mPickYear, mPickMonth));
        } else if (parent == mBinding.dateSelectWheelViewMonth && mMonthAdapter != null) {
            mMonthAdapter.setTextColor(position, mSelectedColor, mOthersColor);
            mPickMonth = (Integer) mMonthAdapter.getItem(position);
            mDayAdapter.setDateRanger(daysInMonth(mPickYear, mPickMonth));
        } else if (parent == mBinding.dateSelectWheelViewDay && mDayAdapter != null) {
            mDayAdapter.setTextColor(position, mSelectedColor, mOthersColor);
            mPickDay = (Integer) mDayAdapter.getItem(position);
        }
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {
    }

    private void confirmPickedDate() {
        // A day past the month's end is clamped: day 31 picked with month 4 becomes 30.
        int day = Math.min(mPickDay, daysInMonth(mPickYear, mPickMonth));
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mPickYear, mPickMonth - 1, day);
        Date picked = calendar.getTime();
        Date today = new Date();
        // A date in the future is pulled back to now.
        if (picked.after(today)) {
            picked = today;
        }
        // The other bound moves along when needed, so start never falls after end. Picking a start
        // later than the current end sets both bounds to that date.
        if (mPickingStart) {
            mCustomStart = picked;
            if (mCustomStart.after(mCustomEnd)) {
                mCustomEnd = mCustomStart;
            }
        } else {
            mCustomEnd = picked;
            if (mCustomEnd.before(mCustomStart)) {
                mCustomStart = mCustomEnd;
            }
        }
        refreshExportPage();
        showPage(mBinding.exportView);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.exportCloseIcon || v == mBinding.exportBackIcon) {
            dismiss();
        } else if (v == mBinding.exportDateTimeNoneCustomTv || v == mBinding.exportDateTimeCustomView) {
            // Opening the period page starts the staged choice from the period in force.
            mPendingRange = mRange;
            refreshRangePage();
            showPage(mBinding.dateSelectView);
        } else if (v == mBinding.exportCustomStarttimeTv) {
            openDatePicker(true);
        } else if (v == mBinding.exportCustomEndtimeTv) {
            openDatePicker(false);
        } else if (v == mBinding.exportFormatPdf) {
            mFormat = FORMAT_PDF;
            refreshExportPage();
        } else if (v == mBinding.exportFormatExcel) {
            mFormat = FORMAT_EXCEL;
            refreshExportPage();
        } else if (v == mBinding.saveBt) {
            export(true);
        } else if (v == mBinding.shareBt) {
            export(false);
        } else if (v == mBinding.dateSelectOptionAll) {
            mPendingRange = RANGE_ALL;
            refreshRangePage();
        } else if (v == mBinding.dateSelectOptionOneMonth) {
            mPendingRange = RANGE_ONE_MONTH;
            refreshRangePage();
        } else if (v == mBinding.dateSelectOptionThreeMonth) {
            mPendingRange = RANGE_THREE_MONTHS;
            refreshRangePage();
        } else if (v == mBinding.dateSelectOptionCustom) {
            mPendingRange = RANGE_CUSTOM;
            refreshRangePage();
        } else if (v == mBinding.dateSelectConfirmBt) {
            mRange = mPendingRange;
            refreshExportPage();
            showPage(mBinding.exportView);
        } else if (v == mBinding.dateSelectCloseIcon || v == mBinding.datePickerCloseIcon) {
            // Closing either sub-page returns to the export page without applying the staged
            // period or the wheel values.
            showPage(mBinding.exportView);
        } else if (v == mBinding.datePickerConfirmBt) {
            confirmPickedDate();
        }
    }

    /**
     * Reads the records of the period, sorted newest first as stored.
     */
    private List<WeightEntity> loadRecords() {
        RoleDataDBUtil db = RoleDataDBUtil.getInstance(mActivity);
        Date[] range = getRange();
        // A null range means RANGE_ALL, so every record of the role is read with no time filter.
        if (range == null) {
            return db.findRoleData(mRoleInfo);
        }
        // The bounds are widened to whole days, from the start of the first day to the end of the
        // last, and formatted with TIME_FORMAT1 for the query.
        String start = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(range[0]), TimeUtil.TIME_FORMAT1);
        String end = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(range[1]), TimeUtil.TIME_FORMAT1);
        return db.findRoleDataByTime(mRoleInfo, start, end);
    }

    private List<WeightGoalInfo> goalList() {
        List<WeightGoalInfo> goals = new ArrayList<>();
        // A goal is added only when the role's goal weight is above 0; otherwise both exporters
        // get an empty list.
        if (mRoleInfo != null && mRoleInfo.getWeight_goal() > 0) {
            WeightGoalInfo goal = new WeightGoalInfo();
            goal.setGoalWeight(mRoleInfo.getWeight_goal());
            goals.add(goal);
        }
        return goals;
    }

    private void export(final boolean save) {
        // Without a role there is nothing to export, so the tap does nothing and no loading dialog
        // appears.
        if (mRoleInfo == null) {
            return;
        }
        final LoadDialog loadDialog = LoadDialog.getShowDialog(mActivity);
        if (loadDialog != null) {
            loadDialog.show();
        }
        // Format, records and header are fixed before the thread starts, so taps during the export
        // do not change the running job.
        final int format = mFormat;
        final List<WeightEntity> records = loadRecords();
        // The PDF header is a laid-out view, so it is drawn here on the main thread.
        final Bitmap header = format == FORMAT_PDF ? buildPdfHeader(records) : null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The result for onExported uses three cases: the empty string means the period
                // has no records, null means building the file threw, and anything else is the
                // file path.
                String path = "";
                try {
                    if (records != null && !records.isEmpty()) {
                        String name = mRoleInfo.getNickname() != null ? mRoleInfo.getNickname() : "";
                        if (format == FORMAT_PDF) {
                            path = PDFUtils.genWeightDatasPDFDoc(mActivity, name, records, header, goalList(), mRoleInfo);
                        } else {
                            path = LoveFExcelUtils.getInstance().exportWeightData(mActivity, name, records, goalList(), mRoleInfo);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    path = null;
                }
                final String result = path;
                // The result is posted to the main thread, where the loading dialog is hidden and
                // the file is saved or shared.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadDialog != null && loadDialog.isShowing()) {
                            loadDialog.dismiss();
                        }
                        onExported(result, format, save);
                    }
                });
            }
        }, "DataExport").start();
    }

    private void onExported(String path, int format, boolean save) {
        // The result is dropped if the activity is finishing or destroyed, so nothing is shown
        // over an activity that is going away.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        // A failed build ends quietly: the loading dialog is already gone and the sheet stays
        // open.
        if (path == null) {
            return;
        }
        // An empty path means no records in the period, so the user gets the no-data hint and the
        // sheet stays open.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(mActivity, R.string.andkey_share_no_weight_data_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        if (save) {
            // Saving finishes only when saveFileToSystemDocs runs its callback, while sharing
            // finishes right after the share call returns.
            ShareUtils2.saveFileToSystemDocs(mActivity, path, new Runnable() {
                @Override
                public void run() {
                    finishExport();
                }
            });
        } else {
            if (format == FORMAT_PDF) {
                NewShareUtil.toSharePDFFile(mActivity, path);
            } else {
                NewShareUtil.toShareExcelFile(mActivity, path);
            }
            finishExport();
        }
    }

    private void finishExport() {
        // The sheet is dismissed only if it is still showing, then the caller's callback runs.
        if (isShowing()) {
            dismiss();
        }
        if (mCallback != null) {
            mCallback.run();
        }
    }

    /**
     * Draws the PDF header (profile line and the change of weight, BMI and body fat across the
     * period) into a bitmap of pdf_header_width.
     */
    private Bitmap buildPdfHeader(List<WeightEntity> records) {
        try {
            PdfExportHeaderBinding header = PdfExportHeaderBinding.inflate(getLayoutInflater());
            header.userNameTv.setText(mRoleInfo.getNickname());
            // The role's sex is compared with one fixed string: a match shows R.string.male, and
            // any other value, null included, shows R.string.female.
            header.sexTv.setText(TextUtils.equals(mRoleInfo.getSex(), "男") ? R.string.male : R.string.female);
            if (!TextUtils.isEmpty(mRoleInfo.getBirthday())) {
                header.ageTv.setText(TimeUtil.getAge(mRoleInfo.getBirthday(), null) + " " + mActivity.getString(R.string.years));
            }
            DataEngine dataEngine = DataEngine.getInstance(mActivity);
            header.heightTv.setText(dataEngine.getHeightStr(mRoleInfo.getHeight()) + dataEngine.getHeightUnitStr());
            header.exportTimeTv.setText(TimeUtil.formatDateTime(new Date(), DATE_SHOW_FORMAT));
            ShareUtils.setAppQrcode(mActivity, header.appQrcode);

            // A change needs at least two records. Records come newest first, so index 0 is the
            // latest and the last index the earliest, and a positive difference is a rise: 70.5
            // newest against 72.0 oldest gives -1.5, shown as a fall of 1.5.
            if (records != null && records.size() > 1) {
                WeightEntity newest = records.get(0);
                WeightEntity oldest = records.get(records.size() - 1);
                String unit = mActivity.getString(StandardUtil.getWeightExchangeUnit(mActivity));
                float weightDiff = newest.getWeight() - oldest.getWeight();
                setChange(header.wegihtChangeValueTv, header.weightChangeIcon, weightDiff,
                        StandardUtil.getWeightExchangeValue(mActivity, Math.abs(weightDiff), "", (byte) 1) + unit);
                // BMI and body fat show one decimal without a sign, since the icon gives the
                // direction: a BMI drop of 0.34 shows "0.3".
                DecimalFormat format = new DecimalFormat("0.0");
                float bmiDiff = newest.getBmi() - oldest.getBmi();
                setChange(header.bmiChangeValueTv, header.bmiChangeIcon, bmiDiff, format.format(Math.abs(bmiDiff)));
                float fatDiff = newest.getAxunge() - oldest.getAxunge();
                setChange(header.bfpChangeValueTv, header.bfpChangeIcon, fatDiff, format.format(Math.abs(fatDiff)) + "%");
            } else {
                setChange(header.wegihtChangeValueTv, header.weightChangeIcon, 0, "--");
                setChange(header.bmiChangeValueTv, header.bmiChangeIcon, 0, "--");
                setChange(header.bfpChangeValueTv, header.bfpChangeIcon, 0, "--");
            }

            View root = header.getRoot();
            int width = mActivity.getResources().getDimensionPixelSize(R.dimen.pdf_header_width);
            int maxHeight = mActivity.getResources().getDimensionPixelSize(R.dimen.pdf_header_height);
            // The header view was never attached, so it is measured at exactly pdf_header_width
            // and at most pdf_header_height, then laid out at that size before it can be drawn.
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            // A zero-sized layout yields no header bitmap, and the PDF builder is then handed
            // null.
            if (root.getMeasuredWidth() <= 0 || root.getMeasuredHeight() <= 0) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The bitmap is filled white first so the layout is drawn over an opaque background.
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            // Any failure while building the header yields null, and the export still continues.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows the size of a change; the icon points up for a rise, down for a fall and is hidden
     * when nothing changed.
     */
    private static void setChange(TextView valueTv, View icon, float diff, String text) {
        valueTv.setText(text);
        // Only an exact zero hides the icon. The "--" rows pass 0, so they show no arrow.
        if (diff == 0) {
            icon.setVisibility(View.INVISIBLE);
        } else {
            icon.setVisibility(View.VISIBLE);
            // The icon is taken to point up at rotation 0, so 180 turns it to point down for a
            // fall.
            icon.setRotation(diff > 0 ? 0 : 180);
        }
    }
}
