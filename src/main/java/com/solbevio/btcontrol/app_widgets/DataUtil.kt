package com.solbevio.btcontrol.app_widgets

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.View
import com.google.gson.Gson
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.report.HandAddWeightDialog
import com.solbevio.code.db.RoleDataDBUtil
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.ColorUtils
import com.solbevio.code.util.HealthIndexSrc
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.ViewUtil
import com.solbevio.mode.HealthIndicesInfo
import com.solbevio.mode.IndexType
import com.solbevio.view.utils.WeightTrendTypeUtils
import com.solbevio.waterdrink.utils.UnitStr
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Helpers of the weight and water home-screen widgets: the cached values the widget providers
 * read from preferences, bitmaps of views a RemoteViews cannot hold, and the widget-click entry.
 */
object DataUtil {

    private const val TAG = "DataUtil"

    /** Help page about adding the widgets to the home screen. */
    const val url = "https://www.vendor-cloud.example/help/widgets"

    /** Height of the water wave area in dp; an empty glass shows the wave this far down. */
    private const val WATER_VIEW_HEIGHT_DP = 100f

    class WeightValueBean(val value: String, val tips: String?)

    /** The default main-card index list (weight and BMI on). */
    fun getDefDatas(): MutableList<HealthIndicesInfo> {
        return com.solbevio.code.util.DataUtil.getDefDatas()
    }

    /**
     * Progress to the current role's weight goal in percent (0..100), from the goal's start
     * weight to the newest reading; stored for the widgets.
     */
    fun initWeightTarget(context: Context): Float {
        val dataEngine = DataEngine.getInstance(context.applicationContext)
        val role = dataEngine.curRole ?: return 0f
        var percent = 0f
        val goalInfo = dataEngine.getWeightGoalInfo(role)
        val latest = RoleDataDBUtil.getInstance(context.applicationContext).findLastRoleDataByRoleId(role)
        if (goalInfo != null && latest != null) {
            val start = goalInfo.initWeight
            val target = goalInfo.targetWeight
            val total = start - target
            if (total != 0f) {
                percent = (start - latest.weight) / total * 100f
            } else if (latest.weight == target) {
                percent = 100f
            }
        }
        percent = percent.coerceIn(0f, 100f)
        PrefsUtil.getInstance(context.applicationContext).setCurRoleWeightTargetPercent(percent)
        return percent
    }

    /** The indices chosen for the weight widget, or the default list when none was saved. */
    fun getShowWeightListDate(): List<HealthIndicesInfo>? {
        val json = PrefsUtil.getInstance(com.solbevio.code.MyAplication.context).appWidgetsWeightListData
        if (!json.isNullOrEmpty()) {
            try {
                val list: MutableList<HealthIndicesInfo>? =
                    Gson().fromJson(json, WeightListDateTypeToken().type)
                if (!list.isNullOrEmpty()) {
                    return list
                }
            } catch (e: Exception) {
                LogUtil.e(TAG, "getShowWeightListDate: " + e.message)
            }
        }
        return getDefDatas()
    }

    /**
     * Values of the first two switched-on indices from the current role's newest reading; stored
     * as the widgets' left and right values.
     */
    fun initWeightValues(context: Context, list: List<HealthIndicesInfo>): List<WeightValueBean> {
        val dataEngine = DataEngine.getInstance(context.applicationContext)
        val role = dataEngine.curRole
        val latest = if (role == null) null
        else RoleDataDBUtil.getInstance(context.applicationContext).findLastRoleDataByRoleId(role)
        var shown = list.filter { it.indexStatus }
        if (shown.size < 2) {
            shown = list
        }
        val result = ArrayList<WeightValueBean>()
        for (info in shown.take(2)) {
            var value = "0"
            if (latest != null) {
                val units = WeightTrendTypeUtils.getTrendEnityByWeightEntity(
                    context, info.indexType, listOf(latest), role
                )
                if (units != null && units.isNotEmpty()) {
                    val unit = units[0]
                    value = unit.valueStr?.takeIf { it.isNotEmpty() } ?: unit.value.toString()
                }
            }
            result.add(WeightValueBean(value, HealthIndexSrc.getName(info.indexType, context)))
        }
        while (result.size < 2) {
            result.add(WeightValueBean("0", HealthIndexSrc.getName(IndexType.WEIGHT, context)))
        }
        val prefs = PrefsUtil.getInstance(context.applicationContext)
        prefs.setCurRoleWeightLeftValue(result[0].value)
        prefs.setCurRoleWeightLeftValueTips(result[0].tips)
        prefs.setCurRoleWeightRightValue(result[1].value)
        prefs.setCurRoleWeightRightValueTips(result[1].tips)
        return result
    }

