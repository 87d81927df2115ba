/*
 * Starts a log upload from an activity and turns the result into UI feedback. toUploadLog gets the
 * activity-scoped MainViewModel, shows a loading dialog if asked to, and passes itself as the
 * listener along with the remark. When isHaveNextAction is true, both results are ignored and the
 * dialog stays open. Otherwise the dialog is dismissed and the message is shown as a toast, but
 * only when isShowLoadView is true.
 */
package com.solbevio.btcontrol.activity.setting.applog

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.solbevio.view.dialog.LoadDialog

class UploadLogManager (val context: FragmentActivity,
                        val remark:String?,
                        val isShowLoadView:Boolean = true) :OnZipFileUploadListner{

    /**
     * False unless the secondary constructor sets it.
     */
    private var isHaveNextAction: Boolean = false

    constructor(context: FragmentActivity,
                remark: String?,
                isShowLoadView: Boolean = true,
                isHaveNextAction: Boolean = false) : this(context, remark, isShowLoadView) {
        this.isHaveNextAction = isHaveNextAction
    }

    companion object{
        val WEIGHT_SCAL = "称重页面"
        val BOUND_SCAL = "绑定秤页面"
    }
    var loadDialog: LoadDialog? = null

    fun toUploadLog(){
        val mainViewModel = ViewModelProviders.of(context).get(MainViewModel::class.java)
        mainViewModel.setContext(context)
        if (isShowLoadView) {
            if (context != null) {
                loadDialog = LoadDialog.getShowDialog(context)
                loadDialog?.show()
            }
        }
        mainViewModel.toUploadZipFile(this, remark)

    }

    override fun onSuccuss(successMsg: String?) {
        if(!isHaveNextAction) {
            loadDialog?.dismiss()
            successMsg?.let {
                // The toast is posted to the UI thread because the listener may be called from
                // another thread.
                context?.runOnUiThread {
                    showToast(context, successMsg)
                }
            }
        }
    }

    override fun onFile(fileMsg: String?) {
        if(!isHaveNextAction) {
            loadDialog?.dismiss()
            fileMsg?.let {
                context?.runOnUiThread {
                    showToast(context, fileMsg)
                }
            }
        }
    }

    private fun showToast(context: FragmentActivity?, message: String) {
        // When isShowLoadView is false, the upload runs silently, with no dialog and no toast.
        if(isShowLoadView)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
