/*
 * Defines an id-plus-text message for errors or pending work, with shared instances built once in
 * the companion's init block; isNotIdle separates any message from IDLE by id alone.
 */
package com.pelvitec.ble.data.state

/**
 * 로직 중 에러가 발생되거나 해야 할 작업이 추가되면 정의하여 사용한다.
 **/
data class ActionMessage(val id: Int, val message: String) {
    val isNotIdle: Boolean
        get() = id != ID_IDLE

    companion object {

        const val ID_IDLE = -1
        const val ID_RECONNECT_TIMEOUT = 0
        const val ID_GATT_ERROR = 1
        const val ID_CONNECT_ERROR = 2
        const val ID_SCAN_ERROR = 3

        val IDLE: ActionMessage
        val RECONNECT_TIMEOUT: ActionMessage
        val SCAN_ERROR: ActionMessage
        val SCAN_DUPLICATE_ERROR: ActionMessage

        init {
            IDLE = ActionMessage(ID_IDLE, "")
            RECONNECT_TIMEOUT = ActionMessage(ID_RECONNECT_TIMEOUT, "reconnect scan timeout")
            SCAN_ERROR = ActionMessage(ID_SCAN_ERROR, "scan error")
            // Uses the same id as SCAN_ERROR, so only the message text tells these two apart.
            SCAN_DUPLICATE_ERROR = ActionMessage(ID_SCAN_ERROR, "another task scanning")
        }
    }
}
