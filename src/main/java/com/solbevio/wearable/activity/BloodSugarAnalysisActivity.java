/*
 * Shows a blood sugar analysis screen: a date row with back and forward arrows, a date-scale
 * selector, a headline value with unit and time, four labelled summary values, and a line chart,
 * plus an info icon that opens WearableBloodSugarMsgActivity. Scale picks, arrow taps and chart
 * point taps go to BloodSugarAnalysisViewModel. The screen is redrawn from the view model, first
 * by updateViews at the end of initViews and then by the two observers that observeModels
 * registers. updateDateTime and updateAnalysis are the only methods that set the shown text and
 * chart data, and both handle null.
 */
package com.solbevio.wearable.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.view.LineChartView;
import com.solbevio.wearable.R;
import com.solbevio.wearable.databinding.BloodSugarAnalysisActivityBinding;
import com.solbevio.wearable.model.ItemAnalysisDataType3;
import com.solbevio.wearable.view.AnalysisDateSelectViewManager;
import com.solbevio.wearable.viewmodel.BloodSugarAnalysisViewModel;

import java.util.Date;
import java.util.TimeZone;

public class BloodSugarAnalysisActivity extends SimpleActivity {
    private static final String TAG = BloodSugarAnalysisActivity.class.getSimpleName();

    /**
     * Starts this screen from the given activity with an intent carrying no extras; if the caller
     * is null nothing happens.
     */
    public static void toBloodSugarAnalysisActivity(Activity attachActivity) {
        if (attachActivity == null) {
            return;
        }

        Intent intent = new Intent(attachActivity, BloodSugarAnalysisActivity.class);
        attachActivity.startActivity(intent);
    }

