/*
 * Carries one legacy scan result, captured when the callback fired. When run, it passes the result
 * through the callback's manager to notifyScanResult, which extracts the manufacturer data and
 * notifies every registered listener.
 */
package com.solbevio.wearable.bluetooth.ble;

import android.bluetooth.BluetoothDevice;

class LegacyScanTask implements Runnable{

    final LegacyScanCallback callback;
    final BluetoothDevice device;
    final int rssi;
    final byte[] scanRecord;

    LegacyScanTask(LegacyScanCallback callback, BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.callback = callback;
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    @Override
    public void run() {
        callback.manager.notifyScanResult(device, rssi, scanRecord);
    }
}
