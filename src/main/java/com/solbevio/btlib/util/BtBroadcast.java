/*
 * Turns system broadcasts into status codes for one listener: Bluetooth adapter state changes are
 * mapped to the closed, open, turning-off and turning-on codes, and location mode or provider
 * changes become a single location code. The receiver only forwards events and keeps no state of
 * its own, apart from the listener it is given when built.
 */
package com.solbevio.btlib.util;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

/**
 * 类描述：蓝牙开关、定位开关状态广播，转发给 OnPropeBrodCastEventListener.bluetoothBrodCastStateChange。
 * Codes passed on: BtStatus.STATE_BLE_CLOSE (0, adapter off), BtStatus.STATE_BLE_OPEN (1, adapter on),
 * STATE_BLE_TURNING_OFF (3), STATE_BLE_TURNING_ON (4) and BtStatus.STATE_LOCATION_CHANGED (10).
 */
public class BtBroadcast extends BroadcastReceiver {
    private static final String TAG = "BtBroadcast";

    public static final int STATE_BLE_TURNING_OFF = 3;
    public static final int STATE_BLE_TURNING_ON = 4;

    private OnPropeBrodCastEventListener listener;

    public BtBroadcast(OnPropeBrodCastEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Events are dropped without notice while the listener is null.
        if (intent == null || intent.getAction() == null || listener == null) {
            return;
        }
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // A missing state extra reads as BluetoothAdapter.ERROR, which reaches the default
            // branch, so nothing is forwarded.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            LogUtil.i(TAG, "bluetooth state:" + state);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    listener.bluetoothBrodCastStateChange(BtStatus.STATE_BLE_CLOSE);
                    break;
                case BluetoothAdapter.STATE_ON:
                    listener.bluetoothBrodCastStateChange(BtStatus.STATE_BLE_OPEN);
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    listener.bluetoothBrodCastStateChange(STATE_BLE_TURNING_OFF);
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    listener.bluetoothBrodCastStateChange(STATE_BLE_TURNING_ON);
                    break;
                default:
                    break;
            }
        } else if (LocationManager.MODE_CHANGED_ACTION.equals(action)
                || LocationManager.PROVIDERS_CHANGED_ACTION.equals(action)) {
            // Both location actions give the same code and carry no on or off value, so the
            // listener has to read the location state itself.
            LogUtil.i(TAG, "location mode changed");
            listener.bluetoothBrodCastStateChange(BtStatus.STATE_LOCATION_CHANGED);
        }
    }
}
