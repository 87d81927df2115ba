/*
 * Shows the user's list of bound devices and lets them start adding a new one. onCreate puts the
 * binding into the base layout, sets up the title bar and gets the view model. It then observes
 * the view model's scaleInfos list, which switches between the list and the empty-state image and
 * pushes each list into the adapter, and calls getData for the first load. A bus event keyed
 * "DEVICE_CHANGE_ACTION" reloads the list while this activity's lifecycle is active. A tap on the
 * top-right icon or on the add button logs the same analytics event and opens a device-type
 * dialog, and each of its four choices goes through CommonBlePermissionDetectionActivity to a bind
 * or search screen.
 */
package com.solbevio.btcontrol.new_device.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.CommonWhiteActivity
import com.solbevio.btcontrol.activity.setting.BoundDeviceActivity
import com.solbevio.btcontrol.databinding.NewActivityMyDeviceBinding
import com.solbevio.btcontrol.new_device.adapter.NewMyDeviceAdapter
import com.solbevio.btcontrol.new_device.viewmodel.NewMyDeviceViewModel
import com.solbevio.btcontrol.nutriscale.activity.NutriScaleSearchActivity
import com.solbevio.btcontrol.widget.AddDeviceSelectDialog
import com.solbevio.code.msgline.LiveDataBus
import com.solbevio.code.util.ActivityUtil
import com.solbevio.code.util.MobClicKUtils
import com.example.lib_skin.SkinManager
import com.solbevio.rope.activity.RopeSearchActivity
import com.solbevio.wearable.activity.WearableSearchActivity

/**
 * 我的设备列表页，可从右上角按钮或底部按钮添加设备。
 */
class NewMyDeviceActivity : CommonWhiteActivity() {

    /**
     * Assigned early in onCreate; onOtherClick reads bind.addDeviceTv, so no click may be handled
     * before onCreate has run.
     */
    private lateinit var bind: NewActivityMyDeviceBinding
    private lateinit var newMyDeviceViewModel: NewMyDeviceViewModel

