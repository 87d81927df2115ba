/*
 * Adapts the older BluetoothAdapter.LeScanCallback by handing each result, along with this
 * callback and its manager field, to a LegacyScanTask run through ThreadUtil.executeThread.
 */
package com.solbevio.code.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.solbevio.btlib.util.ThreadUtil;

class LegacyScanCallback implements BluetoothAdapter.LeScanCallback {
    final CommonBleScanManager manager;

    LegacyScanCallback(CommonBleScanManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        ThreadUtil.executeThread(new LegacyScanTask(this, device, rssi, scanRecord));
    }
}
