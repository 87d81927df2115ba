/*
 * Centered warning dialog with a single confirm action. Confirm calls onSure, if a listener was
 * given, and then dismisses. The close icon only dismisses. The confirm background is a named
 * drawable from SkinManager. The bound root is attached through addView2 at the end of init, after
 * its listeners are set.
 */
package com.solbevio.waterdrink.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.solbevio.view.dialog.BottomDialog
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.databinding.WaterAmountNegativeLayoutBinding
import com.example.lib_skin.SkinManager

class WaterAmountNegativeTipsDialog(activity: Activity, private val onSureLister: OnSureLister?) : BottomDialog(activity, Gravity.CENTER) {
    private var bind: WaterAmountNegativeLayoutBinding

    interface OnSureLister {
        fun onSure()
    }
    init {
        bind = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.water_amount_negative_layout, null, false)
        bind.sureTv.setOnClickListener {
            onSureLister?.onSure()
            dismiss()
        }
        bind.closeIcon.setOnClickListener { dismiss() }
        bind.sureTv.setBackground(SkinManager.getInstance().getDrawable("dialog_welcome_use_sure_bg"))

        addView2(bind.root, 32, 0)

    }
}
