package com.solbevio.btcontrol.new_device

/**
 * Which help content to show; NORMAL is the case with no failure.
 */
enum class HelpType {
    MEASURE_FAT_FAIL, //测量脂肪失败
    MEASURE_DATA_FAIL, //测量失败
    BIND_FAIL, //连接绑定失败
    NORMAL //正常帮助
}
