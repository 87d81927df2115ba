/*
 * Turns the BLE library's bonding callbacks into a LiveData holding NOT_BONDED, BONDING or BONDED;
 * it starts at NOT_BONDED, and a failed bond sets it back there.
 */
package com.pelvitec.ble.data.state

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LiveData
import no.nordicsemi.android.ble.observer.BondingObserver

class BondingStateLiveData() : LiveData<Int>(), BondingObserver {
    init {
        value = NOT_BONDED
    }

    /**
     * Assigning value goes through LiveData's setValue, which must run on the main thread.
     */
    override fun onBondingRequired(device: BluetoothDevice) {
        value = BONDING
    }

    override fun onBonded(device: BluetoothDevice) {
        value = BONDED
    }

    override fun onBondingFailed(device: BluetoothDevice) {
        value = NOT_BONDED
    }

    companion object {
        const val NOT_BONDED = 0
        const val BONDING = 1
        const val BONDED = 2
    }
}
