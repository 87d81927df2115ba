/*
 * Converts between SkipLightMode values and the byte payload used for a light setting, with
 * parseData decoding and packData encoding. Byte 0 selects the mode, and byte 1 carries two 4-bit
 * settings. Modes 1, 2 and 4 use a fixed 5-byte layout ending in one RGB colour. Mode 3 instead
 * carries a run of RGB triples in colors and leaves color at 0.
 */
package com.pelvitec.ble.data.model.skip

import android.graphics.Color
import java.util.zip.DataFormatException

/**
 * After parseData, light and freq hold 0..15. Modes 1, 2 and 4 use color, while only mode 3 uses
 * colors.
 */
data class SkipLightMode (
     var mode:Int,
     var light: Int,
     var freq: Int,
     var color: Int,
     var colors: List<Int> = ArrayList()
){
    companion object {
        /**
         * These values are the byte-0 codes that both parseData and packData use.
         */
        const val MODE_SINGLE_ON = 1
        const val MODE_SINGLE_BREATH = 2
        const val MODE_COLOR_CHANGE = 3
        const val MODE_BPM = 4

        // Byte 1 holds the light level in the low nibble and the frequency in the high nibble
        @Throws(Exception::class)
        fun parseData(data: ByteArray):SkipLightMode{
            // Every mode needs 5 bytes, so a colour-change payload that passes this check always
            // yields at least one colour.
            if(data.size < 5){
                throw DataFormatException()
            }
            // Masking with 0xFF reads byte 0 as unsigned, so values above 127 stay positive and
            // fall to the else branch.
            when(data[0].toInt() and 0xFF){
                MODE_SINGLE_ON->{
                    // The byte is sign-extended, but both masks drop the extra bits. For example,
                    // 0xA5 gives light 5 and freq 10.
                    var mode = data[1].toInt()
                    return SkipLightMode(MODE_SINGLE_ON, mode and 0x0F, (mode and 0xF0) shr 4,
                        Color.rgb(data[2].toInt() and 0xFF, data[3].toInt() and 0xFF, data[4].toInt() and 0xFF)
                    )
                }
                MODE_SINGLE_BREATH->{
                    var mode = data[1].toInt()
                    return SkipLightMode(MODE_SINGLE_BREATH, mode and 0x0F, (mode and 0xF0) shr 4,
                        Color.rgb(data[2].toInt() and 0xFF, data[3].toInt() and 0xFF, data[4].toInt() and 0xFF)
                    )
                }
                MODE_COLOR_CHANGE->{
                    // Bytes left over past the last full triple are ignored. For example, 9 bytes
                    // give (9 - 2) / 3 = 2 colours, and byte 8 goes unread.
                    var count = (data.size - 2) / 3;
                    var list = ArrayList<Int>()
                    if(count > 0){
                        for(i in 0 until count){
                            list.add(Color.rgb(data[2 + i * 3].toInt() and 0xFF,
                                data[2 + i * 3 + 1].toInt() and 0xFF,
                                data[2 + i * 3 + 2].toInt() and 0xFF))
                        }
                    }
                    var mode = data[1].toInt()
                    return SkipLightMode(MODE_COLOR_CHANGE, mode and 0x0F, (mode and 0xF0) shr 4,0, list)
                }
                MODE_BPM->{
                    var mode = data[1].toInt()
                    return SkipLightMode(MODE_BPM, mode and 0x0F, (mode and 0xF0) shr 4,
                        Color.rgb(data[2].toInt() and 0xFF, data[3].toInt() and 0xFF, data[4].toInt() and 0xFF)
                    )
                }
                else->{
                    // Any mode code other than the four constants is rejected here.
                    throw DataFormatException()
                }
            }
        }

        fun packData(mode:SkipLightMode):ByteArray{
            var buf = ByteArray(5)
            buf[0] = mode.mode.toByte()
            // Light and freq are each cut to 4 bits, and the nibbles never overlap, so the
            // addition acts as a bitwise OR. For example, light 10 and freq 3 give 0x3A.
            buf[1] = ((mode.light and 0x0F) + ((mode.freq shl 4) and 0xF0)).toByte()
            // toByte keeps the low 8 bits, and parseData masks with 0xFF, so channels 0..255
            // round-trip.
            buf[2] = Color.red(mode.color).toByte()
            buf[3] = Color.green(mode.color).toByte()
            buf[4] = Color.blue(mode.color).toByte()

            // Colour-change mode discards the 5-byte buffer and uses 2 + 3n bytes instead. One
            // colour gives 5 bytes, and an empty list gives 2.
            if(mode.mode == MODE_COLOR_CHANGE){
                buf = ByteArray(2 + mode.colors.size * 3)
                buf[0] = mode.mode.toByte()
                buf[1] = ((mode.light and 0x0F) + ((mode.freq shl 4) and 0xF0)).toByte()
                var i = 0
                for(color in mode.colors){
                    buf[2 + i * 3] = Color.red(color).toByte()
                    buf[2 + i * 3 + 1] = Color.green(color).toByte()
                    buf[2 + i * 3 + 2] = Color.blue(color).toByte()
                    i++
                }
            }
            return buf
        }
    }
}
