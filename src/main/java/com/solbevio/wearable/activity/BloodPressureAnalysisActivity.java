/*
 * Shows a blood pressure analysis screen: a date row with back and forward arrows, a date-scale
 * selector, a headline value with unit and time, four labelled summary values, and a two-value bar
 * chart, plus an info icon that opens AboutBloodPressureActivity. Scale changes, arrow taps and
 * bar taps are passed to BloodPressureAnalysisViewModel. The screen is redrawn from the view
 * model: once synchronously by updateViews at the end of initViews, then by the observers added in
 * observeModels. updateDateTime and updateAnalysis are the only methods that set the shown text
 * and chart data, and each tolerates null.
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
import com.solbevio.view.TwoValueBarChartView;
import com.solbevio.wearable.R;
import com.solbevio.wearable.databinding.BloodPressureAnalysisActivityBinding;
import com.solbevio.wearable.model.ItemAnalysisDataType2;
import com.solbevio.wearable.view.AnalysisDateSelectViewManager;
import com.solbevio.wearable.viewmodel.BloodPressureAnalysisViewModel;

import java.util.Date;
import java.util.TimeZone;

public class BloodPressureAnalysisActivity extends SimpleActivity {
    private static final String TAG = BloodPressureAnalysisActivity.class.getSimpleName();

    /**
     * Launches this screen from the given activity with no extras; a null caller makes this a
     * no-op.
     */
    public static void toBloodPressureAnalysisActivity(Activity attachActivity) {
        if (attachActivity == null) {
            return;
        }

        Intent intent = new Intent(attachActivity, BloodPressureAnalysisActivity.class);
        attachActivity.startActivity(intent);
    }

    /**
     * Set in onCreate before initViews, which depends on it for every listener and text update.
     */
    private BloodPressureAnalysisActivityBinding mBinding;
    /**
     * Taken from a ViewModelProvider scoped to this activity, so a configuration change hands back
     * the same instance with its date, scale and data.
     */
    private BloodPressureAnalysisViewModel mViewModel;
    /**
     * Created with the view model's current scale so the selector matches it from the start;
     * picked scales flow back to setDateScale.
     */
    private AnalysisDateSelectViewManager mDateScaleManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached, since setContentView attaches the root right
        // after.
        mBinding = BloodPressureAnalysisActivityBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        // Must follow setContentView so the status_bar_stub id belongs to the current content
        // view.
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        mViewModel = new ViewModelProvider(this).get(BloodPressureAnalysisViewModel.class);
        // Done before initViews and observeModels, so the view model has this activity before they
        // read from it or register observers.
        mViewModel.setAttachContext(this);
        // initViews draws the current state once through updateViews, before observeModels
        // registers the observers.
        initViews();
        observeModels();
    }

    private void observeModels() {
        // A new date refreshes the date label and arrows; a new ItemAnalysisDataType2 refreshes
        // the values and the bar chart.
        mViewModel.observeCurrentDate(this, new Observer<Date>() {
            @Override
            public void onChanged(Date dateTime) {
                updateDateTime(dateTime);
            }
        });
        mViewModel.observeAnalysisData(this, new Observer<ItemAnalysisDataType2>() {
            @Override
            public void onChanged(ItemAnalysisDataType2 itemAnalysisData) {
                updateAnalysis(itemAnalysisData);
            }
        });
    }

    private void updateAnalysis(ItemAnalysisDataType2 itemAnalysisData) {
        // A null result falls back to a freshly constructed ItemAnalysisDataType2, so the views
        // take its default values instead of failing on null.
        if (itemAnalysisData == null) {
            itemAnalysisData = new ItemAnalysisDataType2();
        }

        mBinding.analysisChartView.valueTv.setText(itemAnalysisData.getTopValue());
        mBinding.analysisChartView.unitTv.setText(itemAnalysisData.getTopValueUnit());
        mBinding.analysisChartView.timeTv.setText(itemAnalysisData.getTopValueTimsStamp());


        // The four summary slots each pair a value with its own label from the same data object.
        mBinding.analysisInfoPanView.value1Tv.setText(itemAnalysisData.getBottomValue1());
        mBinding.analysisInfoPanView.value1LabelTv.setText(itemAnalysisData.getGetBottomValueLabel1());

        mBinding.analysisInfoPanView.value2Tv.setText(itemAnalysisData.getBottomValue2());
        mBinding.analysisInfoPanView.value2LabelTv.setText(itemAnalysisData.getGetBottomValueLabel2());

        mBinding.analysisInfoPanView.value3Tv.setText(itemAnalysisData.getBottomValue3());
        mBinding.analysisInfoPanView.value3LabelTv.setText(itemAnalysisData.getGetBottomValueLabel3());

        mBinding.analysisInfoPanView.value4Tv.setText(itemAnalysisData.getBottomValue4());
        mBinding.analysisInfoPanView.value4LabelTv.setText(itemAnalysisData.getGetBottomValueLabel4());

        // Unlike the line chart screens, this chart also takes a maximum bar count and a bar
        // width, alongside the points, x range (max before min), x-axis labels, bar colour and
        // animation flag.
        mBinding.analysisChartView.barChartView.setDatas(
                itemAnalysisData.getDataPoints(),
                itemAnalysisData.getxMax(),
                itemAnalysisData.getxMin(),
                itemAnalysisData.getMaxBarCount(),
                itemAnalysisData.getBarWidth(),
                itemAnalysisData.getxTexts(),
                itemAnalysisData.getBarColor(),
                itemAnalysisData.isAnim());

    }

    private void updateDateTime(Date dateTime) {
        // A missing date empties the label and hides both arrows, so no stepping is possible until
        // a date arrives.
        if (dateTime == null) {
            mBinding.dateTv.setText("");
            mBinding.dateBackIcon.setVisibility(View.GONE);
            mBinding.dateFowardIcon.setVisibility(View.GONE);
            return;
        }

        // The back arrow shows for any non-null date; only forward movement is capped.
        mBinding.dateBackIcon.setVisibility(View.VISIBLE);
        // Adding the local zone offset to epoch milliseconds and dividing by 86400000 (one day)
        // gives local day numbers. For example, 259200000 ms after local midnight of day 0 is
        // day 3. The forward arrow disappears when the selected day reaches today
        // or later, so the date cannot be moved past today from here.
        long nowMs = new Date().getTime();
        long nowDay = (nowMs + TimeZone.getDefault().getOffset(nowMs)) / 86400000L;
        long selectedMs = dateTime.getTime();
        long selectedDay = (selectedMs + TimeZone.getDefault().getOffset(selectedMs)) / 86400000L;
        // Because whole local days are compared, a selected time earlier today (say 09:00 against
        // a current 20:00) still yields the same day number and hides the arrow. getOffset is
        // evaluated at each instant, so a daylight-saving change between them is accounted for.
        mBinding.dateFowardIcon.setVisibility(selectedDay >= nowDay ? View.GONE : View.VISIBLE);
        // DAY uses TIME_FORMAT_EN_6, WEEK joins the formatted getWeekStart and getWeekEnd dates
        // with " - ", MONTH uses TIME_FORMAT_EN_9 and YEAR prints only the year; a scale outside
        // these four keeps the old text.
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
                        // Only the view model is updated; the date label and bars follow through
                        // its observers.
                        mViewModel.setDateScale(dateScale);
                    }
                });

        mBinding.dateBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and forward taps only request a date change; the view model's observers
                // deliver the redraw.
                mViewModel.setDateBack();
            }
        });

        mBinding.dateFowardIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.setDateFoward();
            }
        });

        // The info icon opens AboutBloodPressureActivity.
        mBinding.msgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reached through the Kotlin companion object, with this screen as the starting
                // activity.
                AboutBloodPressureActivity.Companion.toAboutBloodPressureActivity(BloodPressureAnalysisActivity.this);
            }
        });

        mBinding.analysisChartView.barChartView.setBarSelectionListener(new TwoValueBarChartView.BarSelectionListener() {
            @Override
            public void onBarSelected(TwoValueBarChartView.DataPoint point) {
                // Only the dataItem of the tapped bar is handed on to the view model.
                mViewModel.setBarSelected(point.dataItem);
            }
        });

        // Called last so every listener is in place before the first draw.
        updateViews();
    }

    private void updateViews() {
        // Pulls the current date and data directly from the view model, so the screen is filled
        // before any observer fires.
        updateDateTime(mViewModel.getCurrentDate());
        updateAnalysis(mViewModel.getAnalysisData());
    }
}
