/*
 * Pushes a firmware image to a connected BLE device in 4096-byte sectors, each split into segments
 * sized from the connection MTU. linkOta starts a chain of callbacks: two digest halves, a start
 * command, then for each sector a sector command, the segment writes and a read of an
 * acknowledgement bitmap. That bitmap decides whether missing segments are resent, the next sector
 * starts, or the final integrity check runs. All transfer state (callback, image, indexes, sizes,
 * bitmap) sits in fields on LinkOta, and each step reads what the step before it set. Failures
 * report codes 0 to 5, one for each stage.
 */
package com.pelvitec.ble.ota.link

import com.pelvitec.ble.base.Contract
import com.pelvitec.ble.base.NordicBleDevice
import com.pelvitec.ble.helper.Logger
import com.pelvitec.ble.util.HexUtil
import com.pelvitec.kernel.exception.ResponseException
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.experimental.and
import kotlin.math.ceil

class LinkOtaManager(val device: NordicBleDevice) : LinkOta {

    /**
     * Builds an 18-byte control command: opcode 0x01, the half index, then the digest bytes from
     * offset 2; copyInto throws if data is longer than 16 bytes.
     */
    override fun linkOtaSendDigest(data: ByteArray, index: Byte, callback: Contract.WriteCallback) {
        val cmd = ByteArray(18)
        cmd[0] = 0x01
        cmd[1] = index
        data.copyInto(cmd, 2)

        Logger.logDebug("digest：cmd = ${HexUtil.encodeHexStr(cmd, false)}")

        device.linkWriteControl(cmd, callback)
    }

    /**
     * Builds a 13-byte start command: opcode 0x02, then three 4-byte little-endian fields, which
     * are OTA_ADDRESS, the image size and the payload per segment (mtu minus 4). It also stores
     * the connection MTU in LinkOta.mtu, which the start reply handler later uses to size
     * segments.
     */
    override fun linkOtaSendStart(size: Int, callback: Contract.ReadCallback<ByteArray>) {
        val cmd = ByteArray(13)
        cmd[0] = 0x02
        OTA_ADDRESS.toByteArray(4).copyInto(cmd, 1)
        size.toByteArray(4).copyInto(cmd, 5)
        Logger.logDebug("mtu#### = " + device.connectMtu)
        LinkOta.mtu = device.connectMtu
        (LinkOta.mtu - 4).toByteArray(4).copyInto(cmd, 9)
        Logger.logDebug("start：cmd = ${HexUtil.encodeHexStr(cmd, false)}")

        device.linkSet(cmd, callback)
    }

    /**
     * Sends opcode 0x04 followed by the sector index as two little-endian bytes, so index bits
     * above 16 are dropped.
     */
    override fun linkOtaSendNewSector(index: Int, callback: Contract.WriteCallback) {
        val cmd = ByteArray(3)
        cmd[0] = 0x04
        index.toByteArray(2).copyInto(cmd, 1)
        device.linkWriteControl(cmd, callback)
    }

    /**
     * Puts segmentId in front of the payload as one byte; toByte keeps only the low 8 bits, so
     * segment 256 would go out as 0.
     */
    override fun linkOtaSendData(segmentId: Int, data: ByteArray, callback: Contract.WriteCallback) {
        val cmd = ByteArray(data.size + 1)
        cmd[0] = segmentId.toByte()
        data.copyInto(cmd, 1)
        device.linkWriteData(cmd, callback)
    }


    /**
     * Opcode 0x05 asks the device to check the whole image, and linkSet delivers its reply to the
     * callback.
     */
    override fun linkCheckIntegrity(callback: Contract.ReadCallback<ByteArray>) {
        val cmd = byteArrayOf(0x05)
        device.linkSet(cmd, callback)
    }

