/*
 * Observes an AndroidX LifecycleOwner and passes each lifecycle callback to the matching method of
 * a single IPresenter, logging each step. Registered this way, a component such as ScaleDownTime
 * stops its timer when the owner is destroyed.
 */
package com.solbevio.code.presenter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.solbevio.code.util.LogUtil

/**
 * 页面生命周期管理器
 */
class Presenter : DefaultLifecycleObserver {

    /**
     * Set only from the non-null constructor argument, so every safe call below reaches the
     * presenter.
     */
    private val iPresenter: IPresenter?

    private val TAG = Presenter::class.java.simpleName

    constructor(iPresenter: IPresenter) {
        this.iPresenter = iPresenter
    }


    override fun onCreate(owner: LifecycleOwner) {
        LogUtil.i(TAG, "onCreate")
        iPresenter?.onCreate()
    }

    override fun onStart(owner: LifecycleOwner) {
        LogUtil.i(TAG, "onStart")
        iPresenter?.onStart()
    }

    override fun onResume(owner: LifecycleOwner) {
        LogUtil.i(TAG, "onResume")
        iPresenter?.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        LogUtil.i(TAG, "onPause")
        iPresenter?.onPause()
    }

    override fun onStop(owner: LifecycleOwner) {
        LogUtil.i(TAG, "onStop")
        iPresenter?.onStop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LogUtil.i(TAG, "onDestroy")
        iPresenter?.onDestroy()
    }
}
