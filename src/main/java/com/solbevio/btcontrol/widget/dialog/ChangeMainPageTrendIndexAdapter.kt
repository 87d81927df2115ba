/*
 * Shows a single-choice list of health indices for the main-page trend card. Tapping a row's check
 * icon marks that row's index type as the only selected one in the backing list. It then queues a
 * redraw of the tapped row on the main thread, saves the whole list as JSON in preferences, and
 * notifies the listener.
 */
package com.solbevio.btcontrol.widget.dialog

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.ItemMainCardTrendIndexLayoutBinding
import com.solbevio.code.util.BitmapUtils
import com.solbevio.code.util.HealthIndexSrc
import com.solbevio.code.util.PrefsUtil
import com.solbevio.mode.HealthIndicesInfo
import com.solbevio.mode.IndexType
import com.example.lib_skin.SkinManager
import com.google.gson.Gson

class ChangeMainPageTrendIndexAdapter(
    val context: Activity,
    private val onItemCheckListener: OnItemCheckListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val healthIndicesInfos = ArrayList<HealthIndicesInfo>()
    private var curType: IndexType? = null
    fun update(helpList: List<HealthIndicesInfo>?) {
        // A null or empty list leaves the current rows in place instead of clearing them.
        if (helpList != null && helpList.isNotEmpty()) {
            healthIndicesInfos.clear()
            healthIndicesInfos.addAll(helpList)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemMainCardTrendIndexLayoutBinding>(
            inflater,
            R.layout.item_main_card_trend_index_layout, parent, false
        )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return healthIndicesInfos.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = holder as MyViewHolder
        // The holder's adapter position is captured so the click handler can refresh the row it
        // was bound to.
        holder.bindItem(healthIndicesInfos[position], holder.adapterPosition)
    }

    inner class MyViewHolder(private val bind: ItemMainCardTrendIndexLayoutBinding) :
        RecyclerView.ViewHolder(bind.root) {

        fun bindItem(healthIndicesInfo: HealthIndicesInfo, position: Int) {
            // Every bind sets the name, the check image and the row background, so a recycled view
            // keeps nothing from an earlier row. The background cast expects the row root to use a
            // GradientDrawable, which is tinted color_fa on every row.
            bind.apply {
                itemName.text = HealthIndexSrc.getName(healthIndicesInfo.indexType, context)

                // The selected row shows sel_flag2 recoloured with the skin's main_color_blue.
                // Other rows show the plain unselected icon.
                if (healthIndicesInfo.indexStatus) {
                    curType = healthIndicesInfo.indexType
                    itemCheck.setImageBitmap(
                        BitmapUtils.replaceBitmapColor(
                            BitmapFactory.decodeResource(
                                context.resources,
                                com.solbevio.waterdrink.R.mipmap.sel_flag2
                            ),
                            SkinManager.getInstance().getColor("main_color_blue")
                        )
                    )
                } else {
                    itemCheck.setImageResource(R.mipmap.new_area_select_nor_item_icon)
                }
                (itemRootLl.background as GradientDrawable).setColor(
                    ContextCompat.getColor(
                        context,
                        com.solbevio.btcontrol.R.color.color_fa
                    )
                )
                itemCheck.setOnClickListener {
                    // Matching is by index type, not position: the tapped type becomes true and
                    // every other entry becomes false, including rows that are off screen.
                    healthIndicesInfos.forEachIndexed { index, info ->
                        healthIndicesInfos[index].indexStatus =
                            info.indexType == healthIndicesInfo.indexType
                    }
                    val handler = Handler(Looper.getMainLooper())
                    // The post runs after the click handler returns, and only the tapped row is
                    // queued for redraw.
                    handler.post {
                        notifyItemChanged(position)
                    }
                    // MainCardTrendData reads this saved JSON to find the selected type, so the
                    // save comes before the listener is told.
                    PrefsUtil.getInstance(context)
                        .setMainCardTrendListData(Gson().toJson(healthIndicesInfos))
                    // In the dialog, this posts the change event and dismisses the dialog.
                    onItemCheckListener.onItemCheck()
                }
            }
        }
    }


    interface OnItemCheckListener {
        fun onItemCheck()
    }
}
