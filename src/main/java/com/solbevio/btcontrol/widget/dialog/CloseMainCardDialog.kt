/*
 * Bottom dialog asking the user to confirm closing the item named by typeMsg. It fills the title
 * and message from string resources with typeMsg, tints the confirm button with the skin colour,
 * and reports the answer through OnSureListener. The confirm button calls onSure. The cancel
 * button, or cancelling the dialog, calls onCancel.
 */
package com.solbevio.btcontrol.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.DialogMainCradTipsLayoutBinding
import com.solbevio.code.util.ViewUtil
import com.solbevio.view.dialog.BottomDialog
import com.example.lib_skin.SkinManager

class CloseMainCardDialog(
    context: Context,
    typeMsg: String,
    private val onSureListener: OnSureListener,
) : BottomDialog(context), View.OnClickListener {

    private var bind: DialogMainCradTipsLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_main_crad_tips_layout,
            null,
            false
        )

    init {
        bind.canleTv.setOnClickListener(this)
        bind.sureTv.setOnClickListener(this)
        bind.titleTv.text = context.getString(R.string.close_desc1_and, typeMsg)
        bind.msg.text = context.getString(R.string.close_desc2_and, typeMsg)
        ViewUtil.changeDrawableColor1(
            bind.sureTv,
            SkinManager.getInstance().getColor("main_color_blue")
        )
        addView(bind.root)
        setOnCancelListener {
            onSureListener.onCancel()
        }
    }

    override fun onClick(v: View?) {
        if (v == bind.sureTv) {
            onSureListener.onSure()
        } else if (v == bind.canleTv) {
            onSureListener.onCancel()
        }
        // Each click on either button dismisses the dialog after the listener has been told.
        dismiss()
    }

}
