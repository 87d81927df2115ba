/*
 * Decodes skip-rope history records from raw device bytes into SkipHistoryData objects, each with
 * its per-section details in Section objects. parse walks a buffer that may hold several records
 * back to back. It calls decode once per record, and decode reads the first byte to pick one of
 * three layout readers. Each reader fills a fresh object, derives totals such as calories and
 * average frequency, and records in dataLength how many bytes it consumed. parse uses that count
 * to cut the next record off the remaining bytes. Out-of-range values are only logged and the
 * record is still kept; only a read failure drops a record.
 */
package com.pelvitec.ble.data.model.skip

import com.pelvitec.ble.helper.Logger
import com.pelvitec.ble.util.HexUtil
import java.io.Serializable

/**
 * One decoded history record. Every field is nullable because the three layouts fill different
 * subsets. modeValue, category and subCategory are null for version 0. activeMs and realSection
 * are set only for version 2. timestamp is epoch milliseconds, and duraMs and activeMs are
 * milliseconds converted from whole seconds on the wire. version holds 0, 1 or 2 according to the
 * reader that produced the record. section holds the section count declared in the data.
 */
class SkipHistoryData : Serializable {
    
    /**
     * The skip result timestamp
     */
    var timestamp: Long? = null
    
    /**
     * The skip result mode
     * @see .FREE_MODE_NORMAL_VALUE
     * @see .FREE_MODE_FAST_VALUE
     * @see .FREE_MODE_ULTRAFAST_VALUE
     * @see .FREE_MODE_VALUE
     */
    var mode: Int? = null
    
    /**
     * The mode skip target value (maybe time or count)
     */
    var modeValue: Int? = null
    
    /**
     * The last skip category
     */
    var category: Int? = null
    
    /**
     * The last skip sub category
     */
    var subCategory: Int? = null
    
    /**
     * The active skip duration (millisecond)
     */
    var activeMs: Long? = null
    
    /**
     * Your skip times
     */
    var number: Int? = null
    
    /**
     * The max interval skip time
     */
    var mostHolding: Int? = null
    
    /**
     * The max skip frequency per minite (times/min)
     */
    var mostFreq: Int? = null
    
    /**
     * Total skip min duration (millisecond)
     */
    var duraMs: Long? = null
    
    /**
     * Calibrated average frequency (times/min)
     */
    var avgNumber: Int? = null
    
    /**
     * Your total burn calories
     */
    var burn: Int? = null
    
    /**
     * The section details byte data
     * @see Section
     */
    var sectionList: List<Section>? = null
    //----------------------- reserved mapping ---------------
    
    /**
     * @hide
     */
    var version: Int? = null
    
    /**
     * @hide
     */
    var section: Int? = null
    
    /**
     * @hide
     */
    var realSection: Int? = null

    /**
     * @hide
     */
    @Transient
    var dataLength:Int = 0

    /**
     * One section entry of a record, taken from 4 bytes on the wire: a big-endian 16-bit count,
     * then a big-endian 16-bit duration in seconds that is stored here as milliseconds.
     */
    class Section : Serializable {
        /**
         * The section skip counts
         */
        var count: Int? = null
        /**
         * The skip duration (millisecond) in section
         */
        var duration: Long? = null
        /**
         * @hide
         */
        var order: Int? = null

    }

