/*
 * Seven constants that callers can use to tell dialog kinds apart.
 */
package com.solbevio.waterdrink.model

enum class DialogType {
    SEX, SP, DAY_AC, WEA, WEIGHT_DATA, DEF, UNIT
}
