/*
 * Five help categories: two measurement failures, two binding failures, and a normal case.
 */
package com.solbevio.code.util

enum class HelpType {
    MEASURE_FAT_FAIL,
    MEASURE_DATA_FAIL,
    BIND_FAIL,
    WEARABLE_BIND_FAIL,
    NORMAL
}
