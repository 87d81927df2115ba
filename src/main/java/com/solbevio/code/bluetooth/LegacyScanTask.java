/*
 * Carries one legacy Bluetooth scan result (device, signal strength, raw advertisement bytes) so
 * it can be delivered later, on whichever thread runs this task.
 */
package com.solbevio.code.bluetooth;

import android.bluetooth.BluetoothDevice;

class LegacyScanTask implements Runnable {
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
        // Forwards the captured values unchanged to the manager held by the callback.
        this.callback.manager.notifyScanResult(this.device, this.rssi, this.scanRecord);
    }
}
