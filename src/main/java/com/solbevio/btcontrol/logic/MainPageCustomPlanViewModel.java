/*
 * Decides whether the home-page custom-plan reminder card shows and what message it carries.
 * loadData runs on a ThreadUtil worker and resolves the AI role. It hides the card unless a
 * questionnaire exists with plan status 1, the current role has valid VIP, and the predicted end
 * date has not passed. For an active plan, the message depends on whether today's week plan
 * exists, the hour of the day, and whether this week's last day is past 18:00. Every path
 * refreshes mPlanCutdownTime before posting, so getAiCustomPlanCutdownTime matches the info that
 * observers receive.
 */
package com.solbevio.btcontrol.logic;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.solution.view.QuestionnaireComprePredictManager;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.ai.AiManager;
import com.solbevio.code.ai.model.AiRole;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.solution.AiCustomPlanManager;
import com.solbevio.code.solution.bean.QuestionnaireEntity;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;

public class MainPageCustomPlanViewModel extends AndroidViewModel {
    private static final String TAG = "MainPageCustomPlanViewModel";
    private MutableLiveData<PlanNotifyInfo> mNotifyInfo = new MutableLiveData<>(new PlanNotifyInfo());
    private AiCustomPlanManager mAiCustomPlanManager;
    /**
     * volatile because the worker thread writes it and getAiCustomPlanCutdownTime reads it from
     * the caller's thread.
     */
    private volatile long mPlanCutdownTime = 0;

    public MainPageCustomPlanViewModel(@NonNull Application application) {
        super(application);
        mAiCustomPlanManager = AiCustomPlanManager.getInstance(getApplication());
    }

    public void loadData(Context context){
        ThreadUtil.executeThread(()->{
            // Falls back to the default role when none is selected; the role is attached even when
            // the card ends up hidden.
            AiRole aiRole = AiManager.getInstance(getApplication()).getCurAiChatRole(context);
            if(aiRole == null){
                aiRole = AiManager.getInstance(getApplication()).getDefaultAiChatRole(context);
            }

            PlanNotifyInfo notifyInfo = new PlanNotifyInfo();
            notifyInfo.aiRole = aiRole;

            // The caller's context may be null, in which case the application context is used to
            // look up strings.
            Context ctx = context;
            if(ctx == null){
                ctx = getApplication();
            }

            QuestionnaireEntity entity = mAiCustomPlanManager.getQuestionnaireEntity();
            boolean isVip = DataEngine.getInstance(getApplication()).isVipValid(DataEngine.getInstance(getApplication()).getCurRole());
            Date beginDate = null;
            if(entity != null){
                // Without a questionnaire, beginDate stays null and getExpectedDate receives both
                // arguments as null.
                beginDate = new Date(TimeUtil.getTimestamp(entity.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            Date expectedDate = new Date(TimeUtil.getTimestamp(QuestionnaireComprePredictManager.getExpectedDate(entity, beginDate), TimeUtil.TIME_FORMAT3));

            // Both dates are cut to midnight, so an expected date of today does not count as
            // ended; the plan counts as ended only from the next day.
            Date expectedDate2 = TimeUtil.getZeroTimeOfDay(expectedDate);
            Date todayDate2 = TimeUtil.getZeroTimeOfDay(new Date());
            boolean customPlanEnd = entity != null && todayDate2.getTime() > expectedDate2.getTime();
            LogUtil.i(TAG, "isVip : " + isVip + " customPlanEnd : " + customPlanEnd + " expectedDate : " + expectedDate);
            // Any failed condition hides the card but still refreshes the cutdown time and carries
            // the aiRole.
            if(entity == null || entity.getPlanStatus() != 1 || !isVip || customPlanEnd){
                notifyInfo.visiable = false;
                mPlanCutdownTime = mAiCustomPlanManager.calAiCustomPlanCutdownTime();
                mNotifyInfo.postValue(notifyInfo);
                return;
            }

            Date date = new Date();
            String dateStr = TimeUtil.formatDateTime(date, "yyyy-MM-dd");
            // No week plan stored for today's date means the plan is still being prepared, and no
            // entry date is given.
            if(mAiCustomPlanManager.getWeekPlan(dateStr, entity.getAccountId(), entity.getRoleId()) == null){
                notifyInfo.visiable = true;
                notifyInfo.msg = ctx.getString(R.string.weeks_exclusive_plan_waiting_collected);
                notifyInfo.detailEntryDate = null;
            }else{
                // Hours 6 through 18 inclusive take this branch, so 18:45 still shows the daily
                // check message.
                int hour = TimeUtil.getHours(date);
                if( hour >= 6 && hour <= 18){
                    //属于今日待填写
                    notifyInfo.visiable = true;
                    notifyInfo.msg = ctx.getString(R.string.todays_plan_check);
                    notifyInfo.detailEntryDate = null;
                }else if(isAfterLastDayOfThisWeek()){
                    //下周可生成
                    notifyInfo.visiable = true;
                    notifyInfo.msg = ctx.getString(R.string.get_plan_next_week_plan_meals);
                    Date futureDate = TimeUtil.getBeforeOrAfterDate(date, 7);
                    String futureDateStr = TimeUtil.formatDateTime(TimeUtil.getWeekStart2(futureDate), "yyyy-MM-dd");
                    notifyInfo.detailEntryDate = futureDateStr;
                }else {
                    //其他情况, 不显示
                    notifyInfo.visiable = false;
                    notifyInfo.msg = "";
                }
            }

            mPlanCutdownTime = mAiCustomPlanManager.calAiCustomPlanCutdownTime();
            mNotifyInfo.postValue(notifyInfo);
        });
    }

    /**
     * True only once the current time is past 18:00:00.000 on the day getWeekEnd2 returns for this
     * week; because loadData filters out hours 6 to 18 first, this in practice fires from 19:00 on
     * that day.
     */
    private boolean isAfterLastDayOfThisWeek(){
        Date today = new Date();
        Date lastDayOfThisWeek = TimeUtil.getWeekEnd2(today);
        Calendar todayLastSeconds = Calendar.getInstance();
        todayLastSeconds.setTime(lastDayOfThisWeek);
        todayLastSeconds.set(Calendar.HOUR_OF_DAY, 18);
        todayLastSeconds.set(Calendar.MINUTE, 0);
        todayLastSeconds.set(Calendar.SECOND, 0);
        todayLastSeconds.set(Calendar.MILLISECOND, 0);
        return today.getTime() > todayLastSeconds.getTime().getTime();
    }

    public void observeData(@NonNull LifecycleOwner owner, @NonNull Observer<PlanNotifyInfo> observer){
        mNotifyInfo.observe(owner, observer);
    }

    /**
     * Changes the current instance in place and reposts it, so observers get the same object;
     * postValue lets this be called from any thread.
     */
    public void setCardVisiable(boolean visiable){
        PlanNotifyInfo info = mNotifyInfo.getValue();
        if(info == null){
            info = new PlanNotifyInfo();
        }

        info.visiable = visiable;
        mNotifyInfo.postValue(info);
    }

    public PlanNotifyInfo getData(){
        return mNotifyInfo.getValue();
    }

    public long getAiCustomPlanCutdownTime(){
        return mPlanCutdownTime;
    }

    public static class PlanNotifyInfo{
        /**
         * Starts hidden until a load decides otherwise.
         */
        public boolean visiable = false;
        public String msg;
        public String detailEntryDate;
        public AiRole aiRole;
    }

}
