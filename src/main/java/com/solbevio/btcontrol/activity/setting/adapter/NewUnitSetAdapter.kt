/*
 * Shows one row per unit-setting group in a RecyclerView. Each row displays the name and
 * description of the group's first UnitSetBean, and a tap passes that bean's UnitSetType to the
 * OnItemClick callback. The list starts with six single-bean groups whose descriptions are empty,
 * and update replaces the groups wholesale and redraws every row.
 */
package com.solbevio.btcontrol.activity.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.setting.bean.UnitSetBean
import com.solbevio.btcontrol.activity.setting.bean.UnitSetType
import com.solbevio.btcontrol.databinding.ItemUnitSetLayoutBinding

class NewUnitSetAdapter(val context: Context,val onItemClick:OnItemClick): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each inner list is one row, and row order here is display order. onBindViewHolder reads only
     * element 0, so extra beans in a group are not shown.
     */
    val list = mutableListOf<MutableList<UnitSetBean>>(
        mutableListOf(UnitSetBean(context.getString(R.string.weight_unit),"", UnitSetType.WEIGHT_UNIT_SETTING)),
        mutableListOf(UnitSetBean(context.getString(R.string.length_unit),"", UnitSetType.LENGTH_UNIT_SETTING)),
        mutableListOf(UnitSetBean(context.getString(R.string.drink_unit),"", UnitSetType.WATER_UNIT_SETTING)),
        mutableListOf(UnitSetBean(context.getString(R.string.temperature_unit),"", UnitSetType.TEMP_UNIT_SETTING)),
         mutableListOf(UnitSetBean(context.getString(R.string.time_format),"", UnitSetType.DATE_UNIT_SETTING)),
    mutableListOf(UnitSetBean(context.getString(R.string.language_settings),"", UnitSetType.LANGUAGE_UNIT_SETTING)),
    )
    /**
     * An empty settingList is ignored and the current rows stay. Otherwise the groups are replaced
     * in the given order and every row is redrawn, since no per-item change is computed.
     */
    fun update(settingList: MutableList<MutableList<UnitSetBean>>) {
        if (settingList.size > 0) {
            list.clear()
            list.addAll(settingList)
            notifyDataSetChanged()
        }
    }

    inner class MyViewHolder(val bind: ItemUnitSetLayoutBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bindItem(unitSetBeans: MutableList<MutableList<UnitSetBean>>, position: Int){
            (unitSetBeans as List<List<UnitSetBean>>).let { setItemUi(it) }
        }

        /**
         * For the i-th group it reads the bean at index i, so group 0 uses its first bean and
         * group 1 its second. Each group gets its own freshly inflated item layout with no parent.
         */
        fun setItemUi(unitSetBeans: List<List<UnitSetBean>>) {
            var i = 0
            for (unitSetBean in unitSetBeans) {
                val bind: ItemUnitSetLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_unit_set_layout,
                    null,
                    false
                )
                bind.itemTitleTv.text = unitSetBean[i].name
                bind.itemStatusTv.text = unitSetBean[i].description
                // The type is kept on the row's tag so the listener can read it back from the
                // clicked view instead of capturing the bean.
                bind.itemRl.tag = unitSetBean[i].type
                bind.itemRl.setOnClickListener { v ->
                    val type = v.tag as UnitSetType
                    onItemClick.onItemClick(type)
                }
                i++
            }
        }
    }





    /**
     * Every row uses the same layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding= DataBindingUtil.inflate<ItemUnitSetLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_unit_set_layout,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
         return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val curview = holder as MyViewHolder
        curview.bind.itemTitleTv.text = list[position][0].name
        curview.bind.itemStatusTv.text = list[position][0].description

        // The listener captures the position from bind time and looks up list when tapped. It
        // reports whichever group sits at that index at click time.
        curview.itemView.setOnClickListener {
            val type = list[position][0].type
            onItemClick.onItemClick(type)
        }
    }

    /**
     * Implemented by the host screen to react to a tapped setting by its type.
     */
    interface OnItemClick {
        fun onItemClick(type: UnitSetType)
    }
}
