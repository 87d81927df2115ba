/*
 * Converts an area name into the BMI range array from StandardUtil for that region. The name is
 * compared with the toString values of Area.
 */
package com.solbevio.code.util

import com.solbevio.code.bean.Area

object AreaCodeUtil {

    /**
     * 根据不同地区获取不同bmi指标范围
     */
    fun getAreaBmiRange(area: String): FloatArray {
        // Hong Kong/Macau/Taiwan and Southeast Asia share one range. Japan/Korea, America, Europe
        // and Other share another. Any unmatched name gets the same range as Area.DEFAULT.
        return when {
            area == Area.DEFAULT.toString() -> StandardUtil.getAreaBMIStandardRange()!!
            area == Area.HONG_KONG_MAC_TAI.toString() || area == Area.SOUTHEAST_ASIA.toString() -> StandardUtil.getSoutheastAsianStandards()!!
            area == Area.CHINESE_MAINLAND.toString() -> StandardUtil.getMainlandChinaStandard()!!
            area == Area.JAPAN_KOREA.toString() || area == Area.AMERICA.toString() || area == Area.EUROPE.toString() || area == Area.OTHER.toString() -> StandardUtil.getOtherStandard()!!
            else -> StandardUtil.getAreaBMIStandardRange()
        }
    }
}
