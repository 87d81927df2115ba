/*
 * Drives jump ropes through the pelvitec BLE SDK behind the RopeProtocol interface, as a
 * process-wide singleton. startSearch reports scanned devices to a single search callback. connect
 * gets a SkipDevice from the SDK pool and observes its connection state and skip data on the
 * process lifecycle. On READY it stores the device, reports the connection, subscribes to skip
 * data, runs the auth-code then login exchange, and asks for battery and firmware version. Skip
 * data is turned into RopeSkipData and passed through the shared trip and speed/calorie algorithms
 * before it reaches the one data callback. Every command looks the device up in mDeviceMap and
 * does nothing when it is absent, so connect must come first.
 */
package com.solbevio.rope.connection.protocol.ls;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.solbevio.code.util.LogUtil;
import com.solbevio.rope.connection.RopeConnectionManager;
import com.solbevio.rope.connection.RopeTripAlgorithm;
import com.solbevio.rope.connection.SpeedCaloryAlgorithm;
import com.solbevio.rope.connection.protocol.RopeProtocol;
import com.solbevio.rope.model.BoundRopeEntity;
import com.solbevio.rope.model.RopeMode;
import com.solbevio.rope.model.RopeSearchResult;
import com.solbevio.rope.model.RopeSkipData;
import com.solbevio.rope.model.RopeSkipState;
import com.solbevio.rope.model.RopeType;
import com.pelvitec.auth.Authorization;
import com.pelvitec.ble.base.Contract;
import com.pelvitec.ble.data.model.skip.SkipData;
import com.pelvitec.ble.data.state.ConnectionState;
import com.pelvitec.ble.device.BleDevicesPool;
import com.pelvitec.ble.device.skip.ls.SkipDevice;
import com.pelvitec.ble.helper.BleHelper;
import com.pelvitec.ble.helper.Logger;
import com.pelvitec.ble.helper.Scanner;
import com.pelvitec.kernel.exception.ResponseException;

import org.jetbrains.annotations.NotNull;

import java.util.Hashtable;
import java.util.Locale;

/**
 * RopeProtocol backed by the pelvitec BLE SDK. Devices are kept in mDeviceMap under the mac string
 * exactly as the caller passed it, so lookups are case-sensitive.
 */
public class LsRopeProtocol implements RopeProtocol {
    private static final String TAG = "LsRopeProtocol";

    /**
     * Given to Scanner.scan by startSearch; every device reported there is tagged RopeType.LS.
     */
    private static final String LS_DEVICE_NAME = "COD-S7-";

    private static LsRopeProtocol sInstance;

    /**
     * Created lazily under the class lock; ctx counts only on the first call, and later callers
     * get the same instance whatever context they pass.
     */
    public static LsRopeProtocol getInstance(Context ctx) {
        synchronized (LsRopeProtocol.class) {
            if (sInstance == null) {
                sInstance = new LsRopeProtocol(ctx);
            }
            return sInstance;
        }
    }

    private Context mCtx;

    /**
     * A device is put here as soon as a connection is enqueued and again on READY, and removed on
     * DISCONNECTING or DISCONNECTED. Lookups in every command method come from here.
     */
    private volatile Hashtable<String, SkipDevice> mDeviceMap = new Hashtable<>();

    /**
     * Only one search listener is held; a new startSearch replaces it and stopSearch clears it.
     */
    private volatile RopeConnectionManager.RopeSearchCallback mSearchCallback;

    /**
     * Only one data listener is held; it receives connection, skip data, battery and version
     * events for all devices.
     */
    private volatile RopeConnectionManager.RopeDataCallback mDataCallback;

    /**
     * One instance is shared by every device; startRope resets it with the user's weight.
     */
    private SpeedCaloryAlgorithm mSpeedCaloryAlgorithm = new SpeedCaloryAlgorithm();

    /**
     * Shared by all devices; reset by startRope and stopped by stopRope.
     */
    private RopeTripAlgorithm mRopeTripAlgorithm = new RopeTripAlgorithm();

