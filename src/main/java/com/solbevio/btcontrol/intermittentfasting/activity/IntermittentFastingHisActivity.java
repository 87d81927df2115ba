/*
 * Shows the intermittent-fasting history for a chosen date: four summary figures, a month
 * calendar, and one card per fasting record, with a way to share the screen as an image and to
 * delete records. All data is read from IntermittentFastingHisViewModel. The calendar's date
 * change calls setDate, and the observers registered in observeModels then redraw the summary,
 * cards and calendar from the view model's getters. Cards in the main list are recycled through a
 * stack between redraws. The share path inflates a separate layout, fills it through the same
 * update methods with freshly inflated cards, and renders it to a bitmap.
 */
package com.solbevio.btcontrol.intermittentfasting.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.FastingHisInfoSummaryBinding;
import com.solbevio.btcontrol.databinding.FastingHisRecordContainerBinding;
import com.solbevio.btcontrol.databinding.FastingHisShareBinding;
import com.solbevio.btcontrol.databinding.FastingRecordCardBinding;
import com.solbevio.btcontrol.databinding.IntermittentFastingHistoryActivityBinding;
import com.solbevio.btcontrol.utils.QRCodeUtil;
import com.solbevio.btcontrol.utils.ShareUtils;
import com.solbevio.btcontrol.widget.SharePreviewDialog;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.intermittentfasting.FastingRecordEntity;
import com.solbevio.code.intermittentfasting.IntermittentFastingManager;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ShareUtils2;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.CommonMonthCalendarViewManager;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.ThemedCommonConfirmDialog;
import com.example.lib_skin.SkinManager;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Stack;

/**
 * Activity for the fasting history screen; the view model must be created before initViews,
 * because the calendar manager is built from its current date.
 */
public class IntermittentFastingHisActivity extends SimpleActivity {
    private IntermittentFastingHistoryActivityBinding mBinding;
    private CommonMonthCalendarViewManager mCommonMonthCalendarViewManager;
    private Drawable mStartFgDrawable;
    private Drawable mEndIconDrawable;
    private IntermittentFastingHisViewModel mViewModel;
    /**
     * Holds record card views taken out of the main list by recycleRecordView, so genRecordView
     * can pop them instead of inflating. Only main-list cards are pushed here, never share-layout
     * cards.
     */
    private Stack<View> mRecordViewRecycler = new Stack<>();
    /**
     * The empty-state card saved by recycleRecordView so getRecordEmptyView can put the same
     * instance back.
     */
    private View mRecordEmptyView;
    private int mThemeColor;
    /**
     * Stays false until the first records redraw has run. Until then the records redraw waits 200
     * ms and the calendar redraw waits 400 ms; after that both run with no delay.
     */
    private boolean mInitUpdated;


