/*
 * Lets the user choose how to set an avatar: from a photo through PhotoFileManager, or from
 * built-in images in UserSysLogoDialog. The photo path comes back through onAlum and goes on to
 * logoListener.onFilePath. The built-in dialog gets the same logoListener. The host forwards
 * activity results through toAlumResult and can close the built-in dialog through
 * dimissDataDialog.
 */
package com.solbevio.btcontrol.new_setting.dialog

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.DialogUserIconTypeBinding
import com.solbevio.btcontrol.new_setting.PhotoFileManager
import com.solbevio.view.dialog.BottomDialog

class UserIconTypeDialog(context: FragmentActivity, private val logoListener: LogoListener) :
    BottomDialog(context), View.OnClickListener, PhotoFileManager.OnAlumCallBack {
    private val mContext: FragmentActivity
    private var bind: DialogUserIconTypeBinding
    /**
     * Holds only the most recently opened system-logo dialog, so dimissDataDialog can close it
     * later.
     */
    private var userSysLogoDialog: UserSysLogoDialog?=null
    private val photoFileManager: PhotoFileManager

    init {
        mContext = context
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_user_icon_type,
            null,
            false
        )
        addView(bind.root)
        bind.photoTv.setOnClickListener(this)
        bind.sysTv.setOnClickListener(this)
        // The dialog registers itself as the album callback, so photo results arrive in onAlum.
        photoFileManager = PhotoFileManager(context, this)
    }

    override fun onClick(v: View?) {
        if (v == bind.photoTv) {
            photoFileManager.toAlum()
        } else if (v == bind.sysTv) {

            toSysLogo()
        }
        // This dialog closes after either choice. For the built-in option, the new dialog has
        // already been shown by then.
        dismiss()
    }

    override fun onAlum(photoPath: String) {
        logoListener.onFilePath(photoPath)
    }

    /**
     * 跳转相册及拍照回调
     */
    fun toAlumResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the request code, result code and intent on to photoFileManager.toAlumBack.
        photoFileManager?.toAlumBack(requestCode, resultCode, data)
    }

    fun dimissDataDialog(){
        // Does nothing if the built-in dialog was never opened.
        userSysLogoDialog?.dismiss()
    }

    private fun toSysLogo() {
        val dialog = UserSysLogoDialog(mContext, logoListener)
        dialog.show()
        userSysLogoDialog = dialog
    }
}
