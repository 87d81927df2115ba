/*
 * Turns app requests into BLE commands for jump ropes and turns notification packets back into
 * callback events, using one process-wide instance. Scanning filters advertised names by substring
 * and reports matches to the search callback. connect records the bound entity so that, once the
 * MTU change arrives, the listener can pick the service, enable notifications, sync time where
 * needed and ask for battery and version. Incoming packets are decoded in praseRopeData by their
 * first byte, then forwarded to the single data callback. startRope stores the mode and target
 * used to decode later packets and clears the per-session counters, so it must precede the packets
 * it is meant to interpret.
 */
package com.solbevio.rope.connection.protocol.def;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.solbevio.btlib.util.BytesUtil;
import com.solbevio.btlib.util.LogUtil;
import com.solbevio.code.bluetooth.CommonBleGattConnectionManager;
import com.solbevio.code.bluetooth.CommonBleScanManager;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.rope.connection.RopeConnectionManager;
import com.solbevio.rope.connection.SpeedCaloryAlgorithm;
import com.solbevio.rope.connection.protocol.RopeProtocol;
import com.solbevio.rope.model.BoundRopeEntity;
import com.solbevio.rope.model.RopeMode;
import com.solbevio.rope.model.RopeSearchResult;
import com.solbevio.rope.model.RopeSkipData;
import com.solbevio.rope.model.RopeSkipState;
import com.solbevio.rope.model.RopeType;

import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.UUID;

/**
 * Drives every supported rope over BLE. Names containing CS-Rope-M use the SOLBEVIO_LAISI service
 * and commands built from the MAC. All other names use the ISSC service and plain commands.
 */
public class DefProtocol implements RopeProtocol {
    private static final String TAG = "DefProtocol";
    private Context mCtx;
    private CommonBleGattConnectionManager mGattConnectionManager;
    private CommonBleScanManager.ScanCallback mBleScanCallback;
    /**
     * Set by startSearch and cleared by stopSearch; notifyDeviceFound drops results while it is
     * null.
     */
    private volatile RopeConnectionManager.RopeSearchCallback mSearchCallback;
    /**
     * Only one data callback is held; addDataCallback replaces it, and every notify method does
     * nothing while it is null.
     */
    private volatile RopeConnectionManager.RopeDataCallback mDataCallback;
    /**
     * Mode and target of the last startRope call, shared by all connected ropes; praseRopeData
     * uses them to turn a count into remaining time and copies them into each RopeSkipData.
     */
    private volatile RopeMode mRopeMode = RopeMode.Free;
    private volatile long mRopeModeValue = 0;
    /**
     * Latest decoded record per MAC; the 0x26 interruption packet updates the record stored here,
     * and startRope clears it.
     */
    private volatile Hashtable<String, RopeSkipData> mRopeSkipDataMap = new Hashtable<>();
    /**
     * Entities registered by connect and removed by disconnect, keyed by MAC; onMtuChanged reads
     * the device name from here to choose the service and commands.
     */
    private volatile Hashtable<String, BoundRopeEntity> mRopeMap = new Hashtable<>();
    /**
     * Skip count of the stored record when the last 0x26 packet arrived; a 0x24 packet reports
     * trapNum minus this as its onceNum. startRope resets it to zero.
     */
    private volatile long mLastTrapNum = 0;
    /**
     * Interruption count from the latest 0x26 packet, copied into each later 0x24 record;
     * startRope resets it to zero.
     */
    private volatile long mInterruptionCount = 0;
    /**
     * Reset with the user's weight in startRope and fed each 0x24 record before that record is
     * stored.
     */
    private SpeedCaloryAlgorithm mSpeedCaloryAlgorithm = new SpeedCaloryAlgorithm();

