/*
 * Shows a weight-loss percentage on a ProgressBar or a WeightPlanProgressView, and as text in a
 * percent label.
 */
package com.solbevio.btcontrol.app_widgets

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.solbevio.btcontrol.widget.WeightPlanProgressView
import com.solbevio.code.util.DecimalFormatUtils
import kotlin.jvm.internal.Ref

fun updateCurWeightTargetUi(progressBar: View, weightLoss: Ref.FloatRef, tvPercent: TextView) {
    if (progressBar is ProgressBar) {
        // ProgressBar takes an int, so the fraction is dropped: 42.7 becomes 42.
        progressBar.progress = weightLoss.element.toInt()
    } else if (progressBar is WeightPlanProgressView) {
        progressBar.setPercent(weightLoss.element)
    }
    tvPercent.text = "${DecimalFormatUtils.getIntFloat(weightLoss.element)}%"
}
