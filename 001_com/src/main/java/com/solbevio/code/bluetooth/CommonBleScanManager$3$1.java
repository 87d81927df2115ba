package com.solbevio.code.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * Carries one onLeScan result so that notifyScanResult runs through ThreadUtil.executeThread, not
 * inside the scan callback.
 */
class CommonBleScanManager$3$1 implements Runnable {
    final CommonBleScanManager$3 this$1;
    final BluetoothDevice val$device;
    final int val$rssi;
    final byte[] val$scanRecord;

    CommonBleScanManager$3$1(CommonBleScanManager$3 outer, BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.this$1 = outer;
        this.val$device = device;
        this.val$rssi = rssi;
        this.val$scanRecord = scanRecord;
    }

    @Override
    public void run() {
        this.this$1.this$0.notifyScanResult(this.val$device, this.val$rssi, this.val$scanRecord);
    }
}