    /**
     * The MAX_CUSTOM_COUNT_DOWN_SKIP and MAX_CUSTOM_TIME_DOWN_SKIP limits also serve the decoders
     * as sanity bounds: a total count above 9999 or a duration above 5999 seconds is logged as
     * abnormal, but the record is still kept.
     */
    companion object {
        /**
         * With free mode (Ultra Fast)
         */
        const val FREE_MODE_ULTRAFAST_VALUE = 3

        /**
         * With free mode (Fast)
         */
        const val FREE_MODE_FAST_VALUE = 2

        /**
         * With free mode (Normal)
         */
        const val FREE_MODE_NORMAL_VALUE = 1

        /**
         * With no target default mode
         */
        const val FREE_MODE_VALUE = 0

        /**
         * Min value for count down skip mode
         */
        const val MIN_CUSTOM_COUNT_DOWN_SKIP = 50

        /**
         * Max value for count down skip mode
         */
        const val MAX_CUSTOM_COUNT_DOWN_SKIP = 9999

        /**
         * Min value for time down skip mode
         */
        const val MIN_CUSTOM_TIME_DOWN_SKIP = 60

        /**
         * Max value for time down skip mode
         */
        const val MAX_CUSTOM_TIME_DOWN_SKIP = 5999


        /**
         * Supported "Time Down Mode" target value, -1 for Free mode
         */
        val TIME_DOWN_MODE_VALUE_RANGE = intArrayOf(30, 60, 300, 600,-1 /* FREE */)

        /**
         * Supported "Count Down Mode" target value, -1 for Free mode
         */
        val COUNT_DOWN_MODE_VALUE_RANGE = intArrayOf(50, 100, 500, 1000, -1 /* FREE */)

        /**
         * skip history data minimum length
         */
        private const val SKIP_HISTORY_DATA_MIN_LENGTH_V0 = 14;
        /**
         * Equals the fixed header that decodeInternalV1 reads before the section entries: a sign
         * byte, 4 timestamp bytes, mode, 2 mode-value bytes, category, 4 sub-category bytes, then
         * count, duration, average and max frequency at 2 bytes each, and one section-count byte.
         */
        private const val SKIP_HISTORY_DATA_MIN_LENGTH_V1 = 22;
        /**
         * Equals the fixed header that decodeInternalV2 reads: the V1 fields up to the
         * sub-category, then 2 bytes each for active time, real section and longest hold, then the
         * same count, duration, average, max-frequency and section-count fields.
         */
        private const val SKIP_HISTORY_DATA_MIN_LENGTH_V2 = 28;

        /**
         * skip history data sign
         */
        private const val SKIP_HISTORY_DATA_SIGN_V0 = 0x5D;
        /**
         * decode sends a first byte of 1 to the V1 reader and 2 to the V2 reader. Every other
         * value goes to the V0 reader, which treats byte 0 as the top byte of the timestamp rather
         * than as a sign.
         */
        private const val SKIP_HISTORY_DATA_SIGN_V1 = 0x01;
        private const val SKIP_HISTORY_DATA_SIGN_V2 = 0x02;

        /**
         * speed scale factor
         */
        private const val SPEED_FACTOR = 12;

        /**
         * Durations are whole seconds, so any duration below 1 second yields zero calories.
         */
        private const val SKIP_DURATION_MIN = 1;

        /**
         * calculate calorie
         */
        fun calculateCalorie(weight: Int, skipRopeDuration: Long): Long{
            // Example: weight 70 and 30 seconds give 70 * 12 * 30 * 1000 / 3600 = 7000. Negative
            // durations also return 0 here.
            if (skipRopeDuration < SKIP_DURATION_MIN)
                return 0
            // A weight of zero or below falls back to 60. For example, weight 0 with 60 seconds
            // gives 60 * 12 * 60 * 1000 / 3600 = 12000.
            val tmpWeight = if(weight <= 0) 60 else weight

            // tmpWeight * SPEED_FACTOR is an Int. Multiplying it by the Long duration promotes the
            // rest of the expression to Long. Multiplying by 1000 before dividing by 3600 keeps
            // the integer division from truncating early.
            return tmpWeight * SPEED_FACTOR * skipRopeDuration * 1000 / 3600
        }

        /**
         * parse skip history data
         * @param weight person weight
         * @param data origin data
         * @return [SkipHistoryData] list
         */
        fun parse(weight: Int, data: ByteArray?): List<SkipHistoryData>? {
            // Returns null only for null or empty input. Input that yields no decodable record
            // returns an empty list instead.
            if (data == null || data.isEmpty()) {
                return null
            }
            // length counts the bytes not yet consumed. They always form the tail of data, because
            // each record is read from the front of what remains.
            var length = data.size
            val skipHistoryDataList: MutableList<SkipHistoryData> = ArrayList()
            var remaining: ByteArray? = data
            while (remaining != null && remaining.isNotEmpty()) {
                // A null from decode means the next record could not be read. The loop stops
                // there, and the records already collected are still returned.
                val result = decode(weight, remaining) ?: break
                if (result.skipHistoryData != null) {
                    skipHistoryDataList.add(result.skipHistoryData!!)
                }
                // Next record
                length -= result.skipDataByteArrayLength!!
                // Example: a 44-byte buffer whose first record is V1 with 3 sections consumes 22 +
                // 3 * 4 = 34 bytes. That leaves length 10, so bytes 34 to 43 become the next
                // input.
                if (length > 0) {
                    val remainingBytes = ByteArray(length)
                    // decode always reads from index 0, so the unconsumed tail is copied into a
                    // new array rather than passed as an offset.
                    System.arraycopy(data, data.size - length, remainingBytes, 0, length)
                    remaining = remainingBytes
                } else {
                    remaining = null
                }
            }
            return skipHistoryDataList
        }

        /**
         * skip history data decoder
         * @param weight person weight
         * @param data origin data
         * @return [SkipDataHolder]
         */
        fun decode(weight: Int, data: ByteArray?): SkipDataHolder? {
            // Returns null for missing input or when the chosen reader fails. Otherwise the holder
            // carries the record and the number of bytes it consumed, which parse needs to
            // advance.
            if (data == null || data.isEmpty()) {
                Logger.logError("[History] History data is incomplete")
                return null
            }
            Logger.logDebug("[History] raw data=" + HexUtil.encodeHexStr(data))
            // The byte is masked to 0 to 255 so that it compares against the small positive sign
            // constants.
            val version = data[0].toInt() and 0xFF
            Logger.logDebug("[History] sign: $version")

            val skipHistoryData = when(version){
                SKIP_HISTORY_DATA_SIGN_V2 -> decodeInternalV2(weight,data)
                SKIP_HISTORY_DATA_SIGN_V1 -> decodeInternalV1(weight,data)
                else -> decodeInternalV0(weight,data)
            }

            // The readers return null only after catching an exception, such as running past the
            // end of data. That null propagates to parse and ends its loop.
            if(skipHistoryData != null) {
                val skipDataHolder = SkipDataHolder()
                skipDataHolder.skipHistoryData = skipHistoryData
                skipDataHolder.skipDataByteArrayLength = skipHistoryData.dataLength
                return skipDataHolder
            }
            return null
        }

        //-----------------------internal------------------------

        private fun decodeInternalV0(weight: Int, data: ByteArray): SkipHistoryData?{
            // Version 0 layout, read from byte 0: 4 timestamp bytes, mode, then count, duration,
            // average and max frequency as big-endian 16-bit values, one section-count byte, and 4
            // bytes per section. That makes 14 + 4n bytes. There is no sign byte.
            return try {
                val skipHistoryData = SkipHistoryData()
                skipHistoryData.version = 0
                var offset = 0

                // Kotlin's infix and, shl and or share one precedence level and group left to
                // right. Each byte is therefore masked to 0 to 255 before it is shifted, giving an
                // unsigned big-endian 32-bit value in seconds.
                val timestamp =
                    data[offset++].toLong() and 0xFF shl 24 or (
                            data[offset++].toLong() and 0xFF shl 16) or (data[offset++].toLong() and 0xFF shl 8) or (
                            data[offset++].toLong() and 0xFF)

                // The seconds become milliseconds. A zero value or one later than the current time
                // is replaced with the current time, so the record always has a usable timestamp.
                val skipTimestamp = timestamp * 1000
                if (skipTimestamp > 0 && skipTimestamp <= System.currentTimeMillis()) {
                    skipHistoryData.timestamp = skipTimestamp
                } else {
                    Logger.logError("[History] Timestamp is abnormal: $skipTimestamp")
                    // still use this data
                    skipHistoryData.timestamp = System.currentTimeMillis()
                }
                // mode stays a signed Byte. A raw 0x80 or higher reads as negative, fails the
                // range check, and is stored as that negative Int.
                val mode = data[offset++]
                if (mode < 1 || mode > 3) {
                    Logger.logError("[History] Mode not in 1 ~ 3 !")
                }
                skipHistoryData.mode = mode.toInt()
                // The V0 layout carries none of these fields, so they are cleared explicitly.
                skipHistoryData.modeValue = null
                skipHistoryData.category = null
                skipHistoryData.subCategory = null
                skipHistoryData.activeMs = null
                skipHistoryData.realSection = null

                // Big-endian unsigned 16-bit value, from 0 to 65535. Out-of-range values are
                // logged and still stored.
                val skipCount = data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)

                // expected 1 ~ 9999
                if (skipCount == 0 || skipCount > MAX_CUSTOM_COUNT_DOWN_SKIP) {
                    Logger.logError("[History] Skip Count is abnormal: $skipCount")
                    // still use this data
                }
                skipHistoryData.number = skipCount

                val skipDuration = data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)

                // expected 1 ~ 5999
                if (skipDuration == 0 || skipDuration > MAX_CUSTOM_TIME_DOWN_SKIP) {
                    Logger.logError("[History] Skip Duration is abnormal: $skipDuration")
                    // still use this data
                }
                // The duration arrives in whole seconds. For example, 120 becomes 120000 ms.
                skipHistoryData.duraMs = skipDuration * 1000L

                val avgNumber = data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)

