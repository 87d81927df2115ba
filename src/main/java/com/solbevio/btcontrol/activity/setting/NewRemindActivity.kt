/*
 * Shows a two-tab reminder screen: one tab lists weight reminders from a view model, and the other
 * edits a single water-drinking reminder held in memory as waterLocalRemind. The water reminder is
 * read from JSON at creation and changed by switch toggles, time pickers and event-bus messages
 * that WaterRemindSetDilog sends back. It is written out through WaterDataUtil only when the user
 * leaves via onFinish or the back button. Its remindMode field picks the active style: 0 for a
 * repeating interval between a start and end time, 1 for a list of fixed times, and -1 for none.
 * Most changes end by calling initWaterView or toSetPorintList, which redraw from that field. The
 * companion object opens the screen and asks for calendar permissions first when they are missing.
 */
package com.solbevio.btcontrol.activity.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.solbevio.btcontrol.activity.CommonWhiteActivity
import com.solbevio.btcontrol.activity.setting.adapter.NewRemindWeightAdapter
import com.solbevio.btcontrol.activity.setting.viewmode.NewRemindWeightViewModel
import com.solbevio.btcontrol.databinding.NewActivityRemindBinding
import com.solbevio.code.MyAplication
import com.solbevio.code.msgline.LiveDataBus
import com.solbevio.code.util.ActivityUtil
import com.solbevio.code.util.BitmapUtils
import com.solbevio.code.util.LocationUtil
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.PermissionUtils
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.TimeUtil
import com.solbevio.code.util.ToastUtil
import com.solbevio.code.util.ViewUtil
import com.solbevio.mode.RemindeWeightTimeInfo
import com.solbevio.view.dialog.PermissionDescriptionDialog
import com.solbevio.view.utils.OnPermissionBackToSettingUtils
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine
import com.solbevio.waterdrink.dialog.CommonDilog
import com.solbevio.waterdrink.dialog.WaterRemindSetDilog
import com.solbevio.waterdrink.model.EventMsgBean
import com.solbevio.waterdrink.model.WaterRemindBean
import com.solbevio.waterdrink.utils.WaterDataUtil
import com.example.lib_skin.SkinManager
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX

/**
 * Implements the adapter's item listener for weight rows and the switch listener, so one
 * onCheckedChanged handles all three water switches. Clicks registered with
 * setOnClickListener(this) are matched against the bound views in onOtherClick.
 */
