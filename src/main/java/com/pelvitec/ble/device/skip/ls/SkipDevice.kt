package com.pelvitec.ble.device.skip.ls

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import com.pelvitec.ble.base.Contract.ReadCallback
import com.pelvitec.ble.base.Contract.WriteCallback
import com.pelvitec.ble.base.NordicBleDevice
import com.pelvitec.ble.data.model.skip.SkipAudioSwitch
import com.pelvitec.ble.data.model.skip.SkipConfig
import com.pelvitec.ble.data.model.skip.SkipData
import com.pelvitec.ble.data.model.skip.SkipDataHistory
import com.pelvitec.ble.data.model.skip.SkipLightMode
import com.pelvitec.ble.data.model.skip.SkipStateInfo
import com.pelvitec.ble.device.skip.ls.ContractSkip.FileSendCallback
import com.pelvitec.ble.device.skip.ls.ContractSkip.ReadCommand
import com.pelvitec.ble.device.skip.ls.ContractSkip.SetCommand
import com.pelvitec.ble.helper.Logger
import com.pelvitec.ble.util.FileUtils
import com.pelvitec.kernel.exception.ResponseException
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * 跳绳设备
 */
class SkipDevice(deviceId: String) : NordicBleDevice(deviceId), ReadCommand,SetCommand{

    override val skipNotifyData = MutableLiveData<SkipData>()

    override fun onGattClosed() {
        skipNotifyData.postValue(null)
    }

    override fun onDataReceived(device: BluetoothDevice, data: ByteArray) {
        val notifyData = SkipData.parseNotifyData(data)
        skipNotifyData.postValue(notifyData)
    }

    override fun getVersion(callback: ReadCallback<String>) {
        readData(513, byteArrayOf(), object : ReadCallback<ByteArray> {
            override fun onRead(data: ByteArray) {
                callback.onRead(data.toString(Charsets.UTF_8))
            }

            override fun onError(exception: ResponseException) {
                callback.onError(exception)
            }

        })
    }

    override fun getRTCTime(callback: ReadCallback<Date>) {
        readData(516, byteArrayOf(), object : ReadCallback<ByteArray> {
            override fun onRead(data: ByteArray) {
                val time = SkipProtocol.parseRtcTime(data)
                callback.onRead(time)
            }

            override fun onError(exception: ResponseException) {
                callback.onError(exception)
            }

        })
    }

    override fun getPower(callback: ReadCallback<Int>) {
        readData(517, byteArrayOf(), object : ReadCallback<ByteArray> {
            override fun onRead(data: ByteArray) {
                SkipProtocol.parseBatteryTimeStamp(data)
                val battery = SkipProtocol.parseBattery(data)
                callback.onRead(battery)
            }

            override fun onError(exception: ResponseException) {
                callback.onError(exception)
            }

        })
    }

    override fun getSkipRopeInfo(callback: ReadCallback<SkipStateInfo>) {
        readData(519, byteArrayOf(), object : ReadCallback<ByteArray> {
            override fun onRead(data: ByteArray) {
                try {
                    val result = SkipStateInfo.parseData(data)
                    callback.onRead(result)
                } catch (e: Exception) {
                    callback.onError(ResponseException(e))
                }
            }

            override fun onError(exception: ResponseException) {
                callback.onError(exception)
            }

        })
    }

    override fun getAuthCode(code: Byte, callback: ReadCallback<Long>) {
        readData(520, byteArrayOf(code), object : ReadCallback<ByteArray> {
            override fun onRead(data: ByteArray) {
                if (data.size < 4) {
                    onError(ResponseException(-2, ""))
                    return
                }
                val authCode = SkipProtocol.bigEndingLone(data)
                callback.onRead(authCode)
            }

            override fun onError(exception: ResponseException) {
                callback.onError(exception)
            }

        })
    }

    override fun getCustomCode(callback: ReadCallback<String>) {
        readData(521, byteArrayOf(), object : ReadCallback<ByteArray> {
            override fun onRead(data: ByteArray) {
                val code = data.toString(Charsets.UTF_8)
                callback.onRead(code)
            }

            override fun onError(exception: ResponseException) {
                callback.onError(exception)
            }
        })
    }

    override fun getMultiSkipSwitch(callback: ReadCallback<Boolean>) {
        readData(522, byteArrayOf(), object : ReadCallback<ByteArray> {
            override fun onRead(data: ByteArray) {
                val enable = data[0].toInt() == 1
                callback.onRead(enable)
            }

            override fun onError(exception: ResponseException) {
                callback.onError(exception)
            }
        })
    }

    override fun getFirmwareConfig(callback: ReadCallback<SkipConfig>) {
        readData(523, byteArrayOf(), object : ReadCallback<ByteArray> {
            override fun onRead(data: ByteArray) {
                val config = SkipConfig.parseData(data)
                callback.onRead(config)
            }

            override fun onError(exception: ResponseException) {
                callback.onError(exception)
            }
        })
    }

    override fun getAudioSwitch(callback: ReadCallback<SkipAudioSwitch>) {
        readData(525, byteArrayOf(), object : ReadCallback<ByteArray> {
            override fun onRead(data: ByteArray) {
                val result =
                    SkipAudioSwitch(data[1].toInt() == 1,
                        data[0].toInt() == 1)
                callback.onRead(result)
            }

            override fun onError(exception: ResponseException) {
                callback.onError(exception)
            }
        })
    }

    override fun getAudioID(callback: ReadCallback<Int>) {
        readData(526, byteArrayOf(), object : ReadCallback<ByteArray> {
            override fun onRead(data: ByteArray) {
                if (data.size < 4) {
                    onError(ResponseException(-2, ""))
                    return
                }
                val result = SkipProtocol.bigEndingInt(data)
                callback.onRead(result)
            }

            override fun onError(exception: ResponseException) {
                callback.onError(exception)
            }
        })
    }

