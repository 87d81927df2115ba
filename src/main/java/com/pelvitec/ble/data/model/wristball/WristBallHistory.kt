package com.pelvitec.ble.data.model.wristball

/**
 * One stored session of a wrist ball. The history reply is a run of 9-byte records (big-endian):
 * start time in seconds (4), mode (1), count (2), duration in seconds (2).
 */
data class WristBallHistory(
    var timeStamp: Long,
    var mode: Int,
    var count: Int,
    var duration: Int,
) {

    companion object {
        private const val RECORD_LENGTH = 9

        private fun toLong(data: ByteArray, offset: Int, length: Int): Long {
            var value = 0L
            for (o in offset until offset + length) {
                value = (value shl 8) or (data[o].toLong() and 0xFF)
            }
            return value
        }

        /**
         * Every whole record of the reply; a trailing partial record is left out.
         */
        fun parseData(data: ByteArray): List<WristBallHistory> {
            val list = ArrayList<WristBallHistory>()
            var offset = 0
            while (offset + RECORD_LENGTH <= data.size) {
                list.add(
                    WristBallHistory(
                        toLong(data, offset, 4),
                        toLong(data, offset + 4, 1).toInt(),
                        toLong(data, offset + 5, 2).toInt(),
                        toLong(data, offset + 7, 2).toInt()
                    )
                )
                offset += RECORD_LENGTH
            }
            return list
        }
    }
}
