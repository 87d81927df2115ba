/*
 * Drives the main fasting screen: it loads the current plan, or a plan rebuilt from the last
 * record when none is stored. It also loads the total record count and the earliest allowed start
 * time, then publishes the plan and its computed state through LiveData. Every change (update,
 * start now, stop, stop without a record) is posted to one background thread and, where it
 * reloads, ends in reloadPlan → loadData. While a plan is in state 2 with time left, a
 * CountDownTimer pushes the remaining milliseconds into mToNextStageTimer each second and reloads
 * when it finishes.
 */
package com.solbevio.btcontrol.intermittentfasting.activity;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.R;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.intermittentfasting.FastingRecordEntity;
import com.solbevio.code.intermittentfasting.IntermittentFastingManager;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanInfo;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanType;
import com.solbevio.code.intermittentfasting.IntermittentFastingState;
import com.solbevio.code.util.AsyncResult;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;

import java.util.Date;

public class IntermittentFastingMainViewModel extends AndroidViewModel {

    private static final String TAG = "IntermittentFastingMainViewModel";
    /**
     * Becomes true at the end of the first loadData task; until then, loads choose the animation
     * type from the stored auto-complete flag.
     */
    private volatile boolean mInitLoaded;
    private Handler mMainHandler =new Handler(Looper.getMainLooper());
    private IntermittentFastingManager mIntermittentFastingManager;

    /**
     * 当前计划
     */
    private MutableLiveData<IntermittentFastingPlanInfo> mPlan = new MutableLiveData<>();
    /**
     * 当前计划的进度
     */
    private MutableLiveData<IntermittentFastingState> mPlanState = new MutableLiveData<>(new IntermittentFastingState());
    /**
     * Written on the async thread and read by getTotalFastingCount on any thread. volatile makes
     * the latest write visible, and the value stays 0 until the first load finishes.
     */
    private volatile int mFastingRecordCount = 0;
    private HandlerThread mAsyncThraed;
    private Handler mAsyncHandler;

    /**
     * 开始时间必须大于此时间，即最近一条记录的结束时间
     */
    private volatile Date mMinStartTime;
    private volatile CountDownTimer mCountDownTimer;
    private MutableLiveData<Long> mToNextStageTimer = new MutableLiveData<>(0l);

    /***
     * 完成动画的类型，0表示不显示
     */
    private volatile int mCompeleteAnimType = 0;

    public IntermittentFastingMainViewModel(@NonNull Application application) {
        super(application);
        mIntermittentFastingManager = IntermittentFastingManager.getInstance(application);
        mAsyncThraed = new HandlerThread("IntermittentFastingMainViewModel-Async");
        mAsyncThraed.start();
        mAsyncHandler = new Handler(mAsyncThraed.getLooper());

        loadData();
    }

