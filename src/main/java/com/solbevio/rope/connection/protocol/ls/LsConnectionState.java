/*
 * Connection phases that ConnectionStateParser maps SDK states onto.
 */
package com.solbevio.rope.connection.protocol.ls;

public enum LsConnectionState {
    CONNECTING,
    DISCONNECTED,
    DISCONNECTING,
    INITIALIZING,
    READY,
    SCANNING
}
