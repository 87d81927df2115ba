/*
 * One label and value row of device details, flagged when it holds an address.
 */
package com.solbevio.btcontrol.new_device.bean

data class DeviceMsgBean(
    val key: String,
    val value: String,
    val isAddress: Boolean = false,  //是地址信息
    val type: Type = Type.OTHER
)
