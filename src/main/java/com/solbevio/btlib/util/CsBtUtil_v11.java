/*
 * Drives the Bluetooth side of a body-fat scale link: it watches the adapter and location switches
 * through one shared receiver, decodes scanned advertisements into frames, holds at most one GATT
 * connection, and moves notifications and writes over it. A connection goes from autoConnect to
 * connect, then onConnectionStateChange, then a discovery posted 300 ms later, then
 * onServicesDiscovered and the enable queue of GattSingleEnableUtil, and ends in onChannelReady,
 * which marks the link connected and hands the write characteristic to the listener. mBtGatt,
 * connected and autoConnecting are shared by the public calls, the main-thread runnables and the
 * GATT callbacks. Opening and closing run inside synchronized(this), and every GATT callback
 * ignores a gatt that is no longer mBtGatt. Notifications are turned by the protocol's
 * straightFrameFactory parser into listener calls or app-local broadcasts.
 */
package com.solbevio.btlib.util;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.solbevio.btlib.BleAplication;
import com.solbevio.btlib.lefu.LeFuScaleManager;
import com.solbevio.btlib.model.BtGattAttr;
import com.solbevio.btlib.model.device.CsDevice;
import com.solbevio.btlib.model.device.CsFatConfirm;
import com.solbevio.btlib.model.device.CsFatScale;
import com.solbevio.btlib.model.exception.FrameFormatIllegalException;
import com.solbevio.btlib.protocal.enumProcessResult;
import com.solbevio.btlib.protocal.iStraightFrame;
import com.solbevio.btlib.protocal.lxStraightFrame;
import com.solbevio.btlib.protocal.solbevioBroadcastFrame;
import com.solbevio.btlib.protocal.solbevioStraightFrame;
import com.solbevio.btlib.protocal.straightFrameFactory;
import com.solbevio.btlib.protocal.straightFrameUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 类描述：体脂秤蓝牙传输层（v11）：扫描广播帧、GATT 连接、打开通知、写下行指令、把解析后的帧交给监听者。
 * <p>
 * Scanning uses the framework BluetoothLeScanner. Every advertisement is decoded into a
 * solbevioBroadcastFrame: LEFU scales (known by name) by LeFuScaleManager, every other scale by
 * parseBroadcastFrame (layout there). A connected scale's notifications go through the
 * straightFrameFactory parser of its protocol; the outcome is handed to the OnBluetoothListener.
 * <p>
 * States passed to OnBluetoothListener.bluetoothStateChange: 0 Bluetooth off, 1 Bluetooth on,
 * 2 disconnected, 5 connected (notifications on, write channel ready), 9 location switched.
 */
public class CsBtUtil_v11 {
    private static final String TAG = "CsBtUtil_v11";

    /**
     * parseBroadcastFrame reads the advertised protocol byte as an ordinal of this enum, so
     * reordering or inserting constants changes how every advertisement is decoded. For example,
     * byte 7 is LEFU today. getServiceUUID also picks the GATT layout from these values.
     */
    public enum Protocal_Type {
        OKOK, OKOKCloud, OKOKCloudV4, JD, ALIBABA, LEXIN, LEAONE, LEFU
    }

    /**
     * Decimal places of a food-scale reading.
     */
    public enum Weight_Digit {
        ZERO, ONE, TWO, TRHEE
    }

    /**
     * Units a food scale can show.
     */
    public enum Nutrition_Unit {
        g, ml_water, ml_milk, oz, lboz, floz_water, floz_milk, kg, jin, lb
    }

    /**
     * What a downstream write carries (for the log).
     */
    public enum Down_Instruction_Type {
        Sync_UserInfo, Start_Measure
    }

    /**
     * Callbacks come from the scan callback, the GATT callback, the state receiver and a
     * ThreadUtil worker, so an implementation cannot assume it runs on one thread.
     */
    public interface OnBluetoothListener {
        /**
         * Called right after broadcastData, once for each advertisement that decoded to a frame.
         */
        void broadcastSolbevioData(solbevioBroadcastFrame frame);

        /**
         * data is the whole raw scan record as hex. It is sent only when the record also decoded
         * to a frame; undecodable records reach neither callback.
         */
        void broadcastData(String address, String data);

        /**
         * Fed by handleFrame for weighing and history results, and for parsers that return no
         * result but replace their fat-scale object.
         */
        void specialFatScaleInfo(CsFatScale fatScale);

        /**
         * Only reached when the active parser is a solbevioStraightFrame holding a confirmation.
         */
        void matchUserMsg(CsFatConfirm csFatConfirm);

        /**
         * Runs on a worker thread just after state 5 is reported; the characteristic passed is the
         * one writeCharacteristic and startLeXinMeasure write to.
         */
        void bluetoothWriteChannelDone(BluetoothGattCharacteristic writeCharateristics);

        void BluetoothTurnOff();

        void BluetoothTurnOn();

        void BluetoothTurningOff();

        void bluetoothStateChange(int State);

        /**
         * Called when the parser returns Role_Response.
         */
        void jdSyncRoleResponse();
    }

