/*
 * Shows and edits the drink-water reminder setting, which is stored as JSON and read through
 * WaterDrinkDataEngine. If nothing is stored, the screen builds an interval-mode default. Two
 * switches choose between interval mode and fixed-time mode, and a third switch mirrors a flag in
 * PrefsUtil. waterLocalRemind is the single working copy that everything here changes. Pickers
 * opened by onOtherClick or by a time row post their result on a LiveDataBus channel, and the
 * observer registered in onCreate applies it and redraws through setDurationTime or
 * toSetPorintList. Switch changes set remindMode and re-render through initViews, and leaving the
 * screen runs toSaveData before closing.
 */
package com.solbevio.waterdrink.activity

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.solbevio.code.MyAplication
import com.solbevio.code.msgline.LiveDataBus
import com.solbevio.code.util.BitmapUtils
import com.solbevio.code.util.LocationUtil
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.PermissionUtils
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.TimeUtil
import com.solbevio.code.util.ToastUtil
import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.view.dialog.PermissionDescriptionDialog
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.databinding.ActivityWaterRemindLayoutBinding
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine
import com.solbevio.waterdrink.dialog.CommonDilog
import com.solbevio.waterdrink.dialog.WaterRemindSetDilog
import com.solbevio.waterdrink.model.EventMsgBean
import com.solbevio.waterdrink.model.WaterRemindBean
import com.solbevio.waterdrink.utils.WaterDataUtil
import com.solbevio.view.utils.OnPermissionBackToSettingUtils
import com.example.lib_skin.SkinManager
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX

/**
 * Implements OnCheckedChangeListener so the three switches report to onCheckedChanged. Clicks on
 * the three registered views are dispatched in onOtherClick.
 */
class WaterRemindActivity : CommonWhiteActivity(), CompoundButton.OnCheckedChangeListener {

    private lateinit var binding: ActivityWaterRemindLayoutBinding

    private val TAG: String = "WaterRemindActivity"
    /**
     * Default period and interval, applied only when no stored setting could be parsed.
     */
    private val normalStartTime = "08:00"
    private val normalEndTime = "21:00"
    /**
     * Equals the first value in the 30-step interval list built in onOtherClick.
     */
    private val normalDuration = 30

    /**
     * Working copy of the reminder setting, changed in place by every handler and persisted only
     * by toSaveData. It is filled in onCreate before any handler can run, which is why later code
     * uses !! on it.
     */
    var waterLocalRemind: WaterRemindBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWaterRemindLayoutBinding.inflate(LayoutInflater.from(this))
        setContentSubView(binding.root, getString(R.string.drink_remind))

        // The switch listeners are attached before the isChecked assignments below. Those
        // assignments therefore run onCheckedChanged, which also sets remindMode and calls
        // initViews.
        binding.durationSwitch.setOnCheckedChangeListener(this)
        binding.porintSwitch.setOnCheckedChangeListener(this)
        binding.heightSwitch.setOnCheckedChangeListener(this)

        binding.statrtTimeFl.setOnClickListener(this)
        binding.durationTimeFl.setOnClickListener(this)
        binding.addTimeTv.setOnClickListener(this)

        // The stored value is a JSON string. Gson returns null for null input, so the default
        // branch below covers a first run.
        var localWaterRemind = WaterDrinkDataEngine.getInstance(this@WaterRemindActivity)
            .getLoaclWaterRemind(this@WaterRemindActivity)
        waterLocalRemind = Gson().fromJson(localWaterRemind, WaterRemindBean::class.java)

