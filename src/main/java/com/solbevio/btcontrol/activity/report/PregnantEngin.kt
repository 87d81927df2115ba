/*
 * Builds the text, picture and chart data for a pregnancy weight report. The two lookups turn the
 * pregnancy cycle number from PregnantModeManager into a string or mipmap resource. The two trend
 * builders read the main role's weight records from the getEndYjDate date up to today, or up to
 * the due date if today is later. They reduce the records to one value per day or a mean per week.
 * Each point is paired with flat upper and lower bands from getStandWeightRange for weeks 1–12,
 * 13–27 and 28–40. Both builders end in toSetData, which works out the axis range and posts a
 * SendDataBean to a main-looper Handler, so OnCallBackDayData.onCallBack runs on the main thread.
 */
package com.solbevio.btcontrol.activity.report

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.solbevio.btcontrol.widget.bean.SendDataBean
import com.solbevio.btcontrol.widget.bean.StandardBean
import com.solbevio.btlib.util.ThreadUtil
import com.solbevio.code.MyAplication
import com.solbevio.code.R
import com.solbevio.code.db.RoleDataDBUtil
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.pregnant.PregnantModeManager
import com.solbevio.code.util.LanguageUIUtil
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.PointUtil
import com.solbevio.code.util.StandardUtil
import com.solbevio.code.util.TimeUtil
import com.solbevio.mode.WeightEntity

/**
 * A stateless singleton: every call builds its own Handler and its own lists, so calls keep no
 * data between them.
 */
public object PregnantEngin {

    /**
     * Tag for the LogUtil calls in the day and week builders.
     */
    private val TAG: String = "PregnantEngin"

