/*
 * Lists the home-screen widget types and routes each tap to the screen that configures that
 * widget. onCreate inflates the layout, hands it to the base activity with a title, and registers
 * the activity as the click listener on six views. The base class then delivers clicks to
 * onOtherClick, which launches the next activity and logs an analytics event for the weight and
 * water entries. Other screens open it through toAppWidgetsActivity.
 */
package com.solbevio.btcontrol.app_widgets

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.ActivityAppWidgetsLayoutBinding
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.view.commactivity.CommonWhiteActivity

class AppWidgetsActivity : CommonWhiteActivity() {

    private lateinit var bind: ActivityAppWidgetsLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated against contentLayout without attaching, so setContentSubView receives the root
        // as the screen body.
        bind = ActivityAppWidgetsLayoutBinding.inflate(layoutInflater, contentLayout, false)
        setContentSubView(bind.root, getString(R.string.small_components))

        titleLayout.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.big_bkg_grey
            )
        )

        // Inside run, this is the binding, so the activity must be named explicitly as the
        // listener.
        bind.run {
            weightWidgetsLl.setOnClickListener(this@AppWidgetsActivity)
            waterWidgetsLl.setOnClickListener(this@AppWidgetsActivity)
            weeklyWeightWidgetsLl.setOnClickListener(this@AppWidgetsActivity)
            todayWeightWidgetsLl.setOnClickListener(this@AppWidgetsActivity)
            foodTakeinWidgetsLl.setOnClickListener(this@AppWidgetsActivity)
            toHelpTv.setOnClickListener(this@AppWidgetsActivity)
        }
    }

    override fun onOtherClick(v: View?) {
        super.onOtherClick(v)

        // Matches by equality against each bound view; a view not listed here falls through with
        // no action.
        when (v) {
            bind.weightWidgetsLl -> {
                WeightAppWidgetsActivity.toWeightAppWidgetsActivity(this, WidgetsType.WEIGHT_BIG)
                MobClicKUtils.calEvent(this, "WIDGET_WEIGHTWIDGET")
            }

            bind.waterWidgetsLl -> {
                WeightAppWidgetsActivity.toWeightAppWidgetsActivity(this, WidgetsType.DRINK_BIG)
                MobClicKUtils.calEvent(this, "WIDGET_WATERWIDGET")
            }

            bind.weeklyWeightWidgetsLl -> {
                AppWidgetWeightCalendarWeekSetActivity.toActivity(this)
            }

            bind.todayWeightWidgetsLl -> {
                AppWidgetWeightSetActivity.toActivity(this)
            }

            bind.foodTakeinWidgetsLl->{
                AppWidgetFoodSetActivity.toActivity(this)
            }

            bind.toHelpTv -> {
                val uri =Uri.parse(DataUtil.url)
                val intent = Intent(Intent.ACTION_VIEW,uri)
                // Starts the viewer only when some app can handle the URI, which avoids
                // ActivityNotFoundException; otherwise the tap does nothing.
                if(intent.resolveActivity(packageManager)!=null){
                    startActivity(intent)
                }
            }
        }
    }

    companion object {
        fun toAppWidgetsActivity(context: Context?) {
            // A null context returns silently without starting anything.
            context ?: return
            context.startActivity(Intent(context, AppWidgetsActivity::class.java))

        }

    }

    /**
     * Only WEIGHT_BIG and DRINK_BIG are passed from this screen.
     */
    enum class WidgetsType {
        WEIGHT_BIG, WEIGHT_SMALL, DRINK_BIG, DRINK_SMALL
    }
}
