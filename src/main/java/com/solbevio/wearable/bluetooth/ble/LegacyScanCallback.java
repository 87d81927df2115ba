/*
 * Receives results from the pre-Lollipop BluetoothAdapter.LeScanCallback API and wraps each one in
 * a LegacyScanTask. It hands that task to ThreadUtil.executeThread, which forwards it to the
 * manager's notifyScanResult.
 */
package com.solbevio.wearable.bluetooth.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.solbevio.btlib.util.ThreadUtil;

class LegacyScanCallback implements BluetoothAdapter.LeScanCallback{

    final BleScanManager manager;

    LegacyScanCallback(BleScanManager manager){
        this.manager = manager;
    }

    @Override
    public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
        ThreadUtil.executeThread(new LegacyScanTask(this, device, rssi, scanRecord));
    }

}
