/*
 * Lists health indices in a RecyclerView, in one of several display modes chosen by the type
 * string. In the WEIGHT and DRINK modes, a click makes the clicked index selected through its
 * indexStatus flag, clearing only the entry of the previous selection, and remembers it in
 * selectedType. It then posts a copy of the list on a LiveDataBus channel and calls onItemCheck.
 * In the WEIGHT_SHOW and DRINK_SMALL_SHOW modes, a click only forwards the index type and a
 * WeightAppWidgetsActivity.Type to onItemShowCheck. The row whose name equals curType gets a check
 * mark tinted with the widget color stored for the current role.
 */
package com.solbevio.btcontrol.app_widgets.adapter

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.app_widgets.DataUtil
import com.solbevio.btcontrol.app_widgets.WeightAppWidgetsActivity
import com.solbevio.btcontrol.app_widgets.utils.AppWidgetDataLoadUtils
import com.solbevio.btcontrol.databinding.ItemAppWidgetsHelthindexLayoutBinding
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.msgline.LiveDataBus
import com.solbevio.code.util.BitmapUtils
import com.solbevio.code.util.ColorUtils
import com.solbevio.code.util.HealthIndexSrc
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.PrefsUtil
import com.solbevio.mode.HealthIndicesInfo
import com.solbevio.mode.IndexType
import com.solbevio.mode.RoleInfo

/**
 * curType names the index whose row gets the tinted check; type picks the display mode, and a
 * value outside the five handled strings leaves rows as they were inflated, with no click handler.
 */
