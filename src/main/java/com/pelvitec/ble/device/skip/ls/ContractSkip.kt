/*
 * Declares the skipping rope's commands as two interfaces. In ReadCommand each getter hands a
 * decoded value of its own type to a Contract.ReadCallback. In SetCommand each write reports
 * through a Contract.WriteCallback, except sendAudioFile, which uses FileSendCallback so it can
 * report progress steps before success or a ResponseException. Data the rope pushes on its own
 * comes through the skipNotifyData LiveData, not through a callback.
 */
package com.pelvitec.ble.device.skip.ls

import androidx.lifecycle.MutableLiveData
import com.pelvitec.ble.base.Contract
import com.pelvitec.ble.data.model.skip.SkipAudioSwitch
import com.pelvitec.ble.data.model.skip.SkipConfig
import com.pelvitec.ble.data.model.skip.SkipData
import com.pelvitec.ble.data.model.skip.SkipDataHistory
import com.pelvitec.ble.data.model.skip.SkipLightMode
import com.pelvitec.ble.data.model.skip.SkipStateInfo
import com.pelvitec.kernel.exception.ResponseException
import java.util.Date

/**
 * Commands of the skipping rope (implemented by SkipDevice).
 */
interface ContractSkip {

    /**
     * skipNotifyData is the only member here that is not a request: it is a LiveData holding the
     * latest SkipData, to be observed rather than called.
     */
    interface ReadCommand {

        /**
         * 设备通知的数据
         */
        val skipNotifyData: MutableLiveData<SkipData>

        fun getVersion(callback: Contract.ReadCallback<String>)

        fun getRTCTime(callback: Contract.ReadCallback<Date>)

        fun getPower(callback: Contract.ReadCallback<Int>)

        fun getSkipRopeInfo(callback: Contract.ReadCallback<SkipStateInfo>)

        fun getAuthCode(code: Byte, callback: Contract.ReadCallback<Long>)

        fun getCustomCode(callback: Contract.ReadCallback<String>)

        fun getMultiSkipSwitch(callback: Contract.ReadCallback<Boolean>)

        fun getFirmwareConfig(callback: Contract.ReadCallback<SkipConfig>)

        fun getAudioSwitch(callback: Contract.ReadCallback<SkipAudioSwitch>)

        fun getAudioID(callback: Contract.ReadCallback<Int>)

        fun getLightMode(callback: Contract.ReadCallback<SkipLightMode>)

        fun getHistory(weight: Int, callback: Contract.ReadCallback<List<SkipDataHistory>>)
    }

    interface SetCommand {

        fun setRtcTime(callback: Contract.WriteCallback)

        fun setGameStart(mode: Int, value: Int, category: Int, subCategory: Int, callback: Contract.WriteCallback)

        fun setGameStop(callback: Contract.WriteCallback)

        fun setDataClear(callback: Contract.WriteCallback)

        fun setDeviceFind(callback: Contract.WriteCallback)

        fun setEnableOTA(callback: Contract.WriteCallback)

        fun enableMultiSKip(enable: Boolean, callback: Contract.WriteCallback)

        /**
         * Both flags go in the same call, so no method here sets one and leaves the other alone; a
         * caller changing one must also pass a value for the other.
         */
        fun setAudioSwitch(withBluetooth: Boolean, withoutBluetooth: Boolean, callback: Contract.WriteCallback)

        fun login(key: Int, callback: Contract.WriteCallback)

        fun setSkipLightMode(mode: SkipLightMode, callback: Contract.WriteCallback)

        fun setAudioInfo(id: Int, size: Int, callback: Contract.WriteCallback)

        fun sendAudioFilePack(index: Int, data: ByteArray, callback: Contract.WriteCallback)

        fun sendAudioFinish(callback: Contract.WriteCallback)

        fun sendAudioFile(id: Int, filepath: String, callback: FileSendCallback)
    }

    /**
     * Progress of an audio file sent in packets: progress in percent (0..100).
     */
    interface FileSendCallback {
        fun onProgress(progress: Float)

        fun onSuccess()

        fun onError(exception: ResponseException)
    }
}
