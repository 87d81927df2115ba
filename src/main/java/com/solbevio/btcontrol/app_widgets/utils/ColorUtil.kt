/*
 * Builds the colour picker's cells from ColorSelectType in enum order, resolving each colour
 * resource by ordinal and marking the cell whose name equals colorName; an unknown name leaves no
 * cell selected.
 */
package com.solbevio.btcontrol.app_widgets.utils

import com.solbevio.btcontrol.app_widgets.bean.ColorSelectBean
import com.solbevio.btcontrol.app_widgets.bean.ColorSelectType

object ColorUtil {

    /** Every widget colour, with the one named colorName (a ColorSelectType name) selected. */
    fun getStyleColorSrcList(colorName: String): MutableList<ColorSelectBean> {
        val list = mutableListOf<ColorSelectBean>()
        for (type in ColorSelectType.values()) {
            list.add(
                ColorSelectBean(
                    type,
                    AppWidgetDataLoadUtils.getWidgetColorResId(type.ordinal),
                    type.name == colorName
                )
            )
        }
        return list
    }
}
