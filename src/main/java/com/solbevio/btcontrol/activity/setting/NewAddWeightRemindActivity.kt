/*
 * Screen for adding or editing one weight reminder: a time (hour and minute wheels), an on/off
 * switch and a repeat mode (once, every day or weekdays). The companion launcher first makes sure
 * the calendar permissions are granted, then starts the screen with an optional existing record in
 * the intent. In edit mode onCreate reads that record back, fills the fields from it and shows a
 * delete icon. The wheels, switch and repeat dialog update hour, minute, status and statusType,
 * and toSaveData copies them into remindWeightTimeInfo before handing it to the ViewModel. When
 * the ViewModel's upload status turns true, the screen closes and broadcasts a refresh event.
 */
package com.solbevio.btcontrol.activity.setting

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.CommonWhiteActivity
import com.solbevio.btcontrol.activity.setting.manager.WeightRemindEngine
import com.solbevio.btcontrol.activity.setting.viewmode.NewRemindWeightViewModel
import com.solbevio.btcontrol.databinding.NewActivityAddWeightRemindBinding
import com.solbevio.code.MyAplication
import com.solbevio.code.manager.remind.WeightRemindUtil
import com.solbevio.code.msgline.LiveDataBus
import com.solbevio.code.util.PermissionUtils
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.TimeUtil
import com.solbevio.code.util.ToastUtil
import com.solbevio.mode.RemindeWeightTimeInfo
import com.solbevio.view.adapter.WheelViewAdapter
import com.solbevio.view.dialog.DeleteAccountDialog
import com.solbevio.view.dialog.PermissionDescriptionDialog
import com.solbevio.view.dialog.TimeStateSelectDialog
import com.solbevio.view.utils.OnPermissionBackToSettingUtils
import com.solbevio.view.wheel.TosAdapterView
import com.solbevio.view.wheel.WheelView
import com.example.lib_skin.SkinManager
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import java.io.Serializable

class NewAddWeightRemindActivity : CommonWhiteActivity(), TosAdapterView.OnItemSelectedListener {
    private lateinit var hourAdapter: WheelViewAdapter
    private lateinit var minuteAdapter: WheelViewAdapter
    private var hour = "00" // 时
    private var minute = "00" // 分
    private var status = true // 是否启用
    /**
     * Holds the localized repeat label that toSaveData compares against the once, every day and
     * weekdays strings to pick the day flags.
     */
    private var statusType = MyAplication.context.getString(R.string.repeat_once)//一次，每天，周一至周五
    private lateinit var bind: NewActivityAddWeightRemindBinding
    private lateinit var newRemindWeightModel: NewRemindWeightViewModel
    /**
     * Defaults to the current clock time, so a new reminder opens with the wheels set to now.
     */
    private var time = TimeUtil.getCurrentTime("HH:mm")

