package com.solbevio.btcontrol.activity.setting.bean

/**
 * Chooses which list of choices UnitSetDialog shows and which preference it reads and writes.
 */
enum class UnitSetType {
    WEIGHT_UNIT_SETTING, //体重的单位
    LENGTH_UNIT_SETTING, //身长的单位
    WATER_UNIT_SETTING, //饮水的单位
    TEMP_UNIT_SETTING, //温度的单位
    DATE_UNIT_SETTING, //日期的格式单位
    LANGUAGE_UNIT_SETTING,//语言
    FOOD_UNIT_SETTING //食物标准单位
}
