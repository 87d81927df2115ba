/*
 * Plain holder for a setting name, optional description and UnitSetType.
 */
package com.solbevio.btcontrol.activity.setting.bean

data class UnitSetBean(val name:String,
                       val description:String = "",
                       val type:UnitSetType)