                if (avgNumber == 0) {
                    Logger.logError("[History] Avg Freg is abnormal: $avgNumber")
                    // still use this data
                }

                skipHistoryData.avgNumber = avgNumber

                val hotFreq = data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)

                if (hotFreq == 0) {
                    Logger.logError("[History] Max Freg is abnormal: $hotFreq")
                    // still use this data
                }
                skipHistoryData.mostFreq = hotFreq

                // The section count is read unsigned, so it runs from 0 to 255. Each section then
                // takes 4 more bytes.
                val sessionSize = data[offset++].toInt() and 0xFF
                skipHistoryData.section = sessionSize

                val sectionList: MutableList<Section> = ArrayList()
                // These running totals produce burn, mostHolding and the recalculated average once
                // the loop ends.
                var sumDuration = 0
                var calorie = 0
                var maxSkipCount = 0
                var session = 0
                while (session < sessionSize) {
                    val section = Section()
                    val skipCountInSessionSize = data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)

                    if (skipCountInSessionSize > skipHistoryData.number!!) {
                        Logger.logError("[History] Skip Count in Section is large than total count: " + skipCountInSessionSize + "-" + skipHistoryData.number)
                        // still use this data
                    }
                    section.count = skipCountInSessionSize
                    val skipDurationInSessionSize = data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)
                    // Compares in milliseconds against the record total that was set earlier. A
                    // section longer than the whole record is only logged.
                    if (skipDurationInSessionSize * 1000L > skipHistoryData.duraMs!!) {
                        Logger.logError("[History] Skip duration in Section is large than total duration: " + skipDurationInSessionSize * 1000L + "-" + skipHistoryData.duraMs)
                        // still use this data
                    }
                    section.duration = skipDurationInSessionSize * 1000L
                    // Sections with a zero count still add to sumDuration, even though they are
                    // skipped for the max count and for calories below.
                    sumDuration += skipDurationInSessionSize
                    sectionList.add(section)
                    // Sections with a zero count are left out of the totals
                    if (section.count == null || section.count != 0) {
                        // mostHolding becomes the largest count among sections with a nonzero
                        // count. With no such sections it stays 0.
                        if (skipCountInSessionSize > maxSkipCount) {
                            maxSkipCount = skipCountInSessionSize
                        }
                        // Calories are computed and truncated per section before summing. Sections
                        // of 30 and 31 seconds at weight 60 give 6000 + 6200 rather than one value
                        // for 61 seconds.
                        calorie += calculateCalorie(weight,skipDurationInSessionSize.toLong()).toInt()
                    }
                    session++
                }
                // offset now sits just past the last section, at 14 + 4n. This is the byte count
                // that parse subtracts to find the next record.
                skipHistoryData.dataLength = offset
                // The average is recomputed only when the section durations sum to between 1
                // second and the record duration. Example: count 300, sections of 50 and 40
                // seconds, duration 100 gives 300 * 60 / 90 = 200. Otherwise the value the device
                // reported is kept.
                if (sumDuration in 1..skipDuration) {
                    // recalculate bpm from the summed section durations
                    skipHistoryData.avgNumber = skipCount * 60 / sumDuration
                    Logger.logDebug("[History]: use new bpm: totalValidSkipDuration=$sumDuration && skipDuration=$skipDuration")
                } else {
                    Logger.logDebug("[History]: use old bpm: totalValidSkipDuration=$sumDuration && skipDuration=$skipDuration")
                }
                // Raising mostFreq to the average keeps the maximum frequency from ever reporting
                // below the average.
                if (skipHistoryData.avgNumber!! > skipHistoryData.mostFreq!!) {
                    skipHistoryData.mostFreq = skipHistoryData.avgNumber
                }
                skipHistoryData.sectionList = sectionList
                skipHistoryData.burn = calorie
                skipHistoryData.mostHolding = maxSkipCount
                Logger.logDebug("[History]: $skipHistoryData")
                skipHistoryData
            } catch (e: Exception) {
                // Any exception while reading, typically an index past the end of a truncated
                // record, turns into a null result instead of propagating.
                Logger.logError("[History] parse V0 data exception !!")
                e.printStackTrace()
                null
            }
        }

        /**
         * Version 1 has the same totals and section handling as V0. It differs in the leading sign
         * byte and in adding mode value, category and sub-category after the mode byte.
         */
        private fun decodeInternalV1(weight: Int, data: ByteArray): SkipHistoryData?{
            return try {
                val skipHistoryData = SkipHistoryData()
                skipHistoryData.version = 1
                // Byte 0 is the sign that decode already checked, so the fields start at offset 1.
                var offset = 1

                val timestamp =
                    data[offset++].toLong() and 0xFF shl 24 or (
                            data[offset++].toLong() and 0xFF shl 16) or (data[offset++].toLong() and 0xFF shl 8) or (
                            data[offset++].toLong() and 0xFF)

                val skipTimestamp = timestamp * 1000
                if (skipTimestamp > 0 && skipTimestamp <= System.currentTimeMillis()) {
                    skipHistoryData.timestamp = skipTimestamp
                } else {
                    Logger.logError("[History] Timestamp is abnormal: $skipTimestamp")
                    // still use this data
                    skipHistoryData.timestamp = System.currentTimeMillis()
                }
                val mode = data[offset++]
                if (mode < 1 || mode > 3) {
                    Logger.logError("[History] Mode not in 1 ~ 3 !")
                }
                skipHistoryData.mode = mode.toInt()
                // Big-endian 16-bit mode value at bytes 6 and 7, stored unsigned.
                skipHistoryData.modeValue =
                    data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)

                skipHistoryData.category = data[offset++].toInt() and 0xFF
                // Four bytes combined into a signed Int. When the top byte is 0x80 or above, the
                // stored sub-category is negative.
                skipHistoryData.subCategory = data[offset++].toInt() and 0xFF shl 24 or (
                        data[offset++].toInt() and 0xFF shl 16) or (data[offset++].toInt() and 0xFF shl 8) or (
                        data[offset++].toInt() and 0xFF)
                skipHistoryData.activeMs = null
                skipHistoryData.realSection = null

                val skipCount = data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)

                // expected 1 ~ 9999
                if (skipCount == 0 || skipCount > MAX_CUSTOM_COUNT_DOWN_SKIP) {
                    Logger.logError("[History] Skip Count is abnormal: $skipCount")
                    // still use this data
                }
                skipHistoryData.number = skipCount

                val skipDuration = data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)

                // expected 1 ~ 5999
                if (skipDuration == 0 || skipDuration > MAX_CUSTOM_TIME_DOWN_SKIP) {
                    Logger.logError("[History] Skip Duration is abnormal: $skipDuration")
                    // still use this data
                }
                skipHistoryData.duraMs = skipDuration * 1000L

                val avgNumber = data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)

                if (avgNumber == 0) {
                    Logger.logError("[History] Avg Freg is abnormal: $avgNumber")
                    // still use this data
                }

                skipHistoryData.avgNumber = avgNumber

                val hotFreq = data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)

                if (hotFreq == 0) {
                    Logger.logError("[History] Max Freg is abnormal: $hotFreq")
                    // still use this data
                }
                skipHistoryData.mostFreq = hotFreq

                val sessionSize = data[offset++].toInt() and 0xFF
                skipHistoryData.section = sessionSize

                val sectionList: MutableList<Section> = ArrayList()
                var sumDuration = 0
                var calorie = 0
                var maxSkipCount = 0
                var session = 0
                while (session < sessionSize) {
                    val section = Section()
                    val skipCountInSessionSize = data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)

                    if (skipCountInSessionSize > skipHistoryData.number!!) {
                        Logger.logError("[History] Skip Count in Section is large than total count: " + skipCountInSessionSize + "-" + skipHistoryData.number)
                        // still use this data
                    }
                    section.count = skipCountInSessionSize
                    val skipDurationInSessionSize = data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)
                    if (skipDurationInSessionSize * 1000L > skipHistoryData.duraMs!!) {
                        Logger.logError("[History] Skip duration in Section is large than total duration: " + skipDurationInSessionSize * 1000L + "-" + skipHistoryData.duraMs)
                        // still use this data
                    }
                    section.duration = skipDurationInSessionSize * 1000L
                    sumDuration += skipDurationInSessionSize
                    sectionList.add(section)
                    // Sections with a zero count are left out of the totals
                    if (section.count == null || section.count != 0) {
                        if (skipCountInSessionSize > maxSkipCount) {
                            maxSkipCount = skipCountInSessionSize
                        }
                        calorie += calculateCalorie(weight,skipDurationInSessionSize.toLong()).toInt()
                    }
                    session++
                }
                // 22 header bytes plus 4 per section.
                skipHistoryData.dataLength = offset
                // This uses the same recalculation rule as V0: the count times 60, divided by the
                // summed section seconds, applied only when that sum lies between 1 and the record
                // duration.
                if (sumDuration in 1..skipDuration) {
                    // recalculate bpm from the summed section durations
                    skipHistoryData.avgNumber = skipCount * 60 / sumDuration
                    Logger.logDebug("[History]: use new bpm: totalValidSkipDuration=$sumDuration && skipDuration=$skipDuration")
                } else {
                    Logger.logDebug("[History]: use old bpm: totalValidSkipDuration=$sumDuration && skipDuration=$skipDuration")
                }
                if (skipHistoryData.avgNumber!! > skipHistoryData.mostFreq!!) {
                    skipHistoryData.mostFreq = skipHistoryData.avgNumber
                }
                skipHistoryData.sectionList = sectionList
                skipHistoryData.burn = calorie
                skipHistoryData.mostHolding = maxSkipCount
                Logger.logDebug("[History]: $skipHistoryData")
                skipHistoryData
            } catch (e: Exception) {
                Logger.logError("[History] parse V1 data exception !!")
                e.printStackTrace()
                null
            }
        }

        /**
         * Version 2 adds active time, real section count and longest hold from the device. It
         * takes burn and the recalculated average from the active time instead of from section
         * sums. Records span 28 + 4n bytes.
         */
        private fun decodeInternalV2(weight: Int, data: ByteArray): SkipHistoryData?{
            return try {
                val skipHistoryData = SkipHistoryData()
                skipHistoryData.version = 2
                var offset = 1

                val timestamp =
                    data[offset++].toLong() and 0xFF shl 24 or (
                            data[offset++].toLong() and 0xFF shl 16) or (data[offset++].toLong() and 0xFF shl 8) or (
                            data[offset++].toLong() and 0xFF)

                val skipTimestamp = timestamp * 1000
                if (skipTimestamp > 0 && skipTimestamp <= System.currentTimeMillis()) {
                    skipHistoryData.timestamp = skipTimestamp
                } else {
                    Logger.logError("[History] Timestamp is abnormal: $skipTimestamp")
                    // still use this data
                    skipHistoryData.timestamp = System.currentTimeMillis()
                }
                val mode = data[offset++]
                if (mode < 1 || mode > 3) {
                    Logger.logError("[History] Mode not in 1 ~ 3 !")
                }
                skipHistoryData.mode = mode.toInt()
                skipHistoryData.modeValue =
                    data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)

                skipHistoryData.category = data[offset++].toInt() and 0xFF
                skipHistoryData.subCategory = data[offset++].toInt() and 0xFF shl 24 or (
                        data[offset++].toInt() and 0xFF shl 16) or (data[offset++].toInt() and 0xFF shl 8) or (
                        data[offset++].toInt() and 0xFF)

                // Active time is in whole seconds, unsigned 16-bit. It is kept as an Int because
                // the average and burn are computed from it below.
                val activeTime = data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)
                skipHistoryData.activeMs = (activeTime * 1000L)
                skipHistoryData.realSection = (data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF))
                // mostHolding comes straight from the device here, rather than from the largest
                // section count as in V0 and V1.
                skipHistoryData.mostHolding = (data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF))

                val skipCount = data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)

                // expected 1 ~ 9999
                if (skipCount == 0 || skipCount > MAX_CUSTOM_COUNT_DOWN_SKIP) {
                    Logger.logError("[History] Skip Count is abnormal: $skipCount")
                    // still use this data
                }
                skipHistoryData.number = skipCount

                // Read as a Long, so the zero check compares against 0L.
                val skipDuration = data[offset++].toLong() and 0xFF shl 8 or (data[offset++].toLong() and 0xFF)

                // expected 1 ~ 5999
                if (skipDuration == 0L || skipDuration > MAX_CUSTOM_TIME_DOWN_SKIP) {
                    Logger.logError("[History] Skip Duration is abnormal: $skipDuration")
                    // still use this data
                }

                // mode 1 uses the active time as duration
                if (mode == FREE_MODE_NORMAL_VALUE.toByte()) {
                    // With mode 1 (FREE_MODE_NORMAL_VALUE), duraMs takes the active time rather
                    // than the duration field. The per-section checks below then compare against
                    // that value.
                    skipHistoryData.duraMs = activeTime * 1000L
                } else {
                    skipHistoryData.duraMs = skipDuration * 1000L
                }

                val avgNumber = data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)

                if (avgNumber == 0) {
                    Logger.logError("[History] Avg Freg is abnormal: $avgNumber")
                    // still use this data
                }

                skipHistoryData.avgNumber = avgNumber

                val hotFreq = data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)

                if (hotFreq == 0) {
                    Logger.logError("[History] Max Freg is abnormal: $hotFreq")
                    // still use this data
                }
                skipHistoryData.mostFreq = hotFreq

                val sessionSize = data[offset++].toInt() and 0xFF
                skipHistoryData.section = sessionSize

                // No running totals are kept here. Burn and the average come from activeTime, and
                // mostHolding was already read.
                val sectionList: MutableList<Section> = ArrayList()
                var session = 0
                while (session < sessionSize) {
                    val section = Section()
                    val skipCountInSessionSize = data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)

                    if (skipCountInSessionSize > skipHistoryData.number!!) {
                        Logger.logError("[History] Skip Count in Section is large than total count: " + skipCountInSessionSize + "-" + skipHistoryData.number)
                        // still use this data
                    }
                    section.count = skipCountInSessionSize
                    val skipDurationInSessionSize = data[offset++].toInt() and 0xFF shl 8 or (data[offset++].toInt() and 0xFF)
                    if (skipDurationInSessionSize * 1000L > skipHistoryData.duraMs!!) {
                        Logger.logError("[History] Skip duration in Section is large than total duration: " + skipDurationInSessionSize * 1000L + "-" + skipHistoryData.duraMs)
                        // still use this data
                    }
                    section.duration = skipDurationInSessionSize * 1000L
                    sectionList.add(section)
                    session++
                }
                // 28 header bytes plus 4 per section.
                skipHistoryData.dataLength = offset
                // The average is recalculated only when the active time lies between 1 second and
                // the duration field. Example: count 240, active time 80, duration 90 gives 240 *
                // 60 / 80 = 180.
                if (activeTime in 1..skipDuration) {
                    // recalculate bpm from the active time
                    skipHistoryData.avgNumber = skipCount * 60 / activeTime
                    Logger.logDebug("[History]: use new bpm: activeMs=$activeTime && skipDuration=$skipDuration")
                } else {
                    Logger.logDebug("[History]: use old bpm: activeMs=$activeTime && skipDuration=$skipDuration")
                }
                if (skipHistoryData.avgNumber!! > skipHistoryData.mostFreq!!) {
                    skipHistoryData.mostFreq = skipHistoryData.avgNumber
                }
                skipHistoryData.sectionList = sectionList
                // Burn is one calculation over the whole active time, not a sum over sections. An
                // active time of 0 yields 0.
                val burn = calculateCalorie(weight,activeTime.toLong()).toInt()
                skipHistoryData.burn = burn
                Logger.logDebug("[History]: $skipHistoryData")
                skipHistoryData
            } catch (e: Exception) {
                // A truncated V2 record ends up here and yields null, which also stops parse.
                Logger.logError("[History] parse V2 data exception !!")
                e.printStackTrace()
                null
            }
        }

    }



}
