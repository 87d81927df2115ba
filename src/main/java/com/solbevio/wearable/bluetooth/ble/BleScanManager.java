/*
 * Runs one shared Bluetooth LE scan for any number of registered ScanCallback listeners and passes
 * each result's manufacturer-specific data to all of them. startSearching adds a listener and
 * starts the platform scan only when mScaning is not set. stopSearching removes a listener and
 * stops the scan once no listener is left. Platform results move onto ThreadUtil.executeThread,
 * then pass through notifyScanResult and extractManufacturerData before delivery. A broadcast
 * receiver, active between registerReceiver and unregisterReceiver, relays adapter on/off changes
 * to the same listeners.
 */
package com.solbevio.wearable.bluetooth.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.solbevio.btlib.util.BytesUtil;
import com.solbevio.btlib.util.LogUtil;
import com.solbevio.btlib.util.ThreadUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BleScanManager {

    public static final String TAG = "BleScanManager";

    /**
     * Lazily creates the single instance under a class lock; only the first caller's context is
     * used, and contexts passed later are ignored.
     */
    public static BleScanManager getInstance(Context context) {
        synchronized (BleScanManager.class) {
            if (sInstance == null) {
                sInstance = new BleScanManager(context);
            }
            return sInstance;
        }
    }

    private static BleScanManager sInstance;

    private Context mCtx;


    /**
     * Keeps the application context rather than the caller's, so an Activity passed in is not
     * retained by the singleton. The default adapter is null on devices without Bluetooth, which
     * the scan methods check before use.
     */
    private BleScanManager(Context context) {
        mCtx = context.getApplicationContext();
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Listeners get onBluetoothStateChanged only after this has been called; unregisterReceiver
     * removes the receiver from the same application context.
     */
    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        mCtx.registerReceiver(blueStateBroadcastReceiver, filter);
    }

    /**
     * Failures, such as unregistering a receiver that was never registered, are logged and
     * swallowed instead of thrown.
     */
    public void unregisterReceiver(Context context) {
        try {
            mCtx.unregisterReceiver(blueStateBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }
    }

    BroadcastReceiver blueStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // Both STATE_TURNING_OFF and STATE_OFF report false, so listeners can hear false
                // twice during one switch-off. STATE_TURNING_ON reports nothing, and true is sent
                // only at STATE_ON.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.i(TAG, "Bluetooth : STATE_OFF");
                        notifyBluetoothStateChanged(false);
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.i(TAG, "Bluetooth : STATE_TURNING_OFF");
                        notifyBluetoothStateChanged(false);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.i(TAG, "Bluetooth : STATE_ON");
                        notifyBluetoothStateChanged(true);
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.i(TAG, "Bluetooth : STATE_TURNING_ON");
                        break;
                }
            }
        }
    };

    /**
     * Runs on the thread that delivers the broadcast; only the map's keys are used and the Boolean
     * values are never read.
     */
    private void notifyBluetoothStateChanged(boolean on) {
        if(mScanCallbacks == null || mScanCallbacks.isEmpty()) return;
        for (ScanCallback callback : mScanCallbacks.keySet()) {
            callback.onBluetoothStateChanged(on);
        }
    }

    private BluetoothAdapter mBtAdapter = null;

    /**
     * Listeners are the keys; the value is always true and only marks membership. Hashtable
     * synchronizes each call and rejects null keys, so startSearching returns early on a null
     * callback.
     */
    private Map<ScanCallback, Boolean> mScanCallbacks = new Hashtable<>();

    /**
     * Set only after startScan is called and cleared when stopScan is called or the adapter is
     * off. While set, startSearching does not start a second scan.
     */
    private AtomicBoolean mScaning = new AtomicBoolean(false);

    private BluetoothAdapter.LeScanCallback mLeScanCallbackForAndroidK; //Android 5以下扫描回调

    private android.bluetooth.le.ScanCallback mLeScanCallbackForAndroidL; //Android 5以上扫描回调

    public interface ScanCallback {

        void onBleScanResult(BluetoothDevice device, int rssi, byte[] scanData);

        void onBluetoothStateChanged(boolean on);

    }

    /**
     * Returns true when the listener is registered and a scan is running or was just started. The
     * listener is added before any check, so it stays registered even when this returns false for
     * a null adapter, a null scanner or a missing BLUETOOTH_SCAN permission.
     */
    public boolean startSearching(ScanCallback callback) {
        LogUtil.i(TAG, "startSearching");
        if (callback == null) return false;
        mScanCallbacks.put(callback, true);
        // A scan is already running for earlier listeners, and the new listener shares it.
        if (mScaning.get()) return true;
        LogUtil.i(TAG, "start ble scan");
        ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder();
        scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        if (mBtAdapter != null) {
            BluetoothLeScanner scanner = mBtAdapter.getBluetoothLeScanner();
            if (scanner != null) {
                // Created once and kept, because stopSearching must pass this same instance to
                // stopScan.
                if (mLeScanCallbackForAndroidL == null) {
                    mLeScanCallbackForAndroidL = new android.bluetooth.le.ScanCallback() {
                        @Override
                        public void onScanResult(int callbackType, final ScanResult result) {
                            super.onScanResult(callbackType, result);
                            if (result != null) {
                                // Listener work is handed to ThreadUtil.executeThread rather than
                                // run inside the platform callback.
                                ThreadUtil.executeThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Passes the raw advertising bytes on, or null when the
                                        // result carries no scan record.
                                        notifyScanResult(result.getDevice(), result.getRssi(), result.getScanRecord() != null ? result.getScanRecord().getBytes() : null);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onBatchScanResults(final List<ScanResult> results) {
                            super.onBatchScanResults(results);
                            if (results != null) {
                                ThreadUtil.executeThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (ScanResult result : results) {
                                            notifyScanResult(result.getDevice(), result.getRssi(), result.getScanRecord() != null ? result.getScanRecord().getBytes() : null);
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onScanFailed(int errorCode) {
                            super.onScanFailed(errorCode);
                            LogUtil.i(TAG, "onScanFailed errorCode : " + errorCode);
                        }
                    };
                }
                // From Android 12 on, scanning needs the runtime BLUETOOTH_SCAN permission;
                // without it nothing starts and mScaning stays false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ActivityCompat.checkSelfPermission(mCtx, android.Manifest.permission.BLUETOOTH_SCAN)
                            != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
                // Null filters accept every advertiser, and low-latency mode scans at the highest
                // duty cycle.
                scanner.startScan(null, scanSettingsBuilder.build(), mLeScanCallbackForAndroidL);
                mScaning.set(true);
                return true;
            }
        }
        return false;
    }


    /**
     * Package-private so LegacyScanTask can feed results in. Iterating a copy of the key set lets
     * a listener call stopSearching or startSearching from its callback without disturbing this
     * loop. Listeners receive only the manufacturer data, which may be null, and it is extracted
     * again for each listener.
     */
    final void notifyScanResult(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
        LogUtil.i(TAG, "notifyScanResult device : " + device + " scanRecord : " + BytesUtil.bytesToHexString(scanRecord));
        if (mScanCallbacks == null || mScanCallbacks.isEmpty()) return;
        for (BleScanManager.ScanCallback callback : new ArrayList<>(mScanCallbacks.keySet())) {
            callback.onBleScanResult(device, rssi, extractManufacturerData(scanRecord));
        }
    }

    /**
     * Walks the advertising record as a chain of length-prefixed fields whose first byte is the
     * type, and returns the body of the first manufacturer-specific field. For bytes 0x03, 0xFF,
     * a, b the loop reads length 3, takes the next three bytes as the field, moves index to 4,
     * sees type 0xFF and returns a, b. Null input, a record without such a field, or an exception
     * while parsing all yield null.
     */
    private byte[] extractManufacturerData(byte[] data) {
        if (data == null) return null;
        int index = 0;
        boolean manufacturerFound = false;
        byte[] manufacturerData = null;
        try {
            while (index < data.length) {
                // The length covers the type byte plus the data, not the length byte itself.
                int fieldLength = data[index++];
                byte[] fieldValue = BytesUtil.subBytes(data, index, fieldLength);
                index += fieldLength;
                // A field that could not be cut out is skipped; index has already moved past it.
                if (fieldValue == null) continue;
                //厂商数据
                if (fieldValue[0] == (byte) 0xFF) {
                    manufacturerFound = true;
                    manufacturerData = BytesUtil.subBytes(fieldValue, 1, fieldValue.length - 1);
                }
                // Stops at the first manufacturer field that yielded data, so a later one is never
                // read.
                if (manufacturerFound && manufacturerData != null) break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }
        return manufacturerData;
    }

    /**
     * Removes the callback, then stops the shared scan if one is running and no callback is left.
     * mScaning is cleared when stopScan is called or the adapter is off.
     */
    public void stopSearching(ScanCallback callback) {
        LogUtil.i(TAG, "stopSearching");
        if (callback == null) return;
        mScanCallbacks.remove(callback);
        // Only the last listener leaving stops the shared scan.
        if (mScaning.get() && mScanCallbacks.isEmpty()) {
            LogUtil.i(TAG, "stop ble scan");
            try {
                if (mBtAdapter != null) {
                    BluetoothLeScanner scanner = mBtAdapter.getBluetoothLeScanner();
                    // If the adapter is off or no scanner is available, stopScan is not called;
                    // only the flag is cleared, so the next startSearching starts a fresh scan.
                    if (scanner != null && mBtAdapter.isEnabled()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (ActivityCompat.checkSelfPermission(mCtx, android.Manifest.permission.BLUETOOTH_SCAN)
                                    != PackageManager.PERMISSION_GRANTED) {
                                // Without the permission this returns with mScaning still set, so
                                // later startSearching calls treat the scan as running.
                                return;
                            }
                        }
                        scanner.stopScan(mLeScanCallbackForAndroidL);
                        mScaning.set(false);
                    } else {
                        mScaning.set(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, e.toString());
            }
        }
    }
}
