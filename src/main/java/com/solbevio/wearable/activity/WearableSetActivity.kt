/*
 * Shows a wearable device's settings as a list of rows and routes each tapped row to a toggle,
 * another screen or a contacts sync. onCreate sets up the binding, view model and adapter, then
 * builds the rows in initData from values cached in the view model and data engine. The list is
 * created before the adapter first renders it. observeModels then listens for connection state,
 * switches the adapter between connected and disconnected modes, and copies live device settings
 * into the same list. Taps reach onItemAction. Toggle rows write their status back to the view
 * model, and the contacts row asks for READ_CONTACTS before syncing the phone book behind a
 * loading dialog.
 */
package com.solbevio.wearable.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.solbevio.code.util.LogUtil
import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.view.dialog.LoadDialog
import com.solbevio.view.dialog.PermissionDescriptionDialog
import com.solbevio.view.utils.OnPermissionBackToSettingUtils
import com.solbevio.wearable.R
import com.solbevio.wearable.adapter.WearableSetAdapter
import com.solbevio.wearable.connection.WearableConnectionState
import com.solbevio.wearable.databinding.WearableSetLayoutBinding
import com.solbevio.wearable.dataengine.WearableDataEngine
import com.solbevio.wearable.model.WearableSetBean
import com.solbevio.wearable.model.WearableSetType
import com.solbevio.wearable.viewmodel.WearableSetViewModel
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

