/*
 * Computes the weight target and loads the shown weight history in a child coroutine, passing the
 * history to DataUtil.initWeightValues. Only after that work has been awaited does it switch to
 * the main thread and send refresh notifications to the big and small weight widgets.
 */
package com.solbevio.btcontrol.app_widgets

import android.content.Context

import com.solbevio.code.util.WidgetsUtil
import com.solbevio.mode.HealthIndicesInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.initWeightWidgetsData(context:Context){
    var weightTarget = 0f
    async {
        weightTarget = DataUtil.initWeightTarget(context)
        var weightHistories = ArrayList<HealthIndicesInfo>()
        val list = DataUtil.getShowWeightListDate()
        // A null list throws here, so the await fails and neither widget is notified.
        weightHistories.addAll(list!!)
        DataUtil.initWeightValues(context,weightHistories)
    }.await()
    // Runs after await, so both widgets are notified only once initWeightValues has returned.
    withContext(Dispatchers.Main){
        WidgetsUtil.sendNotify(context, "com.solbevio.btcontrol.app_widgets.WeightBigWidget")
        WidgetsUtil.sendNotify(context, "com.solbevio.btcontrol.app_widgets.WeightSmallWidget")
    }
}
