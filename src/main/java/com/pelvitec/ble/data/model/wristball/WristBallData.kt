package com.pelvitec.ble.data.model.wristball

/**
 * Live state of a wrist ball, from its data notification or the motion-state reply.
 * Frame (big-endian): mode (high nibble) | state (low nibble), mode value (2), count (2),
 * duration in seconds (2).
 */
data class WristBallData(
    var mode: Int,
    var state: Int,
    var modeValue: Int,
    var count: Int,
    var duration: Int,
) {

    companion object {
        private const val MODE_STATE = 0
        private const val MODE_VALUE = 1
        private const val COUNT = 3
        private const val DURATION = 5
        private const val LENGTH = 7

        private fun toInt(data: ByteArray, offset: Int, length: Int): Int {
            var value = 0
            for (o in offset until offset + length) {
                value = (value shl 8) or (data[o].toInt() and 0xFF)
            }
            return value
        }

        /**
         * Null when the frame is shorter than the layout above.
         */
        fun parseNotifyData(data: ByteArray?): WristBallData? {
            if (data == null || data.size < LENGTH) {
                return null
            }
            val modeState = toInt(data, MODE_STATE, 1)
            return WristBallData(
                modeState shr 4 and 0x0F,
                modeState and 0x0F,
                toInt(data, MODE_VALUE, 2),
                toInt(data, COUNT, 2),
                toInt(data, DURATION, 2)
            )
        }
    }
}
