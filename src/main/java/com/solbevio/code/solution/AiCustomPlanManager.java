/*
 * Manages an AI-generated weekly diet plan. It sends generation, query, feedback, goal-toggle and
 * status requests through ApiImpl. Each successful untyped response is turned into a bean by a
 * Gson round trip, then into an entity that is inserted into one of three local tables: plans,
 * daily goals and daily feedback. The latest questionnaire is kept in PrefsUtil and is shared
 * state read by the status, completion, target-match and countdown checks. The static calBmr and
 * calDayPlanCalory work out the daily calorie figure sent with a generation request.
 */
package com.solbevio.code.solution;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.AICustomPlanDB;
import com.solbevio.code.db.AICustomPlanDailyFeedbackDb;
import com.solbevio.code.db.AICustomPlanDailyGoalDB;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.goal.WeightGoalInfo;
import com.solbevio.code.solution.bean.AiCustomDailyPlanBean;
import com.solbevio.code.solution.bean.AiCustomDislikeReasonBean;
import com.solbevio.code.solution.bean.AiCustomPlanBean;
import com.solbevio.code.solution.bean.AiCustomPlanContentBean;
import com.solbevio.code.solution.bean.AiCustomPlanGoalBean;
import com.solbevio.code.solution.bean.QuestionnaireEntity;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;

/**
 * Process-wide singleton holding the application context and PrefsUtil; every method builds a
 * fresh ApiImpl and reads DB helpers through their own getInstance calls.
 */
public class AiCustomPlanManager {
    private final static String TAG = "AiCustomPlanManager";
    /**
     * Created lazily under the class lock in getInstance, so concurrent first callers still share
     * one instance.
     */
    private static AiCustomPlanManager sInstance;

    public static final String DAILY_ACTIVITY_STATUS_ACTIVE = "active";
    public static final String DAILY_ACTIVITY_STATUS_SEDENTARY = "sedentary";

    public static final String BMI_STATUS_UNDERWEIGHT = "underweight";
    public static final String BMI_STATUS_NORMAL = "normal";
    public static final String BMI_STATUS_OVERWEIGHT = "overweight";
    public static final String BMI_STATUS_OBESE = "obese";

    public static final String PACE_1 = "steady";
    public static final String PACE_2 = "moderate";
    public static final String PACE_3 = "fast";

    /**
     * Only the first caller's context is used; later calls ignore ctx and return the existing
     * instance.
     */
    public static AiCustomPlanManager getInstance(Context ctx) {
        synchronized (AiCustomPlanManager.class) {
            if (sInstance == null) {
                sInstance = new AiCustomPlanManager(ctx);
            }
        }

        return sInstance;
    }

    private Context mCtx;
    private PrefsUtil mPrefsUtil;

    private AiCustomPlanManager(Context ctx) {
        // The application context is kept instead of ctx itself, so an Activity passed to
        // getInstance is not held by the singleton.
        mCtx = ctx.getApplicationContext();
        mPrefsUtil = PrefsUtil.getInstance(mCtx);
    }

    public AICustomPlanEntity getWeekPlan(String monday, long accountId, long roleId) {
        return AICustomPlanDB.getInstance(mCtx).getEntityByDate(monday, accountId, roleId);
    }