class WearableSetActivity : CommonWhiteActivity() {
    private lateinit var bind: WearableSetLayoutBinding
    private lateinit var viewModel: WearableSetViewModel
    private lateinit var adapter: WearableSetAdapter
    /**
     * Created once in initData and then changed in place by updateSetting, so both the first
     * render and each connection update pass this same list object to adapter.update.
     */
    private lateinit var list: MutableList<WearableSetBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing contentLayout with attachToParent false only supplies layout params; the root is
        // attached through setContentSubView together with the title string.
        bind = WearableSetLayoutBinding.inflate(layoutInflater, contentLayout, false)
        setContentSubView(bind.root, getString(R.string.setting))
        viewModel = ViewModelProvider(this)[WearableSetViewModel::class.java]
        changeLayoutBg(-0x70707)
        bind.wearableSetRl.layoutManager = LinearLayoutManager(this)
        // The adapter's click callback sends every tapped row to onItemAction unchanged.
        adapter = WearableSetAdapter(this, object : WearableSetAdapter.OnItemClick {
            override fun onItem(wearableSetBean: WearableSetBean) {
                onItemAction(wearableSetBean)
            }
        })
        // Must run before adapter.update(list), because list is lateinit and reading it earlier
        // throws UninitializedPropertyAccessException.
        initData()
        adapter.update(list)
        bind.wearableSetRl.adapter = adapter
        // Registered only after the adapter exists, because the observer callback calls adapter
        // methods directly.
        observeModels()
    }

    private fun observeModels() {
        // A null state and a disconnected state are handled alike: the adapter gets false and the
        // rows keep their last values. Only a connected state triggers updateSetting.
        viewModel.observeWearableConnections(this) { state ->
            if (state != null && state.isConnected) {
                adapter.deviceDisConnectUpdate(true)
                updateSetting(state)
            } else {
                adapter.deviceDisConnectUpdate(false)
            }
        }
        // Called once per onCreate, after the observer above is registered.
        viewModel.syncSetting()
    }

    /**
     * Copies device settings onto the rows whose itemSetType matches. It returns without touching
     * the list or the adapter when the state or its settings is null. Toggle rows receive
     * itemStatus, and interval rows receive the interval followed by the minutes string, for
     * example interval 60 giving "60" plus minutes_one_time, or "0" when that sub-status is null.
     */
    private fun updateSetting(state: WearableConnectionState?) {
        if (state == null) {
            return
        }

        if (state.settings == null) {
            return
        }
        // Rows with no case below keep the values they were given in initData. These are target,
        // index sort, dial, clock, message, QR, contacts and find device.
        for (bean in list) {
            when (bean.itemSetType) {
                WearableSetType.LEG_UP_SCREEN ->
                    bean.itemStatus = state.settings!!.isOnScreenWhenRiseHand

                WearableSetType.HEART_CHECK_REMIND ->
                    bean.itemValue = (if (state.settings!!.heartDetectionStatus == null) 0 else state.settings!!.heartDetectionStatus!!.interval).toString() + getString(
                            R.string.minutes_one_time)

                WearableSetType.LONG_SEAT ->
                    bean.itemValue = (if (state.settings!!.sedentaryReminderStatus == null) 0 else state.settings!!.sedentaryReminderStatus!!.interval).toString() + getString(
                            R.string.minutes_one_time)

                WearableSetType.BLOOD_CHECK_REMIND ->
                    bean.itemStatus = state.settings!!.isBloodSugarTimerEnable

                // The drinking row sets both its switch and its text. A null drinkReminderStatus
                // counts as disabled and shows status_close.
                WearableSetType.WATER_NOTY -> {
                    val status = state.settings!!.drinkReminderStatus != null && state.settings!!
                        .drinkReminderStatus!!
                        .isEnable
                    bean.itemStatus = status
                    bean.itemValue = getString(if (status) R.string.status_open else R.string.status_close)
                }

                WearableSetType.DAY_HOUR_FLAG ->
                    bean.itemStatus = state.settings!!.isHourDay24

                else -> {
                }
            }
        }
        // The adapter is refreshed once, after every row has been updated.
        adapter.update(list)
    }

    /**
     * Builds the fourteen rows in display order from the locally held values, before any device
     * state arrives. A null heart or sedentary status shows an interval of 0, and a null drinking
     * status shows as closed.
     */
    private fun initData() {
        val sportTarget = WearableDataEngine.getInstance(this)!!.sportTarget
        val hrc = viewModel.heartDetectionStatus
        val hrcInterval = if (hrc == null) 0 else hrc.interval
        val lst = viewModel.longSitRemindStatus
        val lstInterval = if (lst == null) 0 else lst.interval
        val dri = viewModel.drinkRemindStatus
        val driEnable = dri != null && dri.isEnable

        // Most rows use named arguments. The blood sugar row passes title, value, status and type
        // by position, and its "30" interval text is fixed rather than read from any setting.
        this.list = mutableListOf<WearableSetBean>(
            WearableSetBean(
                getString(R.string.goal),
                sportTarget.step.toString() + getString(R.string.step_unit),
                itemSetType = WearableSetType.TARGET_SET
            ),
            WearableSetBean(
                getString(R.string.sport_watch_ind_order),
                itemSetType = WearableSetType.INDEX_SORT
            ),
            WearableSetBean(
                getString(R.string.sport_watch_facelib),
                itemSetType = WearableSetType.DIAL_IMAGES
            ),
            WearableSetBean(
                getString(R.string.watch_remind1),
                itemSetType = WearableSetType.CLOCK_NOTY
            ),
            WearableSetBean(
                getString(R.string.notification_msg),
                itemSetType = WearableSetType.MSG_NOTY
            ),
            WearableSetBean(
                getString(R.string.sit_remind),
                lstInterval.toString() + getString(R.string.minutes_one_time),
                itemSetType = WearableSetType.LONG_SEAT
            ),
            WearableSetBean(
                getString(R.string.drink_remind),
                getString(if (driEnable) R.string.status_open else R.string.status_close),
                itemSetType = WearableSetType.WATER_NOTY
            ),
            WearableSetBean(
                getString(R.string.heart_rate_remind),
                hrcInterval.toString() + getString(R.string.minutes_one_time),
                itemSetType = WearableSetType.HEART_CHECK_REMIND
            ),
            WearableSetBean(
                getString(R.string.blood_sugar_remind),
                "30" + getString(R.string.minutes_one_time),
                viewModel.bloodSugarTimerEnable,
                WearableSetType.BLOOD_CHECK_REMIND
            ),
            WearableSetBean(
                getString(R.string.lift_wrist_bright_screen),
                itemStatus = viewModel.onScreenWhenRiseHand,
                itemSetType = WearableSetType.LEG_UP_SCREEN
            ),
            WearableSetBean(
                getString(R.string.hour_sys_24),
                itemStatus = viewModel.isDayHour24,
                itemSetType = WearableSetType.DAY_HOUR_FLAG
            ),
            WearableSetBean(
                getString(R.string.qrcode_binding),
                itemSetType = WearableSetType.SCAN_CODE_BIND
            ),
            WearableSetBean(
                getString(R.string.address_book),
                itemSetType = WearableSetType.RECODE
            ),
            WearableSetBean(
                getString(R.string.find_watch),
                itemSetType = WearableSetType.FIND_DEVICE
            )
        )
    }

    /**
     * Only calls super. The rows are not rebuilt here when returning from the screens opened in
     * onItemAction, so later changes reach the list only through the connection observer.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Dispatches on the row type. Lift-wrist, blood sugar and 24-hour rows pass the row's current
     * itemStatus to the matching view model property. Every other row except contacts opens its
     * own screen through that screen's static launcher.
     */
    private fun onItemAction(wearableSetBean: WearableSetBean) {
        when (wearableSetBean.itemSetType) {
            WearableSetType.LEG_UP_SCREEN ->
                viewModel.onScreenWhenRiseHand = (wearableSetBean.itemStatus)

            WearableSetType.HEART_CHECK_REMIND ->
                WearableHeartDetectionSetActivity.toActivity(this)

            WearableSetType.LONG_SEAT ->
                WearableLongSitRemindSetActivity.toActivity(this)

            WearableSetType.BLOOD_CHECK_REMIND ->
                viewModel.bloodSugarTimerEnable = (wearableSetBean.itemStatus)

            WearableSetType.WATER_NOTY ->
                WearableDrinkRemindSetActivity.toActivity(this)

            WearableSetType.DAY_HOUR_FLAG ->
                viewModel.isDayHour24 = (wearableSetBean.itemStatus)


            WearableSetType.TARGET_SET ->
                SportTargetSetActivity.toSportTargetSetActivity(this)


            WearableSetType.INDEX_SORT ->
                WearableIndexActivity.toWearableIndexActivity(this)


            WearableSetType.DIAL_IMAGES ->
                WatchPanSettingActivity.toActivity(this)


            WearableSetType.CLOCK_NOTY ->
                WearableRemindActivity.toWearableRemindActivity(this)


            WearableSetType.MSG_NOTY ->
                MsgNotyActivity.toMsgNotyActivity(this)


            WearableSetType.FIND_DEVICE ->
                FindWearableDeviceActivity.toActivity(this)

            // Shows an explanatory dialog first, and only its onSure path starts the PermissionX
            // request. onCancel does nothing, so the permission is not requested at all in that
            // case.
            WearableSetType.RECODE -> {
                val permissionCalendarList = arrayOf<String>(Manifest.permission.READ_CONTACTS)
                PermissionDescriptionDialog.showPermissionDescDialog(this,
                    getString(R.string.read_contact_permission_tip1),
                    getString(R.string.read_contact_permission_tip2),
                    object : PermissionDescriptionDialog.PermissionOpenCallback {
                        override fun onSure() {
                            PermissionX.init(this@WearableSetActivity)
                                .permissions(*permissionCalendarList)
                                .onExplainRequestReason(object : ExplainReasonCallback {
                                    override fun onExplainReason(
                                        scope: ExplainScope,
                                        deniedList: MutableList<String>
                                    ) {
                                        scope.showRequestReasonDialog(
                                            deniedList, getString(R.string.read_contact_permission_tip2),
                                            getString(R.string.sure), getString(R.string.cancel)
                                        )
                                    }
                                })
                                .onForwardToSettings(object : ForwardToSettingsCallback {
                                    // PermissionX calls this when the permission can no longer be
                                    // requested in-app. The denied list and explanation are passed
                                    // to the helper that leads the user to system settings.
                                    override fun onForwardToSettings(
                                        scope: ForwardScope,
                                        deniedList: MutableList<String>
                                    ) {
                                        OnPermissionBackToSettingUtils.onPermissionBackToSettings(
                                            this@WearableSetActivity,
                                            deniedList,
                                            getString(R.string.read_contact_permission_tip2)
                                        )
                                    }
                                })
                                .request(object : RequestCallback {
                                    override fun onResult(
                                        allGranted: Boolean,
                                        grantedList: MutableList<String>,
                                        deniedList: MutableList<String>
                                    ) {
                                        LogUtil.i("TAG", "权限申请结果:" + allGranted + grantedList.toString())
                                        // A denial only writes the result to the log; the sync and
                                        // dialog below run only when READ_CONTACTS is granted.
                                        if (allGranted) {
                                            val dialog = LoadDialog.getShowDialog(this@WearableSetActivity)
                                            dialog.show()
                                            // The loading dialog stays up until syncPhoneBook
                                            // invokes this callback. runOnUiThread moves the
                                            // dismiss and the toast to the main thread, whatever
                                            // thread the callback arrives on.
                                            viewModel.syncPhoneBook(object : Function0<Unit> {
                                                override fun invoke() {
                                                    runOnUiThread(object : Runnable {
                                                        override fun run() {
                                                            dialog.dismiss()
                                                            Toast.makeText(
                                                                this@WearableSetActivity,
                                                                R.string.phone_book_sync_done,
                                                                Toast.LENGTH_LONG
                                                            )
                                                                .show()
                                                        }
                                                    })
                                                }
                                            })
                                        }
                                    }
                                })
                        }

                        override fun onCancel() {
                        }
                    })
            }

            WearableSetType.SCAN_CODE_BIND ->
                WearableQrCodeBoundActivity.toActivity(this)
        }
    }

    companion object {
        /**
         * A null context makes this a no-op. No extras are passed, so the screen builds all of its
         * rows from the view model and data engine.
         */
        fun toWearableSetActivity(context: Context?) {
            if (context != null) {
                val intent = Intent(context, WearableSetActivity::class.java)
                context.startActivity(intent)
            }
        }
    }
}
