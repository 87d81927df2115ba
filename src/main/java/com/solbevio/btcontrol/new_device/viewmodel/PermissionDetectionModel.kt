/*
 * Decides whether setup may move to the next page by keeping three LiveData flags (location
 * permission granted, location service on, Bluetooth on) and combining them in toChangeStatus into
 * isNextPage. The constructor reads the current state of each flag. It then keeps them current
 * through a GPS status callback and a Bluetooth state broadcast receiver, and onCleared releases
 * both. The request and open methods take a FragmentActivity to ask for permissions or open system
 * screens; their outcomes come back through the permission result or the two listeners, each of
 * which recomputes isNextPage.
 */
package com.solbevio.btcontrol.new_device.viewmodel

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solbevio.btcontrol.R
import com.solbevio.code.db.ScaleInfoDB
import com.solbevio.code.manager.gps.GpsInterface
import com.solbevio.code.manager.gps.GpsManager
import com.solbevio.code.util.LocationUtil
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.PermissionUtils
import com.solbevio.mode.ScaleInfo
import com.solbevio.view.utils.OnPermissionBackToSettingUtils
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.launch

class PermissionDetectionModel(val context: Application) : AndroidViewModel(context),
    GpsInterface {

    /**
     * True once every permission from LocationUtil.getPermistion is granted; set in the
     * constructor and again by each permission request result.
     */
    val locationPermission by lazy { MutableLiveData<Boolean>() }

    val locationMsg by lazy { MutableLiveData<Boolean>() }

    val ble by lazy { MutableLiveData<Boolean>() }

    val isNextPage by lazy { MutableLiveData<Boolean>() }

    /**
     * Filled asynchronously from the database in the constructor, so it can still be empty right
     * after construction.
     */
    var scaleInfos = mutableListOf<ScaleInfo>()

    /**
     * Declared above the init block so it already holds its value when the constructor first calls
     * toChangeStatus, because property initializers and init blocks run in source order.
     */
    val isAndroid12Above = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /**
     * 判断当前信息是否符合下一步操作
     */
    private fun toChangeStatus() {
        // Below Android 12 all three flags must be true; from Android 12 on, the location service
        // flag is ignored. A flag that was never set counts as false because of the == true
        // comparisons.
        if (!isAndroid12Above)
            isNextPage.value = locationPermission.value == true
                    && locationMsg.value == true
                    && ble.value == true
        else
            isNextPage.value = locationPermission.value == true
                    && ble.value == true
    }

    /**
     * 请求权限
     */
    fun requestLocationPermission(context: FragmentActivity) {
        val permissions = LocationUtil.getPermistion()
        // If the user denies, a rationale dialog is shown; if they refused permanently, they are
        // sent toward the app settings. The message text differs on Android 12 and above.
        PermissionX.init(context)
            .permissions(
                *permissions
            )
            .onExplainRequestReason { scope, deniedList ->
                //拒绝后提示解释原因
                val message =
                    if (isAndroid12Above)
                        context.getString(R.string.open_bluetooth_permission_hint)
                    else
                        context.getString(R.string.and_after_6_open_permission)

                scope.showRequestReasonDialog(
                    deniedList,
                    message,
                    context.getString(R.string.sure),
                    context.getString(R.string.cancel)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                val message =
                    if (isAndroid12Above)
                        context.getString(R.string.open_bluetooth_permission_hint)
                    else
                        context.getString(R.string.and_after_6_open_permission)

                OnPermissionBackToSettingUtils.onPermissionBackToSettings(context, deniedList, message)
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    locationPermission.value = true
                } else
                    locationPermission.value = false
                // Runs whether or not the permission was granted, so a denial also clears
                // isNextPage.
                toChangeStatus()
            }
    }

    /**
     * 打开位置信息
     */
    fun openLocationMsg(context: FragmentActivity) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Result code 0 is not handled here; locationMsg changes only when the GPS manager reports
        // through gpsSwitchState.
        context.startActivityForResult(intent, 0)
    }

    /**
     * 打开蓝牙
     */
    fun openBle(context: FragmentActivity) {
        // Without location permission, the permission request runs first and Bluetooth is only
        // asked for once all permissions are granted; with the permission already held, it goes
        // straight to the enable prompt.
        if (!LocationUtil.checkLocationPermission(context)) {
            val permissions = LocationUtil.getPermistion()
            PermissionX.init(context)
                .permissions(
                    *permissions
                )
                .onExplainRequestReason { scope, deniedList ->
                    //拒绝后提示解释原因
                    val message =
                        if (isAndroid12Above)
                            context.getString(R.string.open_bluetooth_permission_hint)
                        else
                            context.getString(R.string.and_after_6_open_permission)

                    scope.showRequestReasonDialog(
                        deniedList,
                        message,
                        context.getString(R.string.sure),
                        context.getString(R.string.cancel)
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    val message =
                        if (isAndroid12Above)
                            context.getString(R.string.open_bluetooth_permission_hint)
                        else
                            context.getString(R.string.and_after_6_open_permission)

                    OnPermissionBackToSettingUtils.onPermissionBackToSettings(context, deniedList, message)
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        locationPermission.value = true
                        try {
                            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                            // ble is not set here; it changes only when the Bluetooth state
                            // broadcast arrives.
                            context.startActivityForResult(intent, 1)
                        } catch (e: Exception) {
                            // If the enable prompt cannot be launched, it falls back to the
                            // Bluetooth settings screen and shows a toast.
                            e.printStackTrace()
                            LogUtil.i("openBle", e.toString())
                            val intent = Intent(
                                Settings.ACTION_BLUETOOTH_SETTINGS
                            )
                            context.startActivityForResult(intent, 1)
                            Toast.makeText(
                                context,
                                R.string.scale_has_been_close,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else
                        locationPermission.value = false
                    toChangeStatus()
                }
        } else {
            try {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                context.startActivityForResult(intent, 1)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.i("openBle", e.toString())
                val intent = Intent(
                    Settings.ACTION_BLUETOOTH_SETTINGS
                )
                context.startActivityForResult(intent, 1)
                Toast.makeText(
                    context,
                    R.string.scale_has_been_close,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Both lateinit fields are assigned in the init block, so they are set by the time onCleared
     * uses them.
     */
    private lateinit var gpsManager: GpsManager

    // 监听系统蓝牙
    private lateinit var blueStateBroadcastReceiver: BroadcastReceiver

    init {
        viewModelScope.launch {
            scaleInfos.addAll(ScaleInfoDB.getInstance(context).findALL())
        }

        val permissions = LocationUtil.getPermistion()

        val locationPermissionFlag = PermissionUtils.hasSelfPermissions1(context, *permissions)
        locationPermission.value = locationPermissionFlag

        val msmFlag = LocationUtil.isLocServiceEnable(context)
        locationMsg.value = msmFlag

        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // Counts as on only if an adapter exists, is enabled and reports STATE_ON, so a device
        // without Bluetooth leaves ble false.
        ble.value =
            bluetoothAdapter != null && bluetoothAdapter.isEnabled && bluetoothAdapter.state == BluetoothAdapter.STATE_ON
        toChangeStatus()

        gpsManager = GpsManager()
        // Registers this object as the GpsInterface listener, so gpsSwitchState receives location
        // service changes.
        gpsManager.registerGpsStatus(context, this)


        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)

        blueStateBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A missing intent yields null and a missing extra yields 0, and both fall to the
                // empty branch, as do the turning-on and turning-off states, so ble keeps its last
                // value until a final state arrives.
                when (intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    BluetoothAdapter.STATE_ON -> {
                        ble.value = true
                        toChangeStatus()
                    }
                    BluetoothAdapter.STATE_OFF -> {
                        ble.value = false
                        toChangeStatus()
                    }
                    else -> {
                    }
                }
            }
        }

        // Registered on the Application context and unregistered in onCleared, so it is active for
        // the life of this ViewModel.
        context.registerReceiver(blueStateBroadcastReceiver,filter)



    }

    override fun gpsSwitchState(gpsOpen: Boolean) {
        // Both branches call toChangeStatus, so every GPS switch recomputes isNextPage after
        // locationMsg is stored.
        locationMsg.value = gpsOpen
        if (!gpsOpen) {
            toChangeStatus()
        } else
            toChangeStatus()
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the GPS listener and the Bluetooth receiver registered in the constructor;
        // otherwise they would keep calling into this cleared ViewModel.
        gpsManager.destoryGpsStatus()
        context.unregisterReceiver(blueStateBroadcastReceiver)
    }
}
