/*
 * Builds the indices offered for the main-page trend card from three sources. The saved trend-card
 * JSON gives the selected type, the default set gives the entries, and the user's enabled health
 * indices decide which entries appear and in what order. getCurTrendShowType reads the selected
 * type back from this merged list.
 */
package com.solbevio.btcontrol.widget.dialog

import com.solbevio.btcontrol.CSApplication
import com.solbevio.btcontrol.app_widgets.DataUtil
import com.solbevio.code.MyAplication
import com.solbevio.code.util.PrefsUtil
import com.solbevio.mode.HealthIndicesInfo
import com.solbevio.mode.IndexType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MainCardTrendData {
    /**
     * 获取需要显示卡片的index信息
     */
    fun getWeightListDate(): MutableList<HealthIndicesInfo> {
        val mainCardTrendListData =
            PrefsUtil.getInstance(MyAplication.context).mainCardTrendListData
        val list = Gson().fromJson<MutableList<HealthIndicesInfo>>(
            mainCardTrendListData,
            object : TypeToken<MutableList<HealthIndicesInfo>>() {}.type
        )
        //找出当前选中的key
        var type = IndexType.WEIGHT
        list?.forEach {
            if (it.indexStatus)
                type = it.indexType
        }
        val defDatas = DataUtil.getDefDatas()
        defDatas.forEachIndexed { index, healthIndicesInfo ->
            if (healthIndicesInfo.indexType == type)
                defDatas[index].indexStatus = true
        }
        // 当前所有的指标
        val healthIndicesInfos = PrefsUtil.getInstance(CSApplication.context).getHealthIndicesInfo(
            CSApplication.context
        )
        // Only enabled indices are mapped, keyed by type, so any default whose type is not enabled
        // is left out of the result.
        val healthMap = HashMap<IndexType, HealthIndicesInfo>()
        healthIndicesInfos?.forEach {
            if (it.indexStatus) {
                healthMap[it.indexType] = it
            }
        }

        val healthIndicesInfoList = mutableListOf<HealthIndicesInfo>()
        defDatas?.forEach { def ->
            val healthIndicesInfo = healthMap[def.indexType]
            if (healthIndicesInfo != null) {
                // A kept default takes the user's sort number, and only the chosen type is marked
                // selected. For example, enabled types A with number 2 and B with number 1, with B
                // saved as chosen, give the list [B selected, A].
                def.indexNum = healthIndicesInfo.indexNum
                //如果当前index选中
                def.indexStatus = def.indexType == type
                healthIndicesInfoList.add(def)
            }
        }
        if (healthIndicesInfoList.size > 1)
            // sortBy is stable, so entries with equal indexNum keep their default order.
            healthIndicesInfoList.sortBy { it.indexNum }
        return healthIndicesInfoList
    }

    fun getCurTrendShowType(): IndexType {
        val weightListDate = getWeightListDate()
        var type = IndexType.WEIGHT
        // If the saved type is not among the enabled ones, no entry is selected and WEIGHT is
        // returned.
        for (info in weightListDate) {
            if (info.indexStatus) {
                type = info.indexType
                break
            }
        }
        return type
    }
}
