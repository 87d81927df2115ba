package com.solbevio.wearable.model

/**
 * Tags each WearableSetBean row. It cannot change, because itemSetType is a val.
 */
enum class WearableSetType {
    TARGET_SET, // 目标设置
    INDEX_SORT, // 指标排序
    DIAL_IMAGES, // 图表美化
    CLOCK_NOTY, // 闹钟提醒
    MSG_NOTY, // 消息提醒
    LONG_SEAT, // 久坐提醒
    WATER_NOTY, // 喝水提醒
    HEART_CHECK_REMIND,// 心率检测提醒
    BLOOD_CHECK_REMIND,// 血压检测提醒
    LEG_UP_SCREEN, // 抬腕亮屏
    DAY_HOUR_FLAG,// 时间单位
    SCAN_CODE_BIND, // 扫码绑定
    RECODE, // 对照记录
    FIND_DEVICE // 手表寻机
}
