/*
 * Loads the wearable card's index list, which preferences hold as JSON, and Gson parses it into
 * HealthIndicesInfo objects.
 */
package com.solbevio.code.business

import com.solbevio.code.MyAplication
import com.solbevio.code.util.DataUtil
import com.solbevio.code.util.PrefsUtil
import com.solbevio.mode.HealthIndicesInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 获取首页——卡片——可穿戴数据
 */
class MainCardWearableData {

    /**
     * 获取全部数据
     */
    fun getWearableListDate(): MutableList<HealthIndicesInfo> {
        var healthIndicesInfoJson = PrefsUtil.getInstance(MyAplication.context).getMainCardWearableListData()
        val listType: Type = object : TypeToken<MutableList<HealthIndicesInfo>>() {}.getType()
        var healthIndicesInfoList = Gson().fromJson<MutableList<HealthIndicesInfo>>(healthIndicesInfoJson, listType)
        // Gson returns null for null input, so a missing saved list falls back to DataUtil's
        // wearable defaults.
        if(healthIndicesInfoList == null){
            return DataUtil.getWearableDefDatas()
        }else{
            return healthIndicesInfoList
        }
    }
}
