/*
 * Lets the user work out a daily drinking target from sex, special stage, weight, daily activity
 * and weather, or type one in, and saves it for the current role. onCreate builds the option
 * lists, takes sex from the role and weight from the latest role record, and shows a computed
 * recommendation. It then loads today's saved target in the background and either restores the
 * locally stored selections or switches the screen into custom mode. Four flags, spIsSet,
 * weightIsSet, dayActionIsSet and weatherIsSet, are shared state: toUpdateUI clears them when a
 * custom value is shown, the dialog callbacks set them again, and the recommend button works only
 * while all four are true. Saving runs through toUploadData and toData, which write the target
 * through DataUtil and then store the selections locally so a later visit can restore them.
 */
package com.solbevio.waterdrink.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.solbevio.code.MyAplication
import com.solbevio.code.db.RoleDataDBUtil
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.BitmapUtils
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.code.util.StandardUtil
import com.solbevio.code.util.TimeUtil
import com.solbevio.mode.RoleInfo
import com.solbevio.mode.WaterTargetBean
import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.databinding.ActivityWaterTargetLayoutBinding
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine
import com.solbevio.waterdrink.dialog.CustomKeyboardDialog
import com.solbevio.waterdrink.dialog.WaterTargetCommDialog
import com.solbevio.waterdrink.dialog.WaterTargetWeightDialog
import com.solbevio.waterdrink.model.DialogType
import com.solbevio.waterdrink.model.TargetActionType
import com.solbevio.waterdrink.model.TargetSetBean
import com.solbevio.waterdrink.model.WaterTargetLocalBean
import com.solbevio.waterdrink.utils.DataUtil
import com.solbevio.waterdrink.utils.TargetValueStr
import com.solbevio.waterdrink.utils.UnitStr
import com.example.lib_skin.SkinManager

import java.util.Locale

/**
 * Receives option picks from WaterTargetCommDialog through onItemSelect and weight picks from
 * WaterTargetWeightDialog through onResult. Every pick updates the matching field and flag, then
 * refreshes only the affected row.
 */
