/*
 * Listens for device shakes through SensorManagerHelper and passes each one to the optional
 * OnShakeClick callback. A shake is passed on only while CSApplication.appIsStatus is true,
 * CSApplication.isWeight is false and the quickWeighing preference is on. onCreate must run before
 * onDestroy, because the helper is lateinit and stopping it earlier throws. onResume clears
 * isWeight.
 */
package com.solbevio.btcontrol.manager

import android.content.Context
import com.solbevio.btcontrol.CSApplication
import com.solbevio.btcontrol.utils.SensorManagerHelper
import com.solbevio.code.presenter.IPresenter
import com.solbevio.code.util.PrefsUtil

class FastWeightManager(private val context: Context, private val onShakeClick: OnShakeClick?) :
    IPresenter, SensorManagerHelper.OnShakeListener {
    private lateinit var sensorManagerHelper: SensorManagerHelper

    interface OnShakeClick {
        fun onShake()
    }

    override fun onCreate() {
        sensorManagerHelper = SensorManagerHelper(context, this)
        sensorManagerHelper.start()
    }

    override fun onResume() {
        CSApplication.isWeight = false
    }

    override fun onPause() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
        sensorManagerHelper.stop()
    }

    override fun onShake() {

        // All three checks must pass; a null callback drops the shake silently.
        if (CSApplication.appIsStatus && !CSApplication.isWeight && PrefsUtil.getInstance(context).quickWeighing
        ) {
            if (onShakeClick != null) {
                onShakeClick.onShake()
            }
        }
    }
}