    public static final String ROPE_NAME_HEAD_NT930 = "HEAD-NT930-";
    public static final String ROPE_NAME_LATIT_HW003 = "LATIT-HW003";
    public static final String ROPE_NAME_ICOMON_RS1949B = "iCOMON-RS1949B";
    public static final String ROPE_NAME_YIJIAN_TS3 = "Yijian-TS3-";
    public static final String ROPE_NAME_CK_T018 = "CK-T018-";
    public static final String ROPE_NAME_HI_T018 = "Hi-T018-";
    /**
     * Matched by substring against the device name in every command method; any name containing it
     * takes the SOLBEVIO_LAISI path.
     */
    public static final String ROPE_NAME_CS_ROPE_M = "CS-Rope-M";
    /**
     * Scan filter: a device is reported when its name contains any of these entries, e.g.
     * HEAD-NT930-01 matches the first one.
     */
    private static final String[] sRopeNames = new String[]{
            ROPE_NAME_HEAD_NT930,
            ROPE_NAME_LATIT_HW003,
            ROPE_NAME_ICOMON_RS1949B,
            ROPE_NAME_YIJIAN_TS3,
            ROPE_NAME_CK_T018,
            ROPE_NAME_HI_T018,
            ROPE_NAME_CS_ROPE_M
    };

    private static DefProtocol sInstance = null;

    /**
     * Creation is guarded by the class lock so concurrent first calls build one instance; later
     * calls ignore their context argument.
     */
    public static DefProtocol getInstance(Context context) {
        synchronized (DefProtocol.class) {
            if (sInstance == null) {
                sInstance = new DefProtocol(context);
            }
        }
        return sInstance;
    }

    private DefProtocol(Context context) {
        // Only the application context is kept, so the singleton does not hold on to an activity.
        this.mCtx = context.getApplicationContext();
        mGattConnectionManager = CommonBleGattConnectionManager.getInstance(mCtx);
        // The listener is registered once for the lifetime of the singleton and routes GATT events
        // for all ropes through this class.
        mGattConnectionManager.addBleGattEventListener(
                new CommonBleGattConnectionManager.BleGattEventListener() {

                    @Override
                    public void onConnectionChanged(String mac, boolean connected) {
                        if (mDataCallback != null) {
                            mDataCallback.onConnectionChanged(mac, connected);
                        }
                    }

                    @Override
                    public void onCharacteristicReceived(String mac, BluetoothGattCharacteristic characteristic, byte[] data) {
                        // Notifications from either service go to the same parser; packets are
                        // told apart by their first byte, not by the characteristic.
                        praseRopeData(mac, data);
                    }

                    @Override
                    public void onServiceDiscovered(String mac, BluetoothGatt gatt) {

                    }

                    @Override
                    public void onMtuChanged(String mac, int mtu, int status) {
                        // The entity is present only when connect registered this MAC; without it
                        // the ISSC branch is used and no battery or version request is sent.
                        BoundRopeEntity entity = mRopeMap.get(mac);
                        if (entity != null && !TextUtils.isEmpty(entity.getDeviceName())
                                && entity.getDeviceName().contains(ROPE_NAME_CS_ROPE_M)) {
                            BluetoothGattCharacteristic characteristic = null;
                            // Notifications are enabled here, after the MTU change, rather than on
                            // service discovery, whose handler is left empty.
                            BluetoothGatt gatt = mGattConnectionManager.getConnection(mac);
                            if (gatt != null) {
                                BluetoothGattService service = gatt.getService(UUID.fromString(SOLBEVIO_LAISI_SERVICE_UUID));
                                if (service != null) {
                                    characteristic = service.getCharacteristic(UUID.fromString(SOLBEVIO_LAISI_CHAR_RX_UUID));
                                }
                                if (characteristic != null) {
                                    enableRXNotify(gatt, characteristic);
                                }
                            }
                            // Time sync is sent right after enabling notifications and only to
                            // CS-Rope-M ropes.
                            syncTime(mac);
                        } else {
                            BluetoothGattCharacteristic characteristic = null;
                            BluetoothGatt gatt = mGattConnectionManager.getConnection(mac);
                            if (gatt != null) {
                                BluetoothGattService service = gatt.getService(UUID.fromString(ISSC_SERVICE_UUID));
                                if (service != null) {
                                    characteristic = service.getCharacteristic(UUID.fromString(ISSC_CHAR_RX_UUID));
                                }
                                if (characteristic != null) {
                                    enableRXNotify(gatt, characteristic);
                                }
                            }
                        }

                        // Battery and version requests follow notification setup so their replies
                        // can be received; getHardwareVersion sends nothing for names without
                        // CS-Rope-M.
                        if (entity != null) {
                            getBattery(mac, entity.getDeviceName());
                            getHardwareVersion(mac, entity.getDeviceName());
                        }
                    }
                }
        );
    }

