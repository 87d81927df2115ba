/*
 * Manages one BLE peripheral, found by the address in deviceId, on top of the Nordic BleManager.
 * It exposes a command channel, a data-notification channel and an optional link channel. When
 * services are discovered, isRequiredServiceSupported caches the characteristics and sets the mode
 * flags, and initialize then requests the MTU and enables notifications or indications according
 * to those flags. readData and setData pack commands with CommonProtocol, wrap them in Triggers
 * and pass them through the shared instructExe queue; the command that is running installs itself
 * as dataCallback, so replies rebuilt from fff1 notifications reach the current command. The link
 * methods write and read the link characteristics directly, outside that queue, and reconnect
 * either reuses a GATT device that is already connected or scans for it.
 */
package com.pelvitec.ble.base

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.pelvitec.ble.base.Contract.BaseBleDeviceFun
import com.pelvitec.ble.base.Contract.DataCallback
import com.pelvitec.ble.base.Contract.DataNotify
import com.pelvitec.ble.base.Contract.LinkFotaFun
import com.pelvitec.ble.base.Contract.ReadCallback
import com.pelvitec.ble.base.Contract.WriteCallback
import com.pelvitec.ble.helper.BleHelper
import com.pelvitec.ble.helper.Logger
import com.pelvitec.ble.helper.Scanner
import com.pelvitec.ble.data.state.ActionMessage
import com.pelvitec.ble.nordic.ObservableBleManager
import com.pelvitec.ble.ota.link.LinkOtaManager
import com.pelvitec.ble.protocol.common.CommonProtocol
import com.pelvitec.ble.util.HexUtil
import com.pelvitec.kernel.exception.ResponseException
import com.pelvitec.kernel.trigger.ExeQueueTrigger
import com.pelvitec.kernel.trigger.Trigger
import java.util.Arrays
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses supply the DataNotify handling for raw data notifications; the class is also a
 * CoroutineScope bound to the main dispatcher and its own job.
 */
