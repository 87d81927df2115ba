/*
 * Shows a bottom-sheet picker for the one setting chosen by UnitSetType. The constructor builds
 * the option rows, reads the stored preference as a string and marks the row whose areaTips equals
 * it. For example, a stored weight unit of 1401 becomes "1401" and selects the row built with
 * "1401". When a row is tapped, NewAreaSelectDialogAdapter calls onChecked through OnCheckedItem.
 * onChecked writes that row's areaTips back to PrefsUtil, notifies OnChangeCallBack and dismisses
 * the dialog.
 */
package com.solbevio.btcontrol.activity.setting.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.setting.bean.UnitSetType
import com.solbevio.btcontrol.databinding.NewDialogAreaSelectBinding
import com.solbevio.btcontrol.new_account.dialog.adapter.NewAreaSelectDialogAdapter
import com.solbevio.btcontrol.new_account.dialog.bean.NewAreaSelectBean
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.ScreenUtils
import com.solbevio.view.dialog.BottomDialog

class UnitSetDialog(context:Activity, type:UnitSetType, onChangeCallBack: OnChangeCallBack):BottomDialog(context),NewAreaSelectDialogAdapter.OnCheckedItem {

    private val onChangeCallBack:OnChangeCallBack
    /**
     * Kept so that onChecked knows which preference to write.
     */
    private val unitType :UnitSetType
    /**
     * Starts as the weight options, but the when in init reassigns it for every UnitSetType,
     * weight included.
     */
    private var list:MutableList<NewAreaSelectBean> = mutableListOf(NewAreaSelectBean(context.getString(R.string.gongjin), "", "1400"),
        NewAreaSelectBean(context.getString(R.string.lb), "", "1401"),
        NewAreaSelectBean(context.getString(R.string.st_lb), "", "1403"))