    /**
     * Returns false on null input or a server failure. Local insertion happens only after the
     * server accepts the feedback. Dislike reasons are stored on the entity as a JSON string; if
     * that JSON cannot be parsed, the exception is swallowed and the request is still sent with
     * null reasons.
     */
    public boolean aiCustomPlanFeedbackSync(AiCustomPlanDailyFeedbackEntity entity) {
        if (entity == null) {
            return false;
        }
        ApiImpl apiImpl = new ApiImpl(mCtx);
        AiCustomDislikeReasonBean dislikeReasonBean = null;
        try {
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(entity.getDislikeReasons())) {
                dislikeReasonBean = gson.fromJson(entity.getDislikeReasons(), AiCustomDislikeReasonBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Object result = apiImpl.aiCustomPlanFeedbackSync(entity.getPlan_id(), entity.getDay_date(), entity.getRating(), dislikeReasonBean);
        if (result instanceof ApiImpl.ApiCallFailInfo) {
            return false;
        }
        // Reached only when ApiImpl did not return ApiCallFailInfo, so the local row mirrors what
        // the server accepted.
        AICustomPlanDailyFeedbackDb.getInstance(mCtx).create(entity);
        return true;
    }

    /**
     * Toggles the goal on the server by id. The goal id, type, content and completion flag come
     * from the server's reply. Plan id, account, date and the timestamps are copied from the
     * passed entity, including completed_at, even though the completion flag may have flipped.
     */
    public boolean aiCustomPlanGoalToggleSync(AiCustomPlanDailyGoalEntity entity) {
        if (entity == null) {
            return false;
        }
        ApiImpl apiImpl = new ApiImpl(mCtx);
        Object result = apiImpl.aiCustomPlanGoalToggleSync(entity.getId());
        if (result instanceof ApiImpl.ApiCallFailInfo) {
            return false;
        }
        if (result != null) {
            try {
                Gson gson = new Gson();
                // Serialising the untyped result and parsing it back is what converts it into the
                // typed bean; any failure falls through to return false.
                String json = gson.toJson(result);
                if (!TextUtils.isEmpty(json)) {
                    AiCustomPlanGoalBean aiCustomPlanGoalBean = gson.fromJson(json, AiCustomPlanGoalBean.class);
                    if (aiCustomPlanGoalBean != null) {
                        // The bean's boolean completion is stored as 1 for true and 0 for false.
                        AiCustomPlanDailyGoalEntity aiCustomPlanDailyGoal = new AiCustomPlanDailyGoalEntity(aiCustomPlanGoalBean.getGoalId(), entity.getPlan_id(), entity.getAccount_id(),
                                entity.getGoal_date(), aiCustomPlanGoalBean.getGoalType(), aiCustomPlanGoalBean.getContent(),
                                aiCustomPlanGoalBean.isCompleted() ? 1 : 0, entity.getCompleted_at(), entity.getCreate_time(), entity.getUpdate_time());
                        AICustomPlanDailyGoalDB.getInstance(mCtx).create(aiCustomPlanDailyGoal);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, e.toString());
            }
        }

        // Reached when the result is null, the JSON is empty, the bean is null, or parsing throws.
        return false;
    }

    /**
     * The local questionnaire's status is changed only after the server accepts. If no
     * questionnaire is stored, nothing local changes, yet true is still returned.
     */
    public boolean aiCustomPlanStatusUpdateSync(int status) {
        ApiImpl apiImpl = new ApiImpl(mCtx);
        Object result = apiImpl.aiCustomPlanStatusUpdateSync(status);
        if (result instanceof ApiImpl.ApiCallFailInfo) {
            return false;
        }

        QuestionnaireEntity questionnaireEntity = getQuestionnaireEntity();
        if (questionnaireEntity != null) {
            questionnaireEntity.setPlanStatus(status);
            setQuestionnaireEntity(questionnaireEntity);
        }

        return true;
    }

    /**
     * Without a questionnaire it falls back to ids 0, weight 0, sex 1, age 25 and height 170. In
     * that case calDayPlanCalory returns 0, so a calorie value of 0 is sent. The latest weight
     * record is preferred over the questionnaire's weight, and a positive measured metabolism is
     * preferred over calBmr.
     */
    public boolean aiCustomPlanGenSync(QuestionnaireEntity queEntity, String aiConstantPrompt, String physiques) {
        String lang = LanguageUIUtil.getInstance(mCtx).getCurAppLanguageCode();
        String country = LanguageUIUtil.getSystemContryCode();

        long questionnaireId = queEntity != null ? queEntity.getId() : 0L;
        long roleId = queEntity != null ? queEntity.getRoleId() : 0L;

        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setAccount_id(queEntity != null ? (int) queEntity.getAccountId() : 0);
        roleInfo.setId((int) roleId);
        // The RoleInfo is built only to carry account and role ids into the last-weight lookup.
        WeightEntity weightEntity = DataEngine.getInstance(mCtx).findLastWeightEntity(roleInfo);
        float currentWeight;
        if (weightEntity != null) {
            currentWeight = weightEntity.getWeight();
        } else {
            currentWeight = queEntity != null ? queEntity.getCurrentWeight() : 0;
        }
        int sex = queEntity != null ? queEntity.getSex() : 1;
        int age = queEntity != null ? queEntity.getAge() : 25;
        int height = queEntity != null ? queEntity.getHeight() : 170;
        // Example: with no positive metabolism and sex 1, 70 kg, age 30, 175 cm, calBmr gives 700
        // + 1093.75 - 150 + 5 = 1648.75, truncated to 1648.
        float bmr = weightEntity != null && weightEntity.getMetabolism() > 0 ? weightEntity.getMetabolism() : calBmr(sex, currentWeight, age, height);
        float dayPlanCalory = calDayPlanCalory(mCtx, queEntity, currentWeight, bmr);

        ApiImpl apiImpl = new ApiImpl(mCtx);
        Object result = apiImpl.aiCustomPlanGen(questionnaireId, roleId, lang, country, aiConstantPrompt, physiques, dayPlanCalory);
        if (result instanceof ApiImpl.ApiCallFailInfo) {
            return false;
        }

        if (result != null) {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(result);
                if (!TextUtils.isEmpty(json)) {
                    AiCustomPlanBean aiCustomPlanBean = gson.fromJson(json, AiCustomPlanBean.class);
                    LogUtil.i(TAG, "aiCustomPlanGenSync planBean : " + aiCustomPlanBean);
                    if (aiCustomPlanBean != null) {
                        AiCustomPlanContentBean contentBean = new AiCustomPlanContentBean();
                        contentBean.setWeeklySummary(aiCustomPlanBean.getWeeklySummary());
                        contentBean.setDailyPlans(aiCustomPlanBean.getDailyPlans());
                        // Weekly summary and daily plans are re-serialised into one content JSON
                        // column; the two following empty strings fill the entity's other text
                        // fields.
                        String content = gson.toJson(contentBean);

                        AICustomPlanEntity aiCustomPlanEntity = new AICustomPlanEntity(aiCustomPlanBean.getPlanId(),
                                aiCustomPlanBean.getAccountId(), aiCustomPlanBean.getRoleId(), aiCustomPlanBean.getQuestionnaireId(),
                                aiCustomPlanBean.getWeekStartDate(), aiCustomPlanBean.getWeekEndDate(), content, "",
                                "", aiCustomPlanBean.getLang(), aiCustomPlanBean.getCreateTime(), aiCustomPlanBean.getUpdateTime());

                        AICustomPlanDB.getInstance(mCtx).create(aiCustomPlanEntity);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, e.toString());
            }
        }

        return false;
    }

    /**
     * Computes tdee minus a daily deficit, never below 80% of bmr. A null ctx or questionnaire
     * returns 0. Pace must be non-null, because a switch on a null String throws. Example: normal
     * BMI, pace moderate, 70 kg, bmr 1648, sedentary: reduction 0.8*70*0.01 = 0.56, 0.56*1100 =
     * 616; tdee 1.2*1648 = 1977.6; 1977.6 - 616 = 1361.6, which is above the floor of 1318.4.
     */
    public static float calDayPlanCalory(Context ctx, QuestionnaireEntity queEntity, float currentWeight, float bmr) {
        if (ctx == null || queEntity == null) {
            return 0.0f;
        }
        float tdee;
        String bmiStatus = queEntity.getBmiStatus();
        String pace = queEntity.getPace();
        // used as is when the pace is unknown
        float dailyReduction = 0.1f;
        // The underweight branch has no upper cap. Example: steady pace at 50 kg gives
        // 0.15*50*0.01 = 0.075, which becomes 82.5 after scaling.
        if (TextUtils.equals(bmiStatus, BMI_STATUS_UNDERWEIGHT)) {
            // 体重过轻
            float weightLossPercentage = 0.0f;
            switch (pace) {
                case PACE_1:
                    weightLossPercentage = 0.15f;
                    break;
                case PACE_2:
                    weightLossPercentage = 0.20f;
                    break;
                case PACE_3:
                    weightLossPercentage = 0.25f;
                    break;
            }

            if (weightLossPercentage > 0) {
                dailyReduction = weightLossPercentage * currentWeight * 0.01f;
            }
        } else if (TextUtils.equals(bmiStatus, BMI_STATUS_NORMAL)) {
            // 正常体重（上限1.0）
            float weightLossPercentage = 0.0f;
            switch (pace) {
                case PACE_1:
                    weightLossPercentage = 0.6f;
                    break;
                case PACE_2:
                    weightLossPercentage = 0.8f;
                    break;
                case PACE_3:
                    weightLossPercentage = 1.0f;
                    break;
            }
            if (weightLossPercentage > 0) {
                dailyReduction = weightLossPercentage * currentWeight * 0.01f;
            }
            // Cap for normal BMI. Example: fast pace at 120 kg gives 1.2, which is clipped to 1.0.
            dailyReduction = Math.min(dailyReduction, 1.0f);
        } else if (TextUtils.equals(bmiStatus, BMI_STATUS_OVERWEIGHT)) {
            // 超重（上限2.0）
            float weightLossPercentage = 0.0f;
            switch (pace) {
                case PACE_1:
                    weightLossPercentage = 1.0f;
                    break;
                case PACE_2:
                    weightLossPercentage = 1.2f;
                    break;
                case PACE_3:
                    weightLossPercentage = 1.4f;
                    break;
            }
            if (weightLossPercentage > 0) {
                dailyReduction = weightLossPercentage * currentWeight * 0.01f;
            }
            // Overweight cap. Example: fast pace at 150 kg gives 1.4*150*0.01 = 2.1, which is
            // clipped to 2.0.
            dailyReduction = Math.min(dailyReduction, 2.0f);
        } else {
            // 肥胖（上限2.2）
            float weightLossPercentage = 0.0f;
            switch (pace) {
                case PACE_1:
                    weightLossPercentage = 1.2f;
                    break;
                case PACE_2:
                    weightLossPercentage = 1.4f;
                    break;
                case PACE_3:
                    weightLossPercentage = 1.6f;
                    break;
            }
            if (weightLossPercentage > 0) {
                dailyReduction = weightLossPercentage * currentWeight * 0.01f;
            }
            // This else branch also handles any null or unrecognised BMI status. It keeps the
            // highest percentages and the 2.2 cap.
            dailyReduction = Math.min(dailyReduction, 2.2f);
        }

        // The per-day reduction from the branch above is scaled into the calorie deficit
        // subtracted from tdee.
        dailyReduction = 1100.f * dailyReduction;

        // Any activity status other than "active", including null, keeps the 1.2 multiplier.
        float tdeeRate = 1.2f;
        if (TextUtils.equals(queEntity.getDailyActivityStatus(), DAILY_ACTIVITY_STATUS_ACTIVE)) {
            tdeeRate = 1.375f;
        }

        tdee = tdeeRate * bmr;

        // The 80% of bmr floor decides the result when the deficit is large. Example: bmr 1400,
        // tdee 1680, deficit 2420 gives 1680 - 2420 < 0, so 1120 is returned.
        float dayPlanCalory = Math.max(tdee - dailyReduction, bmr * 0.8f);
        LogUtil.i(TAG, "dayPlanCalory : " + dayPlanCalory);
        return dayPlanCalory;
    }

    /**
     * Stores the queried plan, then a feedback row for every daily plan that carries a rating.
     * Returns true once the plan row is written, even with no daily plans; returns false on server
     * failure, null or empty data, or a parse exception.
     */
    public boolean aiCustomPlanQuery(long questionnaireId, long roleId, String weekStartDate, String weekEndDate) {
        String lang = LanguageUIUtil.getInstance(mCtx).getCurAppLanguageCode();
        String country = LanguageUIUtil.getSystemContryCode();

        ApiImpl apiImpl = new ApiImpl(mCtx);
        Object result = apiImpl.aiCustomPlanQuerySync(questionnaireId, roleId, lang, country, weekStartDate, weekEndDate);
        if (result instanceof ApiImpl.ApiCallFailInfo) {
            return false;
        }
        if (result != null) {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(result);
                if (!TextUtils.isEmpty(json)) {
                    AiCustomPlanBean aiCustomPlanBean = gson.fromJson(json, AiCustomPlanBean.class);
                    if (aiCustomPlanBean != null) {
                        AiCustomPlanContentBean contentBean = new AiCustomPlanContentBean();
                        contentBean.setWeeklySummary(aiCustomPlanBean.getWeeklySummary());
                        contentBean.setDailyPlans(aiCustomPlanBean.getDailyPlans());
                        String content = gson.toJson(contentBean);

                        AICustomPlanEntity aiCustomPlanEntity = new AICustomPlanEntity(aiCustomPlanBean.getPlanId(),
                                aiCustomPlanBean.getAccountId(), aiCustomPlanBean.getRoleId(), aiCustomPlanBean.getQuestionnaireId(),
                                aiCustomPlanBean.getWeekStartDate(), aiCustomPlanBean.getWeekEndDate(), content,
                                "", "", aiCustomPlanBean.getLang(), aiCustomPlanBean.getCreateTime(), aiCustomPlanBean.getUpdateTime());

                        // The plan row is written before the feedback rows, so a later exception
                        // still leaves the plan stored but returns false.
                        AICustomPlanDB.getInstance(mCtx).create(aiCustomPlanEntity);

                        List<AiCustomDailyPlanBean> dailyPlanBeans = aiCustomPlanBean.getDailyPlans();
                        if (dailyPlanBeans != null) {
                            for (AiCustomDailyPlanBean daily : dailyPlanBeans) {
                                if (daily != null) {
                                    // A negative rating means the day has no feedback, so no row
                                    // is created for it.
                                    if (daily.getFeedbackRating() >= 0) {
                                        AiCustomPlanDailyFeedbackEntity dailyFeedbackEntity = new AiCustomPlanDailyFeedbackEntity(aiCustomPlanBean.getPlanId(),
                                                daily.getDate(), daily.getFeedbackRating(), null);
                                        if (daily.getDislikeReasons() != null) {
                                            try {
                                                // Reasons are stored as a JSON string, the same form
                                                // aiCustomPlanFeedbackSync parses back into
                                                // AiCustomDislikeReasonBean.
                                                String feedback = gson.toJson(daily.getDislikeReasons());
                                                dailyFeedbackEntity.setDislikeReasons(feedback);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        AICustomPlanDailyFeedbackDb.getInstance(mCtx).create(dailyFeedbackEntity);
                                    }
                                }
                            }
                        }
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, e.toString());
            }
        }

        return false;
    }

    public void clearPlanSync(long accountId, long roleId, long questionnaireId) {
        // The plans are read before they are deleted so their ids are still available for removing
        // the child goal and feedback rows; swapping these two steps would leave those rows
        // behind.
        List<AICustomPlanEntity> entities = AICustomPlanDB.getInstance(mCtx).queryEntities(accountId, roleId, questionnaireId);
        AICustomPlanDB.getInstance(mCtx).deleteEntities(accountId, roleId, questionnaireId);
        if (entities != null) {
            for (AICustomPlanEntity entity : entities) {
                AICustomPlanDailyGoalDB.getInstance(mCtx).deleteEntities(entity.getId(), entity.getAccount_id());
                AICustomPlanDailyFeedbackDb.getInstance(mCtx).deleteEntities(entity.getId());
            }
        }
    }

    /**
     * Saves the server's latest questionnaire, then pulls plans for the current, next and previous
     * weeks. The result of each aiCustomPlanQuery is ignored, so one missing week does not stop
     * the others. Nothing happens on server failure or an empty result.
     */
    public void syncLatestQuestionnaire() {
        ApiImpl apiImpl = new ApiImpl(mCtx);
        Object result = apiImpl.aiCustomPlanQuestionnaireLatestQuerySync();
        if (result instanceof ApiImpl.ApiCallFailInfo) {
            return;
        }
        if (result != null) {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(result);
                if (!TextUtils.isEmpty(json)) {
                    QuestionnaireEntity questionnaireEntity = gson.fromJson(json, QuestionnaireEntity.class);
                    LogUtil.i(TAG, "questionnaireEntity : " + questionnaireEntity);
                    if (questionnaireEntity != null) {

                        setQuestionnaireEntity(questionnaireEntity);
                        // 拉取本周、下周和上周的数据
                        Date date = new Date();
                        // 拉取本周和下周的plan
                        for (int i = 0; i < 2; i++) {
                            // i = 0 takes the week containing today and i = 1 the week containing
                            // today + 7 days. The end date is always start + 6, and both dates are
                            // formatted as yyyy-MM-dd for the query.
                            Date startDate = TimeUtil.getWeekStart2(TimeUtil.getBeforeOrAfterDate(date, i * 7));
                            Date endDate = TimeUtil.getBeforeOrAfterDate(startDate, 6);
                            String weekStartDate = TimeUtil.formatDateTime(startDate, "yyyy-MM-dd");
                            String weekEndDate = TimeUtil.formatDateTime(endDate, "yyyy-MM-dd");
                            aiCustomPlanQuery(questionnaireEntity.getId(), questionnaireEntity.getRoleId(), weekStartDate, weekEndDate);
                        }

                        // 拉取上周的plan
                        date = TimeUtil.getBeforeOrAfterDate(date, -7);
                        // Stepping back 7 days before taking the week start gives the start of the
                        // previous week.
                        date = TimeUtil.getWeekStart2(date);
                        Date endDate = TimeUtil.getBeforeOrAfterDate(date, 6);
                        String weekStartDate = TimeUtil.formatDateTime(date, "yyyy-MM-dd");
                        String weekEndDate = TimeUtil.formatDateTime(endDate, "yyyy-MM-dd");
                        aiCustomPlanQuery(questionnaireEntity.getId(), questionnaireEntity.getRoleId(), weekStartDate, weekEndDate);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, e.toString());
            }
        }

    }

    /**
     * Plain lookup of a stored daily goal by its id.
     */
    public AiCustomPlanDailyGoalEntity querySmallGoalsSync(long goal_id) {
        return AICustomPlanDailyGoalDB.getInstance(mCtx).getEntityById(goal_id);
    }

    /**
     * Feedback is keyed by plan id plus the day's date string, the same pair written by
     * aiCustomPlanQuery and aiCustomPlanFeedbackSync.
     */
    public AiCustomPlanDailyFeedbackEntity getFeedbackEntity(long planId, String date) {
        return AICustomPlanDailyFeedbackDb.getInstance(mCtx).getEntity(planId, date);
    }

    /**
     * Overwrites the questionnaire that all the status and completion checks read back.
     */
    public void setQuestionnaireEntity(QuestionnaireEntity queEntity) {
        mPrefsUtil.setQuestionnaireEntity(queEntity);
    }

    /**
     * Always reads the questionnaire for the main role, not the current role, which
     * calAiCustomPlanCutdownTime uses for its VIP check.
     */
    public QuestionnaireEntity getQuestionnaireEntity() {
        RoleInfo role = DataEngine.getInstance(mCtx).getMainRole();
        QuestionnaireEntity queEntity = mPrefsUtil.getQuestionnaireEntity(role);
        LogUtil.i(TAG, "QuestionnaireEntity : " + queEntity);
        return queEntity;
    }

    /**
     * True only when all of these hold: the plan status is 1; the record's account and role match
     * the questionnaire; today is not past the expected end date; the record is later than the
     * questionnaire's creation and not past the end date; and the weight has reached the target.
     * Any failure or a missing expected date returns false.
     */
    public boolean checkIfPlanCompelete(WeightEntity entity) {
        if (entity == null)
            return false;

        QuestionnaireEntity queEntity = getQuestionnaireEntity();
        if (queEntity == null) {
            return false;
        }

        if (queEntity.getPlanStatus() != 1) {
            return false;
        }

        if (entity.getAccount_id() != queEntity.getAccountId() || entity.getRole_id() != queEntity.getRoleId()) {
            return false;
        }

        Date curDate = new Date(TimeUtil.getTimestamp(entity.getWeight_time(), "yyyy-MM-dd HH:mm:ss"));
        Date startDate = new Date(TimeUtil.getTimestamp(queEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        String expectedDate = null;
        try {
            // The class is looked up by name at runtime and its static getExpectedDate is invoked
            // with a null receiver. If the class or method is absent, the exception is caught and
            // the empty date makes the method return false.
            Class ComprecPredictManagerCls = Class.forName("com.solbevio.btcontrol.solution.view.QuestionnaireComprePredictManager");
            if (ComprecPredictManagerCls != null) {
                Method method = ComprecPredictManagerCls.getDeclaredMethod("getExpectedDate", QuestionnaireEntity.class, Date.class);
                if (method != null) {
                    Object obj = method.invoke(null, queEntity, startDate);
                    if (obj instanceof String) {
                        expectedDate = (String) obj;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }
        LogUtil.i(TAG, "expectedDate : " + expectedDate);
        if (TextUtils.isEmpty(expectedDate)) {
            return false;
        }

        // The expected date is parsed with TIME_FORMAT3 and truncated to midnight, so any time on
        // the end day still counts as inside the plan.
        Date endDate = new Date(TimeUtil.getTimestamp(expectedDate, TimeUtil.TIME_FORMAT3));
        endDate = TimeUtil.getZeroTimeOfDay(endDate);

        Date nowDate = new Date();
        nowDate = TimeUtil.getZeroTimeOfDay(nowDate);
        if (nowDate.getTime() > endDate.getTime())
            return false;

        // Raw timestamps are compared before truncation, so a record at or before the exact
        // creation instant is rejected even on the same day.
        if (curDate.getTime() <= startDate.getTime())
            return false;

        curDate = TimeUtil.getZeroTimeOfDay(curDate);
        if (curDate.getTime() > endDate.getTime()) {
            return false;
        }

        float initWeight = queEntity.getCurrentWeight();
        float targetWeight = queEntity.getTargetWeight();
        float weight = entity.getWeight();

        LogUtil.i(TAG, "checkIfPlanCompelete initWeight : " + initWeight + " targetWeight : " + targetWeight + " weight : " + weight);

        if (initWeight <= 0 || targetWeight <= 0 || weight <= 0) {
            return false;
        }

        // Signed progress handles both losing and gaining. Example: start 80, target 70, so total
        // -10; a weight of 69.5 gives -10.5 <= -10, which is complete. When target equals start,
        // total is 0 and the result is false.
        float totalWeight = targetWeight - initWeight;
        float curWeight = weight - initWeight;

        if (totalWeight > 0) {
            return curWeight > 0 && curWeight >= totalWeight;
        }
        if (totalWeight < 0) {
            return curWeight < 0 && curWeight <= totalWeight;
        }

        return false;
    }

    /**
     * True when the questionnaire belongs to this role and its target is within 0.1 of the weight
     * goal. Example: goal 65.05 and plan target 65.0 differ by 0.05, so they match. Non-positive
     * values never match.
     */
    public boolean checkIfPlanTargetSameWithWeightGoal(WeightGoalInfo weightGoal, RoleInfo roleInfo) {
        if (weightGoal == null || roleInfo == null)
            return false;

        QuestionnaireEntity queEntity = getQuestionnaireEntity();
        if (queEntity == null) {
            return false;
        }

        if (queEntity.getRoleId() != roleInfo.getId() || queEntity.getAccountId() != roleInfo.getAccount_id()) {
            return false;
        }

        float targetWeight = queEntity.getTargetWeight();
        float weight = weightGoal.getGoalWeight();
        LogUtil.i(TAG, "checkIfPlanTargetSameWithWeightGoal planTargetWeight : " + targetWeight + " weightTarget : " + weight);

        if (targetWeight <= 0 || weight <= 0) {
            return false;
        }

        if (Math.abs(weight - targetWeight) < 0.1f) {
            return true;
        }

        return false;
    }

    /**
     * Only decides whether the plan-complete dialog should appear; nothing here displays it. A
     * live activity, a record and not the first entry are required. A completed plan whose target
     * equals the weight goal shows only when weightGoalForwardRoute is false. A completed plan
     * with a different target always shows.
     */
    public boolean checkAndShowPlanGoalCompeleteDialog(Activity context, boolean weightGoalForwardRoute,
                                                       WeightEntity recordEntity, WeightGoalInfo weightGoalInfo, RoleInfo roleInfo, boolean mFirstEnter) {
        if (context == null || context.isDestroyed() || context.isFinishing()) {
            return false;
        }

        if (recordEntity == null)
            return false;

        if (mFirstEnter)
            return false;

        boolean aiPlanTargetCompelete = checkIfPlanCompelete(recordEntity);
        LogUtil.i(TAG, "aiPlanTargetCompelete : " + aiPlanTargetCompelete);
        if (aiPlanTargetCompelete) {
            boolean aiPlanGoalSameWithWeightGoal = checkIfPlanTargetSameWithWeightGoal(weightGoalInfo, roleInfo);
            LogUtil.i(TAG, "aiPlanGoalSameWithWeightGoal : " + aiPlanGoalSameWithWeightGoal + " weightTargetCompeleteShow : " + weightGoalForwardRoute);
            if (aiPlanGoalSameWithWeightGoal) {
                return !weightGoalForwardRoute;
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * Status 1 or 2 counts as in progress; any other value, or no questionnaire, does not.
     */
    public boolean hasPlanInProgress() {
        QuestionnaireEntity queEntity = getQuestionnaireEntity();
        if (queEntity == null) {
            return false;
        }

        return queEntity.getPlanStatus() == 1 || queEntity.getPlanStatus() == 2;
    }

    /**
     * Returns seconds left in a one-hour window from questionnaire creation. This applies only to
     * status 0 and a user without valid VIP for the current role; otherwise it returns 0. Example:
     * created 20 minutes ago gives diff 1200 and a result of 3600 - 1200 = 2400. Once diff reaches
     * 3600, the stored questionnaire is cleared and 0 is returned.
     */
    public long calAiCustomPlanCutdownTime() {
        QuestionnaireEntity queEntity = getQuestionnaireEntity();
        boolean isVip = DataEngine.getInstance(mCtx).isVipValid(DataEngine.getInstance(mCtx).getCurRole());
        String createTime = "";
        long cutdownTime = 0;
        if (queEntity == null) {
            return 0;
        }
        if (queEntity.getPlanStatus() == 0 && !isVip) {
            createTime = queEntity.getCreateTime();
            Date startDate = new Date(TimeUtil.getTimestamp(createTime, "yyyy-MM-dd HH:mm:ss"));
            Date nowDate = new Date();
            long diff = (nowDate.getTime() - startDate.getTime()) / 1000;
            if (diff >= 60 * 60) {
                clearQuestionnaireEntity(queEntity.getAccountId(), queEntity.getRoleId());
                return 0;
            } else {
                cutdownTime = 60 * 60 - diff;
            }
        }

        return cutdownTime;
    }

    public void clearQuestionnaireEntity(long accountId, long roleId) {
        mPrefsUtil.clearQuestionnaireEntity(accountId, roleId);
    }

    public void checkAndClearNoneVipExpiredPlan() {
        // Runs the countdown on a worker thread only for its clearing side effect; the returned
        // seconds are discarded.
        ThreadUtil.executeThread(() -> {
            LogUtil.i(TAG, "checkAndClearNoneVipExpiredPlan");
            calAiCustomPlanCutdownTime();
        });
    }

    public boolean hasGenWeekPlan(long accountId, long roleId) {
        // True when any plan row exists for this account and role, whatever its week.
        AICustomPlanEntity entity = AICustomPlanDB.getInstance(mCtx).getEntityByRoleInfo(accountId, roleId);
        return entity != null;
    }

    /**
     * @param sex    性别
     * @param weight 体重
     * @param age    年龄
     * @param height 身高
     * @return float BMR
     */
    public static float calBmr(int sex, float weight, int age, int height) {
        // Sex 1 adds 5 and any other value subtracts 161. The result is truncated to a whole
        // number. Example: sex 2, 60 kg, 165 cm, age 28 gives 600 + 1031.25 - 140 - 161 = 1330.25,
        // which becomes 1330.
        float bmr;
        if (sex == 1) {
            bmr = (int) (10 * weight + 6.25 * height - 5 * age + 5);
        } else {
            bmr = (int) (10 * weight + 6.25 * height - 5 * age - 161);
        }
        return bmr;
    }
}
