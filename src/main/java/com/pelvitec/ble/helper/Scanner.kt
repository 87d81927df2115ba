/*
 * Runs BLE scans through one shared Nordic compat scanner and reports each newly seen device to a
 * caller-supplied LsScanCallback. Each start method sets the shared mode, target and callback,
 * clears the per-scan cache, then starts scanning with the single shared scanCallback, so a new
 * start replaces the previous callback and target. Address and service scans filter through a
 * ScanFilter, while name scans pass no filter and match names in onScanResult. isScanning is
 * posted true only when startScan returns without throwing, and false by cancel.
 */
package com.pelvitec.ble.helper

import android.bluetooth.BluetoothDevice
import android.os.ParcelUuid

import androidx.lifecycle.MutableLiveData

import java.util.UUID

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * 扫描类，使用时与外部交互通过数据方式进行，在调用扫描前可以通过更改参数来进行扫描处理。
 *
 * 1. 扫描分为4种模式，分别为通过名字扫描，通过Mac扫描，通过Service的uuid扫描，以及通过名称列表扫描；
 *
 * 2. 调用`scan(scanName: String, callback: Scanner.LsScanCallback)`进行广播名扫描；
 *
 * 3. 调用`scanMac(mac: String, callback: Scanner.LsScanCallback)`进行Mac扫描；
 *
 * 4. 调用`scanService(uuid: UUID, callback: Scanner.LsScanCallback)`进行Service的uuid扫描；
 *
 * 5. 调用`scan(scanNames: List<String>, callback: Scanner.LsScanCallback)`进行广播名列表扫描；
 */
object Scanner {

    //region 自定义
    
    /**
     * BOND连接的rssi
     */
    const val BOND_RSSI = -37
    
    const val CONNECTED_RSSI = -38

    /**
     * 发生超时
     */
    const val ERROR_TIMEOUT = 601

    /**
     * 捕获到了异常
     */
    const val ERROR_EXCEPTION = 602
    
    /**
     * 一个知会扫面结果的一个callback
     */
    interface LsScanCallback {
        
        /**
         * Receives ERROR_EXCEPTION when starting the scan throws, or the scanner's own failure
         * code from onScanFailed.
         */
        fun onError(errorCode: Int)
        
        /**
         * Called at most once per device address per scan, with the RSSI of the first result
         * received for that address.
         */
        fun onFound(device: BluetoothDevice, rssi: Int)
    }
    
    //endregion
    
    //region 变量声明参数

    /**
     * 向外部透露是否处于扫描状态
     */
    val isScanning = MutableLiveData<Boolean>()

    /**
     * 预开始扫描的目标名字，用于MODE_NAME；MODE_MAC时存放mac地址
     */
    var targetName = ""

    /**
     * 用于MODE_SERVICE
     */
    var targetUUID: UUID? = null

    /**
     * 用于MODE_NAMES
     */
    val targetScanNames = mutableListOf<String>()

    /**
     * 当前目标扫描到的callback
     */
    var lsScanCallback: LsScanCallback? = null

    /**
     * 当前模式：0为名字（默认），1为Mac地址，2为服务Uuid，3为多名字。
     */
    var filterMode: Int = MODE_NAME

    /**
     * 简单配置扫描设置。
     */
    private val settings: ScanSettings by lazy {
        // A report delay of 0 delivers each result through onScanResult rather than in batches;
        // hardware filtering is off, so the compat library applies the ScanFilter lists in
        // software.
        val builder = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(0)
            .setUseHardwareFilteringIfSupported(false)
        builder.build()
    }

    /**
     * 存档扫描到的设备结果，为了防止过滤条件比较少，反复扫描相同设备并进入到callback。
     */
    private val foundCache: MutableList<ScanResult> by lazy { mutableListOf() }

