/*
 * Unbinds a scale by sending an unbind request for its MAC through HttpsBusiness, then clears that
 * MAC's illegal flag in PrefsUtil, deletes the record from ScaleInfoDB and, once no scales remain,
 * sets the DataEngine Bluetooth state to 0. The request's listener has empty bodies, so the local
 * cleanup and the success report to the caller never depend on the server's answer.
 */
package com.solbevio.btcontrol.new_device

import com.solbevio.code.MyAplication
import com.solbevio.code.db.ScaleInfoDB
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.listener.ApiImplListener
import com.solbevio.code.util.PrefsUtil
import com.solbevio.mode.ScaleInfo
import com.solbevio.view.utils.HttpsBusiness
import java.lang.reflect.Type

class DeviceManager {
    fun unBindDevice(scaleInfo: ScaleInfo?, onDeviceManagerListener: OnDeviceManagerListener) {
        val business = HttpsBusiness(MyAplication.context)
        business.setApiImplListener(object : ApiImplListener {
            override fun onSuccess(data: Any, dataType: Type) {}
            override fun onFailure(msg: String, code: Int) {}
        })
        // A thrown exception is only printed, so removal still runs. A null scaleInfo sends a null
        // MAC.
        try {
            business.unbindDevice(scaleInfo?.mac)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PrefsUtil.getInstance(MyAplication.context).setIsIllegal(scaleInfo?.mac, false)
        ScaleInfoDB.getInstance(MyAplication.context).remove(scaleInfo)
        if (ScaleInfoDB.getInstance(MyAplication.context).findALL().size == 0) {
            DataEngine.getInstance(MyAplication.context).setBluetoothState(0)
        }
        // Reports true with no message on every path that reaches this line.
        onDeviceManagerListener.onListener(true, null)
    }

    interface OnDeviceManagerListener {
        fun onListener(status: Boolean, msg: String?)
    }
}
