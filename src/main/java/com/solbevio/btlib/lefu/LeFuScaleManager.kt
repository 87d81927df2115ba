/*
 * Recognises certain Bluetooth scales by their advertised name and decodes their broadcast bytes
 * into a LeFuBroadcastFrame. analysisBroadcastFrame slices the advertisement from offset 6 and
 * accepts the slice only if its first byte is 0xCF or 0xCE. It then reads resistance and weight as
 * two-byte fields, swapping each pair before BytesUtil.bytesToInt, and checks the lock byte. Any
 * other input returns null.
 */
package com.solbevio.btlib.lefu

import com.solbevio.btlib.protocal.solbevioBroadcastFrame
import com.solbevio.btlib.util.BytesUtil
import com.solbevio.btlib.util.CsBtUtil_v11
import com.solbevio.btlib.util.LogUtil
import java.text.DecimalFormat

object LeFuScaleManager {
    private const val fixName = "KAYOFIT Scale L1"
    private const val fixName1 = "KY S10"
    private const val fixName2 = "KY-S10"
    const val TAG = "LeFuScaleManager"
    const val LEFU_PRODUCET_ID: Int = 0x7857

    /**
     * Null or empty names never match. Otherwise any of the four substrings, matched
     * case-sensitively, marks the device as one of these scales.
     */
    fun isBelongToLeFuScale1(deviceName: String?): Boolean {
        return !deviceName.isNullOrEmpty() && (deviceName.contains(fixName) ||
                deviceName.contains("FDScale") || deviceName.contains(fixName1)
                || deviceName.contains(fixName2))
    }

    fun analysisBroadcastFrame(mac: String, data: ByteArray): solbevioBroadcastFrame? {
        LogUtil.i(TAG, "原始数据帧:" + BytesUtil.bytesToHexString(data))
        val frame = LeFuBroadcastFrame()
        val frameData = BytesUtil.subBytes(data, 6, 11)
        LogUtil.i(TAG, "当前数据帧:" + BytesUtil.bytesToHexString(frameData))
        // A null or empty slice leaves nothing to decode.
        if (frameData == null || frameData.size == 0) return null
        if (frameData[0] == 0xCF.toByte() || frameData[0] == 0xCE.toByte()) {
            frame.deviceType = 2
            frame.procotalType = CsBtUtil_v11.Protocal_Type.LEFU.toString()
            frame.mac = mac
            frame.version = 0
            // The sequence number is the current epoch second, so frames decoded within the same
            // second share it.
            frame.measureSeqNo = (System.currentTimeMillis() / 1000).toInt()

            //第一次测量，算出来的水阻值。
            val r1Bytes = byteArrayOf(frameData[2], frameData[1])
            // The raw value is in tenths, so a raw 5000 gives a resistance of 500.0.
            val firstR = BytesUtil.bytesToInt(r1Bytes) * 0.1
            LogUtil.i(TAG, "当前firstR:$firstR")
            frame.firstR = firstR.toFloat()
            val weightBytes = byteArrayOf(frameData[4], frameData[3])
            LogUtil.i(TAG, "原始weight:" + BytesUtil.bytesToHexString(weightBytes))
            val originalWeight = BytesUtil.bytesToInt(weightBytes)
            // The raw value is in hundredths of a kilogram: 7000 gives 70.00.
            val weight = originalWeight * 0.01
            // （重量值+5）/10原始值 *2.2046磅/10000
            val weightLb = (((originalWeight + 5) / 10) * 22046 / 10000).toFloat()
            LogUtil.i(TAG, "当前weightLb:" + weightLb)
            // 1543 * 0.1 is formatted with one decimal as "154.3".
            frame.scaleWeight = DecimalFormat("#0.0").format(weightLb * 0.1)
            LogUtil.i(TAG, "当前scaleWeight:" + frame.scaleWeight)
            LogUtil.i(TAG, "当前weight:$weight")
            // Weights above 200 are stored as 199.0; exactly 200 passes unchanged.
            frame.weight = if (weight > 200) 199.0 else weight
            frame.productId = LEFU_PRODUCET_ID
            val unit = BytesUtil.bytesToHexString(BytesUtil.subBytes(frameData, 8, 1))
            LogUtil.i(TAG, "当前unit:$unit")
            frame.scaleProperty = 20
            //第9个字节为锁定标志，a0 表示锁定数据
            val lock = BytesUtil.bytesToHexString(BytesUtil.subBytes(frameData, 9, 1))
            LogUtil.i(TAG, "当前是否锁定:$lock")
            // Only a lock byte of a0 sets cmdId to 1; any other value leaves cmdId as it was.
            if (lock == "a0") {
                frame.cmdId = 1
                LogUtil.i(TAG, "锁定数据")
            }

            // r1 carries the same resistance as firstR for code that reads the base frame.
            frame.r1 = frame.firstR
            return frame
        }
        return null
    }
}
