package com.pelvitec.ble.data.model.skip

import com.pelvitec.ble.device.skip.hilink.HiLinkProtocol
import java.util.zip.DataFormatException

/**
 *
 * @Description:跳绳状态信息
 */
data class HiLinkData(
    var states: Int,
    var time: Int,
    var totalSkip: Int,
    var instantaneousSpeed: Int,
    var interruptTimes: Int,
    var currentContinueSkip: Int,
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

        /**
         * Byte 0 is not read and byte 1 is the state. Bytes 2 to 13 hold six two-byte fields, each
         * passed in wire order.
         */
        fun parseData(data: ByteArray): HiLinkData {
            // Shorter frames throw instead of reading out of range. Bytes past index 13 are
            // ignored.
            if (data.size < 14) {
                throw DataFormatException()
            }
            // Kotlin bytes are signed, so a state of 0x80 or above becomes negative here.
            val states = data[1].toInt()
            val time = HiLinkProtocol.littleEndingInt(byteArrayOf(data[2], data[3]))
            val totalSkipCount = HiLinkProtocol.littleEndingInt(byteArrayOf(data[4], data[5]))
            val currentSpeed = HiLinkProtocol.littleEndingInt(byteArrayOf(data[6], data[7]))
            val interruptCount = HiLinkProtocol.littleEndingInt(byteArrayOf(data[8], data[9]))
            val currentContinueSkip = HiLinkProtocol.littleEndingInt(byteArrayOf(data[10], data[11]))
            val totalEnergy = HiLinkProtocol.littleEndingInt(byteArrayOf(data[12], data[13]))
            return HiLinkData(
                states,
                time,
                totalSkipCount,
                currentSpeed,
                interruptCount,
                currentContinueSkip,
                totalEnergy
            )
        }
    }
}
