package com.solbevio.btcontrol.bean

/**
 * Kinds of settings rows; every SettingBean carries exactly one.
 */
enum class SettingType {
    ACCOUNT_SETTINGS, //帐号设置
    HEALTH_INDEX, //健康指标
    BMI_CLASSIFICATION_STANDARDS,// ＢＭＩ分级标准
    LANGUAGE_SETTINGS,// 语言设置
    VISIT_OFFICIAL_WEBSITE,// 访问官方网站
    PRIVACY_AND_AGREEMENT,// 隐私和协议
    ABOUT_OKOK,//关于
    SYNCHRONIZE,
    QUICK_WEIGHING,
    CONNECT_TO_GOOGLEFIT,
    CONNECT_FIT_BIT,
    CLEAR_CACHE,
    SIGN_OUT, // 退出登录
    WEIGHING_REMINDER, // 提醒
    UNIT_SETTINGS, // 单位设置
    WEIGHT_WIDGET,// 体重小工具

    GDPR_PRIVACY_AND_AGREEMENT, // 协议与隐私
}