        if (waterLocalRemind == null) {
            // Default is interval mode from 08:00 to 21:00 every 30. It also includes three
            // preselected time points, so switching to time mode already has rows to show.
            waterLocalRemind = WaterRemindBean()
            waterLocalRemind?.remindMode = WaterRemindBean.DURATION_MODE
            waterLocalRemind?.startTime = normalStartTime
            waterLocalRemind?.endTime = normalEndTime
            waterLocalRemind?.durationTime = normalDuration
            waterLocalRemind?.remindTips = getString(R.string.drink_remind)

            var timePorints: ArrayList<WaterRemindBean.TimePorint> = ArrayList()

            var timePorint: WaterRemindBean.TimePorint = WaterRemindBean.TimePorint()
            timePorint.time = "06:45"
            timePorint.isSelect = true

            var timePorint1: WaterRemindBean.TimePorint = WaterRemindBean.TimePorint()
            timePorint1.time = "11:50"
            timePorint1.isSelect = true

            var timePorint2: WaterRemindBean.TimePorint = WaterRemindBean.TimePorint()
            timePorint2.time = "16:00"
            timePorint2.isSelect = true

            timePorints.add(timePorint)
            timePorints.add(timePorint1)
            timePorints.add(timePorint2)

            waterLocalRemind?.timePorints = timePorints
        }

