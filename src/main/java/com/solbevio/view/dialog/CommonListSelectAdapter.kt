/*
 * A RecyclerView adapter for a single-choice list that keeps one selected position. The selected
 * row shows the sel_flag2 mark recolored with themeColor, and every other row shows the plain
 * icon. Tapping a row moves the selection, redraws the old and the new row, and passes the item to
 * the callback. update replaces the rows and the selection only when it gets a non-empty list.
 */
package com.solbevio.view.dialog

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.solbevio.code.util.BitmapUtils
import com.solbevio.view.R
import com.solbevio.view.databinding.ListSelectItemViewBinding

import java.util.ArrayList

class CommonListSelectAdapter(val context: Activity, val themeColor: Int, val callback: ListSelectCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own list: update copies the given items into it, so later changes to the
     * caller's list do not show here.
     */
    private var mSelectList: ArrayList<ListSelectItem>? = ArrayList()
    /**
     * Not checked against the list size: an index outside the range leaves no row checked.
     */
    private var mSelectIndex = 0
    fun update(list: List<ListSelectItem>?, selectIndex: Int) {
        // Null or empty input is ignored, so update(emptyList(), 2) keeps the old rows and the old
        // selection.
        if (null != list && list.size > 0) {
            this.mSelectList!!.clear()
            this.mSelectList!!.addAll(list)
            mSelectIndex = selectIndex
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ListSelectItemViewBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_select_item_view, parent, false
        )
        return MyViewHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return mSelectList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        val item = mSelectList!![position]
        myViewHolder.bindItem(item, position)
    }

    inner class MyViewHolder(private val bind: ListSelectItemViewBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun bindItem(item: ListSelectItem, position: Int) {
            bind.itemName.text = item.title
            // The bitmap is decoded and recolored on every bind of the selected row.
            if (position == mSelectIndex) {
                bind.itemCheck.setImageBitmap(
                    BitmapUtils.replaceBitmapColor(
                        BitmapFactory.decodeResource(
                            context.resources, R.mipmap.sel_flag2
                        ), themeColor
                    )
                )
            } else {
                bind.itemCheck.setImageResource(R.mipmap.new_area_select_nor_item_icon)
            }
            // The row layout's background must be a GradientDrawable, or this cast throws
            // ClassCastException; it is filled with color_fa on each bind.
            val gradientDrawable = bind.itemRootLl.background as GradientDrawable
            gradientDrawable.setColor(ContextCompat.getColor(context, com.solbevio.code.R.color.color_fa))
            // Example: row 1 is selected and row 3 is tapped, so preIndex is 1, mSelectIndex
            // becomes 3, rows 1 and 3 are rebound, and the callback gets row 3's item. Tapping the
            // row that is already selected only calls the callback.
            bind.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (mSelectIndex != position) {
                        val preIndex = mSelectIndex
                        mSelectIndex = position
                        notifyItemChanged(preIndex)
                        notifyItemChanged(mSelectIndex)
                        callback?.onItemSelect(item)
                    } else {
                        callback?.onItemSelect(item)
                    }
                }
            })
        }
    }
}
