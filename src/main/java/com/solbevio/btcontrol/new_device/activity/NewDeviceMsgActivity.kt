/*
 * Shows the details of one scale, passed in through an intent extra, as a list and lets the user
 * rename or unbind it. The adapter's rename callback writes into the view model's shared
 * scaleInfo, saves it to the database and prefs, reloads the product and broadcasts
 * DEVICE_CHANGE_ACTION. Unbinding goes through a confirm dialog to the view model, whose
 * unboundDeviceStatus observer broadcasts the same event and closes the page. scaleInfo must be
 * set in onCreate before any of these run.
 */
package com.solbevio.btcontrol.new_device.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.CommonWhiteActivity
import com.solbevio.btcontrol.databinding.NewActivityDeviceMsgBinding
import com.solbevio.btcontrol.new_device.adapter.NewDeviceMsgAdapter
import com.solbevio.btcontrol.new_device.viewmodel.NewDeviceMsgViewModel
import com.solbevio.code.MyAplication
import com.solbevio.code.db.ScaleInfoDB
import com.solbevio.code.msgline.LiveDataBus
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.code.util.PrefsUtil
import com.solbevio.mode.ScaleInfo
import com.solbevio.view.dialog.SimpleDialog
import com.example.lib_skin.SkinManager

/**
 * 设备详情页面
 */
class NewDeviceMsgActivity : CommonWhiteActivity() {
    private lateinit var bind : NewActivityDeviceMsgBinding
    private val adapter by lazy { NewDeviceMsgAdapter(this, object : NewDeviceMsgAdapter.OnChangeDeviceNameListener {
        override fun onChange(name: String) {
            // Captured before the name is overwritten, since the database update receives both the
            // renamed record and its previous name.
            val oldName = newDeviceMsgViewModel.scaleInfo.name
            newDeviceMsgViewModel.scaleInfo.name = name
            ScaleInfoDB.getInstance(MyAplication.context).update(newDeviceMsgViewModel.scaleInfo, oldName)
            PrefsUtil.getInstance(MyAplication.context).scale = newDeviceMsgViewModel.scaleInfo
            // Same call onCreate uses to fill the list, now made with the renamed info.
            newDeviceMsgViewModel.getProduct(newDeviceMsgViewModel.scaleInfo)
            LiveDataBus.get().with("DEVICE_CHANGE_ACTION").postValue(null)
        }

    }) }
    /**
     * Held in this activity's own store, so it lives as long as this screen.
     */
    private val newDeviceMsgViewModel : NewDeviceMsgViewModel by lazy { ViewModelProvider(viewModelStore,
        ViewModelProvider.AndroidViewModelFactory(application)
    ).get(NewDeviceMsgViewModel::class.java) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = NewActivityDeviceMsgBinding.inflate(layoutInflater, contentLayout, false)
        setContentSubView(bind.root, getString(R.string.scale_info))
        titleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.big_bkg_grey))
        // Throws if the activity was started without a ScaleInfo extra, so it must be opened
        // through toNewDeviceMsgActivity.
        newDeviceMsgViewModel.scaleInfo = intent.getSerializableExtra(SCALE_INFO) as ScaleInfo
        newDeviceMsgViewModel.setActivityContext(this)
        bind.deviceList.layoutManager = LinearLayoutManager(this)

        bind.deviceList.adapter = adapter
        newDeviceMsgViewModel.scaleMsg.observe(this, Observer {
            // A null emission would throw here.
            adapter.update(it!!)
        })
        newDeviceMsgViewModel.getProduct(newDeviceMsgViewModel.scaleInfo)
        // Any emission means the unbind finished, so listeners are told and the page closes.
        newDeviceMsgViewModel.unboundDeviceStatus.observe(this, Observer {
            LiveDataBus.get().with("DEVICE_CHANGE_ACTION").postValue(null)
            finish()
        })
        // The activity is the listener, so taps arrive in onOtherClick.
        bind.removeDeviceTv.setOnClickListener(this)
        bind.removeDeviceTv.background = SkinManager.getInstance().getDrawable("new_login_layout_register_bg")
    }

    override fun onOtherClick(v: View?) {
        super.onOtherClick(v)
        when(v) {
            bind.removeDeviceTv -> {
                toUnBundDevice()
                MobClicKUtils.calEvent(this, "SETTING_MYDEVICE_UNPAIR")
            }
        }
    }
    /**
     * 取消绑定
     */
    private fun toUnBundDevice() {
        val dg = SimpleDialog(this, R.string.andkey_settingDeviceUnbound, R.string.unbound, R.string.cancel)
        dg.showDialog()
        dg.setOnClickListener {
            // Only the confirm button unbinds; any other button press does nothing here.
            if (it.id == R.id.exitText) {
                newDeviceMsgViewModel.unboudDevice(newDeviceMsgViewModel.scaleInfo)
            }
        }
    }
    companion object {
        private const val SCALE_INFO = "SCALE_INFO"
        fun toNewDeviceMsgActivity(context: Context?, scaleInfo : ScaleInfo){
            // With a null context nothing is started.
            context?.let {
                it.startActivity(Intent(it, NewDeviceMsgActivity::class.java).apply {
                    putExtra(SCALE_INFO, scaleInfo)
                })
            }
        }
    }
}