class NewRemindActivity : CommonWhiteActivity(),
    NewRemindWeightAdapter.OnItemWeightRemindListener, CompoundButton.OnCheckedChangeListener {

    private val TAG = "NewRemindActivity"
    private lateinit var newRemindWeightAdapter: NewRemindWeightAdapter

    private lateinit var bind: NewActivityRemindBinding

    /**
     * Selected tab: 0 shows the weight list and any other value shows the water settings.
     * changeTab sets it, and onCheckedChanged reads it to decide which panel to rebuild.
     */
    private var tab = 0

    /**
     * Water reminder being edited. It is null when the stored text yields no bean, and
     * initWaterView then fills in defaults. Changes stay in memory until toSaveData runs.
     */
    var waterLocalRemind: WaterRemindBean? = null
    /**
     * Defaults used only when initWaterView builds a new water reminder: an 08:00 to 21:00 period
     * with a durationTime of 30, which is also the first value the interval picker offers.
     */
    private val normalStartTime = "08:00"

    private val normalEndTime = "21:00"

    private val normalDuration = 30

    private lateinit var newRemindWeightModel: NewRemindWeightViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtil.getInstance().addActivity(this)
        // Inflated into the base class's content container and installed with the notifications
        // title.
        bind = NewActivityRemindBinding.inflate(layoutInflater, contentLayout, false)
        setContentSubView(bind.root, getString(com.solbevio.btcontrol.R.string.notifications))
        titleLayout.setBackgroundColor(ContextCompat.getColor(this, com.solbevio.btcontrol.R.color.big_bkg_grey))
        topRightIv.visibility = View.GONE
        rightText.visibility = View.GONE

        // The tab buttons and every water-setting row below route to onOtherClick.
        bind.weightTabBt.setOnClickListener(this)
        bind.waterTabBt.setOnClickListener(this)


        // The switch listeners are attached before the stored mode is applied, so the isChecked
        // assignments further down already run onCheckedChanged.
        bind.activityDrink.durationSwitch.setOnCheckedChangeListener(this)
        bind.activityDrink.porintSwitch.setOnCheckedChangeListener(this)
        bind.activityDrink.heightSwitch.setOnCheckedChangeListener(this)
        bind.activityDrink.statrtTimeFl.setOnClickListener(this)
        bind.activityDrink.durationTimeFl.setOnClickListener(this)
        bind.activityDrink.addTimeTv.setOnClickListener(this)

        bind.activityDrink.containerLl.setPadding(
            ViewUtil.dip2px(this, 16f),
            ViewUtil.dip2px(this, 10f),
            ViewUtil.dip2px(this, 16f),
            0
        )
        // If the stored text is null or empty, Gson returns null, which leaves waterLocalRemind
        // null until initWaterView creates defaults.
        waterLocalRemind = Gson().fromJson(
            WaterDrinkDataEngine.getInstance(this).getLoaclWaterRemind(this),
            WaterRemindBean::class.java
        );
        // tab is still 0 here, so the weight panel is built first. This also sets
        // newRemindWeightModel, which the WEIGHT_REMIND_ACTION observer below depends on.
        if (tab==0){
            initWeightView()
        }else{
            initWaterView()
        }
        // Checking a switch here triggers onCheckedChanged, which writes the same remindMode back
        // and rebuilds the current tab. A mode of -1 leaves both switches off.
        if (waterLocalRemind != null && waterLocalRemind?.remindMode == 0) {
            bind.activityDrink.durationSwitch.isChecked = true
        } else if (waterLocalRemind != null && waterLocalRemind?.remindMode == 1) {
            bind.activityDrink.porintSwitch.isChecked = true

        }
        // The switch track and thumb images and the add-time text colour are looked up by name
        // from the skin manager, so they follow the active skin.
        bind.activityDrink.durationSwitch.trackDrawable =
            SkinManager.getInstance().getDrawable("drink_switch_track")
        bind.activityDrink.durationSwitch.thumbDrawable =
            SkinManager.getInstance().getDrawable("drink_switch_thumb");
        bind.activityDrink.porintSwitch.trackDrawable =
            SkinManager.getInstance().getDrawable("drink_switch_track");
        bind.activityDrink.porintSwitch.thumbDrawable =
            SkinManager.getInstance().getDrawable("drink_switch_thumb");
        bind.activityDrink.heightSwitch.trackDrawable =
            SkinManager.getInstance().getDrawable("drink_switch_track");
        bind.activityDrink.heightSwitch.thumbDrawable =
            SkinManager.getInstance().getDrawable("drink_switch_thumb");
        bind.activityDrink.addTimeTv.setTextColor(SkinManager.getInstance().getColor("water_main_color"))

        // Any post on this channel reloads the weight list; the payload itself is ignored.
        LiveDataBus.get().with("WEIGHT_REMIND_ACTION")
            .observe(this) {
                    newRemindWeightModel.getWeightRemindList_2()
            }
        // Results from WaterRemindSetDilog arrive on this channel as EventMsgBean. Only
        // REMIND_WATER events are handled, and their sub-type says which field of waterLocalRemind
        // to change.
        LiveDataBus.get().with("WATER_CUP_TYPE_ADD_UPDATE_ACTION")
            .observe(this) { entity ->
                if (entity != null) {
                    val eventMsgBean = entity as EventMsgBean
                    when (eventMsgBean.eventType) {
                        EventMsgBean.EVENT_TYPE.REMIND_WATER -> {
                            var remindWater: EventMsgBean.RemindWater? = eventMsgBean.clazz as EventMsgBean.RemindWater?
                            when (remindWater!!.type) {
                                EventMsgBean.REMIND_TIME_TYPE.REMIND_TIME_DURATION -> {
                                    // Period picker result: both ends replace the stored ones, and
                                    // the label is redrawn.
                                    waterLocalRemind?.startTime = remindWater!!.startTime
                                    waterLocalRemind?.endTime = remindWater!!.endTime
                                    setDurationTime()
                                }

                                EventMsgBean.REMIND_TIME_TYPE.DURATION -> {
                                    // The interval arrives as text and is parsed to an int, so
                                    // "90" is stored as 90.
                                    waterLocalRemind?.durationTime =
                                        Integer.parseInt(remindWater!!.duration)
                                    setDurationTime()
                                }

                                EventMsgBean.REMIND_TIME_TYPE.CUR_TIME -> {
                                    // If a point time is picked while no list exists yet, an empty
                                    // list is created first so the add below has somewhere to go.
                                    if (waterLocalRemind?.timePorints == null) {
                                        waterLocalRemind?.timePorints = arrayListOf()
                                    }
                                    // A non-negative index means an existing row was tapped, so
                                    // its time is replaced. A negative index means the add button
                                    // was used, so a new, selected point is appended. In both
                                    // cases a time already present in the list is rejected with a
                                    // toast.
                                    if (remindWater!!.index>=0) {
                                        if (!toCheckRepeatTime(remindWater.startTime)) {
                                            waterLocalRemind!!.timePorints.get(remindWater.index).time = remindWater.startTime
                                        } else {
                                            ToastUtil.shortShow(getString(R.string.u_alerady_add_time))
                                        }
                                    } else {
                                        if (!toCheckRepeatTime(remindWater.startTime)) {
                                            var timePorint = WaterRemindBean.TimePorint()
                                            timePorint.isSelect = true
                                            timePorint.time = remindWater.startTime
                                            waterLocalRemind!!.timePorints.add(timePorint)
                                        } else {
                                            ToastUtil.shortShow(getString(R.string.u_alerady_add_time))
                                        }
                                    }
                                    // Re-sorts and redraws the rows, so a new or edited time moves
                                    // into its place in the order.
                                    toSetPorintList()
                                }

                                else -> {}
                            }
                        }

                        else -> {}
                    }
                }
            }

    }

    /**
     * Switches the visible panel and highlights the chosen tab button with a background and bold
     * text, then rebuilds that panel from the current data.
     */
    private fun changeTab(type: Int) {
        tab = type
        if (type == 0) {
            bind.activityWeight.root.visibility = View.VISIBLE
            bind.activityDrink.root.visibility = View.GONE
            bind.weightTabBt.background = resources.getDrawable(com.solbevio.btcontrol.R.drawable.date_sel_bk)
            bind.weightTabBt.setTypeface(null, Typeface.BOLD)
            bind.waterTabBt.background = null
            bind.waterTabBt.setTypeface(null, Typeface.NORMAL)
            initWeightView()
        } else {
            bind.activityWeight.root.visibility = View.GONE
            bind.activityDrink.root.visibility = View.VISIBLE
            bind.weightTabBt.background = null
            bind.weightTabBt.setTypeface(null, Typeface.NORMAL)
            bind.waterTabBt.background = resources.getDrawable(com.solbevio.btcontrol.R.drawable.date_sel_bk)
            bind.waterTabBt.setTypeface(null, Typeface.BOLD)
            initWaterView()
        }

    }

    /**
     * Builds the weight panel by attaching a fresh adapter to the list and an observer that
     * toggles between the list and the empty layout. ViewModelProvider with this activity's store
     * returns the same view model on every call, so the data survives repeated calls.
     * getWeightRemindList_2 then asks it to publish the list.
     */
    private fun initWeightView() {
        bind.activityWeight.addWeightRemindTv.visibility = View.VISIBLE
        bind.activityWeight.addWeightRemindTv.setOnClickListener(this)
        bind.activityWeight.addWeightRemindTv1.setOnClickListener(this)
        bind.activityWeight.weightRemindListRv.setPadding(
            ViewUtil.dip2px(this, 16f),
            ViewUtil.dip2px(this, 10f),
            ViewUtil.dip2px(this, 16f),
            ViewUtil.dip2px(this, 10f)
        )
        bind.activityWeight.weightRemindListRv.layoutManager = LinearLayoutManager(this)
        newRemindWeightAdapter = NewRemindWeightAdapter(this, this)
        bind.activityWeight.weightRemindListRv.adapter = newRemindWeightAdapter
        newRemindWeightModel = ViewModelProvider(
            viewModelStore, ViewModelProvider.AndroidViewModelFactory(
                this.application
            )
        ).get(NewRemindWeightViewModel::class.java)
        newRemindWeightModel.weightRemindList.observe(this) { list ->
            if (list != null && list.size > 0) {
                bind.activityWeight.emptyLl.visibility = View.GONE
                bind.activityWeight.weightRemindListRv.visibility = View.VISIBLE
                newRemindWeightAdapter.update(list)
                // At six or more reminders the second add button is hidden: five rows keep it
                // visible, while six hide it. The empty state also hides it and shows only the
                // empty layout.
                if (list.size >= 6) {
                    bind.activityWeight.addWeightRemindTv1.visibility = View.GONE
                } else {
                    bind.activityWeight.addWeightRemindTv1.visibility = View.VISIBLE
                }
            } else {
                bind.activityWeight.emptyLl.visibility = View.VISIBLE
                bind.activityWeight.weightRemindListRv.visibility = View.GONE
                bind.activityWeight.addWeightRemindTv1.visibility = View.GONE
            }
        }
        newRemindWeightModel.getWeightRemindList_2()

    }

    /**
     * Creates default interval-mode data if nothing was loaded, then shows the panel for the
     * current remindMode and turns the other mode's switch off. That switch change re-enters
     * onCheckedChanged, which calls this method again. The second pass finds the switch already
     * off, so the recursion stops after one step.
     */
    private fun initWaterView() {
        if (waterLocalRemind==null){
            waterLocalRemind = WaterRemindBean()
            waterLocalRemind!!.remindMode = 0
            waterLocalRemind?.startTime = normalStartTime
            waterLocalRemind?.endTime = normalEndTime
            waterLocalRemind?.durationTime = normalDuration
            waterLocalRemind?.remindTips = getString(R.string.drink_remind)
            // Default fixed times are 06:45, 11:50 and 16:00, all selected, ready for when the
            // user switches to point mode.
            val listPorint = mutableListOf<WaterRemindBean.TimePorint>()
            var timePorint = WaterRemindBean.TimePorint()
            timePorint.time = ("06:45")
            timePorint.isSelect = true
            val timePorint2 = WaterRemindBean.TimePorint()
            timePorint2.time = ("11:50")
            timePorint2.isSelect = true
            val timePorint3 = WaterRemindBean.TimePorint()
            timePorint3.time = ("16:00")
            timePorint3.isSelect = true
            listPorint.add(timePorint)
            listPorint.add(timePorint2)
            listPorint.add(timePorint3)
            waterLocalRemind?.timePorints = listPorint

        }

        bind.activityDrink.durationRemindTitleFl.visibility=View.VISIBLE
        bind.activityDrink.porintRemindTitleFl.visibility=View.VISIBLE
        if (waterLocalRemind != null && waterLocalRemind?.remindMode == 0) {
            if (bind.activityDrink.porintSwitch.isChecked) {
                bind.activityDrink.porintSwitch.isChecked = false
            }
            bind.activityDrink.porintLl.visibility = View.GONE
            bind.activityDrink.duarationLl.visibility = View.VISIBLE
            setDurationTime()
        } else if (waterLocalRemind != null && waterLocalRemind?.remindMode == 1) {
            if (bind.activityDrink.durationSwitch.isChecked) {
                bind.activityDrink.durationSwitch.isChecked = false
            }
            bind.activityDrink.porintLl.visibility = View.VISIBLE
            bind.activityDrink.duarationLl.visibility = View.GONE


            toSetPorintList()


        }
        // The finish-plan switch mirrors a stored preference. Setting it here fires
        // onCheckedChanged only when the value differs from the switch's current state, and that
        // handler writes the same value back.
        var switchState = PrefsUtil.getInstance(this).getWaterRemindFinishPlanStatus()
        bind.activityDrink.heightSwitch.isChecked = switchState
    }
    /**
     * Reports whether the exact HH:mm text already appears in the point list; a null list counts
     * as no match. The comparison is on strings, so the picker's format has to match the stored
     * one.
     */
    private fun toCheckRepeatTime(startTime:String?):Boolean{
        waterLocalRemind?.timePorints?.let {
            for (i in 0 until it.size) {
                if (it.get(i).time == startTime) {
                    return true
                }
            }
        }
        return false
    }
    /**
     * Writes the period as start~end, such as 08:00~21:00, and writes the interval as plain text.
     */
    private fun setDurationTime() {
        bind.activityDrink.statrtTimeTv.text =
            "${waterLocalRemind?.startTime}~${waterLocalRemind?.endTime}"
        bind.activityDrink.durationTimeTv.text = "${waterLocalRemind?.durationTime.toString()}"
    }

    /**
     * Sorts the point list in place by its parsed HH:mm timestamp, then rebuilds every row from
     * scratch. Each row's tag holds its position in the sorted list, and the click handlers read
     * the index from that tag. Every change made through these handlers ends by calling this
     * method again, which keeps the tags and list positions aligned.
     */
    internal fun toSetPorintList() {
        if (waterLocalRemind?.timePorints != null) {
            LogUtil.i(TAG, "排序前:" + waterLocalRemind?.timePorints.toString())
            // A single entry is already in order, so sorting starts at two entries; for example,
            // 16:00, 06:45 becomes 06:45, 16:00.
            if (waterLocalRemind?.timePorints!!.size > 1) {
                waterLocalRemind?.timePorints!!.sortBy { timePorint ->
                    TimeUtil.getTimestamp(
                        timePorint.time,
                        "HH:mm"
                    )
                }
            }
            LogUtil.i(TAG, "排序后:" + waterLocalRemind?.timePorints.toString())
            bind.activityDrink.timeListTv.removeAllViews()
            for (i in 0 until waterLocalRemind?.timePorints!!.size) {
                val timePorint = waterLocalRemind?.timePorints!!.get(i)
                val layout = LayoutInflater.from(this)
                    .inflate(
                        R.layout.water_local_remind_porint_time_item_layout,
                        null
                    ) as LinearLayout
                val time = layout.findViewById<TextView>(R.id.item_time_tv)!!
                val state = layout.findViewById<ImageView>(R.id.item_state)!!
                time.text = timePorint?.time
                // A selected time shows the check icon recoloured to the skin's main colour. An
                // unselected time shows the plain unchecked icon.
                if (timePorint.isSelect) {
                    val resID = R.mipmap.sel_flag2;
                    var mainTaskColor: Int = SkinManager.getInstance().getColor("water_main_color");
                    state.setImageBitmap(
                        BitmapUtils.replaceBitmapColor(
                            BitmapFactory.decodeResource(
                                MyAplication.context.getResources(),
                                resID
                            ), mainTaskColor
                        )
                    )
                } else {
                    state.setImageResource(R.mipmap.water_local_remind_no_check_icon)
                }

                // Tapping the icon flips isSelect for that time only; nothing is saved until the
                // screen is left.
                state.setOnClickListener { view ->
                    var index = view.tag as Int
                    waterLocalRemind?.timePorints!!.get(index).isSelect =
                        !waterLocalRemind?.timePorints!!.get(index).isSelect
                    toSetPorintList()
                }
                // Tapping the row opens the time picker at the row's current time. For example,
                // "06:45" gives hour 6 and minute 45. The row index is passed along so the result
                // replaces that entry.
                layout.setOnClickListener { view ->
                    var index = view.tag as Int
                    var v_hour = Integer.parseInt(timePorint?.time!!.split(":")!!.get(0));
                    var v_minute = Integer.parseInt(timePorint?.time!!.split(":")!!.get(1));
                    WaterRemindSetDilog.showDilog(
                        this, view, "", v_hour, v_minute,getString(R.string.time_title),
                        EventMsgBean.REMIND_TIME_TYPE.CUR_TIME,index
                    );
                }
                // A long press asks for confirmation before deleting. The last remaining time
                // cannot be deleted, so the list never becomes empty through this path.
                layout.setOnLongClickListener { view ->
                    var dilog = CommonDilog(this,
                        getString(R.string.delete_role_data_alert_tip), null,
                        getString(R.string.todelete), null, ContextCompat.getColor(this,R.color.standard4) ,

                        object : CommonDilog.OnClickListner {


                            override fun onSure() {

                                if (waterLocalRemind?.timePorints!!.size==1){
                                    showToast(getString(R.string.p_keep_least_one))
                                    return
                                }
                                var index = view.tag as Int
                                waterLocalRemind?.timePorints!!.removeAt(index)
                                toSetPorintList()
                            }

                            override fun onCanle() {

                            }

                        })
                    dilog.showDialog()
                    // Returning true consumes the long press, so the row's click listener does
                    // not also run when the finger lifts.
                    true
                }
                // The tags are set before the row is added to the screen, so each listener reads
                // its own row's index by the time any click can arrive.
                state.tag = i
                layout.tag = i
                bind.activityDrink.timeListTv.addView(layout)
            }
        }
    }

    /**
     * Opens the add screen without passing an existing weight reminder.
     */
    override fun onRightTextClick() {
        super.onRightTextClick()
        NewAddWeightRemindActivity.toNewAddWeightRemindActivity(this, null)
    }

    /**
     * Dispatches clicks by comparing the view with each bound control; each branch returns once it
     * has handled the click.
     */
    override fun onOtherClick(v: View?) {
        super.onOtherClick(v)
        // Opens the period picker preloaded from the stored ends; for example, 08:00 and 21:00
        // give 8, 0, 21 and 0.
        if (v == bind.activityDrink.statrtTimeFl) {
            var v_hour: Int = Integer.parseInt(
                waterLocalRemind?.startTime!!.split(":")!!
                    .get(0)
            )
            var v_minute: Int = Integer.parseInt(
                waterLocalRemind?.startTime!!.split(":")!!
                    .get(1)
            )
            var v2_hour: Int = Integer.parseInt(
                waterLocalRemind?.endTime!!.split(":")!!
                    .get(0)
            )
            var v2_minute: Int = Integer.parseInt(
                waterLocalRemind?.endTime!!.split(":")!!
                    .get(1)
            )
            WaterRemindSetDilog.showDilog(
                this, v, "", v_hour, v_minute,v2_hour, v2_minute,getString(R.string.reminder_period),
                EventMsgBean.REMIND_TIME_TYPE.REMIND_TIME_DURATION
            );
            return
        }
        if (v == bind.activityDrink.durationTimeFl) {
            // Builds the interval choices in steps of 30, where each entry adds 30 to the one
            // before. This gives 16 values from 30 to 480 (30, 60, 90, and so on). The current
            // durationTime is passed in as the preselected text.
            var list = mutableListOf<String>()
            for (i in 0 until 16) {
                var value = when (list.size > 0) {
                    true -> 30 + Integer.parseInt(list[i - 1])
                    else -> 30
                }
                list.add(value.toString())
            }
            WaterRemindSetDilog.showDilog(
                this,
                v,
                waterLocalRemind?.durationTime.toString(),
                0,
                0,
                list,
                getString(R.string.interval_time),
                EventMsgBean.REMIND_TIME_TYPE.DURATION
            );
            return
        }
        if (v == bind.activityDrink.addTimeTv) {
            // Once the list holds more than seven times (eight or more), the picker is not opened,
            // so adding stops at eight. Otherwise the picker opens at the current hour and minute.
            if (waterLocalRemind?.timePorints != null) {
                if (waterLocalRemind?.timePorints!!.size > 7) {
                    showToast(getString(R.string.add_remind_5time))
                    return
                }

            }
            var v_hour: Int = Integer.parseInt(TimeUtil.getCurDate("HH"))
            var v_minute: Int = Integer.parseInt(TimeUtil.getCurDate("mm"))
            WaterRemindSetDilog.showDilog(
                this,
                v,
                "",
                v_hour,
                v_minute,getString(R.string.time_title),
                EventMsgBean.REMIND_TIME_TYPE.CUR_TIME
            );
            return
        }

        if (v == bind.weightTabBt) {
            changeTab(0)
            return
        }
        if (v == bind.waterTabBt) {
            changeTab(1)
            return
        }
        // Both add buttons, the one in the empty layout and the one under the list, open the same
        // add screen.
        if (v == bind.activityWeight.addWeightRemindTv) {
            NewAddWeightRemindActivity.toNewAddWeightRemindActivity(this, null)
            return
        }
        if (v == bind.activityWeight.addWeightRemindTv1) {
            NewAddWeightRemindActivity.toNewAddWeightRemindActivity(this, null)
            return
        }

    }

    /**
     * A row's status change is handed to the view model, which uploads it.
     */
    override fun onStatusAction(remindWeightTimeInfo: RemindeWeightTimeInfo) {
        newRemindWeightModel.uploadData(remindWeightTimeInfo)
    }

    /**
     * Tapping a weight row opens the add screen with that reminder, for editing.
     */
    override fun onClickAction(remindWeightTimeInfo: RemindeWeightTimeInfo, position: Int) {
        NewAddWeightRemindActivity.toNewAddWeightRemindActivity(this, remindWeightTimeInfo)
    }


    /**
     * Leaving in point mode with no time selected turns point mode off. Unchecking the switch runs
     * onCheckedChanged, and remindMode becomes -1 when interval mode is also off. The data is then
     * saved before the base handler runs.
     */
    override fun onFinish(view: View?) {

        if (waterLocalRemind!!.remindMode == 1) {
            // Point reminders without any selected time are switched off
            var isSelectedPorint = false
            for (i in waterLocalRemind!!.timePorints) {
                if (i.isSelect) {
                    isSelectedPorint = true
                    break
                }
            }
            if (!isSelectedPorint) {
                bind.activityDrink.porintSwitch.isChecked = false
                bind.activityDrink.porintLl.visibility = View.GONE
                if (!bind.activityDrink.durationSwitch.isChecked) {
                    waterLocalRemind?.remindMode = (-1)
                }
            }
            toSaveData()
            super.onFinish(view)
        } else {
            toSaveData()
            super.onFinish(view)
        }
    }

    /**
     * Persists waterLocalRemind only when LocationUtil.checkCanlerPermission returns true.
     * Otherwise, edits made on this screen are not written.
     */
    private fun toSaveData() {
        if (LocationUtil.checkCanlerPermission(this)) {
            LogUtil.i(TAG, "waterLocalRemind:" + waterLocalRemind)
            WaterDataUtil.setLocalWaterRemind(this, false, waterLocalRemind)
        }
    }

    /**
     * Runs the same point-mode check and save as onFinish, but for the system back button, so both
     * exits store the same result.
     */
    override fun onBackPressed() {
        if (waterLocalRemind!!.remindMode == 1) {
            var isSelectedPorint = false
            for (i in waterLocalRemind!!.timePorints) {
                if (i.isSelect) {
                    isSelectedPorint = true
                    break
                }
            }
            if (!isSelectedPorint) {
                bind.activityDrink.porintSwitch.isChecked = false
                bind.activityDrink.porintLl.visibility = View.GONE
                if (!bind.activityDrink.durationSwitch.isChecked) {
                    waterLocalRemind?.remindMode = (-1)
                }
            }
            toSaveData()
            super.onBackPressed()
        } else {
            toSaveData()
            super.onBackPressed()
        }
    }

    /**
     * Keeps remindMode in step with the two mode switches. Checking one sets 0 or 1, and
     * unchecking one sets -1 only if the other is also off. For example, checking porintSwitch
     * while interval mode is on sets 1, and initWaterView then unchecks durationSwitch. That
     * nested call keeps 1 because porintSwitch is still checked. The finish-plan switch only
     * writes its preference.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView == bind.activityDrink.durationSwitch) {
            if (isChecked) {
                waterLocalRemind?.remindMode = (0)
            } else {
                if (!bind.activityDrink.porintSwitch.isChecked) {
                    waterLocalRemind?.remindMode = (-1)
                }
                bind.activityDrink.duarationLl.visibility = View.GONE
            }

        } else if (buttonView == bind.activityDrink.porintSwitch) {
            if (isChecked) {
                waterLocalRemind?.remindMode = (1)
            } else {
                if (!bind.activityDrink.durationSwitch.isChecked) {
                    waterLocalRemind?.remindMode = (-1)
                }
                bind.activityDrink.porintLl.visibility = View.GONE
            }
        } else if (buttonView == bind.activityDrink.heightSwitch) {
            PrefsUtil.getInstance(this).setWaterRemindFinishPlanStatus(isChecked)
        }
        // Every toggle rebuilds the current tab, and that rebuild is where the other mode's switch
        // gets turned off.
        if (tab == 0) {
            initWeightView()
        } else {
            initWaterView()
        }
    }


    companion object {
        /**
         * Entry point: it opens the screen straight away if both calendar permissions are held.
         * Otherwise it shows an explanation dialog and requests the permissions only after the
         * user confirms; cancelling does nothing.
         */
        fun toNewRemindActivity(context: FragmentActivity?) {
            if (!PermissionUtils.hasSelfPermissions(context, *permissionCalendarListTmp)) {
                PermissionDescriptionDialog.showPermissionDescDialog(context as Activity?,
                    context?.getString(
                        R.string.open_calendar_permission_title
                    ),
                    context?.getString(R.string.open_calendar_permission_desc),
                    object : PermissionDescriptionDialog.PermissionOpenCallback {
                        override fun onSure() {
                            context?.let {
                                // PermissionX shows the reason dialog for denials it can still ask
                                // about and sends permanently denied ones to the settings helper.
                                // The screen opens only if every requested permission ends up
                                // granted.
                                PermissionX.init(it)
                                    .permissions(*permissionCalendarListTmp)
                                    .onExplainRequestReason { scope, deniedList ->
                                        val message =
                                            it.getString(com.solbevio.btcontrol.R.string.open_calendar_permission_desc)
                                        val positiveText = it.getString(com.solbevio.btcontrol.R.string.sure)
                                        val negativeText = it.getString(com.solbevio.btcontrol.R.string.cancel)
                                        scope.showRequestReasonDialog(
                                            deniedList,
                                            message,
                                            positiveText,
                                            negativeText
                                        )
                                    }
                                    .onForwardToSettings { scope, deniedList ->
                                        OnPermissionBackToSettingUtils.onPermissionBackToSettings(
                                            it,
                                            deniedList,
                                            it.getString(com.solbevio.btcontrol.R.string.open_calendar_permission_desc)
                                        )
                                    }.request { allGranted, grantedList, deniedList ->
                                        LogUtil.i("TAG", "权限申请结果:" + allGranted + grantedList.toString())
                                        if (allGranted) {
                                            goToNewRemindActivity(it)
                                        }
                                    }
                            }

                        }

                        override fun onCancel() {


                        }

                    })
                return
            }
            goToNewRemindActivity(context)
        }



        /**
         * Starts the activity with a plain intent; a null context starts nothing.
         */
        internal fun goToNewRemindActivity(context: FragmentActivity?) {
            var intent = Intent(context, NewRemindActivity::class.java)
            context?.startActivity(intent)
        }

        /**
         * Calendar write and read permissions, which are checked and requested together before the
         * screen opens.
         */
        val permissionCalendarListTmp = arrayOf(
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR,
        )

    }


}
