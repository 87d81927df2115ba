/*
 * Callbacks for each step of the zip upload chain, plus a shared failure call.
 */
package com.solbevio.btcontrol.activity.setting.applog

interface OnCallBack {

    fun tokenResult(token: String)
    fun zipUploadResult()
    fun zipMsgUploadResult()
    fun faile()
}
