/*
 * Keeps the current role's intermittent fasting plan and its fasting records. The plan is stored
 * as JSON in preferences, one per role: getCurPlanInfo reads it, and setCurPlanInfo writes it,
 * refreshes the calendar reminder, starts or cancels the countdown notifier and posts the plan on
 * LiveDataBus. calPlanState works out the waiting, running or ended state, progress and body stage
 * from the plan and the clock. Once a running plan is past its end, calPlanState submits a record
 * through addFastingRecord, which saves locally only after the server accepts, and then marks the
 * plan finished. Static helpers merge record intervals into hours and clamp the picked start and
 * stop times.
 */
package com.solbevio.code.intermittentfasting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.R;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.FastingRecordDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.intermittent_fasting_remind.IntermittentFastingRemind;
import com.solbevio.code.intermittent_fasting_remind.ParameterData;
import com.solbevio.code.manager.remind.EventBean;
import com.solbevio.code.manager.remind.RemindIntentService;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.AsyncResult;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PermissionUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.example.lib_skin.SkinManager;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * 轻断食管理类
 */
public class IntermittentFastingManager {
    private static final String TAG = "IntermittentFastingManager";

    /**
     * Shared instance, built lazily by getInstance; the constructor stays public, so other
     * instances can still be made directly.
     */
    private static IntermittentFastingManager sInstance;

    /**
     * Creation is guarded by the class lock, so concurrent first calls build one instance. It
     * stores the application context rather than the caller's context, so an Activity passed in is
     * not kept alive.
     */
    public static IntermittentFastingManager getInstance(Context ctx) {
        synchronized (IntermittentFastingManager.class) {
            if (sInstance == null) {
                sInstance = new IntermittentFastingManager(ctx.getApplicationContext());
            }
        }
        return sInstance;
    }

    // 身体阶段分界点（毫秒）：2、5、8、10、12、18、24小时
    private static final long[] BODY_STAGE_LEVELS = new long[]{7200000L, 18000000L,
            28800000L, 36000000L, 43200000L,
            64800000L, 86400000L};

    /**
     * Application context when built through getInstance. Used for preferences, the database, API
     * calls, string resources and starting the reminder service.
     */
    private Context mCtx;
    private PrefsUtil mPrefsUtil;
    private FastingRecordDBUtil mFastingRecordDBUtil;
    /**
     * Runs reminder scheduling, notifier start and cancel, and toasts on the main thread, because
     * callers such as the auto-submit callback and deleteRecordSync may run on worker threads.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Remaining or elapsed time reported by the reminder callback. It starts with no value, so
     * observers are not called until the first callback arrives.
     */
    private MutableLiveData<Long> mPlanTimer;
    /**
     * Progress reported by the reminder callback, seeded with 0 so observers get an initial value
     * at once.
     */
    private MutableLiveData<Integer> mPlanProgress;

    /**
     * Serializes addFastingRecord's check-then-insert across its worker threads, so two
     * submissions with the same start time cannot both pass the duplicate check.
     */
    private volatile Object mSubmittingLock = new Object();

    public IntermittentFastingManager(Context ctx) {
        this.mCtx = ctx;

        mPlanTimer = new MutableLiveData<>();
        mPlanProgress = new MutableLiveData<>(0);

        mPrefsUtil = PrefsUtil.getInstance(mCtx);
        mFastingRecordDBUtil = FastingRecordDBUtil.getInstance(mCtx);

        // postValue is used because the callback may arrive off the main thread; LiveData then
        // delivers the values to observers on the main thread. A null result is ignored.
        IntermittentFastingRemind.INSTANCE.setOnResultCallBack(result -> {
            if (result != null) {
                mPlanTimer.postValue(result.getTime());

                final int progress = result.getProgress();
                LogUtil.i(TAG, "progress : " + progress);
                mPlanProgress.postValue(progress);
            }
        });
    }

