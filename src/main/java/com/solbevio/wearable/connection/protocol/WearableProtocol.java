package com.solbevio.wearable.connection.protocol;

import com.solbevio.code.util.ContactInfo;
import com.solbevio.wearable.connection.WearableConnectionManager;
import com.solbevio.wearable.model.WatchAlarmStatus;
import com.solbevio.wearable.model.WatchDrinkReminderStatus;
import com.solbevio.wearable.model.WatchHeartDetectionStatus;
import com.solbevio.wearable.model.WatchNotificationSetStatus;
import com.solbevio.wearable.model.WatchPanData;
import com.solbevio.wearable.model.WatchSedentaryReminderStatus;
import com.solbevio.wearable.model.WatchZenModeStatus;
import com.solbevio.wearable.utils.WatchPanTransObserver;

import java.util.List;

/**
 * Wearable protocol interface implemented by the device-specific protocols.
 */
public interface WearableProtocol {

    /**
     * Start searching for devices.
     *
     * @param callback search result callback
     */
    void startSearch(final WearableConnectionManager.WearableSearchCallback callback);

    /**
     * Stop searching for devices.
     */
    void stopSearch();

    /**
     * Connect to a wearable device.
     *
     * @param macAddress device address
     */
    void connectWearable(final String macAddress);

    /**
     * Disconnect a wearable device.
     *
     * @param macAddress device address
     */
    void disconnectWearable(final String macAddress);

    /**
     * Add a data callback.
     *
     * @param dateCallback data callback
     */
    void addDataCallback(final WearableConnectionManager.WearableDataCallback dateCallback);

    /**
     * Remove a data callback.
     *
     * @param dateCallback data callback
     */
    void removeDataCallback(final WearableConnectionManager.WearableDataCallback dateCallback);

    /**
     * Start or stop a measurement command.
     *
     * @param macAddress  device address
     * @param open        true to start, false to stop
     * @param measureType measurement type
     */
    void startStopMeasureCmd(String macAddress, boolean open, WearableConnectionManager.MeasureType measureType);

    /**
     * Get heart rate detection status.
     */
    void getHeartDetectionStatus(String macAddress);

    /**
     * Get raise-hand screen-on status.
     */
    void getOnScrrenWhenRiseHand(String macAddress);

    /**
     * Respond to a find-phone request.
     */
    void respToFindPhone(String macAddress, boolean open);

    /**
     * Get blood sugar measurement timer status.
     */
    void getBloodSugarTimerStatus(String macAddress);

    /**
     * Set heart rate detection status.
     */
    void setHeartDetectionStatus(String macAddress, WatchHeartDetectionStatus status);

    /**
     * Set raise-hand screen-on status.
     */
    void setOnScrrenWhenRiseHand(String macAddress, boolean open);

    /**
     * Set blood sugar measurement timer status.
     */
    void setBloodSugarTimerStatus(String macAddress, boolean open);

    /**
     * Get watch notification reminder status.
     */
    void getNotificationStatus(String macAddress);

    /**
     * Set watch notification reminder status.
     */
    void setNotificationStatus(String macAddress, List<WatchNotificationSetStatus> notificationTypeSetList);

    /**
     * Get sedentary reminder status.
     */
    void getSedentaryReminderStatus(String macAddress);

    /**
     * Set sedentary reminder status.
     */
    void setSedentaryReminderStatus(String macAddress, WatchSedentaryReminderStatus status);

    /**
     * Set watch do-not-disturb mode status.
     */
    void setZenModeStatus(String macAddress, WatchZenModeStatus zen);

    /**
     * Get watch do-not-disturb mode status.
     */
    void getZenModeStatus(String macAddress);

    /**
     * Set 24-hour format.
     */
    void setDayHour24(String macAddress, boolean open);

    /**
     * Set alarms of the watch.
     */
    void setAlarms(String macAddress, List<WatchAlarmStatus> alarmStatusList);

    /**
     * Get alarms of the watch.
     */
    void getAlarms(String macAddress);

    /**
     * Set water drink reminder status.
     */
    void setDrinkReminderStatus(String macAddress, WatchDrinkReminderStatus drinkReminderStatus);

    /**
     * Get water drink reminder status.
     */
    void getDrinkReminderStatus(String macAddress);

    /**
     * Read watch settings.
     */
    void readSettings(String macAddress);

    /**
     * Sync health data from the watch to the phone.
     */
    void syncData(String macAddress);

    /**
     * Send contact information to the watch.
     */
    void sendContactInfo(String macAddress, ContactInfo contactInfo);

    /**
     * Send watch panel data.
     */
    void sendWatchPanData(String macAddress, WatchPanData watchPanData, final WatchPanTransObserver observer);

    /**
     * Cancel sending watch panel data.
     */
    void cancelWatchPanTrans(String macAddress);

    /**
     * Send user business card information.
     */
    void sendBusinessCard(String macAddress, int weight, String name);

    /**
     * Send purchase QR code.
     */
    void sendPurchaseQrCode(String macAddress, int place, String filePath);

    /**
     * Find the watch.
     */
    void findWatch(String macAddress, boolean open);
}
