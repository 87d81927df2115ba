/*
 * Holds one device's settings as a plain bag of fields that the view model reads and edits in
 * place. Every field is volatile, so a reference or flag written on one thread is seen by readers
 * on others. That covers only the field itself, not the state inside the objects or lists it
 * points to. Getters hand out the stored objects and lists themselves, and setters store what they
 * are given, so every holder shares the same instances.
 */
package com.solbevio.wearable.viewmodel;

import com.solbevio.wearable.model.WatchAlarmStatus;
import com.solbevio.wearable.model.WatchDrinkReminderStatus;
import com.solbevio.wearable.model.WatchHeartDetectionStatus;
import com.solbevio.wearable.model.WatchNotificationSetStatus;
import com.solbevio.wearable.model.WatchSedentaryReminderStatus;
import com.solbevio.wearable.model.WatchZenModeStatus;

import java.util.List;

public class WearableSettingData {
    /*24小时制*/
    private volatile boolean isHourDay24=true;
    /*血糖循环检测*/
    private volatile boolean bloodSugarTimerEnable;
    /*勿扰模式*/
    private volatile WatchZenModeStatus zenModeStatus;
    /*喝水提醒*/
    private volatile WatchDrinkReminderStatus drinkReminderStatus;
    /*久坐提醒*/
    private volatile WatchSedentaryReminderStatus sedentaryReminderStatus;
    /*APP通知*/
    private volatile List<WatchNotificationSetStatus> appNotifyStatus;
    /*闹钟状态*/
    private volatile List<WatchAlarmStatus> alarms;
    /*抬手亮屏*/
    private volatile boolean onScreenWhenRiseHand;
    /*心率检测状态*/
    private volatile WatchHeartDetectionStatus heartDetectionStatus;

    public WearableSettingData(){
    }

    /**
     * Starts as true, so a fresh instance reports 24-hour time; the other booleans start false and
     * the object fields null.
     */
    public boolean isHourDay24() {
        return isHourDay24;
    }

    public void setHourDay24(boolean hourDay24) {
        isHourDay24 = hourDay24;
    }

    public boolean isBloodSugarTimerEnable() {
        return bloodSugarTimerEnable;
    }

    public void setBloodSugarTimerEnable(boolean bloodSugarTimerEnable) {
        this.bloodSugarTimerEnable = bloodSugarTimerEnable;
    }

    public WatchZenModeStatus getZenModeStatus() {
        return zenModeStatus;
    }

    public void setZenModeStatus(WatchZenModeStatus zenModeStatus) {
        this.zenModeStatus = zenModeStatus;
    }

    /**
     * Returns the stored instance, so edits made through it are seen by every later reader of
     * these settings.
     */
    public WatchDrinkReminderStatus getDrinkReminderStatus() {
        return drinkReminderStatus;
    }

    public void setDrinkReminderStatus(WatchDrinkReminderStatus drinkReminderStatus) {
        this.drinkReminderStatus = drinkReminderStatus;
    }

    public WatchSedentaryReminderStatus getSedentaryReminderStatus() {
        return sedentaryReminderStatus;
    }

    public void setSedentaryReminderStatus(WatchSedentaryReminderStatus sedentaryReminderStatus) {
        this.sedentaryReminderStatus = sedentaryReminderStatus;
    }

    /**
     * The stored list itself is returned, not a copy.
     */
    public List<WatchNotificationSetStatus> getAppNotifyStatus() {
        return appNotifyStatus;
    }

    public void setAppNotifyStatus(List<WatchNotificationSetStatus> appNotifyStatus) {
        this.appNotifyStatus = appNotifyStatus;
    }

    public List<WatchAlarmStatus> getAlarms() {
        return alarms;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list show up here.
     */
    public void setAlarms(List<WatchAlarmStatus> alarms) {
        this.alarms = alarms;
    }

    public boolean isOnScreenWhenRiseHand() {
        return onScreenWhenRiseHand;
    }

    public void setOnScreenWhenRiseHand(boolean onScreenWhenRiseHand) {
        this.onScreenWhenRiseHand = onScreenWhenRiseHand;
    }

    /**
     * Null until something sets it, which is why the view model's heart-rate setters check for
     * null.
     */
    public WatchHeartDetectionStatus getHeartDetectionStatus() {
        return heartDetectionStatus;
    }

    public void setHeartDetectionStatus(WatchHeartDetectionStatus heartDetectionStatus) {
        this.heartDetectionStatus = heartDetectionStatus;
    }
}
