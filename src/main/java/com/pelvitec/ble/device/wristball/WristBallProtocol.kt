/*
 * Holds the wrist ball's command codes and decodes the reply bytes that WristBallDevice receives.
 * It reads a 6-byte RTC time, and a 6-byte battery reply made of a 4-byte timestamp followed by a
 * 2-byte level. Multi-byte numbers are read big-endian by bigEndingInt, which the device also uses
 * for the auth code.
 */
package com.pelvitec.ble.device.wristball

import java.util.Calendar
import java.util.Date

object WristBallProtocol {


    /**
     * The high byte groups the codes: 0x01 for writes, 0x02 for reads, 0x03 for login and 0x04 for
     * history sync.
     */
    const val CMD_SET_RTC_TIME = 0x0102 //设置RTC时间
    const val CMD_START_SPORT = 0x0104 //开始游戏
    const val CMD_STOP_SPORT = 0x0105 //结束游戏
    const val CMD_SYNC_HISTORY_CLEAR_ACK = 0x0103 //同步历史数据清除

    const val CMD_LOGIN = 0x0301 //登录
    const val CMD_GET_FIRMWARE_VERSION = 0x0201 //版本号
    const val CMD_GET_RTC_TIME = 0x0204 //获取RTC 时间
    const val CMD_GET_BATTERY = 0x0205 //获取电池
    const val CMD_GET_AUTH_CODE = 0x0208 //获取认证码
    const val CMD_GET_SPORT_STATE = 0x0207 //获取实时运动信息
    const val CMD_SYNC_HISTORY_DATA = 0x0401 //同步历史数据

    const val MODE_FREE = 1 //自由模式
    const val MODE_TIME = 2 //计时模式

    /**
     * Both battery parsers require exactly this length and return 0 for any other size.
     */
    const val BATTERY_DATA_LENGTH = 6

    fun parseRtcTime(data: ByteArray): Date {
        // The Calendar starts at the current time in the default time zone, so milliseconds keep
        // their current value and two parses of the same bytes can differ by under a second.
        val calendar = Calendar.getInstance()
        // The year byte is masked to 0..255 and added to 2000.
        calendar[Calendar.YEAR] = 2000 + (data[0].toInt() and 0xFF)
        calendar[Calendar.MONTH] = data[1].toInt() and 0xFF
        calendar[Calendar.DAY_OF_MONTH] = data[2].toInt() and 0xFF
        calendar[Calendar.HOUR_OF_DAY] = data[3].toInt() and 0xFF
        calendar[Calendar.MINUTE] = data[4].toInt() and 0xFF
        calendar[Calendar.SECOND] = data[5].toInt() and 0xFF
        return calendar.time
    }


    fun parseBatteryTimeStamp(data: ByteArray): Long {
        if (data.size != BATTERY_DATA_LENGTH) {
            return 0L
        }
        return bigEndingInt(byteArrayOf(data[0], data[1], data[2], data[3])).toLong()
    }

    fun parseBattery(data: ByteArray): Int {
        if (data.size != BATTERY_DATA_LENGTH) {
            return 0
        }
        // Bytes 4 and 5 form the level; 01 2C gives 300.
        return bigEndingInt(byteArrayOf(data[4], data[5]))
    }

    fun bigEndingInt(data: ByteArray): Int {
        var value = 0
        var index = 0
        for (byte in data) {
            // The mask stops sign extension, so 0xFF counts as 255 rather than -1; for 01 02, this
            // gives (1 shl 8) + 2 = 258.
            value += (byte.toInt() and 0xFF) shl ((data.size - index - 1) * 8)
            index++
        }
        return value
    }
}
