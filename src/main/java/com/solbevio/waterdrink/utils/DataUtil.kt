/*
 * Wraps the server calls for water targets and drink records and mirrors their results into the
 * local database. Async helpers register an ApiImplListener on a new HttpsBusiness and then send
 * the request. Sync helpers call ApiImpl directly and treat an ApiImpl.ApiCallFailInfo result as
 * failure. Successful payloads go through Gson into WaterTargetBean or WaterBean and are stored by
 * WaterTargetDBUtil or WaterDBUtil before the caller's OnDataCallBack sees them. Modifying a
 * target, adding a record or deleting records then calls initWaterWidgetsData, which recomputes
 * today's intake and target into PrefsUtil and notifies both widgets.
 */
package com.solbevio.waterdrink.utils

import android.app.Activity
import android.content.Context
import com.solbevio.code.business.ApiImpl
import com.solbevio.code.business.NewGoogleFit
import com.solbevio.code.db.DrinkTypeDBUtil
import com.solbevio.code.db.WaterDBUtil
import com.solbevio.code.db.WaterTargetDBUtil
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.listener.ApiImplListener
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.TimeUtil
import com.solbevio.code.util.ToastUtil
import com.solbevio.code.util.WidgetsUtil
import com.solbevio.mode.RoleInfo
import com.solbevio.mode.WaterBean
import com.solbevio.mode.WaterTargetBean
import com.solbevio.view.dialog.LoadDialog
import com.solbevio.view.utils.HttpsBusiness
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DataUtil {

    internal const val TAG = "DataUtil"

    /**
     * Shared result callback for the async helpers. On success onResult receives the stored bean,
     * the deleted id list or the fetched list, depending on the helper. On failure it receives no
     * argument. getAllDrinkTypes and getCurModifyWaterTarget also pass no argument on success, so
     * a null argument does not by itself mean a failure.
     */
    interface OnDataCallBack {
        fun onResult(data: Any? = null)
    }

    /**
     * Sends the edited target to the server. On success the bean built from the server's reply,
     * not the argument, is stored and handed back, then a success toast is shown and the widgets
     * refresh. On failure the server message, if any, is toasted and onResult gets no data. A null
     * context sends nothing and never calls back.
     */
    fun toModifyWaterTarget(
        context: Activity?,
        waterTargetBean: WaterTargetBean,
        onDataCallBack: OnDataCallBack?
    ) {
        context?.let {
            // The listener is set inside apply, before the request method is invoked on the same
            // HttpsBusiness, so the response has a handler to reach.
            HttpsBusiness(context).apply {
                setApiImplListener(object : ApiImplListener {
                    override fun onSuccess(data: Any?, dataType: Type?) {
                        LogUtil.i(TAG, "$data")
                        val gson = Gson()
                        val json = gson.toJson(data)
                        // The untyped payload is serialized back to JSON and parsed again to turn
                        // it into a WaterTargetBean. Fields the server omits keep whatever
                        // defaults WaterTargetBean has.
                        val bean = gson.fromJson(json, WaterTargetBean::class.java)
                        if (waterTargetBean.id > 0) {
                            WaterTargetDBUtil.getInstance(context).createWaterTarget(bean)
                        } else {
                            WaterTargetDBUtil.getInstance(context).createWaterTarget(bean)
                        }
                        ToastUtil.shortShow(context.getString(R.string.change_success))
                        onDataCallBack?.onResult(bean)
                        // Runs after the callback, so the caller sees the result before the widget
                        // values are recomputed in the background.
                        initWaterWidgetsData(context)
                    }

                    override fun onFailure(msg: String?, code: Int) {
                        msg?.let {
                            ToastUtil.shortShow(msg)
                        }
                        onDataCallBack?.onResult()
                    }
                })
            }
                .modifyWaterTarget(
                    waterTargetBean.id,
                    waterTargetBean.accountId,
                    waterTargetBean.roleId,
                    waterTargetBean.date,
                    waterTargetBean.targetValue
                )
        }
    }

    /**
     * Fetches the target for date and caches it through createWaterTarget. The callback gets no
     * data on success or failure, so the fetched target is only reachable through the local table.
     * Widgets are not refreshed here.
     */
    fun getCurModifyWaterTarget(
        context: Context?,
        date: String?,
        onDataCallBack: OnDataCallBack?
    ) {
        context?.let {
            HttpsBusiness(context).apply {
                setApiImplListener(object : ApiImplListener {
                    override fun onSuccess(data: Any?, dataType: Type?) {
                        LogUtil.i(TAG, "$data")
                        val gson = Gson()
                        val json = gson.toJson(data)
                        val bean = gson.fromJson(json, WaterTargetBean::class.java)
                        WaterTargetDBUtil.getInstance(context).createWaterTarget(bean)
                        onDataCallBack?.onResult()
                    }

                    override fun onFailure(msg: String?, code: Int) {
                        msg?.let {
                            ToastUtil.shortShow(msg)
                        }
                        onDataCallBack?.onResult()
                    }
                })
            }
                .getCurWaterTarget(
                    date
                )
        }

    }

    /**
     * Returns the fetched target directly instead of through a callback. A failure returns null
     * with no toast. On success the bean is stored locally and then returned. A null context also
     * returns null.
     */
    fun getCurModifyWaterTargetSync(
        context: Context?,
        date: String?,
    ): WaterTargetBean? {
        context?.let {
            var apiCall =
                ApiImpl(context).getCurWaterTargetSync(date)
            LogUtil.i(TAG, "$apiCall")
            // Only ApiImpl.ApiCallFailInfo marks a failure. Any other value, including null, goes
            // down the parsing path.
            if (apiCall is ApiImpl.ApiCallFailInfo) {
                return null
            } else {
                //成功的情况下 API直接return实体类
                val gson = Gson()
                val json = gson.toJson(apiCall)
                val bean = gson.fromJson(json, WaterTargetBean::class.java)
                WaterTargetDBUtil.getInstance(context).createWaterTarget(bean)
                return bean
            }
        }
        return null
    }

    /**
     * Fetches nothing from the server. It only runs the seed insert and then reports completion,
     * so callers read the drink types from DrinkTypeDBUtil afterwards.
     */
    fun getAllDrinkTypes(context: Context?, onDataCallBack: OnDataCallBack?) {
        context?.let {
            // Seeds the default drink types; existing rows are kept
            DrinkTypeDBUtil.getInstance(it)
                .insertDrinkType("insert OR IGNORE into `cs_drink_type` (`id`,`name`,`drink_key_i18n`,`flowRate`,`capacity`,`isOpen`,`indexNum`,`colorStr`,`imageName`) values (1,'\u6c34','d_water',100,500,1,1,'87,199,230','img_1'),(2,'\u6c14\u6ce1\u6c34','d_bubble_water',100,500,1,2,'226,148,175','img_2'),(3,'\u82cf\u6253\u6c34','d_soda_water',99,375,1,3,'137,207,237','img_3'),(4,'\u6930\u5b50\u6c34','d_coconut_water',95,350,1,4,'244,208,158','img_4'),(5,'\u6930\u5976','d_coconut_milk',90,350,1,5,'252,226,166','img_5'),(6,'\u725b\u5976','d_milk',120,500,1,6,'154,208,244','img_6'),(7,'\u9178\u5976','d_yogurt',70,250,1,7,'230,162,196','img_7'),(8,'\u8c46\u6d46','d_bean_pulp',90,500,1,8,'250,175,84','img_8'),(9,'\u8c46\u5976','d_bean_milk',90,500,1,9,'250,216,84','img_9'),(10,'\u6c64','d_soup',70,300,1,10,'236,143,23','img_10'),(11,'\u71d5\u9ea6\u5976','d_oat_milk',89,500,1,11,'255,204,136','img_11'),(12,'\u674f\u4ec1\u4e73','d_almond_milk',90,500,1,12,'255,174,114','img_12'),(13,'\u5496\u5561','d_coffee',60,250,1,13,'153,86,76','img_13'),(14,'\u5496\u5561(\u53bb\u5496\u5561\u56e0)','d_decaffeination',90,250,1,14,'88,40,38','img_14'),(15,'\u62ff\u94c1','d_latte',60,250,0,15,'122,46,35','img_15'),(16,'\u5361\u5e03\u5947\u8bfa','d_cappuccino',60,250,0,16,'206,140,108','img_16'),(17,'\u70ed\u5de7\u514b\u529b','d_hot_chocolate',80,250,0,17,'167,70,35','img_17'),(18,'\u8fd0\u52a8\u996e\u6599','d_sports_drinks',96,800,0,18,'130,130,255','img_18'),(19,'\u78b3\u9178\u996e\u6599','d_carbonated_beverage',80,355,0,19,'230,40,37','img_19'),(20,'\u86cb\u767d\u7c89\u51b2\u5242','d_protein_powder',80,800,0,20,'226,194,25','img_20'),(21,'\u5976\u8336','d_milk_tea',80,450,0,21,'220,154,132','img_21'),(22,'\u679c\u6c41','d_fruit_juice',92,450,0,22,'255,146,175','img_22'),(23,'\u67e0\u6aac\u6c34','d_lemonade',92,500,0,23,'255,190,20','img_23'),(24,'\u756a\u8304\u6c41','d_tomato_juice',92,500,0,24,'250,104,32','img_24'),(25,'\u8702\u871c\u6c34','d_honey_water',88,500,0,25,'255,160,23','img_25'),(26,'\u9178\u6885\u6c64','d_sour_plum_soup',86,500,0,26,'184,77,76','img_26'),(27,'\u82f9\u679c\u918b','d_apple_cider_vinegar',86,500,0,27,'165,200,58','img_27'),(28,'\u7ea2\u7cd6\u6c34','d_brown_sugar_water',86,500,0,28,'255,70,0','img_28'),(29,'\u76ca\u529b\u591a','d_yakult',80,100,0,29,'246,173,124','img_29'),(30,'\u5eb7\u6ce2\u7279','d_comport',70,250,0,30,'226,57,85','img_30'),(31,'\u8336','d_tea',98,350,0,31,'203,210,144','img_31'),(32,'\u51c9\u8336','d_herbal_tea',90,350,0,32,'196,158,126','img_32'),(33,'\u7ea2\u8336','d_black_tea',90,300,0,34,'235,124,64','img_33'),(34,'\u7eff\u8336','d_green_tea',90,300,0,35,'204,220,0','img_34'),(35,'\u62b9\u8336','d_matcha_tea',90,300,0,36,'167,202,83','img_35'),(36,'\u5564\u9152','d_beer',-40,500,0,37,'255,154,34','img_36'),(37,'\u82f9\u679c\u9152','d_apple_cider',-40,500,0,38,'120,173,20','img_37'),(38,'\u7ea2\u8461\u8404\u9152','d_red_wine',-95,350,0,39,'175,0,40','img_38'),(39,'\u767d\u8461\u8404\u9152','d_white_wine',-95,350,0,40,'220,216,117','img_39'),(40,'\u9999\u69df','d_champagne',-95,350,0,41,'250,185,20','img_40'),(41,'\u82e6\u827e\u9152','d_vermouth_wine',-95,350,0,42,'78,200,134','img_41'),(42,'\u9e21\u5c3e\u9152','d_cocktail',-150,250,0,43,'230,66,84','img_42'),(43,'\u70c8\u9152','d_hard_liquor',-300,250,0,44,'255,217,122','img_43'),(44,'\u767d\u5170\u5730','d_brandy',-300,250,0,45,'203,104,36','img_44'),(45,'\u6717\u59c6\u9152','d_rum',-300,250,0,46,'198,65,10','img_45'),(46,'\u4f0f\u7279\u52a0','d_vodka',-300,250,0,47,'184,200,255','img_46'),(47,'\u675c\u677e\u5b50\u9152','d_gin_tonic',-300,250,0,48,'255,233,120','img_47'),(48,'\u5a01\u58eb\u5fcc','d_whiskey',-300,250,0,49,'254,212,70','img_48');")
            // Called on the calling thread right after the insert, with no data.
            onDataCallBack?.onResult()
        }
    }

    /**
     * Adds one drink record. On success the server's WaterBean is stored and handed back. Then the
     * target is checked for the record's own day, the record is sent to Google Fit when enabled,
     * and the widgets refresh.
     */
    fun addWaterDatas(context: Context?, waterBean: WaterBean, onDataCallBack: OnDataCallBack?) {
        context?.let {
            // Plays before the request is sent, so the sound is heard even when the upload later
            // fails.
            DrinkTipsVoiceUtil.playVoice()
            HttpsBusiness(context).apply {
                setApiImplListener(object : ApiImplListener {
                    override fun onSuccess(data: Any?, dataType: Type?) {
                        LogUtil.i(TAG, "$data")
                        val gson = Gson()
                        val json = gson.toJson(data)
                        val bean = gson.fromJson(json, WaterBean::class.java)
                        WaterDBUtil.getInstance(context).createWater(bean)
                        onDataCallBack?.onResult(bean)
                        // Uses bean.date parsed with the yyyy-MM-dd pattern, not today, so a
                        // back-dated record is checked against the day it belongs to.
                        WaterDrinkDataEngine.getInstance(context)
                            .checkIfWaterTargetFinish(
                                Date(
                                    TimeUtil.getTimestamp(
                                        bean.date,
                                        "yyyy-MM-dd"
                                    )
                                ), true
                            )
                        //上传数据到GF
                        if (NewGoogleFit.getInstance(context).isGoogleFitEnable)
                            // Only runs when isGoogleFitEnable is true. The record is still stored
                            // locally either way.
                            NewGoogleFit.getInstance(context).buildFitnessWater(context, bean)
                        initWaterWidgetsData(context)
                    }

                    override fun onFailure(msg: String?, code: Int) {
                        msg?.let {
                            ToastUtil.shortShow(msg)
                        }
                        onDataCallBack?.onResult()
                    }
                })
            }
                .addWaterData(
                    waterBean.id,
                    waterBean.roleId,
                    waterBean.date,
                    waterBean.time,
                    waterBean.waterIntake,
                    waterBean.waterInflow,
                    waterBean.drinkTypeId
                )
        }
    }

    /**
     * Fetches one page of records for roleId between startDate and endDate and writes each one
     * into the local table as it comes back.
     */
    fun getWaterDatas(
        context: Context?,
        roleId: Long,
        page: Int,
        size: Int,
        startDate: String?,
        endDate: String?,
        onDataCallBack: OnDataCallBack?
    ) {
        context?.let {
            HttpsBusiness(context).apply {
                setApiImplListener(object : ApiImplListener {
                    override fun onSuccess(data: Any?, dataType: Type?) {
                        LogUtil.i(TAG, "$data")
                        val gson = Gson()
                        val json = gson.toJson(data)
                        // The TypeToken keeps the List<WaterBean> element type at runtime, so Gson
                        // builds WaterBean objects rather than generic maps.
                        val typeToken = object : TypeToken<List<WaterBean>>() {}.type
                        var waterBeans: List<WaterBean>? = gson.fromJson(json, typeToken)
                        // The callback fires only when the payload parses to a non-null list. If
                        // the payload parses to null, onResult is not called at all.
                        waterBeans?.let {
                            // Records are stored with one createWater call each, in the order the
                            // server returned them.
                            waterBeans.forEach { bean ->
                                WaterDBUtil.getInstance(context).createWater(bean)
                            }
                            onDataCallBack?.onResult(waterBeans)
                        }
                    }

                    override fun onFailure(msg: String?, code: Int) {
                        msg?.let {
                            ToastUtil.shortShow(msg)
                        }
                        onDataCallBack?.onResult()
                    }
                })
            }
                .getWaterData(roleId, page, size, startDate, endDate)
        }

    }

    /**
     * Does the same fetch and cache as getWaterDatas but returns the list. A failure or a null
     * context returns null. An empty JSON array parses to an empty list, so callers can tell an
     * empty page from a failure.
     */
    fun getWaterDatasSync(
        context: Context?,
        roleId: Long,
        page: Int,
        size: Int,
        startDate: String?,
        endDate: String?
    ): List<WaterBean>? {
        context?.let {
            var apiCall =
                ApiImpl(context).getWaterDataSync(roleId, page, size, startDate, endDate)
            if (apiCall is ApiImpl.ApiCallFailInfo) {
                return null
            } else {
                LogUtil.i(TAG, "$apiCall")
                //成功的情况下 API直接return实体类
                val gson = Gson()
                val json = gson.toJson(apiCall)
                val typeToken = object : TypeToken<List<WaterBean>>() {}.type
                var waterBeans: List<WaterBean>? = gson.fromJson(json, typeToken)
                waterBeans?.let {
                    waterBeans.forEach { bean ->
                        WaterDBUtil.getInstance(context).createWater(bean)
                    }
                }
                return waterBeans
            }
        }
        return null
    }

    /**
     * Shows a loading dialog and asks the server to delete the records with the given ids. On
     * success the same ids go back to the caller, the target check runs and the widgets refresh.
     * On failure the message is toasted and onResult gets no data.
     */
    fun deleteWaterDatas(
        context: Activity?,
        ids: List<Long>,
        onDataCallBack: OnDataCallBack?
    ) {
        context?.let {
            LoadDialog.getShowDialog(context)

            HttpsBusiness(context).apply {
                setApiImplListener(object : ApiImplListener {
                    override fun onSuccess(data: Any?, dataType: Type?) {
                        LogUtil.i(TAG, "$data")
                        onDataCallBack?.onResult(ids)
                        // Checks today's date regardless of which days the deleted records
                        // belonged to.
                        WaterDrinkDataEngine.getInstance(it)
                            .checkIfWaterTargetFinish(Date(), false)
                        initWaterWidgetsData(context)
                    }

                    override fun onFailure(msg: String?, code: Int) {
                        msg?.let {
                            ToastUtil.shortShow(msg)
                        }
                        onDataCallBack?.onResult()
                    }
                })
            }
                .deleteWaterData(ids)
        }
    }

    /**
     * Recomputes today's total and target for the current role on a GlobalScope coroutine, so the
     * caller returns at once and the work is not tied to any screen. When there is no current
     * role, nothing is written and no widget is notified.
     */
    fun initWaterWidgetsData(context: Context) {
        GlobalScope.launch {
            // Today is formatted with the same yyyy-MM-dd pattern used elsewhere in this object,
            // and the same date is passed as both the start and the end of the range.
            val date = TimeUtil.formatDateTime(Date(), "yyyy-MM-dd")
            val roleInfo: RoleInfo = DataEngine.getInstance(context).curRole ?: return@launch
            val waterDataSync = WaterDrinkDataEngine.getInstance(context)
                .getWaterDataSync(context, roleInfo.id.toLong(), date, date)
            val targetBeanSync = WaterDrinkDataEngine.getInstance(context)
                .getWaterTargetBeanSync(context, roleInfo.id, date)
            // A missing target counts as 0 before the unit conversion.
            val targetValue: Float = UnitStr.getUnitValue(targetBeanSync?.targetValue ?: 0)
            var waterValue = 0
            // Sums waterInflow, not waterIntake. For example, records with inflow 200 and 300 give
            // 500, which UnitStr.getUnitValue then converts. No records leaves the total at 0.
            waterDataSync?.forEach {
                waterValue += it.waterInflow
            }
            val waterValueInUnit: Float = UnitStr.getUnitValue(waterValue)
            // The unit string is stored alongside the values, so the widgets read a number and its
            // unit written together.
            PrefsUtil.getInstance(context).setCurRoleWaterUnit(UnitStr.getStanardUnitStr(context))
            PrefsUtil.getInstance(context).curRoleWaterValue = waterValueInUnit
            // The converted target is truncated to an Int, so 1999.9 is stored as 1999, while the
            // intake keeps its fraction as a Float.
            PrefsUtil.getInstance(context).curRoleWaterTargetValue = targetValue.toInt()

            //发送广播刷新小插件显示 更新后的数据
            WidgetsUtil.sendNotify(
                context,
                "com.solbevio.btcontrol.app_widgets.DrinkSmallWidget"
            )
            // Each widget class is notified separately by its fully qualified name, after all
            // three PrefsUtil values are written.
            WidgetsUtil.sendNotify(
                context,
                "com.solbevio.btcontrol.app_widgets.DrinkBigWidget"
            )
        }

    }

    /**
     * Runs the same computation as initWaterWidgetsData on the calling thread and writes the same
     * three PrefsUtil values. It sends no widget notifications, so no widget is notified by this
     * call.
     */
    fun initWaterWidgetsDataSync(context: Context) {
        val date = TimeUtil.formatDateTime(Date(), "yyyy-MM-dd")
        val roleInfo: RoleInfo = DataEngine.getInstance(context).curRole ?: return
        val waterDataSync = WaterDrinkDataEngine.getInstance(context)
            .getWaterDataSync(context, roleInfo?.id!!.toLong(), date, date)
        val targetBeanSync = WaterDrinkDataEngine.getInstance(context)
            .getWaterTargetBeanSync(context, roleInfo?.id!!, date)
        val targetValue: Float = UnitStr.getUnitValue(targetBeanSync?.targetValue ?: 0)
        var waterValue = 0
        waterDataSync?.forEach {
            waterValue += it.waterInflow
        }
        val waterValueInUnit: Float = UnitStr.getUnitValue(waterValue)
        PrefsUtil.getInstance(context).setCurRoleWaterUnit(UnitStr.getStanardUnitStr(context))
        PrefsUtil.getInstance(context).curRoleWaterValue = waterValueInUnit
        PrefsUtil.getInstance(context).curRoleWaterTargetValue = targetValue.toInt()
    }

    // Water contained in a drink amount, with amountOfWater as a percentage
    fun getWaterVolume(amount: Float, amountOfWater: Float): Float {
        // The percentage is divided by 100. For example, 500 with 90 gives 450. A negative
        // percentage gives a negative volume.
        return amount * amountOfWater / 100f
    }

}
