package com.solbevio.wearable.model

/**
 * DURATION is the default targetType of SportTargetBean.
 */
enum class TargetType {
    // 时长 、 距离
    DURATION,DISTANCE
}