    private void syncTime(String mac) {
        // The device number derived from the MAC is embedded in every SOLBEVIO_LAISI command.
        byte[] cmd = SyncJumpRopeCmd.syncTime(SyncJumpRopeCmd.createDevicesNos(mac));
        mGattConnectionManager.sendCmd(mac, cmd, SOLBEVIO_LAISI_SERVICE_UUID, SOLBEVIO_LAISI_CHAR_TX_UUID);
    }

    private void enableRXNotify(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        mGattConnectionManager.startNotify(gatt, characteristic);
    }

    /**
     * Dispatches on the first byte: 0x02 battery, 0x04 plain-rope status, and 0xC6 frames whose
     * third byte selects the reply type. Each packet is logged before validation; an empty MAC or
     * empty data is dropped.
     */
    private void praseRopeData(String mac, byte[] data) {
        LogUtil.i(TAG, "praseRopeData mac: " + mac + " data : " + BytesUtil.bytesToHexString(data));
        if (TextUtils.isEmpty(mac) || data == null || data.length == 0) {
            return;
        }

        if (data[0] == (byte) 0x02) {
            // Byte 1 is passed on unchanged as the battery level.
            int battery = BytesUtil.bytesToInt(BytesUtil.subBytes(data, 1, 1));
            notifyBattery(mac, battery);
        } else if (data[0] == (byte) 0x04) {
            int status = BytesUtil.bytesToInt(BytesUtil.subBytes(data, 1, 1));
            // Status packet fields: byte 1 state, then two-byte fields at offset 2 count, 4 the
            // value passed as the record's first argument, 6 speed, 10 frequency and 12 calories.
            long count = BytesUtil.bytesToInts(BytesUtil.subBytes(data, 2, 2));
            long skipRopeDistance = BytesUtil.bytesToInts(BytesUtil.subBytes(data, 4, 2));
            long speed = BytesUtil.bytesToInts(BytesUtil.subBytes(data, 6, 2));
            BytesUtil.bytesToInts(BytesUtil.subBytes(data, 8, 2));
            int frequency = BytesUtil.bytesToInts(BytesUtil.subBytes(data, 10, 2));
            long calories = BytesUtil.bytesToInts(BytesUtil.subBytes(data, 12, 2));

            RopeSkipState state = RopeSkipState.Running;
            LogUtil.i(TAG, "status : " + status);
            // Status 0 means End and 1 Running; any other value keeps the Running default.
            switch (status) {
                case 0:
                    state = RopeSkipState.End;
                    break;
                case 1:
                    state = RopeSkipState.Running;
                    break;
            }

            // 计时模式下为剩余时间
            long time = count;
            // Example: a target of 60 with count 45 gives 15, while count 70 would go negative and
            // is clamped to 0. In other modes time equals count.
            if (mRopeMode == RopeMode.Time) {
                time = mRopeModeValue - count;
                if (time < 0) {
                    time = 0;
                }
            }

            RopeSkipData skipData = new RopeSkipData(skipRopeDistance, state, time
                    , count, 0, 0, mRopeMode, mRopeModeValue);
            // Speed and calories come straight from the packet here, unlike the 0x24 reply, which
            // computes them.
            skipData.setCalories((int) calories);
            skipData.setSpeed((int) speed);
            skipData.setOnceNum(frequency);
            // Stored per MAC so that a following interruption packet can update this record.
            mRopeSkipDataMap.put(mac, skipData);
            notifyRopeSkipData(mac, skipData);
        } else if (data[0] == (byte) 0x05) {
        } else if (data[0] == (byte) 0xC6) {
            // In 0xC6 frames byte 2 selects the reply and the payload starts at byte 3, with the
            // last byte excluded.
            if (data[2] == (byte) 0x22) { // 请求电量
                byte[] subData = BytesUtil.subBytes(data, 3, data.length - 4);
                // Only the first two payload bytes are used; a shorter payload ends parsing
                // silently.
                subData = BytesUtil.subBytes(subData, 0, 2);
                if (subData == null || subData.length != 2) {
                    return;
                }

                // Payload byte 1 is scaled by 33.3 and truncated, e.g. 3 gives 99 and 2 gives 66.
                int battery = (int) (BytesUtil.bytesToInt(BytesUtil.subBytes(subData, 1, 1)) * 33.3f);
                notifyBattery(mac, battery);
            } else if (data[2] == (byte) 0x24) { // 请求运动状态，次数
                byte[] subData = BytesUtil.subBytes(data, 3, data.length - 4);
                // Payload layout: byte 1 state, bytes 2-3 count, bytes 4-5 trapNum, byte 6 one
                // more field; fewer than seven bytes ends parsing.
                subData = BytesUtil.subBytes(subData, 0, 7);
                if (subData == null || subData.length != 7) {
                    return;
                }

                int status = BytesUtil.bytesToInt(BytesUtil.subBytes(subData, 0, 1));
                status = BytesUtil.bytesToInt(BytesUtil.subBytes(subData, 1, 1));
                long count = BytesUtil.bytesToInt(BytesUtil.subBytes(subData, 2, 2));
                long trapNum = BytesUtil.bytesToInt(BytesUtil.subBytes(subData, 4, 2));
                int skipRopeTime = 0;
                skipRopeTime = BytesUtil.bytesToInt(BytesUtil.subBytes(subData, 6, 1));
                RopeSkipState state = RopeSkipState.Running;
                switch (status) {
                    case 0:
                        state = RopeSkipState.End;
                        break;
                    case 1:
                        state = RopeSkipState.Running;
                        break;
                }

                // 计时模式下为剩余时间
                long time = count;
                if (mRopeMode == RopeMode.Time) {
                    time = mRopeModeValue - count;
                    if (time < 0) {
                        time = 0;
                    }
                }

                // trapNum is passed as the first argument here, where the 0x04 path passes its
                // offset-4 field, and the interruption count comes from the last 0x26 packet.
                RopeSkipData skipData = new RopeSkipData(trapNum, state, time
                        , count, mInterruptionCount, 0, mRopeMode, mRopeModeValue);
                // Skips since the last interruption report: trapNum 150 with mLastTrapNum 120
                // gives 30, and a value below the mark is clamped to 0.
                long onceNum = trapNum - mLastTrapNum;
                skipData.setOnceNum(Math.max(0, onceNum));

                // The algorithm fills in speed and calories before the record is stored and sent,
                // so listeners see the computed values.
                mSpeedCaloryAlgorithm.calSpeedAndColory(skipData);
                mRopeSkipDataMap.put(mac, skipData);
                notifyRopeSkipData(mac, skipData);
            } else if (data[2] == (byte) 0x26) { // 请求运动状态，绊绳次数
                // Payload layout: bytes 1-2 interruption count, bytes 3-4 interruption timestamp;
                // fewer than five bytes ends parsing.
                byte[] subData = BytesUtil.subBytes(data, 3, data.length - 4);
                subData = BytesUtil.subBytes(subData, 0, 5);
                if (subData == null || subData.length != 5) {
                    return;
                }

                int re = BytesUtil.bytesToInt(BytesUtil.subBytes(subData, 0, 1));
                long interruptionCount = BytesUtil.bytesToInt(BytesUtil.subBytes(subData, 1, 2));
                int interruptionTimeStamp = BytesUtil.bytesToInt(BytesUtil.subBytes(subData, 3, 2));
                // The last status record for this MAC is updated in place; when none is stored, a
                // zeroed record is built and sent but not stored.
                RopeSkipData skipData = mRopeSkipDataMap.get(mac);
                if (skipData == null) {
                    skipData = new RopeSkipData(0, RopeSkipState.Running, 0
                            , 0, interruptionCount, interruptionTimeStamp, mRopeMode, mRopeModeValue);
                }
                // These two values carry into later 0x24 packets: the count is copied into each
                // record, and the current skip count becomes the base for onceNum.
                mInterruptionCount = interruptionCount;
                mLastTrapNum = skipData.getSkipCount();
                skipData.setInterruptionCount(interruptionCount);
                skipData.setInterruptionTimeStamp(interruptionTimeStamp);
                LogUtil.i(TAG, "绊绳 : " + skipData);
                notifyRopeSkipData(mac, skipData);
            } else if (data[2] == (byte) 0x23) { // 请求硬件版本号
                // Byte 1 gives the length: the slice starts at byte 4 and spans that value minus
                // one, e.g. 0x08 takes bytes 4 to 10. At least four bytes are needed to go on.
                byte[] subData = BytesUtil.subBytes(data, 4, ((int) data[1] & 0xff) - 1);
                if (subData == null || subData.length <= 3) {
                    return;
                }

                // The first three bytes are each formatted with the pattern 00 and joined, then
                // the remaining bytes are appended as UTF-8 text.
                String version = ""
                        + DecimalFormatUtils.format("00", subData[0] & 0xff)
                        + DecimalFormatUtils.format("00", subData[1] & 0xff)
                        + DecimalFormatUtils.format("00", subData[2] & 0xff)
                        + new String(BytesUtil.subBytes(subData, 3, subData.length - 3), StandardCharsets.UTF_8);
                notifyHardwareVersion(mac, version);
            }
        }
    }

