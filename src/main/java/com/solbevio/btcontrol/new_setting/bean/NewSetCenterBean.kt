/*
 * Holds an icon, a name and the Type of one settings entry.
 */
package com.solbevio.btcontrol.new_setting.bean

data class NewSetCenterBean(val icon: Int, val name: Int, val type: Type)
