/*
 * Rows come from the adapter's own list, which update fills, and RecyclerView reads it through
 * getItemCount, onCreateViewHolder and onBindViewHolder. For each bound row, MyViewHolder asks
 * getItemIcon and getItemName for a drawable and a label, and both of them switch on the bean's
 * itemType. Labels come from the Activity passed to the constructor, while layouts are inflated
 * from the parent's context.
 */
package com.solbevio.wearable.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.wearable.R
import com.solbevio.wearable.databinding.WearableIndexItemBinding
import com.solbevio.wearable.model.WearableIndexBean
import com.solbevio.wearable.model.WearableIndexType

/**
 * Shows one row per WearableIndexBean, with an icon and a label chosen by its itemType.
 */
class WearableIndexAdapter(val context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds references copied out of the caller's list, so adding or removing items in the
     * caller's list has no effect until update runs again.
     */
    private val list = ArrayList<WearableIndexBean>()

    /**
     * A null or empty list is ignored and the current rows stay on screen. Otherwise the contents
     * are replaced and every row is rebound.
     */
    fun update(srcList: List<WearableIndexBean>?) {
        // The safe call yields null for a null list, and comparing that with true turns it into
        // false, so the update is skipped.
        if (srcList?.isNotEmpty() == true) {
            list.clear()
            list.addAll(srcList)
            notifyDataSetChanged()
        }
    }

    /**
     * Keeps the row's binding so bindItem can set the icon and name views directly on each rebind.
     */
    inner class MyViewHolder(val bind: WearableIndexItemBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bindItem(
            wearableIndexBean: WearableIndexBean,
            position: Int
        ) {
            bind.itemIcon.setImageResource(getItemIcon(wearableIndexBean))
            bind.itemName.text = getItemName(wearableIndexBean)
        }
    }

    /**
     * Any type without its own case gets the week report label.
     */
    private fun getItemName(wearableIndexBean: WearableIndexBean): String {
        when (wearableIndexBean.itemType) {
            WearableIndexType.WEARABLE_SPORT -> {
                return context.getString(R.string.watch_sport)
            }
            WearableIndexType.HEART -> {
                return context.getString(R.string.heart_rate)

            }
            WearableIndexType.SLEEP -> {
                return context.getString(R.string.sleep)

            }
            WearableIndexType.STEP -> {
                return context.getString(R.string.step)

            }
            WearableIndexType.CONSUME -> {
                return context.getString(R.string.consumption)

            }
            WearableIndexType.BLOOD_OXYGEN -> {
                return context.getString(R.string.blood_oxygen)

            }
            WearableIndexType.BLOOD_SUGAR -> {
                return context.getString(R.string.blood_sugar)

            }
            WearableIndexType.BLOOD_PRESSURE -> {
                return context.getString(R.string.blood_pressure)

            }
            else -> {
                return context.getString(R.string.view_week_report)

            }
        }
    }

    /**
     * Uses the same cases as getItemName. The else branch reuses the blood pressure icon, so a
     * type outside the eight listed ones shows blood_pressure_title_icon next to the
     * view_week_report label.
     */
    private fun getItemIcon(wearableIndexBean: WearableIndexBean): Int {
        when (wearableIndexBean.itemType) {
            WearableIndexType.WEARABLE_SPORT -> {
                return R.mipmap.sport_title_icon
            }
            WearableIndexType.HEART -> {
                return R.mipmap.heart_rate_icon
            }
            WearableIndexType.SLEEP -> {
                return R.mipmap.sleep_icon
            }
            WearableIndexType.STEP -> {
                return R.mipmap.step_title_icon
            }
            WearableIndexType.CONSUME -> {
                return R.mipmap.calories_title_icon
            }
            WearableIndexType.BLOOD_OXYGEN -> {
                return R.mipmap.blood_ox_title_icon
            }
            WearableIndexType.BLOOD_SUGAR -> {
                return R.mipmap.blood_sugar_title_icon
            }
            WearableIndexType.BLOOD_PRESSURE -> {
                return R.mipmap.blood_pressure_title_icon
            }
            else -> {
                return R.mipmap.blood_pressure_title_icon

            }
        }
    }

    /**
     * Every row uses one layout, so viewType is not read. attachToRoot is false because
     * RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: WearableIndexItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.wearable_index_item, parent, false
        )
        return MyViewHolder(binding)
    }

    /**
     * Once a non-empty list has arrived, this count never drops back to zero, since update ignores
     * empty input.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The cast always succeeds here because onCreateViewHolder only ever returns MyViewHolder
     * instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // bindItem is passed adapterPosition instead of the bind position, but this binder does
        // not read it.
        val info = list[position]
        (holder as MyViewHolder).bindItem(info, holder.adapterPosition)
    }

}
