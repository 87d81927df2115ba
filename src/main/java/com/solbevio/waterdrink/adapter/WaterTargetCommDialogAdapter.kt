/*
 * Shows the names of TargetSetBean items for a dialog and reports the bean of the tapped row
 * through OnSelectListener; it keeps no selection state of its own.
 */
package com.solbevio.waterdrink.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.databinding.DialogWaterTargetItemBinding
import com.solbevio.waterdrink.model.TargetSetBean

class WaterTargetCommDialogAdapter(val context: Context, private val onSelectListener: OnSelectListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list = arrayListOf<TargetSetBean>()

    /**
     * An empty curList is ignored and the previous rows stay; a non-empty one replaces them all
     * and rebinds every row.
     */
    fun update(curList: List<TargetSetBean>) {
        if (curList.isNotEmpty()) {
            list.clear()
            list.addAll(curList)
            notifyDataSetChanged()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<DialogWaterTargetItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.dialog_water_target_item,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as MyViewHolder
        holder.bindItem(list[position],holder.adapterPosition)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class MyViewHolder(val bind: DialogWaterTargetItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun bindItem(targetSetBean: TargetSetBean, position: Int) {
            bind.itemNameTv.text = targetSetBean.name
            // The listener is set again on each bind, replacing the one left by a recycled holder,
            // so a tap reports the bean currently shown.
            bind.root.setOnClickListener {
                onSelectListener?.onSelect(targetSetBean)
            }
        }

    }

    /**
     * Implemented by the dialog's owner; with a null listener the rows still render but taps have
     * no effect.
     */
    interface OnSelectListener {
        fun onSelect(targetSetBean: TargetSetBean)
    }

}
