/*
 * Drives vertical drag-to-reorder of HealthIndicesInfo items in a RecyclerView. When isMove is
 * true, each move swaps the two entries in the backing list, renumbers indexNum, tells the
 * adapter, and passes the updated list to the listener. Swiping is never enabled.
 */
package com.solbevio.code.view.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.code.util.LogUtil
import com.solbevio.mode.HealthIndicesInfo
import java.util.Collections

class ItemTouchHelperCallback(
    private val list: MutableList<HealthIndicesInfo>?,
    private val isMove: Boolean = false,
    private val onItemChangeListener: OnItemChangeListener
) : ItemTouchHelper.Callback() {
    private val TAG = "ItemTouchHelperCallback"
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        var dragFlags = 0
        //默认不能拖拽 false, 通过传参设置
        if (isMove) {
            //设置上下可以拖拽
            dragFlags =
                ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        // Swipe flags are 0, so only up/down dragging is possible, and only when isMove is true.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        Collections.swap(list, from, to)
        LogUtil.i(TAG, "list:$list")
        // indexNum is reassigned to position plus one after every swap; swapping positions 0 and 2
        // leaves the items numbered 1, 2, 3 in their new order.
        list!!.forEachIndexed { i, it ->
            it.indexNum = i + 1
        }

        val adapter = recyclerView.adapter
        adapter?.notifyItemMoved(from, to)
        onItemChangeListener.onChange(list)
        return true
    }


    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    interface OnItemChangeListener {
        fun onChange(list: MutableList<HealthIndicesInfo>)
    }

}
