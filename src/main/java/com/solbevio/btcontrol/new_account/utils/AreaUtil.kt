/*
 * Groups country codes into BMI areas and builds the list of area choices for selection.
 * getAreaBeanList creates new beans on every call, with labels read from the activity's string
 * resources. getAreaBean reads the stored area string from preferences and returns the bean whose
 * area's toString() equals it. An empty stored value returns a checked default bean without any
 * lookup. The code lists are public mutable ArrayLists, and they are handed to the beans built
 * here.
 */
package com.solbevio.btcontrol.new_account.utils

import android.app.Activity
import android.text.TextUtils

import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.new_account.dialog.bean.NewAreaSelectBean
import com.solbevio.code.bean.Area
import com.solbevio.code.util.PrefsUtil

object AreaUtil {

    /**
     * Each list below is passed as the codeList of one area bean in getAreaBeanList.
     */
    val hmtCodeList = arrayListOf("HK", "MO", "TW")
    val jkCodeList = arrayListOf("JP", "KR")
    val southeastAsiaCodeList = arrayListOf(
        "SG", "PH", "VN", "LA", "KH", "MM", "TH", "MY", "BN", "SG",
        "ID", "TP"
    )
    val americaCodeList = arrayListOf(
        "AME", "US", "CA", "MX", "GL", "GT", "SV", "HN", "NI", "CR",
        "PA", "BF", "CU", "JM", "HT", "DO", "AG", "KN", "DM", "LC",
        "VC", "GD", "BB", "TT", "PR", "VG", "VI", "AI", "MS", "AW",
        "TC", "KY", "BM", "MF", "CO", "VE", "GY", "SR", "EC", "PE",
        "BO", "BR", "CL", "AR", "UY", "PY", "SP"
    )
    val europeCodeList = arrayListOf(
        "EUR", "UK", "DK", "ES", "FR", "PL", "TR", "RU", "DE", "IT",
        "PT", "NL", "FI", "SE", "NO", "IS", "FO", "EE", "LV", "LT",
        "BY", "UA", "MD", "CZ", "SK", "HU", "AT", "CH", "LI", "IE",
        "BE", "LU", "MC", "RO", "BG", "RS", "MK", "AL", "GR", "SI",
        "HR", "ME", "ML", "BA", "VA", "AD", "GI", "GB"
    )
    /**
     * The codes passed for the Chinese mainland area.
     */
    val chinaCodeList = arrayListOf("CN")


    /**
     * The order of the add calls sets the display order: the system-default entry first and the
     * "other" entry last. The default and "other" beans get no codeList, so they keep the bean's
     * default value for it.
     */
    fun getAreaBeanList(context: Activity): MutableList<NewAreaSelectBean> {
      return mutableListOf<NewAreaSelectBean>()
       .also { areaSelectList ->
           areaSelectList.add(
               NewAreaSelectBean(
                   nameKey = context.getString(R.string.default_key),
                   nameValue = context.getString(R.string.set_by_sys_loc),
                   area = Area.DEFAULT
               )
           )
          areaSelectList.add(
               NewAreaSelectBean(
                   nameKey = context.getString(R.string.district_2),
                   area = Area.HONG_KONG_MAC_TAI,
                   codeList = hmtCodeList
               )
           )
          areaSelectList.add(
              NewAreaSelectBean(
                  nameKey = context.getString(R.string.district_3),
                  area = Area.JAPAN_KOREA,
                  codeList = jkCodeList
              )
          )
          areaSelectList.add(
              NewAreaSelectBean(
                  nameKey = context.getString(R.string.district_4),
                  nameValue = context.getString(R.string.district_5),
                  area = Area.SOUTHEAST_ASIA,
                  codeList = southeastAsiaCodeList
              )
          )
          areaSelectList.add(
              NewAreaSelectBean(
                  nameKey = context.getString(R.string.district_6),
                  nameValue = context.getString(R.string.district_7),
                  area = Area.AMERICA,
                  codeList = americaCodeList
              )
          )
          areaSelectList.add(
              NewAreaSelectBean(
                  nameKey = context.getString(R.string.district_9),
                  nameValue = context.getString(R.string.district_10),
                  area = Area.EUROPE,
                  codeList = europeCodeList
              )
          )
          areaSelectList.add(
              NewAreaSelectBean(
                  nameKey = context.getString(R.string.district_1),
                  area = Area.CHINESE_MAINLAND,
                  codeList = chinaCodeList
              )
          )
          areaSelectList.add(
              NewAreaSelectBean(
                  nameKey = context.getString(R.string.other),
                  nameValue = context.getString(R.string.district_8),
                  area = Area.OTHER
              )
          )
      }
    }

     /**
      * Returns null when the stored string matches no area in the list. A bean found in the list
      * is returned as built, without isChecked set, unlike the empty-value case.
      */
     fun getAreaBean(context: Activity):NewAreaSelectBean?{
        val bmiarea = PrefsUtil.getInstance(context).bmiStrange
        if (TextUtils.isEmpty(bmiarea)) {
            return NewAreaSelectBean(
                nameKey = context.getString(R.string.default_key),
                nameValue = context.getString(R.string.set_by_sys_loc),
                area = Area.DEFAULT,
                isChecked = true,
                codeList = arrayListOf()
            )
        }
        // Builds the whole list, including its string lookups, just to search it; the first match
        // wins.
        getAreaBeanList(context).forEach {
            if (bmiarea == it.area.toString()){
                return it
            }
        }
        return null
    }


}
