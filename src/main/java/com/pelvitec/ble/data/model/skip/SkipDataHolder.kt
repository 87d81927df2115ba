/*
 * Mutable holder pairing an optional SkipHistoryData with a byte-array length, starting as null
 * and zero.
 */
package com.pelvitec.ble.data.model.skip

class SkipDataHolder {
    var skipHistoryData: SkipHistoryData? = null

    var skipDataByteArrayLength: Int = 0
}
