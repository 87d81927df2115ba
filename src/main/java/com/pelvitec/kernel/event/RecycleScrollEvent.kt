package com.pelvitec.kernel.event

import androidx.recyclerview.widget.RecyclerView

/**
 * @describe supply recycle scroll event
 */
data class RecycleScrollEvent(
    var recycleView: RecyclerView? = null,
    var isOnTop: Boolean
) : MessageEvent() {
}
