/*
 * Defines the contract for a sector-based firmware update over BLE. It includes error codes,
 * timeouts, message type bytes, the service and characteristic UUIDs, and a progress/error/success
 * callback. Transfer state lives in companion variables, so it is shared by every implementation
 * and there can be only one update at a time.
 */
package com.pelvitec.ble.ota.link

import com.pelvitec.ble.base.Contract
import java.io.File
import java.io.IOException

interface LinkOta {
    companion object {
        const val ERROR_DIGEST = 0x00
        const val ERROR_START = 0x01
        const val ERROR_NEW_SECTOR = 0x02
        const val ERROR_SEGMENT_SEND = 0x03
        const val ERROR_SECTOR_ACK = 0x04
        const val ERROR_INTEGRITY = 0x05
        const val ERROR_GATT = 0x06
        const val ERROR_DISCONNECT = 0x07
        const val TIMEOUT_OTA = 5000
        const val TIMEOUT_WRITE = 3000
        const val TIMEOUT_OTA_NOTIFY = 8000
        const val SECTOR_SIZE = 4096

        const val TYPE_SIGNATURE: Byte = 0
        const val TYPE_DIGEST: Byte = 1
        const val TYPE_START_REQ: Byte = 2
        const val TYPE_START_RSP: Byte = 3
        const val TYPE_NEW_SECTOR: Byte = 4
        const val TYPE_INTEGRITY_CHECK_REQ: Byte = 5
        const val TYPE_INTEGRITY_CHECK_RSP: Byte = 6

        /**
         * lateinit values must be assigned before they are read, or access throws
         * UninitializedPropertyAccessException.
         */
        lateinit var otaImage: ByteArray
        var segmentMaxSize = 0
        var segmentIdx = 0
        var segmentNumber = 0
        var sectorMax = 0
        var sectorIdx = 0
        lateinit var sectData: ByteArray
        /**
         * 23 bytes is the default BLE ATT MTU before any negotiation.
         */
        var mtu = 23
        lateinit var ack: ByteArray
        var ackBufferLength = 0
        var otaCallback: LinkOtaCallback? = null
        /**
         * These are 16-bit UUIDs expanded with the standard Bluetooth base UUID.
         */
        const val otaServiceUuid = "00002600-0000-1000-8000-00805f9b34fb"

        const val otaCharacteristicCtrlUuid = "00007000-0000-1000-8000-00805f9b34fb"

        const val otaCharacteristicDataUuid = "00007001-0000-1000-8000-00805f9b34fb"
    }

    interface LinkOtaCallback {
        fun onProgress(percent: Int)
        fun onError(errorCode: Int)
        fun onSuccess()
    }

    @Throws(IOException::class)
    fun linkOta(file: File, callback: LinkOtaCallback)

    fun linkOtaSendNewSector(index: Int, callback: Contract.WriteCallback)

    fun linkOtaSendDigest(data: ByteArray, index: Byte, callback: Contract.WriteCallback)

    fun linkCheckIntegrity(callback: Contract.ReadCallback<ByteArray>)

    fun linkOtaSendData(segmentId: Int, data: ByteArray, callback: Contract.WriteCallback)

    fun linkOtaSendStart(size: Int, callback: Contract.ReadCallback<ByteArray>)
}