    private void loadData(){
        mAsyncHandler.post(()->{
            RoleInfo curRole = getRoleInfo();
            long accountId = curRole != null ? curRole.getAccount_id() : 0;
            long roleId = curRole != null ? curRole.getId() : 0;

            //查询历史记录总数
            mFastingRecordCount = mIntermittentFastingManager.queryFastingRecordCount(accountId, roleId);

            // If no plan is stored, the last record is used as the plan; forceStartNow uses the
            // same fallback.
            IntermittentFastingPlanInfo planInfo = mIntermittentFastingManager.getCurPlanInfo();
            if(planInfo == null){
                planInfo = mIntermittentFastingManager.getLastFastingRecordAsPlan();
            }
            //获取最近一条完成的记录查询
            FastingRecordEntity record = mIntermittentFastingManager.getLatestEndtimeFastingRecord();
            // mMinStartTime is replaced only when a record with an end time exists; otherwise it
            // keeps its earlier value, which starts as null.
            if(record != null && !TextUtils.isEmpty(record.getEndTime())){
                //下次开始的时间必须在上次结束时间之后
                mMinStartTime = new Date(TimeUtil.getTimestamp(record.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            if(!mInitLoaded){
                //首次进入，根据数据库的数据。如果是自动完成的数据，则显示动画
                mCompeleteAnimType =  planInfo != null && planInfo.getIsAutoCompelete() ? 1 : 0;
            }else{
                //之后每次重新加载，直接显示动画
                mCompeleteAnimType = 2;
            }
            //计算计划状态
            IntermittentFastingState state = mIntermittentFastingManager.calPlanState(planInfo);
            mPlanState.postValue(state);
            mPlan.postValue(planInfo);
            // Any running timer is cancelled before the new state is applied, so at most one
            // countdown posts to mToNextStageTimer.
            stopCountDown();
            if(state != null){
                mToNextStageTimer.postValue(state.getmTimeBeforeToNextStage());
                // Only state 2 with time left gets a live countdown; other states publish the
                // remaining time once.
                if(state.getState() == 2 && state.getmTimeBeforeToNextStage() > 0){
                    startCountDown(state.getmTimeBeforeToNextStage());
                }
            }

            mInitLoaded=true;
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The timer is cancelled before the thread quits, so no tick or finish fires after the
        // model is cleared.
        stopCountDown();
        mAsyncThraed.quitSafely();
    }

    public void observePlan(LifecycleOwner owner, Observer<IntermittentFastingPlanInfo> observer){
        mPlan.observe(owner, observer);
    }

    @Nullable
    public IntermittentFastingPlanInfo getPlan(){
        return mPlan.getValue();
    }

    @NonNull
    public String getPlanName(Context context){
        //非空判断
        IntermittentFastingPlanInfo plan = mPlan.getValue();
        // Returns an empty string instead of null to keep the @NonNull contract.
        if(plan == null || plan.getType() == null || context == null) return "";

        if(plan.getType() == IntermittentFastingPlanType.TYPE_CUSTOM){
            return context.getString(R.string.intermittent_fasting_plan_custom);
        }

        // Preset names are the fasting hours plus the rest of the 24 hours; for example, a type
        // time of 16 gives "16+8".
        return new StringBuilder(String.valueOf(plan.getType().getTime()))
                .append("+")
                .append(24 - plan.getType().getTime()).toString();
    }

    @Nullable
    public IntermittentFastingState getPlanState(){
        return mPlanState.getValue();
    }

    /**
     * 重新加载分案
     */
    public void reloadPlan(){
        loadData();
    }

    /**
     * 设置并刷新计划，状态
     * @param type
     * @param startTime
     * @param endTime
     */
    public void updatePlan(IntermittentFastingPlanType type, Date startTime, Date endTime){
        if(type == null) return;
        mAsyncHandler.post(()->{
            // The plan is saved on the async thread, and reloadPlan queues loadData behind it, so
            // the reload reads the new plan.
            IntermittentFastingPlanInfo info = new IntermittentFastingPlanInfo(type, startTime, endTime,0);
            mIntermittentFastingManager.setCurPlanInfo(info);
            reloadPlan();
        });
    }

    /**
     * 从当前时间开始计划
     */
    public void forceStartNow(){
        //等待加载完成后再进行下一步操作
        mAsyncHandler.post(()->{
            IntermittentFastingPlanInfo plan = mIntermittentFastingManager.getCurPlanInfo();
            if(plan == null){
                plan = mIntermittentFastingManager.getLastFastingRecordAsPlan();
            }
            if(plan == null) return;
            Date now = new Date();
            Date endTime;
            // A custom plan keeps its end time unless that time has already passed. In that case
            // its length is kept from now: start 08:00 and end 20:00 gives a diff of 12, so the
            // new end is now plus 12 hours.
            if(plan.getType() == IntermittentFastingPlanType.TYPE_CUSTOM){
                endTime = plan.getEndTime();
                if(endTime != null && plan.getStartTime() != null && endTime.getTime() <= now.getTime()){
                    //如果当前时间和之前的差值为小时的总数
                    int diff = (int)(Math.max(0, endTime.getTime() - plan.getStartTime().getTime()) / 1000 / 60 / 60);
                    endTime = TimeUtil.getBeforeOrAfterHours(now, diff);
                }
            }else{
                // A preset type ends its time in hours after now; for example, 16 gives an end 16
                // hours from now.
                endTime = TimeUtil.getBeforeOrAfterHours(now, plan.getType().getTime());
            }
            IntermittentFastingPlanInfo newPlan = new IntermittentFastingPlanInfo(plan.getType(), now, endTime, 0);
            mIntermittentFastingManager.setCurPlanInfo(newPlan);
            reloadPlan();
        });

    }

    public void stopIntermittentFastingWithNoRecord(Date startTime, AsyncResult result){
        // The plan is checked on the caller's thread. Without a plan, the callback gets false on
        // the main thread and storage is not touched.
        if(getPlan() == null){
            if(result != null){
                mMainHandler.post(()->{
                    result.onResult(false);
                });
            }
            return;
        }
        mAsyncHandler.post(()->{
            // Clears the stored plan without writing a record. The result is reported on the main
            // thread, and the LiveData is not reloaded here.
            mIntermittentFastingManager.setCurPlanInfo(null);
            if(result != null){
                mMainHandler.post(()->{
                    result.onResult(true);
                });
            }

        });

    }

    /**
     * 结束轻断食，并将此次计划存储为历史记录
     */
    public void stopIntermittentFasting(Date startTime){
        IntermittentFastingPlanInfo plan = getPlan();
        if(plan == null) return;

        mAsyncHandler.post(()->{
            Date realStartTime = plan.getStartTime();
            // The end time is the startTime argument, or now when that is null.
            Date realEndTime = startTime != null ? startTime : new Date();
            int fastingLength = 0;
            int restLength = 0;
            // Preset types record their fasting/rest split; a custom or null type stores 0 and 0.
            if(plan.getType() != null && plan.getType() != IntermittentFastingPlanType.TYPE_CUSTOM){
                fastingLength = plan.getType().getTime();
                restLength = 24 - fastingLength;
            }
            RoleInfo curRole = getRoleInfo();
            FastingRecordEntity record = new FastingRecordEntity(0, 0,
                    curRole != null ? curRole.getId() : 0,
                    curRole != null ? curRole.getAccount_id() : 0,
                    TimeUtil.formatDateTime(realStartTime, "yyyy-MM-dd HH:mm:ss"),
                    TimeUtil.formatDateTime(realEndTime, "yyyy-MM-dd HH:mm:ss"),
                    fastingLength, restLength, 1, 0,
                    TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
            mIntermittentFastingManager.addFastingRecord(record, new AsyncResult() {
                @Override
                public void onResult(Object value) {
                    // The plan is cleared and reloaded only when the callback reports Boolean
                    // true; with any other result the plan stays active.
                    if(value instanceof Boolean && (boolean)value){
                        mIntermittentFastingManager.setCurPlanInfo(null);
                        reloadPlan();
                    }
                }
            });
        });
    }

    public RoleInfo getRoleInfo(){
        return DataEngine.getInstance(getApplication()).getCurRole();
    }

    public int getTotalFastingCount(){
        return mFastingRecordCount;
    }

    public void observePlanTimer(LifecycleOwner owner, Observer<Long> observer){
        mIntermittentFastingManager.observePlanTimer(owner, observer);
    }

    public void observePlanProgress(LifecycleOwner owner, Observer<Integer> observer){
        mIntermittentFastingManager.observePlanProgress(owner, observer);
    }

    public int getCompeleteAnimType(){
        return mCompeleteAnimType;
    }

    /**
     * 消耗已经播放的动画
     */
    public void clearAutoCompeleteFlag(){
        // Changes the plan object held by mPlan in place, so getPlan sees the cleared flag at
        // once, then saves it on the async thread.
        IntermittentFastingPlanInfo plan = mPlan.getValue();
        if(plan != null){
            plan.setIsAutoCompelete(false);
            mAsyncHandler.post(()->{
                mIntermittentFastingManager.setCurPlanInfo(plan);
            });
        }
    }

    public void observeToNextStageTimer(LifecycleOwner owner, Observer<Long> observer){
        mToNextStageTimer.observe(owner, observer);
    }

    private void stopCountDown(){
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void startCountDown(long millis){
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
        // Created on the async thread, so its ticks run on that thread's looper; this is why they
        // use postValue. Ticks arrive every 1000 ms.
        mCountDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mToNextStageTimer.postValue(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                //触发重新加载
                reloadPlan();
            }
        };

        mCountDownTimer.start();
    }

    /**
     * Null until a load finds a record with an end time.
     */
    public Date getMinStartTime(){
        return mMinStartTime;
    }

}
