package com.solbevio.code.bean

enum class Area {
    DEFAULT,//默认
    HONG_KONG_MAC_TAI,//港澳台地区
    JAPAN_KOREA,//日韩
    SOUTHEAST_ASIA,//东南亚
    AMERICA,//美洲
    EUROPE,//欧洲
    CHINESE_MAINLAND,//中国大陆
    OTHER //其它地区
}
