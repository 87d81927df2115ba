/*
 * Writes the first two loaded weight entries into two value and tip view pairs, and fills the
 * second pair only when both of its views are given.
 */
package com.solbevio.btcontrol.app_widgets

import android.widget.TextView
import com.solbevio.code.util.DecimalFormatUtils
import kotlin.jvm.internal.Ref

fun updateWeightWidgets(
    list: Ref.ObjectRef<List<DataUtil.WeightValueBean>>,
    value1View: TextView,
    tips1View: TextView,
    value2View: TextView?,
    tips2View: TextView?
) {
    val weightValueBeans = list.element
    // Null or empty input leaves every view unchanged.
    if (weightValueBeans == null || weightValueBeans.isEmpty()) {
        return
    }
    val weightValue1 = weightValueBeans[0].value
    val weightTips1 = weightValueBeans[0].tips
    val weightValue2 = weightValueBeans[1].value
    val weightTips2 = weightValueBeans[1].tips

    // Values containing ":" (e.g. times) are shown as they are, others are rounded to one decimal.
    value1View.text = if (weightValue1.contains(":")) {
        weightValue1
    } else {
        // A value without ":" must parse as a float, because toFloat throws otherwise.
        DecimalFormatUtils.getOneFloat(weightValue1.toFloat()).toString()
    }

    tips1View.text = "$weightTips1"
    // Both second views must be present, and a layout with only one pair passes null for them.
    if (value2View != null && tips2View != null) {
        value2View.text = if (weightValue2.contains(":")) {
            weightValue2
        } else {
            DecimalFormatUtils.getOneFloat(weightValue2.toFloat()).toString()
        }
        tips2View.text = "$weightTips2"
    }
}
