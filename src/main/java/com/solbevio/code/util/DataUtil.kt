/*
 * Builds the default lists of health index entries: one for scale measurements and one for
 * wearable data. Each call creates a new mutable list, so callers can edit it without changing the
 * defaults that later calls return. In both lists the first two entries keep the default isSelect
 * of HealthIndicesInfo and the rest set it to false. The order of the add calls is the display
 * order.
 */
package com.solbevio.code.util

import com.solbevio.mode.HealthIndicesInfo
import com.solbevio.mode.IndexType

object DataUtil {

    private val TAG = DataUtil::class.java.simpleName

    fun getDefDatas():MutableList<HealthIndicesInfo>{
        val list = mutableListOf<HealthIndicesInfo>()
        // Weight and BMI leave isSelect at its default, unlike the entries after them.
        list.add(HealthIndicesInfo(indexType = IndexType.WEIGHT))
        list.add(HealthIndicesInfo(indexType = IndexType.BMI))
        list.add(HealthIndicesInfo(isSelect = false, indexType = IndexType.BODY_FAT_PERCENTAGE))
        list.add(HealthIndicesInfo(isSelect = false, indexType = IndexType.MUSCLE_WEIGHT))
        list.add(HealthIndicesInfo(isSelect = false, indexType = IndexType.MOISTURE))
        list.add(HealthIndicesInfo(isSelect = false, indexType = IndexType.VISCERAL_FAT))
        list.add(HealthIndicesInfo(isSelect = false, indexType = IndexType.BONE_MASS))
        list.add(HealthIndicesInfo(isSelect = false, indexType = IndexType.BASAL_METABOLISM))
        list.add(HealthIndicesInfo(isSelect = false, indexType = IndexType.PROTEIN))
        return list
    }

    fun getWearableDefDatas():MutableList<HealthIndicesInfo>{
        val list = mutableListOf<HealthIndicesInfo>()
        // Heart and sleep come first and keep the default isSelect. The remaining wearable entries
        // are unselected.
        list.add(HealthIndicesInfo(indexType = IndexType.WEARABLE_HEART))
        list.add(HealthIndicesInfo(indexType = IndexType.WEARABLE_SLEEP))
        list.add(HealthIndicesInfo(isSelect = false, indexType = IndexType.WEARABLE_STEP))
        list.add(HealthIndicesInfo(isSelect = false, indexType = IndexType.WEARABLE_CONSUME))
        list.add(HealthIndicesInfo(isSelect = false, indexType = IndexType.WEARABLE_BLOOD_OX))
        list.add(HealthIndicesInfo(isSelect = false, indexType = IndexType.WEARABLE_BLOOD_SU))
        list.add(HealthIndicesInfo(isSelect = false, indexType = IndexType.WEARABLE_BLOOD_PR))
        list.add(HealthIndicesInfo(isSelect = false, indexType = IndexType.WEARABLE_SPORT))
        return list
    }
}