    /**
     * Stays a blank record in add mode; in edit mode it is replaced by the passed record, so
     * saving or deleting reuses that record.
     */
    private var remindWeightTimeInfo = RemindeWeightTimeInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = NewActivityAddWeightRemindBinding.inflate(layoutInflater, contentLayout, false)
        setContentSubView(bind.root, this.getString(R.string.add_weight_reminder))
        titleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.big_bkg_grey))

        bind.setTypeFl.setOnClickListener(this)
        bind.addSureTv.setOnClickListener(this)
        bind.addSureTv.background = SkinManager.getInstance().getDrawable("new_login_layout_register_bg")
        // Sets the label from the activity's resources, the same source toSaveData uses for its
        // comparisons.
        statusType = this@NewAddWeightRemindActivity.getString(R.string.repeat_once)

        //编辑已有提醒时，回填传入的数据并显示删除按钮
        val msg: Any? = intent.getSerializableExtra(REMIND_MSG)
        if (msg != null) {
            // A non-null extra means edit mode; the launcher puts a RemindeWeightTimeInfo under
            // this key, so the cast holds for that entry path.
            remindWeightTimeInfo = msg as RemindeWeightTimeInfo
            time = remindWeightTimeInfo.remind_time
            // Any nonzero is_open counts as enabled; only 0 means disabled.
            status = remindWeightTimeInfo.is_open != 0
            statusType = WeightRemindEngine.getRemindStatusType(this, remindWeightTimeInfo)
            // The delete icon shows only in edit mode; onOtherClick reacts to it by opening the
            // delete confirmation.
            topRightIv.visibility = View.VISIBLE
            rightText.visibility = View.GONE
            topRightIv.setImageResource(R.mipmap.icon_del)
        }

        bind.statusTv.text = statusType
        bind.setActionSw.isChecked = status
        bind.setActionSw.trackDrawable = SkinManager.getInstance().getDrawable("switch_track")
        bind.setActionSw.thumbDrawable = SkinManager.getInstance().getDrawable("switch_thumb")
        bind.setActionSw.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            status = isChecked
        }
        // Must run after time is set from any passed record, because the wheels start at the hour
        // and minute parsed from it.
        initTimeView()
        // The ViewModel is scoped to this activity's viewModelStore and built with the application
        // factory.
        newRemindWeightModel = ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory(application)).get(NewRemindWeightViewModel::class.java)
        newRemindWeightModel.uploadStatus.observe(this) {
            //新增成功或者修改成功后返回
            if (it) {
                // The event is posted after finish() with a null payload; observers of
                // "WEIGHT_REMIND_ACTION" use it only as a signal to reload.
                finish()
                LiveDataBus.get().with("WEIGHT_REMIND_ACTION").postValue(null)
            }
        }
    }

    private fun initTimeView() {
        // Expects "HH:mm"; for "07:30" this gives hour "07" and minute "30".
        val arr: Array<String> = time.split(":").toTypedArray()
        hour = arr[0]
        minute = arr[1]
        hourAdapter = WheelViewAdapter(this, 0, 23)
        hourAdapter.setGravity(Gravity.RIGHT or Gravity.CENTER_VERTICAL)
        // The parsed number is passed as the selected position, so "07" selects position 7 on a
        // wheel whose range starts at 0.
        initWheelView(bind.timeSelectWheelViewHour, hourAdapter, hour.toInt())
        bind.timeSelectWheelViewHour.onItemSelectedListener = this
        minuteAdapter = WheelViewAdapter(this, 0, 59)
        minuteAdapter.setGravity(Gravity.LEFT or Gravity.CENTER_VERTICAL)
        initWheelView(bind.timeSelectWheelViewMinute, minuteAdapter, minute.toInt())
        bind.timeSelectWheelViewMinute.onItemSelectedListener = this
    }

    /**
     * Attaches the adapter, selects the starting position and hands that position plus two colors
     * to the adapter.
     */
    private fun initWheelView(timeSelectWheelViewHour: WheelView, adapter: WheelViewAdapter, time: Int) {
        timeSelectWheelViewHour.setBackgroundColor(Color.TRANSPARENT)
        timeSelectWheelViewHour.adapter = adapter
        timeSelectWheelViewHour.setSelection(time)
        adapter.setTextColor(time, ContextCompat.getColor(this@NewAddWeightRemindActivity, R.color.main_color_black),
                ContextCompat.getColor(this@NewAddWeightRemindActivity, R.color.weight_remind_color3))
    }

    override fun onRightTextClick() {
        super.onRightTextClick()
    }

    override fun onOtherClick(v: View) {
        super.onOtherClick(v)
        if (v === bind.setTypeFl) {
            val dialog = TimeStateSelectDialog(this)
            // The callback passes a string resource id, and its text becomes the new repeat label.
            dialog.seOnChangedListener { typeName: View?, onStatus: Int ->
                statusType = getString(onStatus)
                bind.statusTv.text = statusType
            }
            return
        }
        if (v === bind.addSureTv) {
            toSaveData()
            return
        }
        if (v === topRightIv) {
            // Reuses the account-delete dialog as a confirmation; confirming passes the currently
            // loaded record to onDeleteData.
            val dialog = DeleteAccountDialog(this) { newRemindWeightModel.onDeleteData(remindWeightTimeInfo) }
            dialog.titleTv.text = getString(R.string.delete_role_data_alert_tip)
            dialog.contentTv.visibility = View.GONE
            dialog.tipsImgIv.visibility = View.GONE
            dialog.show()
            return
        }
    }

    private fun toSaveData() {
        // Ties the reminder to the logged-in account stored in preferences.
        remindWeightTimeInfo.account_id = PrefsUtil.getInstance(this).accountInfo.id
        // Builds the time from the wheel values, not from the time field, so the current wheel
        // choice is what gets saved.
        remindWeightTimeInfo.remind_time = value
        remindWeightTimeInfo.is_open = if (status) 1 else 0
        // Matches by label text. "Once" sets only once_open. "Every day" sets all seven day flags.
        // "Weekdays" sets Monday to Friday. Any other label leaves the loaded flags unchanged.
        if (statusType == getString(R.string.repeat_once)) {
            remindWeightTimeInfo.once_open = 1 //仅一次，其他都是0
            remindWeightTimeInfo.mon_open = 0
            remindWeightTimeInfo.tue_open = 0
            remindWeightTimeInfo.wed_open = 0
            remindWeightTimeInfo.thu_open = 0
            remindWeightTimeInfo.fri_open = 0
            remindWeightTimeInfo.sat_open = 0
            remindWeightTimeInfo.sun_open = 0
        } else if (statusType == getString(R.string.repeat_everyday)) {
            remindWeightTimeInfo.once_open = 0
            remindWeightTimeInfo.mon_open = 1
            remindWeightTimeInfo.tue_open = 1
            remindWeightTimeInfo.wed_open = 1
            remindWeightTimeInfo.thu_open = 1
            remindWeightTimeInfo.fri_open = 1
            remindWeightTimeInfo.sat_open = 1
            remindWeightTimeInfo.sun_open = 1
        } else if (statusType == getString(R.string.repeat_weekdays)) {
            remindWeightTimeInfo.once_open = 0
            remindWeightTimeInfo.mon_open = 1
            remindWeightTimeInfo.tue_open = 1
            remindWeightTimeInfo.wed_open = 1
            remindWeightTimeInfo.thu_open = 1
            remindWeightTimeInfo.fri_open = 1
            remindWeightTimeInfo.sat_open = 0
            remindWeightTimeInfo.sun_open = 0
        }
        // Success comes back through uploadStatus, which closes the screen in onCreate.
        newRemindWeightModel.uploadData(remindWeightTimeInfo)
    }

    /**
     * Pads single digits to two: hour "5" becomes "05" and minute "30" stays "30", so "5" and "30"
     * give "05:30".
     */
    private val value: String
        get() = (if (hour.toInt() < 10) "0" + hour.toInt() else hour) + ":" +
                if (minute.toInt() < 10) "0" + minute.toInt() else minute

    /**
     * Takes the shown text of the picked item as the new value, so the selected view must be a
     * TextView. Colors and gravity are reapplied so the new position gets the selected styling.
     */
    override fun onItemSelected(parent: TosAdapterView<*>, view: View?, position: Int, id: Long) {
        if (parent === bind.timeSelectWheelViewHour) {
            hourAdapter.setTextColor(position, ContextCompat.getColor(this@NewAddWeightRemindActivity, R.color.main_color_black),
                    ContextCompat.getColor(this@NewAddWeightRemindActivity, R.color.weight_remind_color3))
            hourAdapter.setGravity(Gravity.RIGHT or Gravity.CENTER_VERTICAL)
            hour = (view as TextView).text.toString()
        } else if (parent === bind.timeSelectWheelViewMinute) {
            minuteAdapter.setTextColor(position, ContextCompat.getColor(this@NewAddWeightRemindActivity, R.color.main_color_black),
                    ContextCompat.getColor(this@NewAddWeightRemindActivity, R.color.weight_remind_color3))
            minuteAdapter.setGravity(Gravity.LEFT or Gravity.CENTER_VERTICAL)
            minute = (view as TextView).text.toString()
        }
    }

    /**
     * Nothing is cleared here; hour and minute keep their last picked values.
     */
    override fun onNothingSelected(parent: TosAdapterView<*>) {}
    companion object {
        /**
         * Intent key shared by the launcher and onCreate for the optional record to edit.
         */
        private const val REMIND_MSG = "REMIND_MSG"

        //权限--新增
        fun toNewAddWeightRemindActivity(context: FragmentActivity, remindeWeightTimeInfo: RemindeWeightTimeInfo?) {
            // If the calendar permissions are missing, an explanation dialog is shown first and
            // the screen opens only after the user agrees and the request succeeds.
            if (!PermissionUtils.hasSelfPermissions(context, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)) {
                PermissionDescriptionDialog.showPermissionDescDialog(context,
                        context.getString(R.string.open_calendar_permission_title),
                        context.getString(R.string.open_calendar_permission_desc),
                        object : PermissionDescriptionDialog.PermissionOpenCallback {
                            override fun onSure() {
                                // PermissionX requests the calendar permission list. It calls
                                // onExplainRequestReason for plain denials and onForwardToSettings
                                // for permissions the user denied permanently.
                                PermissionX.init(context)
                                        .permissions(WeightRemindUtil.permissionCalendarListTmp)
                                        .onExplainRequestReason(object : ExplainReasonCallback {
                                            override fun onExplainReason(scope: ExplainScope, deniedList: MutableList<String>) {
                                                val message: String = context.getString(R.string.open_calendar_permission_desc)
                                                val positiveText: String = context.getString(R.string.sure)
                                                val negativeText: String = context.getString(R.string.cancel)
                                                // Shows the same calendar explanation text with
                                                // confirm and cancel buttons, letting the user retry
                                                // the denied permissions.
                                                scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
                                            }
                                        }).onForwardToSettings(object : ForwardToSettingsCallback {
                                            override fun onForwardToSettings(scope: ForwardScope, deniedList: MutableList<String>) {
                                                val message: String = context.getString(R.string.open_calendar_permission_desc)
                                                // Permanently denied permissions can only be granted
                                                // in system settings, so the user is sent there with
                                                // the explanation.
                                                OnPermissionBackToSettingUtils.onPermissionBackToSettings(context, deniedList, message)
                                            }
                                        }).request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String>
                                            ->
                                            if (allGranted) {
                                                // Opens only when every requested permission was
                                                // granted; otherwise a short toast reports the
                                                // failure.
                                                goToNewAddWeightRemindActivity(context, remindeWeightTimeInfo)
                                            } else {
                                                ToastUtil.shortShow("权限申请失败")
                                            }
                                        }
                            }

                            // Cancelling the explanation dialog just drops the launch.
                            override fun onCancel() {}
                        })
                return
            }
            // Permissions already held, so the screen opens directly.
            goToNewAddWeightRemindActivity(context, remindeWeightTimeInfo)
        }

        /**
         * 进入到新增称重提醒
         */
        private fun goToNewAddWeightRemindActivity(context: FragmentActivity?, remindeWeightTimeInfo: RemindeWeightTimeInfo?) {
            if (context != null) {
                val intent = Intent(context, NewAddWeightRemindActivity::class.java)
                // A null record opens add mode; a non-null one opens edit mode, which onCreate
                // detects from this extra.
                intent.putExtra(REMIND_MSG, remindeWeightTimeInfo as Serializable?)
                context.startActivity(intent)
            }
        }
    }
}
