package com.pelvitec.ble.data.model.skip

import java.util.zip.DataFormatException

data class SkipData(
    var version: Int,
    var mode: Int,
    var state: Int,
    var modeValue: Int,
    var skipCount: Int,
    var skipDuration: Int,
    var timeDisplay: Int,
    var doubleJump: Int,
    var tripleJump: Int,
) {

    companion object {

        private const val MODE_STATE = 0
        private const val MODE_VALUE = 1
        private const val COUNT = 3
        private const val DURATION = 5
        private const val DISPLAY_TIME = 7
        private const val DOUBLE_JUMP = 9
        private const val TRIPLE_JUMP = 11

        private fun toInt(data: ByteArray, offset: Int, length: Int): Int {
            var value = 0
            val off = offset + length
            if (offset < off) {
                for (o in offset until off) {
                    value += (data[o].toInt() and 0xFF) shl (length - (o - offset) - 1) * 8
                }
            }
            return value
        }

        @Throws(Exception::class)
        fun parseNotifyData(data: ByteArray?): SkipData {
            if (data == null || data.isEmpty()) {
                throw DataFormatException()
            }
            val version = if (data[0].toInt() == 0x01) 1 else 0
            if (version == 1 && data.size < 14) { // 上下版本 长度不同
                throw DataFormatException()
            }
            if (version == 0 && data.size < 20) {
                throw DataFormatException()
            }
            var offset = 0
            if (version == 1) {
                offset = 1
            } else {
                offset = 11
            }
            val mode = toInt(data, offset, 1) shr 4 and 0x0F
            val state = toInt(data, offset, 1) and 0x0F
            val modeValue = toInt(data, offset + MODE_VALUE, 2)
            val count = toInt(data, offset + COUNT, 2)
            val duration = toInt(data, offset + DURATION, 2)
            val display = toInt(data, offset + DISPLAY_TIME, 2)
            val doubleJump: Int
            val tripleJump: Int
            if (version == 1) {
                doubleJump = toInt(data, offset + DOUBLE_JUMP, 2)
                tripleJump = toInt(data, offset + TRIPLE_JUMP, 2)
            } else {
                doubleJump = 0
                tripleJump = 0
            }
            return SkipData(
                version,
                mode,
                state,
                modeValue,
                count,
                duration,
                display,
                doubleJump,
                tripleJump
            )
        }
    }
}
