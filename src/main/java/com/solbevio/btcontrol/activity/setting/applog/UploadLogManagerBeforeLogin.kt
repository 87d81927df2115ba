/*
 * Runs a log upload with a token supplied by the caller and forwards the result to an
 * AsyncNetworkCallback: success goes to onSuccess, and failure goes to onFail with code 0.
 */
package com.solbevio.btcontrol.activity.setting.applog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.solbevio.code.util.AsyncNetworkCallback

class UploadLogManagerBeforeLogin(val context: FragmentActivity,
                        val remark:String?) {

    fun toUploadLog(callback: AsyncNetworkCallback, token: String?){
        // The view model is scoped to the activity, so it starts merging logs when this line first
        // creates it, and later calls reuse the same instance.
        val mainViewModel = ViewModelProviders.of(context).get(MainViewModelBeforeLogin::class.java)
        mainViewModel.setContext(context,token)
        mainViewModel.toUploadZipFile(object : OnZipFileUploadListner {
            override fun onSuccuss(successMsg: String?) {
                callback?.onSuccess(successMsg)
            }

            override fun onFile(fileMsg: String?) {
                callback?.onFail(fileMsg, 0)
            }
        }, remark)

    }
}
