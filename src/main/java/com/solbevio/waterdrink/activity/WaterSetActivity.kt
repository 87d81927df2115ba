/*
 * Shows the water-drinking settings as a list that is rebuilt from stored data every time the
 * screen resumes. The rebuild parses the stored reminder JSON. It then asks WaterDrinkDataEngine
 * for the current role's target for today and builds seven rows in the callback. Tapping a row
 * always logs an analytics event first. Most rows then open another screen, while the unit row
 * opens a selection dialog. Picking a unit in that dialog saves it, refreshes the water widget
 * data and rebuilds the list, so the new unit shows at once.
 */
package com.solbevio.waterdrink.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.solbevio.code.WholeClasss
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.code.util.TimeUtil
import com.solbevio.mode.WaterTargetBean
import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.adapter.WaterSetAdapter
import com.solbevio.waterdrink.databinding.ActivityWaterSetLayoutBinding
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine
import com.solbevio.waterdrink.dialog.WaterTargetCommDialog
import com.solbevio.waterdrink.model.DialogType
import com.solbevio.waterdrink.model.ItemType
import com.solbevio.waterdrink.model.TargetSetBean
import com.solbevio.waterdrink.model.WaterRemindBean
import com.solbevio.waterdrink.model.WaterSetBean
import com.solbevio.waterdrink.utils.DataUtil
import com.solbevio.waterdrink.utils.UnitStr
import com.google.gson.Gson

import java.util.Locale

/**
 * 功能：饮水设置主页
 */
