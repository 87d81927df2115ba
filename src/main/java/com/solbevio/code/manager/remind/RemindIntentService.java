/*
 * Runs calendar reminder work on the IntentService worker thread, one Intent at a time in arrival
 * order. Each Intent carries an action and an EVENT_REMIND_TYPE extra, and onHandleIntent sends it
 * to the weight, water or fasting helper that adds, deletes, replaces or extends calendar events.
 * Most outcomes are posted as a boolean on a LiveDataBus key from MsgLineKey so observers learn
 * the result. The extend-time action reads the account's weight reminder settings from the local
 * database and appends events when the last scheduled one is already past or close.
 */
package com.solbevio.code.manager.remind;

import android.app.IntentService;
import android.content.Intent;

import com.solbevio.code.db.RemindWeightDBUtil;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.msgline.MsgLineKey;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RemindeWeightTimeInfo;

import java.util.ArrayList;
import java.util.List;

public class RemindIntentService extends IntentService {

    private static final String TAG = "RemindIntentService";

    /**
     * Action values compared with intent.getAction(); an Intent whose action matches none of them
     * is ignored.
     */
    public static final String ACTION_ADD_EVENT = "REMIND_ACTION_ADD_EVENT";
    public static final String ACTION_DELETE_EVENT = "REMIND_ACTION_DELETE_EVENT";
    public static final String ACTION_UPDATE_EVENT = "REMIND_ACTION_UPDATE_EVENT";
    public static final String ACTION_DELETE_ACCOUNT = "REMIND_ACTION_DELETE_ACCOUNT";
    public static final String ACTION_EXTEND_TIME="ACTION_EXTEND_TIME";

    /**
     * Extra keys read from the Intent; EVENT_REMIND_TYPE is dereferenced with equals in every
     * action branch, so callers must always supply it.
     */
    public static final String EVENT_REMIND_TYPE = "EVENT_REMIND_TYPE";
    public static final String EVENT_REMIND_LIST = "EVENT_REMIND_LIST";
    public static final String EVENT_REMIND_DATE_TYPE = "EVENT_REMIND_DATE_TYPE";
    public static final String EVENT_REMIND_DATE_TYPE_ACTION = "EVENT_REMIND_DATE_TYPE_ACTION";
    public static final String EVENT_STATUS_ISSHOW_PARAM = "EVENT_STATUS_ISSHOW_PARAM";
    /**
     * Values of EVENT_REMIND_TYPE; in the add branch any value other than the weight or water one
     * is handled as fasting.
     */
    public static final String WEIGHT_REMIND = "WEIGHT_REMIND"; //体重提醒
    public static final String WATER_REMIND = "WATER_REMIND"; //喝水提醒
    public static final String FASTING_REMIND = "FASTING_REMIND"; //断食提醒

