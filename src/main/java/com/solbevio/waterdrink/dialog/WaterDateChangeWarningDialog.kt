/*
 * Centered warning dialog that names a date in its title and offers one confirm action. The date
 * is formatted with TimeUtil's TIME_FORMAT_EN_7 pattern into the data_add_todate_and string.
 * Confirm calls onSure, if given, and then dismisses. The close icon only dismisses.
 */
package com.solbevio.waterdrink.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.solbevio.code.util.TimeUtil
import com.solbevio.view.dialog.BottomDialog
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.databinding.WaterDateChangeWarningLayoutBinding
import com.example.lib_skin.SkinManager

import java.util.Date

class WaterDateChangeWarningDialog(activity: Activity,date: Date, private val onSureLister: OnSureLister?) : BottomDialog(activity, Gravity.CENTER) {
    private var bind: WaterDateChangeWarningLayoutBinding

    interface OnSureLister {
        fun onSure()
    }
    init {
        bind = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.water_date_change_warning_layout, null, false)
        bind.sureTv.setOnClickListener {
            onSureLister?.onSure()
            dismiss()
        }
        // context here resolves to an inherited member, because the constructor's activity
        // parameter is not a property.
        bind.titleTv.text = context.getString(R.string.data_add_todate_and, TimeUtil.formatDateTime(date,TimeUtil.TIME_FORMAT_EN_7))
        bind.closeIcon.setOnClickListener { dismiss() }
        bind.sureTv.setBackground(SkinManager.getInstance().getDrawable("dialog_welcome_use_sure_bg"))
        addView2(bind.root, 32, 0)
    }
}