    /**
     * The callback and image are stored on LinkOta before any command is sent, because later
     * handlers read them. Each write waits for the previous one to succeed, and a failure of
     * either digest write reports error 0.
     */
    override fun linkOta(file: File, callback: LinkOta.LinkOtaCallback) {
        LinkOta.otaCallback = callback
        LinkOta.otaImage = file.readBytes()

        val hash = getHash(LinkOta.otaImage, HASH_SHA256)
        Logger.logDebug("摘要：${HexUtil.encodeHexStr(hash, false)}")
        // The 32-byte SHA-256 digest is sent as two 16-byte halves: index 0 carries bytes 0..15
        // and index 1 carries bytes 16..31.
        linkOtaSendDigest(hash.sliceArray(0..15), 0, object : Contract.WriteCallback {
            override fun onSuccess() {
                linkOtaSendDigest(hash.sliceArray(16..31), 1, object : Contract.WriteCallback {
                    override fun onSuccess() {
                        linkOtaSendStart()
                    }

                    override fun onError(exception: ResponseException) {
                        LinkOta.otaCallback?.onError(0)
                    }
                })
            }

            override fun onError(exception: ResponseException) {
                LinkOta.otaCallback?.onError(0)
            }
        })
    }

    /**
     * Writes the value little-endian, with byte i holding bits 8i to 8i+7. For example, 5000
     * (0x1388) with len 4 gives 88 13 00 00. Bytes beyond len are dropped.
     */
    private fun Int.toByteArray(len: Int): ByteArray {
        val bytes = ByteArray(len)
        for (i in 0 until len) {
            bytes[i] = (this shr (8 * i) and 0xFF).toByte()
        }
        return bytes
    }

    /**
     * Returns the digest of src, or an empty array after logging an error when the algorithm is
     * unavailable.
     */
    private fun getHash(src: ByteArray, algorithm: String): ByteArray {
        return try {
            val md = MessageDigest.getInstance(algorithm)
            md.update(src)
            md.digest()
        } catch (e: NoSuchAlgorithmException) {
            Logger.logError("(getHash) No such algorithm: $algorithm")
            ByteArray(0)
        }
    }

    private fun linkOtaSendStart() {
        linkOtaSendStart(LinkOta.otaImage.size, object : Contract.ReadCallback<ByteArray> {
            override fun onRead(data: ByteArray) {
                Logger.logDebug("OTA启动应答：${HexUtil.encodeHexStr(data, false)}")
                // A reply of 03 00 accepts the start; any other reply, or a failed request,
                // reports error 1.
                if (data[0] == 0x03.toByte() && data[1] == 0x00.toByte()) {
                    // For example, a 10000-byte image needs ceil(10000/4096) = 3 sectors.
                    LinkOta.sectorMax = ceil((LinkOta.otaImage.size / 4096.toDouble())).toInt()
                    Logger.logDebug("扇区数=${LinkOta.sectorMax}")
                    LinkOta.sectorIdx = 0

                    // Leaves room for the one-byte segment id that linkOtaSendData adds in front,
                    // plus three more bytes; an MTU of 247 gives 243-byte segments.
                    LinkOta.segmentMaxSize = LinkOta.mtu - 3 - 1
                    Logger.logDebug("段长度=${LinkOta.segmentMaxSize}")

                    // The bitmap holds one bit per segment, eight to a byte. With 243-byte
                    // segments a sector has 17 segments, which needs ceil(17/8) = 3 bytes.
                    LinkOta.ackBufferLength = (ceil(ceil(4096.toDouble() / LinkOta.segmentMaxSize) / 8)).toInt()
                    Logger.logDebug("校验数组长度=${LinkOta.ackBufferLength}")

                    // 4096/243 is about 16.86, so a sector has 17 segments and the last one is
                    // shorter.
                    LinkOta.segmentNumber = ceil(4096.toDouble() / LinkOta.segmentMaxSize).toInt()
                    Logger.logDebug("段数量=${LinkOta.segmentNumber}")

                    newSectorSend()
                } else {
                    LinkOta.otaCallback?.onError(1)
                }
            }

            override fun onError(exception: ResponseException) {
                LinkOta.otaCallback?.onError(1)
            }
        })
    }

