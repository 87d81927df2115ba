package com.pelvitec.ble.data.model.skip

/**
 * One parsed session record; every duration and the timestamp are kept in milliseconds, while the
 * byte counts beside each field give its width in the record.
 */
data class SkipDataHistory(
    /**
     * 数据格式版本号
     */
    var version: Int,  // 1 bytes
    /**
     * 时间戳
     */
    var timestamp: Long,  // 4 bytes
    /**
     * 跳绳模式，1为自由模式，2为倒计时模式，3为目标模式,4为倒计时多人，5为自由加速模式
     */
    var mode: Int,  // 1 bytes
    /**
     * 模式值, 当模式是自由模式时, 输出0, 当模式是倒计时模式时, 表示用户设置的时间, 当模式是目标模式时, 表示用户设置的目标次数
     */
    var modeValue: Int,  // 2 bytes
    /**
     * 类别，1为室内，2为室外
     */
    var category: Int,  // 1 bytes
    /**
     * 子类别，取值[0xFF00<<8，0x00FF<<8 ]
     */
    var subCategory: Int,  // 4 bytes
    /**
     * 非静止时长（有效时长）
     */
    var activeMs: Long,  // 2 bytes
    /**
     * 非静止次数（有效段次数）
     */
    var realSection: Int,  // 2 bytes
    /**
     * 最长持证次数
     */
    var mostHolding: Int,  // 2 bytes
    /**
     * 总个数
     */
    var number: Int,  // 2 bytes
    /**
     * 运动时长时，如果模式类型是自由模式就采用有效时长，其他的模式都采用计数时长
     */
    var duraMs: Long,  // 2 bytes
    /**
     * 平稳跳频
     */
    var avgNumber: Int,  // 2 bytes
    /**
     * 最快跳频
     */
    var mostFreq: Int,  // 2 bytes
    /**
     * 分段数
     */
    var section: Int,  // 1 bytes
    /**
     * 分段数据
     */
    var sectionList: List<Section>,  // 4 * section
    /**
     * 燃脂卡路里消耗数
     */
    var burn: Long,
    /**
     * 心率实时数据
     */
    var heartRateInfo: SampleData,
    /**
     * 跳频实时数据
     */
    var liveBpmInfo: SampleData,
    /**
     * 双飞个数
     */
    var doubleJump: Int,  // 2 bytes
    /**
     * 三飞个数
     */
    var tripleJump: Int  // 2 bytes
) {
    data class Section(
        var order: Int,
        var count: Int,  // 2 bytes
        var duration: Long // ms
    )

    data class SampleData(
        /**
         * SampleData的实时数据采样频率，即每几秒发送一次数据
         */
        var interval: Int,
        /**
         * 每秒数据，因为采样间隔为1s，所以采集的数据为所有的数据点
         */
        var data: List<Int>
    )

    /**
     * Offsets below are relative to the start of each record. Byte 27 is the section count in v2
     * but the double jump count in v3.
     */
    companion object {
        private const val TIMESTAMP = 1
        private const val MODE = 5
        private const val MODE_VALUE = 6
        private const val VALID_DURATION = 13
        private const val MAX_HOLDING_COUNT = 17
        private const val STOP_COUNT = 15
        private const val DURATION = 21
        private const val AVG_FREQ = 23
        private const val MAX_FREQ = 25
        private const val SECTION_V2 = 27
        private const val HEAD_LENGTH_V2 = 28

        private const val CATEGORY = 8
        private const val SUBCATEGORY = 9
        private const val COUNT = 19
        private const val DOUBLE_COUNT = 27
        private const val TRIPLE_COUNT = 29
        private const val SECTION_V3 = 31
        private const val HEAD_LENGTH_V3 = 32

        private const val VERSION = 0
        private const val SPEED_FACTOR = 12
        private const val SKIP_DURATION_MIN = 1

        const val HALL_DISTANCE = 280

        // skip rope machine status
        const val STATE_STANDBY = 1
        const val STATE_FULL_POWER_RUNNING = 2
        const val STATE_LOW_POWER_RUNNING = 3
        const val STATE_SLEEP = 4
        const val STATE_SKIP_DONE = 5

        /**
         * Reads length bytes as an unsigned big-endian number, e.g. bytes 0x01 0x2C give 300.
         */
        private fun toInt(data: ByteArray, offset: Int, length: Int): Int {
            var value = 0
            val end = offset + length
            for (i in offset until end) {
                val shift = (length - 1 - (i - offset)) * 8
                value += (data[i].toInt() and 0x000000FF) shl shift
            }
            return value
        }

        /**
         *
         * @param weight 体重
         * @param skipRopeDuration 跳绳时长，毫秒
         * @return long 卡路里，千卡
         */
        fun calculateCalorie(weight: Int, skipRopeDuration: Long): Long {
            // Durations below 1 ms, including zero and negatives, give 0.
            return if (skipRopeDuration < SKIP_DURATION_MIN) {
                0
            } else {
                // With no usable weight, 720 stands in for SPEED_FACTOR * weight, the same as a
                // weight of 60. Example: weight 50 over 60000 ms gives 12*50*60000*1000/3600 =
                // 10000000.
                if (weight <= 0) {
                    (720 * skipRopeDuration * 1000 / 3600)
                } else {
                    (SPEED_FACTOR * weight * skipRopeDuration * 1000 / 3600)
                }
            }
        }

        /**
         * Each section takes 4 bytes: a 2-byte count, then a 2-byte duration in seconds converted
         * to ms. Order is the zero-based index, and a length of 0 gives an empty list.
         */
        private fun parseSection(data: ByteArray, offset: Int, length: Int): List<Section> {
            val list: MutableList<Section> = ArrayList()
            if (length > 0) {
                for (i in 0 until length) {
                    list.add(
                        Section(
                            i,
                            toInt(data, offset + 4 * i, 2),
                            toInt(
                                data,
                                offset + 4 * i + 2, 2
                            ) * 1000L
                        )
                    )
                }
            }
            return list
        }


        fun parseData(data: ByteArray, weight: Int): List<SkipDataHistory> {
            val list: MutableList<SkipDataHistory> = ArrayList()
            var offset = 0
            // Evaluated as (remaining >= 28 and version < 3) or remaining >= 32. Every pass either
            // advances offset by at least 28 or breaks, so the loop ends. A truncated trailing
            // record stops parsing, and the records already parsed are still returned.
            while ((data.size - offset >= HEAD_LENGTH_V2) && toInt(
                    data,
                    offset,
                    1
                ) < 3 || data.size - offset >= HEAD_LENGTH_V3
            ) {
                val mode = toInt(data, MODE + offset, 1)
                var activeDuration = toInt(data, offset + VALID_DURATION, 2) * 1000L
                val avgFreq = toInt(data, AVG_FREQ + offset, 2)
                var maxFreq = toInt(data, MAX_FREQ + offset, 2)
                val jump: SkipDataHistory
                // Only version 2 uses the short header. Any other version is read with the 32-byte
                // v3 layout.
                if (toInt(data, offset, 1) == 2) { //v2
                    val section = toInt(data, SECTION_V2 + offset, 1) //分段数
                    // A record with 3 sections spans 28 + 3*4 = 40 bytes.
                    if (data.size - offset < HEAD_LENGTH_V2 + section * 4) {
                        break
                    }
                    val sections = parseSection(data, offset + HEAD_LENGTH_V2, section)
                    //有效时长没有数据时，用分段时长累加
                    if (activeDuration == 0L) {
                        for (item in sections) {
                            activeDuration += item.duration
                        }
                    }
                    // The free-mode duration prefers the active time. The fastest rate is never
                    // below the average. Sample data is left empty, and v2 has no double or triple
                    // jump counts, so they are 0.
                    jump = SkipDataHistory(
                        toInt(data, VERSION + offset, 1),
                        toInt(
                            data,
                            TIMESTAMP + offset, 4
                        ) * 1000L,
                        mode,
                        toInt(data, MODE_VALUE + offset, 2),
                        toInt(data, CATEGORY + offset, 1),
                        toInt(data, SUBCATEGORY + offset, 4),
                        activeDuration,
                        toInt(data, offset + STOP_COUNT, 2),
                        toInt(data, offset + MAX_HOLDING_COUNT, 2),
                        toInt(data, offset + COUNT, 2),
                        if (mode == 1 && activeDuration > 0) activeDuration else toInt(
                            data,
                            offset + DURATION, 2
                        ) * 1000L,
                        avgFreq,
                        if (avgFreq > maxFreq) avgFreq else maxFreq,
                        section,
                        sections,
                        calculateCalorie(weight, activeDuration),  // 卡路里
                        SampleData(1, emptyList()),
                        SampleData(1, emptyList()),
                        0,
                        0
                    )
                    offset += HEAD_LENGTH_V2 + section * 4
                } else {//v3
                    // The loop condition admits versions other than 2 with only 28 bytes left, so
                    // the v3 length is checked again here.
                    if (data.size - offset < HEAD_LENGTH_V3) {
                        break
                    }
                    val section = toInt(data, SECTION_V3 + offset, 1) //分段数
                    if (data.size - offset < HEAD_LENGTH_V3 + section * 4) {
                        break
                    }
                    val sections = parseSection(data, offset + HEAD_LENGTH_V3, section)
                    //有效时长没有数据时，用分段时长累加
                    if (activeDuration == 0L) {
                        for (item in sections) {
                            activeDuration += item.duration
                        }
                    }
                    jump = SkipDataHistory(
                        toInt(data, VERSION + offset, 1),
                        toInt(
                            data,
                            TIMESTAMP + offset, 4
                        ) * 1000L,
                        mode,
                        toInt(data, MODE_VALUE + offset, 2),
                        toInt(data, CATEGORY + offset, 1),
                        toInt(data, SUBCATEGORY + offset, 4),
                        activeDuration,
                        toInt(data, offset + STOP_COUNT, 2),
                        toInt(data, offset + MAX_HOLDING_COUNT, 2),
                        toInt(data, offset + COUNT, 2),
                        if (mode == 1 && activeDuration > 0) activeDuration else toInt(
                            data,
                            offset + DURATION, 2
                        ) * 1000L,
                        avgFreq,
                        if (avgFreq > maxFreq) avgFreq else maxFreq,
                        section,
                        sections,
                        calculateCalorie(weight, activeDuration),  // 卡路里
                        SampleData(1, emptyList()),
                        SampleData(1, emptyList()),
                        toInt(data, offset + DOUBLE_COUNT, 2),
                        toInt(data, offset + TRIPLE_COUNT, 2)
                    )
                    offset += HEAD_LENGTH_V3 + section * 4
                }
                list.add(jump)
            }
            return list
        }
    }
}