    /**
     * curBluetoothState always holds one of these. The receiver's BtStatus and BtBroadcast codes
     * are mapped onto them in bluetoothBrodCastStateChange, so the two sets of numbers are kept
     * apart.
     */
    public static final int STATE_BLE_CLOSE = 0;
    public static final int STATE_BLE_OPEN = 1;
    public static final int STATE_DISCONNECTED = 2;
    public static final int STATE_CONNECTED = 5;
    public static final int STATE_LOCATION_CHANGED = 9;

    /**
     * Company id of the manufacturer-specific advertising data this library reads (0xFFFF, the
     * value the Bluetooth SIG keeps for tests and devices without an assigned id).
     */
    public static final int BROADCAST_COMPANY_ID = 0xFFFF;
    /**
     * Minimum payload length after the company id; longer payloads are accepted and their extra
     * bytes ignored.
     */
    public static final int BROADCAST_PAYLOAD_LEN = 12;

    /*
     * GATT layout of the connected scales. The code names only the LEAONE service and write
     * characteristic (BtGattAttr); for the other protocols it gives none, so these were chosen:
     *   OKOK, JD, LEXIN, LEAONE: service 0xFFF0, notify 0xFFF1, write 0xFFF2
     *   OKOKCloud, OKOKCloudV4, ALIBABA: service 0xFFB0, write 0xFFB1 (raw cloud payloads: time
     *   4 bytes, unit 01 0x, V4 user A0 ...), notify 0xFFB2 (weighings), history notify 0xFFB3
     *   (turned on by enableHistroryService)
     */
    public static final String SERVICE_FFF0 = BtGattAttr.LEAONE_SERVICE_UUID;
    public static final String NOTIFY_FFF1 = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String WRITE_FFF2 = BtGattAttr.LEAONE_SCALE_WRITE_UUID;
    public static final String SERVICE_CLOUD = "0000ffb0-0000-1000-8000-00805f9b34fb";
    public static final String WRITE_CLOUD = "0000ffb1-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY_CLOUD = "0000ffb2-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY_CLOUD_HISTORY = "0000ffb3-0000-1000-8000-00805f9b34fb";

    /**
     * Sent as app-local broadcasts by handleFrame when the parser reports Bind_Success or
     * Device_Reset.
     */
    public static final String ACTION_LEXIN_BAND_STATUS = "LEXIN_BAND_STATUS";
    public static final String ACTION_LEXIN_RESET_DEVICE = "LEXIN_RESET_DEVICE";

    /**
     * Milliseconds before one retry of a connection attempt that failed while autoConnecting is
     * on.
     */
    private static final long RECONNECT_DELAY = 2000;
    /**
     * Longest time in milliseconds writeCharacteristic waits for onCharacteristicWrite; after it
     * the write still counts as sent.
     */
    private static final long WRITE_ACK_TIMEOUT = 500;

    /**
     * The application context from BleAplication, or from the first registerReceiver when that was
     * null. While it is null, connect and sendAppBroadcast do nothing and hasPermission answers
     * true.
     */
    private Context context;
    private OnBluetoothListener bluetoothListener;
    /**
     * The reconnect and service-discovery delays are posted here, so those runnables run on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BluetoothLeScanner scanner;
    /**
     * Set only once startScan returned without throwing. It is cleared by stopSearching,
     * onScanFailed and Bluetooth turning off, and it keeps startSearching from starting a second
     * scan.
     */
    private boolean searching;

    /**
     * The single live connection. Non-null also means a connection is in progress, which
     * autoConnect uses to skip a repeated call. Callbacks compare their gatt with it to drop
     * connections that were given up.
     */
    private BluetoothGatt mBtGatt;
    /**
     * Compared case-insensitively in autoConnect, and upper-cased for getRemoteDevice and for the
     * deviceTypes lookup.
     */
    private String connectMac;
    /**
     * Selects both the GATT UUIDs and the frame parser. It stays OKOK until the first autoConnect.
     */
    private Protocal_Type protocalType = Protocal_Type.OKOK;
    private int productId;
    /**
     * While true, a failed connection attempt schedules reconnectRunnable, and that runnable only
     * connects while it is still true.
     */
    private boolean autoConnecting;
    /**
     * True only from onChannelReady until the next closeGattInternal, that is, once notifications
     * are on. syncCloudData refuses to queue while it is false.
     */
    private boolean connected;
    /**
     * Set in onServicesDiscovered and cleared on close; while it is null, startLeXinMeasure sends
     * nothing.
     */
    private BluetoothGattCharacteristic writeCharacteristic;

    /**
     * roleInfoData and weightUnit outlive connections and are sent again on each OKOKCloudV4
     * onChannelReady. A null roleInfoData or a weightUnit below 0 skips that write.
     */
    private byte[] roleInfoData;
    private int weightUnit = -1;
    private int curBluetoothState;

    /**
     * writeLock guards writeAcked: the writer waits on it and onCharacteristicWrite sets the flag
     * and wakes it.
     */
    private final Object writeLock = new Object();
    private boolean writeAcked;

    // device type of every scale seen advertising, by upper-case MAC
    private final Map<String, Integer> deviceTypes = new HashMap<>();

    /**
     * One receiver serves every caller. receiverOwners records the contexts that asked for it, and
     * the receiver is removed only when that set is empty. Being a set, a context registered twice
     * counts once.
     */
    private BtBroadcast btBroadcast;
    private final Set<Context> receiverOwners = new HashSet<>();

