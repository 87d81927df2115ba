/*
 * Turns the BLE library's connection callbacks into ConnectionState values on a LiveData that
 * starts as DISCONNECTED. onDeviceScanning is the only method not from the observer interface, so
 * other code can show a scanning phase through it. A failed connect and a disconnect both give a
 * disconnected state that carries the reason code.
 */
package com.pelvitec.ble.data.state

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LiveData
import no.nordicsemi.android.ble.observer.ConnectionObserver

class ConnectionStateLiveData : LiveData<ConnectionState>(), ConnectionObserver {

    init {
        value=ConnectionState.DISCONNECTED
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
        value=ConnectionState.CONNECTING
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        value=ConnectionState.INITIALIZING
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        // Builds a new state so the reason is kept; its message is empty, unlike the shared
        // DISCONNECTED instance.
        value=ConnectionState(ConnectionState.STATE_DISCONNECTED, reason)
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        value=ConnectionState.READY
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        value=ConnectionState.DISCONNECTING
    }

    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        value=ConnectionState(ConnectionState.STATE_DISCONNECTED, reason)
    }

    fun onDeviceScanning() {
        value=ConnectionState.SCANNING
    }

    /**
     * These numbers match the state codes inside ConnectionState, from 0 for connecting to 4 for
     * disconnected.
     */
    companion object {
        const val CONNECTING = 0
        const val INITIALIZING = 1
        const val READY = 2
        const val DISCONNECTING = 3
        const val DISCONNECTED = 4
    }
}