    private fun newSectorSend() {
        // The last sector may be partial, so it is copied into a fresh 4096-byte buffer; every
        // other sector is an exact 4096-byte slice.
        if (LinkOta.sectorIdx == LinkOta.sectorMax - 1) {
            LinkOta.sectData = ByteArray(4096)
            val sectorBytes = LinkOta.otaImage.sliceArray(LinkOta.sectorIdx * 4096 until LinkOta.otaImage.size)
            sectorBytes.copyInto(LinkOta.sectData)

            // Pad the last sector with 0xFF
            if (sectorBytes.size < 4096) {
                for (i in 4095 downTo sectorBytes.size) {
                    LinkOta.sectData[i] = 0xFF.toByte()
                }
            }
        } else {
            LinkOta.sectData = LinkOta.otaImage.sliceArray(LinkOta.sectorIdx * 4096 until (LinkOta.sectorIdx + 1) * 4096).copyOf()
        }

        // Each new sector starts again at segment 0 with an all-zero bitmap, so every segment
        // counts as unacknowledged.
        LinkOta.segmentIdx = 0
        LinkOta.ack = ByteArray(LinkOta.ackBufferLength)

        Logger.logDebug("发送扇区：${LinkOta.sectorIdx}")

        // Segments are sent only after the device accepts the sector command; a failure reports
        // error 2.
        linkOtaSendNewSector(LinkOta.sectorIdx, object : Contract.WriteCallback {
            override fun onSuccess() {
                Logger.logDebug("linkOtaSendNewSector onSuccess")
                segmentDataSend()
            }

            override fun onError(exception: ResponseException) {
                Logger.logError("onFailure $exception")
                LinkOta.otaCallback?.onError(2)
            }
        })
    }