    companion object {
        /**
         * A null context is skipped by the safe call, so nothing starts and no error is raised.
         */
        fun toNewMyDeviceActivity(context: Context?) {
            context?.startActivity(Intent(context, NewMyDeviceActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtil.getInstance().addActivity(this)
        // Passing false leaves attaching to setContentSubView on the next line, which also
        // receives the title; contentLayout only supplies layout parameters for the root.
        bind = NewActivityMyDeviceBinding.inflate(layoutInflater, contentLayout, false)
        setContentSubView(bind.root, getString(R.string.device))
        // The top-right image becomes the add-device entry, and the right-side text is hidden so
        // the two don't overlap.
        topRightIv.visibility = View.VISIBLE

        rightText.visibility = View.GONE
        topRightIv.setImageResource(R.mipmap.new_family_member_add_role_icon)
        titleLayout.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.big_bkg_grey
            )
        )

        // Scoped to this activity's viewModelStore, so the same view model and its scaleInfos
        // survive configuration changes; the factory passes the Application in.
        newMyDeviceViewModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(NewMyDeviceViewModel::class.java)

        bind.deviceList.layoutManager = LinearLayoutManager(this)
        val adapter = NewMyDeviceAdapter(this)
        bind.deviceList.adapter = adapter
        // The observer is bound to this activity's lifecycle. Both branches set the same label and
        // only visibility differs: a list of 3 shows the list and hides the image, and an empty
        // list does the reverse.
        newMyDeviceViewModel.scaleInfos.observe(this) {
            if (it.size > 0) {
                bind.deviceList.visibility = View.VISIBLE
                bind.emptyDeviceIv.visibility = View.GONE
                bind.addDeviceTv.text = this.getString(R.string.add_device)
            } else {
                bind.deviceList.visibility = View.GONE
                bind.emptyDeviceIv.visibility = View.VISIBLE
                bind.addDeviceTv.text = this.getString(R.string.add_device)
            }
            // Runs for empty lists too, so the rows of an earlier load are replaced rather than
            // left on screen.
            adapter.update(it)
        }
        // First load; every later reload comes from the bus observer below.
        newMyDeviceViewModel.getData()

        // The activity itself is the listener, and onOtherClick tells this view apart from the
        // top-right icon by comparing references.
        bind.addDeviceTv.setOnClickListener(this)
        // The background is looked up by name from SkinManager instead of by resource id.
        bind.addDeviceTv.background = SkinManager.getInstance().getDrawable("new_login_layout_register_bg")

        // 设备变更后重新加载列表
        LiveDataBus.get().with("DEVICE_CHANGE_ACTION").observe(
            this
        ) {
            // The event's payload is ignored, and every event triggers a full reload.
            newMyDeviceViewModel.getData()
        }
    }

    /**
     * Both branches open the same dialog with the same four routes. The top-right branch returns
     * early, so any view other than these two does nothing beyond the base handling.
     */
    override fun onOtherClick(v: View?) {
        super.onOtherClick(v)
        if (v == topRightIv) {
            MobClicKUtils.calEvent(this, "SETTING_MYDEVICE_ADD")
            // Each choice passes this activity, 0 and an Intent for its screen: scale to
            // BoundDeviceActivity, wearable to WearableSearchActivity, rope to RopeSearchActivity,
            // NutriScale to NutriScaleSearchActivity.
            AddDeviceSelectDialog(this, object : AddDeviceSelectDialog.OpCallback {
                override fun onScaleDeviceSelect() {
                    this@NewMyDeviceActivity.let {
                        CommonBlePermissionDetectionActivity.toCommonBlePermissionDetectionActivity(
                            it,
                            0,
                            Intent(this@NewMyDeviceActivity, BoundDeviceActivity::class.java)
                        )
                    }
                }

                override fun onWearableDeviceSelect() {
                    this@NewMyDeviceActivity.let {
                        CommonBlePermissionDetectionActivity.toCommonBlePermissionDetectionActivity(
                            it,
                            0,
                            Intent(this@NewMyDeviceActivity, WearableSearchActivity::class.java)
                        )
                    }
                }

                override fun onRopeDeviceSelect() {
                    this@NewMyDeviceActivity.let {
                        CommonBlePermissionDetectionActivity.toCommonBlePermissionDetectionActivity(
                            it,
                            0,
                            Intent(this@NewMyDeviceActivity, RopeSearchActivity::class.java)
                        )
                    }
                }

                override fun onNutriScaleDeviceSelect() {
                    this@NewMyDeviceActivity.let {
                        CommonBlePermissionDetectionActivity.toCommonBlePermissionDetectionActivity(
                            it,
                            0,
                            Intent(this@NewMyDeviceActivity, NutriScaleSearchActivity::class.java)
                        )
                    }
                }
            }).show()

            return
        }
        // This block repeats the dialog above, so a change to any route must be made in both
        // places or the two entry points will differ.
        if (v == bind.addDeviceTv) {
            MobClicKUtils.calEvent(this, "SETTING_MYDEVICE_ADD")
            AddDeviceSelectDialog(this, object : AddDeviceSelectDialog.OpCallback {
                override fun onScaleDeviceSelect() {
                    this@NewMyDeviceActivity.let {
                        CommonBlePermissionDetectionActivity.toCommonBlePermissionDetectionActivity(
                            it,
                            0,
                            Intent(this@NewMyDeviceActivity, BoundDeviceActivity::class.java)
                        )
                    }
                }

                override fun onWearableDeviceSelect() {
                    this@NewMyDeviceActivity.let {
                        CommonBlePermissionDetectionActivity.toCommonBlePermissionDetectionActivity(
                            it,
                            0,
                            Intent(this@NewMyDeviceActivity, WearableSearchActivity::class.java)
                        )
                    }
                }

                override fun onRopeDeviceSelect() {
                    this@NewMyDeviceActivity.let {
                        CommonBlePermissionDetectionActivity.toCommonBlePermissionDetectionActivity(
                            it,
                            0,
                            Intent(this@NewMyDeviceActivity, RopeSearchActivity::class.java)
                        )
                    }
                }

                override fun onNutriScaleDeviceSelect() {
                    this@NewMyDeviceActivity.let {
                        CommonBlePermissionDetectionActivity.toCommonBlePermissionDetectionActivity(
                            it,
                            0,
                            Intent(this@NewMyDeviceActivity, NutriScaleSearchActivity::class.java)
                        )
                    }
                }
            }).show()
        }
    }
}