        // Observes picker results for as long as this activity's lifecycle is active. Only
        // REMIND_WATER events with a non-null payload are handled, and anything else is ignored.
        LiveDataBus.get().with("WATER_CUP_TYPE_ADD_UPDATE_ACTION")
            .observe(this, Observer { t ->
                if (t != null) {
                    var eventMsgBean = t as EventMsgBean
                    when (eventMsgBean.eventType) {
                        EventMsgBean.EVENT_TYPE.REMIND_WATER -> {
                            var remindWater: EventMsgBean.RemindWater =
                                eventMsgBean.clazz as EventMsgBean.RemindWater
                            // The type tells which picker produced the value: the period picker,
                            // the interval picker or the single-time picker.
                            when (remindWater.type) {
                                EventMsgBean.REMIND_TIME_TYPE.REMIND_TIME_DURATION -> {
                                    // Only the in-memory copy and the labels change here. Nothing
                                    // is written until the screen is left.
                                    waterLocalRemind?.startTime = remindWater.startTime
                                    waterLocalRemind?.endTime =remindWater.endTime
                                    setDurationTime()
                                }
                                EventMsgBean.REMIND_TIME_TYPE.DURATION -> {
                                    // The picked interval is converted to Int. For example,
                                    // choosing "90" from the list stores 90.
                                    waterLocalRemind?.durationTime= remindWater.duration.toInt()
                                    setDurationTime()
                                }
                                EventMsgBean.REMIND_TIME_TYPE.CUR_TIME -> {
                                    // Stored JSON may lack the list, so an empty one is created
                                    // before indexing or appending.
                                    if (waterLocalRemind?.timePorints == null){
                                        waterLocalRemind?.timePorints = ArrayList()

                                    }
                                    // A non-negative index comes from a tapped row's tag and
                                    // replaces that row's time. A negative index appends a new
                                    // selected point.
                                    if (remindWater.index>=0){
                                        // A time equal to any existing point is refused with a
                                        // toast. Re-picking a row's own current time also counts
                                        // as a repeat, because that row matches itself.
                                        if (!toCheckRepeatTime(remindWater.startTime)){
                                            waterLocalRemind?.timePorints!![remindWater.index].time =
                                                remindWater.startTime
                                        }else{
                                            ToastUtil.shortShow(getString(R.string.u_alerady_add_time))
                                        }
                                        
                                    }else{
                                        if (!toCheckRepeatTime(remindWater.startTime)) {
                                            var timePorint: WaterRemindBean.TimePorint =
                                                WaterRemindBean.TimePorint()
                                            timePorint.isSelect = true
                                            timePorint.time = remindWater.startTime
                                            waterLocalRemind?.timePorints!!.add(timePorint)
                                        } else {
                                            ToastUtil.shortShow(getString(R.string.u_alerady_add_time))
                                        }
                                    }
                                    // Redraws and re-sorts even when the change was refused.
                                    toSetPorintList()
                                }
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
            })

        initViews()

        // Restores the switch for the stored mode. With NOR neither switch is turned on, so both
        // stay off.
        if (waterLocalRemind != null && waterLocalRemind!!.remindMode == WaterRemindBean.DURATION_MODE)
            binding.durationSwitch.isChecked = true
        else if (waterLocalRemind?.remindMode == WaterRemindBean.TIME_MODE) {
            binding.porintSwitch.isChecked = true
        }

        // The switch drawables and the add-button colour come from SkinManager, so they follow the
        // current skin.
        binding.durationSwitch.trackDrawable = SkinManager.getInstance().getDrawable("drink_switch_track")
        binding.durationSwitch.thumbDrawable = SkinManager.getInstance().getDrawable("drink_switch_thumb")

        binding.porintSwitch.trackDrawable = SkinManager.getInstance().getDrawable("drink_switch_track")
        binding.porintSwitch.thumbDrawable = SkinManager.getInstance().getDrawable("drink_switch_thumb")

        binding.heightSwitch.trackDrawable = SkinManager.getInstance().getDrawable("drink_switch_track")
        binding.heightSwitch.thumbDrawable = SkinManager.getInstance().getDrawable("drink_switch_thumb")

        binding.addTimeTv.setTextColor(SkinManager.getInstance().getColor("water_main_color"))

    }


    /**
     * Returns true when any stored point has exactly the same string. The comparison is textual,
     * so "8:00" and "08:00" do not match.
     */
    private fun toCheckRepeatTime(startTime: String?):Boolean{
        if (waterLocalRemind?.timePorints!=null){
            for (item in waterLocalRemind?.timePorints!!) {
                if ( item.time == startTime){
                    return true
                }
            }
        }
        return false
    }

    /**
     * Both title rows stay visible, and only the body of the active mode is shown. Turning off the
     * other switch here re-enters onCheckedChanged. That switch's off branch sets NOR only if this
     * mode's switch is also off, so remindMode is kept and the two modes stay mutually exclusive.
     * With NOR, neither branch runs and the bodies keep the visibility onCheckedChanged gave them.
     */
    private fun initViews() {
        binding.durationRemindTitleFl.visibility = View.VISIBLE
        binding.porintRemindTitleFl.visibility = View.VISIBLE

        if (waterLocalRemind != null && waterLocalRemind!!.remindMode == WaterRemindBean.DURATION_MODE) {
            if (binding.porintSwitch.isChecked) {
                binding.porintSwitch.isChecked = false
            }
            binding.porintLl.visibility = View.GONE
            binding.duarationLl.visibility = View.VISIBLE

            setDurationTime()
        } else if (waterLocalRemind?.remindMode == WaterRemindBean.TIME_MODE) {

            if (binding.durationSwitch.isChecked) {
                binding.durationSwitch.isChecked = false
            }

            binding.porintLl.visibility = View.VISIBLE
            binding.duarationLl.visibility = View.GONE
            toSetPorintList()
        }

        // Assigning an unchanged isChecked does not fire the listener, which ends the nested
        // onCheckedChanged calls started here.
        var waterRemindFinishPlanStatus =
            PrefsUtil.getInstance(this).waterRemindFinishPlanStatus
        binding.heightSwitch.isChecked = waterRemindFinishPlanStatus

    }

    private fun setDurationTime() {
        // Produces a label such as "08:00~21:00".
        binding.statrtTimeTv.text = "${waterLocalRemind?.startTime}~${waterLocalRemind?.endTime}"
        binding.durationTimeTv.text = "${waterLocalRemind?.durationTime}"
    }


    // 设置循环生成
    fun toSetPorintList() {
        // Rebuilds the whole row list on every call. It sorts the points by their HH:mm timestamp,
        // clears the container, then inflates one row per point. Handlers read the row index from
        // the view tag when clicked, so after any change this method must run again to keep tags
        // and list positions in step.
        if (waterLocalRemind?.timePorints != null) {
            LogUtil.i(TAG, "排序前:${waterLocalRemind?.timePorints}")
            if (waterLocalRemind!!.timePorints!!.size > 1) {
                // Sorting is in place, so list positions change. For example, [16:00, 06:45,
                // 11:50] becomes [06:45, 11:50, 16:00], and that is the order indices refer to
                // from then on.
                waterLocalRemind!!.timePorints!!.sortBy {
                    TimeUtil.getTimestamp(it.time, "HH:mm")
                }
            }
            LogUtil.i(TAG, "排序后:${waterLocalRemind?.timePorints}")
            binding.timeListTv.removeAllViews()
            for (i in 0 until waterLocalRemind!!.timePorints!!.size) {
                var porint = waterLocalRemind!!.timePorints!!.get(i)
                var timePorintItemView = LayoutInflater.from(this)
                    .inflate(
                        R.layout.water_local_remind_porint_time_item_layout,
                        null
                    ) as LinearLayout
                var itemTime = timePorintItemView.findViewById<TextView>(R.id.item_time_tv)!!
                var itemState = timePorintItemView.findViewById<ImageView>(R.id.item_state)!!

                itemTime.setText(porint.time)
                // A selected point shows the sel_flag2 bitmap recoloured with the skin's main
                // colour. An unselected point shows the plain icon.
                if (porint.isSelect){
                    var mainColor = SkinManager.getInstance().getColor("water_main_color")
                    itemState.setImageBitmap(
                        BitmapUtils.replaceBitmapColor(
                            BitmapFactory.decodeResource(
                                MyAplication.context.resources,
                                R.mipmap.sel_flag2
                            ), mainColor
                        )
                    )
                }else{
                    itemState.setImageResource( R.mipmap.water_local_remind_no_check_icon)
                }

                // Flips the point's selection and redraws. Selection alone does not remove a
                // point.
                itemState.setOnClickListener { it ->
                    var index = it.tag as Int
                    waterLocalRemind!!.timePorints!!.get(index).isSelect = !waterLocalRemind!!.timePorints!!.get(index).isSelect

                    toSetPorintList()
                }

                timePorintItemView.setOnClickListener { it ->
                    var index = it.tag as Int
                    // Splits the row's "HH:mm" time to preset the picker. For example, "11:50"
                    // gives hour 11 and minute 50, and the row index is sent back so the observer
                    // edits that row.
                    var startHour = porint.time!!.split(":")[0].toInt()
                    var startMin = porint.time!!.split(":")[1].toInt()
                    var title = getString(R.string.time_title)

                    WaterRemindSetDilog.showDilog(
                        this, it, "", startHour,
                        startMin, title, EventMsgBean.REMIND_TIME_TYPE.CUR_TIME, index
                    )
                }
                // A long press asks for confirmation before deleting the row.
                timePorintItemView.setOnLongClickListener {
                    var sureContentColor = ContextCompat.getColor(this, R.color.standard4)

                    var commonDilog = CommonDilog(this@WaterRemindActivity,
                        getString(R.string.delete_role_data_alert_tip),
                        null,
                        getString(R.string.todelete),
                        null,
                        sureContentColor,
                        object : CommonDilog.OnClickListner {
                            override fun onSure() {
                                // The size test is false for a null list as well as for longer
                                // lists. Only a list of exactly one point blocks deletion, which
                                // keeps at least one time.
                                if (waterLocalRemind?.timePorints.run{
                                    this?.size == 1
                                })
                                {
                                    showToast(getString(R.string.p_keep_least_one))
                                }
                                else
                                {
                                    // Uses the tag of the long-pressed row, so the deletion
                                    // targets that row's position in the sorted list.
                                    var index = it.tag as Int
                                    waterLocalRemind!!.timePorints!!.removeAt(index)
                                    toSetPorintList()
                                }
                            }
                            override fun onCanle() {
                            }
                        })
                    commonDilog.showDialog()
                    // Returning true consumes the long press, so the tap handler does not run on
                    // release.
                    true
                }

                // Tags are set while building the row, before any click can read them.
                itemState.tag = i
                timePorintItemView.tag = i
                binding.timeListTv.addView(timePorintItemView)
            }
        }
    }



    /**
     * Runs the base handling first, then opens the picker that matches the clicked view.
     */
    override fun onOtherClick(v: View?) {
        super.onOtherClick(v)

        if (v == binding.statrtTimeFl) {
            // Splits both stored ends of the period so the picker starts at them. For example,
            // "21:00" gives hour 21 and minute 0.
            var startHour = waterLocalRemind?.startTime!!.split(":")[0].toInt()
            var startMin = waterLocalRemind?.startTime!!.split(":")[1].toInt()
            var endHour = waterLocalRemind?.endTime!!.split(":")[0].toInt()
            var endMin = waterLocalRemind?.endTime!!.split(":")[1].toInt()

            var title = getString(R.string.reminder_period)

            WaterRemindSetDilog.showDilog(
                this, v, "", startHour, startMin, endHour,
                endMin, title, EventMsgBean.REMIND_TIME_TYPE.REMIND_TIME_DURATION
            )
        } else if (v == binding.durationTimeFl) {
            // Builds 16 interval choices, each 30 more than the one before: 30, 60, 90 and so on
            // up to 480.
            var duration: ArrayList<String> = ArrayList()
            for (index in 0 until 16) {
                var curDuration = if (duration.size > 0) {
                    30 + duration.get(index - 1).toInt()
                } else {
                    30
                }
                duration.add(curDuration.toString())
            }
            // The current interval is passed as a string, in the same form as the list entries.
            var durationTime = "${waterLocalRemind?.durationTime}"
            var title = getString(R.string.interval_time)

            WaterRemindSetDilog.showDilog(
                this,
                v,
                durationTime,
                0,
                0,
                duration,
                title,
                EventMsgBean.REMIND_TIME_TYPE.DURATION
            )
        } else if (v == binding.addTimeTv) {
            // Adding is refused once the list holds more than seven points. With seven points one
            // more may still be added, so the list can reach eight.
            if ((waterLocalRemind?.timePorints?.size ?: 0) > 7) {
                showToast(getString(R.string.add_remind_5time))
                return
            }
            // A new time starts from the current clock hour and minute.
            var startHour: Int = TimeUtil.getCurDate("HH").toInt()
            var startMin: Int = TimeUtil.getCurDate("mm").toInt()
            var title = getString(R.string.time_title)

            WaterRemindSetDilog.showDilog(
                this, v, "", startHour, startMin, title,
                EventMsgBean.REMIND_TIME_TYPE.CUR_TIME
            )
        }
    }

    /**
     * If time mode has no selected point, the time switch is turned off and its section hidden. If
     * the interval switch is also off, the mode becomes NOR. Both branches then save and close.
     */
    override fun onFinish(view: View?) {
        if (waterLocalRemind!!.remindMode == WaterRemindBean.TIME_MODE){
            if (waterLocalRemind!!.timePorints!!.all{ !it.isSelect }){
                // Unchecking here runs onCheckedChanged before the save, which also calls
                // initViews.
                binding.porintSwitch.isChecked = false
                binding.porintLl.visibility = View.GONE

                if (!binding.durationSwitch.isChecked){
                    waterLocalRemind?.remindMode = WaterRemindBean.NOR
                }
            }
            toSaveData()
            super.onFinish(view)
        }else{
            toSaveData()
            super.onFinish(view)
        }
    }

    /**
     * Persists only when LocationUtil.checkCanlerPermission returns true. Otherwise the edits made
     * on this screen are not written.
     */
    private fun toSaveData() {
        if(LocationUtil.checkCanlerPermission(this)){
            LogUtil.i(TAG, "waterLocalRemind:$waterLocalRemind")
            WaterDataUtil.setLocalWaterRemind(this@WaterRemindActivity, false, waterLocalRemind)
        }
    }

    /**
     * Same all-unselected handling and save as onFinish, applied to the back action.
     */
    override fun onBackPressed() {
        if (waterLocalRemind!!.remindMode == WaterRemindBean.TIME_MODE){
            if (waterLocalRemind!!.timePorints!!.all{ !it.isSelect }){
                binding.porintSwitch.isChecked = false
                binding.porintLl.visibility = View.GONE

                if (!binding.durationSwitch.isChecked){
                    waterLocalRemind?.remindMode = WaterRemindBean.NOR
                }
            }
            toSaveData()
            super.onBackPressed()
        }else{
            toSaveData()
            super.onBackPressed()
        }
    }

    /**
     * Turning on a mode switch sets that mode. Turning one off sets NOR only when the other mode
     * switch is also off, and hides its own section. The third switch is written to PrefsUtil
     * immediately, while the reminder itself is saved only on leaving.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == binding.durationSwitch) {
            if (isChecked) {
                waterLocalRemind?.remindMode = WaterRemindBean.DURATION_MODE
            } else {
                if (!binding.porintSwitch.isChecked) {
                    waterLocalRemind?.remindMode = WaterRemindBean.NOR
                }
                binding.duarationLl.visibility = View.GONE
            }
        } else if (buttonView == binding.porintSwitch) {
            if (isChecked) {
                waterLocalRemind?.remindMode = WaterRemindBean.TIME_MODE
            } else {
                if (!binding.durationSwitch.isChecked) {
                    waterLocalRemind?.remindMode = WaterRemindBean.NOR
                }
                binding.porintLl.visibility = View.GONE
            }
        } else if (buttonView == binding.heightSwitch) {
            PrefsUtil.getInstance(this).waterRemindFinishPlanStatus = isChecked
        }

        // Re-renders for every switch change, including the changes made from initViews itself.
        initViews()
    }

    companion object {

        /**
         * Both calendar permissions, spread into the PermissionX request below.
         */
        val permissionCalendarListTmp = arrayOf(
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR
        )
        // 外部调用方法
        fun toWaterRemindActivity(context: FragmentActivity?) {
            // Opens the screen directly when both calendar permissions are held. Otherwise it
            // first shows an explanation dialog, and only on confirmation requests the
            // permissions. Cancelling does nothing.
            if (!PermissionUtils.hasSelfPermissions(
                    context,
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR
                )
            )
                PermissionDescriptionDialog.showPermissionDescDialog(
                    context,
                    context?.getString(R.string.open_calendar_permission_title),
                    context?.getString(R.string.open_calendar_permission_desc),
                    object : PermissionDescriptionDialog.PermissionOpenCallback {
                        override fun onSure() {
                            context?.let {
                                // PermissionX shows the reason dialog for denials that can still
                                // be retried. For denials that can no longer be asked for, it
                                // offers a route to the system settings.
                                PermissionX.init(it).permissions(*permissionCalendarListTmp)
                                    .onExplainRequestReason { scope, deniedList ->
                                        scope.showRequestReasonDialog(
                                            deniedList,
                                            it.getString(R.string.open_calendar_permission_desc),
                                            it.getString(R.string.sure),
                                            it.getString(R.string.cancel)
                                        )
                                    }.onForwardToSettings { scope, deniedList ->
                                        OnPermissionBackToSettingUtils.onPermissionBackToSettings(
                                            it,
                                            deniedList,
                                            it.getString(R.string.open_calendar_permission_desc)
                                        )
                                    }.request { allGranted, grantedList, deniedList ->
                                        LogUtil.i("TAG", "权限申请结果:" + allGranted + grantedList)
                                        // The screen opens only when every requested permission
                                        // was granted. A partial grant leaves the caller where it
                                        // was.
                                        if (allGranted) {
                                            goToWaterRemindActivity(it)
                                        }
                                    }
                            }
                        }

                        override fun onCancel() {
                        }
                    })
            else goToWaterRemindActivity(context)
        }

        fun goToWaterRemindActivity(context: FragmentActivity?) {
            // A plain launch with no extras, because the screen loads its state from storage.
            var intent = Intent(context, WaterRemindActivity::class.java)
            context?.startActivity(intent)
        }
    }

}
