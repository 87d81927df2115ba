package com.solbevio.btcontrol.app_widgets

import android.app.Activity

/**
 * Has no suspension point, so the target is read on the caller's dispatcher.
 */
suspend fun setCurWeightTarget(context: Activity):Float{
    val weightTarget = DataUtil.initWeightTarget(context)
    return weightTarget
}
