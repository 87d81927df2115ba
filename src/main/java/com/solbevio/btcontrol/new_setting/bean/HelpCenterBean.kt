/*
 * Carries what one help-center item shows, and its HelpType.
 */
package com.solbevio.btcontrol.new_setting.bean

import com.solbevio.code.util.HelpType

data class HelpCenterBean(val itemBgColor:Int,val itemBgImg:Int,val itemMsg:String, val type: HelpType)
