package com.pelvitec.ble.device.skip.ls

import java.util.Calendar
import java.util.Date

/**
 * Field codecs of the skipping rope's command payloads (multi-byte fields big-endian).
 */
object SkipProtocol {

    /**
     * Battery reply: timestamp (4 bytes) then battery (2 bytes).
     */
    const val BATTERY_DATA_LENGTH = 6

    /**
     * RTC payload: year - 2000, month, day, hour, minute, second (one byte each); the month byte
     * is the calendar month field as packRTCTime writes it.
     */
    fun parseRtcTime(data: ByteArray): Date {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = 2000 + (data[0].toInt() and 0xFF)
        calendar[Calendar.MONTH] = data[1].toInt() and 0xFF
        calendar[Calendar.DAY_OF_MONTH] = data[2].toInt() and 0xFF
        calendar[Calendar.HOUR_OF_DAY] = data[3].toInt() and 0xFF
        calendar[Calendar.MINUTE] = data[4].toInt() and 0xFF
        calendar[Calendar.SECOND] = data[5].toInt() and 0xFF
        return calendar.time
    }

    /**
     * The phone's current time in the layout parseRtcTime reads.
     */
    fun packRTCTime(): ByteArray {
        val calendar = Calendar.getInstance()
        return byteArrayOf(
            (calendar[Calendar.YEAR] - 2000).toByte(),
            calendar[Calendar.MONTH].toByte(),
            calendar[Calendar.DAY_OF_MONTH].toByte(),
            calendar[Calendar.HOUR_OF_DAY].toByte(),
            calendar[Calendar.MINUTE].toByte(),
            calendar[Calendar.SECOND].toByte()
        )
    }

    fun parseBatteryTimeStamp(data: ByteArray): Long {
        if (data.size != BATTERY_DATA_LENGTH) {
            return 0L
        }
        return bigEndingLone(byteArrayOf(data[0], data[1], data[2], data[3]))
    }

    fun parseBattery(data: ByteArray): Int {
        if (data.size != BATTERY_DATA_LENGTH) {
            return 0
        }
        return bigEndingInt(byteArrayOf(data[4], data[5]))
    }

    fun bigEndingInt(data: ByteArray): Int {
        var value = 0
        for (byte in data) {
            value = (value shl 8) or (byte.toInt() and 0xFF)
        }
        return value
    }

    fun bigEndingLone(data: ByteArray): Long {
        var value = 0L
        for (byte in data) {
            value = (value shl 8) or (byte.toLong() and 0xFF)
        }
        return value
    }
}
