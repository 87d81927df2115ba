/*
 * Shows three weight-reminder time slots for the signed-in account and turns each one into a
 * system alarm. On resume, the slots are loaded from RemindWeightDBUtil into one, two and three
 * and drawn into the rows. Toggling a switch or picking a new time in TimeSelectDialog updates
 * that record, replaces its alarm and saves it. When an alarm fires, AlarmReceiver looks the
 * record up by the id carried in the intent type, posts a notification, starts MusicService and
 * may close one-shot records.
 */
package com.solbevio.btcontrol.activity.setting;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.receiver.NotificationBroadcastReceiver;
import com.solbevio.btcontrol.service.MusicService;
import com.solbevio.code.MyAplication;
import com.solbevio.code.db.RemindWeightDBUtil;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.RemindeWeightTimeInfo;
import com.solbevio.view.dialog.TimeSelectDialog;
import com.solbevio.view.utils.HttpsBusiness;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

//提醒体重
public class RemindWeightActivity extends CommonWhiteActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Action shared by sendAlarmBroadcast and cancleAlarmBroadcast; both must build identical
     * intents so that cancel matches a scheduled alarm.
     */
    public final static String ACTION_ALARM = "com.solbevio.btcontrol.alarm";
    /**
     * Reminder records for the current account; the first three map to rows one to three.
     */
    private ArrayList<RemindeWeightTimeInfo> startTimeInfos, endTimeInfos;
    private Viewholder mViewholder;
    /**
     * Index (0 to 2) of the row whose time dialog was opened last; onTimeSelect uses it to pick
     * which slot to replace.
     */
    private int timeId = 0;

    private static int day = 60 * 60 * 1000 * 24;

    /**
     * In-memory records bound to rows one to three; they stay null until initAlarmState finds
     * records, and the handlers return early while they are null.
     */
    private RemindeWeightTimeInfo one, two, three;
    private HttpsBusiness mHttpsBusiness;
    private RemindWeightDBUtil remindWeightDBUtil;

    private TimeSelectDialog mTimeSelectDialog;
    private static final String TAG = "RemindWeightActivity";

    private PrefsUtil mPrefsUtil;

    /**
     * Extra value passed under "type" to NotificationBroadcastReceiver for both click and dismiss.
     */
    private static final int type = 1001;
    /**
     * Request code for the system-settings screen opened in onCreate.
     */
    private static final int ACCESS_COARSE_LOCATION_REQUEST_CODE = 0x01;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        setContentSubView(R.layout.activity_remind_weight, getString(R.string.andkey_settingWeight));
        initView();
        // Without permission to write system settings, the user is sent to the grant screen;
        // onActivityResult closes this screen if the permission is still missing afterwards.
        if (!Settings.System.canWrite(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, ACCESS_COARSE_LOCATION_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any returning result triggers the permission check
        // below.
        super.onActivityResult(requestCode, resultCode, data);
        //没有修改系统设置的权限
        if (!Settings.System.canWrite(this)) {
            finish();
        }
    }

    private void initView() {
        remindWeightDBUtil = RemindWeightDBUtil.getInstance(this);
        mPrefsUtil = PrefsUtil.getInstance(this);
        mViewholder = new Viewholder();
        mViewholder.item1 = findViewById(R.id.remind_weight_item_1);
        mViewholder.item2 = findViewById(R.id.remind_weight_item_2);
        mViewholder.item3 = findViewById(R.id.remind_weight_item_3);
        mViewholder.time1 = findViewById(R.id.remind_weight_time_1);
        mViewholder.time2 = findViewById(R.id.remind_weight_time_2);
        mViewholder.time3 = findViewById(R.id.remind_weight_time_3);
        mViewholder.state1 = findViewById(R.id.remind_weight_state_1);
        mViewholder.state2 = findViewById(R.id.remind_weight_state_2);
        mViewholder.state3 = findViewById(R.id.remind_weight_state_3);
        mViewholder.switch1 = findViewById(R.id.remind_weight_switch_1);
        mViewholder.switch2 = findViewById(R.id.remind_weight_switch_2);
        mViewholder.switch3 = findViewById(R.id.remind_weight_switch_3);
        mViewholder.item1.setOnClickListener(this);
        mViewholder.item2.setOnClickListener(this);
        mViewholder.item3.setOnClickListener(this);
        mViewholder.switch1.setOnCheckedChangeListener(this);
        mViewholder.switch2.setOnCheckedChangeListener(this);
        mViewholder.switch3.setOnCheckedChangeListener(this);
        // The listener's callbacks have empty bodies, so no result from mHttpsBusiness is acted on
        // here.
        mHttpsBusiness = new HttpsBusiness(RemindWeightActivity.this);
        mHttpsBusiness.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object obj, Type type) {

            }

            @Override
            public void onFailure(String msg, int onFailureType) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so rows are refreshed from the database after returning from the
        // settings screen or another screen.
        initAlarmState();
    }

    private void initAlarmState() {
        // With no records the rows keep their layout defaults and one, two and three stay null;
        // with any records, at least three are expected, because indexes 0 to 2 are read directly.
        startTimeInfos = remindWeightDBUtil.findWeightRemindAllByAccountId(mPrefsUtil.getAccountInfo().getId());
        if (startTimeInfos.size() == 0) {
            return;
        }
        one = startTimeInfos.get(0);
        two = startTimeInfos.get(1);
        three = startTimeInfos.get(2);
        initAlarm(one, mViewholder.time1, mViewholder.state1, mViewholder.switch1);
        initAlarm(two, mViewholder.time2, mViewholder.state2, mViewholder.switch2);
        initAlarm(three, mViewholder.time3, mViewholder.state3, mViewholder.switch3);
    }


    /**
     * Fills one row from a record: time text, switch state and a repeat label. Passing a switch
     * calls setChecked, which fires onCheckedChanged when the state changes; callers that are
     * already inside that handler pass null to avoid re-entering it.
     */
    private void initAlarm(RemindeWeightTimeInfo info, TextView timeText, TextView stateText, Switch tweight) {
        StringBuilder builder = new StringBuilder();
        timeText.setText(info.getRemind_time());
        if (info.getIs_open() == 0) {
            if (tweight != null)
                tweight.setChecked(false);
        } else {
            if (tweight != null)
                tweight.setChecked(true);
        }
        // Only the first matching rule sets the label. For example, Mon to Fri set with Sat clear
        // gives the weekdays label, and any record with Sat set is labelled every day. Records
        // matching none of the rules get an empty label, which onOtherClick treats as once.
        if (info.getOnce_open() == 1) {
            builder.append(" ");
            builder.append(getString(R.string.repeat_once));
        } else if (info.getSat_open() == 1) {
            builder.append(" ");
            builder.append(getString(R.string.repeat_everyday));
        } else if (info.getMon_open() == 1 && info.getSat_open() == 0) {
            builder.append(" ");
            builder.append(getString(R.string.repeat_weekdays));
        }
        stateText.setText(builder.toString());
    }

    /**
     * Each branch updates is_open on the row's record, cancels its alarm, reschedules it only when
     * switched on, redraws the label, and then saves the record.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        RemindeWeightTimeInfo info = null;
        if (buttonView == mViewholder.switch1) {
            info = one;
            if (info == null) {
                return;
            }
            if (isChecked) {
                info.setIs_open(1);

                // Cancelling first leaves at most one pending alarm per record id when it is
                // scheduled again.
                cancleAlarmBroadcast(one.getId());

                sendAlarmBroadcast(one.getId(), info.getOnce_open(), info.getRemind_time());
            } else {
                info.setIs_open(0);
                cancleAlarmBroadcast(one.getId());
            }
            // The switch is passed as null because it already shows the new state, and setting it
            // again would call back into this method.
            initAlarm(info, mViewholder.time1, mViewholder.state1, null);
        } else if (buttonView == mViewholder.switch2) {
            info = two;
            if (info == null) {
                return;
            }
            if (isChecked) {
                info.setIs_open(1);

                cancleAlarmBroadcast(two.getId());

                sendAlarmBroadcast(two.getId(), info.getOnce_open(), info.getRemind_time());
            } else {
                info.setIs_open(0);
                cancleAlarmBroadcast(two.getId());
            }
            initAlarm(info, mViewholder.time2, mViewholder.state2, null);
        } else if (buttonView == mViewholder.switch3) {
            info = three;
            if (info == null) {
                return;
            }
            if (isChecked) {
                info.setIs_open(1);

                cancleAlarmBroadcast(three.getId());

                sendAlarmBroadcast(three.getId(), info.getOnce_open(), info.getRemind_time());
            } else {
                info.setIs_open(0);
                cancleAlarmBroadcast(three.getId());
            }
            initAlarm(info, mViewholder.time3, mViewholder.state3, null);
        } else {
            return;
        }
        // Reached only through one of the three row branches, since other buttons return earlier;
        // info is non-null here.
        if (info != null) {
            remindWeightDBUtil.modifyWeightRemind(info);
            // The list is reloaded after the save, but nothing else in this class reads
            // endTimeInfos.
            endTimeInfos = remindWeightDBUtil.findWeightRemindAllByAccountId(mPrefsUtil.getAccountInfo().getId());
        } else {
            return;
        }
    }

    /**
     * Opens the time picker with the clicked row's current time and label, and records which row
     * it was in timeId. An empty label falls back to the once text, so the picker always starts
     * with a valid cycle.
     */
    @Override
    public void onOtherClick(View view) {
        String time = "00:00";
        String cycle = getString(R.string.repeat_once);
        if (view == mViewholder.item1) {
            timeId = 0;
            time = mViewholder.time1.getText().toString();
            cycle = mViewholder.state1.getText().toString();
        } else if (view == mViewholder.item2) {
            timeId = 1;
            time = mViewholder.time2.getText().toString();
            cycle = mViewholder.state2.getText().toString();
        } else if (view == mViewholder.item3) {
            timeId = 2;
            time = mViewholder.time3.getText().toString();
            cycle = mViewholder.state3.getText().toString();
        }
        showTimeSelectDialog(time, cycle.length() == 0 ? getString(R.string.repeat_once) : cycle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the picker on pause keeps a popup from outliving the visible screen.
        closeTimeSelectDialog();
    }

    private void closeTimeSelectDialog() {
        if (mTimeSelectDialog != null) {
            mTimeSelectDialog.dismiss();
            mTimeSelectDialog = null;
        }
    }

    /**
     * Any open picker is dismissed first, so only one is shown at a time; its confirm click passes
     * the picked value to onTimeSelect.
     */
    private void showTimeSelectDialog(String time, String cycle) {
        closeTimeSelectDialog();
        mTimeSelectDialog = new TimeSelectDialog(this, mViewholder.item1, time, cycle);
        mTimeSelectDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTimeSelect(mTimeSelectDialog.getValue());
            }
        });
        mTimeSelectDialog.showAtLocation(mViewholder.item1, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Expects a value shaped "time-cycle", for example "07:30-" followed by one of the repeat
     * labels. value[0] becomes the reminder time, and value[1] is compared with the localized
     * label strings to set the day flags. A label matching none of them leaves every day flag
     * unset.
     */
    public void onTimeSelect(Object obj) {
        if (obj == null || one == null || two == null || three == null) {
            return;
        }
        RemindeWeightTimeInfo info;
        String[] value = obj.toString().split("-");
        // A fresh record replaces the old one, so fields not set below are not carried over; only
        // the id is copied from the existing slot, and the picked reminder is always switched on.
        info = new RemindeWeightTimeInfo();
        info.setAccount_id(mPrefsUtil.getAccountInfo().getId());
        info.setRemind_time(value[0]);
        info.setIs_open(1);
        if (value[1].equals(getString(R.string.repeat_once))) {//仅一次
            info.setOnce_open(1);
        } else if (value[1].equals(getString(R.string.repeat_everyday))) {//每天
            info.setMon_open(1);
            info.setTue_open(1);
            info.setWed_open(1);
            info.setThu_open(1);
            info.setFri_open(1);
            info.setSat_open(1);
            info.setSun_open(1);
        } else if (value[1].equals(getString(R.string.repeat_weekdays))) {//工作日
            info.setMon_open(1);
            info.setTue_open(1);
            info.setWed_open(1);
            info.setThu_open(1);
            info.setFri_open(1);
        }

        // timeId comes from the last row click, so the new record lands in the row whose dialog
        // was opened.
        switch (timeId) {
            case 0:
                info.setId(one.getId());
                one = info;
                // Passing the switch here may fire onCheckedChanged, which also reschedules and
                // saves; the cancel-then-send below leaves a single alarm either way.
                initAlarm(one, mViewholder.time1, mViewholder.state1, mViewholder.switch1);
                break;
            case 1:
                info.setId(two.getId());
                two = info;
                initAlarm(two, mViewholder.time2, mViewholder.state2, mViewholder.switch2);
                break;
            case 2:
                info.setId(three.getId());
                three = info;
                initAlarm(three, mViewholder.time3, mViewholder.state3, mViewholder.switch3);
                break;
        }

        // The old alarm for this id is cancelled before the new time is scheduled and the record
        // is saved.
        cancleAlarmBroadcast(info.getId());
        sendAlarmBroadcast(info.getId(), info.getOnce_open(), info.getRemind_time());
        remindWeightDBUtil.modifyWeightRemind(info);
    }

    /**
     * Schedules the alarm for one record at the next occurrence of time ("HH:mm"). The
     * PendingIntent is keyed by alarmId as request code and by the id string as intent type, so
     * each record has its own alarm, and AlarmReceiver reads the id back from the type.
     */
    public void sendAlarmBroadcast(int alarmId, int once_open, String time) {
        Intent mIntent = new Intent(this, AlarmReceiver.class);
        mIntent.setAction(ACTION_ALARM);
        mIntent.setType("" + alarmId);
        PendingIntent mPendingIntent;
        // From Android 12 (API 31), a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            LogUtil.i(TAG, "android.os.Build.VERSION.SDK_INT >= 31 ");
            mPendingIntent = PendingIntent.getBroadcast(this, alarmId, mIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            LogUtil.i(TAG, "android.os.Build.VERSION.SDK_INT < 31 ");
            mPendingIntent = PendingIntent.getBroadcast(this, alarmId, mIntent, 0);
        }
        long systemTime = System.currentTimeMillis();// 获取当前时间的时间戳

        String[] timet = time.split(":");

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Hours and minutes are set in the device time zone. For example, "07:30"
        // is 07:30 local time.
        calendar.setTimeZone(TimeZone.getDefault());
        // Hour and minute are applied to today's date with seconds and milliseconds cleared.
        calendar.set(Calendar.MINUTE, Integer.parseInt(timet[1]));
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timet[0]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long selectTime = calendar.getTimeInMillis();// 选择的定时时间的时间戳
        // A time already past today moves to tomorrow. For example, at 20:00 a "07:30" reminder is
        // set for 07:30 the next day, while "21:00" stays today.
        if (systemTime > selectTime) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            selectTime = calendar.getTimeInMillis();
        }

        AlarmManager mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Once-only reminders get a single alarm that may fire in idle mode; every other reminder
        // repeats daily, and AlarmReceiver decides per weekday whether to act.
        if (once_open == 1) {
            mAlarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, selectTime, mPendingIntent);
        } else {
            mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, selectTime, AlarmManager.INTERVAL_DAY, mPendingIntent);
        }
    }

    /**
     * Rebuilds the same intent as sendAlarmBroadcast (action, type and request code), so
     * AlarmManager.cancel matches the alarm scheduled for this id.
     */
    public void cancleAlarmBroadcast(int alarmId) {
        Intent mIntent = new Intent(this, AlarmReceiver.class);
        mIntent.setAction(ACTION_ALARM);
        mIntent.setType("" + alarmId);
        PendingIntent mPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            LogUtil.i(TAG, "android.os.Build.VERSION.SDK_INT >= 31 ");
            mPendingIntent = PendingIntent.getBroadcast(this, alarmId, mIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            LogUtil.i(TAG, "android.os.Build.VERSION.SDK_INT < 31 ");
            mPendingIntent = PendingIntent.getBroadcast(this, alarmId, mIntent, 0);
        }
        AlarmManager mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        mAlarmManager.cancel(mPendingIntent);
    }

    /**
     * Receives each fired reminder, declared static so the system can create it without the
     * activity.
     */
    public static class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //当指定的时间到了，会在这里接收到广播。在这里可以播放音乐，或者弹出对话框等等
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The intent type carries the record id as text, as set by sendAlarmBroadcast.
            RemindeWeightTimeInfo info = RemindWeightDBUtil.getInstance(context).findWeightRemindById(Integer.parseInt(intent.getType()));
            int weekDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            // Weekday reminders (Mon set, Sat clear) do nothing on Saturday or Sunday, even though
            // their alarm repeats daily.
            if (info.getMon_open() == 1 && info.getSat_open() == 0
                    && (weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY)) {
                return;
            }

            // The click and dismiss intents share request code 0 but differ in action, so they
            // resolve to two separate PendingIntents.
            Intent intent1 = new Intent(context, NotificationBroadcastReceiver.class);
            intent1.setAction("notification_clicked");
            intent1.putExtra("type", type);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                LogUtil.i(TAG, "android.os.Build.VERSION.SDK_INT >= 31 ");
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
            } else {
                LogUtil.i(TAG, "android.os.Build.VERSION.SDK_INT < 31 ");
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_ONE_SHOT);
            }

            intent1 = new Intent(context, NotificationBroadcastReceiver.class);
            intent1.setAction("notification_cancelled");
            intent1.putExtra("type", type);
            PendingIntent cancelPendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                LogUtil.i(TAG, "android.os.Build.VERSION.SDK_INT >= 31 ");
                cancelPendingIntent = PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
            } else {
                LogUtil.i(TAG, "android.os.Build.VERSION.SDK_INT < 31 ");
                cancelPendingIntent = PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_ONE_SHOT);
            }

            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //以下是对API26及以上的适配
                String channelId = context.getPackageName();

                // The channel id is the package name; creating an existing channel again does not
                // duplicate it.
                NotificationChannel mChannel = new NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(mChannel);
                builder = new Notification.Builder(context.getApplicationContext(), channelId);
            } else {
                builder = new Notification.Builder(context);
            }

            builder.setContentTitle(context.getString(R.string.andkey_settingWeight));
            builder.setSmallIcon(R.mipmap.icon);
            builder.setContentText(context.getString(R.string.andkey_alarmTip1));

            builder.setContentIntent(pendingIntent);
            builder.setDeleteIntent(cancelPendingIntent);

            Notification notify = builder.build();
            // The second assignment ORs FLAG_NO_CLEAR onto FLAG_AUTO_CANCEL, so the notification
            // is removed on tap but is kept by clear-all.
            notify.flags = Notification.FLAG_AUTO_CANCEL;//点击通知后自动清除
            notify.flags |= Notification.FLAG_NO_CLEAR;//点击清除按钮时通知不会被清除

            // A fixed notification id is used, so each reminder replaces the previous one instead
            // of stacking.
            notificationManager.notify(R.string.product_name, notify);

            notificationManager.cancel(0);

            Intent intent2 = new Intent();
            intent2.setClassName(MyAplication.context.getPackageName(), MusicService.class.getName());
            // The reminder sound service is started here for every alarm not skipped above. On Android 8 and later
            // it must go through startForegroundService.
            startAlarm(context, intent2);

            // The first set day flag, checked from Monday on, decides the branch and returns. A
            // record with Fri set but Mon to Thu clear and Sat clear is switched off after firing;
            // a once-only record reaches the last check and is switched off in the database.
            if (info.getMon_open() == 1) {
                startAlarm(context, intent2);
                return;
            }
            if (info.getTue_open() == 1) {
                startAlarm(context, intent2);
                return;
            }
            if (info.getWed_open() == 1) {
                startAlarm(context, intent2);
                return;
            }
            if (info.getThu_open() == 1) {
                startAlarm(context, intent2);
                return;
            }

            if (info.getFri_open() == 1) {
                startAlarm(context, intent2);
                if (info.getSat_open() == 0) {
                    info.setIs_open(0);
                    RemindWeightDBUtil.getInstance(context).modifyWeightRemind(info);
                }
                return;
            }

            if (info.getSat_open() == 1) {
                startAlarm(context, intent2);
                return;
            }

            if (info.getSun_open() == 1) {
                startAlarm(context, intent2);
                return;
            }

            if (info.getOnce_open() == 1) {
                startAlarm(context, intent2);
                info.setIs_open(0);
                RemindWeightDBUtil.getInstance(context).modifyWeightRemind(info);
            }

        }

        /**
         * From Android 8 (API 26), a service started from the background must be started with
         * startForegroundService.
         */
        private void startAlarm(Context context, Intent intent2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent2);
            } else {
                context.startService(intent2);
            }
        }
    }

    /**
     * Views for the three reminder rows, looked up once in initView.
     */
    private class Viewholder {
        RelativeLayout item1, item2, item3;
        TextView time1, time2, time3, state1, state2, state3;
        Switch switch1, switch2, switch3;
    }

}
