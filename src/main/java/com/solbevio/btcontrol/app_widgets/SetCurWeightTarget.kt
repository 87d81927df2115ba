/*
 * Reads the weight target from DataUtil.initWeightTarget. The suspend function returns it
 * directly. The CoroutineScope variant loads it in the background into a shared FloatRef, then
 * passes that box to updateCurWeightTargetUi on the main thread.
 */
package com.solbevio.btcontrol.app_widgets

import android.app.Activity
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun setCurWeightTarget(context: Activity):Float{
    return DataUtil.initWeightTarget(context)
}

// Computes the target percentage in the background, then shows it on the main thread.
suspend fun CoroutineScope.setCurWeightTarget(context: Activity, progressBar: View, tvPercent: TextView) {
    // Mutable box starting at 0f, written by the async block and read afterwards by the UI step.
    val weightLoss = Ref.FloatRef()
    async {
        loadCurWeightTarget(weightLoss, context)
    }.await()
    withContext(Dispatchers.Main) {
        updateCurWeightTargetUi(progressBar, weightLoss, tvPercent)
    }
}
