/*
 * Shows the fasting history for a chosen day, together with week and month summaries and per-day
 * calendar values. Each query runs on one private background thread and is published through
 * LiveData: the records of the selected day, a FastingHisSummaryInfo, and a map from yyyy-MM-dd to
 * a calendar label and progress. setDate and deleteRecord both end in loadData, so every change of
 * date or data recomputes all three outputs from the current role's records.
 */
package com.solbevio.btcontrol.intermittentfasting.activity;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.intermittentfasting.FastingRecordEntity;
import com.solbevio.code.intermittentfasting.IntermittentFastingManager;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.CommonMonthCalendarViewManager;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class IntermittentFastingHisViewModel extends AndroidViewModel {

    /**
     * Filled by loadData. The week and month totals come from mergeTotalFastingHours clipped to
     * the week or month bounds, and the maximum comes from calMaxHours over the month's records.
     * totalFastingCount is the size of the month list, so it counts that month's records, not the
     * whole history.
     */
    public static class FastingHisSummaryInfo {
        public long weekFastingHours;
        public long monthFastingHours;
        public long maxFastingHours;
        public long totalFastingCount;
    }

    private static final String TAG = "IntermittentFastingHisViewModel";

    private IntermittentFastingManager mIntermittentFastingManager;
    /**
     * Starts at the current time so the first loadData already has a date; setDate is the only
     * code here that changes it.
     */
    private MutableLiveData<Date> mCurDate = new MutableLiveData<>(new Date());
    private MutableLiveData<List<FastingRecordEntity>> mRecords = new MutableLiveData<>();
    /**
     * One background thread whose Handler runs posted tasks in order, so a reload posted after a
     * delete sees the deletion.
     */
    private HandlerThread mAsyncThraed;
    private Handler mAsyncHandler;
    private MutableLiveData<FastingHisSummaryInfo> mSummaryInfo = new MutableLiveData<>(new FastingHisSummaryInfo());
    private MutableLiveData<Map<String, CommonMonthCalendarViewManager.CalendarDayValue>> mCalendarValueMap = new MutableLiveData<>();

    public IntermittentFastingHisViewModel(Application application) {
        super(application);
        mIntermittentFastingManager = IntermittentFastingManager.getInstance(application);
        mAsyncThraed = new HandlerThread("IntermittentFastingHisViewModel-Async");
        mAsyncThraed.start();
        mAsyncHandler = new Handler(mAsyncThraed.getLooper());
        loadData();
    }

    private void loadData() {
        // All queries run on the async thread and results leave only through postValue, so
        // observers get them on the main thread. mCurDate is read when the task runs, so a queued
        // reload uses the date that is current at that moment.
        mAsyncHandler.post(()->{
            Date curDate = mCurDate.getValue();
            RoleInfo curRole = DataEngine.getInstance(getApplication()).getCurRole();
            // With no current role, the queries run with account id and role id 0.
            long accountId = curRole != null ? curRole.getAccount_id() : 0;
            long roleId = curRole != null ? curRole.getId() : 0;

            List<FastingRecordEntity> records = mIntermittentFastingManager.queryFastingRecordsOfDay(accountId, roleId, curDate);
            mRecords.postValue(records);

            //查询周统计
            List<FastingRecordEntity> weekRecords = mIntermittentFastingManager.queryFastingRecordsOfWeek(accountId, roleId, curDate);
            //查询月统计
            List<FastingRecordEntity> monthRecords = mIntermittentFastingManager.queryFastingRecordsOfMonth(accountId, roleId, curDate);
            FastingHisSummaryInfo summaryInfo = new FastingHisSummaryInfo();
            // The week total is limited to the span from the start of TimeUtil's first week day to
            // the end of its last one, so parts of records that cross the week boundary are
            // clipped by these limits.
            summaryInfo.weekFastingHours =  IntermittentFastingManager.mergeTotalFastingHours(weekRecords,
                    TimeUtil.getZeroTimeOfDay(TimeUtil.getWeekStart(curDate)),
                    TimeUtil.getEndTimeOfDay(TimeUtil.getWeekEnd(curDate)));

            summaryInfo.monthFastingHours = IntermittentFastingManager.mergeTotalFastingHours(monthRecords,
                    TimeUtil.getZeroTimeOfDay(TimeUtil.getMonthStartDay(curDate)),
                    TimeUtil.getEndTimeOfDay(TimeUtil.getMonthEndDay(curDate)));

            summaryInfo.totalFastingCount = monthRecords != null ? monthRecords.size() : 0;

            summaryInfo.maxFastingHours = IntermittentFastingManager.calMaxHours(monthRecords);
            mSummaryInfo.postValue(summaryInfo);


            Map<String, CommonMonthCalendarViewManager.CalendarDayValue> calendarValueMap = new HashMap<>();
            Map<String, List<FastingRecordEntity>> dayMap = new HashMap<>();
            // Cuts each usable month record at day boundaries and files a copy of each piece under
            // the yyyy-MM-dd day it starts on, so the calendar can show a fast that crosses
            // midnight on both days.
            if(monthRecords != null){
                Date dayEndTime, recordStartTime, recordEndTime;
                long recordStart, recordEnd;
                for(FastingRecordEntity r : monthRecords){
                    recordStart = TextUtils.isEmpty(r.getStartTime()) ? 0 : TimeUtil.getTimestamp(r.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                    recordEnd =  TextUtils.isEmpty(r.getEndTime()) ? 0 : TimeUtil.getTimestamp(r.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                    // Skips a record if its start or end is empty, parses to 0, or the end is not
                    // after the start. This also keeps the loop below from running on an empty
                    // span.
                    if(recordStart == 0 || recordEnd == 0 || recordEnd <= recordStart) continue;
                    recordStartTime = new Date(recordStart);
                    recordEndTime = new Date(recordEnd);
                    while (recordStartTime.getTime() < recordEndTime.getTime()){
                        //不跨天,合并时长
                        dayEndTime = TimeUtil.getEndTimeOfDay(recordStartTime);
                        // A piece ends at the earlier of the day's end and the record's end, so
                        // the last piece stops at the record's real end time.
                        if(dayEndTime.getTime() >= recordEndTime.getTime()){
                            dayEndTime = recordEndTime;
                        }

                        String dayStr = TimeUtil.formatDateTime(recordStartTime, "yyyy-MM-dd");
                        List<FastingRecordEntity> dayRecords = dayMap.get(dayStr);
                        if(dayRecords == null){
                            dayRecords = new LinkedList<>();
                            dayMap.put(dayStr, dayRecords);
                        }

                        // 新生成一个防止原对像被修改
                        long fastingMinutes = dayEndTime.getTime() - recordStartTime.getTime();
                        // Hours are truncated by integer division. For example, a piece from 20:00
                        // to 23:59 gives 3 hours and is stored with a rest length of 24 - 3 = 21.
                        int fastingHours = (int)Math.max(0, fastingMinutes / 1000 / 60 / 60);
                        dayRecords.add(new FastingRecordEntity(r.get_id(),r.getId(),r.getRoleId(),
                                r.getAccountId(),TimeUtil.formatDateTime(recordStartTime, "yyyy-MM-dd HH:mm:ss"),
                                TimeUtil.formatDateTime(dayEndTime, "yyyy-MM-dd HH:mm:ss"),
                                fastingHours, Math.max(0, 24 - fastingHours),
                                r.getComplete(), r.getSyncFlag(), r.getCreateTime()));

                        // The next piece starts where this one ended, which moves the loop on
                        // toward the record's end.
                        recordStartTime = dayEndTime;
                    }
                }


                //合并
                CommonMonthCalendarViewManager.CalendarDayValue value;
                long totalHours;
                for(Map.Entry<String, List<FastingRecordEntity>> entry : dayMap.entrySet()){
                    value = new CommonMonthCalendarViewManager.CalendarDayValue();
                    // Each day's pieces are merged without clipping bounds. The label is the whole
                    // hours plus "h", and the progress is that share of 24 hours capped at 100.
                    // For example, 18 hours gives "18h" and 75.
                    totalHours = IntermittentFastingManager.mergeTotalFastingHours(entry.getValue(),null, null);
                    value.value = totalHours + "h";
                    value.progress = Math.min(100f, totalHours * 1f / (24) * 100);
                    calendarValueMap.put(entry.getKey(), value);
                }
            }
            // Posted even when monthRecords is null, as an empty map, so observers get no values
            // for that month rather than keeping the previous ones.
            mCalendarValueMap.postValue(calendarValueMap);
        });
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely still runs tasks that are already due but drops delayed ones. Once it has
        // quit, nothing posted to mAsyncHandler runs.
        mAsyncThraed.quitSafely();
    }

    public void observeDate(LifecycleOwner owner, Observer<Date> observer){
        mCurDate.observe(owner, observer);
    }

    public Date getCurDate(){
        return mCurDate.getValue();
    }

    public List<FastingRecordEntity> getRecords(){
        return mRecords.getValue();
    }

    public void observeRecords(LifecycleOwner owner, Observer<List<FastingRecordEntity>> observer){
        mRecords.observe(owner, observer);
    }

    public void setDate(Date date){
        // A null date or one on the same calendar day is ignored, so picking the shown day again
        // does not query again. setValue requires the main thread, unlike the postValue calls in
        // loadData.
        if(date == null || TimeUtil.isSameDay(date, mCurDate.getValue())) return;
        mCurDate.setValue(date);
        loadData();
    }

    public void observeSummaryInfo(LifecycleOwner owner, Observer<FastingHisSummaryInfo> observer){
        mSummaryInfo.observe(owner, observer);
    }

    public FastingHisSummaryInfo getSummaryInfo(){
        return mSummaryInfo.getValue();
    }

    public void deleteRecord(FastingRecordEntity record){
        if(record == null) return;
        // The delete runs on the async thread. loadData then posts another task behind this one,
        // so the reload always reads the data after the deletion.
        mAsyncHandler.post(()->{
            mIntermittentFastingManager.deleteRecordSync(record);
            loadData();
        });
    }

    public void observeCalendarValueMap(LifecycleOwner owner, Observer<Map<String, CommonMonthCalendarViewManager.CalendarDayValue>> observer){
        mCalendarValueMap.observe(owner, observer);
    }

    public Map<String, CommonMonthCalendarViewManager.CalendarDayValue> getCalendarValueMap(){
        return mCalendarValueMap.getValue();
    }

    public RoleInfo getRoleInfo(){
        return DataEngine.getInstance(getApplication()).getCurRole();
    }
}
