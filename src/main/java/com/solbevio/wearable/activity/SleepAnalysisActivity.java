/*
 * Shows a sleep analysis screen whose data all comes from SleepAnalysisViewModel. onCreate
 * inflates the binding and gets the view model. initViews then wires the back button, date paging,
 * scale selector and bar taps to view model setters, and paints the current state once.
 * observeModels then subscribes, so each later change repaints only the matching panel. The
 * activity keeps no sleep data of its own: the day scale shows a timeline panel, other scales show
 * a bar chart panel, and a percentage panel with a pie chart is filled from per-quality
 * percentages.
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
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.SleepBarChartView;
import com.solbevio.wearable.databinding.SleepAnalysisActivityBinding;
import com.solbevio.wearable.model.SleepAnalysisItemPercent;
import com.solbevio.wearable.model.SleepDayAnalysisData;
import com.solbevio.wearable.model.SleepQuality;
import com.solbevio.wearable.model.SleepWeekAnalysisData;
import com.solbevio.wearable.view.AnalysisDateSelectViewManager;
import com.solbevio.wearable.viewmodel.SleepAnalysisViewModel;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SleepAnalysisActivity extends SimpleActivity {
    private static final String TAG = "SleepAnalysisActivity";

    /**
     * Set in onCreate before any other method runs; every update method writes to the screen
     * through it.
     */
    private SleepAnalysisActivityBinding mBinding;
    private SleepAnalysisViewModel mViewModel;
    /**
     * Keeps the selector manager for the activity's lifetime; it reports the user's scale picks
     * through the listener set in initViews.
     */
    private AnalysisDateSelectViewManager mDataScaleManager;

    /**
     * Static launcher: a null caller is ignored rather than failing, and no extras are sent, so
     * the screen starts from the view model's initial state.
     */
    public static void toSleepAnalysisActivity(Activity context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SleepAnalysisActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = SleepAnalysisActivityBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        // Scoped to this activity by ViewModelProvider, so it outlives configuration changes and
        // keeps the chosen scale and date when the activity is recreated.
        mViewModel = new ViewModelProvider(this).get(SleepAnalysisViewModel.class);
        mViewModel.setAttachContext(this);

        // initViews runs first because it paints the present values once; observeModels then
        // handles every later change.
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
        // The manager starts on the view model's current scale and pushes user picks into the view
        // model; the new scale comes back to this screen through observeDateScale.
        mDataScaleManager = new AnalysisDateSelectViewManager(mBinding.dateScaleView.getRoot(), mViewModel.getDateScale(), new AnalysisDateSelectViewManager.DateScaleChangeListener() {
            @Override
            public void onDateScaleChanged(AnalysisDateSelectViewManager.DateScale newScale) {
                mViewModel.setDateScale(newScale);
            }
        });

        mBinding.dateBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paging only changes view model state; the date label and panels repaint through
                // the observers.
                mViewModel.setDateBack();
            }
        });
        mBinding.dateFowardIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.setDateFoward();
            }
        });

        // A tapped bar hands its data item to the view model; any display change that follows
        // arrives through the observers, not here.
        mBinding.sleepAnalysisWeekView.sleepChartView.setBarSelectionListener(new SleepBarChartView.BarSelectionListener() {
            @Override
            public void onBarSelected(SleepBarChartView.DataPoint selectedPoint) {
                mViewModel.setBarSelected(selectedPoint.dataItem);
            }
        });

        updateViews();
    }

    /**
     * Reads every current value from the view model and paints all panels directly, so the screen
     * is filled before any observer fires.
     */
    private void updateViews() {
        updateViewMode(mViewModel.getDateScale());
        updateDateTime(mViewModel.getCurrentDate());
        updateDayView(mViewModel.getDayData());
        updateWeekView(mViewModel.getWeekData());
        updateSleeqQualityPercent(mViewModel.getSleepQualityPercent());
    }

    private void observeModels() {
        mViewModel.observeDateScale(this, new Observer<AnalysisDateSelectViewManager.DateScale>() {
            @Override
            public void onChanged(AnalysisDateSelectViewManager.DateScale dateScale) {
                updateViewMode(dateScale);
            }
        });
        mViewModel.observeCurrentDate(this, new Observer<Date>() {
            @Override
            public void onChanged(Date date) {
                updateDateTime(date);
            }
        });
        mViewModel.observeDayData(this, new Observer<SleepDayAnalysisData>() {
            @Override
            public void onChanged(SleepDayAnalysisData data) {
                updateDayView(data);
            }
        });
        mViewModel.observeWeekData(this, new Observer<SleepWeekAnalysisData>() {
            @Override
            public void onChanged(SleepWeekAnalysisData data) {
                updateWeekView(data);
            }
        });
        mViewModel.observeSleeqQualityPercent(this, new Observer<List<SleepAnalysisItemPercent>>() {
            @Override
            public void onChanged(List<SleepAnalysisItemPercent> data) {
                updateSleeqQualityPercent(data);
            }
        });
    }

    /**
     * The legend flags are coloured on every call. Null data then clears all texts and the pie;
     * otherwise the list is scanned for the three qualities.
     */
    private void updateSleeqQualityPercent(List<SleepAnalysisItemPercent> data) {
        ViewUtil.setBkDBColor(mBinding.sleepPercentPanView.deepFlag, SleepQuality.getColor(SleepQuality.DEEP));
        ViewUtil.setBkDBColor(mBinding.sleepPercentPanView.lightFlag, SleepQuality.getColor(SleepQuality.LIGHT));
        ViewUtil.setBkDBColor(mBinding.sleepPercentPanView.awakeFlag, SleepQuality.getColor(SleepQuality.AWAKE));

        if (data == null) {
            mBinding.sleepPercentPanView.sleepAwakePercentTv.setText("");
            mBinding.sleepPercentPanView.sleepDeepPercentTv.setText("");
            mBinding.sleepPercentPanView.sleepLightPercentTv.setText("");

            mBinding.sleepPercentPanView.sleepAwakeTimeTv.setText("");
            mBinding.sleepPercentPanView.sleepDeepTimeTv.setText("");
            mBinding.sleepPercentPanView.sleepLightTimeTv.setText("");

            mBinding.sleepPercentPanView.pieChartView.setDatas(null, null);
            return;
        }

        // A quality missing from the list stays at zero, so its row shows 0% and a zero duration
        // instead of old text.
        float awakePercent = 0;
        long awakeDuration = 0;
        long deepDuration = 0;
        long lightDuration = 0;
        float deepPercent = 0;
        float lightPercent = 0;
        for (SleepAnalysisItemPercent itemPercent : data) {
            long duration = itemPercent.getDuration();
            if (itemPercent.getQuality() == null) {
                continue;
            }
            // For DEEP and LIGHT, a later item replaces an earlier one, while AWAKE durations add
            // up; each percent is the last one seen. Example: two AWAKE items of 10 and 15 with 4%
            // and 6% give 25 and 6%.
            switch (itemPercent.getQuality()) {
                case DEEP:
                    deepDuration = itemPercent.getDuration();
                    deepPercent = itemPercent.getPercent();
                    break;
                case LIGHT:
                    lightDuration = itemPercent.getDuration();
                    lightPercent = itemPercent.getPercent();
                    break;
                case AWAKE:
                    awakeDuration += itemPercent.getDuration();
                    awakePercent = itemPercent.getPercent();
                    break;
            }
        }

        mBinding.sleepPercentPanView.sleepAwakePercentTv.setText(DecimalFormatUtils.getZero(awakePercent) + "%");
        mBinding.sleepPercentPanView.sleepDeepPercentTv.setText(DecimalFormatUtils.getZero(deepPercent) + "%");
        mBinding.sleepPercentPanView.sleepLightPercentTv.setText(DecimalFormatUtils.getZero(lightPercent) + "%");

        // Durations are multiplied by 60 before TimeUtil.formatTimeDuration (90 becomes 5400), and
        // the unit words in the result are sized to 12dp.
        mBinding.sleepPercentPanView.sleepAwakeTimeTv.setText(getSleepTimeSpanText(TimeUtil.formatTimeDuration(this, awakeDuration * 60L), 12));
        mBinding.sleepPercentPanView.sleepDeepTimeTv.setText(getSleepTimeSpanText(TimeUtil.formatTimeDuration(this, deepDuration * 60L), 12));
        mBinding.sleepPercentPanView.sleepLightTimeTv.setText(getSleepTimeSpanText(TimeUtil.formatTimeDuration(this, lightDuration * 60L), 12));

        // Slices and colours are parallel arrays in the order deep, light, awake; both must keep
        // the same order and length.
        mBinding.sleepPercentPanView.pieChartView.setDatas(new float[]{deepPercent, lightPercent, awakePercent},
                new int[]{SleepQuality.getColor(SleepQuality.DEEP), SleepQuality.getColor(SleepQuality.LIGHT), SleepQuality.getColor(SleepQuality.AWAKE)});
    }

    /**
     * On null, the texts are cleared and the chart gets no points, with xMax and xMin 0, max bar
     * count 24, bar width 6, no labels or colour and no animation.
     */
    private void updateWeekView(SleepWeekAnalysisData data) {
        ViewUtil.setBkDBColor(mBinding.sleepAnalysisWeekView.deepFlag, SleepQuality.getColor(SleepQuality.DEEP));
        ViewUtil.setBkDBColor(mBinding.sleepAnalysisWeekView.lightFlag, SleepQuality.getColor(SleepQuality.LIGHT));
        ViewUtil.setBkDBColor(mBinding.sleepAnalysisWeekView.awakeFlag, SleepQuality.getColor(SleepQuality.AWAKE));

        if (data == null) {
            mBinding.sleepAnalysisWeekView.timeTv.setText("");
            mBinding.sleepAnalysisWeekView.sleepTimeTv.setText("");
            mBinding.sleepAnalysisWeekView.sleepChartView.setDatas(null, 0, 0, 24, 6, null, null, false);
            return;
        }
        mBinding.sleepAnalysisWeekView.timeTv.setText(data.getTopTime());
        mBinding.sleepAnalysisWeekView.sleepTimeTv.setText(getSleepTimeSpanText(data.getTopValue(), 18));
        // Every chart setting comes from the data object, so the bar count, width and labels can
        // differ per scale without code changes here.
        mBinding.sleepAnalysisWeekView.sleepChartView.setDatas(data.getDataPoints(), data.getxMax(), data.getxMin(), data.getMaxBarCount(), data.getBarWidth(), data.getxTexts(),data.getBarColor(), data.isAnim());
    }

    /**
     * Returns the duration text with each unit word (the hours, minutes and second strings) set to
     * textSizeDp, while the digits keep the view's own size. Null or empty input gives an empty
     * builder. indexOf finds only the first occurrence of each unit, so only that one is sized.
     * Example: for text 7h30m with unit strings h and m, the spans cover 1..2 and 4..5.
     */
    private SpannableStringBuilder getSleepTimeSpanText(String sourceText, int textSizeDp) {
        String hour = getString(com.solbevio.code.R.string.hours);
        String min = getString(com.solbevio.code.R.string.minutes);
        String second = getString(com.solbevio.code.R.string.second);
        SpannableStringBuilder contentValue = new SpannableStringBuilder();
        if (TextUtils.isEmpty(sourceText)) {
            return contentValue;
        }

        contentValue.append(sourceText);
        int hourIndex = sourceText.indexOf(hour);
        int minIndex = sourceText.indexOf(min);
        int secondIndex = sourceText.indexOf(second);

        // The emptiness check matters because indexOf of an empty string returns 0, which would
        // add a zero-length span at the start.
        if (hourIndex >= 0 && !TextUtils.isEmpty(hour)) {
            // The true flag makes the size density-independent pixels; INCLUSIVE_EXCLUSIVE lets
            // text inserted at the span start take the smaller size.
            contentValue.setSpan(new AbsoluteSizeSpan(textSizeDp, true), hourIndex, hourIndex + hour.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (minIndex >= 0 && !TextUtils.isEmpty(min)) {
            contentValue.setSpan(new AbsoluteSizeSpan(textSizeDp, true), minIndex, minIndex + min.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (secondIndex >= 0 && !TextUtils.isEmpty(second)) {
            contentValue.setSpan(new AbsoluteSizeSpan(textSizeDp, true), secondIndex, secondIndex + second.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return contentValue;
    }

    /**
     * The day panel clears its texts and gives the chart no points with an x maximum of 0 on null;
     * otherwise the label, the sized total, the chart and the start and end times come straight
     * from the data.
     */
    private void updateDayView(SleepDayAnalysisData data) {
        if (data == null) {
            mBinding.sleepAnalysisDayView.timeTv.setText("");
            mBinding.sleepAnalysisDayView.valueTv.setText("");
            mBinding.sleepAnalysisDayView.sleepChartView.setDatas(null, 0);
            mBinding.sleepAnalysisDayView.startTimeTv.setText("");
            mBinding.sleepAnalysisDayView.endTimeTv.setText("");
            return;
        }

        mBinding.sleepAnalysisDayView.timeTv.setText(data.getTopLabel());
        mBinding.sleepAnalysisDayView.valueTv.setText(getSleepTimeSpanText(data.getTopValue(), 18));
        mBinding.sleepAnalysisDayView.sleepChartView.setDatas(data.getmDataPoints(), data.getxMax());
        mBinding.sleepAnalysisDayView.startTimeTv.setText(data.getStartTime());
        mBinding.sleepAnalysisDayView.endTimeTv.setText(data.getEndTime());
    }

    /**
     * With no date, the label and both arrows are hidden; otherwise the back arrow always shows
     * and the forward arrow depends on the day check below.
     */
    private void updateDateTime(Date date) {
        if (date == null) {
            mBinding.dateTv.setText("");
            mBinding.dateBackIcon.setVisibility(View.GONE);
            mBinding.dateFowardIcon.setVisibility(View.GONE);
            return;
        }
        mBinding.dateBackIcon.setVisibility(View.VISIBLE);
        // Both times are divided into whole local days since the epoch (zone offset added first).
        // The forward arrow shows only when the selected day is before today, so paging never
        // passes the current day.
        TimeZone tz = TimeZone.getDefault();
        long now = new Date().getTime();
        // Example: at an offset of +1h, 23:30 UTC on day N counts as local day N+1, matching a
        // local clock that already shows the next day.
        mBinding.dateFowardIcon.setVisibility((date.getTime() + tz.getOffset(date.getTime())) / (1000 * 3600 * 24) < (now + tz.getOffset(now)) / (1000 * 3600 * 24) ? View.VISIBLE : View.GONE);

        // The label format comes from the view model's current scale; a scale change alone only
        // calls updateViewMode, so the label follows the new scale on the next date update.
        switch (mViewModel.getDateScale()) {
            case DAY:
                mBinding.dateTv.setText(TimeUtil.formatDateTime(date, TimeUtil.TIME_FORMAT_EN_6));
                break;
            case WEEK:
                // The week label is a start and end range built from TimeUtil's week bounds around
                // the selected date, both in the same format as the day label.
                mBinding.dateTv.setText(TimeUtil.formatDateTime(TimeUtil.getWeekStart(date), TimeUtil.TIME_FORMAT_EN_6) + " - " + TimeUtil.formatDateTime(TimeUtil.getWeekEnd(date), TimeUtil.TIME_FORMAT_EN_6));
                break;
            case MONTH:
                mBinding.dateTv.setText(TimeUtil.formatDateTime(date, TimeUtil.TIME_FORMAT_EN_9));
                break;
            case YEAR:
                // The year scale shows only the four-digit year; the ALL scale below shows no date
                // text.
                mBinding.dateTv.setText(TimeUtil.formatDateTime(date, "yyyy"));
                break;
            case ALL:
                mBinding.dateTv.setText("");
                break;
        }
    }

    /**
     * Only DAY uses the day panel; every other scale, ALL included, shares the week panel, whose
     * chart is filled from getWeekData.
     */
    private void updateViewMode(AnalysisDateSelectViewManager.DateScale dateScale) {
        switch (dateScale) {
            case DAY:
                mBinding.sleepAnalysisDayView.getRoot().setVisibility(View.VISIBLE);
                mBinding.sleepAnalysisWeekView.getRoot().setVisibility(View.GONE);
                break;
            default:
                mBinding.sleepAnalysisDayView.getRoot().setVisibility(View.GONE);
                mBinding.sleepAnalysisWeekView.getRoot().setVisibility(View.VISIBLE);
                break;
        }
    }
}
