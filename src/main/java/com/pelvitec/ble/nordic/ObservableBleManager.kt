/*
 * Adapts the Nordic BLE manager so that its state can be observed from Android UI code. It acts as
 * its own LifecycleOwner. Connection and bonding events flow into two LiveData objects, which are
 * registered as the library's observers at construction. A third LiveData carries action messages.
 * Library log output is routed to the app's Logger.
 */
package com.pelvitec.ble.nordic

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.pelvitec.ble.data.state.ActionMessage
import com.pelvitec.ble.data.state.BondingStateLiveData
import com.pelvitec.ble.data.state.ConnectionStateLiveData
import com.pelvitec.ble.helper.Logger
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.observer.BondingObserver
import no.nordicsemi.android.ble.observer.ConnectionObserver

abstract class ObservableBleManager @JvmOverloads constructor(
    context: Context,
    handler: Handler = Handler(Looper.getMainLooper())
) : BleManager(context, handler), LifecycleOwner {

    companion object {
        const val enableNordicLog = true
    }

    val lifecycleOwner: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    val connectState: ConnectionStateLiveData by lazy { ConnectionStateLiveData() }
    val bondingState: BondingStateLiveData by lazy { BondingStateLiveData() }
    val actionMessage = MutableLiveData<ActionMessage>()

    init {
        // Reading the lazy properties here creates both LiveData instances, so they receive events
        // from construction onward. Each cast fails at construction if the type does not implement
        // the observer interface.
        setConnectionObserver(connectState as ConnectionObserver)
        setBondingObserver(bondingState as BondingObserver)
    }

    /**
     * This class never moves the registry's state, so observers depend on whoever drives
     * lifecycleOwner.
     */
    override val lifecycle: Lifecycle
        get() = lifecycleOwner

    // Forwards Nordic library log output to the app logger, by Android log priority
    override fun log(priority: Int, message: String) {
        // The flag is a compile-time constant, so this check always passes. When Logger.callBack
        // is null, the safe calls drop the message silently.
        if (enableNordicLog) {
            when (priority) {
                Log.VERBOSE -> Logger.callBack?.logVerbose(Logger.tag, message)
                Log.DEBUG -> Logger.callBack?.logDebug(Logger.tag, message)
                Log.INFO -> Logger.callBack?.logInfo(Logger.tag, message)
                Log.WARN -> Logger.callBack?.logWarn(Logger.tag, message)
                Log.ERROR -> Logger.callBack?.logError(Logger.tag, message)
                else -> Logger.callBack?.logNormal(Logger.tag, message)
            }
        }

    }

    /**
     * postValue is safe to call from any thread, and the value is delivered on the main thread. If
     * it is posted several times before dispatch, only the last value reaches observers.
     */
    fun cleanActionMessage() {
        actionMessage.postValue(ActionMessage.IDLE)
    }

}
