/*
 * Speaks one watch protocol over BLE GATT as a singleton registered for GATT events. App requests
 * become byte commands built by XinCoreCmdProtocol and written to the TX characteristic.
 * Notifications from the watch are routed by their first byte to parsers and then to the one
 * registered data callback. Scan results are filtered on a two-byte advertisement prefix, and
 * service discovery enables RX notification before sending a fixed burst of queries. Settings that
 * share one watch command are rebuilt from cached WearableConnectionState values, so changing one
 * setting keeps the others. Bulk transfers (QR images, dial bin files) run on the caller's thread
 * and poll every 200 ms for replies that the receive path stores in shared volatile fields.
 */
package com.solbevio.wearable.connection.protocol.xincore;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.solbevio.btlib.util.BytesUtil;
import com.solbevio.btlib.util.LogUtil;
import com.solbevio.code.util.ContactInfo;
import com.solbevio.code.util.QRCodeUtil;
import com.solbevio.wearable.bluetooth.ble.BleGattConnectionManager;
import com.solbevio.wearable.bluetooth.ble.BleScanManager;
import com.solbevio.wearable.connection.WearableConnectionManager;
import com.solbevio.wearable.connection.WearableConnectionState;
import com.solbevio.wearable.connection.protocol.WearableProtocol;
import com.solbevio.wearable.model.BloodOxDetailInfo;
import com.solbevio.wearable.model.BloodPressureDetailInfo;
import com.solbevio.wearable.model.BloodSugarDetailInfo;
import com.solbevio.wearable.model.FindWatchResp;
import com.solbevio.wearable.model.HeartRateDetailInfo;
import com.solbevio.wearable.model.PhoneBookSyncResp;
import com.solbevio.wearable.model.SleepDetailInfo;
import com.solbevio.wearable.model.SportRecordInfo;
import com.solbevio.wearable.model.StepDetailInfo;
import com.solbevio.wearable.model.StepInfo;
import com.solbevio.wearable.model.WatchAlarmStatus;
import com.solbevio.wearable.model.WatchBusinessCardResp;
import com.solbevio.wearable.model.WatchDrinkReminderStatus;
import com.solbevio.wearable.model.WatchHeartDetectionStatus;
import com.solbevio.wearable.model.WatchNotificationSetStatus;
import com.solbevio.wearable.model.WatchPanBinResp;
import com.solbevio.wearable.model.WatchPanData;
import com.solbevio.wearable.model.WatchPurchaseQrCodeResp;
import com.solbevio.wearable.model.WatchSedentaryReminderStatus;
import com.solbevio.wearable.model.WatchZenModeStatus;
import com.solbevio.wearable.model.WearableScreenInfo;
import com.solbevio.wearable.model.WearableSearchResult;
import com.solbevio.wearable.model.WearableType;
import com.solbevio.wearable.utils.WatchPanTransObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * xincore version 协议
 */
public class XinCoreProtocol implements WearableProtocol, BleGattConnectionManager.BleGattEventListener {


    /*
     * The GATT UUIDs and the scan ids below are blank as shipped; the values here are the test
     * watch's own (not the product's), set in this one place so that the app and a stand-in agree.
     */
    /**
     * 服务UUID，
     */
    public static final String SERVICE_UUID = "7a3e0001-4c1d-4f6b-9e2a-5d8c0b1f3a60";
    /**
     * 蓝牙端向外发出数据UUID(RX、Notify)
     */
    public static final String CHARACTERISTICS_RX_UUID = "7a3e0003-4c1d-4f6b-9e2a-5d8c0b1f3a60";
    /**
     * APP端向蓝牙写入数据UUID(TX)
     */
    public static final String CHARACTERISTICS_TX_UUID = "7a3e0002-4c1d-4f6b-9e2a-5d8c0b1f3a60";
    /**
     * 音乐数据流格式
     */
    public static final String CHARACTERISTICS_MUSIC_TX_UUID = "";
    /**
     * Manufacturer ids (the first two manufacturer-data bytes, little-endian) a watch must advertise
     * to be listed; the search accepts either. Blank as shipped: 0xFFFF, the id set aside for tests,
     * stands in for the first until the watch's own ids are known.
     */
    public static final byte[] SCAN_MATCH_ID_1 = {(byte) 0xFF, (byte) 0xFF};
    /**
     * Second id accepted by parseScanResult; it is compared against the same two-byte prefix as
     * SCAN_MATCH_ID_1.
     */
    public static final byte[] SCAN_MATCH_ID_2 = {};


    private static final String TAG = "XinCoreProtocol";

    /**
     * The single process-wide instance, created lazily under the class lock in getInstance.
     */
    private static XinCoreProtocol sInstance;

    /**
     * GATT layer used for connecting, disconnecting, enabling notifications and every command
     * write; the constructor registers this object as its event listener.
     */
    private BleGattConnectionManager mBleGattConnectionManager;
    /**
     * Source of per-watch WearableConnectionState, read for connection status in the transfer wait
     * loops and for cached settings when rebuilding combined setting commands.
     */
    private volatile WearableConnectionManager mWearableConnectionManager;

    /**
     * Holds the application context instead of the passed one, so a long-lived singleton keeps no
     * Activity reachable.
     */
    private Context mCtx;

    /**
     * Returns the shared instance and creates it on the first call; the ctx of later calls is
     * ignored. Locking on the class makes concurrent first calls build one instance and register
     * one listener.
     */
    public static XinCoreProtocol getInstance(Context ctx) {
        synchronized (XinCoreProtocol.class) {
            if (sInstance == null) {
                sInstance = new XinCoreProtocol(ctx);
            }

            return sInstance;
        }
    }

    /**
     * After registration, GATT events for any watch reach onConnectionChanged, onServiceDiscovered
     * and onCharacteristicReceived on this object.
     */
    private XinCoreProtocol(Context ctx) {
        mCtx = ctx.getApplicationContext();
        mBleGattConnectionManager = BleGattConnectionManager.getInstance(mCtx);
        mWearableConnectionManager = WearableConnectionManager.getInstance(mCtx);
        mBleGattConnectionManager.addBleGattEventListener(this);
    }

    /**
     * A null or empty mac is ignored; otherwise the same five history requests sent after
     * connecting go out again.
     */
    @Override
    public void syncData(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }

