/*
 * Lets a RecyclerView reorder health-index rows by vertical drag, but only when isMove is true;
 * swiping is never enabled. Each move swaps the two entries in the given list and renumbers every
 * entry from 1 in list order. It then tells the adapter about the move and hands the list to the
 * listener, so the new order can be kept.
 */
package com.solbevio.btcontrol.new_setting

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.code.util.LogUtil
import com.solbevio.mode.HealthIndicesInfo
import java.util.Collections

class ItemTouchHelperCallback(
    private val list: List<HealthIndicesInfo>?,
    private val isMove: Boolean = false,
    private val onItemChangeListener: OnItemChangeListener
) :
    ItemTouchHelper.Callback() {
    private val TAG = "ItemTouchHelperCallback"

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        //拖动方向
        val dragFlags = if (isMove) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
        //侧滑删除
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }


    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // 拖动的快照位置
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        // 移动
        Collections.swap(list, fromPosition, toPosition)
        LogUtil.i(TAG, "list:$list")
        // This keeps indexNum equal to position + 1. For example, dragging the first row onto the
        // second swaps them, and they get indexNum 1 and 2.
        list!!.forEachIndexed { index, healthIndicesInfo ->
            list[index].indexNum = index + 1
        }
        //刷新
        recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)

        onItemChangeListener.onChange(list)

        // Returning true tells ItemTouchHelper the move was applied, so dragging continues from
        // the new position.
        return true    // 已经处理的移动
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    interface OnItemChangeListener {
        fun onChange(list: List<HealthIndicesInfo>)
    }
}
