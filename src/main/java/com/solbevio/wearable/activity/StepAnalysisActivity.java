/*
 * Shows step analysis for a chosen period, driven by StepAnalysisViewModel. The scale selector,
 * the back and forward arrows and bar taps all write to the view model. Two observers, for current
 * date and analysis data, redraw the date label and the chart with its info pane. initViews ends
 * with updateViews, which paints the view model's present values before observeModels attaches.
 * The third info value is shown with its time-unit words resized by getTimeSpanText.
 */
package com.solbevio.wearable.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.view.BarChartView;
import com.solbevio.wearable.databinding.StepAnalysisActivityBinding;
import com.solbevio.wearable.model.ItemAnalysisDataType1;
import com.solbevio.wearable.view.AnalysisDateSelectViewManager;
import com.solbevio.wearable.viewmodel.StepAnalysisViewModel;

import java.util.Date;
import java.util.TimeZone;

public class StepAnalysisActivity extends SimpleActivity {
    private static final String TAG = "StepAnalysisActivity";

    private StepAnalysisActivityBinding mBinding;

    private StepAnalysisViewModel mViewModel;

    private AnalysisDateSelectViewManager mDateScaleManager;

    /**
     * Starts the screen with no extras; a null caller is ignored.
     */
    public static void toStepAnalysisActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, StepAnalysisActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = StepAnalysisActivityBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, com.solbevio.wearable.R.id.status_bar_stub);
        mViewModel = new ViewModelProvider(this).get(StepAnalysisViewModel.class);
        mViewModel.setAttachContext(this);
        initViews();
        observeModels();
    }

    private void observeModels() {
        mViewModel.observeCurrentDate(this, new Observer<Date>() {
            @Override
            public void onChanged(Date date) {
                updateDateTime(date);
            }
        });
        mViewModel.observeAnalysisData(this, new Observer<ItemAnalysisDataType1>() {
            @Override
            public void onChanged(ItemAnalysisDataType1 itemAnalysisModel) {
                updateAnalysis(itemAnalysisModel);
            }
        });
    }

    /**
     * A null model is replaced by an empty ItemAnalysisDataType1, so the same setters run and
     * overwrite old text with whatever that empty instance returns.
     */
    private void updateAnalysis(ItemAnalysisDataType1 itemAnalysisModel) {
        if (itemAnalysisModel == null) {
            itemAnalysisModel = new ItemAnalysisDataType1();
        }
        mBinding.analysisChartView.valueTv.setText(itemAnalysisModel.getTopValue());
        mBinding.analysisChartView.unitTv.setText(itemAnalysisModel.getTopValueUnit());
        mBinding.analysisChartView.timeTv.setText(itemAnalysisModel.getTopValueTimsStamp());

        mBinding.analysisInfoPanView.value1Tv.setText(itemAnalysisModel.getBottomValue1());
        mBinding.analysisInfoPanView.value1LabelTv.setText(itemAnalysisModel.getGetBottomValueLabel1());

        mBinding.analysisInfoPanView.value2Tv.setText(itemAnalysisModel.getBottomValue2());
        mBinding.analysisInfoPanView.value2LabelTv.setText(itemAnalysisModel.getGetBottomValueLabel2());

        // Only the third value goes through getTimeSpanText, which sets its unit words to size 13.
        mBinding.analysisInfoPanView.value3Tv.setText(getTimeSpanText(itemAnalysisModel.getBottomValue3(), 13));
        mBinding.analysisInfoPanView.value3LabelTv.setText(itemAnalysisModel.getGetBottomValueLabel3());

        mBinding.analysisInfoPanView.value4Tv.setText(itemAnalysisModel.getBottomValue4());
        mBinding.analysisInfoPanView.value4LabelTv.setText(itemAnalysisModel.getGetBottomValueLabel4());

        // Axis range, bar count and width, labels, color and animation all come from the model.
        mBinding.analysisChartView.barChartView.setDatas(itemAnalysisModel.getDataPoints(), itemAnalysisModel.getxMax(), itemAnalysisModel.getxMin(),
                itemAnalysisModel.getMaxBarCount(), itemAnalysisModel.getBarWidth(), itemAnalysisModel.getxTexts(), itemAnalysisModel.getBarColor(), itemAnalysisModel.isAnim());

    }

    /**
     * Returns timeStr with the first occurrence of each hour, minute and second label set to an
     * absolute size of hourMinuteTextSize in dp, because the span's dip flag is true. The rest of
     * the text keeps the view's own size, and empty input returns an empty builder.
     */
    private SpannableStringBuilder getTimeSpanText(String timeStr, int hourMinuteTextSize ) {
        String hourText = StepAnalysisActivity.this.getString(com.solbevio.code.R.string.hours);
        String minuteText = StepAnalysisActivity.this.getString(com.solbevio.code.R.string.minutes);
        String secondText = StepAnalysisActivity.this.getString(com.solbevio.code.R.string.second);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (TextUtils.isEmpty(timeStr) ){
           return ssb;
        }
        ssb.append(timeStr);

        int hourIndex = timeStr.indexOf(hourText);
        int minuteIndex = timeStr.indexOf(minuteText);
        int secondIndex = timeStr.indexOf(secondText);

        // The non-empty check matters because indexOf of an empty label is 0, which would put a
        // zero-length span at the start. With a label "h" and text "3h 20m", hourIndex is 1 and
        // the span covers 1 to 2.
        if (hourIndex>=0&&!TextUtils.isEmpty(hourText)){
            ssb.setSpan(new AbsoluteSizeSpan(hourMinuteTextSize, true), hourIndex, hourIndex + hourText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (minuteIndex>=0&&!TextUtils.isEmpty(minuteText)){
            ssb.setSpan(new AbsoluteSizeSpan(hourMinuteTextSize, true), minuteIndex, minuteIndex + minuteText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (secondIndex>=0&&!TextUtils.isEmpty(secondText)){
            ssb.setSpan(new AbsoluteSizeSpan(hourMinuteTextSize, true), secondIndex, secondIndex + secondText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }



    private void updateDateTime(Date date) {
        if (date == null) {
            mBinding.dateTv.setText("");
            mBinding.dateBackIcon.setVisibility(View.GONE);
            mBinding.dateFowardIcon.setVisibility(View.GONE);
        } else {
            mBinding.dateBackIcon.setVisibility(View.VISIBLE);
            // forward is only possible while the date's local day count ((ms + zone offset) / one day) is before today's
            TimeZone tz = TimeZone.getDefault();
            long now = new Date().getTime();
            mBinding.dateFowardIcon.setVisibility((date.getTime() + tz.getOffset(date.getTime())) / 86400000L < (now + tz.getOffset(now)) / 86400000L ? View.VISIBLE : View.GONE);
            // The label format is chosen from the view model's scale, not from the date: a single
            // date for day, week start to week end for week, a month format, or the four-digit
            // year.
            switch (mViewModel.getDateScale()) {
                case DAY:
                    mBinding.dateTv.setText(TimeUtil.formatDateTime(date, TimeUtil.TIME_FORMAT_EN_6));
                    break;
                case WEEK:
                    mBinding.dateTv.setText(TimeUtil.formatDateTime(TimeUtil.getWeekStart(date), TimeUtil.TIME_FORMAT_EN_6) + " - " + TimeUtil.formatDateTime(TimeUtil.getWeekEnd(date), TimeUtil.TIME_FORMAT_EN_6));
                    break;
                case MONTH:
                    mBinding.dateTv.setText(TimeUtil.formatDateTime(date, TimeUtil.TIME_FORMAT_EN_9));
                    break;
                case YEAR:
                    mBinding.dateTv.setText(TimeUtil.formatDateTime(date, "yyyy"));
                    break;
            }

        }

    }

    private void initViews() {
        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The selector starts on the view model's current scale; picks are only forwarded to it,
        // and the observers redraw.
        mDateScaleManager = new AnalysisDateSelectViewManager(mBinding.dateScaleView.getRoot(),
                mViewModel.getDateScale(),
                new AnalysisDateSelectViewManager.DateScaleChangeListener() {
                    @Override
                    public void onDateScaleChanged(AnalysisDateSelectViewManager.DateScale scale) {
                        mViewModel.setDateScale(scale);
                    }
                });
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

        // A tapped bar's dataItem goes to the view model; a null point sends null.
        mBinding.analysisChartView.barChartView.setBarSelectionListener(new BarChartView.BarSelectionListener() {
            @Override
            public void onBarSelected(BarChartView.DataPoint item) {
                LogUtil.i(TAG, "onBarSelected : " + item);

                mViewModel.setSelectedBar(item != null ? item.dataItem : null);
            }
        });


        updateViews();
    }

    /**
     * Paints the current view-model values once, before the observers are attached.
     */
    private void updateViews() {

        updateDateTime(mViewModel.getCurrentDate());
        updateAnalysis(mViewModel.getAnalysisData());
    }
}
