/*
 * Builds the large weight home-screen widget for whichever role DataEngine reports as current.
 * Each update reads the role's chosen widget color and the stored weight figures from PrefsUtil,
 * then tints an icon, applies the color to the target label, and renders an add button and a
 * progress bar off-screen into bitmaps for ImageViews. Two click targets launch MainActivity with
 * WEIGHT_ACTION: the root opens the weight main page, the add image opens adding weight. The class
 * holds no fields, so every update rebuilds the whole widget from stored data.
 */
package com.solbevio.btcontrol.app_widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView

import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.app_widgets.utils.AppWidgetDataLoadUtils
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.BitmapUtils
import com.solbevio.code.util.ColorUtils
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.ScreenUtils
import com.solbevio.code.util.ViewUtil
import com.solbevio.mode.RoleInfo
import com.solbevio.code.util.DecimalFormatUtils

/**
 * Implementation of App Widget functionality.
 */
class WeightBigWidget : AppWidgetProvider() {
    /**
     * The system passes every instance id of this provider that needs a refresh; each gets a full,
     * independent rebuild.
     */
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
     * Creates a fresh RemoteViews for one widget id and pushes it, so a change of role, color or
     * stored weight appears only after the next update.
     */
    private fun updateAppWidget(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        val views = RemoteViews(context.getPackageName(), R.layout.activity_app_widgets_weight_max_layout)
        val curRole: RoleInfo = DataEngine.getInstance(context.getApplicationContext()).getCurRole()
        // The color choice is stored per role under the "WEIGHT_BIG" key, mapped by
        // AppWidgetDataLoadUtils to a color resource, then resolved to one color int used for
        // icon, label, button and progress bar.
        val color: Int = ColorUtils.getColor(
            context, AppWidgetDataLoadUtils.getWidgetColorResId(
                PrefsUtil.getInstance(context.getApplicationContext())
                    .getAppWidgetColor(curRole, "WEIGHT_BIG")
            )
        )
        var bitmap: Bitmap? = null
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_widgets_icon1)
        // The decoded icon is recolored to the widget color before it is handed to the ImageView.
        bitmap = BitmapUtils.replaceBitmapColor(bitmap, color)
        views.setImageViewBitmap(R.id.weight_big_target_iv, bitmap)
        // The same stored percent drives both the label and the progress bar below, so the two
        // always come from one value.
        val curRoleWeightTargetPercent: Float = PrefsUtil.getInstance(context).getCurRoleWeightTargetPercent()
        views.setTextViewText(
            R.id.weight_big_target_value_tv,
            DecimalFormatUtils.getZero(curRoleWeightTargetPercent.toDouble()) + "%"
        )
        views.setTextColor(R.id.weight_big_target_value_tv, color)
        // Switches the add area from the to_big_weight_ll holder to the to_big_weight_fl holder;
        // the progress area is switched the same way further down.
        views.setViewVisibility(R.id.to_big_weight_ll, View.GONE)
        views.setViewVisibility(R.id.to_big_weight_fl, View.VISIBLE)
        var textView: TextView? = null
        // Inflated without a parent only to be drawn: RemoteViews cannot carry a live inflated
        // view, so it is tinted and captured as an 88 by 32 dp bitmap.
        textView =
            LayoutInflater.from(context).inflate(R.layout.widgets_big_add_layout, null, false) as TextView
        // The cast requires the layout's background to be a GradientDrawable; any other drawable
        // type throws ClassCastException and aborts the update.
        val drawable: Drawable = textView.getBackground()
        (drawable as GradientDrawable).setColor(color)
        bitmap = DataUtil.creatBitmap2(
            context, textView, ViewUtil.dip2px(context, 88f).toFloat(),
            ViewUtil.dip2px(context, 32f).toFloat()
        )
        // Because this RemoteViews is new, a null bitmap leaves the image view with the layout's
        // default content.
        if (null != bitmap) {
            views.setImageViewBitmap(R.id.to_big_weight_iv, bitmap)
        }
        views.setTextViewText(R.id.to_small_weight_iv_1, context.getString(R.string.to_weight))
        views.setViewVisibility(R.id.weight_big_progress_ll, View.GONE)
        views.setViewVisibility(R.id.weight_big_progress_iv, View.VISIBLE)
        var progressBar: ProgressBar? = null
        progressBar =
            LayoutInflater.from(context).inflate(R.layout.widgets_big_progress_layout, null, false) as ProgressBar
        // The float percent is truncated for the bar, e.g. 67.8 becomes progress 67, while the
        // label is formatted separately.
        progressBar.setProgress(curRoleWeightTargetPercent.toInt())
        progressBar.setProgressDrawable(DataUtil.getWeightBigProgress(context, color, false))
        // The bar is drawn as wide as the screen, with a height that is a fixed fraction of that
        // width: on a 1080 px screen, 1080 × 0.02846975 ≈ 30.7 px.
        bitmap = DataUtil.creatBitmap2(
            context,
            progressBar,
            ScreenUtils.getScreenWidth(context).toFloat(),
            ScreenUtils.getScreenWidth(context) * 0.02846975f
        )
        if (null != bitmap) {
            views.setImageViewBitmap(R.id.weight_big_progress_iv, bitmap)
        }
        val curRoleWeightLeftValue: String = PrefsUtil.getInstance(context).getCurRoleWeightLeftValue()
        val curRoleWeightLeftValueTips: String? = PrefsUtil.getInstance(context)
            .getCurRoleWeightLeftValueTips()
        val curRoleWeightRightValue: String = PrefsUtil.getInstance(context).getCurRoleWeightRightValue()
        val curRoleWeightRightValueTips: String? = PrefsUtil.getInstance(context)
            .getCurRoleWeightRightValueTips()

