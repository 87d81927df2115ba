/*
 * Plain data row for one settings list entry, tagged with a SettingType.
 */
package com.solbevio.btcontrol.bean

data class SettingBean(
    val icon: Int = 0,
    val name: String,
    val value: String = "",//缺省值
    val isLoginOut: Boolean = false,//是否是退出账户选择
    val type: SettingType,//类型
)
