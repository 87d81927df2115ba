/*
 * Sync notification MessageEvent: a data type plus new-data and success flags, both defaulting to
 * true.
 */
package com.pelvitec.kernel.event

/**
 * @describe supply data sync event
 */
data class DataSyncEvent(
    val dataType: Int,
    var hasNewData: Boolean = true,
    var success: Boolean = true,
) : MessageEvent() {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var syncing: Boolean = false

    constructor(dataType: Int) : this(dataType, true, true)

    companion object {
        const val WATCH_DATA = 0x00
        const val SKIP_DATA = 0x01
    }
}
