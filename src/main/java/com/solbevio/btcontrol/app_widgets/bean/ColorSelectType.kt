package com.solbevio.btcontrol.app_widgets.bean

/**
 * The widget colours, in the order of the widget colour types 0..6 that
 * AppWidgetDataLoadUtils.getWidgetColorResId maps.
 */
enum class ColorSelectType {
    DARK_BLUE, SKY_BLUE, SEA_BLUE, PURPLE, PINK, GREEN, YELLOW
}