    /**
     * The starting state is 1 or 0 from the adapter, and the listener is not told about it.
     */
    public CsBtUtil_v11() {
        context = BleAplication.getContexts();
        curBluetoothState = isBluetoothEnable() ? STATE_BLE_OPEN : STATE_BLE_CLOSE;
    }

    /**
     * Only one listener is kept; a new one replaces the old, and null silences every callback.
     */
    public void setBluetoothListener(OnBluetoothListener listener) {
        this.bluetoothListener = listener;
    }

    /**
     * Prefers the BluetoothManager adapter and falls back to the default adapter. It can still
     * return null on a device without Bluetooth, which every caller checks.
     */
    private BluetoothAdapter getAdapter() {
        if (context != null) {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null && manager.getAdapter() != null) {
                return manager.getAdapter();
            }
        }
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from Android 12 (S), so
     * below that, or without a context, every check passes.
     */
    private boolean hasPermission(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || context == null) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.i(TAG, permission + " permission not granted!");
            return false;
        }
        return true;
    }

    // ---------------------------------------------------------------- adapter

    public void openBluetooth(boolean enable) {
        // Returns silently without an adapter or permission. The enable or disable result is not
        // reported here; the change arrives later through the state receiver.
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || !hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
            return;
        }
        try {
            if (enable) {
                adapter.enable();
            } else {
                adapter.disable();
            }
        } catch (SecurityException e) {
            LogUtil.e(TAG, "openBluetooth:" + e.getMessage());
        }
    }

    public boolean isBluetoothEnable() {
        // A SecurityException is treated as Bluetooth off, which makes scanning and connecting
        // give up quietly.
        BluetoothAdapter adapter = getAdapter();
        try {
            return adapter != null && adapter.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * The last state passed to the listener (see the class comment).
     */
    public int getCurBluetoothState() {
        return curBluetoothState;
    }

    /**
     * Stops searching and drops the connection (the adapter itself stays on).
     */
    public void closeBluetooth() {
        // stopAutoConnect runs before closeGatt so that a pending reconnect is cancelled and
        // cannot reopen the link. closeGatt reports state 2 only if the link was fully connected.
        stopSearching();
        stopAutoConnect();
        closeGatt();
    }

    // ---------------------------------------------------------------- Bluetooth / location state

    public void registerReceiver(Context mContext) {
        // The receiver is registered once, on the application context rather than on mContext, so
        // it lives until the last owner unregisters. Every caller's context is still added to the
        // owner set.
        if (mContext == null) {
            return;
        }
        if (context == null) {
            context = mContext.getApplicationContext();
        }
        synchronized (receiverOwners) {
            receiverOwners.add(mContext);
            if (btBroadcast != null) {
                return;
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(LocationManager.MODE_CHANGED_ACTION);
            btBroadcast = new BtBroadcast(brodCastEventListener);
            // system broadcasts only, so the receiver need not be exported
            ContextCompat.registerReceiver(context, btBroadcast, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Removes the owner, then unregisters only once the set is empty. An IllegalArgumentException
     * from unregistering a receiver the system no longer holds is only logged.
     */
    public void unregisterReceiver(Context mContext) {
        synchronized (receiverOwners) {
            receiverOwners.remove(mContext);
            if (!receiverOwners.isEmpty() || btBroadcast == null || context == null) {
                return;
            }
            try {
                context.unregisterReceiver(btBroadcast);
            } catch (IllegalArgumentException e) {
                LogUtil.e(TAG, "unregisterReceiver:" + e.getMessage());
            }
            btBroadcast = null;
        }
    }

    /**
     * Translates the receiver's codes into listener callbacks and this class's states. The device
     * callback is left empty because scanning here uses scanCallback.
     */
    private final OnPropeBrodCastEventListener brodCastEventListener = new OnPropeBrodCastEventListener() {
        @Override
        public void broadcastBtPropeData(CsDevice mDevice) {
        }

        @Override
        public void bluetoothBrodCastStateChange(int state) {
            // On Bluetooth off, the scanner and the searching flag are reset without calling
            // stopScan, since the adapter is already going down. closeGatt runs first, so a
            // connected scale reports state 2 before BluetoothTurnOff and state 0. Turning on
            // starts neither a scan nor a connection.
            switch (state) {
                case BtStatus.STATE_BLE_CLOSE:
                    searching = false;
                    scanner = null;
                    closeGatt();
                    if (bluetoothListener != null) {
                        bluetoothListener.BluetoothTurnOff();
                    }
                    notifyState(STATE_BLE_CLOSE);
                    break;
                case BtStatus.STATE_BLE_OPEN:
                    if (bluetoothListener != null) {
                        bluetoothListener.BluetoothTurnOn();
                    }
                    notifyState(STATE_BLE_OPEN);
                    break;
                case BtBroadcast.STATE_BLE_TURNING_OFF:
                    if (bluetoothListener != null) {
                        bluetoothListener.BluetoothTurningOff();
                    }
                    break;
                case BtStatus.STATE_LOCATION_CHANGED:
                    notifyState(STATE_LOCATION_CHANGED);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The state is stored before the listener is called, so getCurBluetoothState inside
     * bluetoothStateChange already returns the new value. The listener runs on the caller's
     * thread.
     */
    private void notifyState(int state) {
        curBluetoothState = state;
        LogUtil.i(TAG, "bluetoothStateChange:" + state);
        if (bluetoothListener != null) {
            bluetoothListener.bluetoothStateChange(state);
        }
    }

    // ---------------------------------------------------------------- scanning

    public void startSearching() {
        // The scan has no filters and uses low-latency mode, so every nearby advertisement reaches
        // handleAdvertisement and decoding alone selects scales. searching becomes true only after
        // startScan returns without throwing.
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || !isBluetoothEnable()) {
            return;
        }
        if (searching) {
            return;
        }
        if (!hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
            return;
        }
        scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            LogUtil.i(TAG, "BluetoothLeScanner==null");
            return;
        }
        try {
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
            scanner.startScan(null, settings, scanCallback);
            searching = true;
            LogUtil.i(TAG, "startSearching");
        } catch (SecurityException | IllegalStateException e) {
            LogUtil.e(TAG, "startScan:" + e.getMessage());
        }
    }

    /**
     * The flag is cleared before the other checks, so even when stopScan cannot be called (adapter
     * off, permission gone), a later startSearching tries again.
     */
    public void stopSearching() {
        if (!searching) {
            return;
        }
        searching = false;
        if (scanner == null || !isBluetoothEnable() || !hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
            return;
        }
        try {
            scanner.stopScan(scanCallback);
            LogUtil.i(TAG, "stopSearching");
        } catch (SecurityException | IllegalStateException e) {
            LogUtil.e(TAG, "stopScan:" + e.getMessage());
        }
    }

    /**
     * Results without a device or scan record are dropped; the rest go to handleAdvertisement with
     * the advertised name and raw record.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (result == null || result.getDevice() == null || result.getScanRecord() == null) {
                return;
            }
            handleAdvertisement(result.getDevice().getAddress(), result.getScanRecord().getDeviceName(),
                    result.getScanRecord().getBytes());
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Batched results take the same path one by one.
            if (results == null) {
                return;
            }
            for (ScanResult result : results) {
                onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // After a failure the flag is cleared so startSearching can retry; nothing else is
            // told.
            LogUtil.e(TAG, "onScanFailed:" + errorCode);
            searching = false;
        }
    };

    /**
     * Decodes one advertisement (raw scan record) and hands the frame to the listener.
     */
    public void handleAdvertisement(String mac, String name, byte[] scanRecord) {
        // The advertised name decides the decoder: LEFU names go to LeFuScaleManager, anything
        // else to parseBroadcastFrame. A null frame drops the record. The device type is stored
        // under the upper-cased MAC, the latest advertisement winning, so handleFrame can give it
        // to the parser later.
        if (mac == null || scanRecord == null) {
            return;
        }
        solbevioBroadcastFrame frame;
        if (LeFuScaleManager.INSTANCE.isBelongToLeFuScale1(name)) {
            frame = LeFuScaleManager.INSTANCE.analysisBroadcastFrame(mac, scanRecord);
        } else {
            frame = parseBroadcastFrame(mac, scanRecord);
        }
        if (frame == null) {
            return;
        }
        synchronized (deviceTypes) {
            deviceTypes.put(mac.toUpperCase(Locale.ENGLISH), frame.deviceType);
        }
        LogUtil.i(TAG, "broadcast frame:" + frame);
        if (bluetoothListener != null) {
            bluetoothListener.broadcastData(mac, BytesUtil.bytesToHexString(scanRecord));
            bluetoothListener.broadcastSolbevioData(frame);
        }
    }

    /**
     * Decodes the advertising frame of a scale. The code gives no layout for it, so this plain one
     * was chosen: manufacturer-specific data (AD type 0xFF) with company id 0xFFFF (little-endian
     * as the AD format has it), then 12 bytes, numbers big-endian:
     * [0] Protocal_Type ordinal, [1] protocol version, [2] device type, [3..4] product id,
     * [5] measurement sequence number, [6] 1 = locked (final) weight, [7..8] weight in 0.01 kg,
     * [9] scale property byte (as straightFrameUtil), [10..11] impedance in 0.1 ohm.
     *
     * @return the frame, or null when the record carries no such data
     */
    public static solbevioBroadcastFrame parseBroadcastFrame(String mac, byte[] scanRecord) {
        // Example payload 07 01 03 00 0A 05 01 1C 84 p 01 F4. Protocol 7 is LEFU; any value of 8
        // or more (the count of Protocal_Type values) returns null. The product id is 0x000A = 10.
        // The weight 0x1C84 = 7300 becomes 73.00 kg, and the impedance 0x01F4 = 500 becomes 50.0
        // ohm. cmdId holds the lock byte, and the raw property byte p is passed with the weight to
        // scaleWeightText for the display text.
        byte[] payload = findManufacturerData(scanRecord, BROADCAST_COMPANY_ID);
        if (payload == null || payload.length < BROADCAST_PAYLOAD_LEN) {
            return null;
        }
        int protocol = payload[0] & 0xff;
        if (protocol >= Protocal_Type.values().length) {
            return null;
        }
        solbevioBroadcastFrame frame = new solbevioBroadcastFrame();
        frame.procotalType = Protocal_Type.values()[protocol].toString();
        frame.mac = mac;
        frame.version = payload[1] & 0xff;
        frame.deviceType = payload[2] & 0xff;
        frame.productId = BytesUtil.get2ByteValue(payload[3], payload[4]);
        frame.measureSeqNo = payload[5] & 0xff;
        frame.cmdId = payload[6] & 0xff;
        frame.weight = BytesUtil.get2ByteValue(payload[7], payload[8]) / 100.0;
        frame.scaleProperty = payload[9];
        frame.scaleWeight = straightFrameUtil.scaleWeightText((float) frame.weight, frame.scaleProperty);
        frame.r1 = BytesUtil.get2ByteValue(payload[10], payload[11]) / 10f;
        return frame;
    }

    /**
     * The bytes after the company id of the manufacturer-specific AD structure with that id, or
     * null.
     */
    public static byte[] findManufacturerData(byte[] scanRecord, int companyId) {
        // Walks AD structures, each a length byte followed by that many bytes of type and data. In
        // 02 01 06 0F FF FF FF plus 12 bytes, the first structure (len 2, type 01) moves i to 3.
        // The next has len 15, type FF and id FF|FF<<8 = 0xFFFF, so bytes from i+4 = 7, 15-3 = 12
        // of them, are returned. Only the first matching structure counts, and a structure running
        // past the end stops the walk.
        if (scanRecord == null) {
            return null;
        }
        int i = 0;
        while (i < scanRecord.length) {
            int len = scanRecord[i] & 0xff;
            // the structure is scanRecord[i .. i + len]; a zero length ends the data
            if (len == 0 || i + len >= scanRecord.length) {
                break;
            }
            int type = scanRecord[i + 1] & 0xff;
            if (type == 0xff && len >= 3) {
                int id = (scanRecord[i + 2] & 0xff) | ((scanRecord[i + 3] & 0xff) << 8);
                if (id == companyId) {
                    return BytesUtil.subBytes(scanRecord, i + 4, len - 3);
                }
            }
            i += len + 1;
        }
        return null;
    }

    // ---------------------------------------------------------------- connection

    /**
     * Connects to the scale and keeps reconnecting after a drop until stopAutoConnect. A call for
     * the scale already connected or being connected does nothing.
     */
    public void autoConnect(String mac, Protocal_Type type, int productId) {
        // A repeat call for the scale in progress only re-arms autoConnecting; its type and
        // productId are ignored. Otherwise scanning stops and any earlier connection is closed
        // through closeGattInternal, so no state 2 is reported for it, before the new target is
        // stored and connect runs.
        if (mac == null || type == null || !isBluetoothEnable()) {
            return;
        }
        synchronized (this) {
            if (mBtGatt != null && mac.equalsIgnoreCase(connectMac)) {
                LogUtil.i(TAG, "autoConnect: already connecting " + mac);
                autoConnecting = true;
                return;
            }
            stopSearching();
            closeGattInternal();
            this.connectMac = mac;
            this.protocalType = type;
            this.productId = productId;
            this.autoConnecting = true;
            connect();
        }
    }

    /**
     * Callers hold the monitor. getRemoteDevice requires upper-case hex, hence the conversion, and
     * throws IllegalArgumentException on a malformed address, which leaves mBtGatt null.
     * autoConnect=false asks for a direct connection, and TRANSPORT_LE keeps dual-mode phones on
     * LE from Android M on.
     */
    private void connect() {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || connectMac == null || context == null
                || !hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
            return;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(connectMac.toUpperCase(Locale.ENGLISH));
            LogUtil.i(TAG, "connect " + connectMac + " " + protocalType + " product:" + productId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mBtGatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
            } else {
                mBtGatt = device.connectGatt(context, false, gattCallback);
            }
        } catch (IllegalArgumentException | SecurityException e) {
            LogUtil.e(TAG, "connect:" + e.getMessage());
            mBtGatt = null;
        }
    }

    /**
     * Checks again on the main thread because stopAutoConnect, Bluetooth turning off or another
     * autoConnect may have happened during the delay.
     */
    private final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (CsBtUtil_v11.this) {
                if (autoConnecting && mBtGatt == null && isBluetoothEnable()) {
                    connect();
                }
            }
        }
    };

    /**
     * Clears the flag and any queued retry under the monitor, so a failed attempt finishing
     * concurrently cannot requeue a connect that then runs.
     */
    public void stopAutoConnect() {
        synchronized (this) {
            autoConnecting = false;
            mainHandler.removeCallbacks(reconnectRunnable);
            // A connection still being set up is given up; a working one stays until
            // disconnectGatt.
            if (mBtGatt != null && !connected) {
                closeGattInternal();
            }
        }
    }

    /**
     * A link not yet ready is closed at once, with no state 2. For a ready link, the later
     * callback arrives with this gatt, does the cleanup and reports state 2.
     */
    public void disconnectGatt() {
        synchronized (this) {
            if (mBtGatt == null) {
                return;
            }
            if (!connected) {
                closeGattInternal();
                return;
            }
            try {
                // onConnectionStateChange closes the gatt and reports state 2
                mBtGatt.disconnect();
            } catch (SecurityException e) {
                LogUtil.e(TAG, "disconnect:" + e.getMessage());
                closeGatt();
            }
        }
    }

    /**
     * Reads connected under the monitor but calls the listener after releasing it, so listener
     * code runs without this object locked. Only a fully connected link reports state 2.
     */
    public void closeGatt() {
        boolean wasConnected;
        synchronized (this) {
            wasConnected = connected;
            closeGattInternal();
        }
        if (wasConnected) {
            notifyState(STATE_DISCONNECTED);
        }
    }

    /**
     * Every caller in this class runs it inside synchronized(this). Both queues are reset so that
     * leftover enables or writes cannot run against the next connection.
     */
    private void closeGattInternal() {
        GattSingleEnableUtil.setOnEnableCompleteCallBack(null);
        GattSingleEnableUtil.init();
        DataSingleEnableUtil.init();
        connected = false;
        writeCharacteristic = null;
        if (mBtGatt != null) {
            try {
                mBtGatt.close();
            } catch (SecurityException e) {
                LogUtil.e(TAG, "close:" + e.getMessage());
            }
            mBtGatt = null;
        }
    }

    /**
     * Drops the connection and auto-connect; with reSearch the scan starts again.
     */
    public void forceClose(boolean reSearch) {
        // stopAutoConnect comes first so that nothing reconnects once closeGatt has dropped the
        // link.
        stopAutoConnect();
        closeGatt();
        if (reSearch) {
            startSearching();
        }
    }

    /**
     * Both are needed: connected can only be true with a gatt, but mBtGatt alone may still be a
     * connection being set up.
     */
    public boolean isConnected() {
        return connected && mBtGatt != null;
    }

    /**
     * Device type the scale announced in its advertising (0 when it was not seen).
     */
    public int getDeviceInfo(String mac) {
        // Any casing finds the entry because keys are stored upper-cased. A scale never seen
        // advertising gives 0, which handleFrame passes on to the parser.
        if (mac == null) {
            return 0;
        }
        synchronized (deviceTypes) {
            Integer type = deviceTypes.get(mac.toUpperCase(Locale.ENGLISH));
            return type == null ? 0 : type;
        }
    }

    /**
     * May be null, or a connection whose channel is not ready yet.
     */
    public BluetoothGatt getmBtGatt() {
        return mBtGatt;
    }

    /**
     * The three cloud protocols use the FFB0 family and all others, LEFU included, the FFF0
     * family. The notify and write UUIDs are derived from this choice, so the three always belong
     * to one service.
     */
    private String getServiceUUID() {
        switch (protocalType) {
            case OKOKCloud:
            case OKOKCloudV4:
            case ALIBABA:
                return SERVICE_CLOUD;
            default:
                return SERVICE_FFF0;
        }
    }

    private String getNotifyUUID() {
        return SERVICE_CLOUD.equals(getServiceUUID()) ? NOTIFY_CLOUD : NOTIFY_FFF1;
    }

    private String getWriteUUID() {
        return SERVICE_CLOUD.equals(getServiceUUID()) ? WRITE_CLOUD : WRITE_FFF2;
    }

    /**
     * Called on Binder threads, not the main thread. Each handler first checks that its gatt is
     * still mBtGatt.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // A stale gatt is closed so its client registration is released, and its event is
            // otherwise ignored.
            LogUtil.i(TAG, "onConnectionStateChange status:" + status + " newState:" + newState);
            if (gatt != mBtGatt) {
                // a connection given up earlier
                try {
                    gatt.close();
                } catch (SecurityException ignored) {
                }
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                // Service discovery is posted to the main thread 300 ms later. The runnable checks
                // that mBtGatt is still this gatt, so a connection closed during the wait is left
                // alone. When discoverServices refuses, disconnect leads back here as a
                // disconnection.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BluetoothGatt g = mBtGatt;
                        if (g == gatt) {
                            try {
                                if (!g.discoverServices()) {
                                    LogUtil.e(TAG, "discoverServices failed");
                                    g.disconnect();
                                }
                            } catch (SecurityException e) {
                                LogUtil.e(TAG, "discoverServices:" + e.getMessage());
                            }
                        }
                    }
                }, 300);
                return;
            }
            // disconnected, or the connection failed
            boolean wasConnected;
            // Any other status and state pair, such as a clean disconnect or an error while
            // connecting, ends the connection here.
            boolean retry;
            synchronized (CsBtUtil_v11.this) {
                wasConnected = connected;
                closeGattInternal();
                retry = autoConnecting;
            }
            // State 2 is reported for every drop, including attempts that never reached state 5,
            // unlike closeGatt.
            notifyState(STATE_DISCONNECTED);
            if (retry && !wasConnected) {
                // The screens reconnect on state 2 themselves; this covers a failed attempt.
                mainHandler.removeCallbacks(reconnectRunnable);
                mainHandler.postDelayed(reconnectRunnable, RECONNECT_DELAY);
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
            // The protocol's service must offer both the notify and the write characteristic; any
            // gap or a failed status disconnects. The write characteristic is stored before the
            // enable starts so onChannelReady can hand it out. init empties the enable queue
            // before the one notify entry is queued.
            if (gatt != mBtGatt) {
                return;
            }
            BluetoothGattService service = gatt.getService(UUID.fromString(getServiceUUID()));
            BluetoothGattCharacteristic notify = service == null ? null
                    : service.getCharacteristic(UUID.fromString(getNotifyUUID()));
            BluetoothGattCharacteristic write = service == null ? null
                    : service.getCharacteristic(UUID.fromString(getWriteUUID()));
            if (status != BluetoothGatt.GATT_SUCCESS || notify == null || write == null) {
                LogUtil.e(TAG, "onServicesDiscovered: no " + protocalType + " service, status " + status);
                try {
                    gatt.disconnect();
                } catch (SecurityException ignored) {
                }
                return;
            }
            writeCharacteristic = write;
            GattSingleEnableUtil.init();
            GattSingleEnableUtil.getGattEnableList().add(new GattEnableBean(getServiceUUID(), getNotifyUUID(),
                    useIndication(notify)));
            GattSingleEnableUtil.setOnEnableCompleteCallBack(new GattSingleEnableUtil.OnEnableCompleteCallBack() {
                @Override
                public void onCompleted() {
                    onChannelReady(gatt);
                }
            });
            GattSingleEnableUtil.toCheck(gatt);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Notifications are parsed on the callback thread in arrival order; the value is read
            // immediately, before the characteristic is reused.
            if (gatt != mBtGatt) {
                return;
            }
            handleFrame(characteristic.getValue());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Any completion counts as the acknowledgement whatever its status, and it wakes every
            // waiting writer.
            synchronized (writeLock) {
                writeAcked = true;
                writeLock.notifyAll();
            }
        }
    };

    /**
     * Indication is used only when notify is missing. NOTIFY|INDICATE gives false (notify),
     * INDICATE alone gives true, and neither gives false.
     */
    private static boolean useIndication(BluetoothGattCharacteristic ch) {
        int p = ch.getProperties();
        return (p & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0
                && (p & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
    }

    /**
     * connected becomes true and any queued retry is cancelled. The write characteristic is
     * captured now and passed to the listener on a worker thread. For OKOKCloudV4, the stored role
     * bytes are queued before the unit, and syncCloudData sends them in that order.
     */
    private void onChannelReady(final BluetoothGatt gatt) {
        // later enables (history channel) must not announce the channel again
        GattSingleEnableUtil.setOnEnableCompleteCallBack(null);
        if (gatt != mBtGatt) {
            return;
        }
        connected = true;
        mainHandler.removeCallbacks(reconnectRunnable);
        final BluetoothGattCharacteristic write = writeCharacteristic;
        // The listener sleeps and writes in this callback, so it runs off the main thread.
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                notifyState(STATE_CONNECTED);
                if (bluetoothListener != null) {
                    bluetoothListener.bluetoothWriteChannelDone(write);
                }
                if (protocalType == Protocal_Type.OKOKCloudV4) {
                    // user and unit handed over before the connection (CsBtEngine.connectDevice)
                    if (roleInfoData != null) {
                        syncCloudData(roleInfoData);
                    }
                    if (weightUnit >= 0) {
                        syncCloudData(CreateWriteDataUtil.getSyncUnit(weightUnit));
                    }
                }
            }
        });
    }

    // ---------------------------------------------------------------- received frames

    private void handleFrame(byte[] value) {
        // The fat scale is read before process so that, with a null result, a replaced object can
        // be told apart from an unchanged one. A malformed frame is logged and dropped without a
        // callback.
        if (value == null || value.length == 0) {
            return;
        }
        iStraightFrame parser = straightFrameFactory.getInstance(protocalType);
        if (parser == null) {
            return;
        }
        CsFatScale before = parser.getFatScale();
        enumProcessResult result;
        try {
            result = parser.process(value, connectMac, getDeviceInfo(connectMac));
        } catch (FrameFormatIllegalException e) {
            LogUtil.e(TAG, "handleFrame:" + e.getMessage());
            return;
        }
        OnBluetoothListener listener = bluetoothListener;
        if (result == null) {
            // leaoneStraightFrame reports through its own callback and getFatScale
            CsFatScale after = parser.getFatScale();
            // References, not contents, are compared: object A before and object B after reports
            // B, while the same A twice reports nothing.
            if (after != null && after != before && listener != null) {
                listener.specialFatScaleInfo(after);
            }
            return;
        }
        LogUtil.i(TAG, "frame result:" + result);
        // Results without a case here are logged and otherwise ignored.
        switch (result) {
            case Received_Fat_Scale:
            case Received_History:
                if (listener != null && parser.getFatScale() != null) {
                    listener.specialFatScaleInfo(parser.getFatScale());
                }
                break;
            case Match_User:
                if (listener != null && parser instanceof solbevioStraightFrame
                        && ((solbevioStraightFrame) parser).getFatConfirm() != null) {
                    listener.matchUserMsg(((solbevioStraightFrame) parser).getFatConfirm());
                }
                break;
            case Role_Response:
                if (listener != null) {
                    listener.jdSyncRoleResponse();
                }
                break;
            case Bind_Success:
                // Binding and reset reach the app as local broadcasts, not through the listener.
                sendAppBroadcast(ACTION_LEXIN_BAND_STATUS);
                break;
            case Device_Reset:
                sendAppBroadcast(ACTION_LEXIN_RESET_DEVICE);
                break;
            default:
                break;
        }
    }

    /**
     * setPackage limits delivery to receivers inside this app.
     */
    private void sendAppBroadcast(String action) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    // ---------------------------------------------------------------- writes

    /**
     * Writes one instruction and waits (at most 500 ms) for the scale to take it, so writes from
     * several threads go out one after another.
     */
    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data, Down_Instruction_Type type) {
        BluetoothGatt gatt = mBtGatt;
        // Up to 5 attempts. A false return from the stack is retried after 30 ms, so failing
        // throughout costs about 150 ms and returns false. After an accepted write, the wait lasts
        // at most 500 ms for the acknowledgement; the loop recomputes the time left after each
        // wakeup, and true is returned even on timeout. writeAcked is reset before every attempt
        // so an older completion does not count.
        if (gatt == null || characteristic == null || data == null) {
            return false;
        }
        if (!hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
            return false;
        }
        synchronized (writeLock) {
            for (int i = 0; i < 5; i++) {
                boolean ok;
                try {
                    characteristic.setValue(data);
                    writeAcked = false;
                    ok = gatt.writeCharacteristic(characteristic);
                } catch (SecurityException e) {
                    LogUtil.e(TAG, "writeCharacteristic:" + e.getMessage());
                    return false;
                }
                if (ok) {
                    LogUtil.i(TAG, "write " + type + ":" + BytesUtil.bytesToHexString(data));
                    long end = System.currentTimeMillis() + WRITE_ACK_TIMEOUT;
                    while (!writeAcked) {
                        long left = end - System.currentTimeMillis();
                        if (left <= 0) {
                            break;
                        }
                        try {
                            writeLock.wait(left);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            break;
                        }
                    }
                    return true;
                }
                // the stack is busy with the previous operation
                try {
                    writeLock.wait(30);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }
        LogUtil.e(TAG, "write " + type + " failed:" + BytesUtil.bytesToHexString(data));
        return false;
    }

    /**
     * Writes a raw payload to the write channel of the scale, queued one second after the one
     * before (DataSingleEnableUtil).
     */
    public void syncCloudData(byte[] data) {
        // Needs a ready link. The queue is shared, so only the call that finds it empty starts
        // processing; later payloads are taken up by the run already in progress. The UUIDs come
        // from the current protocol.
        BluetoothGatt gatt = mBtGatt;
        if (gatt == null || data == null || !connected) {
            return;
        }
        LogUtil.i(TAG, "syncCloudData:" + BytesUtil.bytesToHexString(data));
        List<DataWriteBean> list = DataSingleEnableUtil.getDataWriteBeanList();
        boolean idle;
        synchronized (list) {
            idle = list.isEmpty();
            list.add(new DataWriteBean(getServiceUUID(), getWriteUUID(), data));
        }
        if (idle) {
            DataSingleEnableUtil.toCheck(gatt);
        }
    }

    /**
     * Sends the phone's clock (seconds since 1970, CreateWriteDataUtil).
     */
    public void syncTime2Scale() {
        syncCloudData(CreateWriteDataUtil.getSyncTime());
    }

    /**
     * Turns on the history channel of the cloud scales.
     */
    public void enableHistroryService() {
        // Cloud protocols only. The entry joins the same enable queue as the notify channel, and
        // processing starts only if the queue was idle. onChannelReady already removed the
        // completion callback, so finishing this enable does not announce the link again.
        BluetoothGatt gatt = mBtGatt;
        if (gatt == null || !SERVICE_CLOUD.equals(getServiceUUID())) {
            return;
        }
        BluetoothGattService service = gatt.getService(UUID.fromString(SERVICE_CLOUD));
        BluetoothGattCharacteristic history = service == null ? null
                : service.getCharacteristic(UUID.fromString(NOTIFY_CLOUD_HISTORY));
        if (history == null) {
            LogUtil.i(TAG, "no history channel");
            return;
        }
        List<GattEnableBean> list = GattSingleEnableUtil.getGattEnableList();
        boolean idle = list.isEmpty();
        list.add(new GattEnableBean(SERVICE_CLOUD, NOTIFY_CLOUD_HISTORY, useIndication(history)));
        if (idle) {
            GattSingleEnableUtil.toCheck(gatt);
        }
    }

    /**
     * Starts a measurement on a LEXIN scale (on the binding screen: asks for the binding).
     */
    public void startLeXinMeasure(int unit) {
        // Goes through writeCharacteristic with the stored characteristic; before discovery that
        // is null, nothing is sent, and the false result is dropped.
        writeCharacteristic(writeCharacteristic, lxStraightFrame.getStartMeasure(unit),
                Down_Instruction_Type.Start_Measure);
    }

    /**
     * The user bytes an OKOKCloudV4 scale gets once connected.
     */
    public void setRoleInfoData(byte[] data) {
        // Only the reference is stored; it is sent at each later OKOKCloudV4 channel-ready, and
        // null skips it.
        this.roleInfoData = data;
    }

    /**
     * The weight unit (app code 1400..1403) an OKOKCloudV4 scale gets once connected.
     */
    public void setWeightUnit(int unit) {
        // Any value of 0 or more is sent at each OKOKCloudV4 channel-ready; the starting -1 skips
        // it.
        this.weightUnit = unit;
    }
}
