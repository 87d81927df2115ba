/*
 * Bottom dialog for the user agreement and privacy policy: two links open LiencesActivity with
 * index 0 or 1, and the agree button reports through OnAgreeCallBack and closes the dialog.
 */
package com.solbevio.btcontrol.new_account.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.setting.LiencesActivity
import com.solbevio.btcontrol.databinding.NewDialogYsXyBinding
import com.solbevio.view.dialog.BottomDialog

// 用户协议隐私协议
class NewYsXyDialog(context: Context, private val onAgreeCallBack: OnAgreeCallBack?) : BottomDialog(context), View.OnClickListener {
    private var bind: NewDialogYsXyBinding

    init {
        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.new_dialog_ys_xy, null, false)
        addView(bind.root)
        bind.userYsTv?.setOnClickListener(this)
        bind.ysxieyiTv?.setOnClickListener(this)
        bind.agreeTv?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == bind.userYsTv) {
            // The document links do not dismiss the dialog; only agreeTv closes it, and only after
            // the callback has run.
            LiencesActivity.toLiencesActivity(context, 0)
        } else if (v == bind.ysxieyiTv) {
            LiencesActivity.toLiencesActivity(context, 1)
        } else if (v == bind.agreeTv) {
            onAgreeCallBack?.onAgree()
            dismiss()
        }
    }

    interface OnAgreeCallBack{
        fun onAgree()
    }
}
