package com.solbevio.rope.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.NumFormatForShortUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.code.view.HeaderDateSelectViewManager;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.RopeSkipDataEntity;
import com.solbevio.rope.R;
import com.solbevio.rope.dataengine.RopeDataEngine;
import com.solbevio.rope.utils.RopeThemeColorUtils;
import com.solbevio.view.BarChartView;
import com.example.lib_skin.SkinManager;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RopeSkipDataAnalysisViewModel extends AndroidViewModel {
    private static final String TAG = "RopeSkipDataAnalysisViewModel";
    private volatile Context mAttachedContext;
    private HeaderDateSelectViewManager.DateScale mDateScale = HeaderDateSelectViewManager.DateScale.DAY;
    private MutableLiveData<Date> mCurrentDate = new MutableLiveData<>(new Date());
    private MutableLiveData<RopeAnalysisData> mAnalysisData = new MutableLiveData<>();
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    private volatile RopeDataEngine mRopeDataEngine = RopeDataEngine.getInstance(getApplication());
    private volatile RoleInfo mRoleInfo;

    public RopeSkipDataAnalysisViewModel(Application application) {
        super(application);
        mAsyncThread = new HandlerThread("RopeSkipDataAnalysisViewModel-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());

        loadData();
    }

    public void setAttachContext(Context attachContext) {
        mAttachedContext = attachContext;
    }

    public void setDateScale(HeaderDateSelectViewManager.DateScale dateScale) {
        mDateScale = dateScale;
        mCurrentDate.setValue(new Date());
        loadData();
    }

    private void loadData() {
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRoleInfo == null) {
                    mRoleInfo = DataEngine.getInstance(getApplication()).getMainRole();
                }

                RopeAnalysisData ropeAnalysisData = new RopeAnalysisData();
                ropeAnalysisData.setSkipBarColor(RopeThemeColorUtils.getRopeThemeColor(SkinManager.getInstance().getColor("main_color_blue")));
                ropeAnalysisData.setCaloryBarColor(0xFFFF6E87);

                Date currentDate = mCurrentDate.getValue();
                Context attachContext = getApplication();
                if (mAttachedContext != null) {
                    attachContext = mAttachedContext;
                }
                switch (mDateScale) {
                    case DAY: {
                        String startTime = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(currentDate), "yyyy-MM-dd HH:mm:ss");
                        String endTime = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(currentDate), "yyyy-MM-dd HH:mm:ss");
                        List<RopeSkipDataEntity> ropeSkipDataEntities = mRopeDataEngine.getRopeEntitiesByTime(mRoleInfo, startTime, endTime);
                        genDayAnalysis(attachContext, ropeAnalysisData, ropeSkipDataEntities);
                        break;
                    }
                    case WEEK: {
                        String startTime = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getWeekStart(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        String endTime = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getWeekEnd(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        List<RopeSkipDataEntity> ropeSkipDataEntities = mRopeDataEngine.getRopeEntitiesByTime(mRoleInfo, startTime, endTime);
                        genWeekAnalysis(attachContext, ropeAnalysisData, ropeSkipDataEntities);
                        break;
                    }
                    case MONTH: {
                        String startTime = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getMonthStartDay(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        String endTime = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getMonthEndDay(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        List<RopeSkipDataEntity> ropeSkipDataEntities = mRopeDataEngine.getRopeEntitiesByTime(mRoleInfo, startTime, endTime);
                        genMonthAnalysis(attachContext, ropeAnalysisData, ropeSkipDataEntities);
                        break;
                    }
                    case YEAR: {
                        String startTime = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getYearStartDay(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        String endTime = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getYearEndDay(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        List<RopeSkipDataEntity> ropeSkipDataEntities = mRopeDataEngine.getRopeEntitiesByTime(mRoleInfo, startTime, endTime);
                        genYearAnalysis(attachContext, ropeAnalysisData, ropeSkipDataEntities);
                        break;
                    }
                    default:
                        break;
                }

                ropeAnalysisData.setTopValueInit(ropeAnalysisData.getTopValue());
                ropeAnalysisData.setTopValueTimsStampInit(ropeAnalysisData.getTopValueTimsStamp());
                ropeAnalysisData.setTopValueInit2(ropeAnalysisData.getTopValue2());
                ropeAnalysisData.setTopValueTimsStampInit2(ropeAnalysisData.getTopValueTimsStamp2());

                mAnalysisData.postValue(ropeAnalysisData);
            }
        });
    }

    private void genDayAnalysis(Context context, RopeAnalysisData baseData, List<RopeSkipDataEntity> entities) {
        if (context == null || baseData == null) {
            return;
        }

        Map<Object, BarChartView.DataPoint> skipDataPointMaps = new HashMap<>();
        Map<Object, BarChartView.DataPoint> caloryDataPointMaps = new HashMap<>();

        baseData.setInfoPanTitle(context.getString(R.string.rope_data_overview_today));
        baseData.setTopValueUnit(context.getString(R.string.rope_unit));
        baseData.setTopValueUnit2(context.getString(R.string.andkey_sportKilocalorie));
        baseData.setBottomValueLabel1(context.getString(R.string.rope_totalnum_unit));
        baseData.setBottomValueLabel2(context.getString(R.string.total_consumption_unit));
        baseData.setBottomValueLabel4(context.getString(R.string.rope_totalcount_unit));
        baseData.setBottomValueLabel5(context.getString(R.string.rope_consecutive_max));
        baseData.setBottomValueLabel6(context.getString(R.string.rope_avg_spleed_unit));

        baseData.setSkipXMin(0);
        baseData.setSkipXMax(24);
        baseData.setSkipMaxBarCount(24);
        baseData.setSkipBarWidth(ViewUtil.dip2px(context, 2));

        baseData.setCaloryXMin(0);
        baseData.setCaloryXMax(24);
        baseData.setCaloryMaxBarCount(24);
        baseData.setCaloryBarWidth(ViewUtil.dip2px(context, 2));

        List<String> xTextsSkip = new LinkedList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCurrentDate.getValue());
        calendar.set(Calendar.MINUTE, 0);
        for (int hour = 0; hour <= 24; hour++) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            xTextsSkip.add(TimeUtil.formatDateTime(calendar.getTime(), "HH"));
        }
        baseData.setSkipXTexts(xTextsSkip);
        baseData.setSkipAnim(true);

        List<String> xTextsCalory = new LinkedList<>();
        xTextsCalory.addAll(xTextsSkip);
        baseData.setCaloryXTexts(xTextsCalory);
        baseData.setCaloryAnim(true);

        long totalDuration = 0;
        long maxOnceNum = 0;
        long totalNum = 0;
        long times = 0;
        float totalCalory = 0;
        float avgSpeed;
        Date startTimestamp = null;
        Date endTimestamp = null;

        if (entities != null && !entities.isEmpty()) {
            for (RopeSkipDataEntity dataEntity : entities) {
                totalNum += dataEntity.getNum();
                totalCalory += dataEntity.getCalorie();
                totalDuration += dataEntity.getDuration();
                times += 1;
                if (dataEntity.getMaxOnceNum() > maxOnceNum) {
                    maxOnceNum = dataEntity.getMaxOnceNum();
                }

                endTimestamp = new Date(TimeUtil.getTimestamp(dataEntity.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
                if (startTimestamp == null) {
                    startTimestamp = endTimestamp;
                }

                int hour = TimeUtil.getHours(endTimestamp);
                BarChartView.DataPoint dataPoint = skipDataPointMaps.get(hour);
                if (dataPoint == null) {
                    dataPoint = new BarChartView.DataPoint(hour, "", dataEntity.getNum());
                    dataPoint.dataItem = dataEntity;
                    skipDataPointMaps.put(hour, dataPoint);
                } else {
                    dataPoint.yValue += dataEntity.getNum();
                    if (dataPoint.dataItem instanceof RopeSkipDataEntity) {
                        ((RopeSkipDataEntity) dataPoint.dataItem).setNum(((int) dataPoint.yValue));
                    }
                }

                dataPoint = caloryDataPointMaps.get(hour);
                if (dataPoint == null) {
                    dataPoint = new BarChartView.DataPoint(hour, "", dataEntity.getCalorie());
                    dataPoint.dataItem = dataEntity;
                    caloryDataPointMaps.put(hour, dataPoint);
                } else {
                    dataPoint.yValue += dataEntity.getCalorie();
                    if (dataPoint.dataItem instanceof RopeSkipDataEntity) {
                        ((RopeSkipDataEntity) dataPoint.dataItem).setCalorie((int) dataPoint.yValue);
                    }
                }
            }

            List<BarChartView.DataPoint> skipDataPointsNoZero = new LinkedList<>();
            for (BarChartView.DataPoint dataPoint : skipDataPointMaps.values()) {
                if (dataPoint.yValue > 0) {
                    skipDataPointsNoZero.add(dataPoint);
                }
            }
            baseData.setSkipDataPoints(skipDataPointsNoZero);
            List<BarChartView.DataPoint> caloryDataPointsNoZero = new LinkedList<>();
            for (BarChartView.DataPoint dataPoint : caloryDataPointMaps.values()) {
                if (dataPoint.yValue > 0) {
                    caloryDataPointsNoZero.add(dataPoint);
                }
            }
            baseData.setCaloryDataPoints(caloryDataPointsNoZero);
        }

        if (totalDuration > 0) {
            float totalDurationMinute = ((float) totalDuration) / 60;
            avgSpeed = totalNum / totalDurationMinute;
        } else {
            avgSpeed = 0;
        }

        baseData.setTopValue(NumFormatForShortUtils.format(totalNum));
        String topValueTimsStamp = "";
        if (endTimestamp != null) {
            // last entity's time first, then the first entity's time
            if (endTimestamp != startTimestamp) {
                topValueTimsStamp = TimeUtil.formatDateTime(endTimestamp, "HH:mm") + " ~ " + TimeUtil.formatDateTime(startTimestamp, "HH:mm");
            } else {
                topValueTimsStamp = TimeUtil.formatDateTime(endTimestamp, "HH:mm");
            }

        }
        baseData.setTopValueTimsStamp(TimeUtil.formatDateTime(mCurrentDate.getValue(), TimeUtil.TIME_FORMAT_EN_3)
                + " " + topValueTimsStamp);
        baseData.setTopValue2(DecimalFormatUtils.getZero((double) totalCalory));
        baseData.setTopValueTimsStamp2(TimeUtil.formatDateTime(mCurrentDate.getValue(), TimeUtil.TIME_FORMAT3));

        baseData.setBottomValue1(NumFormatForShortUtils.format(totalNum));
        baseData.setBottomValue2(DecimalFormatUtils.getZero((double) totalCalory));
        baseData.setTimeUnitMinute(totalDuration >= 60);
        baseData.setBottomValue3(baseData.isTimeUnitMinute() ? DecimalFormatUtils.getTwo(((float) totalDuration) / 60) : String.valueOf(totalDuration));
        baseData.setBottomValueLabel3(context.getString(R.string.total_duration) + "(" +
                (baseData.isTimeUnitMinute() ?
                        context.getString(R.string.minutes) :
                        context.getString(R.string.second)) +
                ")");
        baseData.setBottomValue4(String.valueOf(times));
        baseData.setBottomValue5(String.valueOf(maxOnceNum));
        baseData.setBottomValue6(DecimalFormatUtils.getZero(avgSpeed));
    }

    private void genWeekAnalysis(Context context, RopeAnalysisData baseData, List<RopeSkipDataEntity> entities) {
        if (context == null || baseData == null) {
            return;
        }

        Map<Object, BarChartView.DataPoint> skipDataPointMaps = new HashMap<>();
        Map<Object, BarChartView.DataPoint> caloryDataPointMaps = new HashMap<>();

        String weekDateRange = TimeUtil.formatDateTime(TimeUtil.getWeekStart(mCurrentDate.getValue()), TimeUtil.TIME_FORMAT_EN_7)
                + " - " + TimeUtil.formatDateTime(TimeUtil.getWeekEnd(mCurrentDate.getValue()), TimeUtil.TIME_FORMAT_EN_7);
        baseData.setInfoPanTitle(context.getString(R.string.rope_data_overview_and, weekDateRange));
        baseData.setTopValueUnit(context.getString(R.string.rope_unit));
        baseData.setTopValueUnit2(context.getString(R.string.andkey_sportKilocalorie));
        baseData.setBottomValueLabel1(context.getString(R.string.rope_totalnum_unit));
        baseData.setBottomValueLabel2(context.getString(R.string.total_consumption_unit));
        baseData.setBottomValueLabel4(context.getString(R.string.rope_totalcount_unit));
        baseData.setBottomValueLabel5(context.getString(R.string.rope_consecutive_max));
        baseData.setBottomValueLabel6(context.getString(R.string.rope_avg_spleed_unit));

        baseData.setSkipXMin(0);
        baseData.setSkipXMax(7);
        baseData.setSkipMaxBarCount(7);
        baseData.setSkipBarWidth(ViewUtil.dip2px(context, 8));

        baseData.setCaloryXMin(0);
        baseData.setCaloryXMax(7);
        baseData.setCaloryMaxBarCount(7);
        baseData.setCaloryBarWidth(ViewUtil.dip2px(context, 8));

        List<String> xTextsSkip = new LinkedList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCurrentDate.getValue());
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        Date weekStartDate = calendar.getTime();
        for (int i = 0; i < 7; i++) {
            xTextsSkip.add(TimeUtil.getWeekNum(context, TimeUtil.getBeforeOrAfterDate(calendar.getTime(), i)));
        }
        baseData.setSkipXTexts(xTextsSkip);
        baseData.setSkipAnim(true);

        List<String> xTextsCalory = new LinkedList<>();
        xTextsCalory.addAll(xTextsSkip);
        baseData.setCaloryXTexts(xTextsCalory);
        baseData.setCaloryAnim(true);

        long totalDuration = 0;
        long maxOnceNum = 0;
        long totalNum = 0;
        long times = 0;
        float totalCalory = 0;
        float avgSpeed;

        if (entities != null && !entities.isEmpty()) {
            for (RopeSkipDataEntity dataEntity : entities) {
                totalNum += dataEntity.getNum();
                totalCalory += dataEntity.getCalorie();
                totalDuration += dataEntity.getDuration();
                times += 1;
                if (dataEntity.getMaxOnceNum() > maxOnceNum) {
                    maxOnceNum = dataEntity.getMaxOnceNum();
                }

                Date date = new Date(TimeUtil.getTimestamp(dataEntity.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
                int dayOffset = (int) TimeUtil.getDaysOffset(weekStartDate, date);
                BarChartView.DataPoint dataPoint = skipDataPointMaps.get(dayOffset);
                if (dataPoint == null) {
                    dataPoint = new BarChartView.DataPoint(dayOffset, "", dataEntity.getNum());
                    dataPoint.dataItem = dataEntity;
                    skipDataPointMaps.put(dayOffset, dataPoint);
                } else {
                    dataPoint.yValue += dataEntity.getNum();
                    if (dataPoint.dataItem instanceof RopeSkipDataEntity) {
                        ((RopeSkipDataEntity) dataPoint.dataItem).setNum(((int) dataPoint.yValue));
                    }
                }

                dataPoint = caloryDataPointMaps.get(dayOffset);
                if (dataPoint == null) {
                    dataPoint = new BarChartView.DataPoint(dayOffset, "", dataEntity.getCalorie());
                    dataPoint.dataItem = dataEntity;
                    caloryDataPointMaps.put(dayOffset, dataPoint);
                } else {
                    dataPoint.yValue += dataEntity.getCalorie();
                    if (dataPoint.dataItem instanceof RopeSkipDataEntity) {
                        ((RopeSkipDataEntity) dataPoint.dataItem).setCalorie((int) dataPoint.yValue);
                    }
                }
            }

            List<BarChartView.DataPoint> skipDataPointsNoZero = new LinkedList<>();
            for (BarChartView.DataPoint dataPoint : skipDataPointMaps.values()) {
                if (dataPoint.yValue > 0) {
                    skipDataPointsNoZero.add(dataPoint);
                }
            }
            baseData.setSkipDataPoints(skipDataPointsNoZero);
            List<BarChartView.DataPoint> caloryDataPointsNoZero = new LinkedList<>();
            for (BarChartView.DataPoint dataPoint : caloryDataPointMaps.values()) {
                if (dataPoint.yValue > 0) {
                    caloryDataPointsNoZero.add(dataPoint);
                }
            }
            baseData.setCaloryDataPoints(caloryDataPointsNoZero);
        }

        if (totalDuration > 0) {
            float totalDurationMinute = ((float) totalDuration) / 60;
            avgSpeed = totalNum / totalDurationMinute;
        } else {
            avgSpeed = 0;
        }

        baseData.setTopValue(NumFormatForShortUtils.format(totalNum));
        baseData.setTopValueTimsStamp("");
        baseData.setTopValue2(DecimalFormatUtils.getZero((double) totalCalory));
        baseData.setTopValueTimsStamp2("");

        baseData.setBottomValue1(NumFormatForShortUtils.format(totalNum));
        baseData.setBottomValue2(DecimalFormatUtils.getZero((double) totalCalory));
        baseData.setTimeUnitMinute(totalDuration >= 60);
        baseData.setBottomValue3(baseData.isTimeUnitMinute() ? DecimalFormatUtils.getTwo(((float) totalDuration) / 60) : String.valueOf(totalDuration));
        baseData.setBottomValueLabel3(context.getString(R.string.total_duration) + "(" +
                (baseData.isTimeUnitMinute() ?
                        context.getString(R.string.minutes) :
                        context.getString(R.string.second)) +
                ")");
        baseData.setBottomValue4(String.valueOf(times));
        baseData.setBottomValue5(String.valueOf(maxOnceNum));
        baseData.setBottomValue6(DecimalFormatUtils.getZero(avgSpeed));
    }

    private void genMonthAnalysis(Context context, RopeAnalysisData baseData, List<RopeSkipDataEntity> entities) {
        if (context == null || baseData == null) {
            return;
        }

        Map<Object, BarChartView.DataPoint> skipDataPointMaps = new HashMap<>();
        Map<Object, BarChartView.DataPoint> caloryDataPointMaps = new HashMap<>();

        baseData.setInfoPanTitle(context.getString(R.string.rope_data_overview_and, (TimeUtil.getMonth(mCurrentDate.getValue()) + 1) + context.getString(R.string.months)));
        baseData.setTopValueUnit(context.getString(R.string.rope_unit));
        baseData.setTopValueUnit2(context.getString(R.string.andkey_sportKilocalorie));
        baseData.setBottomValueLabel1(context.getString(R.string.rope_totalnum_unit));
        baseData.setBottomValueLabel2(context.getString(R.string.total_consumption_unit));
        baseData.setBottomValueLabel4(context.getString(R.string.rope_totalcount_unit));
        baseData.setBottomValueLabel5(context.getString(R.string.rope_consecutive_max));
        baseData.setBottomValueLabel6(context.getString(R.string.rope_avg_spleed_unit));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCurrentDate.getValue());
        int monthMaxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        baseData.setSkipXMin(0);
        baseData.setSkipXMax(monthMaxDays);
        baseData.setSkipMaxBarCount(monthMaxDays);
        baseData.setSkipBarWidth(ViewUtil.dip2px(context, 4));

        baseData.setCaloryXMin(0);
        baseData.setCaloryXMax(monthMaxDays);
        baseData.setCaloryMaxBarCount(monthMaxDays);
        baseData.setCaloryBarWidth(ViewUtil.dip2px(context, 4));

        List<String> xTextsSkip = new LinkedList<>();
        for (int i = 1; i <= monthMaxDays; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            xTextsSkip.add(TimeUtil.formatDateTime(calendar.getTime(), TimeUtil.TIME_FORMAT_EN_3));
        }
        baseData.setSkipXTexts(xTextsSkip);
        baseData.setSkipAnim(true);

        List<String> xTextsCalory = new LinkedList<>();
        xTextsCalory.addAll(xTextsSkip);
        baseData.setCaloryXTexts(xTextsCalory);
        baseData.setCaloryAnim(true);

        long totalDuration = 0;
        long maxOnceNum = 0;
        long totalNum = 0;
        long times = 0;
        float totalCalory = 0;
        float avgSpeed;

        if (entities != null && !entities.isEmpty()) {
            for (RopeSkipDataEntity dataEntity : entities) {
                totalNum += dataEntity.getNum();
                totalCalory += dataEntity.getCalorie();
                totalDuration += dataEntity.getDuration();
                times += 1;
                if (dataEntity.getMaxOnceNum() > maxOnceNum) {
                    maxOnceNum = dataEntity.getMaxOnceNum();
                }

                Date date = new Date(TimeUtil.getTimestamp(dataEntity.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
                int dayInMonth = TimeUtil.getDayOfMonth(date) - 1;
                BarChartView.DataPoint dataPoint = skipDataPointMaps.get(dayInMonth);
                if (dataPoint == null) {
                    dataPoint = new BarChartView.DataPoint(dayInMonth, "", dataEntity.getNum());
                    dataPoint.dataItem = dataEntity;
                    skipDataPointMaps.put(dayInMonth, dataPoint);
                } else {
                    dataPoint.yValue += dataEntity.getNum();
                    if (dataPoint.dataItem instanceof RopeSkipDataEntity) {
                        ((RopeSkipDataEntity) dataPoint.dataItem).setNum(((int) dataPoint.yValue));
                    }
                }

                dataPoint = caloryDataPointMaps.get(dayInMonth);
                if (dataPoint == null) {
                    dataPoint = new BarChartView.DataPoint(dayInMonth, "", dataEntity.getCalorie());
                    dataPoint.dataItem = dataEntity;
                    caloryDataPointMaps.put(dayInMonth, dataPoint);
                } else {
                    dataPoint.yValue += dataEntity.getCalorie();
                    if (dataPoint.dataItem instanceof RopeSkipDataEntity) {
                        ((RopeSkipDataEntity) dataPoint.dataItem).setCalorie((int) dataPoint.yValue);
                    }
                }
            }

            List<BarChartView.DataPoint> skipDataPointsNoZero = new LinkedList<>();
            for (BarChartView.DataPoint dataPoint : skipDataPointMaps.values()) {
                if (dataPoint.yValue > 0) {
                    skipDataPointsNoZero.add(dataPoint);
                }
            }
            baseData.setSkipDataPoints(skipDataPointsNoZero);
            List<BarChartView.DataPoint> caloryDataPointsNoZero = new LinkedList<>();
            for (BarChartView.DataPoint dataPoint : caloryDataPointMaps.values()) {
                if (dataPoint.yValue > 0) {
                    caloryDataPointsNoZero.add(dataPoint);
                }
            }
            baseData.setCaloryDataPoints(caloryDataPointsNoZero);
        }

        if (totalDuration > 0) {
            float totalDurationMinute = ((float) totalDuration) / 60;
            avgSpeed = totalNum / totalDurationMinute;
        } else {
            avgSpeed = 0;
        }

        baseData.setTopValue(NumFormatForShortUtils.format(totalNum));
        baseData.setTopValueTimsStamp(TimeUtil.formatDateTime(mCurrentDate.getValue(), TimeUtil.TIME_FORMAT_EN_10));
        baseData.setTopValue2(DecimalFormatUtils.getZero((double) totalCalory));
        baseData.setTopValueTimsStamp2(TimeUtil.formatDateTime(mCurrentDate.getValue(), TimeUtil.TIME_FORMAT_EN_10));

        baseData.setBottomValue1(NumFormatForShortUtils.format(totalNum));
        baseData.setBottomValue2(DecimalFormatUtils.getZero((double) totalCalory));
        baseData.setTimeUnitMinute(totalDuration >= 60);
        baseData.setBottomValue3(baseData.isTimeUnitMinute() ? DecimalFormatUtils.getTwo(((float) totalDuration) / 60) : String.valueOf(totalDuration));
        baseData.setBottomValueLabel3(context.getString(R.string.total_duration) + "(" +
                (baseData.isTimeUnitMinute() ?
                        context.getString(R.string.minutes) :
                        context.getString(R.string.second)) +
                ")");
        baseData.setBottomValue4(String.valueOf(times));
        baseData.setBottomValue5(String.valueOf(maxOnceNum));
        baseData.setBottomValue6(DecimalFormatUtils.getZero(avgSpeed));
    }

    private void genYearAnalysis(Context context, RopeAnalysisData baseData, List<RopeSkipDataEntity> entities) {
        if (context == null || baseData == null) {
            return;
        }

        Map<Object, BarChartView.DataPoint> skipDataPointMaps = new HashMap<>();
        Map<Object, BarChartView.DataPoint> caloryDataPointMaps = new HashMap<>();

        baseData.setInfoPanTitle(context.getString(R.string.rope_data_overview_and, TimeUtil.getYear(mCurrentDate.getValue()) + context.getString(R.string.years)));
        baseData.setTopValueUnit(context.getString(R.string.rope_unit));
        baseData.setTopValueUnit2(context.getString(R.string.andkey_sportKilocalorie));
        baseData.setBottomValueLabel1(context.getString(R.string.rope_totalnum_unit));
        baseData.setBottomValueLabel2(context.getString(R.string.total_consumption_unit));
        baseData.setBottomValueLabel4(context.getString(R.string.rope_totalcount_unit));
        baseData.setBottomValueLabel5(context.getString(R.string.rope_consecutive_max));
        baseData.setBottomValueLabel6(context.getString(R.string.rope_avg_spleed_unit));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCurrentDate.getValue());
        int yearMaxMonth = calendar.getActualMaximum(Calendar.MONTH) + 1;
        baseData.setSkipXMin(0);
        baseData.setSkipXMax(yearMaxMonth);
        baseData.setSkipMaxBarCount(yearMaxMonth);
        baseData.setSkipBarWidth(ViewUtil.dip2px(context, 8));

        baseData.setCaloryXMin(0);
        baseData.setCaloryXMax(yearMaxMonth);
        baseData.setCaloryMaxBarCount(yearMaxMonth);
        baseData.setCaloryBarWidth(ViewUtil.dip2px(context, 8));

        List<String> xTextsSkip = new LinkedList<>();
        for (int i = 1; i <= yearMaxMonth; i++) {
            xTextsSkip.add(String.valueOf(i));
        }
        baseData.setSkipXTexts(xTextsSkip);
        baseData.setSkipAnim(true);

        List<String> xTextsCalory = new LinkedList<>();
        xTextsCalory.addAll(xTextsSkip);
        baseData.setCaloryXTexts(xTextsCalory);
        baseData.setCaloryAnim(true);

        long totalDuration = 0;
        long maxOnceNum = 0;
        long totalNum = 0;
        long times = 0;
        float totalCalory = 0;
        float avgSpeed;

        if (entities != null && !entities.isEmpty()) {
            for (RopeSkipDataEntity dataEntity : entities) {
                totalNum += dataEntity.getNum();
                totalCalory += dataEntity.getCalorie();
                totalDuration += dataEntity.getDuration();
                times += 1;
                if (dataEntity.getMaxOnceNum() > maxOnceNum) {
                    maxOnceNum = dataEntity.getMaxOnceNum();
                }

                Date date = new Date(TimeUtil.getTimestamp(dataEntity.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
                int monthInYear = TimeUtil.getMonth(date);
                BarChartView.DataPoint dataPoint = skipDataPointMaps.get(monthInYear);
                if (dataPoint == null) {
                    dataPoint = new BarChartView.DataPoint(monthInYear, "", dataEntity.getNum());
                    dataPoint.dataItem = dataEntity;
                    skipDataPointMaps.put(monthInYear, dataPoint);
                } else {
                    dataPoint.yValue += dataEntity.getNum();
                    if (dataPoint.dataItem instanceof RopeSkipDataEntity) {
                        ((RopeSkipDataEntity) dataPoint.dataItem).setNum(((int) dataPoint.yValue));
                    }
                }

                dataPoint = caloryDataPointMaps.get(monthInYear);
                if (dataPoint == null) {
                    dataPoint = new BarChartView.DataPoint(monthInYear, "", dataEntity.getCalorie());
                    dataPoint.dataItem = dataEntity;
                    caloryDataPointMaps.put(monthInYear, dataPoint);
                } else {
                    dataPoint.yValue += dataEntity.getCalorie();
                    if (dataPoint.dataItem instanceof RopeSkipDataEntity) {
                        ((RopeSkipDataEntity) dataPoint.dataItem).setCalorie((int) dataPoint.yValue);
                    }
                }
            }

            List<BarChartView.DataPoint> skipDataPointsNoZero = new LinkedList<>();
            for (BarChartView.DataPoint dataPoint : skipDataPointMaps.values()) {
                if (dataPoint.yValue > 0) {
                    skipDataPointsNoZero.add(dataPoint);
                }
            }
            baseData.setSkipDataPoints(skipDataPointsNoZero);
            List<BarChartView.DataPoint> caloryDataPointsNoZero = new LinkedList<>();
            for (BarChartView.DataPoint dataPoint : caloryDataPointMaps.values()) {
                if (dataPoint.yValue > 0) {
                    caloryDataPointsNoZero.add(dataPoint);
                }
            }
            baseData.setCaloryDataPoints(caloryDataPointsNoZero);
        }

        if (totalDuration > 0) {
            float totalDurationMinute = ((float) totalDuration) / 60;
            avgSpeed = totalNum / totalDurationMinute;
        } else {
            avgSpeed = 0;
        }

        baseData.setTopValue(NumFormatForShortUtils.format(totalNum));
        baseData.setTopValueTimsStamp(TimeUtil.formatDateTime(mCurrentDate.getValue(), "yyyy"));
        baseData.setTopValue2(DecimalFormatUtils.getZero((double) totalCalory));
        baseData.setTopValueTimsStamp2(TimeUtil.formatDateTime(mCurrentDate.getValue(), "yyyy"));

        baseData.setBottomValue1(NumFormatForShortUtils.format(totalNum));
        baseData.setBottomValue2(DecimalFormatUtils.getZero((double) totalCalory));
        baseData.setTimeUnitMinute(totalDuration >= 60);
        baseData.setBottomValue3(baseData.isTimeUnitMinute() ? DecimalFormatUtils.getTwo(((float) totalDuration) / 60) : String.valueOf(totalDuration));
        baseData.setBottomValueLabel3(context.getString(R.string.total_duration) + "(" +
                (baseData.isTimeUnitMinute() ?
                        context.getString(R.string.minutes) :
                        context.getString(R.string.second)) +
                ")");
        baseData.setBottomValue4(String.valueOf(times));
        baseData.setBottomValue5(String.valueOf(maxOnceNum));
        baseData.setBottomValue6(DecimalFormatUtils.getZero(avgSpeed));
    }

    public HeaderDateSelectViewManager.DateScale getDateScale() {
        return mDateScale;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mAsyncThread.quitSafely();
    }

    public void observeCurrentDate(LifecycleOwner lifecycleOwner, Observer<Date> onChanged) {
        mCurrentDate.observe(lifecycleOwner, onChanged);
    }

    public Date getCurrentDate() {
        return mCurrentDate.getValue();
    }

    public void setDateBack() {
        switch (mDateScale) {
            case DAY:
                mCurrentDate.setValue(TimeUtil.getBeforeOrAfterDate(mCurrentDate.getValue(), -1));
                break;
            case WEEK:
                mCurrentDate.setValue(TimeUtil.getBeforeOrAfterDate(mCurrentDate.getValue(), -7));
                break;
            case MONTH:
                mCurrentDate.setValue(TimeUtil.getPreOrAfterMonth(mCurrentDate.getValue(), -1));
                break;
            case YEAR:
                mCurrentDate.setValue(TimeUtil.getPreOrAfterYear(mCurrentDate.getValue(), -1));
                break;
            default:
                break;
        }
        loadData();
    }

    public void setDateFoward() {
        switch (mDateScale) {
            case DAY:
                mCurrentDate.setValue(TimeUtil.getBeforeOrAfterDate(mCurrentDate.getValue(), 1));
                break;
            case WEEK:
                mCurrentDate.setValue(TimeUtil.getBeforeOrAfterDate(mCurrentDate.getValue(), 7));
                break;
            case MONTH:
                mCurrentDate.setValue(TimeUtil.getPreOrAfterMonth(mCurrentDate.getValue(), 1));
                break;
            case YEAR:
                mCurrentDate.setValue(TimeUtil.getPreOrAfterYear(mCurrentDate.getValue(), 1));
                break;
            default:
                break;
        }
        loadData();
    }

    public void observeAnalysisData(LifecycleOwner lifecycleOwner, Observer<RopeAnalysisData> onChanged) {
        mAnalysisData.observe(lifecycleOwner, onChanged);
    }

    public RopeAnalysisData getAnalysisData() {
        return mAnalysisData.getValue();
    }

    public void setSkipSelectedBar(Object dataItem) {
        LogUtil.i(TAG, "dataItem : " + dataItem);
        if (dataItem instanceof RopeSkipDataEntity) {
            RopeSkipDataEntity dataEntity = (RopeSkipDataEntity) dataItem;
            RopeAnalysisData analysisData = mAnalysisData.getValue();
            if (analysisData != null) {
                switch (mDateScale) {
                    case DAY:
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date(TimeUtil.getTimestamp(dataEntity.getStartTime(), "yyyy-MM-dd HH:mm:ss")));
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);

                        analysisData.setTopValueTimsStamp(TimeUtil.formatDateTime(calendar.getTime(), TimeUtil.TIME_FORMAT4_1));
                        analysisData.setTopValue(String.valueOf(dataEntity.getNum()));

                        analysisData.setSkipAnim(false);
                        analysisData.setCaloryAnim(false);
                        break;
                    case WEEK:
                    case MONTH:
                        analysisData.setTopValueTimsStamp(TimeUtil.dateFormatChange(dataEntity.getStartTime(), "yyyy-MM-dd HH:mm:ss",
                                TimeUtil.TIME_FORMAT3));
                        analysisData.setTopValue(String.valueOf(dataEntity.getNum()));
                        analysisData.setSkipAnim(false);
                        analysisData.setCaloryAnim(false);
                        break;
                    case YEAR:
                        analysisData.setTopValueTimsStamp(TimeUtil.dateFormatChange(dataEntity.getStartTime(), "yyyy-MM-dd HH:mm:ss",
                                TimeUtil.TIME_FORMAT_EN_10));
                        analysisData.setTopValue(String.valueOf(dataEntity.getNum()));
                        analysisData.setSkipAnim(false);
                        analysisData.setCaloryAnim(false);
                        break;
                    default:
                        break;
                }

                mAnalysisData.postValue(analysisData);
            }
        } else {
            RopeAnalysisData analysisData = mAnalysisData.getValue();
            if (analysisData != null) {
                analysisData.setSkipAnim(false);
                analysisData.setCaloryAnim(false);
                analysisData.setTopValue(analysisData.getTopValueInit());
                analysisData.setTopValueTimsStamp(analysisData.getTopValueTimsStampInit());
                mAnalysisData.postValue(analysisData);

                LogUtil.i(TAG, "no bar selected!");
            }
        }
    }

    public void setCalorySelectedBar(Object dataItem) {
        if (dataItem instanceof RopeSkipDataEntity) {
            RopeSkipDataEntity dataEntity = (RopeSkipDataEntity) dataItem;
            RopeAnalysisData analysisData = mAnalysisData.getValue();
            if (analysisData != null) {
                switch (mDateScale) {
                    case DAY:
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date(TimeUtil.getTimestamp(dataEntity.getStartTime(), "yyyy-MM-dd HH:mm:ss")));
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);

                        analysisData.setTopValueTimsStamp2(TimeUtil.formatDateTime(calendar.getTime(), TimeUtil.TIME_FORMAT4_1));
                        analysisData.setTopValue2(String.valueOf(dataEntity.getCalorie()));

                        analysisData.setCaloryAnim(false);
                        analysisData.setSkipAnim(false);
                        break;
                    case WEEK:
                    case MONTH:
                        analysisData.setTopValueTimsStamp2(TimeUtil.dateFormatChange(dataEntity.getStartTime(), "yyyy-MM-dd HH:mm:ss",
                                TimeUtil.TIME_FORMAT3));
                        analysisData.setTopValue2(String.valueOf(dataEntity.getCalorie()));

                        analysisData.setCaloryAnim(false);
                        analysisData.setSkipAnim(false);
                        break;
                    case YEAR:
                        analysisData.setTopValueTimsStamp2(TimeUtil.dateFormatChange(dataEntity.getStartTime(), "yyyy-MM-dd HH:mm:ss",
                                TimeUtil.TIME_FORMAT_EN_10));
                        analysisData.setTopValue2(String.valueOf(dataEntity.getCalorie()));
                        analysisData.setCaloryAnim(false);
                        analysisData.setSkipAnim(false);
                        break;
                    default:
                        break;
                }

                mAnalysisData.postValue(analysisData);
            }
        } else {
            RopeAnalysisData analysisData = mAnalysisData.getValue();
            if (analysisData != null) {
                analysisData.setSkipAnim(false);
                analysisData.setCaloryAnim(false);
                analysisData.setTopValue2(analysisData.getTopValueInit2());
                analysisData.setTopValueTimsStamp2(analysisData.getTopValueTimsStampInit2());
                mAnalysisData.postValue(analysisData);
            }
        }
    }

    public RoleInfo getRoleInfo() {
        return mRoleInfo;
    }

    public static class RopeAnalysisData {
        private String infoPanTitle;
        private String topValue;
        private String topValueUnit;
        private String topValueTimsStamp;
        private String topValue2;
        private String topValueUnit2;
        private String topValueTimsStamp2;
        private String bottomValue1;
        private String bottomValueLabel1;
        private String bottomValue2;
        private String bottomValueLabel2;
        private String bottomValue3;
        private String bottomValueLabel3;
        private String bottomValue4;
        private String bottomValueLabel4;
        private String bottomValue5;
        private String bottomValueLabel5;
        private String bottomValue6;
        private String bottomValueLabel6;
        private boolean timeUnitMinute = true;

        private List<BarChartView.DataPoint> skipDataPoints;
        private float skipXMax;
        private float skipXMin;
        private int skipMaxBarCount;
        private float skipBarWidth;
        private List<String> skipXTexts;
        private int skipBarColor;
        private boolean skipAnim;
        private String topValueInit;
        private String topValueTimsStampInit;
        private String topValueInit2;
        private String topValueTimsStampInit2;

        private List<BarChartView.DataPoint> caloryDataPoints;
        private float caloryXMax;
        private float caloryXMin;
        private int caloryMaxBarCount;
        private float caloryBarWidth;
        private boolean caloryAnim;
        private List<String> caloryXTexts;
        private int caloryBarColor;

        public String getTopValueInit() {
            return topValueInit;
        }

        public void setTopValueInit(String topValueInit) {
            this.topValueInit = topValueInit;
        }

        public String getTopValueTimsStampInit() {
            return topValueTimsStampInit;
        }

        public void setTopValueTimsStampInit(String topValueTimsStampInit) {
            this.topValueTimsStampInit = topValueTimsStampInit;
        }

        public String getTopValueInit2() {
            return topValueInit2;
        }

        public void setTopValueInit2(String topValueInit2) {
            this.topValueInit2 = topValueInit2;
        }

        public String getTopValueTimsStampInit2() {
            return topValueTimsStampInit2;
        }

        public void setTopValueTimsStampInit2(String topValueTimsStampInit2) {
            this.topValueTimsStampInit2 = topValueTimsStampInit2;
        }

        public boolean isTimeUnitMinute() {
            return timeUnitMinute;
        }

        public void setTimeUnitMinute(boolean timeUnitMinute) {
            this.timeUnitMinute = timeUnitMinute;
        }

        public String getInfoPanTitle() {
            return infoPanTitle;
        }

        public void setInfoPanTitle(String infoPanTitle) {
            this.infoPanTitle = infoPanTitle;
        }

        public String getTopValue2() {
            return topValue2;
        }

        public void setTopValue2(String topValue2) {
            this.topValue2 = topValue2;
        }

        public String getTopValueUnit2() {
            return topValueUnit2;
        }

        public void setTopValueUnit2(String topValueUnit2) {
            this.topValueUnit2 = topValueUnit2;
        }

        public String getTopValueTimsStamp2() {
            return topValueTimsStamp2;
        }

        public void setTopValueTimsStamp2(String topValueTimsStamp2) {
            this.topValueTimsStamp2 = topValueTimsStamp2;
        }

        public String getTopValue() {
            return topValue;
        }

        public void setTopValue(String topValue) {
            this.topValue = topValue;
        }

        public String getTopValueUnit() {
            return topValueUnit;
        }

        public void setTopValueUnit(String topValueUnit) {
            this.topValueUnit = topValueUnit;
        }

        public String getTopValueTimsStamp() {
            return topValueTimsStamp;
        }

        public void setTopValueTimsStamp(String topValueTimsStamp) {
            this.topValueTimsStamp = topValueTimsStamp;
        }

        public String getBottomValue1() {
            return bottomValue1;
        }

        public void setBottomValue1(String bottomValue1) {
            this.bottomValue1 = bottomValue1;
        }

        public String getBottomValueLabel1() {
            return bottomValueLabel1;
        }

        public void setBottomValueLabel1(String bottomValueLabel1) {
            this.bottomValueLabel1 = bottomValueLabel1;
        }

        public String getBottomValue2() {
            return bottomValue2;
        }

        public void setBottomValue2(String bottomValue2) {
            this.bottomValue2 = bottomValue2;
        }

        public String getBottomValueLabel2() {
            return bottomValueLabel2;
        }

        public void setBottomValueLabel2(String bottomValueLabel2) {
            this.bottomValueLabel2 = bottomValueLabel2;
        }

        public String getBottomValue3() {
            return bottomValue3;
        }

        public void setBottomValue3(String bottomValue3) {
            this.bottomValue3 = bottomValue3;
        }

        public String getBottomValueLabel3() {
            return bottomValueLabel3;
        }

        public void setBottomValueLabel3(String bottomValueLabel3) {
            this.bottomValueLabel3 = bottomValueLabel3;
        }

        public String getBottomValue4() {
            return bottomValue4;
        }

        public void setBottomValue4(String bottomValue4) {
            this.bottomValue4 = bottomValue4;
        }

        public String getBottomValueLabel4() {
            return bottomValueLabel4;
        }

        public void setBottomValueLabel4(String bottomValueLabel4) {
            this.bottomValueLabel4 = bottomValueLabel4;
        }

        public String getBottomValue5() {
            return bottomValue5;
        }

        public void setBottomValue5(String bottomValue5) {
            this.bottomValue5 = bottomValue5;
        }

        public String getBottomValueLabel5() {
            return bottomValueLabel5;
        }

        public void setBottomValueLabel5(String bottomValueLabel5) {
            this.bottomValueLabel5 = bottomValueLabel5;
        }

        public String getBottomValue6() {
            return bottomValue6;
        }

        public void setBottomValue6(String bottomValue6) {
            this.bottomValue6 = bottomValue6;
        }

        public String getBottomValueLabel6() {
            return bottomValueLabel6;
        }

        public void setBottomValueLabel6(String bottomValueLabel6) {
            this.bottomValueLabel6 = bottomValueLabel6;
        }

        public List<BarChartView.DataPoint> getSkipDataPoints() {
            return skipDataPoints;
        }

        public void setSkipDataPoints(List<BarChartView.DataPoint> skipDataPoints) {
            this.skipDataPoints = skipDataPoints;
        }

        public float getSkipXMax() {
            return skipXMax;
        }

        public void setSkipXMax(float skipXMax) {
            this.skipXMax = skipXMax;
        }

        public float getSkipXMin() {
            return skipXMin;
        }

        public void setSkipXMin(float skipXMin) {
            this.skipXMin = skipXMin;
        }

        public int getSkipMaxBarCount() {
            return skipMaxBarCount;
        }

        public void setSkipMaxBarCount(int skipMaxBarCount) {
            this.skipMaxBarCount = skipMaxBarCount;
        }

        public float getSkipBarWidth() {
            return skipBarWidth;
        }

        public void setSkipBarWidth(float skipBarWidth) {
            this.skipBarWidth = skipBarWidth;
        }

        public List<String> getSkipXTexts() {
            return skipXTexts;
        }

        public void setSkipXTexts(List<String> skipXTexts) {
            this.skipXTexts = skipXTexts;
        }

        public int getSkipBarColor() {
            return skipBarColor;
        }

        public void setSkipBarColor(int skipBarColor) {
            this.skipBarColor = skipBarColor;
        }

        public boolean isSkipAnim() {
            return skipAnim;
        }

        public void setSkipAnim(boolean skipAnim) {
            this.skipAnim = skipAnim;
        }

        public List<BarChartView.DataPoint> getCaloryDataPoints() {
            return caloryDataPoints;
        }

        public void setCaloryDataPoints(List<BarChartView.DataPoint> caloryDataPoints) {
            this.caloryDataPoints = caloryDataPoints;
        }

        public float getCaloryXMax() {
            return caloryXMax;
        }

        public void setCaloryXMax(float caloryXMax) {
            this.caloryXMax = caloryXMax;
        }

        public float getCaloryXMin() {
            return caloryXMin;
        }

        public void setCaloryXMin(float caloryXMin) {
            this.caloryXMin = caloryXMin;
        }

        public int getCaloryMaxBarCount() {
            return caloryMaxBarCount;
        }

        public void setCaloryMaxBarCount(int caloryMaxBarCount) {
            this.caloryMaxBarCount = caloryMaxBarCount;
        }

        public float getCaloryBarWidth() {
            return caloryBarWidth;
        }

        public void setCaloryBarWidth(float caloryBarWidth) {
            this.caloryBarWidth = caloryBarWidth;
        }

        public List<String> getCaloryXTexts() {
            return caloryXTexts;
        }

        public void setCaloryXTexts(List<String> caloryXTexts) {
            this.caloryXTexts = caloryXTexts;
        }

        public int getCaloryBarColor() {
            return caloryBarColor;
        }

        public void setCaloryBarColor(int caloryBarColor) {
            this.caloryBarColor = caloryBarColor;
        }

        public boolean isCaloryAnim() {
            return caloryAnim;
        }

        public void setCaloryAnim(boolean caloryAnim) {
            this.caloryAnim = caloryAnim;
        }
    }
}
