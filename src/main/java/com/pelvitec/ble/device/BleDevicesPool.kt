package com.pelvitec.ble.device

import com.pelvitec.ble.base.NordicBleDevice

/**
 * Keeps one device object per MAC address, so every caller that asks for the same device gets the
 * same connection and the same live data.
 */
object BleDevicesPool {

    private val devices = HashMap<String, NordicBleDevice>()

    /**
     * Returns the device already made for mac when it is of the asked class; otherwise makes one
     * through the class's (String deviceId) constructor and keeps it for later calls.
     */
    @Synchronized
    fun <T : NordicBleDevice> getDeviceInstance(mac: String, clazz: Class<T>): T {
        val cached = devices[mac]
        if (cached != null && clazz.isInstance(cached)) {
            return clazz.cast(cached)!!
        }
        val device = clazz.getConstructor(String::class.java).newInstance(mac)
        devices[mac] = device
        return device
    }
}
