/*
 * Frames commands for a byte-oriented link and checks and decodes the frames that come back. Each
 * frame is a 6-byte header followed by a body. The header holds a magic byte, a version/flags
 * byte, a 16-bit body length, a byte-sum checksum of the body and a rolling sequence id. The body
 * holds the command bytes, a 16-bit payload length and the payload. packBigData splits large data
 * into chunks and frames each one through pack. The sequence counter is the only state kept
 * between calls.
 */
package com.pelvitec.ble.protocol.common

import com.pelvitec.ble.data.model.CommonResponse
import com.pelvitec.ble.util.HexUtil

object CommonProtocol: Contact{

    /**
     * Shared by every pack call, including the ones packBigData makes.
     */
    private var mSequenceId = 0

    /**
     * 获得下一个序列号
     */
    fun getNextSequenceId(): Int {
        // Yields 0 through 255 and then wraps: once 255 is returned the counter holds 256, so the
        // next call resets it to 0.
        if (mSequenceId > MAX_SEQUENCE_ID) {
            mSequenceId = 0
        }
        return mSequenceId++
    }

    // -------------------------------------------------------------------------------------
    // 通讯协议相关常量
    /**
     * 包头标识
     */
    const val MAGIC_NUMBER: Byte = 0xAA.toByte()
    /**
     * 协议版本
     */
    const val PROTOCOL_VERSION: Byte = 0x01.toByte()
    /**
     * 协版本标志位
     */
    const val VERSION_SET_BIT = 0x3F
    /**
     * ACK 标志位
     */
    const val ACK_FLAG_SET_BIT = 0x40
    /**
     * error标志位
     */
    const val ERROR_FLAG_SET_BIT = 0x80

    /**
     * 数据包体部分(payload)的最大长度
     */
    const val MAX_PAYLOAD_LENGTH = 200
    /**
     * 最大序号
     */
    private const val MAX_SEQUENCE_ID = 0xFF
    /**
     * 数据包头部索引偏移
     */
    const val OFFSET_HEADER = 0
    /**
     * 数据包长度索引偏移
     */
    const val OFFSET_LENGTH = 2
    /**
     * 命令索引偏移
     */
    const val OFFSET_CMD = 6
    /**
     * payload 数据起始索引偏移
     */
    const val OFFSET_DATA = 11
    /**
     * 1号类型的包头的长度
     */
    const val TL1_HEADER_LENGTH = 6
    /**
     * 2号类型的包头的长度
     */
    const val TL2_HEADER_LENGTH = 2
    /**
     * 2号类型 payload 字段内Key所占内存的字节数
     */
    const val TL2_PAYLOAD_KEY_HEADER_LENGTH = 3
    /**
     * 单个数据包的最小长度
     */
    const val MIN_PACKAGE_LENGTH = TL1_HEADER_LENGTH
    /**
     * 单个数据包可携带的原始数据最大长度
     */
    private const val MAX_PACKAGE_DATA_LENGTH = 4096

    override fun pack(command: Int, data: ByteArray): ByteArray {
        // 需要发送的data , 包括命令字及数据长度.

        val packageDataLength = data.size
        // The body is the command high byte, a 0x00 filler, the command low byte, a big-endian
        // payload length and then the payload, which is why it has 5 extra bytes.
        val packageData = ByteArray(packageDataLength + 5)
        packageData[0] = (command shr 8 and 0xFF).toByte()
        packageData[1] = 0x00.toByte()
        packageData[2] = (command and 0xFF).toByte()
        packageData[3] = (packageDataLength ushr  8).toByte()
        packageData[4] = (packageDataLength and 0xFF).toByte()

        if (packageDataLength > 0) {
            System.arraycopy(data, 0, packageData, 5, packageDataLength)
        }
        val packageDataTotalLength = packageData.size
        val packageLengthHigh = (packageDataTotalLength ushr 8).toByte()
        val packageLengthLow =  (packageDataTotalLength and 0xFF).toByte()

        // The length field counts only the body (payload + 5), not these 6 header bytes. Example:
        // command 0x0102 with payload [0x05] gives body 01 00 02 00 01 05, length 6 and checksum
        // 9, for a 12-byte packet.
        val header = byteArrayOf(
            MAGIC_NUMBER,
            PROTOCOL_VERSION,
            packageLengthHigh,
            packageLengthLow,
            getCheckSum(packageData),
            getNextSequenceId().toByte()
        )
        // 需要发送的data , 总包长度包括包头.
        val packet = ByteArray(packageDataLength + TL1_HEADER_LENGTH + 5)
        System.arraycopy(header, 0, packet, 0, TL1_HEADER_LENGTH)
        System.arraycopy(packageData, 0, packet, TL1_HEADER_LENGTH, packageDataTotalLength)
        return packet
    }

    /**
     * Adds the signed byte values and keeps the low 8 bits, which equals the unsigned byte sum
     * modulo 256.
     */
    private fun getCheckSum(payload: ByteArray): Byte {
        var b = 0
        for (i in payload) {
            b += i
        }
        return (b and 0xFF).toByte()
    }

