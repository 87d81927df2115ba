/*
 * Content of a help screen: title, footer, items and button flag.
 */
package com.solbevio.btcontrol.new_device.bean

data class HelpBean(
    val titleTips: String?,  //标题
    val bottom: String?, //底部说明
    val helpData: List<HelpItemBean>?,
    val isShowBt: Boolean = false   //是否显示按钮
)