    /**
     * 梳理和合并已有轻断食记录使其不重叠，并计算所有的轻断食时长，可约束最早时间和最晚时间
     *
     * @param fastingRecordList 轻断食记录列表
     * @param minStartTime      最早时间点，若不为null,过滤和调整轻断食记录列表中的起止时间将大于等于该时间，若某条记录起止时间小于该时间，则其小于该时间的时长将被裁剪
     * @param maxStopTime       最晚时间点，若不为null,过滤和调整轻断食记录列表中的起止时间将小于等于该时间，若某条记录起止时间大于该时间，则其大于该时间的时长将被裁剪
     * @return 所有轻断食记录的最终总时长，时长单位 小时
     */
    public static long mergeTotalFastingHours(List<FastingRecordEntity> fastingRecordList, Date minStartTime, Date maxStopTime) {
        // Holds {start, end} millisecond pairs kept sorted by start and not overlapping. Each new
        // record is inserted at the head and moved or merged until it fits.
        List<Long[]> minusList = new LinkedList<>();
        long totalFastingMillis = 0;
        if (fastingRecordList != null) {
            // 合并重叠的时间段
            for (FastingRecordEntity fastingRecordEntity : fastingRecordList) {
                long startTimestamp = 0l;
                if (!TextUtils.isEmpty(fastingRecordEntity.getStartTime())) {
                    startTimestamp = TimeUtil.getTimestamp(fastingRecordEntity.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                }
                long endTimestamp = 0l;
                if (!TextUtils.isEmpty(fastingRecordEntity.getEndTime())) {
                    endTimestamp = TimeUtil.getTimestamp(fastingRecordEntity.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                }

                // 过滤起止时间无效的
                if (endTimestamp <= startTimestamp) {
                    continue;
                }

                // The new interval enters at index 0. The loop below carries it rightward past
                // intervals that end before it starts, and absorbs intervals it overlaps, so the
                // list stays sorted and disjoint.
                minusList.add(0, new Long[]{startTimestamp, endTimestamp});

                // 判断重叠
                for (int i = 0; i + 1 < minusList.size(); ) {
                    Long startTime1 = minusList.get(i)[0];
                    Long stopTime1 = minusList.get(i)[1];
                    Long startTime2 = minusList.get(1 + i)[0];
                    Long stopTime2 = minusList.get(1 + i)[1];

                    // The moving interval ends at or before the next one starts. The rest of the
                    // list is already sorted and disjoint, so nothing further can overlap and the
                    // loop stops.
                    if (stopTime1 <= startTime2) {
                        // 时间不重叠，退出循环
                        break;
                    }

                    // The right neighbour ends strictly before the moving interval starts, so the
                    // two swap places. Intervals that only touch (stop2 == start1) fall through
                    // and are merged.
                    if (stopTime2 < startTime1) {
                        // 时间不相交，换一下顺序
                        Long[] nextItem = minusList.remove(1 + i);
                        minusList.add(i, nextItem);
                        i++;
                        continue;
                    }

                    // Overlap. The neighbour is removed and index i widens to cover both. Example:
                    // the list holds [08:00,12:00] and [10:00,14:00] is inserted. It becomes
                    // [[10,14],[8,12]], then merges into [08:00,14:00], which counts 6 hours.
                    minusList.remove(1 + i);
                    minusList.get(i)[0] = Math.min(startTime2, startTime1);
                    minusList.get(i)[1] = Math.max(stopTime2, stopTime1);
                }
            }

            // 裁剪处理
            for (int i = 0; i < minusList.size(); i++) {
                Long[] item = minusList.get(i);
                if (minStartTime != null) {
                    long minStartTimeMillis = minStartTime.getTime();
                    if (minStartTimeMillis > item[0]) {
                        if (minStartTimeMillis >= item[1]) {
                            // Decrementing i after removing keeps the loop from skipping the
                            // element that slides into this index.
                            minusList.remove(i--);
                            continue;
                        }
                        item[0] = minStartTimeMillis;
                    }
                }

                if (maxStopTime != null) {
                    long maxStopTimeMillis = maxStopTime.getTime();
                    if (maxStopTimeMillis < item[1]) {
                        if (maxStopTimeMillis <= item[0]) {
                            minusList.remove(i--);
                            continue;
                        }
                        item[1] = maxStopTimeMillis;
                    }
                }
            }

            for (Long[] l : minusList) {
                totalFastingMillis += l[1] - l[0];
            }
        }
        // Integer division drops partial hours. For example, 90 minutes in total gives 1 and 59
        // minutes gives 0.
        return totalFastingMillis / 1000 / 60 / 60;
    }

    /**
     * 计算单次最长轻断食时长
     *
     * @param fastingRecordList
     * @return
     */
    public static long calMaxHours(List<FastingRecordEntity> fastingRecordList) {
        // Unlike mergeTotalFastingHours, records are neither merged nor clipped. The result is the
        // single longest record.
        long maxTotalFastingMillis = 0;
        if (fastingRecordList != null) {
            for (FastingRecordEntity fastingRecordEntity : fastingRecordList) {
                long startTimestamp = 0l;
                if (!TextUtils.isEmpty(fastingRecordEntity.getStartTime())) {
                    startTimestamp = TimeUtil.getTimestamp(fastingRecordEntity.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                }
                long endTimestamp = 0l;
                if (!TextUtils.isEmpty(fastingRecordEntity.getEndTime())) {
                    endTimestamp = TimeUtil.getTimestamp(fastingRecordEntity.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                }

                // Records with a missing or reversed time range count as 0, so they never become
                // the maximum. An empty or null list returns 0.
                long fastingTimestamp = Math.max(0l, endTimestamp - startTimestamp);
                if (fastingTimestamp > maxTotalFastingMillis) {
                    maxTotalFastingMillis = fastingTimestamp;
                }
            }
        }
        return maxTotalFastingMillis / 1000 / 60 / 60;
    }

    /**
     * Observers are bound to the owner's lifecycle and stop receiving values once it is destroyed.
     */
    public void observePlanTimer(LifecycleOwner lifecycleOwner, Observer<Long> observer) {
        mPlanTimer.observe(lifecycleOwner, observer);
    }

    public void observePlanProgress(LifecycleOwner lifecycleOwner, Observer<Integer> observer) {
        mPlanProgress.observe(lifecycleOwner, observer);
    }


    /**
     * 获取指定类型、开始时间和结束时间
     *
     * @return
     */
    public IntermittentFastingPlanInfo getCurPlanInfo() {
        // The plan is keyed by the current role, so switching roles in DataEngine switches which
        // stored plan is read.
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).getCurRole();
        String planInfoTxt = mPrefsUtil.getIntermittentFastingInfo(roleInfo);
        Gson gson = new Gson();
        IntermittentFastingPlanInfo.JsonBean jsonBean;
        try {
            if (!TextUtils.isEmpty(planInfoTxt)) {
                jsonBean = gson.fromJson(planInfoTxt, IntermittentFastingPlanInfo.JsonBean.class);
                if (jsonBean == null) {
                    return null;
                }

                IntermittentFastingPlanType[] types = IntermittentFastingPlanType.values();
                int typeIndex = 0;
                // A stored type outside the current enum range falls back to the first constant
                // instead of failing. For example, -1 or a removed type index gives types[0].
                if (jsonBean.getType() >= 0 && jsonBean.getType() < types.length) {
                    // 小于0或大于当前方案总数时，都为默认索引
                    typeIndex = jsonBean.getType();
                }
                // An empty stored end time becomes a null end date. calPlanState treats a null end
                // on a custom plan as a 24 hour span.
                IntermittentFastingPlanInfo planInfo = new IntermittentFastingPlanInfo(
                        types[typeIndex],
                        new Date(TimeUtil.getTimestamp(jsonBean.getStartTime(), "yyyy-MM-dd HH:mm:ss")),
                        TextUtils.isEmpty(jsonBean.getEndTime()) ? null : new Date(TimeUtil.getTimestamp(jsonBean.getEndTime(), "yyyy-MM-dd HH:mm:ss")),
                        jsonBean.getState());
                planInfo.setIsAutoCompelete(jsonBean.getIsAutoCompelete());
                return planInfo;
            }
        } catch (Exception e) {
            // Any parse failure, such as malformed JSON or an unparsable start time, ends in the
            // null return below, the same as having no stored plan.
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }
        return null;
    }

    public void setCurPlanInfo(IntermittentFastingPlanInfo planInfo) {
        // Posted for every call, including null. toAddCalendar ignores a null plan, so clearing
        // the plan does not remove an existing calendar reminder this way.
        mMainHandler.post(() -> {
            addRemind(mCtx, DataEngine.getInstance(mCtx).getCurRole(), planInfo);
        });
        // A plan without a type counts as no plan: its preference entry is cleared rather than
        // saved.
        if (planInfo != null && planInfo.getType() != null) {
            try {
                Gson gson = new Gson();
                // Dates are written in the same "yyyy-MM-dd HH:mm:ss" pattern that getCurPlanInfo
                // parses. Changing one pattern without the other breaks reading stored plans.
                IntermittentFastingPlanInfo.JsonBean jsonBean = new IntermittentFastingPlanInfo.JsonBean(
                        planInfo.getType().ordinal(),
                        planInfo.getStartTime() == null ? null : TimeUtil.formatDateTime(planInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss"),
                        planInfo.getEndTime() == null ? null : TimeUtil.formatDateTime(planInfo.getEndTime(), "yyyy-MM-dd HH:mm:ss"),
                        planInfo.getState(),
                        planInfo.getIsAutoCompelete());
                RoleInfo roleInfo = DataEngine.getInstance(mCtx).getCurRole();

                mPrefsUtil.setIntermittentFastingInfo(roleInfo, gson.toJson(jsonBean));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Listeners on this bus key get the new plan after it is saved. The null branch below
            // does not post here; deleteRecordSync posts null itself after clearing.
            LiveDataBus.get().with("INTERMITTENT_FASTTING_PLAN_UPDATE_ACTION")
                    .postValue(planInfo);

            // State 0 with a start time is a plan still waiting or running, so the notifier is
            // started from its start and, when set, its end. Any other state, such as 1 after
            // completion, cancels it.
            if (planInfo.getStartTime() != null && planInfo.getState() == 0) {
                final String startCountdownStr = TimeUtil.formatDateTime(planInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                String cStr = null;
                if (planInfo.getEndTime() != null) {
                    cStr = TimeUtil.formatDateTime(planInfo.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                }
                final String endStr = cStr;
                mMainHandler.post(() -> {
                    LogUtil.i(TAG, "startNotify");
                    IntermittentFastingRemind.INSTANCE.startNotify(new ParameterData(startCountdownStr, endStr));
                });
            } else {
                mMainHandler.post(() -> {
                    LogUtil.i(TAG, "cancelNotify");
                    IntermittentFastingRemind.INSTANCE.cancelNotify();
                });
            }
        } else {
            // Clearing also cancels the notifier, so no countdown keeps running for a removed
            // plan.
            RoleInfo roleInfo = DataEngine.getInstance(mCtx).getCurRole();

            mPrefsUtil.setIntermittentFastingInfo(roleInfo, null);
            mMainHandler.post(() -> {
                LogUtil.i(TAG, "cancelNotify");
                IntermittentFastingRemind.INSTANCE.cancelNotify();
            });
        }
    }

    /**
     * 计算当前的断食进度
     * -----|---------|--------|----------|------------
     * 等待开始 进食时间 燃脂开始 距离自动结束 已经结束并超过自动结束时间 预留：距离自动结束时间小于1小时
     *
     * @return
     */
    public IntermittentFastingState calPlanState(IntermittentFastingPlanInfo planInfo) {
        // State codes produced here are 0 for no plan, 1 for waiting to start, 2 for running and 3
        // for ended. A stored plan state other than 0 always yields 3 once a start time exists.
        IntermittentFastingState state = new IntermittentFastingState();
        state.setType(planInfo == null ? null : planInfo.getType());
        if (planInfo == null || planInfo.getType() == null || planInfo.getStartTime() == null) {
            state.setState(0);
            state.setmBodyStage(null);
            state.setmTimeBeforeToNextStage(0);
        } else {
            final Date curTime = new Date();
            final Date startTime = planInfo.getStartTime();
            final Date endTime = planInfo.getEndTime();

            float totalLastTime = 0f;
            // A custom plan spans its own start to end, or 24 hours when it has no end. A fixed
            // plan spans its type's hours. A non-positive span is then forced to 24 hours, so the
            // divisions below never divide by zero.
            if (planInfo.getType() == IntermittentFastingPlanType.TYPE_CUSTOM) {
                if (endTime != null) {
                    totalLastTime = endTime.getTime() - startTime.getTime();
                } else {
                    // 默认24小时
                    totalLastTime = 8.64E07F;
                }
            } else {
                totalLastTime = planInfo.getType().getTime() * 3600000;
            }

            // 防止出错
            totalLastTime = totalLastTime <= 0 ? 8.64E07F : totalLastTime;

            // 燃脂开始时间点（10小时）
            final float burnStartProgress = 3.6E07F / totalLastTime * 100f;

            final long timeBeforeStart = startTime.getTime() - curTime.getTime();
            final long timeBeforeStop = endTime == null ? Long.MAX_VALUE : endTime.getTime() - curTime.getTime();
            // Elapsed share of the span, clamped to 0..100. Example: a 16 hour plan started 8
            // hours ago gives 28,800,000 / 57,600,000 = 50, and the 10 hour fat-burn mark sits at
            // 36,000,000 / 57,600,000 × 100 = 62.5.
            final float progress = Math.min(Math.max(0f, -timeBeforeStart / totalLastTime), 1f) * 100f;
            state.setBurnStartProgress(burnStartProgress);
            state.setProgress(progress);

            // Only a plan still in state 0 counts as waiting. Progress is forced to 0, and the
            // time to the next stage is the time left before the start.
            if (timeBeforeStart > 0 && planInfo.getState() == 0) {
                // 等待开始
                state.setState(1);
                state.setTimeBeforeStart(timeBeforeStart);
                state.setProgress(0);
                state.setmBodyStage(null);
                state.setmTimeBeforeToNextStage(timeBeforeStart);
            } else if (timeBeforeStop > 0 && planInfo.getState() == 0) {
                // 进行中
                state.setState(2);
                // The duration is time since start. Example: 8 hours (28,800,000 ms) is not below
                // the 8 hour boundary, so the stage is Lv4, and the next stage arrives 7,200,000
                // ms later at 10 hours.
                state.setDurationTime(Math.abs(timeBeforeStart));
                state.setmBodyStage(calBodyStage(Math.abs(timeBeforeStart)));
                state.setmTimeBeforeToNextStage(calTimeBeforeToNextStage(Math.abs(timeBeforeStart)));
            } else {
                // 已结束
                state.setState(3);
                // For an ended plan, progress and duration come from the stored start and end
                // rather than the clock. Body stage and time to the next stage still use time
                // elapsed since start up to now.
                final long validDuration = endTime == null || startTime == null ? 0 : endTime.getTime() - startTime.getTime();
                state.setProgress(validDuration <= 0 ? 0 : Math.min(validDuration / totalLastTime * 100f, 100f));

                state.setBurnStartProgress(burnStartProgress);
                state.setDurationTime(Math.max(startTime == null || endTime == null ? 0 : endTime.getTime() - startTime.getTime(), 0));
                state.setmBodyStage(calBodyStage(Math.abs(timeBeforeStart)));
                state.setmTimeBeforeToNextStage(calTimeBeforeToNextStage(Math.abs(timeBeforeStart)));

                if (planInfo.getType() == IntermittentFastingPlanType.TYPE_CUSTOM) {
                    state.setmPlanCompeleteSuccess(false);
                } else {
                    // A fixed plan counts as successful when the stored duration reaches its full
                    // hours, for example at least 57,600,000 ms for a 16 hour type. A custom plan
                    // never counts as successful.
                    state.setmPlanCompeleteSuccess(state.getDurationTime() >= planInfo.getType().getTime() * 3600000);
                }
            }
        }

        // Runs on every ended-state call, but toAutoSubmitFastingRecord returns false at once
        // unless the plan is still in state 0. This means only a plan that ran past its end is
        // submitted, and submitted once.
        if (state.getState() == 3) {
            final Date curDateTime = new Date();
            Date realStopTime = curDateTime;
            // The record's stop is capped at the plan's end, so opening the screen hours later
            // does not lengthen the stored fast. Without an end, the current time is used.
            if (planInfo.getEndTime() != null && curDateTime.getTime() > planInfo.getEndTime().getTime()) {
                // 防止超过结束时间太多
                realStopTime = planInfo.getEndTime();
            }
            final Date finalRealStopTime = realStopTime;
            // 提交断食记录
            toAutoSubmitFastingRecord(planInfo, realStopTime, new AsyncResult() {
                @Override
                public void onResult(Object outcome) {
                    // This runs on the worker thread of addFastingRecord. setCurPlanInfo is still
                    // usable there because it posts its main-thread work through mMainHandler.
                    // State 1 then makes it cancel the notifier.
                    if (outcome instanceof Boolean && ((Boolean) outcome) == true) {
                        // 当前已经结束的方案中断结束，并停用该方案
                        planInfo.setEndTime(finalRealStopTime);
                        planInfo.setState(1);
                        planInfo.setIsAutoCompelete(true);
                        setCurPlanInfo(planInfo);
                    }
                }
            });
        }
        return state;
    }

    /**
     * 自动提交断食记录
     */
    private void toAutoSubmitFastingRecord(IntermittentFastingPlanInfo planInfo, Date realStopTime, AsyncResult asyncResult) {
        // Only a plan with a start time in state 0 may produce a record. Anything else reports
        // false at once, on the caller's thread.
        if (planInfo == null || planInfo.getStartTime() == null || planInfo.getState() != 0) {
            if (asyncResult != null) {
                asyncResult.onResult(false);
            }
            return;
        }
        // The role is read on this worker thread, and addFastingRecord then starts its own worker
        // thread. The callback therefore arrives on that inner thread.
        ThreadUtil.executeThread(() -> {
            RoleInfo currentRole = DataEngine.getInstance(mCtx).getCurRole();
            final Date startDate = planInfo.getStartTime();
            final Date stopDate = realStopTime == null ? new Date() : realStopTime;
            int mFastingHours = 0;
            int mFullHours = 0;
            // Fixed types record their fasting hours and the rest of 24 as eating hours, for
            // example 16 and 8. Custom plans and plans without a type record 0 and 0.
            if (planInfo.getType() != null && planInfo.getType() != IntermittentFastingPlanType.TYPE_CUSTOM) {
                // 自定义轻断食方案不自动管理
                mFastingHours = planInfo.getType().getTime();
                mFullHours = 24 - mFastingHours;
            }

            addFastingRecord(new FastingRecordEntity(
                    0,
                    0,
                    currentRole == null ? 0 : currentRole.getId(),
                    currentRole == null ? 0 : currentRole.getAccount_id(),
                    TimeUtil.formatDateTime(startDate, "yyyy-MM-dd HH:mm:ss"),
                    TimeUtil.formatDateTime(stopDate, "yyyy-MM-dd HH:mm:ss"),
                    mFastingHours,
                    mFullHours,
                    1,
                    0,
                    TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss")
            ), asyncResult);
        });
    }

    /**
     * Returns the distance to the first boundary above the elapsed time. Example: 3 hours elapsed
     * is below the 5 hour boundary, giving 2 hours. From 24 hours on, no boundary remains and the
     * result is 0.
     */
    private long calTimeBeforeToNextStage(long curOverTime) {
        for (int i = 0; i < BODY_STAGE_LEVELS.length; i++) {
            long val = BODY_STAGE_LEVELS[i];
            if (curOverTime < val) {
                return val - curOverTime;
            }
        }
        return 0;
    }

    /**
     * 计算身体当前进食后身体所处的阶段
     * 开始进食2小时内、5小时内、8小时内、10小时内、12小时内、18小时内、24小时内及以上，各阶段对应不同的身体状态
     *
     * @return
     */
    private IntermittentFastingBodyStage calBodyStage(long curOverTime) {
        // Each boundary is exclusive, so exactly 2 hours already falls in Lv2. Anything at or past
        // 24 hours is Lv8. Negative input yields no stage.
        if (curOverTime < 0) {
            return null;
        }
        if (curOverTime < BODY_STAGE_LEVELS[0]) {
            return IntermittentFastingBodyStage.Lv1;
        }
        if (curOverTime < BODY_STAGE_LEVELS[1]) {
            return IntermittentFastingBodyStage.Lv2;
        }
        if (curOverTime < BODY_STAGE_LEVELS[2]) {
            return IntermittentFastingBodyStage.Lv3;
        }
        if (curOverTime < BODY_STAGE_LEVELS[3]) {
            return IntermittentFastingBodyStage.Lv4;
        }
        if (curOverTime < BODY_STAGE_LEVELS[4]) {
            return IntermittentFastingBodyStage.Lv5;
        }
        if (curOverTime < BODY_STAGE_LEVELS[5]) {
            return IntermittentFastingBodyStage.Lv6;
        }
        if (curOverTime < BODY_STAGE_LEVELS[6]) {
            return IntermittentFastingBodyStage.Lv7;
        }
        return IntermittentFastingBodyStage.Lv8;
    }

    /**
     * When the skin colour's RGB bits, ignoring alpha, equal the compared value, a fixed
     * replacement colour is returned. Otherwise the skin colour is returned unchanged, alpha
     * included.
     */
    public static int getCurThemeColor() {
        int defColor = SkinManager.getInstance().getColor("main_color_blue");
        return (defColor & 0x00ffffff) == 0x00649CFD ? 0xff7886ff : defColor;
    }

    /**
     * Fixed types show fasting hours plus the remaining hours of the day, for example "16+8" for a
     * 16 hour type. A null context or type gives an empty string.
     */
    public static String getPlanName(Context ctx, IntermittentFastingPlanType type) {
        if (ctx == null || type == null) {
            return "";
        }
        if (type == IntermittentFastingPlanType.TYPE_CUSTOM) {
            return ctx.getString(R.string.intermittent_fasting_plan_custom);
        }
        return type.getTime() + "+" + (24 - type.getTime());
    }


    /**
     * 添加一条断食记录并同步到服务器，同步成功后存入本地
     *
     * @param fastingRecordEntity
     * @param asyncResult         Boolean 值，标志是否同步成功
     */
    public void addFastingRecord(FastingRecordEntity fastingRecordEntity, AsyncResult asyncResult) {
        // The callback always receives a Boolean. It is true only when the server accepted the
        // record, and it arrives on a worker thread, except for this null-input case.
        if (fastingRecordEntity == null) {
            if (asyncResult != null) {
                asyncResult.onResult(false);
            }
            return;
        }

        ThreadUtil.executeThread(() -> {
            // Holding the lock spans the duplicate check, the server call and the local insert, so
            // submissions queue behind each other, including slow network calls.
            synchronized (mSubmittingLock) {
                // 检查已经存储
                FastingRecordEntity existFastingRecord = mFastingRecordDBUtil.queryFastingRecordByStartTime(fastingRecordEntity.getAccountId()
                        , fastingRecordEntity.getRoleId(), fastingRecordEntity.getStartTime());
                // A record already stored locally for the same account, role and start time is
                // neither sent nor reinserted, and the result is false. This stops repeated
                // calPlanState calls from adding the same fast twice.
                if (existFastingRecord == null) {
                    ApiImpl api = new ApiImpl(mCtx);
                    Object response = api.addFastingRecordSync(fastingRecordEntity);
                    // A failed server call leaves the database untouched, so local records hold
                    // only what the server accepted.
                    if (response instanceof ApiImpl.ApiCallFailInfo) {
                        // 添加失败，则不提交到本地记录
                        if (asyncResult != null) {
                            asyncResult.onResult(false);
                        }
                        return;
                    } else if (response != null) {
                        // 同步一下
                        Gson gson = new Gson();
                        try {
                            // The server response is converted into an entity by a Gson round trip
                            // and stored with sync flag 1. If conversion fails, the exception is
                            // caught and true is still reported, because the server accepted the
                            // record.
                            String jsonStr = gson.toJson(response);
                            if (!TextUtils.isEmpty(jsonStr)) {
                                FastingRecordEntity resultBean = gson.fromJson(jsonStr, FastingRecordEntity.class);
                                if (resultBean != null) {
                                    resultBean.setSyncFlag(1);
                                    mFastingRecordDBUtil.create(resultBean);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (asyncResult != null) {
                            asyncResult.onResult(true);
                        }
                    } else {
                        if (asyncResult != null) {
                            asyncResult.onResult(false);
                        }
                    }
                } else {
                    if (asyncResult != null) {
                        asyncResult.onResult(false);
                    }
                }
            }
        });
    }

    /**
     * 同步所有轻断食记录至本地
     */
    public void syncAllFastintRecords() {
        // 同步一下
        ApiImpl api = new ApiImpl(mCtx);
        // The query covers every date from the 1970 epoch day through tomorrow, so nothing is
        // excluded by date, including records that end today.
        final Date curDate = new Date();
        final Date nextDate = TimeUtil.getBeforeOrAfterDate(curDate, 1);
        Object response = api.getFastingRecordsSync(TimeUtil.formatDateTime(new Date(0l), "yyyy-MM-dd"), TimeUtil.formatDateTime(nextDate, "yyyy-MM-dd"));
        if (!(response instanceof ApiImpl.ApiCallFailInfo) && response != null) {
            try {
                // 同步到本地
                Gson gson = new Gson();
                String jsonStr = gson.toJson(response);
                if (!TextUtils.isEmpty(jsonStr)) {
                    List<FastingRecordEntity> resultBeans = gson.fromJson(jsonStr, new TypeToken<List<FastingRecordEntity>>() {
                    }.getType());
                    if (resultBeans != null) {
                        // Each returned record is marked as synced and passed to create. A failed
                        // or empty response leaves the database unchanged.
                        for (FastingRecordEntity fastingRecordEntity : resultBeans) {
                            fastingRecordEntity.setSyncFlag(1);
                            mFastingRecordDBUtil.create(fastingRecordEntity);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查询断食记录总数量
     *
     * @return
     */
    public int queryFastingRecordCount(long accountId, long roleId) {
        return mFastingRecordDBUtil.queryRecordCount(accountId, roleId);
    }

    /**
     * 查询指定日期的断食记录列表
     *
     * @param date
     * @return
     */
    public List<FastingRecordEntity> queryFastingRecordsOfDay(long accountId, long roleId, Date date) {
        if (date == null) {
            return null;
        }

        // Bounds are the start and end of the given day, formatted like the stored times, so the
        // database compares them as strings in the same pattern.
        final String fromDateTime = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(date), "yyyy-MM-dd HH:mm:ss");
        final String toDateTime = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(date), "yyyy-MM-dd HH:mm:ss");
        return mFastingRecordDBUtil.queryRecordsByTime(accountId, roleId, fromDateTime, toDateTime);
    }

    /**
     * 删除一条轻断食记录
     */
    public void deleteRecordSync(FastingRecordEntity fastingRecordEntity) {
        if (fastingRecordEntity == null) {
            return;
        }
        // The server is asked to delete first. The local row is removed only after that call does
        // not report failure.
        ApiImpl api = new ApiImpl(mCtx);
        List<String> paramList = new LinkedList<>();
        paramList.add(String.valueOf(fastingRecordEntity.getId()));
        Object response = api.deleteFastingRecordsSync(paramList);
        // Failure shows the server's message as a toast through the main handler, because this
        // method may run on a worker thread.
        if (response instanceof ApiImpl.ApiCallFailInfo) {
            mMainHandler.post(() ->
                    Toast.makeText(mCtx, ((ApiImpl.ApiCallFailInfo) response).getMsg(), Toast.LENGTH_SHORT).show());
        } else {
            mFastingRecordDBUtil.delete(fastingRecordEntity);

            // 清除方案本地记录
            IntermittentFastingPlanInfo localPlanInfo = getCurPlanInfo();

            // The plan is cleared only when the deleted record is the current role's ended plan:
            // state 1, the same fasting hours and the same formatted start time. Deleting another
            // record keeps the stored plan.
            RoleInfo currentRoleInfo = DataEngine.getInstance(mCtx).getCurRole();
            // 仅当删除的记录与当前已结束的方案一致时才清除方案
            if (currentRoleInfo != null
                    && currentRoleInfo.getAccount_id() == fastingRecordEntity.getAccountId()
                    && currentRoleInfo.getId() == fastingRecordEntity.getRoleId()
                    && localPlanInfo != null && localPlanInfo.getState() == 1
                    && localPlanInfo.getStartTime() != null
                    && localPlanInfo.getType() != null
                    && localPlanInfo.getType().getTime() == fastingRecordEntity.getFastingHours()
                    && TextUtils.equals(fastingRecordEntity.getStartTime(), TimeUtil.formatDateTime(localPlanInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss"))) {
                // 重置当前方案
                setCurPlanInfo(null);
            }

            // Posted after every successful delete, so listeners refresh even when the plan itself
            // was kept.
            LiveDataBus.get().with("INTERMITTENT_FASTTING_PLAN_UPDATE_ACTION")
                    .postValue(null);
        }
    }

    /**
     * 查询指定日期所在周的断食记录列表
     *
     * @param date
     * @return
     */
    public List<FastingRecordEntity> queryFastingRecordsOfWeek(long accountId, long roleId, Date date) {
        if (date == null) {
            return null;
        }

        // The range runs from the start of the week's first day to the end of its last day, as
        // TimeUtil computes them.
        final Date mondayDate = TimeUtil.getWeekStart(date);
        final Date endDate = TimeUtil.getWeekEnd(date);

        final String fromDateTime = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(mondayDate), "yyyy-MM-dd HH:mm:ss");
        final String toDateTime = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(endDate), "yyyy-MM-dd HH:mm:ss");
        return mFastingRecordDBUtil.queryRecordsByTime(accountId, roleId, fromDateTime, toDateTime);
    }


    /**
     * 查询指定日期所在月的断食记录列表
     *
     * @param date
     * @return
     */
    public List<FastingRecordEntity> queryFastingRecordsOfMonth(long accountId, long roleId, Date date) {
        if (date == null) {
            return null;
        }

        // The range runs from the start of the month's first day to the end of its last day.
        final Date monthStartDate = TimeUtil.getMonthStartDay(date);
        final Date endDate = TimeUtil.getMonthEndDay(date);

        final String fromDateTime = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(monthStartDate), "yyyy-MM-dd HH:mm:ss");
        final String toDateTime = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(endDate), "yyyy-MM-dd HH:mm:ss");
        return mFastingRecordDBUtil.queryRecordsByTime(accountId, roleId, fromDateTime, toDateTime);
    }

    /**
     * 添加断食提醒
     *
     * @param ctx
     * @param roleInfo
     * @param planInfo
     */
    public void addRemind(Context ctx, RoleInfo roleInfo, IntermittentFastingPlanInfo planInfo) {
        // Without both calendar permissions nothing is sent at all, neither an add nor a delete,
        // so turning the reminder off then leaves any existing event in place.
        if (!PermissionUtils.hasSelfPermissions(ctx, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)) {
            return;
        }
        toAddCalendar(ctx, roleInfo, planInfo);
    }

    private void toAddCalendar(Context ctx, RoleInfo roleInfo, IntermittentFastingPlanInfo planInfo) {
        // A plan without a start time has nothing to remind about, and neither does a null
        // context, role or plan.
        if (ctx == null || roleInfo == null || planInfo == null || planInfo.getStartTime() == null) {
            return;
        }
        final boolean isOn = PrefsUtil.getInstance(ctx).getIntermittentFastingRemindState(roleInfo);
        final int advTime = PrefsUtil.getInstance(ctx).getIntermittentFastingRemindTime(roleInfo);

        // 提前 advTime 分钟提醒
        final Date remindTime = new Date(planInfo.getStartTime().getTime() - advTime * 60000L);

        ArrayList<EventBean> eventLists = new ArrayList<>();
        final String actionType;
        // With the reminder off, a delete action is sent with an empty list. Otherwise one event
        // is built. Example: start 20:00 with a 30 minute advance gives a remind time of 19:30 and
        // an id ending in that date and "19:30".
        if (!isOn) {
            actionType = "REMIND_ACTION_DELETE_EVENT";
        } else {
            actionType = "REMIND_ACTION_ADD_EVENT";
            final String description = getRandomRemindTitle(ctx, advTime);
            EventBean eventBean = new EventBean(Parcel.obtain());
            eventBean.setDescription(description);
            eventBean.setEventLocation("");
            eventBean.setTitle(ctx.getString(R.string.fasting_reminder_notice));
            eventBean.setInAdvanceTime("1");
            eventBean.setRemindTime(TimeUtil.formatDateTime(remindTime, "yyyy-MM-dd HH:mm:ss"));
            eventBean.setId("Fasting_Remind" + TimeUtil.formatDateTime(remindTime, "yyyy-MM-dd HH:mm"));
            eventLists.add(eventBean);
        }

        // The service receives the action, the type tag and the event list. Both paths go through
        // the same service.
        Intent mIntent = new Intent(ctx, RemindIntentService.class);
        mIntent.setAction(actionType);
        mIntent.putExtra("EVENT_REMIND_TYPE", "FASTING_REMIND");
        mIntent.putParcelableArrayListExtra("EVENT_REMIND_LIST", eventLists);
        ctx.startService(mIntent);
    }

    private String getRandomRemindTitle(Context ctx, int interval) {
        // nextInt(4) + 1 yields 1 to 4, so every value picks one of the four messages, each
        // formatted with the advance minutes.
        final int candidate = new Random().nextInt(4) + 1;
        switch (candidate) {
            case 1:
                return ctx.getString(R.string.intermittent_fasting_notify_msg_1_and, interval + "");
            case 2:
                return ctx.getString(R.string.intermittent_fasting_notify_msg_2_and, interval + "");
            case 3:
                return ctx.getString(R.string.intermittent_fasting_notify_msg_3_and, interval + "");
            case 4:
                return ctx.getString(R.string.intermittent_fasting_notify_msg_4_and, interval + "");
            default:
                return "";
        }
    }

    /**
     * 获取上一条轻断食记录
     *
     * @return
     */
    public IntermittentFastingPlanInfo getLastFastingRecordAsPlan() {
        // Without a current role, account and role 0 are queried.
        RoleInfo curRoleInfo = DataEngine.getInstance(mCtx).getCurRole();
        long accountId = curRoleInfo == null ? 0 : curRoleInfo.getAccount_id();
        long roleId = curRoleInfo == null ? 0 : curRoleInfo.getId();
        FastingRecordEntity fastingRecordEntity = mFastingRecordDBUtil.queryLatestRecord(accountId, roleId);

        if (fastingRecordEntity == null) {
            return null;
        }

        // The plan type is mapped back from the record's fasting hours. The result is marked state
        // 1 so it reads as an ended plan, and a record with empty times would fail in parsing.
        IntermittentFastingPlanType fastingPlanType = IntermittentFastingPlanType.getTypeFromTime(fastingRecordEntity.getFastingHours());
        return new IntermittentFastingPlanInfo(fastingPlanType,
                new Date(TimeUtil.getTimestamp(fastingRecordEntity.getStartTime(), "yyyy-MM-dd HH:mm:ss")),
                new Date(TimeUtil.getTimestamp(fastingRecordEntity.getEndTime(), "yyyy-MM-dd HH:mm:ss")),
                1);
    }

    /**
     * 获取最近的一条历史记录（按照结束时间）
     *
     * @return
     */
    public FastingRecordEntity getLatestEndtimeFastingRecord() {
        RoleInfo curRoleInfo = DataEngine.getInstance(mCtx).getCurRole();
        long accountId = curRoleInfo == null ? 0 : curRoleInfo.getAccount_id();
        long roleId = curRoleInfo == null ? 0 : curRoleInfo.getId();
        return mFastingRecordDBUtil.queryLatestEndtimeFastingRecord(accountId, roleId);
    }

    /**
     * @param toToday
     * @param type
     * @param hourOfDay
     * @param minute
     * @param choosedStartTime
     * @param choosedStopTime
     * @param curStartTime     默认开始时间可传null
     * @return 返回date数组，依次为start，stop
     */
    public static Date[] modifyPlanStartEndTime(boolean toToday, IntermittentFastingPlanType type, int hourOfDay, int minute, Date choosedStartTime, Date choosedStopTime, Date curStartTime) {
        // choosedStartTime defaults to a future current start or to now. Only the stop-time branch
        // reads it.
        final Date nowTime = new Date();
        if (choosedStartTime == null) {
            choosedStartTime = getDefaultStartTime(curStartTime);
        }

        Date finalStartTime;
        Date finalStopTime;
        // In the today branch the picked hour and minute set the start on today's date, never
        // earlier than curStartTime.
        if (toToday) {
            // 按当天的时分修改开始时间
            final Date todayDate = getTodayDateByHourMinute(hourOfDay, minute);
            if (curStartTime != null && todayDate.getTime() < curStartTime.getTime()) {
                finalStartTime = curStartTime;
            } else {
                finalStartTime = todayDate;
            }

            // 自定义方案
            if (type == IntermittentFastingPlanType.TYPE_CUSTOM) {
                // A custom stop less than one minute ahead is moved to now plus one minute. A stop
                // not after the start, or more than 24 hours after it, becomes start plus 24
                // hours.
                if (choosedStopTime != null && choosedStopTime.getTime() <= nowTime.getTime() + 60000L) {
                    // 至少可调为一分钟后
                    choosedStopTime = TimeUtil.getBeforeOrAfterMinutes(nowTime, 1);
                }

                if (choosedStopTime != null && (choosedStopTime.getTime() <= finalStartTime.getTime()
                        || choosedStopTime.getTime() - finalStartTime.getTime() > 86400000L)) {
                    choosedStopTime = TimeUtil.getBeforeOrAfterHours(finalStartTime, 24);
                }
                finalStopTime = choosedStopTime;
            } else if (type != null) {
                finalStopTime = TimeUtil.getBeforeOrAfterHours(finalStartTime, type.getTime());
                // A fixed plan whose computed stop is within one minute of now is shifted as a
                // whole. Example: 16 hours from 06:00 stops at 22:00. At 23:00 now, the stop
                // becomes about 23:01 and the start about 07:01.
                if (finalStopTime.getTime() <= nowTime.getTime() + 60000L) {
                    // 结束时间过短，则调整为一分钟后
                    final Date stopDate = TimeUtil.getBeforeOrAfterMinutes(nowTime, 1);
                    finalStopTime = stopDate;
                    finalStartTime = TimeUtil.getBeforeOrAfterHours(stopDate, -type.getTime());
                }
            } else {
                finalStopTime = choosedStopTime;
            }
        } else {
            // 按结束时间所在日期的时分修改结束时间
            final Date dateTime = getDateByHourMinute(choosedStopTime, hourOfDay, minute);
            // In the stop-time branch the picked hour and minute apply to the chosen stop's date,
            // or today if none, and are moved to at least one minute ahead of now.
            if (dateTime.getTime() <= nowTime.getTime() + 60000L) {
                // 至少可调为一分钟后
                choosedStopTime = TimeUtil.getBeforeOrAfterMinutes(nowTime, 1);
            } else {
                choosedStopTime = dateTime;
            }
            finalStopTime = choosedStopTime;

            // 自定义方案
            if (type == IntermittentFastingPlanType.TYPE_CUSTOM) {
                // A custom start may not be earlier than curStartTime. The span is then kept
                // within 24 hours by moving the start, and above one minute by moving the stop.
                if (curStartTime == null || choosedStartTime.getTime() >= curStartTime.getTime()) {
                    finalStartTime = choosedStartTime;
                } else {
                    finalStartTime = curStartTime;
                }

                if (finalStopTime.getTime() - finalStartTime.getTime() > 86400000L) {
                    // 防止时长过长
                    finalStartTime = TimeUtil.getBeforeOrAfterHours(finalStopTime, -24);
                } else if (finalStopTime.getTime() <= finalStartTime.getTime() + 60000L) {
                    // 防止时长过短
                    finalStopTime = TimeUtil.getBeforeOrAfterMinutes(finalStartTime, 1);
                }
            } else if (type != null) {
                // A fixed plan's start is the stop minus its hours. If that falls before
                // curStartTime, the start stays there and the stop becomes start plus the type's
                // hours.
                final Date endTime = TimeUtil.getBeforeOrAfterHours(finalStopTime, -type.getTime());
                if (curStartTime != null && endTime.getTime() < curStartTime.getTime()) {
                    finalStopTime = TimeUtil.getBeforeOrAfterHours(curStartTime, type.getTime());
                    finalStartTime = curStartTime;
                } else {
                    finalStartTime = endTime;
                }
            } else {
                // A null type keeps the chosen or defaulted start together with the adjusted stop.
                finalStartTime = choosedStartTime;
            }
        }
        return new Date[]{finalStartTime, finalStopTime};
    }

    /**
     * A start still in the future is kept, otherwise now. Both paths return a non-null date.
     */
    private static Date getDefaultStartTime(Date curStartTime) {
        final Date curDateTime = new Date();
        if (curStartTime != null && curStartTime.getTime() > curDateTime.getTime()) {
            return curStartTime;
        }
        return curDateTime;
    }

    /**
     * Today's date in the default time zone at the given hour and minute, with seconds and
     * milliseconds cleared so picked times compare on whole minutes.
     */
    private static Date getTodayDateByHourMinute(int hourOfDay, int minute) {
        final Date curDateTime = new Date();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDateTime);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Same as the today variant but on the given date's day. A null date falls back to the current
     * date.
     */
    private static Date getDateByHourMinute(Date date, int hourOfDay, int minute) {
        if (date == null) {
            date = new Date();
        }
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
