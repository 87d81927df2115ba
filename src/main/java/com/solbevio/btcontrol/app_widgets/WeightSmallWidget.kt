/*
 * Builds the small weight home-screen widget for the current role, reading its color and weight
 * figures from DataEngine and PrefsUtil on every update. The target percent is written as text and
 * also drawn by a WeightPlanProgressView rendered off-screen to a bitmap, and the add button is
 * likewise tinted and rendered to a bitmap, since RemoteViews can only carry those results. Taps
 * on the root open the weight main page and taps on the add image open adding weight, both through
 * MainActivity with "widget_size" 1.
 */
package com.solbevio.btcontrol.app_widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.RemoteViews
import android.widget.TextView

import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.app_widgets.utils.AppWidgetDataLoadUtils
import com.solbevio.btcontrol.widget.WeightPlanProgressView
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.ColorUtils
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.ViewUtil
import com.solbevio.mode.RoleInfo
import com.solbevio.code.util.DecimalFormatUtils

/**
 * Implementation of App Widget functionality.
 */
class WeightSmallWidget : AppWidgetProvider() {
    private val TAG = "WeightSmallWidget"
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    /**
     * Builds a new RemoteViews for one id from current stored data and hands it to the manager;
     * nothing is cached between calls.
     */
    private fun updateAppWidget(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        val curRole: RoleInfo = DataEngine.getInstance(context.getApplicationContext()).getCurRole()
        // The "WEIGHT_SMALL" key keeps this widget's color choice per role separate from the large
        // widget's.
        val appwidgetColor = PrefsUtil.getInstance(context.getApplicationContext())
            .getAppWidgetColor(curRole, "WEIGHT_SMALL")
        val widgetColorResId: Int = AppWidgetDataLoadUtils.getWidgetColorResId(appwidgetColor)
        val color1 = ColorUtils.getColor(context, widgetColorResId)
        val views = RemoteViews(context.getPackageName(), R.layout.activity_app_widgets_weight_small_layout)

        val curRoleWeightTargetPercent: Float = PrefsUtil.getInstance(context).getCurRoleWeightTargetPercent()
        views.setTextViewText(
            R.id.left_small_top_value,
            DecimalFormatUtils.getZero(curRoleWeightTargetPercent.toDouble()) + "%"
        )

        // The custom progress view cannot live in RemoteViews, so it is inflated without a parent,
        // given the percent, the widget color and the progress background color, then drawn to a
        // 180 by 90 dp bitmap.
        var view: WeightPlanProgressView? = null
        view = LayoutInflater.from(context).inflate(
            R.layout.widgets_small_progress_layout_v2,
            null,
            false
        ) as WeightPlanProgressView
        view.setPercent(curRoleWeightTargetPercent)
        view.setProgressColor(color1, color1)
        view.setmBackagroundColor(
            ColorUtils.getColor(context, R.color.app_widget_progress_bar_bg_color),
            color1,
            true
        )
        var bitmap = DataUtil.creatBitmap2(
            context, view, ViewUtil.dip2px(context, 180f)
                .toFloat(), ViewUtil.dip2px(context, 90f).toFloat()
        )
        // A null render leaves the image view with its layout default, since this RemoteViews
        // starts empty.
        if (null != bitmap) {
            views.setImageViewBitmap(R.id.weight_samll_progress_iv, bitmap)
        }
        // Same display rule as the large widget: values with ":" are shown as they are, anything
        // else must parse with toFloat or the update throws NumberFormatException.
        val curRoleWeightLeftValue: String = PrefsUtil.getInstance(context).getCurRoleWeightLeftValue()
        val curRoleWeightLeftValueTips: String? = PrefsUtil.getInstance(context)
            .getCurRoleWeightLeftValueTips()
        views.setTextViewText(
            R.id.weight_small_value_tv,
            (if (curRoleWeightLeftValue.contains(":")) curRoleWeightLeftValue else DecimalFormatUtils.getOneFloat(
                curRoleWeightLeftValue.toFloat()
            ))
                .toString()
        )
        // A null tip is shown as the literal text "null" through Kotlin's toString.
        views.setTextViewText(R.id.weight_small_value_tips_tv, curRoleWeightLeftValueTips.toString())
        var textView: TextView? = null
        textView = LayoutInflater.from(context).inflate(
            R.layout.widgets_small_add_layout,
            null,
            false
        ) as TextView
        // Requires a GradientDrawable background; another type throws ClassCastException before
        // any view is pushed.
        val drawable: Drawable = textView.getBackground()
        (drawable as GradientDrawable).setColor(color1)
        bitmap = DataUtil.creatBitmap2(
            context, textView, ViewUtil.dip2px(context, 112f)
                .toFloat(), ViewUtil.dip2px(context, 28f).toFloat()
        )
        if (null != bitmap) {
            views.setImageViewBitmap(R.id.to_small_weight_iv, bitmap)
        }
        views.setTextViewText(R.id.to_small_weight_iv_1, context.getString(R.string.to_weight))

        // "widget_size" 1 lets MainActivity tell this small widget apart from the large one, which
        // sends 0.
        val openMainIntent = Intent()
        openMainIntent.setClassName(context, "com.solbevio.shell.MainActivity")
        openMainIntent.setAction(DrinkSmallWidget.WEIGHT_ACTION)
        openMainIntent.putExtra(DrinkSmallWidget.ACTION_TYPE, DrinkSmallWidget.WEIGHT_MAIN_PAGE)
        openMainIntent.putExtra("widget_size", 1)

        // Request codes 113 and 114 differ from each other and from the large widget's 111 and
        // 112, because PendingIntent matching ignores extras and equal codes would make these
        // actions reuse one another's intent.
        val openMainPendingIntent = PendingIntent.getActivity(context, 113, openMainIntent, PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.weight_small_root, openMainPendingIntent)

        val addWeightIntent = Intent()
        addWeightIntent.setClassName(context, "com.solbevio.shell.MainActivity")
        addWeightIntent.setAction(DrinkSmallWidget.WEIGHT_ACTION)
        addWeightIntent.putExtra(DrinkSmallWidget.ACTION_TYPE, DrinkSmallWidget.WEIGHT_TYPE_ADD)
        addWeightIntent.putExtra("widget_size", 1)
        val addWeightPendingIntent = PendingIntent.getActivity(context, 114, addWeightIntent, PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.to_small_weight_iv, addWeightPendingIntent)

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