    /**
     * Does nothing when given a null activity.
     */
    public static void toActivity(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, IntermittentFastingHisActivity.class);
            activity.startActivity(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = IntermittentFastingHistoryActivityBinding.inflate(LayoutInflater.from(this),
                null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        mViewModel = new ViewModelProvider(this).get(IntermittentFastingHisViewModel.class);
        initViews();
        // Observers are attached after initViews because the calendar callback uses
        // mCommonMonthCalendarViewManager, which initViews creates.
        observeModels();

    }

    private void observeModels() {
        // The delivered list is ignored; updateRecords reads the current list from the view model
        // itself.
        mViewModel.observeRecords(this, fastingRecordEntities -> {
            mBinding.getRoot().postDelayed(() -> {
                updateRecords(mBinding.records);
                mInitUpdated = true;
            }, mInitUpdated ? 0 : 200);

        });
        // The summary redraws at once with no delay, and also reads its data from the view model
        // rather than from the argument.
        mViewModel.observeSummaryInfo(this, fastingHisSummaryInfo -> {
            updateSummaryInfo(mBinding.hisInfoSumary);
        });
        // On the first load this redraw runs 400 ms later, so it lands after the 200 ms records
        // redraw.
        mViewModel.observeCalendarValueMap(this, integerIntegerMap -> {
            mBinding.getRoot().postDelayed(() -> {
                updateCalendarView(mCommonMonthCalendarViewManager);
            }, mInitUpdated ? 0 : 400);

        });
    }

    private void updateCalendarView(CommonMonthCalendarViewManager commonMonthCalendarViewManager) {
        commonMonthCalendarViewManager.updateValues(mViewModel.getCalendarValueMap());
    }

    private void initViews() {
        // The theme color must be read first, because the two tinted icons and the calendar
        // manager below are built from it.
        mThemeColor = IntermittentFastingManager.getCurThemeColor();
        // Both icon drawables are built once here and shared by every record card, including the
        // cards in the share layout.
        mStartFgDrawable = new BitmapDrawable(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(), R.mipmap.intermittent_fasting_start_time_icon), mThemeColor));
        mEndIconDrawable = new BitmapDrawable(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(), R.mipmap.intermittent_fasting_stop_time_icon), mThemeColor));
        mBinding.backImg.setOnClickListener(v -> finish());
        // The calendar starts with no value map (null); values arrive later through
        // updateCalendarView when the calendar observer fires.
        mCommonMonthCalendarViewManager = new CommonMonthCalendarViewManager(mBinding.calendarView, mThemeColor
                , mViewModel.getCurDate(), null, false, new CommonMonthCalendarViewManager.Callback() {
            @Override
            public void onDateChanged(Date date) {
                // Choosing a date only updates the view model; the screen redraws later through
                // the observers.
                mViewModel.setDate(date);
            }
        });
        mBinding.shareBt.setOnClickListener(v -> {
            toShare();
        });
        // Draws the summary once right away. Until the view model has summary info, every figure
        // shows 0.
        updateViews();
    }

    /**
     * Shows a loading dialog and then, inside the task given to ThreadUtil.executeThread, builds
     * the share layout off-screen. It fills that layout through the same helpers as the main
     * screen, hides the navigation and delete controls, renders it through ShareUtils and opens a
     * preview. Both outcomes of the render dismiss the loading dialog.
     */
    private void toShare() {
        final LoadDialog loadDialog = LoadDialog.getShowDialog(this);
        loadDialog.show();
        final IntermittentFastingHisActivity context = this;
        ThreadUtil.executeThread(() -> {
            View v = (LayoutInflater.from(context).inflate(R.layout.fasting_his_share, null, false));
            FastingHisShareBinding binding = FastingHisShareBinding.bind(v);
            // 修改数据
            updateSummaryInfo(binding.hisInfoSumary);
            // Because binding.records is not mBinding.records, updateRecords takes its share path:
            // it inflates fresh cards and leaves the main list's recycler alone.
            updateRecords(binding.records);
            Date curDate = mViewModel.getCurDate();
            CommonMonthCalendarViewManager calendarMngr = new CommonMonthCalendarViewManager(binding.calendarView, mThemeColor
                    , curDate, mViewModel.getCalendarValueMap(), true, null);
            // This calendar manager gets the value map in its constructor and again here, and it
            // is made with the flag set to true, unlike the main one.
            updateCalendarView(calendarMngr);
            binding.calendarView.dateTv.setText(TimeUtil.formatDateTime(curDate,TimeUtil.TIME_FORMAT_EN_10) + " " + getString(R.string.intermittent_fasting_remind_record));
            binding.calendarView.dateBackIcon.setVisibility(View.GONE);
            binding.calendarView.dateFowardIcon.setVisibility(View.GONE);
            binding.calendarView.todayTv.setVisibility(View.GONE);
            // Delete buttons are made INVISIBLE rather than GONE, so each card keeps its layout
            // size. Only children whose id marks them as record cards are touched, so the empty
            // card is skipped.
            if (binding.records.recordList.getChildCount() > 0) {
                for (int i = 0; i < binding.records.recordList.getChildCount(); i++) {
                    View vv = binding.records.recordList.getChildAt(i);
                    if (vv.getId() == R.id.fasting_record_view) {
                        vv.findViewById(R.id.delete_bt).setVisibility(View.INVISIBLE);
                    }
                }
            }
            RoleInfo info = mViewModel.getRoleInfo();
            Drawable drawable = SkinManager.getInstance().getDrawable("new_set_center_top_bg");
            binding.skinTopView.setBackground(drawable);
            binding.userNameTv.setText(info != null ? info.getNickname() : "");
            binding.timeStampTv.setText(TimeUtil.formatDateTime(curDate, TimeUtil.TIME_FORMAT_EN_10));
            // Any failure while loading the avatar is only printed, and the share image is still
            // produced.
            try {
                DataEngine.setUserLogV2(context,
                        info != null ? info.getIcon_image_path() : "",
                        binding.userIcon, info);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The QR code is written to a file in the cache directory at 1200x1200 with the
                // logo, then decoded back into the image view. If this throws an IOException, the
                // exception is printed and the QR image stays empty.
                String qrPath = new File(context.getCacheDir(), "okok.png").getCanonicalPath();
                QRCodeUtil.createQRImage(ShareUtils2.SHARE_APP_LINK, 1200, 1200,
                        BitmapFactory.decodeResource(getResources(), R.mipmap.logo_v2), qrPath);
                Bitmap qrBitmap = BitmapFactory.decodeFile(qrPath);
                binding.appQrcodeImg.setImageBitmap(qrBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            int width = ScreenUtils.getScreenWidth(context);
            int height = ScreenUtils.getScreenHeight(context);
            // The share view is never attached to a window, so it must be measured and laid out by
            // hand. Here it is forced to the exact screen size; without this step it would have
            // zero size when rendered.
            v.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            ShareUtils.generateShareBitmapFromLayout(context, binding.scrollView, new ShareUtils.BitmapGenCallback() {
                @Override
                public void onBitmapGot(String path) {
                    loadDialog.dismiss();
                    // context is the activity captured above and is never reassigned, so this
                    // check always passes.
                    if (context != null) {
                        SharePreviewDialog dialog = new SharePreviewDialog(context, path, 0);
                        dialog.show();
                    }
                }

                @Override
                public void onFail() {
                    loadDialog.dismiss();
                }
            });
        });
    }


    private void updateViews() {
        updateSummaryInfo(mBinding.hisInfoSumary);
    }

    /**
     * Sets the four labels and then the four values. If the view model has no summary info yet,
     * each value becomes 0 with its unit.
     */
    private void updateSummaryInfo(FastingHisInfoSummaryBinding hisInfoSumary) {
        IntermittentFastingHisViewModel.FastingHisSummaryInfo info = mViewModel.getSummaryInfo();
        hisInfoSumary.weekTotalHours.labelTv.setText(R.string.intermittent_fasting_this_week);
        hisInfoSumary.monthTotalHours.labelTv.setText(R.string.intermittent_fasting_this_month);
        hisInfoSumary.totalTimes.labelTv.setText(R.string.intermittent_fasting_total_times);
        hisInfoSumary.maxHours.labelTv.setText(R.string.intermittent_fasting_max_time);


        hisInfoSumary.weekTotalHours.valueTv.setText(genSummarySpanable(info != null ? info.weekFastingHours : 0, getString(R.string.hours)));
        hisInfoSumary.monthTotalHours.valueTv.setText(genSummarySpanable(info != null ? info.monthFastingHours : 0, getString(R.string.hours)));
        hisInfoSumary.totalTimes.valueTv.setText(genSummarySpanable(info != null ? info.totalFastingCount : 0, getString(R.string.times)));
        hisInfoSumary.maxHours.valueTv.setText(genSummarySpanable(info != null ? info.maxFastingHours : 0, getString(R.string.hours)));

    }

    /**
     * Appends the unit to the number and shrinks the unit to half size. For example, val 12 with
     * unit "h" gives "12h", idx = 3 - 1 = 2, and the span covers only "h". An empty or null unit
     * gets no span.
     */
    private SpannableStringBuilder genSummarySpanable(long val, String unit) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String text = String.valueOf(val) + unit;
        ssb.append(text);
        if (!TextUtils.isEmpty(unit)) {
            int idx = text.length() - unit.length();
            if (idx >= 0) {
                ssb.setSpan(new RelativeSizeSpan(0.5f), idx, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    /**
     * The list's identity picks the mode: the main list recycles its current children and reuses
     * them, while any other list is cleared and filled with new cards. With no records (null or
     * empty list), a single empty card is added instead.
     */
    private void updateRecords(FastingHisRecordContainerBinding records) {
        List<FastingRecordEntity> fastingRecordEntityList = mViewModel.getRecords();
        boolean share = records != mBinding.records;
        Date curDate = mViewModel.getCurDate();
        // If there is no current date, each card title starts with an empty prefix.
        final String timePrefix = curDate != null ? TimeUtil.formatDateTime(curDate, TimeUtil.TIME_FORMAT_EN_3) : "";
        if (!share) {
            recycleRecordView();
        } else {
            records.recordList.removeAllViews();
        }
        if (fastingRecordEntityList != null && !fastingRecordEntityList.isEmpty()) {
            for (int i = 0; i < fastingRecordEntityList.size(); i++) {
                View view = share ? createRecordView(records.recordList) : genRecordView(records.recordList);
                // Every card after the first gets a 10 dp top margin and the first gets none,
                // only when its layout params support margins.
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                    mlp.setMargins(0, i > 0 ? ViewUtil.dip2px(this, 10) : 0, 0, 0);
                    view.setLayoutParams(mlp);
                }
                FastingRecordCardBinding b = FastingRecordCardBinding.bind(view);
                FastingRecordEntity entity = fastingRecordEntityList.get(i);
                bindRecordData(b, entity, timePrefix, curDate);
                // Each listener captures the entity for its own card. A recycled card's old
                // listener is replaced here, so it never deletes a stale record.
                b.deleteBt.setOnClickListener(v -> {
                    toDeleteRecord(entity);
                });
                records.recordList.addView(view);
            }
        } else {
            records.recordList.addView(share ? createRecordEmptyView(records.recordList) : getRecordEmptyView(records.recordList));
        }
    }

    /**
     * Asks for confirmation with a themed dialog. Only the OK button passes the entity to the view
     * model for deletion; Cancel does nothing.
     */
    private void toDeleteRecord(FastingRecordEntity entity) {
        new ThemedCommonConfirmDialog(this, mThemeColor, getString(R.string.intermittent_fasting_record_delete_confirm_title), "",
                getString(R.string.cancel), getString(R.string.todelete), new ThemedCommonConfirmDialog.Callback() {
            @Override
            public void onOk() {
                mViewModel.deleteRecord(entity);
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * Returns without change if any argument is null. A missing start or end time falls back to
     * the current moment, so the card still shows something.
     */
    private void bindRecordData(FastingRecordCardBinding cardBinding, FastingRecordEntity entity, String timePrefix, Date curTime) {
        if (cardBinding == null || entity == null || timePrefix == null) {
            return;
        }
        Date startTime = !TextUtils.isEmpty(entity.getStartTime()) ? new Date(TimeUtil.getTimestamp(entity.getStartTime(), "yyyy-MM-dd HH:mm:ss")) : new Date();
        Date endTime = !TextUtils.isEmpty(entity.getEndTime()) ? new Date(TimeUtil.getTimestamp(entity.getEndTime(), "yyyy-MM-dd HH:mm:ss")) : new Date();

        // The date range suffix appears only when start and end fall on different days, for
        // example a 20:00 start and a 12:30 end on the next day.
        String period = TimeUtil.isSameDay(startTime, endTime) ? "" :
                " (" + TimeUtil.formatDateTime(startTime, TimeUtil.TIME_FORMAT_EN_7) + "-" + TimeUtil.formatDateTime(endTime, TimeUtil.TIME_FORMAT_EN_7) + ")";

        cardBinding.titleTv.setText(timePrefix + getString(R.string.intermittent_fasting_period_times) + period);

        // 打卡时长=打卡结束时间-打卡开始时间
        cardBinding.startTimeTv.setText(getDayLabel(startTime, curTime) + " " + TimeUtil.formatDateTime(startTime, "HH:mm"));
        cardBinding.endTimeTv.setText(getDayLabel(endTime, curTime) + " " + TimeUtil.formatDateTime(endTime, "HH:mm"));
        // A negative duration, such as an end before the start, is clamped to 0. For the 20:00 to
        // 12:30 next-day example, the duration is 16.5 h, which is 59400000 ms.
        long diffMills = (Math.max(0, endTime.getTime() - startTime.getTime()));
        cardBinding.timeTv.setText(genFastingRecordTimeSpanableText(diffMills));
    }

    /**
     * Splits milliseconds into whole hours and the leftover minutes. 59400000 becomes 16 and 30,
     * giving "16"+hours+"30"+minutes. 3600000 becomes 1 and 0, so the minutes part is left out. 0
     * becomes "0"+minutes. Each unit is then shrunk to half size at its first occurrence.
     */
    private SpannableStringBuilder genFastingRecordTimeSpanableText(long diffMills) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int diffHours = (int) (diffMills / 1000 / 60 / 60);
        int diffMins = (int) (diffMills % (60 * 60 * 1000) / 1000 / 60);
        String hoursNum = String.valueOf(diffHours);
        String minsNum = String.valueOf(diffMins);
        String hoursUnit = getString(R.string.hours);
        String minsUnit = getString(R.string.minutes);
        StringBuilder text = new StringBuilder();
        if (diffHours > 0) {
            text.append(hoursNum);
            text.append(hoursUnit);
        }

        // Minutes are shown when they are not zero or when there are no hours, so the text is
        // never empty.
        if (diffMins > 0 || diffHours <= 0) {
            text.append(minsNum);
            text.append(minsUnit);
        }
        String textStr = text.toString();
        ssb.append(textStr);
        if (!TextUtils.isEmpty(textStr)) {
            if (!TextUtils.isEmpty(hoursUnit)) {
                int idx = textStr.indexOf(hoursUnit);
                if (idx >= 0) {
                    ssb.setSpan(new RelativeSizeSpan(0.5f), idx, idx + hoursUnit.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            if (!TextUtils.isEmpty(minsUnit)) {
                int idx = textStr.indexOf(minsUnit);
                if (idx >= 0) {
                    ssb.setSpan(new RelativeSizeSpan(0.5f), idx, idx + minsUnit.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }


        return ssb;
    }

    /**
     * Labels the day of time relative to curTime as today, tomorrow or yesterday, checked in that
     * order. Any other day, or a null argument, gives an empty label.
     */
    private String getDayLabel(Date time, Date curTime) {
        if (time == null || curTime == null) {
            return "";
        }
        if (TimeUtil.isSameDay(curTime, time)) {
            return getString(R.string.today_2);
        }
        if (TimeUtil.isSameDay(TimeUtil.getBeforeOrAfterDate(curTime, 1), time)) {
            return getString(R.string.tomorrow);
        }
        if (TimeUtil.isSameDay(TimeUtil.getBeforeOrAfterDate(curTime, -1), time)) {
            return getString(R.string.yesterday);
        }
        return "";
    }

    /**
     * Sorts the main list's children by id: the empty card is kept in mRecordEmptyView and record
     * cards are pushed onto the stack. Removing all views afterwards detaches them, so they can be
     * added to the list again.
     */
    private void recycleRecordView() {
        if (mBinding.records.recordList.getChildCount() > 0) {
            for (int i = 0; i < mBinding.records.recordList.getChildCount(); i++) {
                View view = mBinding.records.recordList.getChildAt(i);
                if (view.getId() == R.id.fasting_record_empty_view) {
                    mRecordEmptyView = view;
                } else if (view.getId() == R.id.fasting_record_view) {
                    mRecordViewRecycler.push(view);
                }
            }
        }
        mBinding.records.recordList.removeAllViews();
    }

    private View getRecordEmptyView(ViewGroup root) {
        // Reuses the empty card saved by recycleRecordView, and inflates a new one only when none
        // has been saved yet.
        return mRecordEmptyView == null ? LayoutInflater.from(this).inflate(R.layout.fasting_empty_card, root, false) : mRecordEmptyView;
    }

    private View createRecordEmptyView(ViewGroup root) {
        return LayoutInflater.from(this).inflate(R.layout.fasting_empty_card, root, false);
    }

    /**
     * A newly inflated card is styled with the theme color and icons. A popped card was styled
     * when it was first created, so it is returned as it is.
     */
    private View genRecordView(ViewGroup root) {
        if (mRecordViewRecycler.isEmpty()) {
            View view = LayoutInflater.from(this).inflate(R.layout.fasting_record_card, root, false);
            FastingRecordCardBinding b = FastingRecordCardBinding.bind(view);
            b.timeTv.setTextColor(mThemeColor);
            b.startIcon.setForeground(mStartFgDrawable);
            b.endIcon.setImageDrawable(mEndIconDrawable);
            return view;
        }
        return mRecordViewRecycler.pop();
    }

    /**
     * Always inflates and styles a new card, so the share layout never takes card views from the
     * main list's recycler.
     */
    private View createRecordView(ViewGroup root) {
        View view = LayoutInflater.from(this).inflate(R.layout.fasting_record_card, root, false);
        FastingRecordCardBinding b = FastingRecordCardBinding.bind(view);
        b.timeTv.setTextColor(mThemeColor);
        b.startIcon.setForeground(mStartFgDrawable);
        b.endIcon.setImageDrawable(mEndIconDrawable);
        return view;
    }
}
