package com.solbevio.btcontrol.app_widgets.bean

/** One cell of the colour picker: its colour, the colour resource id, and whether it is chosen. */
data class ColorSelectBean(
    val colorType: ColorSelectType,
    val colorValue: Int,
    var isSelect: Boolean = false
)