    init {
        this.onChangeCallBack = onChangeCallBack
        // Inflated with no parent; the root is added to the bottom dialog only at the end of init,
        // after the list is bound.
        val bind:NewDialogAreaSelectBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.new_dialog_area_select, null, false)
        // The title is visible by default, and only the food branch hides it.
        bind.areaTitle.visibility = View.VISIBLE
        unitType = type
        // Holds the stored value as text. Integer preferences are turned into strings so they can
        // equal a row's code, e.g. 1400 becomes "1400".
        var unit: String? = ""
        when (type) {
            UnitSetType.WEIGHT_UNIT_SETTING -> {
                // Weight and length both use codes 1400 and 1401, but each is stored in its own
                // preference, so the same code stands for a different unit in each type.
                list = mutableListOf(NewAreaSelectBean(context.getString(R.string.gongjin), "", "1400", false),
                    NewAreaSelectBean(context.getString(R.string.lb), "", "1401", false),
                    NewAreaSelectBean(context.getString(R.string.st_lb), "", "1403", false))
                unit = PrefsUtil.getInstance(context).intWeightUnit.toString()
                bind.areaTitle.text = context.getString(R.string.weight_unit)
            }
            UnitSetType.LENGTH_UNIT_SETTING -> {
                list = mutableListOf(NewAreaSelectBean(context.getString(R.string.unit_cm), "", "1400", false),
                    NewAreaSelectBean(context.getString(R.string.unit_in), "", "1401", false));
                unit = PrefsUtil.getInstance(context).intLengthUnit.toString()
                bind.areaTitle.text = context.getString(R.string.length_unit)
            }
            UnitSetType.WATER_UNIT_SETTING -> {
                list = mutableListOf(NewAreaSelectBean(context.getString(R.string.ml_loc), "", "1404", false),
                    NewAreaSelectBean(context.getString(R.string.oz_us_loc), "", "1405", false),
                    NewAreaSelectBean(context.getString(R.string.oz_uk_loc), "", "1406", false))
                unit = PrefsUtil.getInstance(context).intVolumeUnit.toString()
                bind.areaTitle.text = context.getString(R.string.drink_unit)
            }
            UnitSetType.TEMP_UNIT_SETTING -> {
                list = mutableListOf(NewAreaSelectBean(context.getString(R.string.temperature_celsius), "", "1407", false),
                    NewAreaSelectBean(context.getString(R.string.temperature_fahrenheit), "", "1408", false))
                unit = PrefsUtil.getInstance(context).intTempUnit.toString()
                bind.areaTitle.text = context.getString(R.string.temperature_unit)
            }
            UnitSetType.DATE_UNIT_SETTING -> {
                // The date rows show fixed sample dates as labels; only their codes 1409 to 1411
                // are stored.
                list = mutableListOf(NewAreaSelectBean("2023/8/20", "", "1409", false),
                    NewAreaSelectBean("8/20/2023", "", "1410", false),
                    NewAreaSelectBean("20/8/2023", "", "1411", false))
                unit = PrefsUtil.getInstance(context).intDateUnit.toString()
                bind.areaTitle.text = context.getString(R.string.time_format)
            }
            UnitSetType.LANGUAGE_UNIT_SETTING ->{
                // The first row has an empty code, so it is the row selected when appLangType is
                // empty. Choosing it stores an empty appLangType.
                list = mutableListOf(NewAreaSelectBean(context.getString(R.string.default_key), "", "", false),
                    NewAreaSelectBean("English", "("+context.getString(R.string.en)+")", "en", false)//英文
                    ,NewAreaSelectBean("简体中文", "", "zh", false)//中文
                    ,NewAreaSelectBean("繁体中文", "("+context.getString(R.string.zh_Hant)+")", "Tw", false)//中文(繁体)
                    ,NewAreaSelectBean("Dansk", "("+context.getString(R.string.da)+")", "da", false)//丹麦语
                    ,NewAreaSelectBean("Русский", "("+context.getString(R.string.ru)+")", "ru", false)//俄语
                    ,NewAreaSelectBean("Türkçe", "("+context.getString(R.string.tr)+")", "tr", false)//土耳其语
                    ,NewAreaSelectBean("עברית", "("+context.getString(R.string.he)+")", "iw", false)//希伯来语
                    ,NewAreaSelectBean("Deutsch", "("+context.getString(R.string.de)+")", "de", false)//德语
                    ,NewAreaSelectBean("Italiano", "("+context.getString(R.string.it)+")", "it", false)//意大利语
                    ,NewAreaSelectBean("日本語", "("+context.getString(R.string.ja)+")", "ja", false)//日语
                    ,NewAreaSelectBean("Français", "("+context.getString(R.string.fr)+")", "fr", false)//法语
                    ,NewAreaSelectBean("Polski", "("+context.getString(R.string.pl)+")", "pl", false)//波兰语
                    ,NewAreaSelectBean("Nederlands", "("+context.getString(R.string.nl)+")", "nl", false)//荷兰语
                    ,NewAreaSelectBean("Português", "("+context.getString(R.string.pt)+")", "pt", false)//葡萄牙语
                    ,NewAreaSelectBean("Español", "("+context.getString(R.string.es)+")", "es", false)//西班牙语
                    ,NewAreaSelectBean("Tiếng Việt", "("+context.getString(R.string.vi)+")", "vi", false)//越南语
                    ,NewAreaSelectBean("العربية", "("+context.getString(R.string.ar)+")", "ar", false)//阿拉伯语
                    ,NewAreaSelectBean("한국어", "("+context.getString(R.string.ko)+")", "ko", false)//韩语
                    ,NewAreaSelectBean("Українська", "("+context.getString(R.string.uk)+")", "uk", false)//乌克兰语
                    ,NewAreaSelectBean("ไทย", "("+context.getString(R.string.th)+")", "th", false)//泰语
                    ,NewAreaSelectBean("Magyar", "("+context.getString(R.string.hu)+")", "hu", false))//匈牙利语
                unit = PrefsUtil.getInstance(context).appLangType
                bind.areaTitle.text = context.getString(R.string.language_settings)
            }
            UnitSetType.FOOD_UNIT_SETTING->{
                // Food rows use the label text itself as the code, so onChecked stores the string
                // without parsing it.
                list = mutableListOf(NewAreaSelectBean("g", "", "g", false),
                    NewAreaSelectBean("ml", "", "ml", false),
                    NewAreaSelectBean("oz", "", "oz", false))
                unit = PrefsUtil.getInstance(context).foodUnit
                bind.areaTitle.visibility = View.GONE
            }
        }
        // Language is the only type that turns on the adapter's flag, both here and in
        // updateShowDefaultPre.
        val adapter = NewAreaSelectDialogAdapter(context, this, unitType == UnitSetType.LANGUAGE_UNIT_SETTING)
        adapter.updateShowDefaultPre(unitType == UnitSetType.LANGUAGE_UNIT_SETTING);
        bind.areaList.layoutManager = LinearLayoutManager(context)
        bind.areaList.adapter = adapter
        val langType = PrefsUtil.getInstance(context).appLangType
        // An empty or null stored value selects the first row: for language that is the empty-code
        // row, and for food it is "g". The integer types always produce non-empty text.
        if (TextUtils.isEmpty(unit)) {
            list[0].isSelect = true
        } else {
            // Each row starts unselected and only rows whose code equals the stored value are
            // marked. A weight value other than 1400, 1401 or 1403 therefore leaves every row
            // unmarked.
            for (bean in list) {
                if ((unit== bean.areaTips)) {
                    bean.isSelect = true
                }
            }
        }
        // The selection flags are set before update so that the adapter shows the current choice
        // when it first binds.
        adapter.update(list)
        if (unitType === UnitSetType.LANGUAGE_UNIT_SETTING) {
            // The long language list is capped at 70% of screen height; a 2000 px screen, for
            // example, gives 1400 px.
            addView(bind.root, 0, 0, (ScreenUtils.getScreenHeight(context) * 0.70f).toInt())
        } else {
            addView(bind.root, 0, 0)
        }
    }

    /**
     * Called by the adapter when a row is picked. The integer types parse areaTips with
     * !!.toInt(), which depends on every row of those types having a numeric code, as the lists
     * built in init do.
     */
    override fun onChecked(newAreaSelectBean: NewAreaSelectBean) {
        when (unitType) {
            UnitSetType.WEIGHT_UNIT_SETTING -> {
                PrefsUtil.getInstance(context).intWeightUnit = newAreaSelectBean.areaTips!!.toInt()
            }
            UnitSetType.LENGTH_UNIT_SETTING -> {
                PrefsUtil.getInstance(context).intLengthUnit = newAreaSelectBean.areaTips!!.toInt()
            }
            UnitSetType.WATER_UNIT_SETTING -> {
                PrefsUtil.getInstance(context).intVolumeUnit = newAreaSelectBean.areaTips!!.toInt()
            }
            UnitSetType.TEMP_UNIT_SETTING -> {
                PrefsUtil.getInstance(context).intTempUnit = newAreaSelectBean.areaTips!!.toInt()
            }
            UnitSetType.DATE_UNIT_SETTING -> {
                PrefsUtil.getInstance(context).intDateUnit = newAreaSelectBean.areaTips!!.toInt()
            }
            UnitSetType.LANGUAGE_UNIT_SETTING -> {
                // Language and food store the string code unchanged, including the empty language
                // code.
                PrefsUtil.getInstance(context).appLangType = newAreaSelectBean.areaTips
            }
            UnitSetType.FOOD_UNIT_SETTING ->{
                PrefsUtil.getInstance(context).foodUnit = newAreaSelectBean.areaTips
            }
        }
        // The callback receives the stored code, not the label, e.g. "1403" for the st_lb row. A
        // null areaTips skips the callback, but the dialog still closes.
        newAreaSelectBean.areaTips?.let { onChangeCallBack.onChange(it, unitType) }
        // Runs after the preference is saved and the callback has fired.
        dismiss();
    }

    /**
     * Implemented by the caller to react after the preference is written; areaText is the row's
     * code, not its displayed label.
     */
    interface OnChangeCallBack {
        fun onChange(areaText: String, type: UnitSetType?)
    }

}
