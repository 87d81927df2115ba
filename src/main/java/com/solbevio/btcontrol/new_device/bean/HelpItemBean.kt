/*
 * One help entry with a title, content and an isBind flag.
 */
package com.solbevio.btcontrol.new_device.bean

data class HelpItemBean(
    val title: String?,
    val content: String?,
    val isBind: Boolean = false
)