class WaterTargetActivity : CommonWhiteActivity(),
    WaterTargetCommDialog.OnSelectListener,
    WaterTargetWeightDialog.OnSelectValueCallBack {
    private val TAG = "WaterTargetActivity"
    private lateinit var bind: ActivityWaterTargetLayoutBinding
    /**
     * Target currently on screen, kept in the unit that UnitStr.getUnitValue converts from, so a
     * unit change only alters its display. Zero means no target yet, and toUploadData will not
     * save zero.
     */
    private var waterTargetValue = 0
    private lateinit var role: RoleInfo
    private var sexList: List<TargetSetBean>? = null
    private var specialSegmentList: List<TargetSetBean>? = null
    private var dayActionList: List<TargetSetBean>? = null
    private var weatherList: List<TargetSetBean>? = null
    private var sexType = TargetActionType.WOMEN
    private var weight = 60f
    private var specialSegmentValue = TargetActionType.NONE
    private var dayActionType = TargetActionType.WEAK_SPORT
    private var weatherType = TargetActionType.HEALTH
    /**
     * Today's stored target, set only when the background load returns one. While it stays null,
     * leaving the screen tries to save the shown value first.
     */
    private var waterTargetBean: WaterTargetBean? = null
    /**
     * The flags start true so that the first computation in onCreate runs on the default
     * selections.
     */
    private var spIsSet = true
    private var weightIsSet = true
    private var dayActionIsSet = true
    private var weatherIsSet = true
    /**
     * Becomes true once a custom value is accepted. toBtUi clears it again when all four flags are
     * true. toData reads it to store id 0 in the local record, which stops onCreate from restoring
     * the selections on the next visit.
     */
    private var isCustum = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityWaterTargetLayoutBinding
            .inflate(layoutInflater, contentLayout, false)
        setContentSubView(bind.root, getString(R.string.drink_target))
        titleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.big_bkg_grey))
        topRightIv.visibility = View.VISIBLE
        rightText.visibility = View.GONE
        bind.sexFl.setOnClickListener(this)
        bind.specialSegment.setOnClickListener(this)
        bind.weightFl.setOnClickListener(this)
        bind.dayActionFl.setOnClickListener(this)
        bind.weatherFl.setOnClickListener(this)
        bind.getRecommendTargetTv.setOnClickListener(this)
        bind.tiChangeUnitTv.setOnClickListener(this)
        bind.editerIv.setOnClickListener(this)
        bind.sureSaveTv.setOnClickListener(this)
        // The role is read once. Its id keys both the weight lookup and the target load, and its
        // id and account_id go into every saved target.
        role = DataEngine.getInstance(MyAplication.context).curRole
        sexList = mutableListOf(
            TargetSetBean(
                getString(R.string.male),
                TargetActionType.MEN
            ),
            TargetSetBean(
                getString(R.string.female),
                TargetActionType.WOMEN
            )
        )
        // Only the stored male value maps to MEN. Any other value, including an empty one, falls
        // back to WOMEN.
        sexType = if (role.sex == "男") TargetActionType.MEN else TargetActionType.WOMEN
        // The latest recorded weight replaces the 60 default only when it is positive, so a
        // missing or zero record keeps 60.
        RoleDataDBUtil.getInstance(this).findLastRoleDataByRoleId(role.id)?.let {
            if (it.weight > 0) {
                weight = it.weight
            }
        }
        // The special stage row and its divider apply only to women.
        if (sexType == TargetActionType.MEN) {
            bind.specialSegment.visibility = View.GONE
            bind.spLine.visibility = View.GONE
        } else {
            bind.specialSegment.visibility = View.VISIBLE
            bind.spLine.visibility = View.VISIBLE
        }
        specialSegmentList = mutableListOf(
            TargetSetBean(
                getString(R.string.stage_no),
                TargetActionType.NONE
            ),
            TargetSetBean(
                getString(R.string.stage_pregnancy),
                TargetActionType.PREGNANCY
            ),
            TargetSetBean(
                getString(R.string.stage_period_lactation),
                TargetActionType.LACTATION
            )
        )
        // Each entry's name joins the label and its description for the dialog list. The third
        // argument, read back as tips, holds the bare label, and toUpdateValue prefers it for the
        // row text. So WEAK_SPORT shows only the status2 label on screen, while the dialog shows
        // the label plus its description.
        dayActionList = mutableListOf(
            TargetSetBean(
                getString(R.string.daily_exercise_status1).toString(),
                TargetActionType.NO_SPORT
            ),
            TargetSetBean(
                getString(R.string.daily_exercise_status2)
                        + getString(R.string.daily_exercise_status2_desc),
                TargetActionType.WEAK_SPORT,
                getString(R.string.daily_exercise_status2).toString()
            ),
            TargetSetBean(
                getString(R.string.daily_exercise_status3)
                        + getString(R.string.daily_exercise_status3_desc),
                TargetActionType.MIDLE_SPORT,
                getString(R.string.daily_exercise_status3).toString()
            ),
            TargetSetBean(
                getString(R.string.daily_exercise_status4)
                        + getString(R.string.daily_exercise_status4_desc),
                TargetActionType.LARGE_SPORT,
                getString(R.string.daily_exercise_status4).toString()
            )
        )
        weatherList = mutableListOf(
            TargetSetBean(
                getString(R.string.weather_status1),
                TargetActionType.VERY_HORT
            ),
            TargetSetBean(
                getString(R.string.weather_status2),
                TargetActionType.HORT
            ),
            TargetSetBean(
                getString(R.string.weather_status3),
                TargetActionType.HEALTH
            ),
            TargetSetBean(
                getString(R.string.weather_status4),
                TargetActionType.CLOD
            )
        )
        bind.dayTipsTv.text = getString(R.string.daily_target) + "(" +
                getString(R.string.recommendations) + ")"
        bind.topTipeTv.text = getString(R.string.updateinfo_toget_drink_target1)
        // Shows the defaults and a recommendation computed from them at once, so the screen has a
        // value before the stored target arrives.
        toUpdateValue(DialogType.DEF)
        toGetResultValue()
        // The help icon is recoloured to the skin's main colour, and the remaining backgrounds
        // come from the active skin.
        val resource = SkinManager.getInstance().getColor("water_main_color")
        val rightIcon = BitmapFactory.decodeResource(
            this.resources,
            R.mipmap.water_target_top_right_icon
        )
        topRightIv.setImageBitmap(BitmapUtils.replaceBitmapColor(rightIcon, resource))
        bind.getRecommendTargetTv.background =
            SkinManager.getInstance().getDrawable("activity_water_target_get_bg")
        bind.targetBgFl.background =
            SkinManager.getInstance().getDrawable("activity_water_target_change_bg")
        bind.waveview.setWaveColor1(SkinManager.getInstance().getColor("water_main_color1"))
        bind.atrgetBouttomView.background =
            SkinManager.getInstance().getDrawable("activity_water_target_change_buttom_bg")
        bind.sureSaveTv.background =
            SkinManager.getInstance().getDrawable("dialog_welcome_use_sure_bg")
        // The lookup uses today's date formatted with the English locale, the same format toData
        // saves under. If it returns null, the recommendation shown above stays on screen and
        // waterTargetBean stays null.
        WaterDrinkDataEngine.getInstance(this).getCurWaterTargetBean(
            this, role.id,
            TimeUtil.getCurDate(Locale.ENGLISH)
        ) {
            LogUtil.i("WelcomeUseDialog", "$it")
            if (it != null) {
                waterTargetBean = it as WaterTargetBean
                val local = WaterDrinkDataEngine
                    .getInstance(MyAplication.context).waterTargetLocalBean
                // Restore the locally saved selection when it belongs to the current target
                if (local != null && local.id > 0 && local.id == waterTargetBean!!.id) {
                    sexType = local.sex
                    specialSegmentValue = local.spec
                    weight = local.weight
                    dayActionType = local.dayAction
                    weatherType = local.weather
                    if (sexType == TargetActionType.MEN) {
                        bind.specialSegment.visibility = View.GONE
                        bind.spLine.visibility = View.GONE
                    } else {
                        bind.specialSegment.visibility = View.VISIBLE
                        bind.spLine.visibility = View.VISIBLE
                    }
                    bind.dayTipsTv.text = getString(R.string.daily_target) + "(" +
                            getString(R.string.recommendations) + ")"
                    bind.topTipeTv.text = getString(R.string.updateinfo_toget_drink_target1)
                    toUpdateValue(DialogType.DEF)
                    // The saved final value is nonzero, so getAotuValue displays it as it is
                    // instead of recomputing it from the restored selections.
                    toGetResultValue(local.finalValue)
                } else {
                    // No matching local record, for example after a custom save stored id 0, so
                    // the stored value is shown in custom mode and all selection flags are
                    // cleared.
                    toUpdateUI(waterTargetBean!!.targetValue)
                }
            }
        }
    }

    /**
     * Refreshes only the rows that the given type names, and DEF refreshes all of them. The
     * single-row types also reset that row's text colour from the grey that toUpdateUI applies,
     * while DEF leaves colours alone. A null or UNIT type updates no row, and every call ends by
     * restyling the recommend button.
     */
    private fun toUpdateValue(type: DialogType?) {
        if (type == DialogType.DEF || type == DialogType.WEIGHT_DATA) {
            // Weight is kept internally as a Float and converted by StandardUtil into the chosen
            // weight unit, then given that unit's label.
            bind.weightValueTv.text = StandardUtil.getWeightExchangeValue(
                this, weight,
                "", 1
            ) +
                    getString(StandardUtil.getInstance(this).weightExchangeUnit)
            if (type == DialogType.WEIGHT_DATA) {
                bind.weightValueTv.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.main_black_color_65
                    )
                )
            }
        }
        if (type == DialogType.DEF || type == DialogType.SEX) {
            sexList?.forEach {
                if (it.type == sexType) {
                    bind.sexValueTv.text = it.name
                    return@forEach
                }
            }
        }

        if (type == DialogType.DEF || type == DialogType.SP) {
            specialSegmentList?.forEach {
                if (it.type == specialSegmentValue) {
                    bind.spValueTv.text = it.name
                    return@forEach
                }
            }
            if (type == DialogType.SP) {
                bind.spValueTv.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.main_black_color_65
                    )
                )
            }
        }
        if (type == DialogType.DEF || type == DialogType.DAY_AC) {
            dayActionList?.forEach {
                if (it.type == dayActionType) {
                    // Uses the short label when one exists, as for the three exercise levels with
                    // descriptions. Otherwise it falls back to the full name.
                    bind.dayActionValueTv.text = if (TextUtils.isEmpty(it.tips)) it.name else it.tips
                    return@forEach
                }
            }
            if (type == DialogType.DAY_AC) {
                bind.dayActionValueTv.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.main_black_color_65
                    )
                )
            }
        }
        if (type == DialogType.DEF || type == DialogType.WEA) {
            weatherList?.forEach {
                if (it.type == weatherType) {
                    bind.weatherValueTv.text = it.name
                    return@forEach
                }
            }
            if (type == DialogType.WEA) {
                bind.weatherValueTv.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.main_black_color_65
                    )
                )
            }
        }
        toBtUi()
    }

    /**
     * Does nothing while any selection is still unconfirmed after custom mode. A srcValue of 0
     * asks getAotuValue to compute a value, and a nonzero one is shown as it is.
     */
    private fun toGetResultValue(srcValue: Int = 0) {
        if (spIsSet && weightIsSet && dayActionIsSet && weatherIsSet) {
            getAotuValue(srcValue)
        }
    }

    /**
     * With all four flags set, the button is enabled and skinned as active, and custom mode is
     * dropped. isCustum therefore resets as soon as the last row is picked again, even before the
     * recommendation is recomputed.
     */
    private fun toBtUi() {
        if (spIsSet && weightIsSet && dayActionIsSet && weatherIsSet) {
            bind.getRecommendTargetTv.isEnabled = true
            bind.getRecommendTargetTv.background =
                SkinManager.getInstance().getDrawable("activity_water_target_get_bg")
            bind.getRecommendTargetTv.setTextColor(
                SkinManager.getInstance().getColor("water_main_color")
            )
            isCustum = false
        } else {
            bind.getRecommendTargetTv.isEnabled = false
            bind.getRecommendTargetTv.background =
                SkinManager.getInstance().getDrawable("activity_water_target_get_nor_bg")
            bind.getRecommendTargetTv.setTextColor(
                SkinManager.getInstance().getColor("water_no_click")
            )
        }
    }

    /**
     * Dispatches by view identity. Each option row opens a dialog that reports back through
     * onItemSelect or onResult, where this activity is the listener.
     */
    override fun onOtherClick(v: View?) {
        super.onOtherClick(v)
        when {
            v === bind.sexFl -> {
                MobClicKUtils.calEvent(this, "HOME_WATER_GOAL_INFO_CLICKANY")
                WaterTargetCommDialog(
                    this, sexList,
                    this, DialogType.SEX,
                    getString(R.string.gender)
                ).show()
            }
            v === bind.specialSegment -> {
                MobClicKUtils.calEvent(this, "HOME_WATER_GOAL_INFO_CLICKANY")
                WaterTargetCommDialog(
                    this, specialSegmentList,
                    this, DialogType.SP,
                    getString(R.string.special_stage)
                ).show()
            }
            v === bind.weightFl -> {
                MobClicKUtils.calEvent(this, "HOME_WATER_GOAL_INFO_CLICKANY")
                WaterTargetWeightDialog(
                    this, weight, this
                ).show()
            }
            v === bind.dayActionFl -> {
                MobClicKUtils.calEvent(this, "HOME_WATER_GOAL_INFO_CLICKANY")
                WaterTargetCommDialog(
                    this, dayActionList,
                    this, DialogType.DAY_AC,
                    getString(R.string.daily_exercise_status)
                )
                    .show()
            }
            v === bind.weatherFl -> {
                MobClicKUtils.calEvent(this, "HOME_WATER_GOAL_INFO_CLICKANY")
                WaterTargetCommDialog(
                    this, weatherList,
                    this, DialogType.WEA,
                    getString(R.string.weather)
                )
                    .show()
            }
            v === bind.editerIv -> {
                MobClicKUtils.calEvent(this, "HOME_WATER_GOAL_CUSTOM")
                CustomKeyboardDialog(
                    this,
                    waterTargetValue,
                    getString(R.string.customer_drink_target),
                    object : CustomKeyboardDialog.OnResultListener {
                        override fun onResult(result: Int, tips: String?) {
                            // Only results up to 6000 are accepted, and a larger one leaves the
                            // screen unchanged. An accepted value puts the screen into custom
                            // mode.
                            if (result <= 6000) {
                                isCustum = true
                                toUpdateUI(result)
                            }
                        }
                    }
                )
                    .show()
            }
            v === bind.getRecommendTargetTv -> {
                MobClicKUtils.calEvent(this, "HOME_WATER_GOAL_RECOMMAND")
                // Recomputes from the current selections. The guard inside matches the button's
                // enabled state, so this path only runs once every row is set.
                toGetResultValue()
            }
            // The chosen unit is applied in onItemSelect under DialogType.UNIT.
            v === bind.tiChangeUnitTv -> {
                WaterTargetCommDialog(
                    this, UnitStr.getUnitListStr(this),
                    this, DialogType.UNIT,
                    getString(R.string.what_units_use)
                )
                    .show()
            }
            v === topRightIv -> {
                AboutWaterTargetActivity.toAboutWaterTargetActivity(this)
                MobClicKUtils.calEvent(this, "HOME_WATER_GOAL_HELP")
            }
            // toUploadData may close the screen synchronously or after the network callback. The
            // analytics event is sent either way.
            v === bind.sureSaveTv -> {
                toUploadData()
                MobClicKUtils.calEvent(this, "HOME_WATER_GOAL_CONFIRM")
            }
        }
    }

    /**
     * A nonzero value is only displayed, which lets callers redisplay a known target in another
     * unit. Zero computes a target with TargetValueStr from the weight, sex, stage, activity and
     * weather fields. For example, after a unit switch with waterTargetValue 2000, the 2000 is
     * kept and only its formatted text changes.
     */
    private fun getAotuValue(value: Int = 0) {
        var srcValue = value
        if (value == 0) {
            srcValue = TargetValueStr.getTargetValue(
                weight, sexType, specialSegmentValue,
                dayActionType, weatherType
            )
        }
        LogUtil.i(TAG, "更新新的目标值:$srcValue")
        waterTargetValue = srcValue
        bind.targetValueTv.text = UnitStr.formatUnitValue(
            UnitStr.getUnitValue(srcValue)
        ) + UnitStr.getStanardUnitStr(this)
    }

    /**
     * Enters custom mode. It shows the value, labels the four option rows as custom in grey and
     * clears their flags, so the recommend button stays disabled until each row is picked again.
     * The sex row is left untouched.
     */
    private fun toUpdateUI(value: Int) {
        waterTargetValue = value
        bind.targetValueTv.text = UnitStr.formatUnitValue(
            UnitStr.getUnitValue(value)
        ) + UnitStr.getStanardUnitStr(this)
        bind.dayTipsTv.text = getString(R.string.daily_target) + "(" +
                getString(R.string.custom) + ")"
        bind.topTipeTv.text = getString(R.string.updateinfo_toget_drink_target2)
        bind.spValueTv.setTextColor(
            ContextCompat.getColor(this, R.color.main_black_color_25)
        )
        bind.weightValueTv.setTextColor(
            ContextCompat.getColor(this, R.color.main_black_color_25)
        )
        bind.dayActionValueTv.setTextColor(
            ContextCompat.getColor(this, R.color.main_black_color_25)
        )
        bind.weatherValueTv.setTextColor(
            ContextCompat.getColor(this, R.color.main_black_color_25)
        )
        bind.spValueTv.text = getString(R.string.custom)
        bind.weightValueTv.text = getString(R.string.custom)
        bind.dayActionValueTv.text = getString(R.string.custom)
        bind.weatherValueTv.text = getString(R.string.custom)
        // Men have no special stage to pick, so that item counts as already set
        spIsSet = sexType == TargetActionType.MEN
        weightIsSet = false
        dayActionIsSet = false
        weatherIsSet = false
        toBtUi()
    }

    /**
     * Updates the chosen field and its flag, then refreshes that row and the button through
     * toUpdateValue. Picking an option does not recompute the target, so the user has to press
     * recommend. A null bean leaves the state unchanged, but the row is still refreshed.
     */
    override fun onItemSelect(targetSetBean: TargetSetBean?, dialogType: DialogType?) {
        when (dialogType) {
            // Sex does not recompute the target. It shows or hides the stage row, and for men it
            // marks the stage as set.
            DialogType.SEX -> {
                targetSetBean?.let {
                    sexType = it.type
                    if (sexType == TargetActionType.MEN) {
                        spIsSet = true
                        bind.specialSegment.visibility = View.GONE
                        bind.spLine.visibility = View.GONE
                    } else {
                        bind.specialSegment.visibility = View.VISIBLE
                        bind.spLine.visibility = View.VISIBLE
                    }
                }
            }
            DialogType.SP -> {
                targetSetBean?.let {
                    specialSegmentValue = it.type
                    spIsSet = true
                }
            }
            DialogType.DAY_AC -> {
                targetSetBean?.let {
                    dayActionType = it.type
                    dayActionIsSet = true
                }
            }
            DialogType.WEA -> {
                targetSetBean?.let {
                    weatherType = it.type
                    weatherIsSet = true
                }
            }
            // Stores the new unit, then redisplays the current target in it. If no target exists
            // yet, meaning a value of 0, getAotuValue computes one.
            DialogType.UNIT -> {
                UnitStr.setChangeUnit(this, targetSetBean)
                getAotuValue(waterTargetValue)
            }
            else -> {}
        }
        toUpdateValue(dialogType)
    }

    /**
     * The weight dialog returns the weight in the same internal form that toUpdateValue converts
     * for display.
     */
    override fun onResult(result: Float) {
        weight = result
        weightIsSet = true
        toUpdateValue(DialogType.WEIGHT_DATA)
    }

    /**
     * Without a positive target nothing happens. If today's stored target is unchanged, the screen
     * just closes. A changed target is saved under its existing id, and with no stored target id 0
     * creates a new one.
     */
    private fun toUploadData() {
        if (waterTargetValue <= 0) {
            return
        }
        if (waterTargetBean != null) {
            if (waterTargetBean!!.targetValue != waterTargetValue) {
                toData(waterTargetBean!!.id)
            } else {
                finish()
            }
        } else {
            toData(0L)
        }
    }

    private fun toData(id: Long) {
        showLoadDialog()
        // The date uses the same English-locale format as the load in onCreate, so the saved
        // record is found again on the next visit.
        val entity = WaterTargetBean(
            id,
            role.id.toLong(),
            role.account_id.toLong(),
            TimeUtil.getCurDate(Locale.ENGLISH),
            waterTargetValue
        )
        DataUtil.toModifyWaterTarget(this, entity,
            object : DataUtil.OnDataCallBack {
                override fun onResult(data: Any?) {
                    // When the call returns null, nothing is stored locally, but the loading
                    // dialog is still dismissed and the screen closes.
                    if (data != null) {
                        val resultBean = data as WaterTargetBean
                        // Stores the selections with the returned id, or with 0 after a custom
                        // entry. onCreate restores selections only when this id is positive and
                        // equals the loaded target's id.
                        val localBean = WaterTargetLocalBean(
                            sexType,
                            specialSegmentValue,
                            weight, dayActionType, weatherType,
                            resultBean.targetValue,
                            if (isCustum) 0L else resultBean.id,
                            resultBean.accountId
                        )
                        WaterDrinkDataEngine.getInstance(MyAplication.context)
                            .setWaterTargetLocalBean(localBean)
                    }
                    dismissLoadDialog()
                    finish()
                }
            }
        )
    }

    /**
     * After the base handling, applies the same leave-the-screen rule as the back key.
     */
    override fun onFinish(v: View?) {
        super.onFinish(v)
        toCheckHaveTarget()
    }

    /**
     * With no target stored for today, leaving first tries to save the shown value, which closes
     * the screen once the save completes. It returns without closing if the value is not positive.
     * With a stored target, the screen closes without saving.
     */
    private fun toCheckHaveTarget() {
        if (waterTargetBean == null) {
            toUploadData()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        toCheckHaveTarget()
    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun toWaterTargetActivity(context: Context?) {
            context?.let {
                val intent = Intent(it, WaterTargetActivity::class.java)
                it.startActivity(intent)
            }
        }
    }
}
