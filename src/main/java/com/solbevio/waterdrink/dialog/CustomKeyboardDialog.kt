/*
 * Bottom-sheet keypad for entering an amount in the user's chosen volume unit. sb holds the typed
 * text, and resultValue holds sb parsed as a float, or 0 when parsing fails. Each key press
 * appends to sb, trims it against the unit's maximum and reparses it. After that, updateSureState
 * enables confirm only for a positive value. Confirm converts the value with UnitStr.getValueOfMl,
 * passes it to the listener and dismisses.
 */
package com.solbevio.waterdrink.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.solbevio.code.MyAplication
import com.solbevio.code.util.PrefsUtil
import com.solbevio.view.dialog.BottomDialog
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.databinding.DialogCustomKeyboardLayoutBinding
import com.solbevio.waterdrink.utils.UnitStr
import com.example.lib_skin.SkinManager

/**
 * A value above 0 prefills the keypad; with a null onResultListener, confirm only dismisses.
 */
class CustomKeyboardDialog(val activity: Activity, val value: Int = 0, val tips: String? = "", private val onResultListener: OnResultListener?) : BottomDialog(activity), View.OnClickListener {

    private var bind: DialogCustomKeyboardLayoutBinding
    /**
     * After every handler, sb and valueTv show the same text.
     */
    private var sb = StringBuilder()
    private var resultValue = 0F


    interface OnResultListener {
        fun onResult(value: Int, tips: String?)
    }

    init {
        bind = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_custom_keyboard_layout, null, false)
        //初始化传入的值
        if (value > 0) {
            resultValue = UnitStr.getUnitValue(value)
            sb.append(UnitStr.formatUnitValue(resultValue))
        }

        bind.closeIv.setOnClickListener { dismiss() }
        bind.valueTv.text = UnitStr.formatUnitValue(resultValue)
        bind.unitTv.text = UnitStr.getStanardUnitStr(activity)
        bind.tipsTv.text = tips
        bind.tipsTv.setOnClickListener {

        }
        bind.deleteLl.setOnClickListener {
            // Deleting "12." leaves "12", which parses as 12. Deleting the only digit leaves "",
            // whose toFloat throws, so the catch resets everything to 0 and an empty display.
            if (sb.isNotEmpty()) {
                sb.deleteCharAt(sb.length - 1)
                try {
                    resultValue = sb.toString().toFloat()
                    bind.valueTv.text = sb.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    resultValue = 0F
                    sb.clear()
                    bind.valueTv.text = sb.toString()
                }
                updateSureState()
            }
        }
        //设置完成回调
        bind.sureTv.setOnClickListener {
            // The tips are read back from tipsTv, which only ever holds the tips passed in.
            onResultListener?.onResult(UnitStr.getValueOfMl(resultValue), bind.tipsTv.text.toString())
            dismiss()
        }

        //数字0-9与小数点 绑定事件
        bind.oneTv.setOnClickListener(this)
        bind.twoTv.setOnClickListener(this)
        bind.threeTv.setOnClickListener(this)
        bind.fourTv.setOnClickListener(this)
        bind.fiveTv.setOnClickListener(this)
        bind.sixTv.setOnClickListener(this)
        bind.sevenTv.setOnClickListener(this)
        bind.eightTv.setOnClickListener(this)
        bind.nineTv.setOnClickListener(this)
        bind.zeoroTv.setOnClickListener(this)
        bind.doubleZeoroTv.setOnClickListener(this)
        bind.dot.setOnClickListener(this)
        // Colors and the confirm background are looked up by name from SkinManager.
        bind.valueTv.setTextColor(SkinManager.getInstance().getColor("water_main_color"))
        bind.unitTv.setTextColor(SkinManager.getInstance().getColor("water_main_color"))
        bind.sureTv.setBackground(SkinManager.getInstance().getDrawable("dialog_custom_keyboard_item_sure_bg"))
        updateSureState()
        addView(bind.root, 0, 0)
    }

    constructor(activity: Activity, value: Int = 0, maxValue: Int = 6000, tips: String? = "", onResultListener: OnResultListener?) : this(activity, value, tips, onResultListener)

    override fun onClick(v: View?) {
        // Every unit other than ML counts as ounce here, which is what allows the decimal key.
        val isOunce = (PrefsUtil.getInstance(MyAplication.context).intVolumeUnit != PrefsUtil.ML)
        val str = sb.toString()
        val isEmpty = TextUtils.isEmpty(str)
        val isHasDot = if (isEmpty) false else (str.indexOf(".") >= 0)
        //已经输入了小数点
        if (isHasDot && (str.indexOf(".") < str.length - 1)) {
            return
        }
        if (v == bind.oneTv) {
            sb.append(1)
        } else if (v == bind.twoTv) {
            sb.append(2)
        } else if (v == bind.threeTv) {
            sb.append(3)
        } else if (v == bind.fourTv) {
            sb.append(4)
        } else if (v == bind.fiveTv) {
            sb.append(5)
        } else if (v == bind.sixTv) {
            sb.append(6)
        } else if (v == bind.sevenTv) {
            sb.append(7)
        } else if (v == bind.eightTv) {
            sb.append(8)
        } else if (v == bind.nineTv) {
            sb.append(9)
        } else if (v == bind.zeoroTv) {
            sb.append(0)
        } else if (v == bind.doubleZeoroTv) {
            sb.append(0)
            sb.append(0)
        } else if (v == bind.dot) {
            //英美单位且未输入小数
            if (isOunce && !isHasDot && !isEmpty) {
                sb.append(".")
            }
        }
        checkIfReachMax(sb)
        try {
            // "007" parses as 7 while sb keeps "007". "0" parses as 0, so confirm stays disabled.
            // An empty sb throws and takes the reset path.
            resultValue = sb.toString().toFloat()
            bind.valueTv.text = sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            resultValue = 0F
            sb.clear()
            bind.valueTv.text = sb.toString()
        }
        updateSureState()
    }

    private fun checkIfReachMax(sb: StringBuilder?) {
        if (sb != null && sb.isNotEmpty()) {
            try {
                // In ML, "6000" plus "0" gives 60000 > 6000, so the last character is removed to
                // restore "6000" and a toast appears. Only one character is ever removed.
                if (sb.toString().toFloat() > getMaxValue()) {
                    sb.deleteCharAt(sb.length - 1)
                    Toast.makeText(context, getMaxValueHintResId(), Toast.LENGTH_SHORT).show()
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This switch must stay aligned with getMaxValue, so the hint matches the limit being
     * enforced.
     */
    private fun getMaxValueHintResId() = when (PrefsUtil.getInstance(MyAplication.context).intVolumeUnit) {
        PrefsUtil.ML -> R.string.max_targetNum_1400
        PrefsUtil.US_OUNCE -> R.string.max_targetNum_1401
        else -> R.string.max_targetNum_1402
    }

    /**
     * Any unit setting other than ML and US_OUNCE falls to the last limit.
     */
    private fun getMaxValue() = when (PrefsUtil.getInstance(MyAplication.context).intVolumeUnit) {
        PrefsUtil.ML -> 6000f
        PrefsUtil.US_OUNCE -> 202f
        else -> 211f
    }

    private fun updateSureState() {
        // Exactly 0 or any negative value disables confirm and dims it to 0.25 alpha.
        if (resultValue > 0) {
            bind.sureTv.isEnabled = true
            bind.sureTv.alpha = 1f

        } else {
            bind.sureTv.isEnabled = false
            bind.sureTv.alpha = 0.25f
        }
    }
}
