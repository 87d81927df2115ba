/*
 * Decodes a device status payload into SkipStateInfo, choosing the layout purely by length. The
 * 14-byte form begins with a version byte, and the 9-byte form omits it along with the two extra
 * jump counters. In both forms, one byte is split into mode (high nibble) and state (low nibble),
 * and the remaining fields are 2-byte big-endian values read by toInt.
 */
package com.pelvitec.ble.data.model.skip

data class SkipStateInfo (
    var version: Int,
    var mode: Int,
    var state: Int,
    var modeValue: Int,
    var skipCount: Int,
    var skipDuration: Int,
    var timeDisplay: Int,
    var doubleJump: Int = 0,
    var tripleJump: Int = 0
){
    companion object {
        const val STATE_STANDBY = 1
        const val STATE_FULL_POWER_RUNNING = 2
        const val STATE_LOW_POWER_RUNNING = 3
        const val STATE_SLEEP = 4
        const val STATE_SKIP_DONE = 5

        /**
         * These are byte offsets for the 14-byte form, where each 2-byte field starts at an even
         * offset from 2 and the last one ends at byte 13.
         */
        private const val VERSION = 0
        private const val STATE = 1
        private const val VALUE = 2
        private const val COUNT = 4
        private const val DURATION = 6
        private const val TIME = 8
        private const val DOUBLE_COUNT = 10
        private const val TRIPLE_COUNT = 12

        // Reads count bytes starting at pos as a big-endian unsigned value
        private fun toInt(data:ByteArray, pos:Int, count:Int):Int{
            // For example, bytes 0x01 0x2C at pos give (1 shl 8) + 44 = 300, and a count of 0
            // returns 0.
            var value = 0
            if(count > 0){
                for(i in pos until pos + count)
                    // The first byte gets the largest shift, (count - 1) * 8, so the most
                    // significant byte comes first.
                    value += (data[i].toInt() and 0x000000FF) shl ((count - (i - pos) - 1) * 8)
            }
            return value
        }

        @Throws(Exception::class)
        fun parseData(data:ByteArray):SkipStateInfo{
            when(data.size){
                // In this form, version and both jump counters stay 0. A first byte of 0x21 gives
                // mode 2 and state 1.
                9->{
                    // Short format has no version byte, so every field sits one byte earlier
                    return SkipStateInfo(0, toInt(data, 0, 1) shr 4 and 0xFF,
                        toInt(data, 0, 1) and 0x0F, toInt(data, 1, 2),
                        toInt(data, 3, 2), toInt(data, 5, 2), toInt(data, 7, 2))
                }
                14->{
                    return SkipStateInfo(toInt(data, VERSION, 1), toInt(data, STATE, 1) shr 4 and 0xFF,
                        toInt(data, STATE, 1) and 0x0F, toInt(data, VALUE, 2),
                        toInt(data, COUNT, 2), toInt(data, DURATION, 2), toInt(data, TIME, 2),
                        toInt(data, DOUBLE_COUNT, 2), toInt(data, TRIPLE_COUNT, 2))
                }
                else->{
                    // Lengths other than 9 or 14 are rejected.
                    throw RuntimeException("数据格式错误，长度非法")
                }
            }
        }
    }
}