    private LsRopeProtocol(Context ctx) {
        // The application context is kept so the singleton does not hold the caller's context.
        mCtx = ctx.getApplicationContext();
        // The SDK helper gets its context here, before any scan or connect can run.
        BleHelper.context = mCtx;
        // All six SDK log levels go to LogUtil.i, so even SDK errors appear at info level.
        Logger.INSTANCE.setLogger("LsRopeProtocol-SDK", new Logger.LogCallback() {
            @Override
            public void logVerbose(@NonNull String tag, @NonNull String message) {
                LogUtil.i(tag, message);
            }

            @Override
            public void logDebug(@NonNull String tag, @NonNull String message) {
                LogUtil.i(tag, message);
            }

            @Override
            public void logInfo(@NonNull String tag, @NonNull String message) {
                LogUtil.i(tag, message);
            }

            @Override
            public void logWarn(@NonNull String tag, @NonNull String message) {
                LogUtil.i(tag, message);
            }

            @Override
            public void logError(@NonNull String tag, @NonNull String message) {
                LogUtil.i(tag, message);
            }

            @Override
            public void logNormal(@NonNull String tag, @NonNull String message) {
                LogUtil.i(tag, message);
            }
        });
    }

    @Override
    public void startSearch(RopeConnectionManager.RopeSearchCallback callback) {
        mSearchCallback = callback;
        Scanner.INSTANCE.scan(LS_DEVICE_NAME, new Scanner.LsScanCallback() {
            @Override
            public void onFound(@Nullable BluetoothDevice device, int rssi) {
                // From API 31, BluetoothDevice.getName needs BLUETOOTH_CONNECT; without it,
                // results are dropped silently.
                if (Build.VERSION.SDK_INT >= 31) {
                    if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }

                // mSearchCallback is read again for each result, so results that arrive after
                // stopSearch are ignored.
                if (mSearchCallback != null) {
                    if (device != null) {
                        mSearchCallback.onDeviceFound(new RopeSearchResult(device.getName(), device.getAddress(), 0, 0, RopeType.LS));
                    }
                }
            }

            @Override
            public void onError(int code) {
                LogUtil.i(TAG, "scan error : " + code);
            }
        });
    }

