/*
 * Holds one row of the area or language dialog, with its name, hint texts, selection flag, Area
 * and contact country codes.
 */
package com.solbevio.btcontrol.new_account.dialog.bean

import com.solbevio.code.bean.Area

data class NewAreaSelectBean(val areaName : String?,val tips2 : String?,val areaTips : String? ,var isSelect : Boolean = false,val area : Area = Area.DEFAULT,val contactCountries:ArrayList<String> = arrayListOf()) {
    /**
     * nameValue fills both tips2 and areaTips, so the row's hint text is also its language match
     * key.
     */
    constructor(nameKey: String?, nameValue: String? = null, area: Area = Area.DEFAULT, codeList: ArrayList<String> = arrayListOf(), isChecked: Boolean = false) : this(nameKey, nameValue, nameValue, isChecked, area, codeList)
}
