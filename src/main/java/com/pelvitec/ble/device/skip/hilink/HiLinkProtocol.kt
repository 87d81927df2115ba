package com.pelvitec.ble.device.skip.hilink

/**
 * Field codec of the HiLink rope frames (multi-byte fields little-endian).
 */
object HiLinkProtocol {

    /**
     * Little-endian value of the bytes, e.g. {0x34, 0x12} gives 0x1234.
     */
    fun littleEndingInt(data: ByteArray): Int {
        var value = 0
        for (i in data.indices.reversed()) {
            value = (value shl 8) or (data[i].toInt() and 0xFF)
        }
        return value
    }
}
