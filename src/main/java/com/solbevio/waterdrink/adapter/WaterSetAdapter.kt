/*
 * Lists the water settings rows. The voice row carries a switch tied to the voiceStatus value in
 * WaterDrinkDataEngine, and every other row shows a text value and reports taps to onItemClick.
 * update copies a new list in, and bindItem picks the row layout from itemType. The engine, not
 * the bean, holds the voice state that the switch shows.
 */
package com.solbevio.waterdrink.adapter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.databinding.ActivityWaterSetItemBinding
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine
import com.solbevio.waterdrink.model.ItemType
import com.solbevio.waterdrink.model.WaterSetBean
import com.example.lib_skin.SkinManager

/**
 * When onItemClick is null, taps on value rows do nothing.
 */
class WaterSetAdapter(private val context: Activity, private val onItemClick: OnItemClick?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "WaterSetAdapter"

    private val list = arrayListOf<WaterSetBean>()

    /**
     * A null or empty srcList keeps the rows already shown; a non-empty one replaces them and
     * rebinds everything.
     */
    fun update(srcList: List<WaterSetBean>?) {
        if(null == srcList){
            return
        }
        if (srcList.isNotEmpty()) {
            list.clear()
            list.addAll(srcList)
            notifyDataSetChanged()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ActivityWaterSetItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.activity_water_set_item,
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

    inner class MyViewHolder(val bind: ActivityWaterSetItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun bindItem(waterSetBean: WaterSetBean, position: Int) {
            bind.indexSwitch.setTrackDrawable(SkinManager.getInstance().getDrawable("drink_switch_track"))
            bind.indexSwitch.thumbDrawable = SkinManager.getInstance().getDrawable("drink_switch_thumb")
            bind.icon.setImageResource(waterSetBean.icon)
            bind.itemName.text = waterSetBean.name
            // For WATER_VOICE the switch state is read from the engine on every bind, so redrawing
            // the row is enough to show a change.
            if (waterSetBean.itemType == ItemType.WATER_VOICE) {
                bind.valueTv.visibility = View.GONE
                bind.indexSwitch.visibility = View.VISIBLE
                bind.indexSwitch.isChecked = WaterDrinkDataEngine.getInstance(context).voiceStatus
                // Clearing the root listener matters because holders are recycled: a holder last
                // bound to a value row would otherwise still forward taps to onItemClick.
                bind.root.setOnClickListener(null)
                bind.indexSwitch.setOnClickListener {
                    // Reads the stored flag and writes back its inverse, then posts a rebind of
                    // this row so the switch shows the engine's new value.
                    WaterDrinkDataEngine.getInstance(context).voiceStatus = !WaterDrinkDataEngine.getInstance(context).voiceStatus
                    Handler(Looper.getMainLooper()).post {
                        notifyItemChanged(position)
                    }
                }

            } else {
                bind.valueTv.visibility = View.VISIBLE
                bind.indexSwitch.visibility = View.GONE
                 // WATER_UNIT rows show tips instead of value; every other non-voice type shows
                 // value.
                 if (waterSetBean.itemType == ItemType.WATER_UNIT) {
                    bind.valueTv.text = waterSetBean.tips
                } else {
                    bind.valueTv.text = waterSetBean.value
                }
                // The bean bound here is passed to onClick, and the caller decides what the tap
                // does.
                bind.root.setOnClickListener {
                    onItemClick?.onClick(waterSetBean)
                }
            }
        }

    }

    interface OnItemClick {
        fun onClick(waterSetBean: WaterSetBean)
    }

}
