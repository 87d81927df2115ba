/*
 * Mutable entry holding an icon Int, name and value text, and an ItemType tag.
 */
package com.solbevio.waterdrink.model

data class WaterSetBean(
       var icon: Int,
       var name: String?,
       var value: String?,
        var itemType: ItemType,
        var tips: String? = ""
)