    /** Rebuilds the weight widgets' cached values in the background, then refreshes them. */
    fun initWeightWidgetsData(context: Context) {
        GlobalScope.launch {
            try {
                this.initWeightWidgetsData(context)
            } catch (e: Exception) {
                LogUtil.e(TAG, "initWeightWidgetsData: " + e.message)
            }
        }
    }

    /** Top padding in dp of the water wave: the emptier the glass, the lower the wave. */
    fun getWaterViewPercent(waterAmount: Int, target: Int): Float {
        if (target <= 0) {
            return WATER_VIEW_HEIGHT_DP
        }
        val filled = (waterAmount.toFloat() / target).coerceIn(0f, 1f)
        return WATER_VIEW_HEIGHT_DP * (1f - filled)
    }

    /** Measures and lays out the view at the given pixel size and draws it into a bitmap. */
    fun creatBitmap2(context: Context, view: View, width: Float, height: Float): Bitmap? {
        val w = width.toInt()
        val h = height.toInt()
        if (w <= 0 || h <= 0) {
            return null
        }
        return try {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, w, h)
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            bitmap
        } catch (e: Exception) {
            LogUtil.e(TAG, "creatBitmap2: " + e.message)
            null
        }
    }

    /** A rounded track with a progress layer in the given colour (the track too when b is true). */
    fun getWeightBigProgress(context: Context, color: Int, b: Boolean): Drawable {
        val radius = ViewUtil.dip2px(context, 4f).toFloat()
        val track = GradientDrawable()
        track.cornerRadius = radius
        track.setColor(if (b) color else ColorUtils.getColor(context, R.color.app_widget_progress_bar_bg_color))
        val progress = GradientDrawable()
        progress.cornerRadius = radius
        progress.setColor(color)
        val clip = ClipDrawable(progress, Gravity.START, ClipDrawable.HORIZONTAL)
        val layer = LayerDrawable(arrayOf<Drawable>(track, clip))
        layer.setId(0, android.R.id.background)
        layer.setId(1, android.R.id.progress)
        return layer
    }

    fun getIcon(indexType: IndexType): Int {
        return when (indexType) {
            IndexType.WEIGHT -> R.mipmap.data_widget_weight_icon
            else -> R.mipmap.app_widgets_icon1
        }
    }

    /** Name of a quick-add drink row: its name (or "water") and the amount in the volume unit. */
    fun getDrinkName(context: Context, indexName: String?, amount: Int): String {
        val name = if (indexName.isNullOrEmpty()) context.getString(R.string.water) else indexName
        return name + " " + UnitStr.formatUnitValue(UnitStr.getUnitValue(amount)) +
                UnitStr.getStanardUnitStr(context)
    }

    /**
     * Handles a weight-widget click that opened the app: the action type travels in the
     * activity's intent, which is consumed so it runs once.
     */
    fun fromWidgetsToDump(activity: Activity) {
        val intent = activity.intent ?: return
        if (DrinkSmallWidget.WEIGHT_ACTION != intent.action) {
            return
        }
        val actionType = intent.getStringExtra(DrinkSmallWidget.ACTION_TYPE)
        intent.removeExtra(DrinkSmallWidget.ACTION_TYPE)
        intent.action = null
        if (DrinkSmallWidget.WEIGHT_TYPE_ADD == actionType) {
            val role = DataEngine.getInstance(activity.applicationContext).curRole ?: return
            val latest = RoleDataDBUtil.getInstance(activity.applicationContext).findLastRoleDataByRoleId(role)
            HandAddWeightDialog(activity, latest?.weight ?: 0f, role, null).show()
        }
    }
}
