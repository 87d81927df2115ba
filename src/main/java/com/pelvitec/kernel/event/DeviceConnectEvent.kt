/*
 * Connection-state MessageEvent carrying the Bluetooth device, its GATT handle and a status code.
 */
package com.pelvitec.kernel.event

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt

/**
 * @describe supply bluetooth device connect event
 */
data class DeviceConnectEvent(
    var bleDevice: BluetoothDevice?,
    var gatt: BluetoothGatt?,
    var status: Int
) : MessageEvent() {

    /**
     * Set after construction, so equals and hashCode ignore it.
     */
    var deviceId=""

}
