package com.solbevio.btcontrol.logic

/**
 * Parcelled by name in MainPageCardBean, so renaming a constant breaks reading existing parcels.
 */
enum class CardType {
    WEIGHT_STATUS, //体重状态趋势
    WEIGHT_TREND, //体重变化趋势
    WEIGHT_GOAL, //目标达成情况
    DRINK //喝水趋势
}
