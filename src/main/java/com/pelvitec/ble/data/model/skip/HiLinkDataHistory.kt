package com.pelvitec.ble.data.model.skip

import com.pelvitec.ble.device.skip.hilink.HiLinkProtocol
import java.util.zip.DataFormatException

/**
 *
 * @Description:跳绳历史数据
 */
data class HiLinkDataHistory(
    var timeStamp: Int,
    var time: Int,
    var totalSkip: Int,
    var maxContinueSkip: Int,
    var interruptTimes: Int,
    var totalEnergy: Int
) {

    companion object {
        private const val MODE_STATE = 0
        private const val MODE_VALUE = 1
        private const val COUNT = 3
        private const val TRIPLE_JUMP = 11
        private const val DOUBLE_JUMP = 9
        private const val DURATION = 5
        private const val DISPLAY_TIME = 7
        fun parseData(data: ByteArray): HiLinkDataHistory {
            // Needs 16 bytes: a header, byte 1, a four-byte timestamp at bytes 2 to 5, then five
            // two-byte fields.
            if (data.size < 16) {
                throw DataFormatException()
            }
            val timeStamp = HiLinkProtocol.littleEndingInt(
                byteArrayOf(data[2], data[3], data[4], data[5])
            )
            val time = HiLinkProtocol.littleEndingInt(byteArrayOf(data[6], data[7]))
            val totalSkipCount = HiLinkProtocol.littleEndingInt(byteArrayOf(data[8], data[9]))
            val maxContinue = HiLinkProtocol.littleEndingInt(byteArrayOf(data[10], data[11]))
            val interruptCount = HiLinkProtocol.littleEndingInt(byteArrayOf(data[12], data[13]))
            val totalEnergy = HiLinkProtocol.littleEndingInt(byteArrayOf(data[14], data[15]))
            return HiLinkDataHistory(
                timeStamp,
                time,
                totalSkipCount,
                maxContinue,
                interruptCount,
                totalEnergy
            )
        }

        /**
         * Low three bits of byte 1, giving 0 to 7. For example, 0x23 gives 3. An array of fewer
         * than two bytes throws.
         */
        fun parseSize(data: ByteArray): Int {
            return data[1].toInt().and(0b00000111)
        }

        /**
         * Bit 5 of byte 1. For example, 0x23 >> 5 = 1, so it returns true. Sign extension of
         * negative bytes leaves this bit unchanged.
         */
        fun hasNext(data: ByteArray): Boolean {
            val hasNext = data[1].toInt().shr(5).and(0b00000001)
            return hasNext == 1
        }
    }
}
