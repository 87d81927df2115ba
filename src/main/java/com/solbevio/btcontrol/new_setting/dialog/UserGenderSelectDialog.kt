/*
 * Shows a bottom dialog with a male and a female option and reports the choice through
 * GenderCallback. A tap on either option calls onGender with true for male or false for female,
 * and then the dialog closes.
 */
package com.solbevio.btcontrol.new_setting.dialog

import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.RoleGenderSelectDialogBinding
import com.solbevio.view.dialog.BottomDialog

class UserGenderSelectDialog(context: FragmentActivity, callback: GenderCallback) :
    BottomDialog(context),
    View.OnClickListener {
    private val mContext: FragmentActivity
    /**
     * This is nullable even though the constructor needs a callback, so the calls below use safe
     * calls.
     */
    private val mCallback: GenderCallback?
    private var bind: RoleGenderSelectDialogBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.role_gender_select_dialog,
        null,
        false
    )

    init {
        mContext = context
        mCallback = callback
        addView(bind.root)
        bind.maleTv.setOnClickListener(this)
        bind.femaleTv.setOnClickListener(this)
    }

    interface GenderCallback {
        fun onGender(male: Boolean)
    }

    /**
     * The view is matched against the two bound text views. A click from any other view sends no
     * callback.
     */
    override fun onClick(v: View?) {
        if (v == bind.maleTv) {
            mCallback?.onGender(true)
        } else if (v == bind.femaleTv) {
            mCallback?.onGender(false)
        }
        // The dialog closes after every click, whether or not a gender was sent.
        dismiss()
    }
}
