/*
 * Sets out what a framing protocol must supply: packing single or split commands into frames,
 * checking received bytes for a valid head and for completeness, validating them and parsing them
 * into a CommonResponse.
 */
package com.pelvitec.ble.protocol.common

import com.pelvitec.ble.data.model.CommonResponse

interface Contact {
    fun pack(command: Int, data: ByteArray): ByteArray
    /**
     * 打包 数据大于 4k 的大包频，需要拆包打包.
     */
    fun packBigData(command: Int, data: ByteArray): List<ByteArray>

    /**
     * 判断数据包头是否合法
     */
    fun isValidPacketHead(rawData: ByteArray): Boolean
    /**
     * 检验返回的数据是否合法.
     */
    fun dataCheck(data: ByteArray): Boolean
    /**
     * 判断数据所属的包是否完整
     */
    fun isPacketComplete(rawData: ByteArray): Boolean

    /**
     * 解析出返回的数据
     */
    fun parse(data: ByteArray): CommonResponse
}