        // A value containing ":" is shown unchanged; any other is parsed with toFloat and passed
        // to getOneFloat, so a non-numeric string without ":" throws NumberFormatException and
        // stops the update.
        views.setTextViewText(
            R.id.weight_big_value_tv,
            (if (curRoleWeightLeftValue.contains(":")) curRoleWeightLeftValue else DecimalFormatUtils.getOneFloat(
                curRoleWeightLeftValue.toFloat()
            ))
                .toString()
        )
        // Kotlin's toString on a null tip produces the text "null".
        views.setTextViewText(R.id.weight_big_value_tips_tv, curRoleWeightLeftValueTips.toString())
        views.setTextViewText(
            R.id.fat_big_value_tv,
            (if (curRoleWeightRightValue.contains(":")) curRoleWeightRightValue else DecimalFormatUtils.getOneFloat(
                curRoleWeightRightValue.toFloat()
            ))
                .toString()
        )
        views.setTextViewText(R.id.fat_big_value_tips_tv, curRoleWeightRightValueTips.toString())
        // Both intents name MainActivity by class and share WEIGHT_ACTION; ACTION_TYPE selects
        // main page or add, and "widget_size" 0 marks the large widget.
        var openMainIntent = Intent()
        openMainIntent.setClassName(context, "com.solbevio.shell.MainActivity")
        openMainIntent.setAction(DrinkSmallWidget.WEIGHT_ACTION)
        openMainIntent.putExtra(DrinkSmallWidget.ACTION_TYPE, DrinkSmallWidget.WEIGHT_MAIN_PAGE)
        openMainIntent.putExtra("widget_size", 0)

        // PendingIntent matching ignores extras, so the distinct request codes 111 and 112 keep
        // the two click actions from resolving to one; FLAG_IMMUTABLE supplies the mutability flag
        // newer Android versions demand.
        val openMainPendingIntent = PendingIntent.getActivity(context, 111, openMainIntent, PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.weight_big_root, openMainPendingIntent)

        val addWeightIntent = Intent()
        addWeightIntent.setClassName(context, "com.solbevio.shell.MainActivity")
        addWeightIntent.setAction(DrinkSmallWidget.WEIGHT_ACTION)
        addWeightIntent.putExtra(DrinkSmallWidget.ACTION_TYPE, DrinkSmallWidget.WEIGHT_TYPE_ADD)
        addWeightIntent.putExtra("widget_size", 0)
        val addWeightPendingIntent = PendingIntent.getActivity(context, 112, addWeightIntent, PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.to_big_weight_iv, addWeightPendingIntent)

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
