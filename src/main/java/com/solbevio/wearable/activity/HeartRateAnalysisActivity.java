/*
 * Runs the heart-rate analysis screen, built the same way as the calories screen but backed by
 * HeartRateAnalysisViewModel, ItemAnalysisDataType2 and a TwoValueBarChartView. onCreate inflates
 * the binding and gets the retained view model. initViews wires listeners and paints the current
 * state, then observeModels sends later changes of date and data into updateDateTime and
 * updateAnalysis. User actions only call setters on the view model, and what it publishes is drawn
 * back. The date arrows depend on localDayIndex, which turns instants into local day numbers.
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
import com.solbevio.wearable.databinding.HeartRateAnalysisActivityBinding;
import com.solbevio.wearable.model.ItemAnalysisDataType2;
import com.solbevio.wearable.view.AnalysisDateSelectViewManager;
import com.solbevio.wearable.viewmodel.HeartRateAnalysisViewModel;

import java.util.Date;
import java.util.TimeZone;

public class HeartRateAnalysisActivity extends SimpleActivity {
    private static final String TAG = "HeartRateAnalysisActivity";

    /**
     * Assigned in onCreate; all view access below depends on it being set first.
     */
    private HeartRateAnalysisActivityBinding mBinding;
    private HeartRateAnalysisViewModel mViewModel;

    /**
     * Created in initViews from the picker's root view and the view model's current scale.
     */
    private AnalysisDateSelectViewManager mDateScaleManager;

    /**
     * Does nothing for a null activity. It passes no extras, so the screen shows the view model's
     * own state.
     */
    public static void toHeartRateAnalysisActivity(Activity ac) {
        if (ac == null) {
            return;
        }
        Intent intent = new Intent(ac, HeartRateAnalysisActivity.class);
        ac.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated detached with a null parent; setContentView then makes its root the content.
        mBinding = HeartRateAnalysisActivityBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());

        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);

        // The provider keeps one view model per activity across configuration changes, which
        // preserves the selected scale and date.
        mViewModel = new ViewModelProvider(this).get(HeartRateAnalysisViewModel.class);
        mViewModel.setAttachContext(this);

        // Listeners and the first paint come before observers are registered, so the views are
        // filled before any callback fires.
        initViews();
        observeModels();
    }

    private void observeModels() {
        // Both observers reuse the painting methods, keeping the initial fill and later updates
        // identical.
        mViewModel.observeCurrentDate(this, new Observer<Date>() {
            @Override
            public void onChanged(Date date) {
                updateDateTime(date);
            }
        });

        mViewModel.observeAnalysisData(this, new Observer<ItemAnalysisDataType2>() {
            @Override
            public void onChanged(ItemAnalysisDataType2 data) {
                updateAnalysis(data);
            }
        });
    }

    private void updateAnalysis(ItemAnalysisDataType2 analysisData) {
        // A null value becomes a fresh ItemAnalysisDataType2, so texts and chart fall back to its
        // defaults instead of throwing.
        if (analysisData == null) {
            analysisData = new ItemAnalysisDataType2();
        }
        mBinding.analysisChartView.valueTv.setText(analysisData.getTopValue());
        mBinding.analysisChartView.unitTv.setText(analysisData.getTopValueUnit());
        mBinding.analysisChartView.timeTv.setText(analysisData.getTopValueTimsStamp());

        // Four summary slots, each a value with its label.
        mBinding.analysisInfoPanView.value1Tv.setText(analysisData.getBottomValue1());
        mBinding.analysisInfoPanView.value1LabelTv.setText(analysisData.getGetBottomValueLabel1());

        mBinding.analysisInfoPanView.value2Tv.setText(analysisData.getBottomValue2());
        mBinding.analysisInfoPanView.value2LabelTv.setText(analysisData.getGetBottomValueLabel2());

        mBinding.analysisInfoPanView.value3Tv.setText(analysisData.getBottomValue3());
        mBinding.analysisInfoPanView.value3LabelTv.setText(analysisData.getGetBottomValueLabel3());

        mBinding.analysisInfoPanView.value4Tv.setText(analysisData.getBottomValue4());
        mBinding.analysisInfoPanView.value4LabelTv.setText(analysisData.getGetBottomValueLabel4());

        // The arguments are positional and pass x maximum before minimum, so they must stay in
        // this order.
        mBinding.analysisChartView.barChartView.setDatas(
                analysisData.getDataPoints(),
                analysisData.getxMax(),
                analysisData.getxMin(),
                analysisData.getMaxBarCount(),
                analysisData.getBarWidth(),
                analysisData.getxTexts(),
                analysisData.getBarColor(),
                analysisData.isAnim()
        );
    }

    private void updateDateTime(Date date) {
        // With no date, the label is emptied and both arrows are hidden.
        if (date == null) {
            mBinding.dateTv.setText("");
            mBinding.dateBackIcon.setVisibility(View.GONE);
            mBinding.dateFowardIcon.setVisibility(View.GONE);
            return;
        }

        // Back is always offered once a date exists. Forward compares whole days since the epoch
        // at 86,400,000 ms each in the local time zone, so two times in the same local day give
        // the same index and the arrow stays hidden.
        mBinding.dateBackIcon.setVisibility(View.VISIBLE);
        // Forward is only possible while the shown day lies before today
        mBinding.dateFowardIcon.setVisibility(localDayIndex(date.getTime()) < localDayIndex(new Date().getTime()) ? View.VISIBLE : View.GONE);

        // DAY and MONTH labels use TimeUtil formats and YEAR uses "yyyy". WEEK shows the TimeUtil
        // week start and end joined by " - ". A scale outside these cases leaves the label
        // unchanged.
        switch (mViewModel.getDateScale()) {
            case DAY:
                mBinding.dateTv.setText(TimeUtil.formatDateTime(date, TimeUtil.TIME_FORMAT_EN_6));
                break;
            case WEEK: {
                Date start = TimeUtil.getWeekStart(date);
                Date end = TimeUtil.getWeekEnd(date);
                mBinding.dateTv.setText(TimeUtil.formatDateTime(start, TimeUtil.TIME_FORMAT_EN_6) + " - " + TimeUtil.formatDateTime(end, TimeUtil.TIME_FORMAT_EN_6));
            }
            break;
            case MONTH:
                mBinding.dateTv.setText(TimeUtil.formatDateTime(date, TimeUtil.TIME_FORMAT_EN_9));
                break;
            case YEAR:
                mBinding.dateTv.setText(TimeUtil.formatDateTime(date, "yyyy"));
                break;
        }
    }

    /**
     * Adds the zone offset for that instant, including daylight saving, then divides by 86,400,000
     * in long arithmetic. At UTC+8, 1,000,000,000 ms gives 1,028,800,000 / 86,400,000 = 11, and
     * 1,100,000,000 gives 13; a smaller index means an earlier local day.
     */
    private static long localDayIndex(long millis) {
        return (millis + TimeZone.getDefault().getOffset(millis)) / (1000L * 60 * 60 * 24);
    }

    private void initViews() {
        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starting from the model's scale keeps the picker consistent after recreation; picks go
        // to setDateScale.
        mDateScaleManager = new AnalysisDateSelectViewManager(mBinding.dateScaleView.getRoot(), mViewModel.getDateScale(), new AnalysisDateSelectViewManager.DateScaleChangeListener() {
            @Override
            public void onDateScaleChanged(AnalysisDateSelectViewManager.DateScale dateScale) {
                mViewModel.setDateScale(dateScale);
            }
        });

        // Taps only step the date in the view model; the display changes when the new date is
        // observed.
        mBinding.dateBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.setDateBack();
            }
        });

        mBinding.dateFowardIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.setDateFoward();
            }
        });

        // The whole DataPoint, which may be null, goes to the view model as is.
        mBinding.analysisChartView.barChartView.setBarSelectionListener(new TwoValueBarChartView.BarSelectionListener() {
            @Override
            public void onBarSelected(TwoValueBarChartView.DataPoint dataPoint) {
                mViewModel.setBarSelected(dataPoint);
            }
        });

        updateViews();
    }

    /**
     * Pulls the current date and data straight from the getters for the first paint.
     */
    private void updateViews() {
        updateDateTime(mViewModel.getCurrentDate());
        updateAnalysis(mViewModel.getAnalysisData());
    }
}