    private void notifyHardwareVersion(String mac, String version) {
        if (mDataCallback != null && !TextUtils.isEmpty(version)) {
            mDataCallback.onHardwareVersion(mac, version);
        }
    }

    private void notifyRopeSkipData(String mac, RopeSkipData data) {
        if (mDataCallback != null) {
            mDataCallback.onRopeSkipData(mac, data);
        }
    }

    private void notifyBattery(String mac, int battery) {
        if (mDataCallback != null) {
            mDataCallback.onBatteryLevel(mac, battery);
        }
    }

    @Override
    public void startSearch(RopeConnectionManager.RopeSearchCallback callback) {
        // The callback is set before scanning starts so the earliest results can be delivered.
        mSearchCallback = callback;
        // One scan callback is built once and reused, so stopSearch can hand the scan manager the
        // same object it registered.
        if (mBleScanCallback == null) {
            mBleScanCallback = new CommonBleScanManager.ScanCallback() {
                @Override
                public void onBleScanResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
                    parseScanResult(device, rssi, scanRecord);
                }

                @Override
                public void onBluetoothStateChanged(boolean enabled) {

                }
            };
        }
        CommonBleScanManager.getInstance(mCtx).startSearching(mBleScanCallback);
    }

    @Override
    public void stopSearch() {
        // Clearing the callback first means results still arriving during the stop are dropped by
        // notifyDeviceFound.
        mSearchCallback = null;
        CommonBleScanManager.getInstance(mCtx).stopSearching(mBleScanCallback);
    }

    private void parseScanResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (device == null || scanRecord == null) {
            return;
        }

        // On API 31 and later, reading the device name needs BLUETOOTH_CONNECT; without that
        // permission every result is dropped without notice.
        if (Build.VERSION.SDK_INT >= 31) {
            if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        String name = device.getName();
        if (TextUtils.isEmpty(name) || sRopeNames == null) {
            return;
        }

        boolean isRopeDevice = false;
        for (String ropeName : sRopeNames) {
            if (!TextUtils.isEmpty(ropeName) && name.contains(ropeName)) {
                isRopeDevice = true;
                break;
            }
        }
        if (!isRopeDevice) {
            return;
        }
        // Only name and address come from the scan; the two numeric fields are 0 and the type is
        // Default, and rssi and scanRecord are not used further.
        RopeSearchResult result = new RopeSearchResult(name
                , device.getAddress(), 0, 0, RopeType.Default);
        notifyDeviceFound(result);
    }

    private void notifyDeviceFound(RopeSearchResult result) {
        if (result == null || mSearchCallback == null) {
            return;
        }

        mSearchCallback.onDeviceFound(result);
    }

    @Override
    public void addDataCallback(RopeConnectionManager.RopeDataCallback callback) {
        // Replaces any earlier callback instead of adding to a list.
        this.mDataCallback = callback;
    }

    @Override
    public void connect(BoundRopeEntity entity) {
        if (entity == null) {
            return;
        }
        String mac = entity.getMac();
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        // The entity must be stored before connecting, because onMtuChanged looks it up by MAC to
        // choose the service and requests.
        mRopeMap.put(mac, entity);
        mGattConnectionManager.connect(mac);
    }

    @Override
    public void disconnect(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        // Removing the entity first means a late MTU event for this MAC takes the ISSC branch and
        // sends no requests.
        mRopeMap.remove(mac);
        mGattConnectionManager.disconnect(mac);
    }

    @Override
    public void getBattery(String mac, String ropeName) {
        if (TextUtils.isEmpty(ropeName)) {
            return;
        }

        // CS-Rope-M commands go to the SOLBEVIO_LAISI TX characteristic with the MAC-derived
        // number; other ropes get the plain ISSC command.
        if (ropeName.contains(ROPE_NAME_CS_ROPE_M)) {
            byte[] cmd = SyncJumpRopeCmd.getPower(SyncJumpRopeCmd.createDevicesNos(mac));
            mGattConnectionManager.sendCmd(mac, cmd, SOLBEVIO_LAISI_SERVICE_UUID, SOLBEVIO_LAISI_CHAR_TX_UUID);
            return;
        }

        byte[] cmd = SyncJumpRopeCmd.getPower();
        mGattConnectionManager.sendCmd(mac, cmd, ISSC_SERVICE_UUID, ISSC_CHAR_TX_UUID);
    }

    @Override
    public void startRope(String mac, String ropeName, RopeMode mode, long modeValue, float weight) {
        // Mode and target are stored even when the name is empty and nothing is sent, so later
        // packets are decoded against them.
        this.mRopeMode = mode;
        this.mRopeModeValue = modeValue;
        if (TextUtils.isEmpty(ropeName)) {
            return;
        }
        // The algorithm and counters are reset before the start command goes out, so the first
        // reply is measured from zero.
        mSpeedCaloryAlgorithm.reset(weight);
        resetStateData();
        if (ropeName.contains(ROPE_NAME_CS_ROPE_M)) {
            byte[] cmd = null;
            // Action codes for CS-Rope-M: 2 for count mode with the target, 1 for time mode with
            // the target, 0 for any other mode with value 0; stopRope, pause and resume use 5, 3
            // and 4.
            int action = 2;
            int actionValue = 0;
            switch (mode) {
                case Count:
                    actionValue = (int) modeValue;
                    break;
                case Time:
                    action = 1;
                    actionValue = (int) modeValue;
                    break;
                default:
                    action = 0;
                    break;
            }
            cmd = SyncJumpRopeCmd.getPropeAction(action, actionValue, SyncJumpRopeCmd.createDevicesNos(mac));
            mGattConnectionManager.sendCmd(mac, cmd, SOLBEVIO_LAISI_SERVICE_UUID, SOLBEVIO_LAISI_CHAR_TX_UUID);
            return;
        }

        byte[] cmd = null;
        // A mode other than Free, Count or Time leaves cmd null, so no command is sent.
        switch (mode) {
            case Free:
                cmd = SyncJumpRopeCmd.getStartFreeJumpPrope();
                break;
            case Count:
                cmd = SyncJumpRopeCmd.getStartCountJumpPrope((int) modeValue);
                break;
            case Time:
                cmd = SyncJumpRopeCmd.getStartTimeJumpPrope((int) modeValue);
                break;
        }
        if (cmd != null) {
            mGattConnectionManager.sendCmd(mac, cmd, ISSC_SERVICE_UUID, ISSC_CHAR_TX_UUID);
        }
    }

    private void resetStateData() {
        // Called only from startRope; clearing the map also discards the records that interruption
        // packets would update.
        mLastTrapNum = 0;
        mInterruptionCount = 0;
        mRopeSkipDataMap.clear();
    }

    @Override
    public void stopRope(String mac, String ropeName) {
        if (TextUtils.isEmpty(ropeName)) {
            return;
        }

        if (ropeName.contains(ROPE_NAME_CS_ROPE_M)) {
            // Action 5 stops a CS-Rope-M rope; other ropes get the plain stop command.
            byte[] cmd = SyncJumpRopeCmd.getPropeAction(5, 0, SyncJumpRopeCmd.createDevicesNos(mac));
            mGattConnectionManager.sendCmd(mac, cmd, SOLBEVIO_LAISI_SERVICE_UUID, SOLBEVIO_LAISI_CHAR_TX_UUID);
            return;
        }

        byte[] cmd = SyncJumpRopeCmd.getStop();
        mGattConnectionManager.sendCmd(mac, cmd, ISSC_SERVICE_UUID, ISSC_CHAR_TX_UUID);
    }

    @Override
    public void pause(String mac, String ropeName) {
        if (TextUtils.isEmpty(ropeName)) {
            return;
        }

        if (ropeName.contains(ROPE_NAME_CS_ROPE_M)) {
            // Action 3 pauses a CS-Rope-M rope.
            byte[] cmd = SyncJumpRopeCmd.getPropeAction(3, 0, SyncJumpRopeCmd.createDevicesNos(mac));
            mGattConnectionManager.sendCmd(mac, cmd, SOLBEVIO_LAISI_SERVICE_UUID, SOLBEVIO_LAISI_CHAR_TX_UUID);
            return;
        }

        byte[] cmd = SyncJumpRopeCmd.getPause();
        mGattConnectionManager.sendCmd(mac, cmd, ISSC_SERVICE_UUID, ISSC_CHAR_TX_UUID);
    }

    @Override
    public void resume(String mac, String ropeName) {
        if (TextUtils.isEmpty(ropeName)) {
            return;
        }

        if (ropeName.contains(ROPE_NAME_CS_ROPE_M)) {
            // Action 4 resumes a CS-Rope-M rope.
            byte[] cmd = SyncJumpRopeCmd.getPropeAction(4, 0, SyncJumpRopeCmd.createDevicesNos(mac));
            mGattConnectionManager.sendCmd(mac, cmd, SOLBEVIO_LAISI_SERVICE_UUID, SOLBEVIO_LAISI_CHAR_TX_UUID);
            return;
        }

        byte[] cmd = SyncJumpRopeCmd.getResume();
        mGattConnectionManager.sendCmd(mac, cmd, ISSC_SERVICE_UUID, ISSC_CHAR_TX_UUID);
    }

    @Override
    public void getHardwareVersion(String mac, String ropeName) {
        if (TextUtils.isEmpty(ropeName)) {
            return;
        }

        // Only CS-Rope-M ropes are asked; other names send nothing, so no version event follows
        // for them.
        if (ropeName.contains(ROPE_NAME_CS_ROPE_M)) {
            byte[] cmd = SyncJumpRopeCmd.getPropeInfo(SyncJumpRopeCmd.createDevicesNos(mac));
            mGattConnectionManager.sendCmd(mac, cmd, SOLBEVIO_LAISI_SERVICE_UUID, SOLBEVIO_LAISI_CHAR_TX_UUID);
        }
    }

    @Override
    public boolean isSupprotPause(String mac, String ropeName) {
        // Reports pause support for every rope, whatever the arguments.
        return true;
    }

    /**
     * onMtuChanged enables notifications on the RX characteristic of the chosen service, and all
     * commands go to that service's TX characteristic; these fields are public and not final.
     */
    public static String ISSC_SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb"; // 主服务
    public static String ISSC_CHAR_RX_UUID = "0000fff1-0000-1000-8000-00805f9b34fb"; // 主服务下的特征值，用于接收
    public static String ISSC_CHAR_TX_UUID = "0000fff2-0000-1000-8000-00805f9b34fb"; // 主服务下的特征值，用于发送
    public static String CLIENT_LAISI_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb"; // 配置信息特征值，用于使能通知
    /**
     * In this service the receive characteristic is ffA2 and the send one ffA1, the reverse of the
     * numbering in the fff0 service.
     */
    public static String SOLBEVIO_LAISI_SERVICE_UUID = "0000ffA0-0000-1000-8000-00805f9b34fb"; // 主服务
    public static String SOLBEVIO_LAISI_CHAR_RX_UUID = "0000ffA2-0000-1000-8000-00805f9b34fb"; // 主服务下的特征值，用于接收
    public static String SOLBEVIO_LAISI_CHAR_TX_UUID = "0000ffA1-0000-1000-8000-00805f9b34fb"; // 主服务下的特征值，用于发送
}
