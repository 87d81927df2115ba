/*
 * Shows rope-skip trend analysis for one date at a day, week, month or year scale: a rope-count
 * bar chart, a calorie bar chart and a six-value info panel, plus an off-screen copy of the same
 * content rendered into a shareable image. onCreate inflates the layout, obtains the view model,
 * wires listeners and paints the current state, then subscribes to the view model's current date
 * and analysis data so later changes flow into updateDateTime and updateAnalysis. User actions
 * (scale change, back/forward arrows, bar taps) only call setters on the view model, which answers
 * through those observers. updateAnalysis takes the target bindings as parameters so the on-screen
 * and share layouts are filled by the same code.
 */
package com.solbevio.rope.activity;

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
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ShareUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.view.HeaderDateSelectViewManager;
import com.solbevio.mode.RoleInfo;
import com.solbevio.rope.databinding.RopeSkipDataAnalysisActivityBinding;
import com.solbevio.rope.databinding.RopeSkipDataAnalysisChartViewBinding;
import com.solbevio.rope.databinding.RopeSkipDataAnalysisInfoPanBinding;
import com.solbevio.rope.databinding.RopeSkipDataShareBinding;
import com.solbevio.rope.viewmodel.RopeSkipDataAnalysisViewModel;
import com.solbevio.view.BarChartView;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.SharePreviewDialog;
import com.example.lib_skin.SkinManager;

import java.util.Date;
import java.util.TimeZone;

//线绳跳数据分析
public class RopeSkipDataAnalysisActivity extends SimpleActivity {
    private final static String TAG = "RopeSkipDataAnalysisActivity";
    /**
     * Root binding of the on-screen layout, set in onCreate before any other method touches views.
     */
    private RopeSkipDataAnalysisActivityBinding mBinding;
    /**
     * Keeps the scale selector alive; it reports scale changes to the view model.
     */
    private HeaderDateSelectViewManager mDateScaleManager;
    /**
     * Source of date, scale, role and analysis data; every navigation action is forwarded here.
     */
    private RopeSkipDataAnalysisViewModel mViewModel;

