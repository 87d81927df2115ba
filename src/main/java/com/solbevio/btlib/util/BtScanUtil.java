/*
 * Finds nearby Bluetooth LE devices whose address is in a caller-supplied list and reports each
 * match to an OnPropeBrodCastEventListener. The constructor registers a BtBroadcast receiver for
 * adapter-state and location-mode changes. startScanBle starts an LE scan with scanCallback, and
 * each result flows through handleBroadcastInfo, which wraps a matching address in a CsDevice.
 * stopScanBle stops the scan and unregisters the receiver, and isRegister lets a later
 * startScanBle register it again, so start and stop can be paired repeatedly on one instance.
 */
package com.solbevio.btlib.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.solbevio.btlib.BleAplication;
import com.solbevio.btlib.model.device.CsDevice;

import java.util.List;

/**
 * 类描述：蓝牙扫描工具类
 */
public class BtScanUtil {
    private String TAG = "BtScanUtil";

    private OnPropeBrodCastEventListener bluetoothListener;
    /**
     * Matching is an exact, case-sensitive List.contains against BluetoothDevice.getAddress(), so
     * entries must use the same upper-case, colon-separated form the platform returns.
     */
    private List<String> scaleInfoMacs;
    private BtBroadcast btBroadcast;
    private BluetoothLeScanner localBluetoothLeScanner;
    /**
     * True while btBroadcast is registered; it guards unregisterReceiver, which throws
     * IllegalArgumentException for an unregistered receiver, and makes startScanBle register again
     * after a stop.
     */
    private boolean isRegister;
    private Context context;

    public BtScanUtil(OnPropeBrodCastEventListener bluetoothListener, List<String> scaleInfoMacs) {
        this.bluetoothListener = bluetoothListener;
        this.scaleInfoMacs = scaleInfoMacs;
        context = BleAplication.getContexts();
        registerBleStatus();
    }

    private void registerBleStatus() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(LocationManager.MODE_CHANGED_ACTION);
        btBroadcast = new BtBroadcast(bluetoothListener);
        context.registerReceiver(btBroadcast, filter);
        isRegister = true;
    }

    public void startScanBle() {
        LogUtil.i(TAG, "开始搜索秤:");
        if (!isRegister) {
            registerBleStatus();
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The scanner is fetched on every start and kept so stopScanBle can hand the same callback
        // back to it; with no adapter only a log line is written.
        localBluetoothLeScanner = bluetoothAdapter == null ? null : bluetoothAdapter.getBluetoothLeScanner();
        if (localBluetoothLeScanner != null) {
            if (scanCallback != null) {
                // From API 31 scanning needs BLUETOOTH_SCAN at runtime; without it no scan starts
                // and only a log is written, while a null context skips the check and starts the
                // scan.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (context != null) {
                        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                            LogUtil.i(TAG, "BLUETOOTH_SCAN permission not granted!");
                        }else {
                            localBluetoothLeScanner.startScan(scanCallback);
                        }
                    }else {
                        localBluetoothLeScanner.startScan(scanCallback);
                    }
                }else {
                    localBluetoothLeScanner.startScan(scanCallback);
                }
            }
            LogUtil.i(TAG, "localBluetoothLeScanner.startScan:");
        } else {
            LogUtil.i(TAG, "localBluetoothLeScanner==null");
        }
    }

    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult scanResult) {
            LogUtil.i(TAG, "onScanResult:");
            BluetoothDevice bluetoothDevice = scanResult.getDevice();
            if (bluetoothDevice.getAddress() == null) {
                return;
            }
            // Each advertisement received triggers this path, so a listed device is normally
            // reported many times while the scan runs.
            handleBroadcastInfo(bluetoothDevice, scanResult.getRssi(), scanResult.getScanRecord() == null ? null : scanResult.getScanRecord().getBytes());
            super.onScanResult(callbackType, scanResult);
        }
    };

    public void stopScanBle() {
        LogUtil.i(TAG, "stopScanBle:");
        // Stopping is attempted only while the adapter is enabled and a scanner was obtained; the
        // receiver below is unregistered whenever it is registered.
        if (localBluetoothLeScanner != null && BluetoothAdapter.getDefaultAdapter().isEnabled() && scanCallback != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (context != null) {
                    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                        LogUtil.i(TAG, "BLUETOOTH_SCAN permission not granted!");
                    }else {
                        localBluetoothLeScanner.stopScan(scanCallback);
                    }
                }else {
                    localBluetoothLeScanner.stopScan(scanCallback);
                }
            }else {
                localBluetoothLeScanner.stopScan(scanCallback);
            }
        }
        if (btBroadcast != null && isRegister) {
            context.unregisterReceiver(btBroadcast);
            isRegister = false;
        }
    }

    /**
     * getName needs BLUETOOTH_CONNECT on API 31+, so the name is logged only when that permission
     * is granted. A new CsDevice carrying only the MAC is reported when the address is in
     * scaleInfoMacs, and a null listener makes a match a no-op.
     */
    private void handleBroadcastInfo(BluetoothDevice device, int rssi, byte[] scanRecord) {
        LogUtil.i(TAG, "Address:"+device.getAddress());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (context != null) {
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    LogUtil.i(TAG, "BLUETOOTH_CONNECT permission not granted!");
                }else {
                    LogUtil.i(TAG, "+++deviceName:"+device.getName());
                }
            }else {
                LogUtil.i(TAG, "+++deviceName:"+device.getName());
            }
        }else {
            LogUtil.i(TAG, "+++deviceName:"+device.getName());
        }
        LogUtil.i(TAG, "scaleInfoMacs:"+scaleInfoMacs);
        if (!TextUtils.isEmpty(device.getAddress()) && scaleInfoMacs.contains(device.getAddress())) {
            CsDevice csDevice = new CsDevice();
            csDevice.setBtMac(device.getAddress());
            if (bluetoothListener != null) {
                bluetoothListener.broadcastBtPropeData(csDevice);
            }
        }
    }

}
