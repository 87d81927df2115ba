/*
 * A bottom-sheet numeric keypad that builds a number one key at a time in a text buffer, shows it,
 * and passes the parsed float to a listener on confirm. Every key and delete handler reparses the
 * whole buffer into resultValue, clears both when parsing fails, then calls updateSureState.
 * Confirm is enabled only for a positive value and also rejects values above maxValue.
 */
package com.solbevio.wearable.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.solbevio.code.util.ToastUtil
import com.solbevio.code.util.ViewUtil
import com.solbevio.view.dialog.BottomDialog
import com.solbevio.wearable.R
import com.solbevio.wearable.databinding.DialogWearableKeyboardLayoutBinding
import com.example.lib_skin.SkinManager

class WearableKeyboardDialog(
    val activity: Activity, val value: Float = 0f,
    tips: String? = "", val unit: String = "", val isValueFloat: Boolean = false,
    val maxValue: Int = 100000,
    private val listener: OnResultListener?
) : BottomDialog(activity), View.OnClickListener {

    private var bind: DialogWearableKeyboardLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_wearable_keyboard_layout,
            null,
            false
        )

    /**
     * Typed characters; resultValue is always reparsed from this after each edit.
     */
    private val sb = StringBuilder()

    private var resultValue = 0f

    init {
        // A starting value of zero or less leaves the buffer empty, so the display shows 0 but the
        // first key press replaces it.
        if (value > 0) {
            resultValue = value
            // Whole-number mode writes the truncated integer, e.g. 12.7 becomes "12"; float mode
            // writes text such as "12.5", which already has a digit after the point and so blocks
            // further digits in onClick.
            sb.append(if (!isValueFloat) value.toInt() else value)
        }
        bind.closeIv.setOnClickListener {
            dismiss()
        }
        if (!isValueFloat) {
            bind.dot.visibility = View.INVISIBLE
        } else {
            bind.dot.visibility = View.VISIBLE
        }
        bind.valueTv.setText(if (!isValueFloat) resultValue.toInt().toString() else "$resultValue")
        bind.unitTv.setText(unit)
        bind.tipsTv.setText(tips)
        bind.tipsTv.setOnClickListener {

        }
        bind.deleteLl.setOnClickListener {
            val len = sb.length
            if (len > 0) {
                // Removing the last character can empty the buffer; toFloat then throws and the
                // catch resets the value to 0 and clears the display.
                sb.deleteCharAt(len - 1)
                try {
                    resultValue = sb.toString().toFloat()
                    bind.valueTv.setText(sb.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    resultValue = 0f
                    sb.clear()
                    bind.valueTv.setText(sb.toString())
                }
                updateSureState()
            }
        }
        bind.sureTv.setOnClickListener {
            // Over the limit, the dialog stays open and a toast asks for a number below maxValue.
            if (resultValue > maxValue) {
                ToastUtil.shortShow("请输入小于${maxValue}的数")
                return@setOnClickListener
            }

            // The tips text is read back from the view at confirm time, not taken from the
            // constructor argument.
            listener?.onResult(resultValue, bind.tipsTv.text.toString())
            dismiss()
        }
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

        bind.valueTv.setTextColor(SkinManager.getInstance().getColor("main_color_blue"))
        bind.unitTv.setTextColor(SkinManager.getInstance().getColor("main_color_blue"))
        ViewUtil.changeDrawableColor1(
            bind.sureTv,
            SkinManager.getInstance().getColor("main_color_blue")
        )

        updateSureState()
        addView(bind.root, 0, 0)
    }

    override fun onClick(v: View?) {
        var isDot = false
        // value is the buffer text before this key press. The return inside apply leaves onClick
        // entirely, so once a digit follows the point, e.g. "3.5", every key, including the dot,
        // is ignored.
        val value = sb.toString().apply {
            if (!TextUtils.isEmpty(this)) {
                val index = this.indexOf(".")
                isDot = index >= 0
                // only one digit is allowed after the decimal point
                if (index >= 0 && index < this.length - 1) {
                    return
                }
            }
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
            // A leading "00" parses to 0 and keeps confirm disabled until a nonzero digit follows.
            sb.append("00")
        } else if (v == bind.dot) {
            // A dot is added only when none exists and a digit precedes it; otherwise the press
            // just reparses the unchanged buffer.
            if (!isDot && !TextUtils.isEmpty(value)) {
                sb.append(".")
            }
        }
        try {
            // A trailing point still parses, e.g. "12." gives 12.0, so resultValue stays in step
            // with the display.
            resultValue = sb.toString().toFloat()
            bind.valueTv.setText(sb.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            resultValue = 0f
            sb.clear()
            bind.valueTv.setText(sb.toString())
        }
        updateSureState()
    }

    private fun updateSureState() {
        // Zero and negative values grey the button to 25% alpha and block taps, so 0 can never be
        // confirmed.
        if (resultValue > 0) {
            bind.sureTv.isEnabled = true
            bind.sureTv.alpha = 1f
        } else {
            bind.sureTv.isEnabled = false
            bind.sureTv.alpha = 0.25f
        }
    }

    interface OnResultListener {
        fun onResult(value: Float, tips: String?)
    }
}
