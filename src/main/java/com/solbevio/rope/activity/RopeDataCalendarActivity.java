package com.solbevio.rope.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ShareUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.RopeSkipDataEntity;
import com.solbevio.rope.R;
import com.solbevio.rope.adapter.RopeRecordAdapter;
import com.solbevio.rope.databinding.RopeCalendarDayItemBinding;
import com.solbevio.rope.databinding.RopeDataCalendarActivityBinding;
import com.solbevio.rope.databinding.RopeDataCalendarMonthViewBinding;
import com.solbevio.rope.databinding.RopeDataCalendarShareBinding;
import com.solbevio.rope.databinding.RopeRecordSummaryLayoutBinding;
import com.solbevio.rope.utils.RopeThemeColorUtils;
import com.solbevio.rope.viewmodel.RopeDataCalendarViewModel;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.SharePreviewDialog;
import com.example.lib_skin.SkinManager;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Month calendar of rope sessions: each day shows its skips; the selected day's sessions are
 * listed below (tap one for its report); the month's skipping days and sessions are summed; the
 * month can be shared as a picture.
 */
public class RopeDataCalendarActivity extends SimpleActivity {

    private RopeDataCalendarActivityBinding mBinding;
    private RopeDataCalendarViewModel mViewModel;
    private RopeRecordAdapter mRecordAdapter;
    private GestureDetectorCompat mDetector;
    private int mThemeColor;

    public static void toActivity(Activity activity) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, RopeDataCalendarActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = RopeDataCalendarActivityBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        mThemeColor = RopeThemeColorUtils.getRopeThemeColor(SkinManager.getInstance().getColor("main_color_blue"));
        mViewModel = new ViewModelProvider(getViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(RopeDataCalendarViewModel.class);
        initViews();
        observeModels();
    }

