/*
 * Finds Bluetooth devices through classic discovery and reports those whose address is in a
 * caller-supplied list to an OnPropeBrodCastEventListener. registerBleStatus stores the default
 * adapter and registers an ACTION_FOUND receiver only when that adapter exists and is enabled.
 * startScanBle checks BLUETOOTH_SCAN, retries registration if needed and calls startDiscovery.
 * Each found device goes through handleBroadcastInfo, which wraps a matching address in a
 * CsDevice, and stopScanBle cancels discovery and unregisters the receiver so a later start
 * registers again.
 */
package com.solbevio.btlib.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.solbevio.btlib.BleAplication;
import com.solbevio.btlib.model.device.CsDevice;

import java.util.List;

/**
 * 类描述：蓝牙扫描工具类
 */
public class BtScanUtil2 {
    private String TAG = "BtScanUtil2";

    private OnPropeBrodCastEventListener bluetoothListener;
    private List<String> scaleInfoMacs;
    private BroadcastReceiver broadcastReceiver;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Set only once the receiver is registered; it stays false when the adapter was missing or
     * off, which makes startScanBle try registration again.
     */
    private boolean isRegister;
    private Context context;

    public BtScanUtil2(OnPropeBrodCastEventListener bluetoothListener, List<String> scaleInfoMacs) {
        this.bluetoothListener = bluetoothListener;
        this.scaleInfoMacs = scaleInfoMacs;
        context = BleAplication.getContexts();
        registerBleStatus();
    }

    private void registerBleStatus() {
        // 获取蓝牙适配器
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Returning here leaves no receiver registered, so no devices are reported until a later
        // startScanBle finds the adapter enabled.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return;
        }
        // 注册广播接收器
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Discovery reports each device through this broadcast, with the BluetoothDevice
                // in EXTRA_DEVICE.
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    handleBroadcastInfo(bluetoothDevice);
                }
            }
        };
        context.registerReceiver(broadcastReceiver, filter);
        isRegister = true;
    }

    public void startScanBle() {
        LogUtil.i(TAG, "开始搜索秤:");
        //经典蓝牙扫描
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (context != null) {
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    LogUtil.i(TAG, "BLUETOOTH_SCAN permission not granted!");
                    return;
                }
            }
        }
        if (!isRegister) {
            registerBleStatus();
        }
        // An adapter that is present but off gets past this check, while registerBleStatus has
        // left the receiver unregistered.
        if (bluetoothAdapter == null) {
            return;
        }
        bluetoothAdapter.startDiscovery();
    }

    public void stopScanBle() {
        LogUtil.i(TAG, "stopScanBle:");
        // 停止扫描
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (context != null) {
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    LogUtil.i(TAG, "BLUETOOTH_SCAN permission not granted!");
                }else {
                    // cancelDiscovery is called only while discovery is running, under the same
                    // permission rule as starting.
                    if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
                        bluetoothAdapter.cancelDiscovery();
                    }
                }
            }else {
                if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }
            }
        }else {
            if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
        }
        // 注销广播接收器
        if (broadcastReceiver != null && isRegister) {
            context.unregisterReceiver(broadcastReceiver);
            isRegister = false;
        }
    }

    /**
     * The name is logged only when BLUETOOTH_CONNECT allows getName on API 31+. An address found
     * exactly in scaleInfoMacs yields a CsDevice holding only the MAC.
     */
    private void handleBroadcastInfo(BluetoothDevice device) {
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
