/*
 * Describes a BLE link phase as an integer state with an optional reason code and text, and gives
 * one shared instance per phase plus boolean views of the state. Equality and hashing use only
 * state, so two disconnected values with different reasons compare equal.
 */
package com.pelvitec.ble.data.state

import no.nordicsemi.android.ble.observer.ConnectionObserver

data class ConnectionState(
    val state: Int,
    val reason: Int = ConnectionObserver.REASON_UNKNOWN,
    val message: String = ""
) {
    /**
     * 디바이스 상태
     */
    companion object {
        private const val STATE_CONNECTING = 0
        private const val STATE_INITIALIZING = 1
        private const val STATE_READY = 2
        private const val STATE_DISCONNECTING = 3
        /**
         * Left public, unlike the other codes, so ConnectionStateLiveData can build disconnected
         * states that carry a reason.
         */
        const val STATE_DISCONNECTED = 4
        private const val STATE_SCANNING = 5

        /**
         * Each is created on first access, and later reads return that same instance.
         */
        val CONNECTING: ConnectionState by lazy {ConnectionState(STATE_CONNECTING, message = "connecting...")}
        val INITIALIZING: ConnectionState by lazy {ConnectionState(STATE_INITIALIZING, message = "initializing...")}
        val READY: ConnectionState by lazy {ConnectionState(STATE_READY, message = "ready...")}
        val DISCONNECTING: ConnectionState by lazy {ConnectionState(STATE_DISCONNECTING, message = "disconnecting...")}
        val DISCONNECTED: ConnectionState by lazy {ConnectionState(STATE_DISCONNECTED, message = "disconnected...")}
        val SCANNING: ConnectionState by lazy {ConnectionState(STATE_SCANNING, message = "scanning...")}
    }

    val isConnected: Boolean
        get() = state == STATE_INITIALIZING || state == STATE_READY

    /**
     * INITIALIZING counts as both connected and connecting, while READY counts as connected only.
     */
    val isConnecting: Boolean
        get() = state == STATE_CONNECTING || state == STATE_INITIALIZING

    val isReady: Boolean
        get() = state == STATE_READY

    override fun equals(other: Any?): Boolean {
        // 상태값 기준으로 체크한다.
        return other is ConnectionState &&
                other.state == this.state
    }

    /**
     * Returning state keeps the hash consistent with equals, which ignores reason and message.
     */
    override fun hashCode(): Int {
        return state
    }

    override fun toString(): String {
        return "ConnectionState(state=$state, reason=$reason, message=$message)"
    }
}
