package com.pelvitec.ble.data.model.skip

data class SkipConfig(
    var version: Int,
    var supportMultiSkip: Boolean,
    // 是否支持计次
    var supportCount: Boolean,
    var supportAudio: Boolean,
    var supportAudioFile: Boolean
) {

    companion object {
        private const val BIT_1 = 1
        private const val BIT_2 = BIT_1 shl 1
        private const val BIT_3 = BIT_1 shl 2
        private const val BIT_4 = BIT_1 shl 3

        fun parseData(data: ByteArray): SkipConfig {
            val version = data[0].toInt()
            val featureBits = data[1].toInt()
            val supportMultiSkip = (featureBits and BIT_1) == BIT_1
            val supportCount = (featureBits and BIT_2) == BIT_2
            val supportAudio = (featureBits and BIT_3) == BIT_3
            val supportAudioFile = (featureBits and BIT_4) == BIT_4
            return SkipConfig(
                version,
                supportMultiSkip,
                supportCount,
                supportAudio,
                supportAudioFile
            )
        }
    }
}
