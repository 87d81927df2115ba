/*
 * Selects which tap behaviour the trend index adapter applies: single-choice saving or main-page
 * card swapping.
 */
package com.solbevio.view.dialog

enum class ChangeIndexType {
    WEIGHT_THREAD,//体重走势图
    WEARABLE_INDEX//穿戴指标
}