    //文本
    public fun getPregnantCycleTxt(context: Context, weightEntity: WeightEntity): String {
        // The cycle comes from PregnantModeManager for this entity. The ranges below cover 1 and
        // up; any value they miss, such as zero or negative, falls through to the final return.
        val cycle = PregnantModeManager.getInstance(context).getPregnantCycle(weightEntity)
        // Cycles 1 and 2 return their own text alone. From cycle 3 on, every branch puts
        // pregnant_week_des_base in front of a string chosen by range.
        if(cycle == 1){
            return  context.getString(R.string.pregnant_week_des_1)
        }
        else if (cycle == 2){
            return  context.getString(R.string.pregnant_week_des_2)
        }
        else if (cycle==3){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_3)
        }
        else if ((4 <= cycle) && (cycle < 6)){
            // Ranges are two cycles wide except the single values 3, 28 and 33. For example, cycle
            // 27 maps to des_15, 28 to des_16 and 29 to des_17.
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_4)
        }
        else if ((6 <= cycle) && (cycle < 8)){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_5)
        }
        else if ((8 <= cycle) && (cycle < 10)){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_6)
        }
        else if ((10 <= cycle) && (cycle < 12)){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_7)
        }
        else if ((12 <= cycle) && (cycle < 14)){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_8)
        }
        else if ((14 <= cycle) && (cycle < 16)){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_9)
        }
        else if ((16 <= cycle) && (cycle < 18)){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_10)
        }
        else if ((18 <= cycle) && (cycle < 20)){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_11)
        }
        else if ((20 <= cycle) && (cycle < 22)){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_12)
        }
        else if ((22 <= cycle) && (cycle < 24)){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_13)
        }
        else if ((24 <= cycle) && (cycle < 26)){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_14)
        }
        else if ((26 <= cycle) && (cycle < 28)){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_15)
        }
        else if (cycle==28){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_16)
        }
        else if ((29 <= cycle) && (cycle < 31)){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_17)
        }
        else if ((31 <= cycle) && (cycle < 33)){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_18)
        }
        else if (cycle==33){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_19)
        }
        else if ((34 <= cycle) && (cycle < 36)){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_20)
        }
        else if ((36 <= cycle) && (cycle < 38)){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_21)
        }
        else if ((38 <= cycle) && (cycle < 40)){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_22)
        }
        else if ((40 <= cycle) && (cycle <= Int.MAX_VALUE)){
            return context.getString(R.string.pregnant_week_des_base)+context.getString(R.string.pregnant_week_des_23)
        }
        // Reached only for cycles below 1, which get the same text as cycle 1.
        return  context.getString(R.string.pregnant_week_des_1)
    }

    //获取图
    public  fun getPregnantCycleImg(context: Context, weightEntity: WeightEntity): Int {
        // Uses the same cycle lookup and the same range limits as getPregnantCycleTxt, so the
        // picture changes at the same cycles as the text. The caller gets a resource id, not a
        // drawable.
        val cycle = PregnantModeManager.getInstance(context).getPregnantCycle(weightEntity)
        if(cycle == 1){
            return  R.mipmap.pregnant_week_des_1_icon
        }
        else if (cycle == 2){
            // Cycles 1 and 2 share the first icon, so from cycle 3 the icon number is one below
            // the text number. Cycle 29 gives icon 16 while its text uses des_17.
            return  R.mipmap.pregnant_week_des_1_icon
        }
        else if (cycle==3){
            return R.mipmap.pregnant_week_des_2_icon
        }
        else if ((4 <= cycle) && (cycle < 6)){
            return R.mipmap.pregnant_week_des_3_icon        }
        else if ((6 <= cycle) && (cycle < 8)){
            return R.mipmap.pregnant_week_des_4_icon
        }
        else if ((8 <= cycle) && (cycle < 10)){
            return R.mipmap.pregnant_week_des_5_icon
        }
        else if ((10 <= cycle) && (cycle < 12)){
            return R.mipmap.pregnant_week_des_6_icon
        }
        else if ((12 <= cycle) && (cycle < 14)){
            return R.mipmap.pregnant_week_des_7_icon
        }
        else if ((14 <= cycle) && (cycle < 16)){
            return R.mipmap.pregnant_week_des_8_icon
        }
        else if ((16 <= cycle) && (cycle < 18)){
            return R.mipmap.pregnant_week_des_9_icon
        }
        else if ((18 <= cycle) && (cycle < 20)){
            return R.mipmap.pregnant_week_des_10_icon
        }
        else if ((20 <= cycle) && (cycle < 22)){
            return R.mipmap.pregnant_week_des_11_icon
        }
        else if ((22 <= cycle) && (cycle < 24)){
            return R.mipmap.pregnant_week_des_12_icon
        }
        else if ((24 <= cycle) && (cycle < 26)){
            return R.mipmap.pregnant_week_des_13_icon
        }
        else if ((26 <= cycle) && (cycle < 28)){
            return R.mipmap.pregnant_week_des_14_icon
        }
        else if (cycle==28){
            return R.mipmap.pregnant_week_des_15_icon
        }
        else if ((29 <= cycle) && (cycle < 31)){
            return R.mipmap.pregnant_week_des_16_icon
        }
        else if ((31 <= cycle) && (cycle < 33)){
            return R.mipmap.pregnant_week_des_17_icon
        }
        else if (cycle==33){
            return R.mipmap.pregnant_week_des_18_icon
        }
        else if ((34 <= cycle) && (cycle < 36)){
            return R.mipmap.pregnant_week_des_19_icon
        }
        else if ((36 <= cycle) && (cycle < 38)){
            return R.mipmap.pregnant_week_des_20_icon
        }
        else if ((38 <= cycle) && (cycle < 40)){
            return R.mipmap.pregnant_week_des_21_icon
        }
        else if ((40 <= cycle) && (cycle <= Int.MAX_VALUE)){
            return R.mipmap.pregnant_week_des_22_icon
        }
        // Cycles below 1 fall back to the first icon, the same one cycles 1 and 2 use.
        return  R.mipmap.pregnant_week_des_1_icon
    }


    /**
     * @desc 获取标准的体重范围
     */
    private fun getStandWeightRange(context: Context, weightEntity: WeightEntity): MutableList<StandardBean>{

        // The weight of the pre-pregnancy entity is the baseline, and every value in the result is
        // this baseline plus a fixed offset.
        val weightInit = weightEntity.weight
        //根据孕前的BMI，推荐孕期体重增长
        val bmiStandard = StandardUtil.getBmiLevel(weightEntity)
        // The list ends up with four entries: the baseline pair, then the pairs the trend builders
        // use for weeks 1–12, 13–27 and 28–40. If the BMI level is not 1 to 4, the list stays
        // empty and the callers' reads at index 1 to 3 throw.
        var dataSources = ArrayList<StandardBean>()
        // The listed area codes use the first offset table, and every other area uses the second,
        // which differs mostly in the later entries. curArea is read again for each comparison and
        // compared by string equality.
        if (LanguageUIUtil.getInstance(MyAplication.context).curArea=="CN"||
                LanguageUIUtil.getInstance(MyAplication.context).curArea=="TW"||
                LanguageUIUtil.getInstance(MyAplication.context).curArea=="HK"||
                LanguageUIUtil.getInstance(MyAplication.context).curArea=="MO"||
                LanguageUIUtil.getInstance(MyAplication.context).curArea=="VN"||
                LanguageUIUtil.getInstance(MyAplication.context).curArea=="JPN"||
                LanguageUIUtil.getInstance(MyAplication.context).curArea=="KOR"){
            // Each entry takes two values, and the first is never smaller than the second; entry 0
            // has both equal to the baseline. For example, at a baseline of 50 with level 1 the
            // pairs are 50/50, 52/50.5, 59.5/56 and 66/61.
            if (bmiStandard == 1) { //偏瘦
                dataSources.add(StandardBean(weightInit, weightInit))
                dataSources.add(
                    StandardBean(
                        weightInit + 2,
                        weightInit + 0.5f
                    )
                )
                dataSources.add(
                    StandardBean(
                        weightInit + 9.5f,
                        weightInit + 6f
                    )
                )
                dataSources.add(
                    StandardBean(
                        weightInit + 16,
                        weightInit + 11f
                    )
                )
            } else if (bmiStandard == 2) {//标准
                // For example, level 2 at a baseline of 60 gives 60/60, 61.5/60, 68/64.5 and
                // 74/68.
                dataSources.add(StandardBean(weightInit, weightInit))
                dataSources.add(
                    StandardBean(
                        weightInit + 1.5f,
                        weightInit
                    )
                )
                dataSources.add(StandardBean(weightInit + 8, weightInit + 4.5f))
                dataSources.add(
                    StandardBean(
                        weightInit + 14,
                        weightInit + 8
                    )
                )
            } else if (bmiStandard == 3) {//超重
                // Higher BMI levels get smaller allowed gains: level 3 ends at +11/+7 and level 4
                // at +9/+5.
                dataSources.add(StandardBean(weightInit, weightInit))
                dataSources.add(
                    StandardBean(
                        weightInit + 1,
                        weightInit
                    )
                )

                dataSources.add(
                    StandardBean(
                        weightInit + 6,
                        weightInit + 3.5f
                    )
                )
                dataSources.add(
                    StandardBean(
                        weightInit + 11.0f,
                        weightInit + 7
                    )
                )
            } else if (bmiStandard == 4) {//肥胖
                dataSources.add(StandardBean(weightInit, weightInit))
                dataSources.add(
                    StandardBean(
                        weightInit + 0.5f,
                        weightInit
                    )
                )
                dataSources.add(
                    StandardBean(
                        weightInit + 4.5f,
                        weightInit + 2
                    )
                )
                dataSources.add(
                    StandardBean(
                        weightInit + 9.0f,
                        weightInit + 5
                    )
                )
            }
        } else {
            // In the second table, level 1 at a baseline of 50 gives 50/50, 52/50.5, 60/56.5 and
            // 68/62.5.
            if (bmiStandard == 1) { //偏瘦

                dataSources.add(StandardBean(weightInit, weightInit))
                dataSources.add(
                    StandardBean(
                        weightInit + 2,
                        weightInit + 0.5f
                    )
                )
                dataSources.add(
                    StandardBean(
                        weightInit + 10,
                        weightInit + 6.5f
                    )
                )
                dataSources.add(
                    StandardBean(
                        weightInit + 18,
                        weightInit + 12.5f
                    )
                )
            } else if (bmiStandard == 2) {//标准

                // The first two entries match the first table, and only the later offsets widen,
                // ending at +15/+11.5 instead of +14/+8.
                dataSources.add(StandardBean(weightInit, weightInit))
                dataSources.add(
                    StandardBean(
                        weightInit + 1.5f,
                        weightInit
                    )
                )
                dataSources.add(StandardBean(weightInit + 8.5f, weightInit + 5))
                dataSources.add(
                    StandardBean(
                        weightInit + 15,
                        weightInit + 11.5f
                    )
                )
            } else if (bmiStandard == 3) {//超重
                dataSources.add(StandardBean(weightInit, weightInit))
                dataSources.add(
                    StandardBean(
                        weightInit + 1,
                        weightInit
                    )
                )
                dataSources.add(StandardBean(weightInit + 6.5f, weightInit + 3.5f))
                dataSources.add(
                    StandardBean(
                        weightInit + 11.5f,
                        weightInit + 7
                    )
                )
            } else if (bmiStandard == 4) {//肥胖
                // Level 4 here allows +2 by entry 1, more than the +0.5 of the first table, while
                // its final entry matches at +9/+5.
                dataSources.add(StandardBean(weightInit, weightInit))
                dataSources.add(
                    StandardBean(
                        weightInit + 2,
                        weightInit
                    )
                )
                dataSources.add(
                    StandardBean(
                        weightInit + 6,
                        weightInit + 2.5f
                    )
                )
                dataSources.add(
                    StandardBean(
                        weightInit + 9.0f,
                        weightInit + 5
                    )
                )
            }
        }
        return dataSources
    }

    /**
     * Builds the daily trend: one chart point per day from the start date, for
     * getGapDays(babyEndTime, startTime) days, with the day's last reading as its value.
     * pregnantBeforeWeight must not be null; otherwise the !! below throws inside the worker block
     * and toSetData is never reached.
     */
    fun getPregnantTrendData(
        context: Context,
        pregnantBeforeWeight: WeightEntity?,
        onCallBackDayData: OnCallBackDayData,
        suggestionWeight: Float,
        weightEntity: WeightEntity
    ) {
        // Bound to the main looper, so onCallBack runs on the main thread whatever thread called
        // this method. A message with no obj is ignored.
        val uiHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                val bean = msg.obj
                if (bean != null) {
                    // obj is cast without a check. This Handler is passed only to toSetData, which
                    // always puts a SendDataBean in the message.
                    onCallBackDayData.onCallBack(bean as SendDataBean)
                }
            }
        }
        // The query and the loop run inside ThreadUtil.executeThread, and the result leaves only
        // through uiHandler. Callers must take it from onCallBack, because this method returns
        // nothing.
        ThreadUtil.executeThread {
            // startTime and babyEndTime are plain dates, while endTime has a time part; that is
            // why the due date gets 23:59:59 added below.
            val mainRole = DataEngine.getInstance(context).getMainRole()
            //起始日期
            var startTime = PregnantModeManager.getInstance(context).getEndYjDate(weightEntity)
            //结束日期 当前日期
            var endTime = TimeUtil.getCurDate("yyyy-MM-dd HH:mm:ss")
            //预产期
            var babyEndTime = PregnantModeManager.getInstance(context).getPreBirthDate(weightEntity)
            //如果当前时间超过预产期 就使用预产期当做结束日期
            if (
                TimeUtil.getTimestamp(endTime, "yyyy-MM-dd") >
                TimeUtil.getTimestamp(babyEndTime, "yyyy-MM-dd")
            ) {
                // Both sides were compared at day precision. Adding 23:59:59 keeps readings taken
                // on the due date inside the query range.
                endTime = "$babyEndTime 23:59:59"
            }
            LogUtil.i(TAG, "startTime:${startTime}")
            LogUtil.i(TAG, "endTime:${endTime}")
            // Fetches only the main role's records between startTime and endTime.
            val srcDatas = RoleDataDBUtil.getInstance(context)
                .findRoleDataByRoleIdAndTimeDatas(mainRole.id, startTime, endTime)
            //按照一天去做细化
            val fenzuDatas = srcDatas.groupBy {
                // The key is the reading's calendar day, taken from its "yyyy-MM-dd HH:mm:ss"
                // weight_time.
                TimeUtil.dateFormatChange(
                    it.weight_time,
                    "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
                )
            }
            // Holds one entity per day that has readings. This list, not the raw records, is what
            // toSetData uses for the axis range.
            val weightEntityList = ArrayList<WeightEntity>()
            // Sorting the fixed-width time strings puts them in time order, so the last element is
            // the day's latest reading. Every group has at least one element, so the index is
            // always valid.
            fenzuDatas.forEach { (time, datas) ->
                val sortDatas = datas.sortedBy { it.weight_time }
                //一天只取最后一组数据
                val lastWeight = sortDatas[sortDatas.size - 1]
                weightEntityList.add(lastWeight)
            }
            // Logs the number of days with readings, not the number of raw records.
            LogUtil.i(TAG, "srcDatas.size:${weightEntityList.size}")
            //真实授体重数据
            val weightUnit = ArrayList<PointUtil>()
            //体重上线
            val weightStandardUp = ArrayList<PointUtil>()
            //体重下线
            val weightStandardDown = ArrayList<PointUtil>()
            //获取基础标准
            val standardDatas = getStandWeightRange(context, pregnantBeforeWeight!!)
            //头三个月
            val sanWeightUpData = standardDatas[1].upData
            val sanWeightUpTime = standardDatas[0].upData
            //中旬
            val zhongWeightUpTData = standardDatas[2].upData
            val zhongWeightUpTime = standardDatas[1].upData
            //待产期
            val daiWeightUpData = standardDatas[3].upData
            val daiWeightUpTime = standardDatas[2].upData
            val sanWeightDownData = standardDatas[1].downData
            val sanWeightDownTime = standardDatas[0].downData
            val zhongWeightDownData = standardDatas[2].downData
            val zhongWeightDownTime = standardDatas[1].downData
            val daiWeightDownData = standardDatas[3].downData
            val daiWeightDownTime = standardDatas[2].downData
            // The number of days to plot, from startTime to the due date. It sets the x range
            // whether or not those days have readings.
            val sum = TimeUtil.getGapDays(babyEndTime, startTime)
            // index moves in step with i from 0 and gives the x position of each day's point.
            var index = 0
            for (i in 0 until sum) {
                val date = TimeUtil.addDay(startTime, i.toInt())
                // Searches the per-day list for this date; the grouping above leaves at most one
                // match.
                val findRd = weightEntityList.filter {
                    TimeUtil.dateFormatChange(
                        it.weight_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
                    ) == date
                }.firstOrNull()
                // Days with no reading are plotted at 0 instead of being skipped, so the series
                // always has sum points.
                val yVal = findRd?.weight ?: 0f
                weightUnit.add(
                    PointUtil(
                        yVal,
                        index,
                        "",
                        StandardUtil.getWeightExchangeValue(context, yVal, "", 1)
                    )
                )
                //更加时间去做分段
                val wkTime = (TimeUtil.getGapDays(startTime, date) / 7) + 1
                // The week number is the whole weeks since startTime, plus 1. A gap of 0–6 days is
                // week 1, 83 days is week 12 and 84 days is week 13. Days after week 40 get no
                // band point, so the band lists can be shorter than weightUnit.
                if (wkTime in 1..12) {
                    LogUtil.i(TAG, "1..12 time:$date,upData:$sanWeightUpData,downData:$sanWeightDownData")
                    // Every day in weeks 1–12 gets the same pair from entry 1 of the standard
                    // list, the target for the end of that phase. The band is one flat step per
                    // phase, not a rising line.
                    weightStandardUp.add(
                        PointUtil(sanWeightUpData, date)
                    )

                    weightStandardDown.add(
                        PointUtil(sanWeightDownData, date)
                    )
                } else if (wkTime in 13..27) {
                    LogUtil.i(TAG, "13..27time:$date,upData:$zhongWeightUpTData,downData:$zhongWeightDownData")
                    // Weeks 13–27 use entry 2 and weeks 28–40 use entry 3, so the bands step up
                    // twice across the chart.
                    weightStandardUp.add(
                        PointUtil(zhongWeightUpTData, date)
                    )
                    weightStandardDown.add(
                        PointUtil(zhongWeightDownData, date)
                    )
                } else if (wkTime in 28..40) {
                    LogUtil.i(TAG, "28..40 time:$date,upData:$daiWeightUpData,downData:$daiWeightDownData")
                    weightStandardUp.add(
                        PointUtil(daiWeightUpData, date)
                    )
                    weightStandardDown.add(
                        PointUtil(daiWeightDownData, date)
                    )
                }
                index++
            }
            // Passes the per-day list, so the axis range is based on each day's last reading.
            toSetData(
                weightEntityList,
                suggestionWeight,
                weightStandardUp,
                weightStandardDown,
                weightUnit,
                uiHandler
            )
        }
    }

    /**
     * Builds the weekly trend: always 40 points, one per pregnancy week, each the mean of that
     * week's readings. The date range, Handler and non-null rule for pregnantBeforeWeight are the
     * same as in getPregnantTrendData.
     */
    public fun getPregnantTrendWeekData(
        context: Context,
        pregnantBeforeWeight: WeightEntity?,
        onCallBackDayData: OnCallBackDayData,
        suggestionWeight: Float,
        weightEntity: WeightEntity) {
        val uiHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                val bean = msg.obj
                if (bean != null) {
                    onCallBackDayData.onCallBack(bean as SendDataBean)
                }
            }
        }
        ThreadUtil.executeThread {
            val mainRole = DataEngine.getInstance(context).getMainRole()
            //起始日期
            var startTime = PregnantModeManager.getInstance(context).getEndYjDate(weightEntity)
            //结束日期 当前日期
            var endTime = TimeUtil.getCurDate("yyyy-MM-dd HH:mm:ss")
            //预产期
            var babyEndTime = PregnantModeManager.getInstance(context).getPreBirthDate(weightEntity)
            //如果当前时间超过预产期 就使用预产期当做结束日期
            if (
                TimeUtil.getTimestamp(endTime, "yyyy-MM-dd") >
                TimeUtil.getTimestamp(babyEndTime, "yyyy-MM-dd")
            ) {
                endTime = "$babyEndTime 23:59:59"
            }
            // Fetches all of the main role's readings from startTime to endTime, which may have
            // been moved back to the due date.
            val srcDatas = RoleDataDBUtil.getInstance(context)
                .findRoleDataByRoleIdAndTimeDatas(mainRole.id, startTime, endTime)
            //按照周去做分类
            val fenzuDatas = srcDatas.groupBy {
                // Uses the same week formula as the daily trend: the day gap from startTime,
                // divided by 7, plus 1. Days 0–6 give week 1 and day 7 gives week 2.
                val wkTime = (TimeUtil.getGapDays(
                    startTime,
                    TimeUtil.dateFormatChange(
                        it.weight_time,
                        "yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd"
                    )
                ) / 7) + 1
                LogUtil.i("fenzuDatas","当前第"+wkTime+"周")
                // Converted to Int so the map can be looked up with the loop's Int index. Readings
                // after week 40 get keys the loop never reads.
                wkTime.toInt()
            }

            //真实授体重数据
            val weightUnit = ArrayList<PointUtil>()
            //体重上线
            val weightStandardUp = ArrayList<PointUtil>()
            //体重下线
            val weightStandardDown = ArrayList<PointUtil>()
            //获取基础标准
            val standardDatas = getStandWeightRange(context, pregnantBeforeWeight!!)
            //头三个月
            val sanWeightUpData = standardDatas[1].upData
            val sanWeightUpTime = standardDatas[0].upData
            //中旬
            val zhongWeightUpTData = standardDatas[2].upData
            val zhongWeightUpTime = standardDatas[1].upData
            //待产期
            val daiWeightUpData = standardDatas[3].upData
            val daiWeightUpTime = standardDatas[2].upData
            val sanWeightDownData = standardDatas[1].downData
            val sanWeightDownTime = standardDatas[0].downData
            val zhongWeightDownData = standardDatas[2].downData
            val zhongWeightDownTime = standardDatas[1].downData
            val daiWeightDownData = standardDatas[3].downData
            val daiWeightDownTime = standardDatas[2].downData

            // Always builds 40 points, weeks 1 to 40, whether or not the pregnancy has reached
            // them yet.
            for (i in 1..40) {
                var weightVal = 0f
                // Null when no reading fell in week i; that week then keeps a weight of 0.
                val dayData = fenzuDatas.get(i)
                if(dayData!=null){
                    var sumWeight = 0f
                    dayData.forEach {
                        sumWeight = sumWeight+it.weight
                    }
                    // A plain mean: readings of 60, 61 and 62 in one week give 61. A group is
                    // never empty, because groupBy only creates a key for an element it has.
                    weightVal = sumWeight/dayData.size
                }
                LogUtil.i("fenzuDatas","当前第"+i+"周，平均数据是:"+weightVal)
                // x positions run from 0 to 39 for weeks 1 to 40.
                val xValue = i-1
                weightUnit.add(
                    PointUtil(
                        weightVal,
                        xValue,
                        "",
                        StandardUtil.getWeightExchangeValue(context, weightVal, "", 1)
                    )
                )
                //更加时间去做分段
                val wkTime = i
                // Since i always lies in 1..40, exactly one branch runs. Every week gets one upper
                // and one lower point, labelled with the week number followed by the weeks string.
                if (wkTime in 1..12) {
                    LogUtil.i(TAG, "week 1..12 item:$i,upData:$sanWeightUpData,downData:$sanWeightDownData")
                    weightStandardUp.add(
                        PointUtil(sanWeightUpData,i.toString()+context.getString(R.string.weeks),0)
                    )

                    weightStandardDown.add(
                        PointUtil(sanWeightDownData,i.toString()+context.getString(R.string.weeks),0)
                    )
                } else if (wkTime in 13..27) {
                    LogUtil.i(TAG, "week 13..27item:$i,upData:$zhongWeightUpTData,downData:$zhongWeightDownData")
                    weightStandardUp.add(
                        PointUtil(zhongWeightUpTData,i.toString()+context.getString(R.string.weeks),0)
                    )
                    weightStandardDown.add(
                        PointUtil(zhongWeightDownData,i.toString()+context.getString(R.string.weeks),0)
                    )
                } else if (wkTime in 28..40) {
                    LogUtil.i(TAG, "week 28..40 time:$i,upData:$daiWeightUpData,downData:$daiWeightDownData")
                    weightStandardUp.add(
                        PointUtil(daiWeightUpData,i.toString()+context.getString(R.string.weeks),0)
                    )
                    weightStandardDown.add(
                        PointUtil(daiWeightDownData,i.toString()+context.getString(R.string.weeks),0)
                    )
                }
            }
            // Passes the raw records, so the axis range looks at single readings rather than the
            // weekly means on the chart.
            toSetData(
                srcDatas,
                suggestionWeight,
                weightStandardUp,
                weightStandardDown,
                weightUnit,
                uiHandler
            )
        }

    }

    /**
     * Works out the y-axis range from the recorded weights, the band values and the suggested
     * weight, then posts the chart series to uiHandler. It runs on the calling thread; only the
     * delivery of the result moves to the main thread.
     */
    private fun toSetData(
        srcDatas: List<WeightEntity>,
        suggestionWeight: Float,
        weightStandardUp: List<PointUtil>,
        weightStandardDown: List<PointUtil>,
        weightUnit: List<PointUtil>,
        uiHandler: Handler
    ) {
        // Null when srcDatas is empty.
        var minWeightRD = srcDatas.minByOrNull {
            it.weight
        }
        val maxWeightRD = srcDatas.maxByOrNull {
            it.weight
        }
        // A smallest weight of 0 would pull the axis down to 0, so the largest record takes its
        // place. With no records both stay null and count as 0.
        if ((minWeightRD?.weight ?:0f) == 0F) {
            minWeightRD = maxWeightRD
        }
        // The lower end includes the first band values and the suggestion only when both band
        // lists are non-empty and all three values are positive. Otherwise it is the record
        // minimum alone, which is 0 when there are no records.
        var min = 0f
        //数据来源，从上周期平均数据，标准上下限，用户期望值，做比较
        if ((suggestionWeight > 0f) && (weightStandardUp.size > 0) && (weightStandardUp.get(0)
                .value > 0f) && (weightStandardDown.size > 0) && (weightStandardDown.get(0).value > 0f)
        ) {
            // For example, with records from 52 to 60, a first upper band of 51.5, a first lower
            // band of 50 and a suggestion of 65, min is 50.
            min = Math.min(
                minWeightRD?.weight ?:0f,
                Math.min(
                    weightStandardUp.get(0).value,
                    Math.min(weightStandardDown.get(0).value, suggestionWeight)
                )
            )
        } else {
            min = minWeightRD?.weight ?:0f
        }
        // The upper end always takes in the last band values and the suggestion, with an empty
        // list counting as 0. With the numbers above and a last upper band of 64, max is 65.
        val max = Math.max(
            maxWeightRD?.weight ?:0f, Math.max(
                weightStandardUp.lastOrNull()?.value ?:0f, Math.max(
                    weightStandardDown.lastOrNull()?.value ?:0f,
                    suggestionWeight
                )
            )
        )

        // The arguments go in this order: measured points, upper band, lower band, then the lower
        // and upper ends of the axis range.
        val bean = SendDataBean(
            weightUnit,
            weightStandardUp,
            weightStandardDown,
            min, max
        )
        // Message.obtain takes a message from Android's pool. sendMessage queues it on the main
        // looper, where handleMessage passes the bean to onCallBack.
        val msg = Message.obtain()
        msg.obj = bean
        uiHandler.sendMessage(msg)
    }
}
