/*
 * Receives the final success or failure message of a log upload.
 */
package com.solbevio.btcontrol.activity.setting.applog

interface OnZipFileUploadListner {

    fun onSuccuss(successMsg:String?)
    fun onFile(fileMsg:String?)
}
