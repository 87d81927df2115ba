/*
 * ViewModel for a weekly plan screen. It keeps a selected day, works out whether that day falls in
 * last, this or next week, and builds the seven day cells of its week. It then loads that day's
 * plan, goals, feedback and a screen state on one background HandlerThread. Main-thread calls
 * (setDate, setWeekType, the toggle and feedback methods) write mDate and mWeekType and then post
 * work. That work caches the week plan in volatile fields and publishes results through LiveData
 * with postValue. onCleared stops the thread, so no work posted after it runs.
 */
package com.solbevio.btcontrol.solution.activity;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.solution.view.QuestionnaireComprePredictManager;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.solution.AICustomPlanEntity;
import com.solbevio.code.solution.AiCustomPlanDailyFeedbackEntity;
import com.solbevio.code.solution.AiCustomPlanDailyGoalEntity;
import com.solbevio.code.solution.AiCustomPlanManager;
import com.solbevio.code.solution.bean.AiCustomDailyPlanBean;
import com.solbevio.code.solution.bean.AiCustomDislikeReasonBean;
import com.solbevio.code.solution.bean.AiCustomPlanContentBean;
import com.solbevio.code.solution.bean.AiCustomPlanWeeklySummaryBean;
import com.solbevio.code.solution.bean.QuestionnaireEntity;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CustomPlanMainViewModel extends AndroidViewModel {

    private static final String TAG = "CustomPlanMainViewModel";

    /**
     * Single-thread handler: every load and manager call is queued here, so tasks run one at a
     * time in the order they were posted.
     */
    private Handler mAsyncHandler;
    private HandlerThread mAsyncThread;
    private AiCustomPlanManager mAiCustomPlanManager;
    /**
     * Which week mDate lies in, relative to today; it is only set with setValue on the main
     * thread.
     */
    private MutableLiveData<WeekType> mWeekType;
    /**
     * Selected day; only the constructor and setDate change it, and setDate skips values on the
     * same calendar day.
     */
    private Date mDate;
    private MutableLiveData<List<WeekDayStateInfo>> mWeekDaysState;
    private MutableLiveData<DayPlanViewState> mDayPlanViewState;
    /**
     * Week plan cached by the last detail load; changeSmallGoalCompeleteState reads its account id
     * and plan id.
     */
    private volatile AICustomPlanEntity mAICustomPlanEntity;
    private volatile AiCustomDailyPlanBean mCurAiCustomDailyPlanBean;

    /**
     * Only assigned when a reloaded plan has non-empty content, so a null or empty reload keeps
     * the previous summary.
     */
    private volatile AiCustomPlanWeeklySummaryBean mWeeklySummaryBean;

    /**
     * Both tabs start visible until the first detail load posts its own values.
     */
    private MutableLiveData<Boolean> mNextTabVisiable = new MutableLiveData<>(true);
    private MutableLiveData<Boolean> mLastTabVisiable = new MutableLiveData<>(true);

    public CustomPlanMainViewModel(Application application) {
        super(application);

        // These fields must exist before initLoad, because the posted tasks read and write them.
        mWeekType = new MutableLiveData<>(WeekType.CurWeek);
        mDate = new Date();
        mWeekDaysState = new MutableLiveData<>(new LinkedList<>());
        mDayPlanViewState = new MutableLiveData<>(DayPlanViewState.Idle);

        mDailyPlanMap = new HashMap<>();
        mCustomPlanCompelete = false;
        mCustomPlanEnd = false;
        mCurDailyGoals = new MutableLiveData<>();
        mCurDailyFeedback = new MutableLiveData<>();

        mAiCustomPlanManager = AiCustomPlanManager.getInstance(application);
        // The thread must be started before getLooper, which has no looper to return for a thread
        // that has not started.
        mAsyncThread = new HandlerThread(TAG);
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        initLoad();
    }

    /**
     * Both tasks go to the same thread, so the week cells are always built before the day detail
     * loads.
     */
    private void initLoad() {
        loadWeekDaysState();
        loadDayPlanDetail();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets messages already due run and then stops the looper; later posts are not
        // delivered.
        mAsyncThread.quitSafely();
    }

    public void observeWeekType(LifecycleOwner owner, Observer<WeekType> observer) {
        mWeekType.observe(owner, observer);
    }

    /**
     * Acts only on a real change, moving the date by a whole week and keeping the weekday. setDate
     * then runs updateWeekType, which recomputes the type from the new date.
     */
    public void setWeekType(WeekType weekType) {
        WeekType curWeekType = mWeekType.getValue();
        if (curWeekType != weekType) {
            mWeekType.setValue(weekType);
            changeDateToWeek(weekType);
        }
    }

    /**
     * The base day comes from today and mDate's weekday through TimeUtil, then shifts 7 days
     * forward for NextWeek or back for LastWeek. CurWeek uses the base day itself.
     */
    private void changeDateToWeek(WeekType weekType) {
        Date curDate = TimeUtil.getDayOfWeek2(new Date(), TimeUtil.getDayOfWeek(mDate));
        if (weekType == WeekType.NextWeek) {
            setDate(TimeUtil.getBeforeOrAfterDate(curDate, 7));
        } else if (weekType == WeekType.LastWeek) {
            setDate(TimeUtil.getBeforeOrAfterDate(curDate, -7));
        } else {
            setDate(curDate);
        }
    }

    public void observeWeekDaysState(LifecycleOwner owner, Observer<List<WeekDayStateInfo>> observer) {
        mWeekDaysState.observe(owner, observer);
    }

    public Date getDate() {
        return mDate;
    }

    /**
     * Null and same-day values are ignored, so tapping the selected day reloads nothing.
     * updateWeekType runs first, with setValue on this thread, so the posted detail task already
     * sees the new week type.
     */
    public void setDate(Date date) {
        if (date != null && !TimeUtil.isSameDay(date, mDate)) {
            mDate = date;
            updateWeekType();
            loadWeekDaysState();
            loadDayPlanDetail();
        }
    }

    /**
     * Compares midnights. The selected day is CurWeek if it lies between this week's start and
     * start plus 6 days. A day 8 days after the start is later than the end, so it is NextWeek,
     * and so is any day after that. The same rule makes every day before the start LastWeek.
     */
    private void updateWeekType() {
        Date date = mDate;
        if (date != null) {
            Date weekStartDate = TimeUtil.getZeroTimeOfDay(TimeUtil.getWeekStart2(TimeUtil.getZeroTimeOfDay(new Date())));//本周开始
            Date weekEndDate = TimeUtil.getZeroTimeOfDay(TimeUtil.getBeforeOrAfterDate(weekStartDate, 6));//本周结束
            Date selectedDate = TimeUtil.getZeroTimeOfDay(date);
            WeekType type;
            if (selectedDate.getTime() >= weekStartDate.getTime() && selectedDate.getTime() <= weekEndDate.getTime()) {
                type = WeekType.CurWeek;
            } else if (selectedDate.getTime() > weekEndDate.getTime()) {
                type = WeekType.NextWeek;
            } else {
                type = WeekType.LastWeek;
            }

            WeekType curWeekType = mWeekType.getValue();
            LogUtil.i(TAG, "updateWeekType curWeekType : " + curWeekType + " type : " + type);

            if (curWeekType != type) {
                mWeekType.setValue(type);
            }
        }
    }

    /**
     * Runs on the background thread. It reads the cached or freshly fetched week plan, picks the
     * day's plan, then its goals and feedback. Last, it works out the screen state and tab
     * visibility.
     */
    private void loadDayPlanDetail() {
        mAsyncHandler.post(() -> {
            WeekType weekType = mWeekType.getValue();
            LogUtil.i(TAG, "weekType : " + weekType);

            RoleInfo roleInfo = DataEngine.getInstance(getApplication()).getCurRole();
            // With no current role both ids fall back to 0.
            long account_id = roleInfo != null ? roleInfo.getAccount_id() : 0;
            long role_id = roleInfo != null ? roleInfo.getId() : 0;

            Date curDate = mDate;
            Date date = curDate == null ? new Date() : curDate;
            mQuestionnaireEntity = mAiCustomPlanManager.getQuestionnaireEntity();

            AICustomPlanEntity weekPlan;
            String curDateDay = TimeUtil.formatDateTime(date, "yyyy-MM-dd");
            long planId = 0;

            weekPlan = this.mAICustomPlanEntity;
            Map<String, AiCustomDailyPlanBean> dailyPlanMap = mDailyPlanMap;
            // The cache is reused only when the day lies in the cached plan's range and the parsed
            // map holds that day. Otherwise the week plan is fetched again, which also happens
            // every time for a day the plan has no entry for.
            if (weekPlan == null || !TimeUtil.isDayBetweenDate(curDateDay, weekPlan.getWeek_start_date(), weekPlan.getWeek_end_date())
                    || dailyPlanMap == null || !dailyPlanMap.containsKey(curDateDay)) {
                LogUtil.i(TAG, "reload weekly plan curDateDay : " + curDateDay);
                weekPlan = mAiCustomPlanManager.getWeekPlan(curDateDay, account_id, role_id);
                // A new map replaces the cached one as a whole, so a reader never sees it half
                // filled.
                dailyPlanMap = new HashMap<>();
                if (weekPlan != null && !TextUtils.isEmpty(weekPlan.getPlan_content())) {
                    try {
                        Gson gson = new Gson();
                        AiCustomPlanContentBean planContentBean = gson.fromJson(weekPlan.getPlan_content(), AiCustomPlanContentBean.class);
                        LogUtil.i(TAG, "planContentBean : " + planContentBean);
                        List<AiCustomDailyPlanBean> dailyPlans = planContentBean != null ? planContentBean.getDailyPlans() : null;
                        mWeeklySummaryBean = planContentBean != null ? planContentBean.getWeeklySummary() : null;
                        if (dailyPlans != null) {
                            for (AiCustomDailyPlanBean dailyPlan : dailyPlans) {
                                // Keyed by the bean's own date string, which must match the
                                // "yyyy-MM-dd" key used for lookup. A duplicate date keeps the
                                // last entry.
                                dailyPlanMap.put(dailyPlan.getDate(), dailyPlan);
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure leaves the map empty but still caches the plan, so the
                        // next load for that day fetches again.
                        e.printStackTrace();
                        LogUtil.i(TAG, e.toString());
                    }
                }
                this.mAICustomPlanEntity = weekPlan;
                this.mDailyPlanMap = dailyPlanMap;
            }

            // planId stays 0 when no week plan exists; goals and feedback are still queried with
            // it.
            planId = weekPlan != null ? weekPlan.getId() : planId;
            AiCustomDailyPlanBean dailyPlanBean = dailyPlanMap != null ? dailyPlanMap.get(curDateDay) : null;

            mCurAiCustomDailyPlanBean = dailyPlanBean;
            LogUtil.i(TAG, "curDailyPlanBean : " + dailyPlanBean);

            List<AiCustomPlanDailyGoalEntity> goalEntities = querySmallGoalsSync(dailyPlanBean, account_id, planId);
            mCurDailyGoals.postValue(goalEntities);

            AiCustomPlanDailyFeedbackEntity entity = mAiCustomPlanManager.getFeedbackEntity(planId, curDateDay);
            // With no stored feedback, a placeholder with rating -1 is posted, the same value
            // changeFeedBack writes when a rating is cleared.
            entity = entity == null ? new AiCustomPlanDailyFeedbackEntity(planId, curDateDay, -1, null) : entity;
            mCurDailyFeedback.postValue(entity);

            boolean vipValid = DataEngine.getInstance(getApplication()).isVipValid(roleInfo);
            mIsVip = vipValid;
            LogUtil.i(TAG, "isVip : " + vipValid);

            // A plan status of 2 counts as complete.
            boolean compele = mQuestionnaireEntity != null && mQuestionnaireEntity.getPlanStatus() == 2;
            // With no questionnaire createDate is null and end is forced to false. Otherwise end
            // is true once today's midnight is later than the expected date's midnight.
            Date createDate = mQuestionnaireEntity != null ? new Date(TimeUtil.getTimestamp(mQuestionnaireEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss")) : null;
            long expectedDate = TimeUtil.getTimestamp(QuestionnaireComprePredictManager.getExpectedDate(mQuestionnaireEntity, createDate), TimeUtil.TIME_FORMAT3);
            Date expectedDateObj = TimeUtil.getZeroTimeOfDay(new Date(expectedDate));
            Date today = TimeUtil.getZeroTimeOfDay(new Date());
            boolean end = (mQuestionnaireEntity != null) && today.getTime() > expectedDateObj.getTime();
            mCustomPlanCompelete = compele;
            mCustomPlanEnd = end;

            boolean nextTabVisiable = true;
            boolean lastTabVisiable = false;

            //dayPlanViewState, nextWeekTabVisiable, lastWeekTabVisiable
            if (compele) {
                if (dailyPlanBean != null && weekType == WeekType.CurWeek) {
                    mDayPlanViewState.postValue(DayPlanViewState.DayPlanDetail);
                } else {
                    mDayPlanViewState.postValue(vipValid ? DayPlanViewState.TargetCompeleteAndCongratulation : DayPlanViewState.VipExpired);
                }
                nextTabVisiable = false;
                lastTabVisiable = false;
            } else if (end) {
                if (dailyPlanBean != null && weekType == WeekType.CurWeek) {
                    mDayPlanViewState.postValue(DayPlanViewState.DayPlanDetail);
                } else {
                    mDayPlanViewState.postValue(vipValid ? DayPlanViewState.PlanStoped : DayPlanViewState.VipExpired);
                }
                nextTabVisiable = false;
                lastTabVisiable = false;
            } else {
                nextTabVisiable = true;
                lastTabVisiable = true;
                // A non-VIP on the next week always gets VipExpired, even when a plan exists for
                // that day.
                if (!vipValid && weekType == WeekType.NextWeek) {
                    mDayPlanViewState.postValue(DayPlanViewState.VipExpired);
                } else if (dailyPlanBean != null) {
                    mDayPlanViewState.postValue(DayPlanViewState.DayPlanDetail);
                } else {
                    // With no plan for the day, a VIP gets PlanEmpty, LastWeekPlanEmpty or
                    // PrepareNextWeekPlan, depending on the week type.
                    if (weekType == WeekType.CurWeek) {
                        mDayPlanViewState.postValue(vipValid ? DayPlanViewState.PlanEmpty : DayPlanViewState.VipExpired);
                    } else if (weekType == WeekType.LastWeek) {
                        mDayPlanViewState.postValue(vipValid ? DayPlanViewState.LastWeekPlanEmpty : DayPlanViewState.VipExpired);
                    } else {//下周计划待生成
                        mDayPlanViewState.postValue(vipValid ? DayPlanViewState.PrepareNextWeekPlan : DayPlanViewState.VipExpired);
                    }
                }
            }

            // Tab visibility is posted after the view state, so observers receive the state first.
            mNextTabVisiable.postValue(nextTabVisiable);
            mLastTabVisiable.postValue(lastTabVisiable);
        });
    }

    /**
     * For each non-null goal, a stored entity with that goal id is preferred. Otherwise a new one
     * is built from the plan data, mapping completed to 1 and not completed to 0. The result is an
     * empty list when there is no plan or no goals.
     */
    private List<AiCustomPlanDailyGoalEntity> querySmallGoalsSync(AiCustomDailyPlanBean dailyPlanBean, long accountId, long planId) {
        List<AiCustomPlanDailyGoalEntity> goalEntities = new LinkedList<>();
        if (dailyPlanBean != null && dailyPlanBean.getGoals() != null) {
            List<AiCustomDailyPlanBean.GoalsDTO> goals = dailyPlanBean.getGoals();
            for (AiCustomDailyPlanBean.GoalsDTO goalsDTO : goals) {
                if (goalsDTO != null) {
                    AiCustomPlanDailyGoalEntity entity = mAiCustomPlanManager.querySmallGoalsSync(goalsDTO.getGoalId());
                    if (entity == null) {
                        entity = new AiCustomPlanDailyGoalEntity(goalsDTO.getGoalId(), planId, accountId, dailyPlanBean.getDate(), goalsDTO.getGoalType(), goalsDTO.getContent(), goalsDTO.isCompleted() ? 1 : 0, null, null, null);
                    }
                    goalEntities.add(entity);
                }
            }
        }
        return goalEntities;
    }

    private void loadWeekDaysState() {
        // The date is read before posting, so the task builds the week of the date at call time
        // even if mDate changes again.
        Date date = mDate;
        if (date == null) {
            return;
        }
        mAsyncHandler.post(() -> {
            Date weekStartDate = TimeUtil.getWeekStart2(date);
            List<WeekDayStateInfo> weekDayStateInfos = new LinkedList<>();
            // Seven consecutive days from the week start; only the cell on the same day as the
            // captured date is marked selected.
            for (int i = 0; i < 7; i++) {
                Date dayTime = TimeUtil.getBeforeOrAfterDate(weekStartDate, i);
                WeekDayStateInfo info = new WeekDayStateInfo();
                info.dateTime = dayTime;
                info.weekLabel = getWeekLabel(TimeUtil.getDayOfWeek(dayTime));
                info.dateLabel = TimeUtil.formatDateTime(dayTime, "dd");
                info.selected = TimeUtil.isSameDay(dayTime, date);
                weekDayStateInfos.add(info);
            }
            mWeekDaysState.postValue(weekDayStateInfos);
        });
    }

    /**
     * Maps a Calendar weekday constant to its label resource; any other value gives 0.
     */
    private @StringRes
    int getWeekLabel(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.SATURDAY:
                return R.string.week6;
            case Calendar.FRIDAY:
                return R.string.week5;
            case Calendar.THURSDAY:
                return R.string.week4;
            case Calendar.WEDNESDAY:
                return R.string.week3;
            case Calendar.TUESDAY:
                return R.string.week2;
            case Calendar.MONDAY:
                return R.string.week1;
            case Calendar.SUNDAY:
                return R.string.week7;
        }
        return 0;
    }

    public enum WeekType {
        LastWeek,
        CurWeek,
        NextWeek
    }

    /**
     * One cell of the week strip: the day, its two-digit day-of-month label, its weekday label
     * resource and whether it is the selected day.
     */
    public static class WeekDayStateInfo {
        public Date dateTime;
        public String dateLabel;
        public @StringRes
        int weekLabel;
        public boolean selected = false;
    }

    public void observeDayPlanViewState(LifecycleOwner owner, Observer<DayPlanViewState> observer) {
        mDayPlanViewState.observe(owner, observer);
    }

    public AiCustomDailyPlanBean getDailyPlanDetail() {
        return mCurAiCustomDailyPlanBean;
    }

    /**
     * Goals of the selected day; it holds no value, so getCurGoals returns null, until the first
     * load posts a list.
     */
    private MutableLiveData<List<AiCustomPlanDailyGoalEntity>> mCurDailyGoals;

    public List<AiCustomPlanDailyGoalEntity> getCurGoals() {
        return mCurDailyGoals.getValue();
    }

    public void observeSmallGoals(LifecycleOwner owner, Observer<List<AiCustomPlanDailyGoalEntity>> observer) {
        mCurDailyGoals.observe(owner, observer);
    }

    /**
     * Empty or unrecognised goal types fall back to the drink icon.
     */
    public @DrawableRes
    int getSmallGoalTypeIcon(String goalsDTO) {
        if (!TextUtils.isEmpty(goalsDTO)) {
            switch (goalsDTO) {
                case "drink":
                    return R.mipmap.custom_plan_small_target_type_drink_icon;
                case "exercise":
                    return R.mipmap.custom_plan_small_target_type_sport_icon;
                case "diet":
                    return R.mipmap.custom_plan_small_target_type_food_icon;
                case "behavior":
                    return R.mipmap.custom_plan_small_target_type_sleep_icon;
            }
        }
        return R.mipmap.custom_plan_small_target_type_drink_icon;
    }

    /**
     * After a successful toggle, the day's goals are queried again and reposted, using the cached
     * plan's account and plan ids. When the toggle fails or nothing is cached, the LiveData is
     * left as it was.
     */
    public void changeSmallGoalCompeleteState(AiCustomPlanDailyGoalEntity entity) {
        mAsyncHandler.post(() -> {
            boolean success = mAiCustomPlanManager.aiCustomPlanGoalToggleSync(entity);
            if (success) {
                AICustomPlanEntity planEntity = mAICustomPlanEntity;
                AiCustomDailyPlanBean curAiCustomDailyPlanBean = mCurAiCustomDailyPlanBean;
                if (curAiCustomDailyPlanBean != null && planEntity != null) {
                    List<AiCustomPlanDailyGoalEntity> goalEntities = querySmallGoalsSync(curAiCustomDailyPlanBean, planEntity.getAccount_id(), planEntity.getId());
                    mCurDailyGoals.postValue(goalEntities);
                }
            }
        });
    }

    /**
     * Week's daily plans keyed by "yyyy-MM-dd", replaced as a whole by each reload.
     */
    private volatile Map<String, AiCustomDailyPlanBean> mDailyPlanMap;
    /**
     * Both flags are recomputed by every detail load.
     */
    private volatile boolean mCustomPlanCompelete;
    private volatile boolean mCustomPlanEnd;

    private MutableLiveData<AiCustomPlanDailyFeedbackEntity> mCurDailyFeedback;


    /**
     * Builds a new entity rather than changing the one passed in, and posts it only when the
     * manager reports success. Choosing the current rating again clears it, for example a rating
     * of 1 with type 1 gives -1.
     */
    public void changeFeedBack(AiCustomPlanDailyFeedbackEntity entity, int type, AiCustomDislikeReasonBean dislikeReasons) {
        mAsyncHandler.post(() -> {
            if (entity != null) {
                AiCustomPlanDailyFeedbackEntity newEntity = new AiCustomPlanDailyFeedbackEntity(entity.getPlan_id(), entity.getDay_date(), entity.getRating(), entity.getDislikeReasons());
                if (entity.getRating() == type) {
                    newEntity.setRating(-1);
                } else {
                    newEntity.setRating(type);
                    // Reasons are serialized only for type 0 with reasons given; for other types
                    // the old entity's reasons are copied over unchanged.
                    if (type == 0 && dislikeReasons != null) {
                        try {
                            Gson gson = new Gson();
                            String drslikeReasonContent = gson.toJson(dislikeReasons);
                            newEntity.setDislikeReasons(drslikeReasonContent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                boolean success = mAiCustomPlanManager.aiCustomPlanFeedbackSync(newEntity);
                LogUtil.i(TAG, "changeFeedBack success : " + success);
                if (success) {
                    mCurDailyFeedback.postValue(newEntity);
                }
            }
        });
    }

    public void observeDailyFeedback(LifecycleOwner owner, Observer<AiCustomPlanDailyFeedbackEntity> observer) {
        mCurDailyFeedback.observe(owner, observer);
    }

    public AiCustomPlanDailyFeedbackEntity getDailyFeedback() {
        return mCurDailyFeedback.getValue();
    }

    public AiCustomPlanWeeklySummaryBean getWeeklySummaryBean() {
        return mWeeklySummaryBean;
    }

    /**
     * Screen states the detail load posts; Idle is the value before the first load completes.
     */
    public enum DayPlanViewState {
        Idle,//空闲，状态未更新
        TargetCompeleteAndCongratulation,//目标已完成，需要恭喜界面
        PlanStoped,//方案已终止，对应有周计划详情的情况
        DayPlanDetail,//日计划详情页
        VipExpired,//vip已到期，会员体验已结束
        PlanEmpty,//计划为空，点击生成计划
        LastWeekPlanEmpty,//上周计划为空，占位图，敬请期待
        NetworkErrorRetry,//弹框提示的情况
        NetworkError,//网络异常
        PrepareNextWeekPlan//下一周计划待生成

    }

    /**
     * Reloaded from the manager at the start of each detail load.
     */
    private volatile QuestionnaireEntity mQuestionnaireEntity;

    public QuestionnaireEntity getQuestionnaireEntity() {
        return mQuestionnaireEntity;
    }

    /**
     * Runs only the detail load. The cached week plan is reused when it still covers the selected
     * day, so this does not always fetch it again.
     */
    public void reloadData() {
        loadDayPlanDetail();
    }

    /**
     * Written by each detail load from the current role's VIP check.
     */
    private volatile boolean mIsVip;

    public boolean isVip() {
        return mIsVip;
    }

    /**
     * Returns two fractions chosen by the questionnaire's diet habit. A missing questionnaire, an
     * empty habit or an unknown one keeps the default {0.3, 0.4}, and "two_meals" gives {0.0,
     * 0.5}.
     */
    public float[] getDietHabitPercents() {
        QuestionnaireEntity quesiontireEntity = mQuestionnaireEntity;
        float[] result = new float[]{0.3f, 0.4f};
        if (quesiontireEntity != null && !TextUtils.isEmpty(quesiontireEntity.getDietHabit())) {
            String dietHabit = quesiontireEntity.getDietHabit();
            switch (dietHabit) {
                case "two_meals":
                    result = new float[]{0.00f, 0.50f};
                    break;
                case "light_breakfast":
                    result = new float[]{0.20f, 0.45f};
                    break;
                case "big_lunch":
                    result = new float[]{0.25f, 0.45f};
                    break;
                case "big_dinner":
                    result = new float[]{0.25f, 0.35f};
                    break;
                case "balanced":
                    result = new float[]{0.3f, 0.4f};
                    break;
            }
        }
        return result;
    }

    /**
     * Observers see false whenever the last detail load found the plan complete or ended.
     */
    public void observeNextWeekTabVisiable(LifecycleOwner owner, Observer<Boolean> observer) {
        mNextTabVisiable.observe(owner, observer);
    }

    public void observeLastWeekTabVisiable(LifecycleOwner owner, Observer<Boolean> observer) {
        mLastTabVisiable.observe(owner, observer);
    }

}