    @Override
    public void stopSearch() {
        mSearchCallback = null;
        try {
            // Exceptions from cancelling the scan are only printed, so stopSearch never throws.
            Scanner.INSTANCE.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void addDataCallback(RopeConnectionManager.RopeDataCallback callback) {
        mDataCallback = callback;
    }

    @Override
    public void connect(@NotNull BoundRopeEntity rope) {
        if (rope == null) {
            return;
        }

        String mac = rope.getMac();
        String sn = rope.getSn();

        if (!TextUtils.isEmpty(mac)) {
            // An empty sn is only logged: the connect still goes ahead, and that sn later reaches
            // Authorization.getAuthKey.
            if (TextUtils.isEmpty(sn)) {
                LogUtil.i(TAG, "connect fail : sn empty ! " + sn);
            }

            SkipDevice device = mDeviceMap.get(mac);
            // The map already holds a device from the moment its connect is enqueued, so this
            // branch also covers a connect that has not reached READY. Its observers from the
            // first connect stay attached.
            if (device != null) {
                if (!device.isConnected()) {
                    device.reconnect(8000);
                }
            } else {
                final SkipDevice skipDevice = BleDevicesPool.INSTANCE.getDeviceInstance(mac, SkipDevice.class);
                // The observer captures this mac, so data from the pooled device is always
                // reported under the key the caller used.
                Observer<SkipData> skipObserver = skipData -> {
                    notifySkipData(mac, skipData);
                };
                Observer<ConnectionState> connectionStateObserver = new Observer<ConnectionState>() {
                    @Override
                    public void onChanged(ConnectionState state) {
                        if (state != null) {
                            // Only READY, DISCONNECTING and DISCONNECTED change anything; the
                            // other phases are only logged.
                            LsConnectionState lsState = ConnectionStateParser.Companion.parseConnectionState(state);
                            LogUtil.i(TAG, "mac : " + mac + " state : " + lsState);
                            switch (lsState) {
                                case READY:
                                    // Stored again on READY, so a device is in the map even if the
                                    // store after connect was skipped.
                                    mDeviceMap.put(mac, skipDevice);
                                    if (mDataCallback != null) {
                                        mDataCallback.onConnectionChanged(mac, true);
                                    }
                                    // removeObservers on the process owner clears earlier
                                    // subscriptions first, so repeated READY events do not stack
                                    // observers or report data twice.
                                    skipDevice.getSkipNotifyData().removeObservers(ProcessLifecycleOwner.get());
                                    skipDevice.getSkipNotifyData().observe(ProcessLifecycleOwner.get(), skipObserver);
                                    // The device's reply to getAuthCode is turned into a key from
                                    // mac, sn and that value, which is then used to log in. Either
                                    // failure is only logged, and the connection stays up.
                                    skipDevice.getAuthCode((byte) 1, new Contract.ReadCallback<Long>() {
                                        @Override
                                        public void onRead(Long data) {
                                            if (data == null) {
                                                LogUtil.i(TAG, "getAuthCode error data null");
                                                return;
                                            }
                                            int authCode = Authorization.getAuthKey(mCtx, mac, sn, data);
                                            LogUtil.i(TAG, "随机数 : " + data.toString());
                                            skipDevice.login(authCode, new Contract.WriteCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    LogUtil.i(TAG, "login success");
                                                }

                                                @Override
                                                public void onError(ResponseException e) {
                                                    LogUtil.i(TAG, "login error : " + e.toString());
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(ResponseException e) {
                                            LogUtil.i(TAG, "getAuthCode error : " + e.toString());
                                        }
                                    });
                                    // Battery and version are requested straight away, without
                                    // waiting for login; their results arrive through
                                    // mDataCallback.
                                    getBattery(mac, null);
                                    getHardwareVersion(mac, null);
                                    break;
                                case DISCONNECTING:
                                case DISCONNECTED:
                                    // Dropping the entry here means the next connect for this mac
                                    // takes the full setup path again.
                                    mDeviceMap.remove(mac);
                                    if (mDataCallback != null) {
                                        mDataCallback.onConnectionChanged(mac, false);
                                    }
                                    break;
                            }
                        }
                    }
                };
                // Same remove-then-observe order as for skip data, so reconnecting through the
                // pool does not register a second state observer.
                skipDevice.getConnectState().removeObservers(ProcessLifecycleOwner.get());
                skipDevice.getConnectState().observe(ProcessLifecycleOwner.get(), connectionStateObserver);
                BluetoothDevice bd = null;
                try {
                    // getRemoteDevice needs an upper-case address; the map still uses the mac as
                    // passed. A bad address or a missing adapter throws, which leaves bd null, and
                    // then nothing is connected or stored.
                    bd = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac.toUpperCase(Locale.ENGLISH));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (bd != null) {
                    // Connect is queued with two retries, and the device is stored at once so
                    // later calls find it before READY.
                    skipDevice.connect(bd).retry(2).enqueue();
                    mDeviceMap.put(mac, skipDevice);
                }
            }
        }
    }

    private void notifySkipData(String mac, SkipData data) {
        LogUtil.i(TAG, "mac : " + mac + " skipData : " + data);
        if (data != null) {
            if (mDataCallback != null) {
                mDataCallback.onRopeSkipData(mac, genRopeSkipData(data));
            }
        }
    }

    private RopeSkipData genRopeSkipData(SkipData skipData) {
        if (skipData == null) {
            return null;
        }

        // State 1 maps to Begin, 2 to Running and 5 to End; any other code, such as 3, stays
        // Running.
        RopeSkipState ropeSkipState = RopeSkipState.Running;
        switch (skipData.getState()) {
            case 1:
                ropeSkipState = RopeSkipState.Begin;
                break;
            case 2:
                ropeSkipState = RopeSkipState.Running;
                break;
            case 5:
                ropeSkipState = RopeSkipState.End;
                break;
        }

        // Mode 1 maps to Free, 2 to Time and 3 to Count; any other value stays Free.
        RopeMode ropeMode = RopeMode.Free;
        switch (skipData.getMode()) {
            case 1:
                ropeMode = RopeMode.Free;
                break;
            case 2:
                ropeMode = RopeMode.Time;
                break;
            case 3:
                ropeMode = RopeMode.Count;
                break;
        }

        RopeSkipData data = new RopeSkipData(
                skipData.getSkipCount(),
                ropeSkipState,
                skipData.getTimeDisplay(),
                skipData.getSkipDuration(),
                0,
                0, ropeMode, skipData.getModeValue());

        // The trip algorithm runs before the speed/calorie one. Both are shared, so data from
        // several connected ropes feeds the same state.
        mRopeTripAlgorithm.calTrip(data);

        mSpeedCaloryAlgorithm.calSpeedAndColory(data);

        return data;
    }

    @Override
    public void disconnect(String mac) {
        if (!TextUtils.isEmpty(mac)) {
            SkipDevice device = mDeviceMap.get(mac);
            if (device != null) {
                // The map entry is not removed here; the connection-state observer removes it when
                // DISCONNECTING or DISCONNECTED arrives.
                device.disconnect().enqueue();
                LogUtil.i(TAG, "disconnect : " + mac);
            }
        }
    }

    @Override
    public void getBattery(@NotNull String mac, String ropeSn) {
        if (!TextUtils.isEmpty(mac)) {
            SkipDevice device = mDeviceMap.get(mac);
            if (device != null) {
                // The result only reaches callers through mDataCallback.onBatteryLevel; a null
                // reading is dropped.
                device.getPower(new Contract.ReadCallback<Integer>() {
                    @Override
                    public void onRead(Integer battery) {
                        if (battery != null) {
                            if (mDataCallback != null) {
                                mDataCallback.onBatteryLevel(mac, battery);
                            }
                        }
                    }

                    @Override
                    public void onError(ResponseException e) {
                        LogUtil.i(TAG, "getPower error : " + e.toString());
                    }
                });
            }
        }
    }

    @Override
    public boolean isSupprotPause(String mac, String sn) {
        // Always false, so callers are told this protocol offers no pause.
        return false;
    }

    @Override
    public void startRope(@NotNull String mac, @NotNull String sn, @NotNull RopeMode ropeMode, long modeValue, float weight) {
        if(!TextUtils.isEmpty(mac)) {
            SkipDevice device = mDeviceMap.get(mac);
            if(device != null) {
                // Both algorithms are reset before the start command is written and whether or not
                // the write succeeds, so a failed start still clears the previous session's
                // figures.
                mSpeedCaloryAlgorithm.reset(weight);
                mRopeTripAlgorithm.reset();
                // modeValue is narrowed to int, so only its low 32 bits reach the device.
                device.setGameStart(parseRopeMode(ropeMode),
                        (int)modeValue,0,0, new Contract.WriteCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtil.i(TAG, "startRope success");
                    }

                    @Override
                    public void onError(ResponseException e) {
                        LogUtil.i(TAG, "startRope fail : " + e.toString());
                    }
                });
            }
        }
    }

    private int parseRopeMode(RopeMode ropeMode) {
        // A null or unmatched mode falls back to 1 (Free), the reverse of the mapping in
        // genRopeSkipData.
        int mode = 1;

        if(ropeMode == null) {
            return mode;
        }

        switch (ropeMode) {
            case Free:
                mode = 1;
                break;
            case Time:
                mode = 2;
                break;
            case Count:
                mode = 3;
                break;
        }

        return mode;
    }

    @Override
    public void pause(String mac, String sn) {

    }

    @Override
    public void resume(String mac, String sn) {

    }

    @Override
    public void stopRope(String mac, String sn) {
        if(!TextUtils.isEmpty(mac)) {
            SkipDevice device = mDeviceMap.get(mac);
            if(device != null) {
                // The trip algorithm is stopped before the stop command is sent, even if that
                // write later fails.
                mRopeTripAlgorithm.stop();
                device.setGameStop( new Contract.WriteCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtil.i(TAG, "stopRope success");
                    }

                    @Override
                    public void onError(ResponseException e) {
                        LogUtil.i(TAG, "stopRope fail : " + e.toString());
                    }
                });
            }
        }
    }

    @Override
    public void getHardwareVersion(String mac, String sn) {
        if (!TextUtils.isEmpty(mac)) {
            SkipDevice device = mDeviceMap.get(mac);
            if (device != null) {
                device.getVersion(new Contract.ReadCallback<String>() {
                    @Override
                    public void onRead(String version) {
                        LogUtil.i(TAG, "getHardwareVersion : " + version);
                        // The version string is passed on as the SDK delivered it, without any
                        // check.
                        if (mDataCallback != null) {
                            mDataCallback.onHardwareVersion(mac, version);
                        }
                    }

                    @Override
                    public void onError(ResponseException e) {
                        LogUtil.i(TAG, e.toString());
                    }
                });
            }
        }
    }


}
