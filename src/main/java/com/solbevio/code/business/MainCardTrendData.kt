/*
 * Builds the list of health indices shown on the home-page trend card and decides which one is
 * selected. A list saved as JSON in preferences gives the selected type. DataUtil's defaults
 * supply the entries. The stored health-index settings decide which entries are kept and supply
 * their order numbers.
 */
package com.solbevio.code.business

import com.solbevio.code.MyAplication
import com.solbevio.code.util.DataUtil
import com.solbevio.code.util.PrefsUtil
import com.solbevio.mode.HealthIndicesInfo
import com.solbevio.mode.IndexType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 获取首页——卡片——趋势数据
 */
class MainCardTrendData {

    /**
     * 获取全部数据
     */
    fun getWeightListDate(): MutableList<HealthIndicesInfo> {
        var healthIndicesInfoJson = PrefsUtil.getInstance(MyAplication.context).getMainCardTrendListData()
        val listType: Type = object : TypeToken<MutableList<HealthIndicesInfo>>() {}.getType()
        var healthIndicesInfoList = Gson().fromJson<MutableList<HealthIndicesInfo>>(healthIndicesInfoJson, listType)
        // Falls back to WEIGHT when no saved entry is marked; if several are marked, the last one
        // wins.
        var curIndexType = IndexType.WEIGHT
        if(healthIndicesInfoList != null){
            for (healthIndicesInfo in healthIndicesInfoList!!) {
                if(healthIndicesInfo.indexStatus){
                    curIndexType = healthIndicesInfo.indexType
                }
            }
        }
        val listData = DataUtil.getDefDatas()
        for(listDataItem in listData!!){
            if(listDataItem.indexType == curIndexType){
                listDataItem.indexStatus = true
            }
        }
        // Only enabled indices enter the map, keyed by type, so a duplicate type keeps the last
        // enabled entry.
        var healthIndicesInfoMap: HashMap<IndexType, HealthIndicesInfo> = HashMap()
        val healthIndicesInfos: List<HealthIndicesInfo>? = PrefsUtil.getInstance(MyAplication.context)
            .getHealthIndicesInfo(
                MyAplication.context
            )
        if(healthIndicesInfos != null){
            for (healthIndicesInfo in healthIndicesInfos!!) {
                if(healthIndicesInfo.indexStatus){
                    healthIndicesInfoMap.put(healthIndicesInfo.indexType, healthIndicesInfo)
                }
            }
        }
        var returnListData: MutableList<HealthIndicesInfo> = ArrayList()
        if(listData != null){
            for (listDataItem in listData!!) {
                // Defaults without an enabled setting are dropped, and kept entries take the
                // indexNum of their setting.
                var healthIndicesInfoItem = healthIndicesInfoMap.get(listDataItem.indexType)
                if (healthIndicesInfoItem != null) {
                    listDataItem.indexNum = healthIndicesInfoItem!!.indexNum
                    listDataItem.indexStatus = listDataItem.indexType == curIndexType
                    returnListData.add(listDataItem)
                }
            }
        }
        // Sorts ascending by indexNum, so entries numbered 3, 1, 2 come back as 1, 2, 3.
        if(returnListData.size > 1){

            returnListData.sortBy{it.indexNum}

        }
        return returnListData
    }

    /**
     * 获取当前展示类型数据
     */
    fun getCurTrendShowType(): IndexType {
        // Rebuilds the whole list on each call and returns the first marked type, or WEIGHT when
        // the selected type was filtered out.
        var healthIndicesInfoList = getWeightListDate()
        var curIndexType = IndexType.WEIGHT
        for(healthIndicesInfo in healthIndicesInfoList){
            if(healthIndicesInfo.indexStatus){
                return healthIndicesInfo.indexType
            }
        }

        return curIndexType
    }
}
