/*
 * Sport goals for steps, consumption, duration and distance; targetType defaults to DURATION.
 */
package com.solbevio.wearable.model

data class SportTargetBean(
    var step: Int,// 步数
    var consume: Int, // 消耗
    var duration: Int, // 时长
    var distance: Float,
    var targetType: TargetType=TargetType.DURATION
)