class WaterSetActivity : CommonWhiteActivity(), WaterSetAdapter.OnItemClick,
        WaterTargetCommDialog.OnSelectListener {

    private lateinit var bind: ActivityWaterSetLayoutBinding
    /**
     * Reset on every upDateUI call from the JSON held by WaterDrinkDataEngine.getLoaclWaterRemind;
     * the shown code does not read it anywhere else.
     */
    private var waterLocalRemind: WaterRemindBean? = null

    companion object {
        fun toWaterSetActivity(context: Context?) {
            context?.startActivity(Intent(context, WaterSetActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityWaterSetLayoutBinding.inflate(layoutInflater, contentLayout, false)
        setContentSubView(bind.root, getString(R.string.drink_set1))
        // Only the title bar's background is changed here, using the big_bkg_grey color.
        titleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.big_bkg_grey))
    }

    override fun onResume() {
        super.onResume()
        // The list is rebuilt on each resume, so values changed in the screens opened from here
        // appear as soon as the user returns.
        upDateUI()
    }


    /**
     * The list is built inside an asynchronous callback, so the rows appear only after
     * getCurWaterTargetBean answers. The target lookup is keyed by the current role id from
     * DataEngine and by today's date, formatted with the English locale.
     */
    private fun upDateUI() {
        waterLocalRemind = Gson().fromJson(
                WaterDrinkDataEngine.getInstance(this)
                        .getLoaclWaterRemind(this), WaterRemindBean::class.java
        )

        WaterDrinkDataEngine.getInstance(this)
                .getCurWaterTargetBean(
                        this,
                        DataEngine.getInstance(this).curRole.id,
                        TimeUtil.getCurDate(Locale.ENGLISH)
                ) { obj ->

                    val target =
                            (obj as WaterTargetBean?)?.targetValue ?: 0
                    // The order of this list is the display order. The target row's value is the
                    // stored target converted by UnitStr.getUnitValue, then formatted, with the
                    // standard unit label appended. The unit row's value joins the international
                    // unit string with the unit string in parentheses, and passes the
                    // international string again as an extra field. The skin row shows the name of
                    // the current drink role.
                    val list = mutableListOf(
                            WaterSetBean(
                                    R.mipmap.water_set_target_icon,
                                    getString(R.string.drink_target),
                                    UnitStr.formatUnitValue(
                                            UnitStr.getUnitValue(
                                                    target
                                            )
                                    ) + UnitStr.getStanardUnitStr(
                                            this
                                    ),
                                    ItemType.WATER_TARGET
                            ),
                            WaterSetBean(
                                    R.mipmap.water_set_drink_type_icon,
                                    getString(R.string.drink_set2),
                                    "",
                                    ItemType.DRINK_TYPE
                            ),WaterSetBean(
                            R.mipmap.water_set_remind_icon,
                            getString(R.string.drink_remind),
                            "",
                            ItemType.WATER_REMIND
                    ),
                            WaterSetBean(
                                    R.mipmap.water_set_voice_icon,
                                    getString(R.string.sound_effects),
                                    "",
                                    ItemType.WATER_VOICE
                            ),
                            WaterSetBean(
                                    R.mipmap.water_set_unit_icon,
                                    getString(R.string.unit_setting),
                                    UnitStr.getUnitInternationalStr(
                                            this
                                    ).toString() + "(" + UnitStr.getUnitStr(
                                            this
                                    ) + ")",
                                    ItemType.WATER_UNIT,
                                    UnitStr.getUnitInternationalStr(
                                            this
                                    ).toString()
                            )
                            , WaterSetBean(
                            R.mipmap.water_set_role_icon,
                            getString(R.string.drink_skin),
                            WaterDrinkDataEngine.getInstance(this).getCurDrinkRole(
                                    this
                            ).name,
                            ItemType.WATER_ROLE
                    )
                            ,
                            WaterSetBean(
                                    R.mipmap.water_set_zujian_icon,
                                    getString(R.string.small_components),
                                    "",
                                    ItemType.ZUJIAN
                            )

                    )

                    // A new adapter and layout manager are installed on every refresh, replacing
                    // the previous ones rather than updating them.
                    val adapter = WaterSetAdapter(this, this)
                    bind.list.adapter = adapter
                    bind.list.layoutManager = LinearLayoutManager(this)
                    // The adapter is handed the full row list; no state from the previous list is
                    // kept here.
                    adapter.update(list)

                }
    }

    override fun onClick(waterSetBean: WaterSetBean) {
        // The event is logged before any navigation. The WATER_VOICE branch only logs the event
        // and opens nothing.
        when (waterSetBean.itemType){
            ItemType.WATER_VOICE -> {
                MobClicKUtils.calEvent(this, "HOME_WATER_SETTING_SOUNDON")
            }
            ItemType.WATER_TARGET -> {
                MobClicKUtils.calEvent(this, "HOME_WATER_SETTING_GOAL")
                WaterTargetActivity.toWaterTargetActivity(this)
            }
            ItemType.DRINK_TYPE -> {
                MobClicKUtils.calEvent(this, "HOME_WATER_SETTING_BEVERAGE")
                DrinkTypeSetActivity.toDrinkTypeSetActivity(this)
            }
            ItemType.WATER_REMIND -> {
                MobClicKUtils.calEvent(this, "HOME_WATER_SETTING_NOTICE")
                WaterRemindActivity.toWaterRemindActivity(this)
            }
            ItemType.WATER_UNIT -> {
                MobClicKUtils.calEvent(this, "HOME_WATER_SETTING_UNIT")
                // This activity is passed both as the context and as the OnSelectListener, so a
                // choice comes back through onItemSelect. DialogType.UNIT marks the dialog as the
                // unit picker.
                val dialog = WaterTargetCommDialog(
                        this,
                        UnitStr.getUnitListStr(this),
                        this,
                        DialogType.UNIT,
                        getString(R.string.what_units_use)
                )
                dialog.show()
            }
            ItemType.WATER_ROLE ->{
                MobClicKUtils.calEvent(this, "HOME_WATER_SETTING_CHARACTER")
                DrinkRoleActivity.toDrinkRoleActivity(this)
            }
            ItemType.ZUJIAN -> {
                MobClicKUtils.calEvent(this, "HOME_WATER_SETTING_WIDGET")
                // The target activity class is looked up by name through WholeClasss.get, and the
                // WIDGETS_TYPE extra of DRINK_BIG is put on the intent.
                val intent = Intent(this, WholeClasss.get("WeightAppWidgetsActivity"))
                intent.putExtra("WIDGETS_TYPE", "DRINK_BIG")
                startActivity(intent)
            }
        }
    }

    override fun onItemSelect(targetSetBean: TargetSetBean?, type: DialogType?) {
        // The type argument is not checked here, because the unit dialog is the only one this
        // screen opens.
        UnitStr.setChangeUnit(this, targetSetBean)
        // The widget data is refreshed after the unit is saved and before the list is rebuilt, so
        // both show the newly chosen unit.
        DataUtil.initWaterWidgetsData(this)
        upDateUI()
    }

}