    /**
     * Sends one segment at a time, with each write's success callback starting the next, then asks
     * the device which segments arrived.
     */
    private fun segmentDataSend() {
        // Skips segments whose bit is already set, which is bit segmentIdx % 8 of byte segmentIdx
        // / 8. On a first pass every bit is zero; on a resend pass only unacknowledged segments go
        // out.
        while (LinkOta.segmentIdx < LinkOta.segmentNumber &&
            LinkOta.ack[LinkOta.segmentIdx / 8] and ((1 shl (LinkOta.segmentIdx % 8))).toByte() != 0.toByte()) {
            LinkOta.segmentIdx++
        }

        if (LinkOta.segmentIdx < ceil(4096.toDouble() / LinkOta.segmentMaxSize)) {

            // The last segment takes what remains: with 17 segments of 243 bytes, segment 16 is
            // 4096 - 16*243 = 208 bytes.
            val segLen = if (LinkOta.segmentIdx == (ceil(4096.toDouble() / LinkOta.segmentMaxSize) - 1).toInt()) {
                4096 - (LinkOta.segmentNumber - 1) * LinkOta.segmentMaxSize
            } else {
                LinkOta.segmentMaxSize
            }

            // Progress is reported before each write, so it counts segments started rather than
            // segments confirmed.
            calcProgress()

            Logger.logDebug("发送段：${LinkOta.segmentIdx}")

            // Segment n covers sector bytes from n*segmentMaxSize for segLen bytes; a failed write
            // reports error 3.
            linkOtaSendData(LinkOta.segmentIdx,
                LinkOta.sectData.sliceArray(LinkOta.segmentMaxSize * LinkOta.segmentIdx until
                        LinkOta.segmentMaxSize * LinkOta.segmentIdx + segLen),
                object : Contract.WriteCallback {
                    override fun onSuccess() {
                        LinkOta.segmentIdx++
                        segmentDataSend()
                    }

                    override fun onError(exception: ResponseException) {
                        LinkOta.otaCallback?.onError(3)
                    }
                })
        } else {

            // After the last segment, the device's bitmap is read; a failed read reports error 4.
            device.linkReadData(object : Contract.ReadCallback<ByteArray> {
                override fun onRead(data: ByteArray) {
                    // Only the first ackBufferLength bytes are kept, and they replace the local
                    // bitmap so the next pass skips what the device confirmed.
                    LinkOta.ack = data.sliceArray(0 until LinkOta.ackBufferLength).copyOf()

                    // Every segment of the sector must be acknowledged by its bit
                    var complete = true
                    for (i in LinkOta.ack.indices) {
                        if (i < LinkOta.ack.size - 1) {
                            if (0xFF.toByte() != LinkOta.ack[i]) {
                                complete = false
                                break
                            }
                        } else if (i == LinkOta.ack.size - 1) {
                            // Only the low bits of the last byte belong to real segments. With 17
                            // segments, (17-1)%8+1 = 1 bit is checked; with 16 segments all 8 are
                            // checked.
                            val validCount = ((ceil(4096 / LinkOta.segmentMaxSize.toDouble())).toInt() - 1) % 8 + 1
                            if (validCount > 0) {
                                for (idx in 0 until validCount) {
                                    // Bit idx of the last byte must be 1, and any zero marks the
                                    // sector incomplete.
                                    if (1 != (LinkOta.ack[i].toInt() shr idx) and 0x01) {
                                        complete = false
                                        break
                                    }
                                }
                            }
                        }

                    }
                    if (complete) {
                        // A complete sector moves the index on; once every sector is done, the
                        // integrity check runs instead of another sector.
                        LinkOta.sectorIdx++

                        if (LinkOta.sectorIdx == LinkOta.sectorMax) {
                            linkCheckIntegrity(object : Contract.ReadCallback<ByteArray> {
                                override fun onRead(data: ByteArray) {
                                    // A reply of 06 00 means the image passed, so success is
                                    // reported and the link is then disconnected.
                                    if (data[0] == 0x06.toByte() && data[1] == 0x00.toByte()) {
                                        LinkOta.otaCallback?.onSuccess()

                                        device.disconnect().enqueue()
                                    } else {
                                        LinkOta.otaCallback?.onError(5)
                                    }
                                }

                                override fun onError(exception: ResponseException) {
                                    // An error with code 0x07 is also reported as success, but
                                    // without the disconnect; any other failure reports error 5.
                                    when (exception.code) {
                                        0x07 -> {
                                            LinkOta.otaCallback?.onSuccess()
                                        }
                                        else -> {
                                            LinkOta.otaCallback?.onError(5)
                                        }
                                    }
                                }
                            })
                        } else {
                            newSectorSend()
                        }
                    } else {
                        // An incomplete sector restarts the scan at segment 0 and keeps the
                        // device's bitmap, so only unacknowledged segments are resent. This
                        // repeats until the bitmap is complete or a step fails.
                        LinkOta.segmentIdx = 0
                        segmentDataSend()
                    }
                }

                override fun onError(exception: ResponseException) {
                    LinkOta.otaCallback?.onError(4)
                }
            })
        }
    }

    /**
     * Percent is (finished sectors + segmentIdx/segmentNumber of the current sector) / sectorMax *
     * 100, truncated and capped at 100. For example, sector 1 of 3 at segment 8 of 17 gives (1 +
     * 0.47)/3*100, which becomes 49.
     */
    private fun calcProgress() {
        var progress = ((LinkOta.sectorIdx / LinkOta.sectorMax.toFloat() +
                LinkOta.segmentIdx.toFloat() / LinkOta.segmentNumber /
                LinkOta.sectorMax) * 100).toInt()

        if (progress > 100) {
            progress = 100
        }

        LinkOta.otaCallback?.onProgress(progress)
    }

    companion object {
        /**
         * Written little-endian into bytes 1 to 4 of the start command.
         */
        const val OTA_ADDRESS = 0x1802A000//OTA地址
        const val HASH_SHA256 = "SHA-256"
    }
}
