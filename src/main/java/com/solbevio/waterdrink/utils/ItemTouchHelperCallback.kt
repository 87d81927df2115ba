/*
 * Lets the user reorder drink types by dragging rows vertically in a RecyclerView, with swiping
 * turned off. Each drag step swaps two entries in the shared list, renumbers every entry, hands
 * the list to the listener and then moves the row in the adapter.
 */
package com.solbevio.waterdrink.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.code.util.LogUtil
import com.solbevio.mode.DrinkTypeBean
import com.solbevio.waterdrink.intface.DrinkTypeListener
import java.util.Collections

class ItemTouchHelperCallback(
    private val list: MutableList<DrinkTypeBean>,
    private val isMove: Boolean = false,
    private val drinkTypeListener: DrinkTypeListener?
) :
    ItemTouchHelper.Callback() {
    private val TAG = "ItemTouchHelperCallback"

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Allows up and down drags only when isMove is true; otherwise no movement is allowed at
        // all.
        return makeMovementFlags(if(isMove)ItemTouchHelper.DOWN or ItemTouchHelper.UP else 0, 0)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        Collections.swap(list,fromPosition,toPosition)
        LogUtil.i(TAG,"list:$list")

        // 重新按顺序编号，从1开始
        var num = 0
        // Numbers run from 1 in list order, so dragging the first of three items down one step
        // gives it indexNum 2.
        list.forEach {
            it.indexNum = ++num
        }
        drinkTypeListener?.onChangeType(list)
        recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
        return true
    }
}
