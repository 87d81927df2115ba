/*
 * Loads today's water intake and goal for the current role, turns them into a percentage, then
 * updates the widget views. The async block does the data reads on the calling scope's dispatcher
 * and fills the shared local variables. Only after it finishes does the Main-context block read
 * them to set the texts, visibilities and padding.
 */
package com.solbevio.btcontrol.app_widgets

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.TimeUtil
import com.solbevio.code.util.ViewUtil
import com.solbevio.mode.WaterBean
import com.solbevio.mode.WaterTargetBean
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine
import com.solbevio.waterdrink.model.DrinkRoleInfo
import com.solbevio.waterdrink.utils.UnitStr

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.fillWaterViews(context: Activity, valueTv: TextView, percentTv: TextView, goalIv: ImageView, goalBgIv: ImageView, goalInfoLl: LinearLayout, curWaterIv: ImageView, percentLl: LinearLayout) {
    var todayDrink = 0f
    var targetDrink:Int = 0
    var drinkRoleInfo : DrinkRoleInfo? = null
    var goalPercent = 0f
    var waterAmount = 0
    // The block is awaited at once, so every captured variable below is filled before the
    // main-thread part reads it.
    async {
        // The same date is used as both start and end, so only today's records are fetched.
        val currentDate: String = TimeUtil.formatDateTime(Date(), "yyyy-MM-dd")
        val roleInfo = DataEngine.getInstance(context).curRole
        // This role is used only to choose the goal-state views, while the queries below use the
        // id from DataEngine's current role.
        drinkRoleInfo = WaterDrinkDataEngine.getInstance(context).getCurDrinkRole(context)
        val list: List<WaterBean>? =
                WaterDrinkDataEngine.getInstance(context).getWaterDataSync(context, roleInfo.id.toLong(), currentDate, currentDate)
        val beanSync: WaterTargetBean? = WaterDrinkDataEngine.getInstance(context).getWaterTargetBeanSync(context, roleInfo.getId(), currentDate)
        //获取目标值
        targetDrink = (beanSync?.targetValue ?: 0)
        val targetUnitValue = UnitStr.getUnitValue(targetDrink)

        //获取当前值
        if (list != null) {
            for (info: WaterBean in list) {
                // Raw inflow is summed first and converted to display units only once.
                waterAmount += info.waterInflow
            }
        }
        todayDrink = UnitStr.getUnitValue(waterAmount)

        //计算百分比
        if (targetUnitValue > 0) {
            goalPercent = todayDrink / targetUnitValue
            goalPercent = (goalPercent * 100)
        }
    }.await()
    withContext(Dispatchers.Main) {
        valueTv.text = UnitStr.formatUnitValue(todayDrink)+UnitStr.getStanardUnitStr(context)
        // toInt truncates, so 99.9 shows as 99% and the goal state is not reached.
        percentTv.text = "${goalPercent.toInt()}%"

        // At 100% or more, the default role shows the goal views. Any other role instead shows its
        // own image and hides them.
        if (goalPercent >= 100) {
            //判断是否为默认喝水角色
            if (drinkRoleInfo!!.isDefault) {
                goalIv.visibility = View.VISIBLE
                goalBgIv.visibility = View.VISIBLE
                goalInfoLl.visibility = View.VISIBLE
            } else {
                curWaterIv.setImageResource(drinkRoleInfo!!.resId)
                goalIv.visibility = View.GONE
                goalBgIv.visibility = View.GONE
                goalInfoLl.visibility = View.GONE
            }
        } else {
            goalIv.visibility = View.GONE
            goalBgIv.visibility = View.VISIBLE
            goalInfoLl.visibility = View.VISIBLE
        }
        //波谷增加高度
        val percent = DataUtil.getWaterViewPercent(waterAmount, targetDrink)
        // The result is in dp and is converted to pixels for the top padding.
        percentLl.setPadding(0, ViewUtil.dip2px(context,percent), 0, 0)
    }
}
