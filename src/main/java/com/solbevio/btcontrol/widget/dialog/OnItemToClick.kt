/*
 * Callback reporting which AddDeviceType the user picked from a list.
 */
package com.solbevio.btcontrol.widget.dialog

interface OnItemToClick {
    fun onItemClick(type: AddDeviceType)
}
