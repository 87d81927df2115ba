/*
 * Stores the result of DataUtil.initWeightValues in the caller's Ref box, and the caller reads the
 * box instead of a return value.
 */
package com.solbevio.btcontrol.app_widgets

import android.app.Activity
import com.solbevio.mode.HealthIndicesInfo
import kotlin.jvm.internal.Ref

fun loadWeightWidgetValues(
    list: Ref.ObjectRef<List<DataUtil.WeightValueBean>>,
    context: Activity,
    showList: List<HealthIndicesInfo>
) {
    list.element = DataUtil.initWeightValues(context, showList)
}