        sendSyncDataCmd(mac);
    }

    @Override
    public void startStopMeasureCmd(String mac, boolean start, WearableConnectionManager.MeasureType type) {
        // Mapping: HEART_RATE is 0, BLOOD_PRESSURE 1, BLOOD_OX 2 and any other type 3; the switch
        // always overwrites the initial 1.
        byte typeInt = 1;
        switch (type) {
            case HEART_RATE:
                typeInt = 0;
                break;
            case BLOOD_PRESSURE:
                typeInt = 1;
                break;
            case BLOOD_OX:
                typeInt = 2;
                break;
            default:
                typeInt = 3;
                break;
        }
        // The first argument is 0x01 to start and 0x00 to stop. For example, start=true with
        // BLOOD_OX gives getMeasureCmd(0x01, 2); the watch answers later under tag 0xe0.
        sendCmd(mac, XinCoreCmdProtocol.getMeasureCmd(start ? (byte) 0x01 : 0x00, typeInt));
    }


    /**
     * Receiver of found watches. Each startSearch replaces it and stopSearch clears it, so scan
     * results that arrive after stopping are dropped in notifyDeviceFound.
     */
    private WearableConnectionManager.WearableSearchCallback mSearchCallback;
    /**
     * Created once and reused, so stopSearching is handed the same object that startSearching
     * registered.
     */
    private BleScanManager.ScanCallback mBleScanCallback;

    @Override
    public void startSearch(WearableConnectionManager.WearableSearchCallback searchCallback) {
        mSearchCallback = searchCallback;
        if (mBleScanCallback == null) {
            mBleScanCallback = new BleScanManager.ScanCallback() {
                @Override
                public void onBleScanResult(BluetoothDevice device, int rssi, byte[] bytes) {
                    parseScanResult(device, rssi, bytes);
                }

                @Override
                public void onBluetoothStateChanged(boolean b) {

                }
            };
        }

        // Each scan result reaches parseScanResult through mBleScanCallback.
        BleScanManager.getInstance(mCtx).startSearching(mBleScanCallback);
    }

    private void parseScanResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (device == null || scanRecord == null) {
            return;
        }

        // From Android 12 (API 31), device.getName needs BLUETOOTH_CONNECT; without that
        // permission the result is dropped before the name is read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        // The whole byte array from the scan callback is treated as manufacturer data, and only
        // its first two bytes are inspected.
        byte[] manufacturerSpecificData = scanRecord;

        // Fewer than two bytes cannot hold a manufacturer id, so such results are skipped.
        if (manufacturerSpecificData == null || manufacturerSpecificData.length < 2) {
            return;
        }

        // Example: bytes FF FF 12 34 give the prefix FF FF, which matches SCAN_MATCH_ID_1 and
        // passes. Any other prefix is tried against SCAN_MATCH_ID_2 before the result is rejected.
        byte[] tempBytes = BytesUtil.subBytes(manufacturerSpecificData, 0, 2);
        if (!BytesUtil.bytesMatch(tempBytes, SCAN_MATCH_ID_1) && !BytesUtil.bytesMatch(tempBytes, SCAN_MATCH_ID_2)) {
            return;
        }

        String name = device.getName();
        String mac = device.getAddress();

        // Battery is not read from the advertisement, so every result reports 0, and each match
        // carries the same fixed product id.
        int batteryLevel = 0;
        char productId = (char) 0x7800;

        // Every accepted device is tagged as WearableType.XinCore.
        WearableType protocolType = WearableType.XinCore;

        WearableSearchResult result = new WearableSearchResult(name, mac, batteryLevel, productId, protocolType);

        notifyDeviceFound(result);
    }

    /**
     * A null result, or one that arrives while no search callback is set, is not delivered.
     */
    private void notifyDeviceFound(WearableSearchResult result) {
        if (result == null) {
            return;
        }

        if (mSearchCallback != null) {
            mSearchCallback.onWearableFound(result);
        }
    }

    /**
     * The callback is cleared before scanning stops, so any result that arrives during or after
     * stopSearching is discarded by notifyDeviceFound.
     */
    @Override
    public void stopSearch() {
        mSearchCallback = null;
        BleScanManager.getInstance(mCtx).stopSearching(mBleScanCallback);
    }

    /**
     * The one receiver for all parsed data and events. It is volatile because API calls set it
     * while GATT event callbacks read it.
     */
    private volatile WearableConnectionManager.WearableDataCallback mWearableDataCallback;

    /**
     * Replaces any earlier callback; only one is held at a time.
     */
    @Override
    public void addDataCallback(WearableConnectionManager.WearableDataCallback callback) {
        mWearableDataCallback = callback;
    }

    /**
     * Clears the held callback whichever callback is passed in.
     */
    @Override
    public void removeDataCallback(WearableConnectionManager.WearableDataCallback callback) {
        mWearableDataCallback = null;
    }

    /**
     * Only starts the GATT connection. Setup continues in onServiceDiscovered once the watch's
     * services are found.
     */
    @Override
    public void connectWearable(String mac) {
        LogUtil.i(TAG, "connectWearable " + mac);
        if (TextUtils.isEmpty(mac)) {
            return;
        }

        mBleGattConnectionManager.connect(mac);
    }

    /**
     * A null or empty mac is ignored; connection changes come back through onConnectionChanged.
     */
    @Override
    public void disconnectWearable(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }

        mBleGattConnectionManager.disconnect(mac);
    }

    /**
     * Passes the GATT connection change straight to the data callback, if one is set.
     */
    @Override
    public void onConnectionChanged(String mac, boolean connected) {
        if (mWearableDataCallback != null) {
            mWearableDataCallback.onConnectionChanged(mac, connected);
        }
    }

    /**
     * Without notifications on the RX characteristic no watch reply reaches
     * onCharacteristicReceived, so onServiceDiscovered calls this before sending any command.
     */
    private void enableRXNotify(BluetoothGatt gatt, BluetoothGattCharacteristic rxCharacteristic) {
        mBleGattConnectionManager.startNotify(gatt, rxCharacteristic);
    }

    /**
     * Every command write in this class targets the TX characteristic under SERVICE_UUID.
     */
    private void sendCmd(String mac, byte[] cmd) {
        mBleGattConnectionManager.sendCmd(mac, cmd, SERVICE_UUID, CHARACTERISTICS_TX_UUID);
    }

    /**
     * Used by the chunked transfers, where each chunk is written through this call before the next
     * one is built. It can throw InterruptedException, and callers treat that as an aborted
     * transfer.
     */
    private void sendCmdSync(String mac, byte[] cmd) throws InterruptedException {
        mBleGattConnectionManager.sendCmdSync(mac, cmd, SERVICE_UUID, CHARACTERISTICS_TX_UUID);
    }

    /**
     * Every notification is logged as hex and handed to the dispatcher. The charc argument is not
     * used, so dispatch depends on the payload alone.
     */
    @Override
    public void onCharacteristicReceived(String mac, BluetoothGattCharacteristic charc, byte[] value) {

        LogUtil.i(TAG, "onCharacteristicReceived mac : " + mac + " data : " + BytesUtil.bytesToHexString(value));

        parseProtocolDataAndUpload(mac, value);
    }

    /**
     * The first byte selects the message type. Most branches parse the payload and forward it.
     * Tags 0xb9, 0xba and 0xbb only store a reply for the polling loops in the transfer methods,
     * and 0xe0 and 0xe1 drive the live measurement cache in mMeasuringDataMap. Unknown tags are
     * ignored.
     */
    private void parseProtocolDataAndUpload(String mac, byte[] value) {
        if (value == null || value.length == 0) {
            return;
        }

        //设置功能相应数据
        byte funcCmdTag = value[0];
        // Set-write acknowledgements return here and trigger a re-read of the matching settings
        // group.
        if (funcCmdTag == ((byte) 0x82)) {
            //set写返回
            parseSetWriteResp(mac, value);
            return;
        }

        // These tags carry replies to the history requests of sendSyncDataCmd and events started
        // by the watch; each parsed result goes to its callback, and null results are filtered in
        // the notify helpers.
        if (funcCmdTag == ((byte) 0x98)) {//血糖数据
            //血糖记录
            notifyBloodSugarRecords(mac, XinCoreCmdProtocol.parseBloodSugarRecords(value));
        } else if (funcCmdTag == ((byte) 0xa1)) {//运动记录
            //运动记录
            notifySportRecords(mac, XinCoreCmdProtocol.parseSportRecords(value));
        } else if (funcCmdTag == ((byte) 0xb3)) {
            //实时记步
            notifyRealTimeStepInfo(mac, XinCoreCmdProtocol.parseRealTimeStepInfo(value));
        } else if (funcCmdTag == ((byte) 0xd1)) {//请求找手表
            notifyFindWatchResp(mac, XinCoreCmdProtocol.parseFindWatchResp(value));
        } else if (funcCmdTag == ((byte) 0x53)) {
            //找手机
            notifyFIndPhone(mac, XinCoreCmdProtocol.parseFindPhoneCmd(value));
        } else if (funcCmdTag == ((byte) 0xe6)) {
            notifyPhoneBookResp(mac, XinCoreCmdProtocol.parsePhoneBookResp(value));
        } else if (funcCmdTag == ((byte) 0xe7)) {
            //屏幕信息
            notifyScreenInfo(mac, XinCoreCmdProtocol.parseScreenInfo(value));
        } else if (funcCmdTag == ((byte) 0x93)) {//同步步数
            //同步步数
            notifyStepDetailInfo(mac, XinCoreCmdProtocol.parseStepDetailInfo(value));
        } else if (funcCmdTag == ((byte) 0x94)) {//同步电量
            //同步电量
            notifyBattery(mac, XinCoreCmdProtocol.parseBatteryLevel(value));
        } else if (funcCmdTag == ((byte) 0x95)) {//同步睡眠
            //同步睡眠
            notifySleepDetailInfo(mac, XinCoreCmdProtocol.parseSleepDetailInfo(value));
        } else if (funcCmdTag == ((byte) 0x96)) {//同步血压、心率、血氧详情
            // The parser returns a list of lists of mixed records. Each element is routed by its
            // runtime type, and anything other than the three detail types is skipped.
            List<List<Object>> objectList = XinCoreCmdProtocol.parseBloodHeartDetailInfo(value);
            if (objectList != null && !objectList.isEmpty()) {
                for (List<Object> objects : objectList) {
                    if (objects == null || objects.isEmpty()) {
                        continue;
                    }

                    for (Object detailInfo : objects) {
                        if (detailInfo instanceof BloodPressureDetailInfo) {
                            //血压
                            notifyBloodPressureDetailInfo(mac, (BloodPressureDetailInfo) detailInfo);
                        } else if (detailInfo instanceof BloodOxDetailInfo) {
                            //血氧
                            notifyBloodOxDetailInfo(mac, (BloodOxDetailInfo) detailInfo);
                        } else if (detailInfo instanceof HeartRateDetailInfo) {
                            //心率
                            notifyHeartRateDetailInfo(mac, (HeartRateDetailInfo) detailInfo);
                        }
                    }
                }
            }

        } else if (funcCmdTag == ((byte) 0xb9)) {
            //同步表盘目录资源
            WatchPanBinResp watchPanBinResp = XinCoreCmdProtocol.parseWatchPanBinResp(value);
            // Stored per mac. sendWatchPanData waits for this entry to appear with containsKey and
            // then reads it to decide whether to continue or fail.
            mWatchPanBinRespMap.put(mac, watchPanBinResp);
            LogUtil.i(TAG, "WatchPanBinResp : " + watchPanBinResp);
        } else if (funcCmdTag == ((byte) 0xba)) {
            //同步购买链接二维码返回命令
            mPurchaseQrCodeResp = XinCoreCmdProtocol.parsePurchaseQrCodeResp(value);
            // The assignment above replaces a single shared field, not a per-mac entry;
            // sendPurchaseQrCode polls that field for the watch's reply.
            LogUtil.i(TAG, "PurchaseQrCodeResp : " + mPurchaseQrCodeResp);
        } else if (funcCmdTag == ((byte) 0xbb)) {
            //同步名片二维码返回命令
            mBusinessCardResp = XinCoreCmdProtocol.parseBusinessCardResp(value);
            // The assignment above replaces a single shared field read by the polling loops in
            // sendBusinessCard.
            LogUtil.i(TAG, "BusinessCardResp : " + mBusinessCardResp);
        } else if (funcCmdTag == ((byte) 0xe0)) {
            //测量相应
            MeasuringData md = getMeasuringData(mac);
            // An empty mac yields no cache and the event is dropped. Fewer than three bytes leave
            // no type and status to read.
            if (value == null || value.length < 3 || md == null) {
                return;
            }

            // Byte 1 is the measure type in the same 0 to 3 coding as startStopMeasureCmd; byte 2
            // is the status.
            byte type = value[1];
            byte status = value[2];

            // Type 3 has no MeasureType of its own and maps to HEART_RATE in getMeasuringType.
            WearableConnectionManager.MeasureType measureType = getMeasuringType(type);

            // Status 0xee reports a stop without delivering cached values. Status 0 delivers what
            // 0xe1 packets cached and then reports a stop. Status 1 clears the cache for that type
            // and reports a start. Any other status is ignored.
            if (status == ((byte) 0xee)) {
                notifyMeasuringStartStop(mac, false, measureType);
            } else if (status == 0) {//成功
                // Values come from the cache filled by 0xe1 packets. The notify helpers skip a
                // null value, so a run that produced no data reports only the stop.
                switch (type) {
                    case 0:
                        notifyHeartRateDetailInfo(mac, md.heartRate);
                        break;
                    case 1:
                        notifyBloodPressureDetailInfo(mac, md.bloodPressure);
                        break;
                    case 2:
                        notifyBloodOxDetailInfo(mac, md.bloodOx);
                        break;
                    case 3:
                        notifyHeartRateDetailInfo(mac, md.heartRate);
                        notifyBloodOxDetailInfo(mac, md.bloodOx);
                        notifyBloodPressureDetailInfo(mac, md.bloodPressure);
                        break;
                }
                notifyMeasuringStartStop(mac, false, measureType);
            } else if (status == 1) {//启动
                // Clearing here keeps values from an earlier run from being reported when this run
                // succeeds. Type 3 clears all three.
                switch (type) {
                    case 0:
                        md.heartRate = null;
                        break;
                    case 1:
                        md.bloodPressure = null;
                        break;
                    case 2:
                        md.bloodOx = null;
                        break;
                    case 3:
                        md.heartRate = null;
                        md.bloodPressure = null;
                        md.bloodOx = null;
                        break;
                }
                notifyMeasuringStartStop(mac, true, measureType);
            }
        } else if (funcCmdTag == ((byte) 0xe1)) {
            //测量数据
            MeasuringData md = getMeasuringData(mac);
            if (md == null) {
                return;
            }

            // All three parsers are tried on the same packet, since it may carry any subset. Only
            // non-null results replace the cache and go out as real-time values.
            HeartRateDetailInfo heartRate = XinCoreCmdProtocol.parseHeartRate(value);
            if (heartRate != null) {
                md.heartRate = heartRate;
                notifyRealTimeHeartRate(mac, md.heartRate);
            }

            BloodPressureDetailInfo bloodPressure = XinCoreCmdProtocol.parseBloodPressure(value);
            if (bloodPressure != null) {
                md.bloodPressure = bloodPressure;
                notifyRealTimeBloodPressure(mac, md.bloodPressure);
            }

            BloodOxDetailInfo bloodOx = XinCoreCmdProtocol.parseBloodOx(value);
            if (bloodOx != null) {
                md.bloodOx = bloodOx;
                notifyRealTimeBloodOx(mac, md.bloodOx);
            }
        } else if (funcCmdTag == ((byte) 0xe2)) {
            //set读返回
            parseSetReadResp(mac, value);
        }
    }

    /**
     * Like the other notify helpers, this forwards only when a callback is set and the parsed
     * value is non-null, so a failed parse produces no event.
     */
    private void notifyScreenInfo(String mac, WearableScreenInfo screenInfo) {
        if (mWearableDataCallback != null && screenInfo != null) {
            mWearableDataCallback.notifyScreenInfo(mac, screenInfo);
        }
    }

    private void notifyPhoneBookResp(String mac, PhoneBookSyncResp phoneBookSyncResp) {
        if (mWearableDataCallback != null && phoneBookSyncResp != null) {
            mWearableDataCallback.notifyPhoneBookResp(mac, phoneBookSyncResp);
        }
    }

    /**
     * The boolean is passed on as parsed, with no check beyond the callback being set.
     */
    private void notifyFIndPhone(String mac, boolean start) {
        if (mWearableDataCallback != null) {
            mWearableDataCallback.notifyFIndPhone(mac, start);
        }
    }

    private void notifyFindWatchResp(String mac, FindWatchResp findWatchResp) {
        if (mWearableDataCallback != null && findWatchResp != null) {
            mWearableDataCallback.notifyFindWatchResp(mac, findWatchResp);
        }
    }

    /**
     * A write acknowledgement is answered by reading the same group back, so the app's view comes
     * from the watch. Byte 1 names the group: 2 is notifications, raise-to-wake and heart
     * detection; 3 is alarms; 4 is zen mode, sedentary and drink reminders; 8 is the blood sugar
     * timer. Any other group triggers nothing.
     */
    private void parseSetWriteResp(String mac, byte[] value) {
        if (value == null || value.length < 3) {
            return;
        }

        byte type = value[1];

        switch (type) {
            case 2:
                //通知设置
                getNotificationStatus(mac);
                break;
            case 3:
                //闹钟设置
                getAlarms(mac);
                break;
            case 4:
                //勿扰、久坐、喝水提醒设置
                getZenModeStatus(mac);
                break;
            case 8:
                //血糖
                getBloodSugarTimerStatus(mac);
                break;
        }


    }

    /**
     * Byte 1 selects the settings group. One reply can hold several settings, so a group-2 or
     * group-4 reply fans out to three notifications each. Other group values are ignored.
     */
    private void parseSetReadResp(String mac, byte[] value) {
        if (value == null || value.length < 2) {
            return;
        }

        byte type = value[1];

        switch (type) {
            case 2:
                notifyMsgNotificationStatus(mac, XinCoreCmdProtocol.parseNotificationStatus(value));
                //抬腕亮屏
                notifyOnScreenWhenRiseHand(mac, XinCoreCmdProtocol.parseOnScreenWhenRiseHand(value));
                ////心率检测
                notifyHeartRateDetectionStatus(mac, XinCoreCmdProtocol.parseHeartDetectionStatus(value));
                break;
            case 3:
                notifyAlarms(mac, XinCoreCmdProtocol.parseWatchAlarms(value));
                break;
            case 4:
                //久坐提醒
                notifyLongSitStatus(mac, XinCoreCmdProtocol.parseSedentaryReminderStatus(value));
                //勿扰
                notifyZenModeStatus(mac, XinCoreCmdProtocol.parseWatchZenModeStatus(value));
                //喝水提醒
                notifyDrinkRemindStatus(mac, XinCoreCmdProtocol.parseDrinkReminderStatus(value));
                break;
            case 8:
                //血糖
                notifyBloodSugarTimerStatus(mac, XinCoreCmdProtocol.parseBloodSugarTurnOn(value));
                break;
        }
    }

    private void notifyBloodSugarTimerStatus(String mac, boolean enable) {
        if (mWearableDataCallback != null) {
            mWearableDataCallback.notifyBloodSugarTimerStatus(mac, enable);
        }
    }

    private void notifyZenModeStatus(String mac, WatchZenModeStatus watchZenModeStatus) {
        if (mWearableDataCallback != null && watchZenModeStatus != null) {
            mWearableDataCallback.notifyZenModeStatus(mac, watchZenModeStatus);
        }
    }

    private void notifyDrinkRemindStatus(String mac, WatchDrinkReminderStatus watchDrinkReminderStatus) {
        if (mWearableDataCallback != null && watchDrinkReminderStatus != null) {
            mWearableDataCallback.notifyDrinkRemindStatus(mac, watchDrinkReminderStatus);
        }
    }

    private void notifyLongSitStatus(String mac, WatchSedentaryReminderStatus watchSedentaryReminderStatus) {
        if (mWearableDataCallback != null && watchSedentaryReminderStatus != null) {
            mWearableDataCallback.notifyLongSitStatus(mac, watchSedentaryReminderStatus);
        }
    }

    private void notifyHeartRateDetectionStatus(String mac, WatchHeartDetectionStatus heartDetectionStatus) {
        if (mWearableDataCallback != null && heartDetectionStatus != null) {
            mWearableDataCallback.notifyHeartRateDetectionStatus(mac, heartDetectionStatus);
        }
    }

    private void notifyOnScreenWhenRiseHand(String mac, boolean open) {
        if (mWearableDataCallback != null) {
            mWearableDataCallback.notifyOnScreenWhenRiseHand(mac, open);
        }
    }

    /**
     * A null or empty list is not forwarded; notifyAlarms treats alarm lists the same way.
     */
    private void notifyMsgNotificationStatus(String mac, List<WatchNotificationSetStatus> watchNotificationSetStatuses) {
        if (mWearableDataCallback != null && watchNotificationSetStatuses != null && watchNotificationSetStatuses.size() > 0) {
            mWearableDataCallback.notifyMsgNotificationStatus(mac, watchNotificationSetStatuses);
        }
    }

    private void notifyAlarms(String mac, List<WatchAlarmStatus> alarms) {
        if (mWearableDataCallback != null && alarms != null && alarms.size() > 0) {
            mWearableDataCallback.notifyAlarms(mac, alarms);
        }
    }

    /**
     * Per-watch cache of the latest live readings from 0xe1 packets. A 0xe0 start clears it, and a
     * 0xe0 success reports from it.
     */
    static class MeasuringData {
        volatile HeartRateDetailInfo heartRate;
        volatile BloodPressureDetailInfo bloodPressure;
        volatile BloodOxDetailInfo bloodOx;
    }

    /**
     * Any byte other than 1 or 2 yields HEART_RATE, including the combined type 3 and unknown
     * values, so the start/stop event never carries a null type.
     */
    private WearableConnectionManager.MeasureType getMeasuringType(byte type) {
        WearableConnectionManager.MeasureType measureType = WearableConnectionManager.MeasureType.HEART_RATE;
        switch (type) {
            case 0:
                measureType = WearableConnectionManager.MeasureType.HEART_RATE;
                break;
            case 1:
                measureType = WearableConnectionManager.MeasureType.BLOOD_PRESSURE;
                break;
            case 2:
                measureType = WearableConnectionManager.MeasureType.BLOOD_OX;
                break;
        }
        return measureType;
    }

    private void notifyMeasuringStartStop(String mac, boolean start, WearableConnectionManager.MeasureType type) {
        if (mWearableDataCallback != null && type != null) {
            mWearableDataCallback.onMeasuringStartStop(mac, start, type);
        }
    }

    /**
     * Latest dial-transfer reply per mac, written by the 0xb9 branch and polled and removed by
     * sendWatchPanData. The writer and the polling reader run on different threads.
     */
    private volatile Hashtable<String, WatchPanBinResp> mWatchPanBinRespMap = new Hashtable<>();
    /**
     * Measurement caches per mac, created on demand by getMeasuringData; the shown code only adds
     * entries.
     */
    private volatile Map<String, MeasuringData> mMeasuringDataMap = new Hashtable<>();
    /**
     * Latest purchase QR reply, shared across all watches. sendPurchaseQrCode sets it to null
     * before each wait, so a non-null value means a reply arrived since then.
     */
    private volatile WatchPurchaseQrCodeResp mPurchaseQrCodeResp;
    /**
     * Latest business-card reply, shared across all watches and reset to null by sendBusinessCard
     * before each wait.
     */
    private volatile WatchBusinessCardResp mBusinessCardResp;

    private void notifyRealTimeBloodOx(String mac, BloodOxDetailInfo bloodOx) {
        if (mWearableDataCallback != null && bloodOx != null) {
            mWearableDataCallback.onRealTimeBloodOx(mac, bloodOx);
        }
    }

    private void notifyRealTimeBloodPressure(String mac, BloodPressureDetailInfo bloodPressure) {
        if (mWearableDataCallback != null && bloodPressure != null) {
            mWearableDataCallback.onRealTimeBloodPressure(mac, bloodPressure);
        }
    }

    private void notifyRealTimeHeartRate(String mac, HeartRateDetailInfo heartRate) {
        if (mWearableDataCallback != null && heartRate != null) {
            mWearableDataCallback.onRealTimeHeartRate(mac, heartRate);
        }
    }

    /**
     * Unlike other list results, blood sugar records go out as one callback per record, in list
     * order.
     */
    private void notifyBloodSugarRecords(String mac, List<BloodSugarDetailInfo> bloodSugarDetailInfos) {
        if (mWearableDataCallback != null && bloodSugarDetailInfos != null && !bloodSugarDetailInfos.isEmpty()) {
            for (BloodSugarDetailInfo detailInfo : bloodSugarDetailInfos) {
                mWearableDataCallback.onBloodSugarRecord(mac, detailInfo);
            }
        }
    }

    /**
     * Returns null only for an empty mac. Otherwise it returns the cache for that mac, created and
     * stored on first use.
     */
    private MeasuringData getMeasuringData(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return null;
        }

        MeasuringData measuringData = mMeasuringDataMap.get(mac);
        if (measuringData == null) {
            measuringData = new MeasuringData();
            mMeasuringDataMap.put(mac, measuringData);
        }
        return measuringData;
    }

    private void notifySportRecords(String mac, SportRecordInfo sportRecordInfo) {
        if (mWearableDataCallback != null && sportRecordInfo != null) {
            mWearableDataCallback.onSportRecord(mac, sportRecordInfo);
        }
    }

    private void notifyBloodPressureDetailInfo(String mac, BloodPressureDetailInfo detailInfo) {
        if (mWearableDataCallback != null && detailInfo != null) {
            mWearableDataCallback.onBloodPressureDetailInfo(mac, detailInfo);
        }
    }

    private void notifyBloodOxDetailInfo(String mac, BloodOxDetailInfo detailInfo) {
        if (mWearableDataCallback != null && detailInfo != null) {
            mWearableDataCallback.onBloodOxDetailInfo(mac, detailInfo);
        }
    }

    private void notifyHeartRateDetailInfo(String mac, HeartRateDetailInfo detailInfo) {
        if (mWearableDataCallback != null && detailInfo != null) {
            mWearableDataCallback.onHeartRateDetailInfo(mac, detailInfo);
        }
    }

    /**
     * Forwarded even when the list is empty, unlike the alarm and notification-status lists.
     */
    private void notifySleepDetailInfo(String mac, List<SleepDetailInfo> detailInfos) {
        if (mWearableDataCallback != null && detailInfos != null) {
            mWearableDataCallback.onSleepDetailInfo(mac, detailInfos);
        }
    }

    private void notifyStepDetailInfo(String mac, StepDetailInfo detailInfo) {
        if (mWearableDataCallback != null && detailInfo != null) {
            mWearableDataCallback.onStepDetailInfo(mac, detailInfo);
        }
    }

    private void notifyRealTimeStepInfo(String mac, StepInfo stepInfo) {
        if (mWearableDataCallback != null && stepInfo != null) {
            mWearableDataCallback.onRealTimeStepInfo(mac, stepInfo);
        }
    }

    /**
     * The level is forwarded as parsed, with no range check here.
     */
    private void notifyBattery(String mac, int battery) {
        if (mWearableDataCallback != null) {
            mWearableDataCallback.onBatteryLevel(mac, battery);
        }
    }

    /**
     * Setup runs only when both the service and its RX characteristic exist. A watch lacking
     * either gets no commands from this method.
     */
    @Override
    public void onServiceDiscovered(String mac, BluetoothGatt gatt) {
        BluetoothGattService xinCoreService = gatt.getService(UUID.fromString(SERVICE_UUID));
        BluetoothGattCharacteristic rxCharacteristic = null;
        if (xinCoreService != null) {
            rxCharacteristic = xinCoreService.getCharacteristic(UUID.fromString(CHARACTERISTICS_RX_UUID));
        }

        // Notification is enabled before the first write so that replies to the burst below are
        // not missed. The burst asks for screen info, date-time, the function list and battery,
        // then history data, then the four settings groups.
        if (rxCharacteristic != null) {
            //enable rx notify
            enableRXNotify(gatt, rxCharacteristic);

            // 设备连上后同步数据
            sendCmd(mac, XinCoreCmdProtocol.getScreenInfoCmd());

            sendCmd(mac, XinCoreCmdProtocol.getDataTimeCmd(mCtx));
            sendCmd(mac, XinCoreCmdProtocol.getFuncListCmd());
            //获取电量
            sendCmd(mac, XinCoreCmdProtocol.getBatteryCmd());
            //立即发送同步数据指令
            sendSyncDataCmd(mac);
            // 手表连接成功，同步手表的设置
            readSettings(mac);
        }
    }

    /**
     * Queries the four settings groups; replies arrive as 0xe2 packets handled in
     * parseSetReadResp.
     */
    @Override
    public void readSettings(String mac) {
        sendCmd(mac, XinCoreCmdProtocol.getAlarmGetCmd());
        sendCmd(mac, XinCoreCmdProtocol.getNotificationGetCmd());
        sendCmd(mac, XinCoreCmdProtocol.getZenModeGetCmd());
        sendCmd(mac, XinCoreCmdProtocol.getBloodSugarGetCmd());
    }

    /**
     * Name and number go as two separate commands, both carrying item.getId().
     */
    @Override
    public void sendContactInfo(String mac, ContactInfo item) {
        if (item == null) {
            return;
        }

        sendCmd(mac, XinCoreCmdProtocol.getPhoneNameSyncCmd(item.getId(), item.getName()));
        sendCmd(mac, XinCoreCmdProtocol.getPhoneNumberSyncCmd(item.getId(), item.getPhone()));
    }

    /**
     * Each dated request takes a new Date() at the time it is built, and the sport request takes
     * no date. Replies are parsed under tags 0x93, 0x95, 0x96, 0xa1 and 0x98.
     */
    private void sendSyncDataCmd(String mac) {
        sendCmd(mac, XinCoreCmdProtocol.getStepDetailCmd(new Date()));

        sendCmd(mac, XinCoreCmdProtocol.getSleepDataCmd(new Date()));

        sendCmd(mac, XinCoreCmdProtocol.getHeartBloodDetailCmd(new Date()));

        sendCmd(mac, XinCoreCmdProtocol.getSportRecordsCmd());

        sendCmd(mac, XinCoreCmdProtocol.getBloodSugarCmd(new Date()));
    }

    @Override
    public void setAlarms(String mac, List<WatchAlarmStatus> alarms) {
        sendCmd(mac, XinCoreCmdProtocol.getAlarmSetCmd(alarms));
    }

    /**
     * The answer arrives as a group-3 read reply and is delivered through notifyAlarms.
     */
    @Override
    public void getAlarms(String mac) {
        sendCmd(mac, XinCoreCmdProtocol.getAlarmGetCmd());
    }

    /**
     * The notification list, raise-to-wake and heart detection share one watch command. The two
     * values not being changed come from cached settings; with no cached settings they become
     * false and null.
     */
    @Override
    public void setNotificationStatus(String mac, List<WatchNotificationSetStatus> appNotifyStatusList) {
        WearableConnectionState state = mWearableConnectionManager.getConnectionState(mac);
        boolean oscreen = false;
        WatchHeartDetectionStatus heartDetectionStatus = null;
        if (state != null && state.getSettings() != null) {
            oscreen = state.getSettings().isOnScreenWhenRiseHand();
            heartDetectionStatus = state.getSettings().getHeartDetectionStatus();
        }
        sendCmd(mac, XinCoreCmdProtocol.getNotificationSetCmd(appNotifyStatusList, oscreen, heartDetectionStatus));
    }

    @Override
    public void getNotificationStatus(String mac) {
        sendCmd(mac, XinCoreCmdProtocol.getNotificationGetCmd());
    }

    /**
     * Same shared command as setNotificationStatus; here the notification list and heart detection
     * come from the cache, or null when none is cached.
     */
    @Override
    public void setOnScrrenWhenRiseHand(String mac, boolean enable) {
        WearableConnectionState state = mWearableConnectionManager.getConnectionState(mac);
        List<WatchNotificationSetStatus> appNotifyStatusList = null;
        WatchHeartDetectionStatus heartDetectionStatus = null;
        if (state != null && state.getSettings() != null) {
            appNotifyStatusList = state.getSettings().getAppNotifyStatus();
            heartDetectionStatus = state.getSettings().getHeartDetectionStatus();
        }
        sendCmd(mac, XinCoreCmdProtocol.getNotificationSetCmd(appNotifyStatusList, enable, heartDetectionStatus));
    }

    /**
     * All three group-2 settings are read with the same command; the answer arrives as one group-2
     * read reply.
     */
    @Override
    public void getOnScrrenWhenRiseHand(String mac) {
        sendCmd(mac, XinCoreCmdProtocol.getNotificationGetCmd());
    }

    /**
     * Same shared command again; raise-to-wake and the notification list come from the cache, with
     * false and null as defaults.
     */
    @Override
    public void setHeartDetectionStatus(String mac, WatchHeartDetectionStatus heartDetectionStatus) {
        WearableConnectionState state = mWearableConnectionManager.getConnectionState(mac);
        boolean onScreenWhenRiseHand = false;
        List<WatchNotificationSetStatus> appNotifyStatusList = null;
        if (state != null && state.getSettings() != null) {
            onScreenWhenRiseHand = state.getSettings().isOnScreenWhenRiseHand();
            appNotifyStatusList = state.getSettings().getAppNotifyStatus();
        }
        sendCmd(mac, XinCoreCmdProtocol.getNotificationSetCmd(appNotifyStatusList, onScreenWhenRiseHand, heartDetectionStatus));
    }

    @Override
    public void getHeartDetectionStatus(String mac) {
        sendCmd(mac, XinCoreCmdProtocol.getNotificationGetCmd());
    }

    /**
     * Sedentary, zen mode and drink reminders share one command, built by getZenModeSetCmd with
     * its arguments in that order. The two not being changed come from cached settings, or null
     * when none are cached.
     */
    @Override
    public void setSedentaryReminderStatus(String mac, WatchSedentaryReminderStatus status) {
        WearableConnectionState state = mWearableConnectionManager.getConnectionState(mac);
        WatchZenModeStatus zenModeStatus = null;
        WatchDrinkReminderStatus drinkReminderStatus = null;
        if (state != null && state.getSettings() != null) {
            zenModeStatus = state.getSettings().getZenModeStatus();
            drinkReminderStatus = state.getSettings().getDrinkReminderStatus();
        }
        sendCmd(mac, XinCoreCmdProtocol.getZenModeSetCmd(status, zenModeStatus, drinkReminderStatus));
    }

    @Override
    public void getSedentaryReminderStatus(String mac) {
        sendCmd(mac, XinCoreCmdProtocol.getZenModeGetCmd());
    }

    /**
     * Same shared command; the new zen mode status fills the middle argument.
     */
    @Override
    public void setZenModeStatus(String mac, WatchZenModeStatus status) {
        WearableConnectionState state = mWearableConnectionManager.getConnectionState(mac);
        WatchSedentaryReminderStatus sedentaryReminderStatus = null;
        WatchDrinkReminderStatus drinkReminderStatus = null;
        if (state != null && state.getSettings() != null) {
            sedentaryReminderStatus = state.getSettings().getSedentaryReminderStatus();
            drinkReminderStatus = state.getSettings().getDrinkReminderStatus();
        }
        sendCmd(mac, XinCoreCmdProtocol.getZenModeSetCmd(sedentaryReminderStatus, status, drinkReminderStatus));
    }

    @Override
    public void getZenModeStatus(String mac) {
        sendCmd(mac, XinCoreCmdProtocol.getZenModeGetCmd());
    }

    /**
     * Same shared command; the new drink reminder status fills the last argument.
     */
    @Override
    public void setDrinkReminderStatus(String mac, WatchDrinkReminderStatus status) {
        WearableConnectionState state = mWearableConnectionManager.getConnectionState(mac);
        WatchSedentaryReminderStatus sedentaryReminderStatus = null;
        WatchZenModeStatus zenModeStatus = null;
        if (state != null && state.getSettings() != null) {
            sedentaryReminderStatus = state.getSettings().getSedentaryReminderStatus();
            zenModeStatus = state.getSettings().getZenModeStatus();
        }
        sendCmd(mac, XinCoreCmdProtocol.getZenModeSetCmd(sedentaryReminderStatus, zenModeStatus, status));
    }

    @Override
    public void getDrinkReminderStatus(String mac) {
        sendCmd(mac, XinCoreCmdProtocol.getZenModeGetCmd());
    }

    @Override
    public void setBloodSugarTimerStatus(String mac, boolean enable) {
        sendCmd(mac, XinCoreCmdProtocol.getBloodSugarSetCmd(enable));
    }

    @Override
    public void getBloodSugarTimerStatus(String mac) {
        sendCmd(mac, XinCoreCmdProtocol.getBloodSugarGetCmd());
    }

    /**
     * The watch's answer comes back under tag 0xd1 and goes to notifyFindWatchResp.
     */
    @Override
    public void findWatch(String mac, boolean find) {
        sendCmd(mac, XinCoreCmdProtocol.getFindWatchCmd(find));
    }

    /**
     * Answers a find-phone request that arrived under tag 0x53.
     */
    @Override
    public void respToFindPhone(String mac, boolean find) {
        sendCmd(mac, XinCoreCmdProtocol.getFindPhoneRespCmd(find));
    }


    @Override
    public void setDayHour24(String mac, boolean day24) {
        // getTimeFormatCmd takes "is 24-hour format" as it is.
        sendCmd(mac, XinCoreCmdProtocol.getTimeFormatCmd(mCtx, day24));
    }

    /**
     * Blocks the calling thread through the whole exchange: start command, wait for the image
     * size, send the QR bitmap as 1-bit rows in 16-byte packets, send the end command, then wait
     * for a final reply. Replies arrive through the 0xba branch, so this must run on a thread
     * other than the one that calls onCharacteristicReceived.
     */
    @Override
    public void sendPurchaseQrCode(String mac, int codeType, String qrCodeContent) {
        //同步购买链接二维码流程
        mPurchaseQrCodeResp = null;
        // The shared reply field was cleared just before, so the wait below ends only on a reply
        // to this start command or on disconnect.
        try {
            sendCmdSync(mac, XinCoreCmdProtocol.getPurchaseQrCodeStartCmd((byte) codeType));
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        //等待手表计算出二维码图片数据包大小，连接断开时不再等待
        WearableConnectionState connectionState = mWearableConnectionManager.getConnectionState(mac);
        // The state object is fetched once and isConnected is re-read every 200 ms. A null state
        // skips the wait entirely.
        while (mPurchaseQrCodeResp == null && connectionState != null && connectionState.isConnected()) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }

        // Continues only if the size reply succeeded, carries serial number 0xfffe and gives a
        // positive width and height; otherwise nothing more is sent.
        if (mPurchaseQrCodeResp != null && mPurchaseQrCodeResp.isSuccess() && mPurchaseQrCodeResp.getSerialNum() == 0xfffe && mPurchaseQrCodeResp.getQrCodeWidth() > 0 && mPurchaseQrCodeResp.getQrCodeHeight() > 0) {
            // The QR image is rendered at exactly the width and height the watch reported.
            Bitmap bitmap = QRCodeUtil.createQRImage(qrCodeContent, mPurchaseQrCodeResp.getQrCodeWidth(), mPurchaseQrCodeResp.getQrCodeHeight(), null);
            if (bitmap == null) {
                return;
            }
            if (bitmap != null) {
                // Cleared again so that a reply arriving during the transfer can be seen; a
                // failure reply aborts at the next packet boundary.
                mPurchaseQrCodeResp = null;
                //发送
                int packageSn = 0;
                try {
                    // Each row is packed most significant bit first, one bit per pixel, set when
                    // the low 8 bits of the ARGB pixel (blue) exceed 128. Example: a 20-pixel row
                    // fills byte 0 with pixels 0 to 7, byte 1 with pixels 8 to 15 and the top four
                    // bits of byte 2 with pixels 16 to 19. The row end then sends the 16-byte
                    // packet with its unused bytes zero. Rows never share a packet, and packageSn
                    // counts packets from 0 across all rows.
                    for (int y = 0; y < bitmap.getHeight(); ++y) {
                        byte[] packet = new byte[16];
                        int bitIdx = 7;
                        byte temp = 0;
                        int byteIdx = 0;
                        for (int x = 0; x < bitmap.getWidth(); ++x) {
                            int pixel = bitmap.getPixel(x, y) & 0xff;
                            temp |= (pixel > 128 ? 1 : 0) << bitIdx;
                            bitIdx--;
                            boolean end = (bitmap.getWidth() - 1 == x);
                            if (bitIdx >= 0 && !end) {
                                continue;
                            }

                            packet[byteIdx] = temp;
                            byteIdx++;
                            bitIdx = 7;
                            temp = 0;
                            if (byteIdx >= 16 || end) {
                                //传数据包
                                if (mPurchaseQrCodeResp != null && !mPurchaseQrCodeResp.isSuccess()) {
                                    throw new InterruptedException("");
                                }

                                sendCmdSync(mac, XinCoreCmdProtocol.getPurchaseQrCodeTransCmd(packageSn++, packet));
                                packet = new byte[16];
                                byteIdx = 0;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // Sent whether the packet loop finished or stopped early. The wait that follows
                // returns once any reply arrives or the connection drops, and its content is not
                // examined.
                try {
                    sendCmdSync(mac, XinCoreCmdProtocol.getPurchaseQrCodeEndCmd());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }

                //等待发送结果，连接断开时不再等待
                while (mPurchaseQrCodeResp == null && connectionState != null && connectionState.isConnected()) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Same exchange as sendPurchaseQrCode, using the business-card commands and mBusinessCardResp,
     * which the 0xbb branch fills. The caller's thread is blocked throughout.
     */
    @Override
    public void sendBusinessCard(String mac, int codeType, String qrCodeContent) {
        //同步名片二维码流程
        mBusinessCardResp = null;
        try {
            sendCmdSync(mac, XinCoreCmdProtocol.getBusinessCardStartCmd((byte) codeType));
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        //等待手表计算出二维码图片数据包大小，连接断开时不再等待
        WearableConnectionState connectionState = mWearableConnectionManager.getConnectionState(mac);
        while (mBusinessCardResp == null && connectionState != null && connectionState.isConnected()) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }

        // Same acceptance test as the purchase flow: a successful reply with serial number 0xfffe
        // and a positive width and height.
        if (mBusinessCardResp != null && mBusinessCardResp.isSuccess() && mBusinessCardResp.getSerialNum() == 0xfffe && mBusinessCardResp.getQrCodeWidth() > 0 && mBusinessCardResp.getQrCodeHeight() > 0) {
            Bitmap bitmap = QRCodeUtil.createQRImage(qrCodeContent, mBusinessCardResp.getQrCodeWidth(), mBusinessCardResp.getQrCodeHeight(), null);
            if (bitmap == null) {
                return;
            }
            if (bitmap != null) {
                mBusinessCardResp = null;
                //发送
                int packageSn = 0;
                try {
                    for (int y = 0; y < bitmap.getHeight(); ++y) {
                        byte[] packet = new byte[16];
                        int bitIdx = 7;
                        byte temp = 0;
                        int byteIdx = 0;
                        for (int x = 0; x < bitmap.getWidth(); ++x) {
                            int pixel = bitmap.getPixel(x, y) & 0xff;
                            temp |= (pixel > 128 ? 1 : 0) << bitIdx;
                            bitIdx--;
                            boolean end = (bitmap.getWidth() - 1 == x);
                            if (bitIdx >= 0 && !end) {
                                continue;
                            }

                            packet[byteIdx] = temp;
                            byteIdx++;
                            bitIdx = 7;
                            temp = 0;
                            if (byteIdx >= 16 || end) {
                                //传数据包
                                if (mBusinessCardResp != null && !mBusinessCardResp.isSuccess()) {
                                    throw new InterruptedException("");
                                }
                                sendCmdSync(mac, XinCoreCmdProtocol.getBusinessCardTransCmd(packageSn++, packet));
                                packet = new byte[16];
                                byteIdx = 0;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Sent even after an aborted loop, after which the thread waits for any reply or a
                // disconnect.
                try {
                    sendCmdSync(mac, XinCoreCmdProtocol.getBusinessCardEndCmd());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }

                //等待发送结果，连接断开时不再等待
                while (mBusinessCardResp == null && connectionState != null && connectionState.isConnected()) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Sends a dial bin file on the caller's thread. It validates the file, sends a start command
     * with the size, and waits for an 0xb9 reply with serial number 0xfffffe. It then streams
     * 200-byte chunks while keeping a running byte sum, sends the last partial chunk and an end
     * command with that sum, and waits for a final reply. The observer gets onFail on each failed
     * step and onProgress after each full chunk.
     */
    @Override
    public void sendWatchPanData(String mac, WatchPanData watchPanData, final WatchPanTransObserver watchPanTransObserver) {
        // Each precondition failure calls onFail and sends nothing to the watch.
        if (watchPanData == null) {
            if (watchPanTransObserver != null) {
                watchPanTransObserver.onFail();
            }
            return;
        }

        if (TextUtils.isEmpty(watchPanData.getBinPath())) {
            if (watchPanTransObserver != null) {
                watchPanTransObserver.onFail();
            }
            return;
        }

        File binFile = new File(watchPanData.getBinPath());
        LogUtil.i(TAG, "binFile " + binFile);

        if (!binFile.exists()) {
            LogUtil.i(TAG, "binFile not exist!");
            if (watchPanTransObserver != null) {
                watchPanTransObserver.onFail();
            }
            return;
        }

        // A directory or any other non-regular path is rejected.
        if (!binFile.isFile()) {
            if (watchPanTransObserver != null) {
                watchPanTransObserver.onFail();
            }
            return;
        }

        long size = binFile.length();

        // Empty files are rejected here, which also keeps the progress division below from
        // dividing by zero.
        if (size == 0) {
            LogUtil.i(TAG, "binFile empty!");
            if (watchPanTransObserver != null) {
                watchPanTransObserver.onFail();
            }
            return;
        }

        // Any earlier reply for this mac is dropped, so the wait below ends only on an answer to
        // this start command.
        mWatchPanBinRespMap.remove(mac);
        //同步测盘数据流程
        try {
            sendCmdSync(mac, XinCoreCmdProtocol.getSendBinStartCmd((int) size));
        } catch (InterruptedException e) {
            e.printStackTrace();
            if (watchPanTransObserver != null) {
                watchPanTransObserver.onFail();
            }
            return;
        }

        //等待手表回应，连接断开时不再等待
        WearableConnectionState connectionState = mWearableConnectionManager.getConnectionState(mac);
        // Polls every 200 ms. Interruption or a disconnect ends the wait early, and a missing
        // reply then counts as failure.
        while (!mWatchPanBinRespMap.containsKey(mac) && connectionState != null && connectionState.isConnected()) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                break;
            }
        }
        WatchPanBinResp watchPanBinResp = mWatchPanBinRespMap.get(mac);

        // The start is accepted only when the reply succeeds and carries serial number 0xfffffe.
        if (watchPanBinResp == null || !watchPanBinResp.isSuccess() || watchPanBinResp.getSerialNum() != 0xfffffe) {
            if (watchPanTransObserver != null) {
                watchPanTransObserver.onFail();
            }
            return;
        }

        // Removed again so that any entry seen during streaming is a new reply. A failure reply
        // aborts the loop, and a success reply lets the final wait end at once.
        mWatchPanBinRespMap.remove(mac);
        // Chunk size in bytes; each full chunk becomes one data packet with an index counted from
        // 0.
        int packageSize = 200;
        try {
            FileInputStream fis = new FileInputStream(binFile);
            //发送
            int index = 0;
            byte[] data = new byte[packageSize];
            int read, pos = 0;
            long checkSum = 0;
            // The loop stops when the thread's interrupt flag is set (Thread.interrupted also
            // clears it) or when available() reports no bytes left.
            while (!Thread.interrupted() && fis.available() > 0) {
                if (mWatchPanBinRespMap.containsKey(mac)) {
                    //发送包失败退出发送
                    WatchPanBinResp resp = mWatchPanBinRespMap.get(mac);
                    if (resp != null && !resp.isSuccess()) {
                        throw new InterruptedException("");
                    }
                }

                // read may return fewer bytes than asked for. pos keeps filling the same buffer
                // until 200 bytes are collected, so every packet except the last is full.
                read = fis.read(data, pos, packageSize - pos);
                if (read > 0) {
                    for (int k = pos; k < pos + read; k++) {
                        // checkSum adds each file byte as an unsigned value. Example: bytes 0x01
                        // and 0xFF add 1 + 255 = 256.
                        checkSum += data[k] & 0xff;
                    }
                    pos += read;

                    if (pos >= packageSize) {
                        //传数据包
                        sendCmdSync(mac, XinCoreCmdProtocol.getSendBinDataCmd(index, data));
                        index++;
                        data = new byte[packageSize];
                        if (watchPanTransObserver != null) {
                            // Percent sent, counted in whole chunks. Example: for a 1000-byte file
                            // after 3 chunks, 3 * 200 / 1000 * 100 = 60.
                            float progress = ((float) index * packageSize) / (float) size;
                            progress = progress * 100;
                            watchPanTransObserver.onProgress(progress);
                        }
                        pos = 0;
                    }
                }
            }

            // A tail shorter than 200 bytes is trimmed to its length and sent with the next index.
            if (pos > 0) {
                sendCmdSync(mac, XinCoreCmdProtocol.getSendBinDataCmd(index, java.util.Arrays.copyOf(data, pos)));
            }
            //发送结束包
            sendCmdSync(mac, XinCoreCmdProtocol.getSendBinEndCmd(checkSum));

            //等待手表回应，连接断开时不再等待
            while (!mWatchPanBinRespMap.containsKey(mac) && connectionState != null && connectionState.isConnected()) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    break;
                }
            }
            // Only failure is reported here: a missing or unsuccessful end reply gives onFail.
            WatchPanBinResp endResp = mWatchPanBinRespMap.get(mac);
            if ((endResp == null || !endResp.isSuccess()) && watchPanTransObserver != null) {
                watchPanTransObserver.onFail();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();

            if (watchPanTransObserver != null) {
                watchPanTransObserver.onFail();
            }
            // After a file error, an I/O error or an abort, the observer gets onFail and the watch
            // still receives an end command, with the file size as its argument.
            sendCmd(mac, XinCoreCmdProtocol.getSendBinEndCmd(size));
        } catch (IOException e) {
            e.printStackTrace();
            if (watchPanTransObserver != null) {
                watchPanTransObserver.onFail();
            }
            sendCmd(mac, XinCoreCmdProtocol.getSendBinEndCmd(size));
        } catch (InterruptedException e) {
            e.printStackTrace();

            if (watchPanTransObserver != null) {
                watchPanTransObserver.onFail();
            }
            sendCmd(mac, XinCoreCmdProtocol.getSendBinEndCmd(size));
        }
    }

    @Override
    public void cancelWatchPanTrans(String mac) {

    }
}
