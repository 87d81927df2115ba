/*
 * One settings row with a name, value text, on/off status and its setting type.
 */
package com.solbevio.wearable.model

data class WearableSetBean(
    val itemName: String,
    var itemValue: String = "",
    var itemStatus: Boolean = false,
    val itemSetType: WearableSetType
)
