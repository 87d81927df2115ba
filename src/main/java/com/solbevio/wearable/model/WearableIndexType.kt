package com.solbevio.wearable.model

/**
 * Selects the item a WearableIndexBean represents and decides when two beans are equal.
 */
enum class WearableIndexType {
    WEARABLE_SPORT, // 智能可穿戴设备页面
    HEART, // 心率
    SLEEP, // 睡眠
    STEP,// 步数
    CONSUME, // 卡路里
    BLOOD_OXYGEN, // 血氧
    BLOOD_SUGAR, // 血糖
    BLOOD_PRESSURE, // 血压
    WEEK_REPORT // 周报告
}
