/*
 * Holds a process-wide Context and lazily created Bluetooth manager and adapter that the rest of
 * the library reads.
 */
package com.pelvitec.ble.helper

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

@SuppressLint("StaticFieldLeak")
object BleHelper {

    /**
     * Must be assigned before bluetoothManager is first read, or the lateinit access throws.
     */
    lateinit var context: Context

    val bluetoothManager: BluetoothManager by lazy {
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    val bluetoothAdapter: BluetoothAdapter by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }

}