    override fun getLightMode(callback: ReadCallback<SkipLightMode>) {
        readData(524, byteArrayOf(), object : ReadCallback<ByteArray> {
            override fun onRead(data: ByteArray) {
                try {
                    var result = SkipLightMode.parseData(data)
                    callback.onRead(result)
                } catch (e: java.lang.Exception) {
                    callback.onError(ResponseException(e))
                }
            }

            override fun onError(exception: ResponseException) {
                callback.onError(exception)
            }
        })
    }

    override fun getHistory(weight: Int, callback: ReadCallback<List<SkipDataHistory>>) {
        readData(1025, byteArrayOf(), object : ReadCallback<ByteArray> {
            override fun onRead(data: ByteArray) {
                val history = SkipDataHistory.parseData(data, weight)
                callback.onRead(history)
            }

            override fun onError(exception: ResponseException) {
                callback.onError(exception)
            }
        })
    }

    override fun setRtcTime(callback: WriteCallback) {
        setData(258, SkipProtocol.packRTCTime(), callback)
    }

    override fun setGameStart(
        mode: Int,
        value: Int,
        category: Int,
        subCategory: Int,
        callback: WriteCallback,
    ) {
        setDataInterrupt(260, byteArrayOf(), callback)
    }

    override fun setGameStop(callback: WriteCallback) {
        setDataInterrupt(261, byteArrayOf(), callback)
    }

    override fun setDataClear(callback: WriteCallback) {
        setData(259, byteArrayOf(), callback)
    }

    override fun setDeviceFind(callback: WriteCallback) {
        setData(262, byteArrayOf(), callback)
    }

    override fun setEnableOTA(callback: WriteCallback) {
        setData(263, byteArrayOf(), callback)
    }

    override fun enableMultiSKip(enable: Boolean, callback: WriteCallback) {
        setData(264, byteArrayOf(), callback)
    }

    override fun setAudioSwitch(
        withBluetooth: Boolean,
        withoutBluetooth: Boolean,
        callback: WriteCallback,
    ) {
        setData(266, byteArrayOf(), callback)
    }

    override fun login(key: Int, callback: WriteCallback) {
        // The key goes big-endian in 4 bytes, the form of the auth code it answers
        setData(769, byteArrayOf((key shr 24).toByte(), (key shr 16).toByte(), (key shr 8).toByte(), key.toByte()), callback)
    }

    override fun setSkipLightMode(mode: SkipLightMode, callback: WriteCallback) {
        val id = SkipLightMode.packData(mode)
        setData(265, id, callback)
    }

    override fun setAudioInfo(
        id: Int,
        size: Int,
        callback: WriteCallback,
    ) {
        setData(1027, byteArrayOf(), callback)
    }

    override fun sendAudioFilePack(
        index: Int,
        data: ByteArray,
        callback: WriteCallback,
    ) {
        // 4-byte little-endian package index followed by the payload
        val bytes = ByteArray(4 + data.size)
        bytes[3] = (index shr 24 and 0xFF).toByte()
        bytes[2] = (index shr 16 and 0xFF).toByte()
        bytes[1] = (index shr 8 and 0xFF).toByte()
        bytes[0] = (index and 0xFF).toByte()
        var i = 4
        val t = 4 + data.size
        while (i < t) {
            bytes[i] = data[i - 4]
            i++
        }
        setData(1028, bytes, callback)
    }

    override fun sendAudioFinish(callback: WriteCallback) {
        setData(1028, byteArrayOf(), callback)
    }

    override fun sendAudioFile(id: Int, filepath: String, callback: FileSendCallback) {
        if (filepath.isEmpty()) {
            callback.onError(ResponseException(-2, ""))
            return
        }

        if (!FileUtils.exists(filepath)) {
            callback.onError(ResponseException(-2, ""))
            return
        }

        launch {
            val fileSize = FileUtils.getFileSize(filepath)
            try {
                sendAudioInfo(id, fileSize.toInt())
                var index = 0
                val packageSize = 128L
                while ((true)) {
                    val start = index * packageSize
                    if (fileSize > start) {
                        val readResult =
                            FileUtils.readFile(filepath, fileSize, start, packageSize)
                        if (readResult == null) {
                            callback.onError(ResponseException(-2,
                                "文件流读取失败"))
                            break
                        }

                        sendAudioPackage(index, readResult)
                        val progress =
                            (index * packageSize + readResult.size).toFloat() / fileSize
                        callback.onProgress(progress * 100)
                        index++
                    } else {
                        callback.onProgress(100f)
                        callback.onSuccess()
                        Logger.logNormal("发送音频文件完成，共${index + 1}")
                        break
                    }
                }
            } catch (e: Exception) {
                callback.onError(ResponseException(e))
            }
        }
    }

    private suspend fun sendAudioInfo(id: Int, fileSize: Int): Boolean =
        suspendCoroutine { continuation ->
            setAudioInfo(id, fileSize, object : WriteCallback {
                override fun onSuccess() {
                    continuation.resume(true)
                }

                override fun onError(exception: ResponseException) {
                    continuation.resumeWithException(ResponseException())
                }

            })
        }

    private suspend fun sendAudioPackage(index: Int, data: ByteArray): Boolean =
        suspendCoroutine { continuation->
            sendAudioFilePack(index, data, object : WriteCallback {
                override fun onSuccess() {
                    continuation.resume(true)
                }

                override fun onError(exception: ResponseException) {
                    continuation.resumeWithException(ResponseException())
                }

            })
        }
}
