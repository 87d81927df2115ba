package com.solbevio.code.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.solbevio.btlib.util.ThreadUtil;

/**
 * Legacy BluetoothAdapter.LeScanCallback; it hands each result to ThreadUtil instead of handling
 * it on the callback thread.
 */
class CommonBleScanManager$3 implements BluetoothAdapter.LeScanCallback {
    final CommonBleScanManager this$0;

    CommonBleScanManager$3(CommonBleScanManager manager) {
        this.this$0 = manager;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        ThreadUtil.executeThread(new CommonBleScanManager$3$1(this, device, rssi, scanRecord));
    }
}