    /**
     * The name given to super is used for the worker thread that runs onHandleIntent.
     */
    public RemindIntentService() {
        super("RemindIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            boolean isOptionOk = false;
            final String action = intent.getAction();
            final String remind_Type = intent.getStringExtra(EVENT_REMIND_TYPE);
            // The list extra may be absent; only the water add path builds its own list when it is
            // null, and the other paths read it directly.
            final List<EventBean> eventBeanList = intent.getParcelableArrayListExtra(EVENT_REMIND_LIST);
            if (ACTION_ADD_EVENT.equals(action)) {
                if (remind_Type.equals(WEIGHT_REMIND)) {
                    LogUtil.i(TAG, "eventBeanList:" + eventBeanList.toString());
                    isOptionOk = WeightRemindUtil.INSTANCE.insertCalendarEvent(this, eventBeanList);
                } else if (remind_Type.equals(WATER_REMIND)) {
                    List<EventBean> waterEventBeans = eventBeanList;
                    // With no list supplied, water events are generated from the date-type extras,
                    // and the remind time of the last generated event is saved to prefs for later
                    // use.
                    if (null == waterEventBeans) {
                        String data_type = intent.getStringExtra(EVENT_REMIND_DATE_TYPE);
                        String data_type_action = intent.getStringExtra(EVENT_REMIND_DATE_TYPE_ACTION);
                        waterEventBeans = WaterRemindData.INSTANCE.getEventBeans(this, data_type, data_type_action);
                        if (waterEventBeans.size() > 0) {
                            LogUtil.i(TAG, "保存最后的时间");
                            PrefsUtil.getInstance(this).setLocalWaterRemindLastTime(waterEventBeans.get(waterEventBeans.size() - 1).getRemindTime());
                        }
                    }
                    // Existing water events are removed before inserting so that re-adding
                    // replaces the schedule instead of duplicating it; the delete result is only
                    // logged.
                    LogUtil.i(TAG, "刪除時間事件状态:" + (WaterRemindUtil.INSTANCE.deleteAllEvent(this, WaterRemindData.INSTANCE.getTAGE())));
                    isOptionOk = WaterRemindUtil.INSTANCE.insertCalendarEvent(this, waterEventBeans);
                } else {
                    // The fasting path follows the same clear-then-insert order as water.
                    LogUtil.i(TAG, "执行删除断食提醒日历:" + (IntermittentFastingRemindUtil.INSTANCE.deleteAllEvent(this)));
                    isOptionOk = IntermittentFastingRemindUtil.INSTANCE.insertCalendarEvent(this, eventBeanList);
                }
                // postValue rather than setValue is used because this code runs on the worker
                // thread, not the main thread.
                LiveDataBus.get().with(MsgLineKey.ADD_REMIND_EVENT_MSG).postValue(isOptionOk);
                LogUtil.i(TAG, "添加事件状态:" + isOptionOk);
            } else if (ACTION_DELETE_EVENT.equals(action)) {
                isOptionOk = false;
                if (remind_Type.equals(WEIGHT_REMIND)) {
                    LogUtil.i(TAG, "eventBeanList:" + eventBeanList.toString());
                    // Weight events are deleted by the ids carried in the beans, so only those
                    // specific events go.
                    List<String> eventIds = new ArrayList<>();
                    for (EventBean eventBean : eventBeanList) {
                        eventIds.add(eventBean.getId());
                    }
                    isOptionOk = WeightRemindUtil.INSTANCE.deleteAllEvent(this, eventIds);
                } else if (remind_Type.equals(WATER_REMIND)) {
                    isOptionOk = WaterRemindUtil.INSTANCE.deleteAllEvent(this, WaterRemindData.INSTANCE.getTAGE());
                    LogUtil.i(TAG, "刪除時間事件状态:" + isOptionOk);
                } else if (remind_Type.equals(FASTING_REMIND)) {
                    isOptionOk = IntermittentFastingRemindUtil.INSTANCE.deleteAllEvent(this);
                }
                // The flag defaults to true when missing; sending false suppresses the message but
                // still performs the delete.
                if (intent.getBooleanExtra(EVENT_STATUS_ISSHOW_PARAM, true)) {
                    LiveDataBus.get().with(MsgLineKey.DELETE_REMIND_EVENT_MSG).postValue(isOptionOk);
                }
                LogUtil.i(TAG, "删除事件状态:" + isOptionOk);
            } else if (ACTION_UPDATE_EVENT.equals(action)) {
                isOptionOk = false;
                // Update applies only to weight: old events are deleted by id, then the new list
                // inserted; the reported flag reflects only the insert.
                if (remind_Type.equals(WEIGHT_REMIND)) {
                    List<String> eventIds = new ArrayList<>();
                    for (EventBean eventBean : eventBeanList) {
                        eventIds.add(eventBean.getId());
                    }
                    WeightRemindUtil.INSTANCE.deleteAllEvent(this, eventIds);
                    isOptionOk = WeightRemindUtil.INSTANCE.insertCalendarEvent(this, eventBeanList);
                    if (intent.getBooleanExtra(EVENT_STATUS_ISSHOW_PARAM, true)) {
                        // The update outcome is posted under the delete-event key, so observers of
                        // that key receive both results.
                        LiveDataBus.get().with(MsgLineKey.DELETE_REMIND_EVENT_MSG).postValue(isOptionOk);
                    }
                }
                LogUtil.i(TAG, "更新事件状态:" + isOptionOk);
            } else if (ACTION_DELETE_ACCOUNT.equals(action)) {
                isOptionOk = false;
                // Only weight and water have a calendar account to delete; for any other type the
                // flag stays false and that false is still posted.
                if (remind_Type.equals(WEIGHT_REMIND)) {
                    isOptionOk = WeightRemindUtil.INSTANCE.deleteCalendarAccount(this);
                } else if (remind_Type.equals(WATER_REMIND)) {
                    isOptionOk = WaterRemindUtil.INSTANCE.deleteCalendarAccount(this);
                }
                LiveDataBus.get().with(MsgLineKey.DELETE_REMIND_ACCOUNT_MSG).postValue(isOptionOk);
                LogUtil.i(TAG, "删除账户状态:" + isOptionOk);
            } else if (ACTION_EXTEND_TIME.equals(action)) {
                if (remind_Type.equals(WEIGHT_REMIND)) {
                    // Reminder ids are turned into strings so the calendar can be queried for the
                    // latest event time across all of this account's weight reminders.
                    List<RemindeWeightTimeInfo> list = RemindWeightDBUtil.getInstance(this).findWeightRemindAllByAccountId(PrefsUtil.getInstance(this).getAccountInfo().getId());
                    if (list != null) {
                        List<String> strings = new ArrayList<>();
                        for (RemindeWeightTimeInfo info : list) {
                            strings.add(info.getId()+"");
                        }
                        long last_event_time = LocalRemindUtil.queryCalendarLastEventTime(this,strings);
                        // A result of zero or below skips extension entirely.
                        if(last_event_time>0){
                            LogUtil.i(TAG, "endTime:" + last_event_time);
                            long systemTime= System.currentTimeMillis();
                            for (RemindeWeightTimeInfo info : list) {
                                // Only reminders with is_open equal to 1 are extended; closed ones
                                // are just logged.
                                if(info.getIs_open()==1) {
                                    // Both sides are reduced to day-start timestamps, so only the
                                    // calendar day counts; if the last event fell yesterday or
                                    // earlier, a fresh schedule is generated starting today.
                                    if (TimeUtil.getTimestamp(TimeUtil.getCurDate("yyyy-MM-dd"), "yyyy-MM-dd") > TimeUtil.getTimestamp(TimeUtil.parseTimes(last_event_time, "yyyy-MM-dd"), "yyyy-MM-dd")) {
                                        LogUtil.i(TAG, "提醒事件已过期:");
                                        String date = TimeUtil.getCurrentTime("yyyy-MM-dd");
                                        List<EventBean> weightRemindBeans = WeightRemindData.INSTANCE.getWeightRemindData(date, info);
                                        boolean isOptionOk2 = WeightRemindUtil.INSTANCE.insertCalendarEvent(this, weightRemindBeans);
                                        LogUtil.i(TAG, "添加事件状态:" + isOptionOk2);
                                    } else {
                                        // Otherwise the day gap from today to the last event day
                                        // decides: with a gap of 3, events are generated starting
                                        // the day after the last event; with a gap of 6, nothing
                                        // is added.
                                        long gapDays = TimeUtil.getGapDays(TimeUtil.parseTimes(systemTime, "yyyy-MM-dd"), TimeUtil.parseTimes(last_event_time, "yyyy-MM-dd"));
                                        if (gapDays <= 5) {
                                            LogUtil.i(TAG, "提醒事件已过期:");
                                            String date = TimeUtil.addOneDay(TimeUtil.parseTimes(last_event_time, "yyyy-MM-dd"));
                                            List<EventBean> weightRemindBeans = WeightRemindData.INSTANCE.getWeightRemindData(date, info);
                                            boolean isOptionOk2 = WeightRemindUtil.INSTANCE.insertCalendarEvent(this, weightRemindBeans);
                                            LogUtil.i(TAG, "添加事件状态:" + isOptionOk2);
                                        }else {
                                            LogUtil.i(TAG, "提醒事件未过期:");
                                        }
                                    }
                                }else {
                                    LogUtil.i(TAG, "提醒事件未过期:");
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        // IntentService stops itself once its queue is empty; this override only logs after the
        // superclass cleanup.
        super.onDestroy();
        LogUtil.i(TAG, "onDestroy");

    }
}
