package com.solbevio.btcontrol.new_setting.bean

/**
 * Kinds of settings-center entries; each NewSetCenterBean carries exactly one.
 */
enum class Type {
    MY_PROFILE,//个人资料
    FAMILY_MEMBER,//家人成员
    MY_DEVICE,//我的机器
    WEIGHING_REMINDER,//称重提醒
    UNIT_SETTINGS,//单位设置
    HELP_CENTER,//帮助中心
    FEEDBACK,//反馈
    SET_UP,//设置
    WATER_REMINDER,//喝水提醒
    ZUJIAN,
    NOTIFICATIONS_REMINDER,//通知提醒
    THEME_SETTING,//主题设置
}