abstract class NordicBleDevice(var deviceId: String) : ObservableBleManager(BleHelper.context), BaseBleDeviceFun,
    DataNotify,LinkFotaFun, CoroutineScope {
    companion object {
        /**
         * This is the BLE default ATT MTU. onServicesInvalidated forces the manager back to it,
         * and at this size split() writes go out in chunks of 23 - 3 = 20 bytes.
         */
        const val MTU_SIZE_DEFAULT = 23
        /**
         * initialize asks for this MTU, but the value in use is whatever the peer agrees to, which
         * can be read through connectMtu.
         */
        const val MTU_SIZE_MAX = 512
        /**
         * Timeout in milliseconds given to each setData trigger, 5000 ms.
         */
        const val TIMEOUT_SET = 5 * 1000L
        /**
         * Timeout in milliseconds given to each readData trigger, 10000 ms.
         */
        const val TIMEOUT_READ = 10 * 1000L
    }

    private var commandNotifyCharacteristic: BluetoothGattCharacteristic? = null
    private var commandWriteCharacteristic: BluetoothGattCharacteristic? = null
    var linkControlCallback: DataNotify? = null
    private var dataCallback: DataCallback? = null
    private var dataNotifyCharacteristic: BluetoothGattCharacteristic? = null
    protected var linkDataCharacteristic: BluetoothGattCharacteristic? = null
    protected var linkControlCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Reassembly buffer for fff1 command notifications. Each fragment is appended to it, and it is
     * emptied on a bad packet head, on a failed dataCheck, or when a queued command starts and
     * calls cleanResponseCache.
     */
    private var responseData: ByteArray = byteArrayOf()
    /**
     * isRequiredServiceSupported sets this when both link characteristics exist, and initialize
     * reads it to decide whether to enable indications on the link control characteristic.
     */
    var isLink = false
    /**
     * When true, initialize skips enabling both the command and the data notifications.
     */
    var isDfuFotaMode = false
    var isQSTFotaMode = false
    val linkOta by lazy { LinkOtaManager(this) }
    override val commandServiceUUID: UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
    override val commandNotifyUUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
    override val commandWriteUUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb")
    override val dataServiceUUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")
    override val dataNotifyUUID = UUID.fromString("0000ffe4-0000-1000-8000-00805f9b34fb")
    /**
     * This is the same UUID as dataServiceUUID, so the DFU lookup in isRequiredServiceSupported
     * finds a service exactly when the data service is present.
     */
    override val dfuFotaServiceUUID: UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")
    override val linkServiceUUID = UUID.fromString("00002600-0000-1000-8000-00805f9b34fb")
    override val linkDataUUID = UUID.fromString("00007001-0000-1000-8000-00805f9b34fb")
    override val linkControlUUID = UUID.fromString("00007000-0000-1000-8000-00805f9b34fb")
    override val qstFotaServiceUUID: UUID =
        UUID.fromString("5833ff01-9b8b-5191-6142-22a4536ef123")

    /**
     * 重连的Job
     */
    var timeoutJob: Job? = null
    protected val bluetoothManager: BluetoothManager by lazy { context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager }
    /**
     * Parent job for coroutines launched through this scope, such as the eight-second reconnect
     * timeout, which therefore run on the main thread.
     */
    private val job by lazy { Job() }
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    /**
     * One queue shared by readData and setData. Every outcome handler in their strike paths calls
     * next() so the queue can move on to the following command.
     */
    val instructExe by lazy { ExeQueueTrigger("commandExe") }

    /**
     * Reads the MTU currently held by the manager, which is reset to 23 when services are
     * invalidated.
     */
    val connectMtu get() = mtu

    override fun getGattCallback(): BleManagerGattCallback {
        return object : BleManagerGattCallback() {
            /**
             * The manager runs this after isRequiredServiceSupported returns true. Every request
             * here is enqueued, so the MTU exchange comes before the descriptor writes that turn
             * on notifications.
             */
            override fun initialize() {
                //Mtu请求
                requestMtu(MTU_SIZE_MAX).enqueue()
                if (!isDfuFotaMode) {
                    //打开指令Notify  fff1
                    setNotificationCallback(commandNotifyCharacteristic).with { device, data ->
                        data.value?.let {
                            // Fragments build up in arrival order. For example, a 4-byte fragment
                            // leaves the buffer at 4 bytes, which is too short to check; a
                            // following 3-byte fragment brings it to 7, and the head check runs.
                            responseData = concat(responseData, it)
                            // Buffers under six bytes are not inspected; they wait for more
                            // fragments.
                            if (responseData.size >= 6) {
                                //如果不是有效包头，则过滤掉并清空缓存
                                if (!CommonProtocol.isValidPacketHead(responseData)) {
                                    responseData = byteArrayOf()
                                    return@with
                                }
                                //整包完整性校验

                                if (CommonProtocol.isPacketComplete(responseData)) {
                                    Logger.logWarn("[${device.address}] ==> ${HexUtil.formatHexString(responseData, true)}")
                                    //如果是错误的包头或者整包完整性校验出错
                                    //则认为数据接收异常，有可能是上一包的或者丢弃
                                    //直接忽略并清空缓存
                                    if (!CommonProtocol.dataCheck(responseData)) {
                                        Logger.logWarn("整包完整性校验异常，判断发生丢包或者数据异常，忽略并忽略已经接收的缓存")
                                        responseData = byteArrayOf()
                                        return@with
                                    }
                                    try {
                                        // A parsed response goes to the dataCallback installed by
                                        // the running readData or setData. The safe calls mean
                                        // nothing is delivered when no callback has been set yet.
                                        val resp = CommonProtocol.parse(responseData)
                                        if (resp.isSuccess) {
                                            dataCallback?.onDataReceived(device, resp.data)
                                        } else {
                                            // A frame that passes dataCheck but parses
                                            // unsuccessfully is reported with code 8602, the same
                                            // code used when parse throws.
                                            dataCallback?.onError(ResponseException(8602, "Response parse error ! ${resp.parseResult}"))
                                        }
                                    } catch (e: Exception) {
                                        dataCallback?.onError(ResponseException(8602, "Response parse error:$e"))
                                    }
                                }
                            }
                        }
                    }
                    enableNotifications(commandNotifyCharacteristic).enqueue()
                    //打开数据Notify  ffe4
                    setNotificationCallback(dataNotifyCharacteristic).with { device, data ->
                        data.value?.let {
                            // Data-channel notifications skip the command queue and go straight to
                            // this object's DataNotify handler.
                            this@NordicBleDevice.onDataReceived(device, it)
                        }
                    }
                    enableNotifications(dataNotifyCharacteristic).enqueue()
                }
                // Link control indications are forwarded to whatever listener linkSet or other
                // code last put in linkControlCallback.
                if (isLink) {
                    //打开Link控制通道Indication
                    setIndicationCallback(linkControlCharacteristic).with { device, data ->
                        data.value?.let {
                            linkControlCallback?.onDataReceived(device, it)
                        }
                    }
                    enableIndications(linkControlCharacteristic).enqueue()
                }
            }

            /**
             * 校验Service
             */
            override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
                // Caches every characteristic it finds and sets the mode flags. It returns true
                // only when the command pipe and the data pipe are both usable, so a device that
                // only offers DFU, QST or link services is reported as unsupported.
                var isSupportCommandPipe = false
                var isSupportDataPipe = false
                var isSupportLink = false
                val commandPipeService =
                    gatt.getService(commandServiceUUID)
                if (commandPipeService != null) {
                    commandNotifyCharacteristic =
                        commandPipeService.getCharacteristic(commandNotifyUUID)
                    commandWriteCharacteristic =
                        commandPipeService.getCharacteristic(commandWriteUUID)
                    if (commandNotifyCharacteristic != null && commandWriteCharacteristic != null) {
                        // The command pipe counts only when fff1 has PROPERTY_NOTIFY and fff2 has
                        // PROPERTY_WRITE; a characteristic that only allows writes without
                        // response does not qualify.
                        if (hasNotifyProperty(commandNotifyCharacteristic!!) && hasWriteProperty(
                                commandWriteCharacteristic!!
                            )) {
                            isSupportCommandPipe = true
                        }
                    }
                }
                val dataPipeService = gatt.getService(dataServiceUUID)
                if (dataPipeService != null) {
                    // Finding the data service clears any DFU flag left from an earlier
                    // connection, before the check below can set it again.
                    isDfuFotaMode = false
                    dataNotifyCharacteristic = dataPipeService.getCharacteristic(dataNotifyUUID)
                    isSupportDataPipe =
                        dataNotifyCharacteristic != null && hasNotifyProperty(dataNotifyCharacteristic!!)
                }
                val dfuService = gatt.getService(dfuFotaServiceUUID)
                // Example: ffe0 is present but ffe4 lacks notify, so isSupportDataPipe is false,
                // dfuService is non-null and DFU mode turns on, which makes initialize skip the
                // command and data notifications.
                if ((!isSupportCommandPipe || !isSupportDataPipe)&&dfuService!=null) {
                    isDfuFotaMode = true
                }
                val linkService = gatt.getService(linkServiceUUID)
                if (linkService != null) {
                    linkDataCharacteristic = linkService.getCharacteristic(linkDataUUID)
                    linkControlCharacteristic = linkService.getCharacteristic(linkControlUUID)
                    // Link support needs both the data (7001) and control (7000) characteristics,
                    // and this result is what isLink carries into initialize.
                    isSupportLink = linkDataCharacteristic != null && linkControlCharacteristic != null
                    isLink = isSupportLink
                }
                val qstFotaService = gatt.getService(qstFotaServiceUUID)
                // The QST mode has the same condition as DFU mode but depends on its own service.
                if ((!isSupportCommandPipe || !isSupportDataPipe)&&qstFotaService!=null) {
                    isQSTFotaMode = true
                }
                return isSupportCommandPipe && isSupportDataPipe
            }

            /**
             * Resets the MTU and drops the cached command and link characteristics. Until services
             * are rediscovered, readData, setData and the link methods find null and report error
             * -2.
             */
            override fun onServicesInvalidated() {
                overrideMtu(MTU_SIZE_DEFAULT)
                commandNotifyCharacteristic = null
                commandWriteCharacteristic = null
                linkDataCharacteristic = null
                linkControlCharacteristic = null
                onGattClosed()
            }
        }
    }

    /**
     * 手机重连当前的设备
     * 流程如下：
     *          1.判断手机蓝牙底层已连接(GATT)的设备对象当中，是否有Mac地址与当前设备对象相同
     *              如果有，则立即使用该设备对象发起连接
     *               2.如果没有，则使用扫描进行连接
     *                  判断当前App的全局扫描器是否已经启动，如果已启动，则禁止本次重连
     *                  如果没有启动则进行Scan扫描目标设备，如果收到扫描结果，则使用刚扫描到的数据进行连接
     *                  如果超时8秒还没有扫描到结果，则认为重连失败，主动停止扫描
     * @param scanTimeout 当前未使用，超时固定为8秒
     */
    override fun reconnect(scanTimeout: Long) {
        // Reconnection is attempted only while the connection state is not ready, so calling this
        // when connected does nothing.
        if (connectState.value?.isReady != true) {
            val bondedDevice =
                bluetoothManager.getConnectedDevices(BluetoothProfile.GATT)
            var device: BluetoothDevice? = null
            // There is no break, so if several connected devices match the address
            // case-insensitively, the last match is used.
            for (it in bondedDevice) {
                if (deviceId.equals(it.address, true)) {
                    device = it
                }
            }
            device?.let {
                // The connect request is retried up to twice, 200 ms apart.
                connect(it).retry(2, 200).enqueue()
            } ?: if (Scanner.isScanning.value == true) {
                actionMessage.postValue(ActionMessage.SCAN_DUPLICATE_ERROR)
            } else {
                // Eight seconds after the scan starts, this reports RECONNECT_TIMEOUT and calls
                // reconnectAbort to stop the scan.
                timeoutJob = launch {
                    delay(8 * 1000)
                    actionMessage.postValue(ActionMessage.RECONNECT_TIMEOUT)
                    reconnectAbort()
                }
                connectState.onDeviceScanning()
                Scanner.scanMac(deviceId, object : Scanner.LsScanCallback {
                    override fun onFound(device: BluetoothDevice, rssi: Int) {
                        // The connection is queued before reconnectAbort, which stops the scan and
                        // cancels the eight-second timeout job.
                        connect(device).retry(2, 200).enqueue()
                        reconnectAbort()
                    }

                    override fun onError(errorCode: Int) {
                        actionMessage.postValue(ActionMessage(3, "error code ：$errorCode"))
                        reconnectAbort()
                    }
                })
            }
        }
    }

    /**
     * The scan and the timeout job are cancelled only while Scanner reports that a scan is
     * running; otherwise this call changes nothing.
     */
    override fun reconnectAbort() {
        if (Scanner.isScanning.value == true) {
            Scanner.cancel()
            timeoutJob?.cancel()
        }
    }

    /**
     * Queues a command whose reply payload is returned to callback. The packet is written only
     * when the trigger strikes, and the reply comes back through dataCallback from the fff1
     * reassembly path.
     */
    override fun readData(cmd: Int, data: ByteArray, callback: ReadCallback<ByteArray>) {
        Logger.logDebug("readData指令0x${cmd.toString(16)}进入队列")
        val instructExe = instructExe
        val readTrigger = Trigger("读指令")
        readTrigger.timeout = TIMEOUT_READ
        readTrigger.chokeMode = true
        readTrigger.strike = object : Trigger.Strike {
            override fun strike() {
                Logger.logDebug("readData指令0x${cmd.toString(16)} 开始执行")
                // isReady comes from the manager. A missing write characteristic also fails fast,
                // with -2.
                if (isReady && commandWriteCharacteristic != null) {
                    // Clearing the buffer first keeps fragments left from an earlier reply from
                    // being joined to this command's reply.
                    cleanResponseCache()
                    // Replacing dataCallback here ties the next parsed response, or parse error,
                    // to this command.
                    dataCallback = object : DataCallback {
                        override fun onDataReceived(bluetoothDevice: BluetoothDevice, data: ByteArray) {
                            // A reply that comes after the trigger has timed out is dropped here,
                            // so the caller gets only the timeout error.
                            if (!readTrigger.isTimeout) {
                                callback.onRead(data)
                                instructExe.next()
                            }
                        }

                        override fun onError(exception: ResponseException) {
                            if (!readTrigger.isTimeout) {
                                callback.onError(exception)
                                instructExe.next()
                            }
                        }
                    }
                    val packet =
                        CommonProtocol.pack(
                            cmd,
                            data
                        )
                    commandWriteCharacteristic?.let {
                        // split() cuts the packed frame into MTU-sized chunks, so frames longer
                        // than MTU - 3 bytes are still sent, and the with block logs the bytes
                        // written.
                        writeCharacteristic(it, packet, it.writeType).split()
                            .with { device, data ->
                                Logger.logWarn("[${device.address}] <== ${HexUtil.formatHexString(data.value, true)}")
                            }.enqueue()
                    }
                } else {
                    // This failure path calls next() at once, because no reply will come to
                    // advance the queue.
                    Logger.logError("setData指令0x${cmd.toString(16)}蓝牙连接异常")
                    callback.onError(ResponseException(-2, "设备连接不正常"))
                    instructExe.next()
                }
            }

            // After TIMEOUT_READ the caller gets error -4; any later reply is ignored by the
            // isTimeout checks.
            override fun timeout() {
                Logger.logDebug("readData指令0x${cmd.toString(16)} 读取超时")
                callback.onError(ResponseException(-4, "readData指令读超时${TIMEOUT_READ}毫秒"))
            }
        }
        instructExe.register(readTrigger)


    }

    /**
     * Works like readData, but any parsed reply payload is thrown away and counts only as success,
     * and the timeout is TIMEOUT_SET, 5000 ms.
     */
    override fun setData(cmd: Int, data: ByteArray, callback: WriteCallback) {
        Logger.logDebug("setData指令0x${cmd.toString(16)}进入队列")
        val instructExe = instructExe
        val setTrigger = Trigger("设置指令")
        setTrigger.timeout = TIMEOUT_SET
        setTrigger.chokeMode = true
        setTrigger.strike = object : Trigger.Strike {
            override fun strike() {
                Logger.logDebug("setData指令0x${cmd.toString(16)}开始执行")
                if (isReady && commandWriteCharacteristic != null) {
                    cleanResponseCache()
                    dataCallback = object : DataCallback {
                        override fun onDataReceived(bluetoothDevice: BluetoothDevice, data: ByteArray) {
                            if (!setTrigger.isTimeout) {
                                // A frame that parses successfully counts as an acknowledgement
                                // here, whatever its payload.
                                callback.onSuccess()
                                Logger.logWarn("[${bluetoothDevice.address}] ==> set data success")
                                instructExe.next()
                            }
                        }

                        override fun onError(exception: ResponseException) {
                            if (!setTrigger.isTimeout) {
                                callback.onError(exception)
                                instructExe.next()
                            }
                        }
                    }
                    val packet =
                        CommonProtocol.pack(
                            cmd,
                            data
                        )
                    commandWriteCharacteristic?.let {
                        writeCharacteristic(it, packet, it.writeType).split()
                            .with { device, data ->
                                Logger.logWarn("[${device.address}] <== ${HexUtil.formatHexString(data.value, true)}")
                            }.enqueue()
                    }
                } else {
                    Logger.logError("setData指令0x${cmd.toString(16)}蓝牙连接异常")
                    callback.onError(ResponseException(-2, "设备连接不正常"))
                    instructExe.next()
                }
            }

            override fun timeout() {
                Logger.logDebug("setData指令0x${cmd.toString(16)}执行超时")
                callback.onError(ResponseException(-4, "readData指令读超时${TIMEOUT_SET}毫秒"))
            }
        }
        instructExe.register(setTrigger)
    }

    /**
     * 读取指令插队(会清空队列),请小心使用
     */
    override fun readDataInterrupt(cmd: Int, data: ByteArray, callback: ReadCallback<ByteArray>) {
        // Every pending command is dropped from the queue before this read is registered.
        instructExe.clear()
        readData(cmd, data, callback)
    }

    /**
     * 设置指令插队(会清空队列),请小心使用
     */
    override fun setDataInterrupt(cmd: Int, data: ByteArray, callback: WriteCallback) {
        // Every pending command is dropped from the queue before this write is registered.
        instructExe.clear()
        setData(cmd, data, callback)
    }

    private fun hasWriteProperty(characteristic: BluetoothGattCharacteristic): Boolean {
        // Bit test on the properties mask. For example, 0x0A (read 0x02 | write 0x08) & 0x08 =
        // 0x08, which is not 0, so the result is true.
        return characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0
    }

    private fun hasNotifyProperty(characteristic: BluetoothGattCharacteristic): Boolean {
        // Tests the notify bit, 0x10. A characteristic that offers only indication, 0x20, gives
        // false here.
        return characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0
    }

    private fun hasWriteNoResponseProperty(characteristic: BluetoothGattCharacteristic): Boolean {
        return characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0
    }

    //将两个byte数组拼接
    private fun concat(first: ByteArray, second: ByteArray): ByteArray {
        // copyOf pads first with zeros up to the combined length, and arraycopy then overwrites
        // the tail. For example, sizes 4 and 3 give a 7-byte array with second placed at index 4.
        val result = Arrays.copyOf(first, first.size + second.size)
        System.arraycopy(second, 0, result, first.size, second.size)
        return result
    }


    /**
     * 清空返回数据缓存
     */
    internal fun cleanResponseCache() {
        // Called at the start of each queued command, before its packet is written.
        responseData = byteArrayOf()
    }


    private fun initLinkFota() {
        setNotificationCallback(linkControlCharacteristic).with { device, data ->
            data.value?.let {
                this.linkControlCallback?.onDataReceived(device, it)
            }
        }
        enableNotifications(linkControlCharacteristic).enqueue()
    }


    /**
     * Sends a raw link control command and hands the next control indication to callback. This
     * listener replaces any earlier one and stays installed after the reply, so later indications
     * also reach this callback.
     */
    override fun linkSet(cmd: ByteArray, callback: ReadCallback<ByteArray>) {
        if (linkControlCharacteristic == null) {
            callback.onError(ResponseException(-2, "设备连接不正常"))
            return
        }
        linkControlCallback = object : DataNotify {
            override fun onDataReceived(device: BluetoothDevice, data: ByteArray) {
                callback.onRead(data)
            }
        }
        linkControlCharacteristic?.let {
            // The write uses the write type the characteristic already carries, and only a failed
            // write reports an error; success is signalled by the indication that follows.
            writeCharacteristic(it, cmd, it.writeType).fail { _, errorCode ->
                callback.onError(ResponseException(-2, "write error code = $errorCode"))
            }.enqueue()
        }
    }

    override fun linkWriteControl(cmd: ByteArray, callback: WriteCallback) {
        // The elvis with let returns from linkWriteControl early, after reporting -2, when the
        // control characteristic is not known.
        val control= linkControlCharacteristic?:let{
            callback.onError(ResponseException(-2, "设备连接不正常"))
            return
        }

        // onSuccess runs once the write request completes, and no reply is awaited.
        writeCharacteristic(control, cmd, control.writeType).done {
            callback.onSuccess()
        }.fail { _, errorCode ->
            when(errorCode){
                // -1：设备已断开
                -1-> callback.onError(ResponseException(7, "device disconnected"))
                else->callback.onError(ResponseException(-2, "write error code = $errorCode"))
            }
        }.enqueue()
    }

    override fun linkWriteData(cmd: ByteArray, callback: WriteCallback) {
        val linkData= linkDataCharacteristic?:let{
            callback.onError(ResponseException(-2, "设备连接不正常"))
            return
        }
        // The raw bytes are written unsplit. Success means the write request completed; any other
        // failure code is reported as -2.
        writeCharacteristic(linkData, cmd, linkData.writeType).done {
            callback.onSuccess()
        }.fail { _, errorCode ->
            callback.onError(ResponseException(-2, "write error code = $errorCode"))
        }.enqueue()
    }

    override fun linkReadData(callback: ReadCallback<ByteArray>) {
        // With no data characteristic this reports an error and returns.
        val linkData= linkDataCharacteristic?:let{
            callback.onError(ResponseException(-2, "设备连接不正常"))
            return
        }
        // A read that yields null data reports an error.
        readCharacteristic(linkData).with { _, data ->
            data.value?.let {
                callback.onRead(it)
            } ?: callback.onError(ResponseException(-2, "read data is null"))
        }.fail { _, errorCode ->
            callback.onError(ResponseException(-2, "write error code = $errorCode"))
        }.enqueue()
    }

    fun cleanInstructQueue(){
        // Drops every command still waiting in instructExe.
        instructExe.clear()
    }
}
