package com.pelvitec.ble.base

import android.bluetooth.BluetoothDevice
import com.pelvitec.kernel.exception.ResponseException
import java.util.UUID

/**
 * Shared contract for the BLE layer: result codes, callback shapes and the operations a device
 * implementation must provide.
 */
interface Contract {
    companion object{
        const val STATE_SUCCESS = 0

        /**
         * Error codes sit in the 8600 range, so none of them can be mistaken for STATE_SUCCESS
         * (0).
         */
        const val ERROR_CODE_DEFAULT = 8600
        const val ERROR_CODE_TIMEOUT = 8601
        const val ERROR_CODE_DATA_ERROR = 8602
        const val ERROR_CODE_GATT_ERROR = 8603
        const val ERROR_CODE_DEVICE_MAC_ERROR = 8604

        /**
         * Default for reconnect's scanTimeout when the caller passes none.
         */
        const val DEFAULT_SCAN_TIMEOUT = 8000L

    }

    //读写回调
    interface DataCallback{
        fun onDataReceived(bluetoothDevice: BluetoothDevice, data: ByteArray)
        fun onError(exception: ResponseException)
    }

    //数据通知回调
    interface DataNotify{
        fun onDataReceived(device:BluetoothDevice,data:ByteArray)
    }

    //写回调
    interface WriteCallback{
        fun onSuccess()
        fun onError(exception:ResponseException)
    }

    //读回调
    interface ReadCallback<T>{
        /**
         * Typed so each read can deliver its own parsed result. The device functions below use
         * ByteArray.
         */
        fun onRead(data:T)
        fun onError(exception: ResponseException)
    }


    /**
     * Each device type supplies its own service and characteristic UUIDs, so the shared BLE code
     * needs no fixed values.
     */
    interface BaseBleDeviceFun {
        /**
         * 自己查询UUID
         */
        val commandServiceUUID: UUID

        val commandNotifyUUID: UUID

        val commandWriteUUID: UUID

        val dataServiceUUID: UUID

        val dataNotifyUUID: UUID

        val linkServiceUUID: UUID

        val linkControlUUID: UUID

        val linkDataUUID: UUID

        val dfuFotaServiceUUID: UUID

        val qstFotaServiceUUID: UUID

        /**
         * 设置数据状态位
         */
        fun setData(cmd: Int, data: ByteArray, callback: WriteCallback)

        /**
         * 中断数据，立马执行
         */
        fun setDataInterrupt(cmd: Int, data: ByteArray, callback: WriteCallback)

        /**
         * 读取数据状态位
         */
        fun readData(cmd: Int, data: ByteArray, callback: ReadCallback<ByteArray>)

        /**
         * 中断数据，立马执行
         */
        fun readDataInterrupt(cmd: Int, data: ByteArray, callback: ReadCallback<ByteArray>)

        /**
         * 当前连接断开，重新连接设备
         */
        fun reconnect(scanTimeout: Long = DEFAULT_SCAN_TIMEOUT)

        /**
         * 停止重连设备
         */
        fun reconnectAbort()

        /**
         * 设置Gatt关闭的监听
         */
        fun onGattClosed()

    }

    /**
     * Unlike the write-only link calls, linkSet and linkReadData report back through a
     * ReadCallback with the returned bytes.
     */
    interface LinkFotaFun{
        fun linkWriteControl(cmd:ByteArray,callback: WriteCallback)
        fun linkWriteData(cmd:ByteArray,callback: WriteCallback)
        fun linkSet(cmd:ByteArray,callback: ReadCallback<ByteArray>)
        fun linkReadData(callback:ReadCallback<ByteArray>)
    }
}
