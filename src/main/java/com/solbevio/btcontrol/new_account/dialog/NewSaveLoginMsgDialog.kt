/*
 * Bottom dialog asking whether to save login details: the save button reports true and the later
 * button reports false through OnSaveMsgCallBack.
 */
package com.solbevio.btcontrol.new_account.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.NewDialogSaveLoginMsgBinding
import com.solbevio.view.dialog.BottomDialog

class NewSaveLoginMsgDialog(context: Context,
                            private val onSaveMsgCallBack: OnSaveMsgCallBack?) : BottomDialog(context), View.OnClickListener {
    private var bind: NewDialogSaveLoginMsgBinding

    init {
        bind = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.new_dialog_save_login_msg, null, false)
        addView(bind.root)
        bind.laterTv.setOnClickListener(this)
        bind.saveTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == bind.saveTv) {
            onSaveMsgCallBack?.onSave(true)
        } else if (v == bind.laterTv) {
            onSaveMsgCallBack?.onSave(false)
        }
        // Runs after either button, also when onSaveMsgCallBack is null, so each choice closes the
        // dialog.
        dismiss()
    }

    interface OnSaveMsgCallBack {
        fun onSave(isSave: Boolean)
    }

}
