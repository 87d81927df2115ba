/*
 * Holds the state of the fasting plan setup screen: the list of plan types, the chosen type, and
 * the start and end times being edited, each as LiveData the screen observes. Storage work runs on
 * a private HandlerThread: construction posts a load of the current plan and the latest finished
 * fast, and applyPlan posts the save, reporting back through the main-thread Handler. Setters
 * change the LiveData with postValue, so a getter called right after a setter still returns the
 * old value until the main thread has delivered the new one. The earliest allowed start, taken
 * from the latest fast's end, bounds the default start and every time edit.
 */
package com.solbevio.btcontrol.intermittentfasting.activity;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.intermittentfasting.FastingRecordEntity;
import com.solbevio.code.intermittentfasting.IntermittentFastingManager;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanInfo;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanType;
import com.solbevio.code.util.AsyncResult;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class IntermittentFastingPlanListViewModel extends AndroidViewModel {
    private static final String TAG = "IntermittentFastingPlanListViewModel";
    /**
     * Used only to send the applyPlan result back to the UI thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Handler mAsyncHandler;
    /**
     * Background thread for manager reads and writes; started in the constructor and quit in
     * onCleared.
     */
    private HandlerThread mAsyncThraed;
    private IntermittentFastingManager mIntermittentFastingManager;
    /**
     * Filled once by loadData; null until that background load posts it.
     */
    private MutableLiveData<List<IntermittentFastingPlanType>> mPlans = new MutableLiveData<>();
    private MutableLiveData<IntermittentFastingPlanType> mPlanToSet = new MutableLiveData<>(IntermittentFastingPlanType.TYPE_14_10);
    private MutableLiveData<Date> mPlanTimeStartSet = new MutableLiveData<>(new Date());
    private MutableLiveData<Date> mPlanTimeEndSet = new MutableLiveData<>(new Date());
    /**
     * True while the time wheels edit the start time, false for the end time; it starts at true
     * and only receives primitive values, so unboxing it in getPlanTimeTabIsStart never meets
     * null.
     */
    private MutableLiveData<Boolean> mPlanTimeTabIsStart = new MutableLiveData<>(true);
    // 断食允许最小开始时间
    private volatile Date mMinStartTime;
    /**
     * Written on the async thread in loadData and read from the main thread, hence volatile; null
     * when the manager has no current plan.
     */
    private volatile IntermittentFastingPlanType mCurrentType;

    /**
     * The thread must be started before getLooper so the async Handler can be built, and loadData
     * comes last because it posts to that Handler.
     */
    public IntermittentFastingPlanListViewModel(Application application) {
        super(application);
        mIntermittentFastingManager = IntermittentFastingManager.getInstance(application);
        mAsyncThraed = new HandlerThread(TAG + "-Async");
        mAsyncThraed.start();
        mAsyncHandler = new Handler(mAsyncThraed.getLooper());
        loadData();
    }

    private void loadData() {
        // Runs on the async thread; both volatile fields are written before the plan list is
        // posted, so a plan-list observer already sees them.
        mAsyncHandler.post(() -> {
            List<IntermittentFastingPlanType> plans = new LinkedList<>();
            IntermittentFastingPlanType[] types = IntermittentFastingPlanType.values();
            // All enum constants in declaration order, so a list position equals the constant's
            // ordinal, which setPlanToSet relies on.
            plans.addAll(Arrays.asList(types));

            IntermittentFastingPlanInfo planInfo = mIntermittentFastingManager.getCurPlanInfo();
            FastingRecordEntity fastingRecordEntity = mIntermittentFastingManager.getLatestEndtimeFastingRecord();
            // Only a record with a non-empty end time sets the lower bound; otherwise
            // mMinStartTime stays null and starts are not bounded by a previous fast.
            if(fastingRecordEntity != null && !TextUtils.isEmpty(fastingRecordEntity.getEndTime())){
                mMinStartTime = new Date(TimeUtil.getTimestamp(fastingRecordEntity.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            mCurrentType = planInfo != null ? planInfo.getType() : null;
            mPlans.postValue(plans);
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely still runs messages already due, so an applyPlan posted just before the
        // ViewModel is cleared still saves.
        mAsyncThraed.quitSafely();
    }

    public void observePlanList(LifecycleOwner owner, Observer<List<IntermittentFastingPlanType>> observer){
        mPlans.observe(owner, observer);
    }

    public List<IntermittentFastingPlanType> getPlans(){
        return mPlans.getValue();
    }

    public IntermittentFastingPlanType getCurrentType() {
        return mCurrentType;
    }

    /**
     * planId is an index into values(), i.e. an ordinal; out-of-range ids are ignored and leave
     * every value unchanged. The start becomes the default start; a fixed plan gets its end from
     * getTime() through TimeUtil.getBeforeOrAfterHours, while TYPE_CUSTOM clears the end so the
     * user picks it. The type is posted after the times, so when its observer runs the new times
     * are already delivered.
     */
    public void setPlanToSet(int planId){
        IntermittentFastingPlanType[] values = IntermittentFastingPlanType.values();
        if(planId < 0 || planId >= values.length){
            return;
        }
        IntermittentFastingPlanType planSet = values[planId];
        // 更新时间值
        Date startTime = getDefaultStartTime();
        if(planSet == IntermittentFastingPlanType.TYPE_CUSTOM){
            mPlanTimeStartSet.postValue(startTime);
            mPlanTimeEndSet.postValue(null);
        }
        else{
            int times = planSet.getTime();
            mPlanTimeStartSet.postValue(startTime);
            mPlanTimeEndSet.postValue(TimeUtil.getBeforeOrAfterHours(startTime, times));
        }
        // 更新计划模型
        mPlanToSet.postValue(planSet);
    }

    public void observePlanToSet(LifecycleOwner owner, Observer<IntermittentFastingPlanType> observer){
        mPlanToSet.observe(owner, observer);
    }

    public IntermittentFastingPlanType getPlanToSet(){
        return mPlanToSet.getValue();
    }

    public void observePlanStartTimeToSet(LifecycleOwner owner, Observer<Date> observer){
        mPlanTimeStartSet.observe(owner, observer);
    }

    public void observePlanEndTimeToSet(LifecycleOwner owner, Observer<Date> observer){
        mPlanTimeEndSet.observe(owner, observer);
    }

    public Date getPlanStartTimeSet(){
        return mPlanTimeStartSet.getValue();
    }

    public Date getPlanEndTimeSet(){
        return mPlanTimeEndSet.getValue();
    }

    public void observePlanTimeIsStartTab(LifecycleOwner owner, Observer<Boolean> observer){
        mPlanTimeTabIsStart.observe(owner, observer);
    }

    public boolean getPlanTimeTabIsStart(){
        return mPlanTimeTabIsStart.getValue();
    }

    public void setIsTimeStartSetTab(boolean isTimeStartSetTab) {
        mPlanTimeTabIsStart.postValue(isTimeStartSetTab);
    }

    /**
     * The manager decides from the tab flag whether hour and min replace the start or the end and
     * how the other follows; element 0 is the new start and element 1 the new end. Inputs are read
     * with getValue, so a change still queued by postValue is not seen.
     */
    public void setPlanTime(int hour, int min) {
        Date[] startEndDate = IntermittentFastingManager.modifyPlanStartEndTime(
                mPlanTimeTabIsStart.getValue(),
                mPlanToSet.getValue(),
                hour,
                min,
                mPlanTimeStartSet.getValue(),
                mPlanTimeEndSet.getValue(),
                mMinStartTime);
        mPlanTimeStartSet.postValue(startEndDate[0]);
        mPlanTimeEndSet.postValue(startEndDate[1]);
    }

    /**
     * Keeps the time of day of the current start and takes only year, month and day from the
     * picked date: picking day D while the start is at 21:30 gives D at 21:30. The result goes
     * through the manager with the start flag fixed to true, whatever tab is active. With no start
     * yet, hour and minute stay 0 and a null start is passed on.
     */
    public void setPlanStartDay(Date day) {
        if(day == null){
            return;
        }
        IntermittentFastingPlanType planType = mPlanToSet.getValue();
        Date startDate = mPlanTimeStartSet.getValue();
        // 组合日期和时间
        int hour = 0;
        int min = 0;
        if(startDate != null){
            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTime(day);
            Calendar timeCalendar = Calendar.getInstance();
            timeCalendar.setTime(startDate);
            timeCalendar.set(Calendar.YEAR, dateCalendar.get(Calendar.YEAR));
            timeCalendar.set(Calendar.MONTH, dateCalendar.get(Calendar.MONTH));
            timeCalendar.set(Calendar.DAY_OF_MONTH, dateCalendar.get(Calendar.DAY_OF_MONTH));
            startDate = timeCalendar.getTime();

            hour = timeCalendar.get(Calendar.HOUR_OF_DAY);
            min = timeCalendar.get(Calendar.MINUTE);
        }
        Date[] startEndDate = IntermittentFastingManager.modifyPlanStartEndTime(
                true,
                planType,
                hour,
                min,
                startDate,
                mPlanTimeEndSet.getValue(),
                mMinStartTime);
        mPlanTimeStartSet.postValue(startEndDate[0]);
        mPlanTimeEndSet.postValue(startEndDate[1]);
    }

    /**
     * Later of now and the earliest allowed start: if the last fast ends at 10:00 and it is 08:00,
     * a new plan starts at 10:00.
     */
    private Date getDefaultStartTime(){
        Date nowDeafutTime = new Date();
        return (mMinStartTime != null && mMinStartTime.getTime() > nowDeafutTime.getTime()) ? mMinStartTime : nowDeafutTime;
    }

    /**
     * Today at the given hour with minutes, seconds and milliseconds zeroed, in the default time
     * zone.
     */
    private Date getTodayDateByHour(int hour){
        Date now = new Date();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private Date getTodayDateByHourMinute(int hour, int minute){
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Like getTodayDateByHourMinute but on the given day; a null date falls back to today.
     */
    private Date getDateByHourMinute(Date date, int hour, int minute){
        Date now = date;
        if(now == null){
            now = new Date();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Checks VIP status of the main role, whereas getRole returns the current role.
     */
    public boolean isVip(){
        return DataEngine.getInstance(getApplication()).isVipValid(DataEngine.getInstance(getApplication()).getMainRole());
    }

    public RoleInfo getRole(){
        return DataEngine.getInstance(getApplication()).getCurRole();
    }

    public boolean isNoticeWarning(){
        return PrefsUtil.getInstance(getApplication()).getIntermittentFastingNoticeShowEnable();
    }

    /**
     * Builds the plan from the current type, start and end on the async thread and stores it
     * through the manager, with 0 as the fourth constructor argument. The callback then runs on
     * the main thread, always with true; a null callback is skipped.
     */
    public void applyPlan(AsyncResult loadResult) {
        mAsyncHandler.post(() -> {
            // 数据保存
            IntermittentFastingPlanInfo info = new IntermittentFastingPlanInfo(mPlanToSet.getValue(),
                    mPlanTimeStartSet.getValue(),
                    mPlanTimeEndSet.getValue(),
                    0);
            mIntermittentFastingManager.setCurPlanInfo(info);
            // 结果通知
            mMainHandler.post(() -> {
                if(loadResult != null){
                    loadResult.onResult(true);
                }
            });
        });
    }

    /**
     * Null until loadData finds a finished fast with an end time.
     */
    public Date getMinStartTime() {
        return mMinStartTime;
    }
}
