/*
 * Fills a shared Ref box with weight widget values in an async child and awaits it, then passes
 * the same box to the view update.
 */
package com.solbevio.btcontrol.app_widgets

import android.app.Activity
import android.widget.TextView
import com.solbevio.mode.HealthIndicesInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

// Builds the widget values in the background, then fills the views on the main thread.
suspend fun CoroutineScope.setWeightWidgetsValues(
    context: Activity,
    showList: List<HealthIndicesInfo>,
    value1: TextView,
    tips1: TextView,
    value2: TextView?,
    tips2: TextView?
) {
    val list = Ref.ObjectRef<List<DataUtil.WeightValueBean>>()
    async {
        loadWeightWidgetValues(list, context, showList)
    }.await()
    // The await above makes sure the box is filled before the views read it.
    withContext(Dispatchers.Main) {
        updateWeightWidgets(list, value1, tips1, value2, tips2)
    }
}
