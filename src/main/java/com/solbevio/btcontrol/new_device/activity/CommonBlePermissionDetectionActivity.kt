/*
 * Shows a checklist screen before adding a scale, where the user grants permission, turns on
 * location services and turns on Bluetooth, and then moves on to an Intent supplied by the caller.
 * The companion entry point sends visitors to NewCreateUserInfoActivity instead, and otherwise
 * passes source and targetIntent as extras. onCreate reads those extras, gets
 * PermissionDetectionModel and watches four of its LiveData values, switching each row between its
 * prompt layout and its done icon. Row taps go through ClickProxy to the model. When isNextPage
 * turns true, the screen starts targetIntent, returns RESULT_OK and finishes.
 */
package com.solbevio.btcontrol.new_device.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.solbevio.btcontrol.CSApplication
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.CommonWhiteActivity
import com.solbevio.btcontrol.databinding.CommonActivityPermissionDetectionBinding
import com.solbevio.btcontrol.new_account.NewCreateUserInfoActivity
import com.solbevio.btcontrol.new_device.viewmodel.PermissionDetectionModel
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.ActivityUtil
import com.solbevio.code.util.MobClicKUtils

class CommonBlePermissionDetectionActivity : CommonWhiteActivity() {
    /**
     * Read from the "source" extra, or 0 when the extra is absent.
     */
    private var source = 0
    /**
     * Stays null when no "targetIntent" extra was passed, so moving on then just finishes without
     * starting anything.
     */
    private var targetIntent: Intent? = null
    private lateinit var permissionDetectionModel: PermissionDetectionModel
    private lateinit var binding: CommonActivityPermissionDetectionBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtil.getInstance().addActivity(this)
        CSApplication.isWeight = true
        // Inflated against contentLayout without attaching it, so the layout params come from that
        // parent while setContentSubView adds the view and sets the title.
        binding = CommonActivityPermissionDetectionBinding.inflate(
            getLayoutInflater(),
            contentLayout as ViewGroup?,
            false
        )
        setContentSubView(binding.getRoot(), getString(R.string.permission_detection))
        getSourceFromIntent()
        // The model is scoped to this activity's ViewModelStore, and the Android factory hands it
        // the Application.
        permissionDetectionModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory(
                getApplication()
            )
        ).get<PermissionDetectionModel>(PermissionDetectionModel::class.java)
        // The lifecycle owner lets the layout's LiveData bindings refresh, and click exposes
        // ClickProxy to the layout's handlers.
        binding.lifecycleOwner = this
        binding.click = ClickProxy(this)

        // 设置观察，数据发生变化时更新UI
        permissionDetectionModel.isNextPage.observe(this) { b ->
            if (b) {
                //跳转页面
                targetIntent?.let { startActivity(it) }
                if (b) {
                    setResult(RESULT_OK)
                } else {
                    setResult(RESULT_CANCELED)
                }
                finish()
            }
        }
        // One flag drives both the location-permission row and the Bluetooth-permission row,
        // because the version check below shows only one of them.
        permissionDetectionModel.locationPermission.observe(this) { b ->
            if (b) {
                binding.openLocationPermissionLl.setVisibility(View.GONE)
                binding.openLocationPermissionIv.setVisibility(View.VISIBLE)
                binding.openBluetoothPermLl.setVisibility(View.GONE)
                binding.openBluetoothPermIv.setVisibility(View.VISIBLE)
            } else {
                binding.openLocationPermissionLl.setVisibility(View.VISIBLE)
                binding.openLocationPermissionIv.setVisibility(View.GONE)
                binding.openBluetoothPermLl.setVisibility(View.VISIBLE)
                binding.openBluetoothPermIv.setVisibility(View.GONE)
            }
        }
        permissionDetectionModel.locationMsg.observe(this) { b ->
            if (b) {
                binding.openLocationMsgLl.setVisibility(View.GONE)
                binding.openLocationMsgIv.setVisibility(View.VISIBLE)
            } else {
                binding.openLocationMsgLl.setVisibility(View.VISIBLE)
                binding.openLocationMsgIv.setVisibility(View.GONE)
            }
        }
        permissionDetectionModel.ble.observe(this) { b ->
            if (b) {
                binding.openBleLl.setVisibility(View.GONE)
                binding.openBleIv.setVisibility(View.VISIBLE)
            } else {
                binding.openBleLl.setVisibility(View.VISIBLE)
                binding.openBleIv.setVisibility(View.GONE)
            }
        }
        // On Android 12 and above, only the Bluetooth permission row is shown, and both location
        // rows are hidden. Below that it is the other way round.
        if (permissionDetectionModel.isAndroid12Above) {
            binding.locationEnable.setVisibility(View.GONE)
            binding.locationEnableHintTv.setVisibility(View.GONE)
            binding.locationPermEnable.setVisibility(View.GONE)
            binding.locationPermHintTv.setVisibility(View.GONE)
            binding.bluetoothPermHintTv.setVisibility(View.VISIBLE)
            binding.blutoothPermEnable.setVisibility(View.VISIBLE)
        } else {
            binding.locationEnable.setVisibility(View.VISIBLE)
            binding.locationEnableHintTv.setVisibility(View.VISIBLE)
            binding.locationPermEnable.setVisibility(View.VISIBLE)
            binding.locationPermHintTv.setVisibility(View.VISIBLE)
            binding.bluetoothPermHintTv.setVisibility(View.GONE)
            binding.blutoothPermEnable.setVisibility(View.GONE)
        }
        // The !! needs the model to hold a value for isNextPage already. When that value is true,
        // the observer leaves the screen, so no display event is logged.
        if (!permissionDetectionModel.isNextPage.value!!) {
            // 如果下一页是true，不在这打点
            MobClicKUtils.calEvent(this, "ADDSCALE_PERMISSION_DISPLAY")
        }
    }

    private fun getSourceFromIntent() {
        val intent = intent
        // A null intent leaves source at 0 and targetIntent null.
        if (intent != null) {
            source = intent.getIntExtra("source", 0)
            targetIntent = intent.getParcelableExtra<Intent>("targetIntent")
        }
    }

    /**
     * Logs the return event after the base class has handled the back action.
     */
    override fun onFinish(view: View?) {
        super.onFinish(view)
        MobClicKUtils.calEvent(this, "ADDSCALE_PERMISSION_RETURN")
    }

    /**
     * Bound as the layout's click variable. Each handler passes the hosting activity to the
     * matching model call.
     */
    inner class ClickProxy(val context: FragmentActivity) {
        fun openLocationPermission() {
            permissionDetectionModel.requestLocationPermission(context)
        }

        fun openLocationMsg() {
            permissionDetectionModel.openLocationMsg(context)
        }

        fun openBle() {
            permissionDetectionModel.openBle(context)
        }

        fun openBluetoothPerm() {
            permissionDetectionModel.requestLocationPermission(context)
        }
    }

    companion object {
        /**
         * @param source          来源
         * @param targetIntent    跳转页面的intent
         */
        fun toCommonBlePermissionDetectionActivity(
            context: Activity, source: Int,
            targetIntent: Intent
        ) {
            // A DataEngine visitor value of "visitor" opens user creation instead, and the
            // permission screen is not started.
            if (DataEngine.getInstance(context)
                    .getVisitor("CUR_IS_VISTOR") == "visitor"
            ) {
                NewCreateUserInfoActivity.toNewCreateUserInfoActivity(
                    context,
                    null,
                    false,
                    true
                )
                return
            }
            val intent = Intent(context, CommonBlePermissionDetectionActivity::class.java)
            intent.putExtra("source", source)
            // Intent is Parcelable, so the whole target Intent can ride along as an extra and be
            // read back in getSourceFromIntent.
            intent.putExtra("targetIntent", targetIntent)
            context.startActivity(intent)
        }
    }
}