    override fun packBigData(command: Int, data: ByteArray): List<ByteArray> {
        val packageList: MutableList<ByteArray> = ArrayList()

        // 需要拆包的数量, 每包首字节为包序号, 其余为原始数据
        val packageCount = Math.ceil((data.size.toDouble() / (MAX_PACKAGE_DATA_LENGTH - 1).toDouble())).toInt()

        for (packageNumber in 1..packageCount) {
            val packageDataLength: Int = if (packageNumber != packageCount) {
                // 普通数据包.
                MAX_PACKAGE_DATA_LENGTH
            } else {
                // 最后一包.
                data.size - (packageCount - 1) * (MAX_PACKAGE_DATA_LENGTH - 1) + 1
            }
            val packageData = ByteArray(packageDataLength)
            // The high nibble holds the package count and the low nibble holds this package's
            // number, so the two packets above get 0x21 and 0x22.
            packageData[0] = (packageNumber + (packageCount shl 4)).toByte()
            System.arraycopy(data, (packageNumber - 1) * (MAX_PACKAGE_DATA_LENGTH - 1),
                packageData, 1, packageDataLength - 1)
            packageList.add(pack(command, packageData))
        }
        // Empty data still yields one packet, whose single byte 0x11 has the index layout of
        // package 1 of 1.
        if (packageCount == 0) {
            packageList.add(pack(command, byteArrayOf(0x11)))
        }
        return packageList
    }

    fun command2String(command: Int): String {
        return HexUtil.formatHexString(
            byteArrayOf((command shr 8 and 0xFF).toByte(),
                (command and 0xFF).toByte())
        ).toString()
    }

    override fun isValidPacketHead(rawData: ByteArray): Boolean {
        return rawData.size >= MIN_PACKAGE_LENGTH && rawData.first() == MAGIC_NUMBER
    }

    /**
     * Reads bytes 2 and 3, so the buffer must hold at least 4 bytes first, for example by passing
     * isValidPacketHead. Bytes beyond the stated length still count as complete.
     */
    override fun isPacketComplete(rawData: ByteArray): Boolean {
        val packageLength = ((rawData[OFFSET_LENGTH].toInt() and 0xff) shl 8) or (rawData[OFFSET_LENGTH + 1].toInt() and 0xff)
        // 数据包完整.
        return rawData.size >= (MIN_PACKAGE_LENGTH + packageLength)

    }

    override fun parse(data: ByteArray): CommonResponse {
        // Throws on any structural mismatch instead of returning false; dataCheck runs the same
        // first two checks without throwing.
        if (data.size < MIN_PACKAGE_LENGTH || data[0] != MAGIC_NUMBER) {
            throw RuntimeException("数据长度不合法")
        }
        val length = ((data[OFFSET_LENGTH].toInt() and 0xff) shl 8) + (data[OFFSET_LENGTH + 1].toInt() and 0xff)
        // The length must match exactly, so a buffer holding more than one frame is rejected.
        if (length != data.size - MIN_PACKAGE_LENGTH) {
            throw RuntimeException("数据长度不合法")
        }
        var msg = "parse success"
        // The error bit only marks the response as unsuccessful; parsing continues and the payload
        // is still returned.
        val success: Boolean = if (data[1].toInt() and ERROR_FLAG_SET_BIT == ERROR_FLAG_SET_BIT) {
            // 收到一个错误的数据包.
            msg = ("ERROR_FLAG_SET_BIT,可能是没有鉴权")
            false
        } else {
            true
        }
        // The low 6 bits of byte 1 are the version; the ACK bit is not examined.
        val version = data[1].toInt() and VERSION_SET_BIT
        if (data.size < OFFSET_DATA) {
            throw RuntimeException("数据长度不合法")
        }
        // 命令字高字节与低字节
        val cmdHigh = data[OFFSET_CMD]
        // Byte 7 is skipped because pack writes the 0x00 filler there.
        val cmdLow = data[OFFSET_CMD + 2]
        val payloadLength = (((0xff and data[OFFSET_CMD + 3].toInt()) shl 8) +
            (0xff and data[OFFSET_CMD + 4].toInt())) and 0xffff
        // The payload is bounded only by the bytes after offset 11, so any body bytes past the
        // payload are ignored.
        if (payloadLength > data.size - OFFSET_DATA) {
            throw RuntimeException("数据长度不合法")
        }
        val payload = ByteArray(payloadLength)
        if (payloadLength > 0) {
            System.arraycopy(data, OFFSET_DATA, payload, 0, payloadLength)
        }
        return CommonResponse(success, cmdHigh.toInt(), cmdLow.toInt(), payload, version, msg)

    }

    /**
     * 检验返回的数据格式是否合法.
     */
     override fun dataCheck(data: ByteArray): Boolean {
        var check = (data.size >= MIN_PACKAGE_LENGTH && data[0] == MAGIC_NUMBER)
        if (!check) {
            return false
        }
        val length = ((data[OFFSET_LENGTH].toInt() and 0xff) shl 8) + (data[OFFSET_LENGTH + 1].toInt() and 0xff)
        if (length != data.size - MIN_PACKAGE_LENGTH) {
            check = false
        }
        return check
    }
}