    /**
     * Assigned in onCreate ahead of initViews; all views below are reached through it.
     */
    private BloodSugarAnalysisActivityBinding mBinding;
    /**
     * Comes from a ViewModelProvider scoped to this activity, so the same instance and its state
     * survive configuration changes.
     */
    private BloodSugarAnalysisViewModel mViewModel;
    /**
     * Starts from the view model's current scale and reports every newly picked scale back through
     * setDateScale.
     */
    private AnalysisDateSelectViewManager mDateScaleManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No parent and no attach here, because setContentView attaches the root next.
        mBinding = BloodSugarAnalysisActivityBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        // Follows setContentView so the lookup by status_bar_stub runs against the current layout.
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // Created before initViews, which reads its date scale, date and data.
        mViewModel = new ViewModelProvider(this).get(BloodSugarAnalysisViewModel.class);
        mViewModel.setAttachContext(this);
        // The first draw happens inside initViews, before observeModels attaches the observers.
        initViews();
        observeModels();
    }

    private void observeModels() {
        // Date changes redraw the label and arrows; data changes redraw the headline, summary
        // values and line chart.
        mViewModel.observeCurrentDate(this, new Observer<Date>() {
            @Override
            public void onChanged(Date dateTime) {
                updateDateTime(dateTime);
            }
        });
        mViewModel.observeAnalysisData(this, new Observer<ItemAnalysisDataType3>() {
            @Override
            public void onChanged(ItemAnalysisDataType3 itemAnalysisData) {
                updateAnalysis(itemAnalysisData);
            }
        });
    }

    private void updateAnalysis(ItemAnalysisDataType3 itemAnalysisData) {
        // Null data is swapped for a new ItemAnalysisDataType3, so the views take that object's
        // default values instead of hitting null.
        if (itemAnalysisData == null) {
            itemAnalysisData = new ItemAnalysisDataType3();
        }

        // The headline trio (value, unit, time) is written first, then the four labelled summary
        // slots.
        mBinding.analysisChartView.valueTv.setText(itemAnalysisData.getTopValue());
        mBinding.analysisChartView.unitTv.setText(itemAnalysisData.getTopValueUnit());
        mBinding.analysisChartView.timeTv.setText(itemAnalysisData.getTopValueTimsStamp());

        mBinding.analysisInfoPanView.value1Tv.setText(itemAnalysisData.getBottomValue1());
        mBinding.analysisInfoPanView.value1LabelTv.setText(itemAnalysisData.getGetBottomValueLabel1());

        mBinding.analysisInfoPanView.value2Tv.setText(itemAnalysisData.getBottomValue2());
        mBinding.analysisInfoPanView.value2LabelTv.setText(itemAnalysisData.getGetBottomValueLabel2());

        mBinding.analysisInfoPanView.value3Tv.setText(itemAnalysisData.getBottomValue3());
        mBinding.analysisInfoPanView.value3LabelTv.setText(itemAnalysisData.getGetBottomValueLabel3());

        mBinding.analysisInfoPanView.value4Tv.setText(itemAnalysisData.getBottomValue4());
        mBinding.analysisInfoPanView.value4LabelTv.setText(itemAnalysisData.getGetBottomValueLabel4());

        // One call passes the points, x range (max before min), line width, x-axis labels, line
        // colour and animation flag to the chart.
        mBinding.analysisChartView.lineChartView.setDatas(
                itemAnalysisData.getDataPoints(),
                itemAnalysisData.getxMax(),
                itemAnalysisData.getxMin(),
                itemAnalysisData.getLineWidth(),
                itemAnalysisData.getxTexts(),
                itemAnalysisData.getLineColor(),
                itemAnalysisData.isAnim());
    }

    private void updateDateTime(Date dateTime) {
        // Without a date, the label is blanked and neither arrow is offered.
        if (dateTime == null) {
            mBinding.dateTv.setText("");
            mBinding.dateBackIcon.setVisibility(View.GONE);
            mBinding.dateFowardIcon.setVisibility(View.GONE);
            return;
        }

        // Any non-null date shows the back arrow; only moving forward is restricted.
        mBinding.dateBackIcon.setVisibility(View.VISIBLE);
        // 86400000 ms is 24 × 60 × 60 × 1000. The default time zone offset is added first, so these
        // are whole local days since the epoch. The forward arrow is hidden when the selected day
        // is today or later.
        long nowTime = new Date().getTime();
        long nowDay = (nowTime + TimeZone.getDefault().getOffset(nowTime)) / 86400000L;
        long selectedDay = (dateTime.getTime() + TimeZone.getDefault().getOffset(dateTime.getTime())) / 86400000L;
        // Day numbers, not raw times, are compared: with a current time 15:00 today, a selected
        // 06:00 today gives the same number and forward is hidden, while 23:00 yesterday gives one
        // less and shows it. Each getOffset uses its own instant, so daylight-saving shifts are
        // included.
        mBinding.dateFowardIcon.setVisibility(selectedDay >= nowDay ? View.GONE : View.VISIBLE);
        // The label follows the scale: TIME_FORMAT_EN_6 for DAY, a getWeekStart - getWeekEnd range
        // for WEEK, TIME_FORMAT_EN_9 for MONTH and the year alone for YEAR; any other scale leaves
        // the label as it was.
        switch (mViewModel.getDateScale()) {
            case DAY:
                mBinding.dateTv.setText(TimeUtil.formatDateTime(dateTime, TimeUtil.TIME_FORMAT_EN_6));
                break;
            case WEEK:
                mBinding.dateTv.setText(TimeUtil.formatDateTime(TimeUtil.getWeekStart(dateTime), TimeUtil.TIME_FORMAT_EN_6)
                        + " - " + TimeUtil.formatDateTime(TimeUtil.getWeekEnd(dateTime), TimeUtil.TIME_FORMAT_EN_6));
                break;
            case MONTH:
                mBinding.dateTv.setText(TimeUtil.formatDateTime(dateTime, TimeUtil.TIME_FORMAT_EN_9));
                break;
            case YEAR:
                mBinding.dateTv.setText(TimeUtil.formatDateTime(dateTime, "yyyy"));
                break;
        }
    }

    private void initViews() {
        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDateScaleManager = new AnalysisDateSelectViewManager(mBinding.dateScaleView.getRoot(), mViewModel.getDateScale(),
                new AnalysisDateSelectViewManager.DateScaleChangeListener() {
                    @Override
                    public void onDateScaleChanged(AnalysisDateSelectViewManager.DateScale dateScale) {
                        // Only the view model changes here; the screen follows through its
                        // observers.
                        mViewModel.setDateScale(dateScale);
                    }
                });

        mBinding.dateBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and forward taps just ask the view model to shift the date; the redraw
                // comes through observeCurrentDate and observeAnalysisData.
                mViewModel.setDateBack();
            }
        });

        mBinding.dateFowardIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.setDateFoward();
            }
        });

        // The info icon opens WearableBloodSugarMsgActivity.
        mBinding.msgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called through the Kotlin companion object, with this screen as the launching
                // activity.
                WearableBloodSugarMsgActivity.Companion.toWearableBloodSugarMsgActivity(BloodSugarAnalysisActivity.this);
            }
        });

        mBinding.analysisChartView.lineChartView.setBarSelectionListener(new LineChartView.BarSelectionListener() {
            @Override
            public void onBarSelected(LineChartView.DataPoint point) {
                // Only the tapped point's dataItem reaches the view model.
                mViewModel.setPointSelected(point.dataItem);
            }
        });

        // Runs after all listeners are set, so the first drawn state is already interactive.
        updateViews();
    }

    private void updateViews() {
        // Reads the view model's current values directly, so the screen shows data even before any
        // observer callback.
        updateDateTime(mViewModel.getCurrentDate());
        updateAnalysis(mViewModel.getAnalysisData());
    }
}