class HealthIndexAppWidgetsAdapter(
    val context: Activity,
    val curType: String = "WEIGHT",
    private val onItemCheckListener: OnItemCheckListener,
    val type: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The rows' backing list; toSetClick flips the indexStatus flags of these entries in place, so
     * the broadcast copies carry the new flags.
     */
    private val healthIndicesInfos = ArrayList<HealthIndicesInfo>()
    private val TAG = "HealthIndexAppWidgetsAdapter"

    /** The indexType name the last click selected; it starts at curType. */
    private var selectedType = curType

    fun update(helpList: List<HealthIndicesInfo>?) {
        // A null or empty list is ignored, so the rows shown before stay on screen rather than
        // being cleared.
        if (null != helpList && helpList.isNotEmpty()) {
            healthIndicesInfos.clear()
            healthIndicesInfos.addAll(helpList)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemAppWidgetsHelthindexLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_app_widgets_helthindex_layout,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int = healthIndicesInfos.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        val data = healthIndicesInfos[position]
        myViewHolder.bindItem(data, myViewHolder.adapterPosition)
    }

    inner class MyViewHolder(private val bind: ItemAppWidgetsHelthindexLayoutBinding) :
        RecyclerView.ViewHolder(bind.root) {

        fun bindItem(healthIndicesInfo: HealthIndicesInfo, position: Int) {
            when (type) {
                "WEIGHT_SHOW" -> {
                    bind.itemIcon.visibility = View.GONE
                    bind.itemName.text = HealthIndexSrc.getName(healthIndicesInfo.indexType, context)
                    bind.itemCheck.setImageResource(R.mipmap.app_widgets_icon6)
                    bind.itemRootLl.setBackgroundResource(R.drawable.app_widgets_card5_bg)
                    toSetShowClick(bind, healthIndicesInfo, WeightAppWidgetsActivity.Type.WEIGHT)
                }
                "WEIGHT" -> {
                    bind.itemIcon.setImageResource(DataUtil.getIcon(healthIndicesInfo.indexType))
                    bind.itemName.text = HealthIndexSrc.getName(healthIndicesInfo.indexType, context)

                    LogUtil.i(TAG, "indexType.name:${healthIndicesInfo.indexType.name},curType:$curType")

                    // The tinted check follows curType, which is fixed at construction, not
                    // selectedType.
                    if (healthIndicesInfo.indexType.name == curType) {
                        val curRole: RoleInfo = DataEngine.getInstance(context.applicationContext).curRole
                        // Reads the role's stored color under the "WEIGHT_BIG" key and maps it to
                        // a color resource. It then resolves the color and repaints the sel_flag2
                        // bitmap with it.
                        val color = ColorUtils.getColor(context,
                            AppWidgetDataLoadUtils.getWidgetColorResId(
                                PrefsUtil.getInstance(context.applicationContext).getAppWidgetColor(curRole, "WEIGHT_BIG")
                            )
                        )
                        bind.itemCheck.setImageBitmap(
                            BitmapUtils.replaceBitmapColor(
                                BitmapFactory.decodeResource(
                                    context.resources,
                                    com.solbevio.waterdrink.R.mipmap.sel_flag2
                                ), color
                            )
                        )
                    }

                    toSetClick(bind, healthIndicesInfo, position)
                }
                "DRINK" -> {
                    bind.itemIcon.visibility = View.GONE
                    bind.itemName.text = DataUtil.getDrinkName(
                        context, healthIndicesInfo.indexName, healthIndicesInfo.amount
                    )

                    // Same tinting as the WEIGHT mode, but the stored color is read under the
                    // "DRINK_SMALL" key.
                    if (healthIndicesInfo.indexType.name == curType) {
                        val curRole: RoleInfo = DataEngine.getInstance(context.applicationContext).curRole
                        val color = ColorUtils.getColor(context,
                            AppWidgetDataLoadUtils.getWidgetColorResId(
                                PrefsUtil.getInstance(context.applicationContext).getAppWidgetColor(curRole, "DRINK_SMALL")
                            )
                        )
                        bind.itemCheck.setImageBitmap(
                            BitmapUtils.replaceBitmapColor(
                                BitmapFactory.decodeResource(
                                    context.resources,
                                    com.solbevio.waterdrink.R.mipmap.sel_flag2
                                ), color
                            )
                        )
                    }

                    bind.itemRootLl.setBackgroundResource(R.drawable.app_widgets_card5_bg)
                    toSetClick(bind, healthIndicesInfo, position)
                }
                "DRINK_SMALL_SHOW" -> {
                    bind.itemIcon.visibility = View.GONE
                    bind.itemName.text = DataUtil.getDrinkName(context, healthIndicesInfo.indexName, healthIndicesInfo.amount)
                    bind.itemCheck.setImageResource(R.mipmap.app_widgets_icon6)
                    bind.itemRootLl.setBackgroundResource(R.drawable.app_widgets_card5_bg)
                    toSetShowClick(bind, healthIndicesInfo, WeightAppWidgetsActivity.Type.DRINK)
                }
                "DRINK_BIG_SHOW" -> {
                    // No check image and no click listener are set, so rows in this mode only
                    // display their names.
                    bind.itemIcon.visibility = View.GONE
                    bind.itemName.text = DataUtil.getDrinkName(context, healthIndicesInfo.indexName, healthIndicesInfo.amount)
                    bind.itemRootLl.setBackgroundResource(R.drawable.app_widgets_card5_bg)
                }
            }
        }
    }

    /**
     * Shared by the WEIGHT and DRINK modes. The click handler reads and writes the adapter-wide
     * list and selectedType, so each click sees the selection left by the one before.
     */
    private fun toSetClick(bind: ItemAppWidgetsHelthindexLayoutBinding, healthIndicesInfo: HealthIndicesInfo, position: Int) {
        bind.root.setOnClickListener {
            // Nothing to do if the clicked index is already the selected one
            for (info in healthIndicesInfos) {
                // If an entry that already has indexStatus true is of the clicked type, the click
                // returns early, with no broadcast and no callback.
                if (info.indexStatus) {
                    if (info.indexType == healthIndicesInfo.indexType) {
                        return@setOnClickListener
                    }
                }
            }

            // Only the entry the last click selected (curType at first) is cleared, so the other
            // shown index stays. The clicked entry is always set to true.
            for (info in healthIndicesInfos) {
                // Example: with A selected, B also shown and C unset, clicking C clears A, sets C,
                // leaves B true, and selectedType becomes C's name.
                if (info.indexType.name == selectedType) {
                    info.indexStatus = false
                }
                if (info.indexType == healthIndicesInfo.indexType) {
                    info.indexStatus = true
                }
            }
            selectedType = healthIndicesInfo.indexType.name
            // Only the clicked row is rebound here; the row whose flag was just cleared is not
            // refreshed by this call.
            Handler(Looper.getMainLooper()).post { notifyItemChanged(position) }

            if (type == "WEIGHT") {
                // A new list object is posted, so receivers do not hold the adapter's backing
                // list, though both lists point to the same entries.
                val list: MutableList<HealthIndicesInfo> = java.util.ArrayList()
                list.addAll(healthIndicesInfos)
                LiveDataBus.get().with("APP_WIDGETS_WEIGHT_INDEX_CHANGE_ACTION").postValue(list)
            } else if (type == "DRINK") {
                val list: MutableList<HealthIndicesInfo> = java.util.ArrayList()
                list.addAll(healthIndicesInfos)
                LiveDataBus.get().with("APP_WIDGETS_DRINK_INDEX_CHANGE_ACTION").postValue(list)
            }

            // Called in both the WEIGHT and DRINK modes, after any broadcast.
            onItemCheckListener.onItemCheck()
        }
    }

    /**
     * The type parameter shadows the adapter's mode string; here it is the activity Type passed on
     * to the listener.
     */
    private fun toSetShowClick(bind: ItemAppWidgetsHelthindexLayoutBinding, healthIndicesInfo: HealthIndicesInfo, type: WeightAppWidgetsActivity.Type) {
        bind.root.setOnClickListener { onItemCheckListener.onItemShowCheck(healthIndicesInfo.indexType, type) }
    }

    /**
     * onItemCheck signals a selection change in the WEIGHT and DRINK modes; onItemShowCheck
     * carries the index and target Type from the show modes.
     */
    interface OnItemCheckListener {
        fun onItemCheck()

        fun onItemShowCheck(indexType: IndexType, type: WeightAppWidgetsActivity.Type)
    }
}
