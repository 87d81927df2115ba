/*
 * Shows a blood oxygen analysis screen: a date row with back and forward arrows, a date-scale
 * selector, a headline value with unit and time, four labelled summary values, and a line chart.
 * Every user action (scale change, arrow tap, chart point tap) is passed only to
 * BloodOxAnalysisViewModel. The screen is then redrawn from that view model: once directly through
 * updateViews at the end of initViews, and afterwards through the two observers registered in
 * observeModels. updateDateTime and updateAnalysis are the only methods that set the shown text
 * and chart data, and both accept null.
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
import com.solbevio.wearable.databinding.BloodOxAnalysisActivityBinding;
import com.solbevio.wearable.model.ItemAnalysisDataType3;
import com.solbevio.wearable.view.AnalysisDateSelectViewManager;
import com.solbevio.wearable.viewmodel.BloodOxAnalysisViewModel;

import java.util.Date;
import java.util.TimeZone;

public class BloodOxAnalysisActivity extends SimpleActivity {
    private static final String TAG = BloodOxAnalysisActivity.class.getSimpleName();

    /**
     * Starts this screen from the given activity with a plain explicit intent and no extras; a
     * null caller is ignored and nothing is launched.
     */
    public static void toBloodOxAnalysisActivity(Activity attachActivity) {
        if (attachActivity == null) {
            return;
        }

        Intent intent = new Intent(attachActivity, BloodOxAnalysisActivity.class);
        attachActivity.startActivity(intent);
    }

    /**
     * Inflated in onCreate before initViews runs; every view access in this class goes through it,
     * so no view is touched before that assignment.
     */
    private BloodOxAnalysisActivityBinding mBinding;
    /**
     * Obtained from a ViewModelProvider scoped to this activity, so the same instance comes back
     * across configuration changes; it is the source of the selected date, the date scale and the
     * analysis data read here.
     */
    private BloodOxAnalysisViewModel mViewModel;
    /**
     * Built with the view model's current scale so the selector starts in step with it; each scale
     * the user picks is reported back through setDateScale.
     */
    private AnalysisDateSelectViewManager mDateScaleManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and without attaching, because setContentView attaches the
        // root on the next line.
        mBinding = BloodOxAnalysisActivityBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        // Comes after setContentView so the layout holding status_bar_stub is already the content
        // view.
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        mViewModel = new ViewModelProvider(this).get(BloodOxAnalysisViewModel.class);
        // Given before initViews and observeModels, so the view model has this activity before any
        // getter call or observer registration reaches it.
        mViewModel.setAttachContext(this);
        // initViews ends by drawing the current state once, and only then are the observers
        // registered.
        initViews();
        observeModels();
    }

    private void observeModels() {
        // Each new selected date redraws the date row, and each new analysis result redraws the
        // headline, the four summary values and the chart.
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
        // A null result is replaced by a newly constructed ItemAnalysisDataType3, so every view
        // below is filled from that object's default values instead of dereferencing null.
        if (itemAnalysisData == null) {
            itemAnalysisData = new ItemAnalysisDataType3();
        }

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

        // Hands the points, the x range (max before min), line width, x-axis labels, line colour
        // and animation flag to the chart in one call.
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
        // With no date, the label is cleared and both arrows are hidden, so the user cannot step
        // from an undefined date.
        if (dateTime == null) {
            mBinding.dateTv.setText("");
            mBinding.dateBackIcon.setVisibility(View.GONE);
            mBinding.dateFowardIcon.setVisibility(View.GONE);
            return;
        }

        // The back arrow is shown for every non-null date; only the forward arrow is limited.
        mBinding.dateBackIcon.setVisibility(View.VISIBLE);
        // 86400000 ms is one day (24 × 60 × 60 × 1000). The default time zone offset is added first,
        // so these are whole local days since the epoch. For example, 172800000 ms of local time
        // gives day 2. The forward arrow is hidden once the selected day is today or later.
        long nowTime = new Date().getTime();
        long nowDay = (nowTime + TimeZone.getDefault().getOffset(nowTime)) / 86400000L;
        long selectedDay = (dateTime.getTime() + TimeZone.getDefault().getOffset(dateTime.getTime())) / 86400000L;
        // Comparing day numbers instead of raw milliseconds means any earlier time today still
        // counts as today: a selected 08:00 and a current 17:00 give the same day number, so
        // forward stays hidden. getOffset is taken at each instant, so a daylight-saving shift
        // between the two is included.
        mBinding.dateFowardIcon.setVisibility(selectedDay >= nowDay ? View.GONE : View.VISIBLE);
        // The label depends on the scale: TIME_FORMAT_EN_6 for DAY, a start - end range from
        // getWeekStart and getWeekEnd for WEEK, TIME_FORMAT_EN_9 for MONTH and the bare year for
        // YEAR; a scale matching none of these leaves the previous text in place.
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
                        // Only the view model is told here; the label and chart change when its
                        // observers fire.
                        mViewModel.setDateScale(dateScale);
                    }
                });

        mBinding.dateBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrows only ask the view model to move the date; any redraw comes back
                // through the observers.
                mViewModel.setDateBack();
            }
        });

        mBinding.dateFowardIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.setDateFoward();
            }
        });

        mBinding.analysisChartView.lineChartView.setBarSelectionListener(new LineChartView.BarSelectionListener() {
            @Override
            public void onBarSelected(LineChartView.DataPoint point) {
                // Only the tapped point's dataItem is forwarded to the view model.
                mViewModel.setPointSelected(point.dataItem);
            }
        });

        updateViews();
    }

    private void updateViews() {
        // Reads the view model directly instead of waiting for an observer, so the screen is
        // filled by the time onCreate returns.
        updateDateTime(mViewModel.getCurrentDate());
        updateAnalysis(mViewModel.getAnalysisData());
    }
}