    public static void toActivity(Activity activity) {
        // A null caller is ignored, so nothing is started.
        if (activity == null) return;
        activity.startActivity(new Intent(activity, RopeSkipDataAnalysisActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        mBinding = RopeSkipDataAnalysisActivityBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, com.solbevio.rope.R.id.status_bar_stub);
        // Scoped to this activity's ViewModelStore through the application factory, so the same
        // view model instance survives configuration changes of this screen.
        mViewModel = new ViewModelProvider(getViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(RopeSkipDataAnalysisViewModel.class);
        mViewModel.setAttachContext(this);
        // initViews ends with updateViews, so views show the view model's current state before the
        // observers below deliver anything.
        initViews();
        observeModels();
        MobClicKUtils.calEvent(this, "Rope_Record_Trend");
    }

    private void observeModels() {
        mViewModel.observeCurrentDate(this, new Observer<Date>() {
            @Override
            public void onChanged(Date date) {
                updateDateTime(date);
            }
        });
        mViewModel.observeAnalysisData(this, new Observer<RopeSkipDataAnalysisViewModel.RopeAnalysisData>() {
            @Override
            public void onChanged(RopeSkipDataAnalysisViewModel.RopeAnalysisData ropeAnalysisData) {
                // Live updates pass false for forShare, so the charts keep whatever animation
                // flags the data carries.
                updateAnalysis(ropeAnalysisData, mBinding.ropeCountAnalysisChartView, mBinding.caloryAnalysisChartView, mBinding.analysisInfoPanView, false);
            }
        });
    }

    private void updateAnalysis(RopeSkipDataAnalysisViewModel.RopeAnalysisData data, RopeSkipDataAnalysisChartViewBinding ropeCountAnalysisChartBinding, RopeSkipDataAnalysisChartViewBinding caloryAnalysisChartBinding, RopeSkipDataAnalysisInfoPanBinding infoPanBinding, boolean forShare) {
        // A null result is replaced by a default instance so every text and both charts are
        // overwritten rather than left showing the previous period.
        if (data == null) data = new RopeSkipDataAnalysisViewModel.RopeAnalysisData();
        ropeCountAnalysisChartBinding.valueTv.setText(data.getTopValue());
        ropeCountAnalysisChartBinding.unitTv.setText(data.getTopValueUnit());
        ropeCountAnalysisChartBinding.timeTv.setText(data.getTopValueTimsStamp());
        caloryAnalysisChartBinding.valueTv.setText(data.getTopValue2());
        caloryAnalysisChartBinding.unitTv.setText(data.getTopValueUnit2());
        caloryAnalysisChartBinding.timeTv.setText(data.getTopValueTimsStamp2());
        infoPanBinding.panTitleTv.setText(data.getInfoPanTitle());
        infoPanBinding.value1Tv.setText(data.getBottomValue1());
        infoPanBinding.value1LabelTv.setText(data.getBottomValueLabel1());
        infoPanBinding.value2Tv.setText(data.getBottomValue2());
        infoPanBinding.value2LabelTv.setText(data.getBottomValueLabel2());
        infoPanBinding.value3Tv.setText(data.getBottomValue3());
        infoPanBinding.value3LabelTv.setText(data.getBottomValueLabel3());
        infoPanBinding.value4Tv.setText(data.getBottomValue4());
        infoPanBinding.value4LabelTv.setText(data.getBottomValueLabel4());
        infoPanBinding.value5Tv.setText(data.getBottomValue5());
        infoPanBinding.value5LabelTv.setText(data.getBottomValueLabel5());
        infoPanBinding.value6Tv.setText(data.getBottomValue6());
        infoPanBinding.value6LabelTv.setText(data.getBottomValueLabel6());
        // The share copy passes forShare as true, which forces the animate flag to false so the
        // bars are drawn without animation.
        ropeCountAnalysisChartBinding.barChartView.setDatas(data.getSkipDataPoints(), data.getSkipXMax(), data.getSkipXMin(), data.getSkipMaxBarCount(), data.getSkipBarWidth(), data.getSkipXTexts(), data.getSkipBarColor(), forShare ? false : data.isSkipAnim());
        caloryAnalysisChartBinding.barChartView.setDatas(data.getCaloryDataPoints(), data.getCaloryXMax(), data.getCaloryXMin(), data.getCaloryMaxBarCount(), data.getCaloryBarWidth(), data.getCaloryXTexts(), data.getCaloryBarColor(), forShare ? false : data.isCaloryAnim());
    }

    /**
     * Builds the text with the first occurrence of each unit label (hours, minutes, second
     * resources) resized to textSize in dp, the true flag on AbsoluteSizeSpan; the numbers keep
     * the view's own size. For example, with a label "h" and text "2h5", the span covers index 1
     * to 2. Empty or null text yields an empty builder.
     */
    private SpannableStringBuilder getTimeSpanText(String text, int textSize) {
        String hour = getString(com.solbevio.code.R.string.hours);
        String min = getString(com.solbevio.code.R.string.minutes);
        String second = getString(com.solbevio.code.R.string.second);
        SpannableStringBuilder spanTxt = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(text)) {
            spanTxt.append(text);
            int hourIndex = text.indexOf(hour);
            int minIndex = text.indexOf(min);
            int secondIndex = text.indexOf(second);
            // A label that is missing from the text (index -1) or empty gets no span; an empty
            // label would otherwise give a zero-length span.
            if (hourIndex >= 0 && !TextUtils.isEmpty(hour))
                spanTxt.setSpan(new AbsoluteSizeSpan(textSize, true), hourIndex, hourIndex + hour.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (minIndex >= 0 && !TextUtils.isEmpty(min))
                spanTxt.setSpan(new AbsoluteSizeSpan(textSize, true), minIndex, minIndex + min.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (secondIndex >= 0 && !TextUtils.isEmpty(second))
                spanTxt.setSpan(new AbsoluteSizeSpan(textSize, true), secondIndex, secondIndex + second.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spanTxt;
    }

    private void updateDateTime(Date currentDate) {
        // With no date there is nothing to step from, so both arrows are hidden and the label
        // cleared.
        if (currentDate == null) {
            mBinding.dateTv.setText("");
            mBinding.dateBackIcon.setVisibility(View.GONE);
            mBinding.dateFowardIcon.setVisibility(View.GONE);
            return;
        } else {
            // Back stays visible for any non-null date; only forward depends on how the date
            // compares with today.
            mBinding.dateBackIcon.setVisibility(View.VISIBLE);
        }
        // Forward is offered only when the shown date's day is before today's. Both sides are
        // whole days since the epoch in local time: 1,000 * 3,600 * 24 = 86,400,000 ms per day, so
        // any two times in the same local day give the same number.
        long now = System.currentTimeMillis();
        TimeZone zone = TimeZone.getDefault();
        // Example in a zone 28,800,000 ms ahead of UTC: a time of 57,600,000 ms becomes 86,400,000
        // and falls in local day 1, while 0 ms gives local day 0, so the two are on different
        // local days.
        mBinding.dateFowardIcon.setVisibility((currentDate.getTime() + zone.getOffset(currentDate.getTime())) / (1000L * 3600 * 24) < (now + zone.getOffset(now)) / (1000L * 3600 * 24) ? View.VISIBLE : View.GONE);
        // The label follows the scale: one formatted day, a week as start and end joined by " - ",
        // a month pattern, or the four-digit year; a scale outside these four leaves the previous
        // text.
        switch (mViewModel.getDateScale()) {
            case DAY:
                mBinding.dateTv.setText(TimeUtil.formatDateTime(currentDate, TimeUtil.TIME_FORMAT_EN_6));
                break;
            case WEEK:
                mBinding.dateTv.setText(TimeUtil.formatDateTime(TimeUtil.getWeekStart(currentDate), TimeUtil.TIME_FORMAT_EN_6) + " - " + TimeUtil.formatDateTime(TimeUtil.getWeekEnd(currentDate), TimeUtil.TIME_FORMAT_EN_6));
                break;
            case MONTH:
                mBinding.dateTv.setText(TimeUtil.formatDateTime(currentDate, TimeUtil.TIME_FORMAT_EN_9));
                break;
            case YEAR:
                mBinding.dateTv.setText(TimeUtil.formatDateTime(currentDate, "yyyy"));
                break;
        }
    }

    private void initViews() {
        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.shareBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toShare();
            }
        });
        mBinding.calendarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toCalendar();
            }
        });
        // Starts from the view model's current scale so the selector and data agree after the
        // activity is recreated.
        mDateScaleManager = new HeaderDateSelectViewManager(mBinding.dateScaleView.getRoot(), mViewModel.getDateScale(), new HeaderDateSelectViewManager.DateScaleChangeListener() {
            @Override
            public void onDateScaleChanged(HeaderDateSelectViewManager.DateScale dateScale) {
                mViewModel.setDateScale(dateScale);
            }
        });
        mBinding.dateBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.setDateBack();
            }
        });
        mBinding.dateFowardIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.setDateFoward();
            }
        });
        mBinding.ropeCountAnalysisChartView.barChartView.setBarSelectionListener(new BarChartView.BarSelectionListener() {
            @Override
            public void onBarSelected(BarChartView.DataPoint selectedBar) {
                LogUtil.i(TAG, "onBarSelected : " + selectedBar);
                // A cleared selection is passed as null; otherwise only the bar's dataItem reaches
                // the view model.
                mViewModel.setSkipSelectedBar(selectedBar != null ? selectedBar.dataItem : null);
            }
        });
        mBinding.caloryAnalysisChartView.barChartView.setBarSelectionListener(new BarChartView.BarSelectionListener() {
            @Override
            public void onBarSelected(BarChartView.DataPoint selectedBar) {
                LogUtil.i(TAG, "onBarSelected : " + selectedBar);
                // Same contract as the rope-count chart, but for the calorie chart's own
                // selection.
                mViewModel.setCalorySelectedBar(selectedBar != null ? selectedBar.dataItem : null);
            }
        });
        updateViews();
    }

    private void toCalendar() {
        RopeDataCalendarActivity.toActivity(this);
    }

    private void toShare() {
        // The dialog stays up while the image is built and is dismissed in both the success and
        // the failure callback.
        LoadDialog loadDialog = LoadDialog.getShowDialog(this);
        loadDialog.show();
        getShareBitMap(new ShareUtils.BitmapGenCallback() {
            @Override
            public void onBitmapGot(String bitmapPath) {
                loadDialog.dismiss();
                // The preview gets the saved image path.
                new SharePreviewDialog(RopeSkipDataAnalysisActivity.this, bitmapPath, 0).show();
            }

            @Override
            public void onFail() {
                loadDialog.dismiss();
            }
        });
    }

    private void getShareBitMap(ShareUtils.BitmapGenCallback bitmapGenCallback) {
        // Inflated with no parent and never attached to the window, so it is filled, measured and
        // laid out by hand below.
        final View shareView = LayoutInflater.from(this).inflate(com.solbevio.rope.R.layout.rope_skip_data_share, null, false);
        RopeSkipDataShareBinding binding = RopeSkipDataShareBinding.bind(shareView);
        binding.skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        Date currentDate = mViewModel.getCurrentDate();
        String timesStr = "";
        // Repeats the date-label rules of updateDateTime; an unhandled scale leaves an empty
        // string.
        switch (mViewModel.getDateScale()) {
            case DAY:
                timesStr = TimeUtil.formatDateTime(currentDate, TimeUtil.TIME_FORMAT_EN_6);
                break;
            case WEEK:
                timesStr = TimeUtil.formatDateTime(TimeUtil.getWeekStart(currentDate), TimeUtil.TIME_FORMAT_EN_6) + " - " + TimeUtil.formatDateTime(TimeUtil.getWeekEnd(currentDate), TimeUtil.TIME_FORMAT_EN_6);
                break;
            case MONTH:
                timesStr = TimeUtil.formatDateTime(currentDate, TimeUtil.TIME_FORMAT_EN_9);
                break;
            case YEAR:
                timesStr = TimeUtil.formatDateTime(currentDate, "yyyy");
                break;
        }
        binding.timestampTv.setText(timesStr);
        ShareUtils.setAppQrcode(this, binding.appQrcodeImg);
        RoleInfo roleInfo = mViewModel.getRoleInfo();
        // Without role info the avatar view keeps its layout default.
        if (roleInfo != null) {
            try {
                DataEngine.setUserLogV2(getApplicationContext(),
                        roleInfo.getIcon_image_path(), binding.userIcon,  roleInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Uses the same snapshot as the screen; true turns off chart animation for the still
        // image.
        updateAnalysis(mViewModel.getAnalysisData(), binding.ropeCountAnalysisChartView, binding.caloryAnalysisChartView, binding.analysisInfoPanView, true);
        int width = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);
        // A detached view has no size until measured; EXACTLY forces it to the full screen width
        // and height.
        shareView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        );
        int realHeight = shareView.getMeasuredHeight();
        // Layout at the measured size gives every child real bounds, which the layout needs before
        // it is turned into a bitmap.
        shareView.layout(0, 0, shareView.getMeasuredWidth(), realHeight);
        // The result arrives through the callback, so callers must not assume the bitmap exists
        // when this method returns.
        ShareUtils.generateShareBitmapFromLayout(this, binding.getRoot(), bitmapGenCallback);
    }

    private void updateViews() {
        // Paints the date label and arrows, then the charts and panel, from what the view model
        // holds now.
        updateDateTime(mViewModel.getCurrentDate());
        updateAnalysis(mViewModel.getAnalysisData(), mBinding.ropeCountAnalysisChartView, mBinding.caloryAnalysisChartView, mBinding.analysisInfoPanView, false);
    }
}
