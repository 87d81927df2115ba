/*
 * Holds one queue node: its id, its callback pair, and flags for skipping, blocking and timeout.
 */
package com.pelvitec.kernel.trigger

data class Trigger(
    var id: String? = null,
    var timeout: Long = -1L,
    var invalid: Boolean = false,
    var strike: Strike? = null,
    var chokeMode: Boolean = false,
    var isTimeout: Boolean = false,
) {
    /**
     * Callback pair for a node; timeout defaults to a no-op, so only strike must be written.
     */
    interface Strike {
        //触发事件
        fun strike()
        fun timeout() {}
    }
}
