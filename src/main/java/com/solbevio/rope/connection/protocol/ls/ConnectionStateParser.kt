/*
 * Translates the BLE library's connection state into the protocol layer's own LsConnectionState,
 * mapping six states one to one by name.
 */
package com.solbevio.rope.connection.protocol.ls

import com.pelvitec.ble.data.state.ConnectionState

class ConnectionStateParser {
    companion object {
        /**
         * Any state not listed falls to the else branch and is reported as DISCONNECTED, so
         * callers only ever get one of the six mapped values.
         */
        fun parseConnectionState(connectionState: ConnectionState): LsConnectionState {
            return when (connectionState) {
                ConnectionState.READY -> LsConnectionState.READY
                ConnectionState.CONNECTING -> LsConnectionState.CONNECTING
                ConnectionState.DISCONNECTED -> LsConnectionState.DISCONNECTED
                ConnectionState.DISCONNECTING -> LsConnectionState.DISCONNECTING
                ConnectionState.INITIALIZING -> LsConnectionState.INITIALIZING
                ConnectionState.SCANNING -> LsConnectionState.SCANNING
                else -> LsConnectionState.DISCONNECTED
            }
        }
    }
}
