/*
 * Shows a one-time centred welcome dialog that the user cannot cancel, with an image chosen from
 * the current role's sex. Confirming calls the optional OnSureLister, closes the dialog and logs a
 * "HOME_WATER_WELCOME" event.
 */
package com.solbevio.waterdrink.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.view.dialog.BottomDialog
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.databinding.DialogWelcomeUseLayoutBinding
import com.example.lib_skin.SkinManager

class WelcomeUseDialog(activity: Activity,private val onSureLister: OnSureLister?) : BottomDialog(activity,Gravity.CENTER) {

    private var bind: DialogWelcomeUseLayoutBinding

    init {
        bind  = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_welcome_use_layout, null,
            false
        ) as DialogWelcomeUseLayoutBinding
        // The listener runs before dismissal. The event is logged even when no listener was given.
        bind.sureTv.setOnClickListener {
            onSureLister?.onSure()
            this.dismiss()
            MobClicKUtils.calEvent(context, "HOME_WATER_WELCOME")
        }
        if(DataEngine.getInstance(context).curRole.sex=="男"){
            bind.sexImgIv.setImageResource(R.mipmap.about_water_top_icon)
        }else{
            bind.sexImgIv.setImageResource(R.mipmap.dialog_welcome_use_icon)
        }
        bind.sureTv.setBackground(SkinManager.getInstance().getDrawable("dialog_welcome_use_sure_bg"))
        addView2(bind.root,32,0);
        // Back press and outside taps are disabled, so the sure button is the only way to close
        // the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    interface OnSureLister{
       fun onSure()
    }
}
