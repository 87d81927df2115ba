package com.solbevio.code.bean

/**
 * MainPageCardBean parcels this by name and restores it with valueOf, so renaming a constant
 * breaks restoring.
 */
enum class CardType {

    //体重状态
    WEIGHT_STATUS,
    //轻断食
    INTERMITTENT_FASTING,
    //体重趋势
    WEIGHT_TREND,
    //目标变化
    WEIGHT_GOAL,
    //饮水
    DRINK,
    //穿戴设备
    WEARABLE,
    //心率
    HEART,
    //睡眠
    SLEEP,
    //穿戴设备步数
    WEARABLE_STEP,
    //穿戴设备消耗
    WEARABLE_CONSUME,
    //穿戴设备血氧
    WEARABLE_BLOOD_OX,
    //穿戴设备血糖
    WEARABLE_BLOOD_SU,
    //穿戴设备血压
    WEARABLE_BLOOD_PR,
    //穿戴设备运动
    WEARABLE_SPORT,
    //体围
    BODY_CIRCUMFERENCE,
    //跳绳
    ROPE,
    //食物记录
    FOOD_RECORD,



}
