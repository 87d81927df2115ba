package com.solbevio.btcontrol.app_widgets

import android.app.Activity
import kotlin.jvm.internal.Ref

/** Loads the current role's weight-goal progress (percent) into the ref. */
fun loadCurWeightTarget(weightLoss: Ref.FloatRef, context: Activity) {
    weightLoss.element = DataUtil.initWeightTarget(context)
}