    /**
     * 扫描callback，可以在这里扫描并定义出对应的处理方式。
     */
    private val scanCallback: ScanCallback = object : ScanCallback() {
        // A device is cached by address before its name is checked, so within one scan it reaches
        // the callback at most once, and in the name modes only if its first result matches.
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // 如果没找到则添加
            if (!matchFound(result)) {
                foundCache.add(result)
                when (filterMode) {
                    MODE_NAME -> {
                        // Matching is a case-sensitive substring test: with targetName "ABC", a
                        // device named "XABC-1" is reported but one named "abc" is not.
                        if (result.device.name != null && result.device.name.contains(targetName)) {
                            lsScanCallback?.onFound(result.device, result.rssi)
                        }
                    }
                    // The address and service filters given to startScan already narrow the
                    // results, so these modes report every new device without further checks.
                    MODE_MAC -> lsScanCallback?.onFound(result.device, result.rssi)
                    MODE_SERVICE -> lsScanCallback?.onFound(result.device, result.rssi)
                    MODE_NAMES -> {
                        if (result.device.name != null) {
                            // Names are tried in list order, and the return stops at the first
                            // hit, so a device matching several names is still reported once.
                            for (name in targetScanNames) {
                                if (result.device.name.contains(name)) {
                                    lsScanCallback?.onFound(result.device, result.rssi)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }

        // The scanner's failure code is passed on unchanged, and isScanning is left as it was.
        override fun onScanFailed(errorCode: Int) {
            lsScanCallback?.onError(errorCode)
        }
    }

    /**
     * These values follow the numbering described on filterMode.
     */
    private const val MODE_NAME = 0

    private const val MODE_MAC = 1

    private const val MODE_SERVICE = 2

    private const val MODE_NAMES = 3

    /**
     * 扫描器。
     */
    private val scanner: BluetoothLeScannerCompat by lazy {
        BluetoothLeScannerCompat.getScanner()
    }
    
    /**
     * 用于调试
     */
    const val TAG = "Scanner"

    //endregion

    //region 扫描相关

    /**
     * 通过名字查找名字中包含指定内容的设备，不能用于连接。
     *
     * @param scanName 扫描的设备名字
     * @param callback 回调处理，为找到的设备
     */
    fun scan(scanName: String, callback: LsScanCallback) {
        // Mode, target and callback are set and the cache is cleared before startScan, so the
        // first results are judged against this call's target and earlier devices can be reported
        // again.
        filterMode = MODE_NAME
        targetName = scanName
        lsScanCallback = callback
        foundCache.clear()
        // An empty filter list lets every advertiser through; name matching is done in
        // onScanResult.
        val filters = mutableListOf<ScanFilter>()
        try {
            scanner.startScan(filters, settings, scanCallback)
            // postValue hands the value to the main thread asynchronously, and this line is
            // skipped when startScan throws.
            isScanning.postValue(true)
        } catch (e: Exception) {
            lsScanCallback?.onError(ERROR_EXCEPTION)
            Logger.logError("scan e = $e")
        }
    }

    /**
     * 通过名字列表查找指定为特殊设备，不能用于连接。
     *
     * @param scanNames 扫描的名字列表
     * @param callback 回调处理，为找到的设备
     */
    fun scan(scanNames: List<String>, callback: LsScanCallback) {
        filterMode = MODE_NAMES
        // The names are copied, so later changes to the caller's list do not affect this scan.
        targetScanNames.clear()
        targetScanNames.addAll(scanNames)
        lsScanCallback = callback
        foundCache.clear()
        val filters = mutableListOf<ScanFilter>()
        try {
            scanner.startScan(filters, settings, scanCallback)
            isScanning.postValue(true)
        } catch (e: Exception) {
            lsScanCallback?.onError(ERROR_EXCEPTION)
            Logger.logError("scan e = $e")
        }
    }

    /**
     * 通过预知的mac扫描指定设备，不能用于连接。
     *
     * @param mac      扫描的mac地址
     * @param callback 回调处理，为找到的设备
     */
    fun scanMac(mac: String, callback: LsScanCallback) {
        filterMode = MODE_MAC
        // The address is kept in targetName, but the callback does not read it in this mode; the
        // ScanFilter below does the matching.
        targetName = mac
        lsScanCallback = callback
        foundCache.clear()
        val filters = listOf(
            ScanFilter.Builder()
                .setDeviceAddress(mac)
                .build()
        )
        try {
            scanner.startScan(filters, settings, scanCallback)
            isScanning.postValue(true)
        } catch (e: Exception) {
            lsScanCallback?.onError(ERROR_EXCEPTION)
            Logger.logError("scan e = $e")
        }
    }

    /**
     * 通过扫描对应serviceUUID的方式获取到对应的设备。
     *
     * @param uuid     扫描的service的uuid
     * @param callback 回调处理，为找到的设备
     */
    fun scanService(uuid: UUID, callback: LsScanCallback) {
        filterMode = MODE_SERVICE
        // Stored only; the service ScanFilter below does the matching.
        targetUUID = uuid
        lsScanCallback = callback
        foundCache.clear()
        val filters = listOf(
            ScanFilter.Builder()
                .setServiceUuid(ParcelUuid(uuid))
                .build()
        )
        try {
            scanner.startScan(filters, settings, scanCallback)
            isScanning.postValue(true)
        } catch (e: Exception) {
            lsScanCallback?.onError(ERROR_EXCEPTION)
            Logger.logError("scan e = $e")
        }
    }

    /**
     * 停止扫描。
     */
    fun cancel() {
        // Stops whichever scan the shared callback is running; mode, targets and cache stay as
        // they are until the next start method resets them.
        scanner.stopScan(scanCallback)
        isScanning.postValue(false)
    }

    //endregion

    //region 内部调用

    /**
     * 通过先前所有找到的设备缓存来进行匹配，是否扫描到了对应的设备。
     *
     * @param newDevice 当前扫描到的某个设备
     * @return 真为找到了，假为未找到
     */
    private fun matchFound(newDevice: ScanResult): Boolean {
        // Walks the whole cache comparing addresses without stopping at the first match, so the
        // cost grows with the number of devices seen in this scan.
        var isFound = false
        for (device in foundCache) {
            if (device.device.address == newDevice.device.address) {
                isFound = true
            }
        }
        return isFound
    }
    
    //endregion
}
