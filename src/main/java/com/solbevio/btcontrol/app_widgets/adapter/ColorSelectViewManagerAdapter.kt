/*
 * Shows a list of color swatches, each painted from its color resource, with a check mark on the
 * entries flagged as selected. setDate replaces the whole list. Clicking a swatch marks every
 * entry of the clicked colorType as selected and all others as not, then posts a full refresh. It
 * also passes the clicked type and color resource to the listener given in the constructor.
 */
package com.solbevio.btcontrol.app_widgets.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.app_widgets.bean.ColorSelectBean
import com.solbevio.btcontrol.app_widgets.bean.ColorSelectType
import com.solbevio.btcontrol.databinding.AdapterColorSelectViewManagerItemBinding
import com.solbevio.code.util.ViewUtil

class ColorSelectViewManagerAdapter(private val context: Context, private val onItemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list of swatches; click handlers change the isSelect flags of these
     * entries in place.
     */
    private val list = mutableListOf<ColorSelectBean>()

    /**
     * Clears and refills the list, so rows from an earlier call never linger; an empty list shows
     * no swatches.
     */
    fun setDate(dataList: MutableList<ColorSelectBean>) {
        list.clear()
        list.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: AdapterColorSelectViewManagerItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_color_select_view_manager_item,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        val data = list[position]
        myViewHolder.bindItem(data, myViewHolder.adapterPosition)
    }

    inner class MyViewHolder(private val bind: AdapterColorSelectViewManagerItemBinding) :
        RecyclerView.ViewHolder(bind.root) {

        fun bindItem(data: ColorSelectBean, position: Int) {
            // colorValue is a color resource id, resolved to an ARGB value here before it is
            // painted as the swatch background.
            ViewUtil.setBkDBColor(bind.colorFl, ContextCompat.getColor(context, data.colorValue))
            if (data.isSelect) {
                bind.selectIv.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the check mark's space, so swatches do not
                // shift when the selection changes.
                bind.selectIv.visibility = View.INVISIBLE
            }

            bind.colorFl.setOnClickListener {
                // Selection is keyed by colorType, not by position, so entries that share the
                // clicked type all end up selected.
                for ((i, bean) in list.withIndex()) {
                    list[i].isSelect = data.colorType == bean.colorType
                }
                // Posting to the main looper runs the refresh as a later message, after this click
                // callback has returned.
                Handler(Looper.getMainLooper()).post { notifyDataSetChanged() }
                // The listener gets the resource id, not the resolved color.
                onItemClickListener.onItemClick(data.colorType, data.colorValue)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(colorSelectType: ColorSelectType, colorValue: Int)
    }
}
