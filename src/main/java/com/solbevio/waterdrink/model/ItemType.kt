/*
 * Seven item kinds that tag WaterSetBean entries through their itemType field.
 */
package com.solbevio.waterdrink.model

enum class ItemType {
    WATER_TARGET, DRINK_TYPE, WATER_REMIND, WATER_VOICE, WATER_UNIT, WATER_ROLE, ZUJIAN
}
