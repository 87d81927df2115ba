/*
 * Drives a wrist ball over BLE on top of NordicBleDevice. Each read sends a WristBallProtocol
 * command code through readData and converts the raw reply bytes in an anonymous adapter callback
 * into a typed value, passing errors through unchanged. Writes hand a command code and payload
 * straight to setData. Data the device pushes arrives in onDataReceived, is parsed and posted to
 * wristBallNotifyData, and that LiveData is reset to null when the GATT connection closes, so
 * observers share one latest value.
 */
package com.pelvitec.ble.device.wristball

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import com.pelvitec.ble.base.Contract
import com.pelvitec.ble.base.NordicBleDevice
import com.pelvitec.ble.data.model.wristball.WristBallData
import com.pelvitec.ble.data.model.wristball.WristBallHistory
import com.pelvitec.ble.device.skip.ls.SkipProtocol
import com.pelvitec.ble.helper.Logger
import com.pelvitec.ble.util.HexUtil
import com.pelvitec.kernel.exception.ResponseException
import java.util.Date

/**
 * Every command below picks a WristBallProtocol code and a payload, and every read adapter reports
 * back through the caller's callback.
 */
class WristBallDevice constructor(deviceId: String) : NordicBleDevice(deviceId), ContractWristBall.ReadCommand, ContractWristBall.SetCommand {


    override fun onGattClosed() {
        // Posting null clears the last value so observers can tell the link is gone; postValue
        // works from any thread, and if several posts land before the main thread runs, observers
        // see only the last.
        wristBallNotifyData.postValue(null)
    }

    override fun onDataReceived(device: BluetoothDevice, data: ByteArray) {
        //通知数据
        val wristBallData = WristBallData.parseNotifyData(data)
        wristBallNotifyData.postValue(wristBallData)


    }

    //运动信息

    override val wristBallNotifyData: MutableLiveData<WristBallData> = MutableLiveData()

    override fun getVersion(callback: Contract.ReadCallback<String>) {
        // Read commands with no argument send an empty payload; only the adapter differs between
        // them.
        readData(WristBallProtocol.CMD_GET_FIRMWARE_VERSION, ByteArray(0), object : Contract.ReadCallback<ByteArray> {

            override fun onError(exception: ResponseException) {
                callback.onError(exception)
            }

            override fun onRead(data: ByteArray) {
                // Decoding never fails here, because malformed UTF-8 sequences become replacement
                // characters.
                callback.onRead(String(data, Charsets.UTF_8))
            }

        })
    }

    override fun getRTCTime(callback: Contract.ReadCallback<Date>) {
        readData(WristBallProtocol.CMD_GET_RTC_TIME, ByteArray(0), object : Contract.ReadCallback<ByteArray> {

            override fun onError(exception: ResponseException) {
                callback.onError(exception)
            }

            override fun onRead(data: ByteArray) {
                // parseRtcTime indexes bytes 0 to 5, so a reply shorter than 6 bytes throws inside
                // this onRead instead of reaching callback.onError.
                val date = WristBallProtocol.parseRtcTime(data)
                callback.onRead(date)
            }

        })
    }

    override fun getPower(callback: Contract.ReadCallback<Int>) {
        readData(WristBallProtocol.CMD_GET_BATTERY, ByteArray(0), object : Contract.ReadCallback<ByteArray> {
            override fun onRead(data: ByteArray) {
                Logger.logDebug("power:${HexUtil.formatHexString(data)}")
                WristBallProtocol.parseBatteryTimeStamp(data)
                // parseBattery gives 0 unless the reply is exactly 6 bytes, so a wrong-length
                // reply reads as 0 rather than an error; for example, 00 00 00 00 00 5A gives 90.
                val powerPercent = WristBallProtocol.parseBattery(data)
                callback.onRead(powerPercent)
            }

            override fun onError(exception: ResponseException) {
                callback.onError(exception)
            }
        })
    }

    override fun getMotionState(callback: Contract.ReadCallback<WristBallData>) {
        readData(WristBallProtocol.CMD_GET_SPORT_STATE, ByteArray(0), object : Contract.ReadCallback<ByteArray> {
            override fun onRead(data: ByteArray) {
                val wristBallData = WristBallData.parseNotifyData(data)
                // A parse failure becomes a ResponseException with no arguments, whereas the
                // notify path posts a null instead.
                if (wristBallData != null) {
                    callback.onRead(wristBallData)
                } else {
                    callback.onError(ResponseException())
                }
            }

            override fun onError(exception: ResponseException) {
                callback.onError(exception)
            }
        })
    }

    override fun getAuthCode(code: Byte, callback: Contract.ReadCallback<Int>) {
        // The single-byte code is the whole payload.
        readData(WristBallProtocol.CMD_GET_AUTH_CODE, byteArrayOf(code), object : Contract.ReadCallback<ByteArray> {
            override fun onRead(data: ByteArray) {
                Logger.logDebug("authCode:${HexUtil.formatHexString(data)}")
                // Replies under 4 bytes go through this adapter's own onError with code -2, which
                // forwards to the caller; 00 00 01 02 yields 258.
                if (data.size < 4) {
                    onError(ResponseException(-2, ""))
                } else {
                    callback.onRead(WristBallProtocol.bigEndingInt(data))
                }
            }

            override fun onError(exception: ResponseException) {
                callback.onError(exception)
            }
        })
    }

    override fun getSyncHistoryData(callback: Contract.ReadCallback<List<WristBallHistory>>) {
        readData(WristBallProtocol.CMD_SYNC_HISTORY_DATA, ByteArray(0), object : Contract.ReadCallback<ByteArray> {
            override fun onRead(data: ByteArray) {
                // The whole reply is handed to WristBallHistory.parseData at once, and its list
                // goes to the caller as is.
                val parseData = WristBallHistory.parseData(data)
                callback.onRead(parseData)
            }

            override fun onError(exception: ResponseException) {
                callback.onError(exception)
            }
        })
    }


    override fun setRTCTime(callback: Contract.WriteCallback) {
        // The payload is built by SkipProtocol.packRTCTime, not by WristBallProtocol.
        setData(WristBallProtocol.CMD_SET_RTC_TIME, SkipProtocol.packRTCTime(), callback)
    }

    override fun setGameStart(mode: Int, value: Int, category: Int, subCategory: Int, callback: Contract.WriteCallback) {
        Logger.logDebug("send ble command setMode mode=$mode" + "&&modeValue=$value" + "&&category=$category" + "&&subCategory=$subCategory")
        setData(WristBallProtocol.CMD_START_SPORT, ByteArray(0), callback)
    }

    override fun setGameStop(callback: Contract.WriteCallback) {
        setData(WristBallProtocol.CMD_STOP_SPORT, ByteArray(0), callback)
    }

    /**
     * For example, key 0x0A0B0C0D is sent as 0A 0B 0C 0D; a negative key works too, because toByte
     * keeps only the low 8 bits of each shift.
     */
    override fun login(key: Int, callback: Contract.WriteCallback) {
        // The key goes big-endian in 4 bytes, the form of the auth code it answers
        setData(WristBallProtocol.CMD_LOGIN, byteArrayOf((key shr 24).toByte(), (key shr 16).toByte(), (key shr 8).toByte(), key.toByte()), callback)
    }

    override fun setDataClear(callback: Contract.WriteCallback) {
        // No payload is sent; the command code alone carries the request.
        setData(WristBallProtocol.CMD_SYNC_HISTORY_CLEAR_ACK, ByteArray(0), callback)
    }

}
