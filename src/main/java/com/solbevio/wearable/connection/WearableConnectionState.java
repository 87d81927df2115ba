/*
 * Holds the in-memory state of one wearable: the name, MAC and type given at construction, plus a
 * connection flag, battery level, find-phone flag, screen info and a settings object. Each update
 * method writes one value into the current WearableSettingData through its setter instead of
 * replacing it, so a holder of the object from getSettings sees the change. setSettings swaps the
 * whole object, after which updates go to the new one and an old reference stops tracking them.
 */
package com.solbevio.wearable.connection;

import com.solbevio.wearable.model.WatchAlarmStatus;
import com.solbevio.wearable.model.WatchDrinkReminderStatus;
import com.solbevio.wearable.model.WatchHeartDetectionStatus;
import com.solbevio.wearable.model.WatchNotificationSetStatus;
import com.solbevio.wearable.model.WatchSedentaryReminderStatus;
import com.solbevio.wearable.model.WatchZenModeStatus;
import com.solbevio.wearable.model.WearableScreenInfo;
import com.solbevio.wearable.model.WearableType;
import com.solbevio.wearable.viewmodel.WearableSettingData;

import java.util.List;

public class WearableConnectionState {

    public WearableConnectionState(String name, String mac, WearableType type, boolean connected) {
        this.name = name;
        this.mac = mac;
        this.type = type;
        this.connected = connected;
    }

    /**
     * name, mac and type are plain fields, unlike the volatile ones below, so a change made on
     * another thread has no visibility guarantee.
     */
    private String name;
    private String mac;
    private WearableType type;
    /**
     * Null until setScreenInfo is called, because the constructor leaves it unset.
     */
    private volatile WearableScreenInfo mScreenInfo;
    /**
     * Starts as an empty WearableSettingData so the update methods have a target before
     * setSettings is ever called. volatile covers only swapping this reference, not the fields
     * inside the object.
     */
    private volatile WearableSettingData mSettings = new WearableSettingData();

    private volatile boolean connected;
    private volatile boolean findPhoneEnable;
    /**
     * Stored as given with no range check here; it reads 0 until first set.
     */
    private volatile int batteryLevel;

    public WearableScreenInfo getScreenInfo() {
        return mScreenInfo;
    }

    public void setScreenInfo(WearableScreenInfo mScreenInfo) {
        this.mScreenInfo = mScreenInfo;
    }

    public WearableSettingData getSettings() {
        return mSettings;
    }

    /**
     * Passing null makes every later update method throw NullPointerException.
     */
    public void setSettings(WearableSettingData mSettings) {
        this.mSettings = mSettings;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public WearableType getType() {
        return type;
    }

    public void setType(WearableType type) {
        this.type = type;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void updateAlarms(List<WatchAlarmStatus> alarms) {
        mSettings.setAlarms(alarms);
    }

    public void updateMsgNotificationStatus(List<WatchNotificationSetStatus> notificationStatusList) {
        mSettings.setAppNotifyStatus(notificationStatusList);
    }

    public void updateOnScreenWhenRiseHand(boolean enable) {
        mSettings.setOnScreenWhenRiseHand(enable);
    }

    public void updateHeartRateDetectionStatus(WatchHeartDetectionStatus status) {
        mSettings.setHeartDetectionStatus(status);
    }

    public void updateLongSitRemindStatus(WatchSedentaryReminderStatus status) {
        mSettings.setSedentaryReminderStatus(status);
    }

    public void updateDrinkRemindStatusStatus(WatchDrinkReminderStatus status) {
        mSettings.setDrinkReminderStatus(status);
    }

    public void updateZenModeStatus(WatchZenModeStatus status) {
        mSettings.setZenModeStatus(status);
    }

    public void updateBloodSugarTimerStatus(boolean enable) {
        mSettings.setBloodSugarTimerEnable(enable);
    }

    public boolean isFindPhoneEnable() {
        return findPhoneEnable;
    }

    public void setFindPhoneEnable(boolean enable) {
        this.findPhoneEnable = enable;
    }
}