    private void initViews() {
        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShare();
            }
        });
        mBinding.dateBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.dateBack();
            }
        });
        mBinding.dateFowardIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthForward();
            }
        });
        mBinding.todayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.toToday();
            }
        });
        mDetector = new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                if (velocityX < 0) {
                    monthForward();
                } else {
                    mViewModel.dateBack();
                }
                return true;
            }
        });
        mBinding.calendarView.gestureDetectionView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mDetector.onTouchEvent(event);
            }
        });
        mRecordAdapter = new RopeRecordAdapter(null, new RopeRecordAdapter.OpCallback() {
            @Override
            public void onItemClick(RopeSkipDataEntity entity) {
                RopeReportActivity.toActivity(RopeDataCalendarActivity.this, entity);
            }
        });
        mBinding.recordsView.drinkRecords.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recordsView.drinkRecords.setAdapter(mRecordAdapter);
        mBinding.recordsView.editTv.setVisibility(View.GONE);
        updateViews();
    }

    /**
     * No month after the current one.
     */
    private void monthForward() {
        if (!TimeUtil.isSameMonth(new Date(), mViewModel.getCurrentDate())) {
            mViewModel.dateFoward();
        }
    }

    private void observeModels() {
        mViewModel.observeCurrentDate(this, new Observer<Date>() {
            @Override
            public void onChanged(Date date) {
                updateViews();
            }
        });
        mViewModel.observeData(this, new Observer<Map<String, List<RopeSkipDataEntity>>>() {
            @Override
            public void onChanged(Map<String, List<RopeSkipDataEntity>> map) {
                updateViews();
            }
        });
    }

    private void updateViews() {
        Date curDate = mViewModel.getCurrentDate();
        mBinding.dateTv.setText(TimeUtil.formatDateTime(curDate, TimeUtil.TIME_FORMAT_EN_9));
        mBinding.dateFowardIcon.setVisibility(TimeUtil.isSameMonth(new Date(), curDate) ? View.GONE : View.VISIBLE);
        mBinding.todayTv.setVisibility(TimeUtil.isSameDay(curDate, new Date()) ? View.GONE : View.VISIBLE);
        bindMonth(mBinding.calendarView, curDate, true);
        bindSummary(mBinding.summaryView);
        List<RopeSkipDataEntity> records = mViewModel.getDayEntities(curDate);
        mBinding.recordsView.summaryTv.setText(TimeUtil.formatDateTime(curDate, TimeUtil.TIME_FORMAT_EN_6));
        mRecordAdapter.setRecrods(records);
        boolean empty = records == null || records.isEmpty();
        mBinding.recordsView.emptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
        mBinding.recordsView.drinkRecords.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void bindSummary(RopeRecordSummaryLayoutBinding summary) {
        summary.label1Tv.setText(getString(R.string.rope));
        summary.value1Tv.setText(String.valueOf(mViewModel.getTotalDays()));
        summary.unit1Tv.setText(getString(R.string.days));
        summary.label2Tv.setText(getString(R.string.rope_count2));
        summary.value2Tv.setText(String.valueOf(mViewModel.getTotalTimes()));
        summary.unit2Tv.setText(getString(R.string.times));
    }

    /**
     * Rows of 7 days from the week of the 1st to the week of the month's last day; days of other
     * months are dimmed, the selected day is marked in the theme colour, and a tap selects a day
     * (on the interactive calendar only).
     */
    private void bindMonth(RopeDataCalendarMonthViewBinding monthBinding, Date curDate, boolean interactive) {
        LinearLayout container = monthBinding.calendarContainer;
        container.removeAllViews();
        Date monthEnd = TimeUtil.getMonthEndDay(curDate);
        Date day = TimeUtil.getWeekStart(TimeUtil.getMonthStartDay(curDate));
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        while (!day.after(monthEnd) || TimeUtil.isSameDay(day, monthEnd)) {
            LinearLayout row = new LinearLayout(container.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < 7; i++) {
                final Date cellDate = day;
                RopeCalendarDayItemBinding dayBinding = RopeCalendarDayItemBinding.inflate(inflater, row, false);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                row.addView(dayBinding.getRoot(), lp);
                dayBinding.dayTv.setText(TimeUtil.formatDateTime(cellDate, "d"));
                long value = mViewModel.getValueOfDay(cellDate);
                dayBinding.valueTv.setText(value > 0 ? String.valueOf(value) : "");
                dayBinding.valueTv.setTextColor(mThemeColor);
                boolean inMonth = TimeUtil.isSameMonth(cellDate, curDate);
                dayBinding.getRoot().setAlpha(inMonth ? 1f : 0.3f);
                boolean selected = TimeUtil.isSameDay(cellDate, curDate);
                dayBinding.dayTv.setTextColor(selected ? 0xFFFFFFFF : 0xFF333333);
                dayBinding.dayTv.setBackgroundColor(selected ? mThemeColor : 0);
                if (interactive && !cellDate.after(new Date())) {
                    dayBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mViewModel.changeCurrentDate(cellDate);
                        }
                    });
                }
                day = TimeUtil.getBeforeOrAfterDate(day, 1);
            }
            container.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void toShare() {
        final LoadDialog loadDialog = LoadDialog.getShowDialog(this);
        loadDialog.show();
        getShareBitMap(new ShareUtils.BitmapGenCallback() {
            @Override
            public void onBitmapGot(String bitmapPath) {
                loadDialog.dismiss();
                new SharePreviewDialog(RopeDataCalendarActivity.this, bitmapPath, 0).show();
            }

            @Override
            public void onFail() {
                loadDialog.dismiss();
            }
        });
    }

    private void getShareBitMap(ShareUtils.BitmapGenCallback callback) {
        final View shareView = LayoutInflater.from(this).inflate(R.layout.rope_data_calendar_share, null, false);
        RopeDataCalendarShareBinding binding = RopeDataCalendarShareBinding.bind(shareView);
        binding.skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        Date curDate = mViewModel.getCurrentDate();
        binding.timestampTv.setText(TimeUtil.formatDateTime(curDate, TimeUtil.TIME_FORMAT_EN_9));
        ShareUtils.setAppQrcode(this, binding.appQrcodeImg);
        RoleInfo roleInfo = mViewModel.getRoleInfo();
        if (roleInfo != null) {
            binding.userNameTv.setText(roleInfo.getNickname());
            try {
                DataEngine.setUserLogV2(getApplicationContext(), roleInfo.getIcon_image_path(), binding.userIcon, roleInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bindMonth(binding.calendarView, curDate, false);
        bindSummary(binding.summaryView);
        binding.recordsView.editTv.setVisibility(View.GONE);
        binding.recordsView.summaryTv.setText(TimeUtil.formatDateTime(curDate, TimeUtil.TIME_FORMAT_EN_6));
        int width = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);
        shareView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());
        ShareUtils.generateShareBitmapFromLayout(this, binding.getRoot(), callback);
    }
}
