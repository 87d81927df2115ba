/*
 * Shows health indices as checkable rows and saves the user's choice to preferences. update()
 * fills the rows. In WEIGHT_THREAD mode a tap makes the tapped index the only selected one and
 * saves the list. In WEARABLE_INDEX mode a tap replaces the main-page card of type srcCurType with
 * the tapped index's card, saves the cards, posts MAIN_PAGE_CARD_CHANGE_ACTION and saves the list.
 * Either mode then calls the listener.
 */
package com.solbevio.view.dialog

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
import com.solbevio.code.bean.CardType
import com.solbevio.code.bean.MainPageCardBean
import com.solbevio.code.msgline.LiveDataBus
import com.solbevio.code.util.BitmapUtils
import com.solbevio.code.util.HealthIndexSrc
import com.solbevio.code.util.PrefsUtil
import com.solbevio.mode.HealthIndicesInfo
import com.solbevio.mode.IndexType
import com.solbevio.view.R
import com.solbevio.view.databinding.ItemMainCardTrendIndexLayoutBinding
import com.example.lib_skin.SkinManager
import com.google.gson.Gson

/**
 * curType is the index currently shown and drives the check marks when set. srcCurType is the card
 * type to be replaced on the main page.
 */
class ChangeMainPageTrendIndexAdapter(
    val context: Activity,
    private val onItemCheckListener: OnItemCheckListener,
    private val changeIndexType: ChangeIndexType,
    val curType: IndexType?,
    val srcCurType: CardType?,
    val mainPageCardBeanList: List<MainPageCardBean>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows are mutated in place by the tap handler, and this same list is serialised to
     * preferences.
     */
    private val healthIndicesInfos = ArrayList<HealthIndicesInfo>()
    /**
     * Null or empty input is ignored, so the previous rows stay instead of being cleared.
     */
    fun update(helpList: List<HealthIndicesInfo>?) {
        if (helpList != null && helpList.size > 0) {
            healthIndicesInfos.clear()
            healthIndicesInfos.addAll(helpList)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemMainCardTrendIndexLayoutBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_main_card_trend_index_layout,
                parent,
                false
            )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return healthIndicesInfos.size
    }

    /**
     * The position captured here is reused by the click handler to redraw this row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).bindItem(
            healthIndicesInfos[position],
            holder.getAdapterPosition()
        )
    }

    inner class MyViewHolder(private val bind: ItemMainCardTrendIndexLayoutBinding) :
        RecyclerView.ViewHolder(bind.getRoot()) {
        fun bindItem(healthIndicesInfo: HealthIndicesInfo, position: Int) {
            bind.itemName.text =
                HealthIndexSrc.getName(healthIndicesInfo.indexType, context)
            // When curType is given, the check mark follows that fixed type and ignores
            // indexStatus. The checked icon is sel_flag2 recoloured to the skin colour
            // main_color_blue.
            if (curType != null) {
                if (healthIndicesInfo.indexType == curType) {
                    bind.itemCheck.setImageBitmap(
                        BitmapUtils.replaceBitmapColor(
                            BitmapFactory.decodeResource(
                                context.resources,
                                R.mipmap.sel_flag2
                            ), SkinManager.getInstance().getColor("main_color_blue")
                        )
                    )
                } else {
                    bind.itemCheck.setImageResource(R.mipmap.new_area_select_nor_item_icon)
                }
            } else {
                // Without curType the mark reflects each row's indexStatus, which the tap handler
                // rewrites.
                if (healthIndicesInfo.indexStatus) {
                    bind.itemCheck.setImageBitmap(
                        BitmapUtils.replaceBitmapColor(
                            BitmapFactory.decodeResource(
                                context.resources,
                                R.mipmap.sel_flag2
                            ), SkinManager.getInstance().getColor("main_color_blue")
                        )
                    )
                } else {
                    bind.itemCheck.setImageResource(R.mipmap.new_area_select_nor_item_icon)
                }
            }
            (bind.itemRootLl.background as GradientDrawable).setColor(
                ContextCompat.getColor(
                    context,
                    com.solbevio.code.R.color.color_fa
                )
            )
            bind.itemCheck.setOnClickListener {
                // The choice is single. With rows A, B and C, tapping B sets B to true and A and C
                // to false.
                if (changeIndexType == ChangeIndexType.WEIGHT_THREAD) {
                    for (info in healthIndicesInfos) {
                        info.indexStatus = info.indexType == healthIndicesInfo.indexType
                    }
                    // Posting defers the list refresh until this click handler has returned.
                    Handler(Looper.getMainLooper()).post { notifyDataSetChanged() }
                    PrefsUtil.getInstance(context)
                        .setMainCardTrendListData(Gson().toJson(healthIndicesInfos))
                } else {
                    // Tapping a row that is already selected only notifies the listener and
                    // returns, leaving cards and preferences untouched.
                    for (info in healthIndicesInfos) {
                        if (info.indexStatus && info.indexType == healthIndicesInfo.indexType) {
                            onItemCheckListener.onItemCheck()
                            return@setOnClickListener
                        }
                    }
                    // Only the curType row is cleared and the tapped row set, so other rows keep
                    // their flags.
                    for (info in healthIndicesInfos) {
                        if (info.indexType == curType) {
                            info.indexStatus = false
                        }
                        if (info.indexType == healthIndicesInfo.indexType) {
                            // HEART is the fallback for any index type outside the listed wearable
                            // ones.
                            var type = CardType.HEART
                            when (healthIndicesInfo.indexType) {
                                IndexType.WEARABLE_HEART -> {
                                    type = CardType.HEART
                                }
                                IndexType.WEARABLE_SLEEP -> {
                                    type = CardType.SLEEP
                                }
                                IndexType.WEARABLE_STEP -> {
                                    type = CardType.WEARABLE_STEP
                                }
                                IndexType.WEARABLE_CONSUME -> {
                                    type = CardType.WEARABLE_CONSUME
                                }
                                IndexType.WEARABLE_BLOOD_OX -> {
                                    type = CardType.WEARABLE_BLOOD_OX
                                }
                                IndexType.WEARABLE_BLOOD_SU -> {
                                    type = CardType.WEARABLE_BLOOD_SU
                                }
                                IndexType.WEARABLE_BLOOD_PR -> {
                                    type = CardType.WEARABLE_BLOOD_PR
                                }
                                IndexType.WEARABLE_SPORT -> {
                                    type = CardType.WEARABLE_SPORT
                                }
                                else -> {}
                            }
                            // With cards [HEART, SLEEP, SLEEP] and srcCurType SLEEP, tapping
                            // WEARABLE_STEP gives [HEART, WEARABLE_STEP, SLEEP].
                            mainPageCardBeanList?.let {
                                // only the first card showing the current type is replaced
                                for (info in mainPageCardBeanList) {
                                    if (info.cardType == srcCurType) {
                                        info.cardType = type
                                        break
                                    }
                                }
                            }
                            // This is saved even when mainPageCardBeanList is null, in which case
                            // Gson writes the JSON null.
                            PrefsUtil.getInstance(context)
                                .setMainPageCardStatus(Gson().toJson(mainPageCardBeanList))
                            // The event carries a null value, so the new card layout is available
                            // only through the preference saved just above.
                            LiveDataBus.get().with("MAIN_PAGE_CARD_CHANGE_ACTION")
                                .postValue(null)
                            // This runs after the curType check on the same row, so if the tapped
                            // row is curType, its earlier false is overwritten with true.
                            info.indexStatus = true
                        }
                    }
                    // Only the tapped row is redrawn, and in curType mode its mark still follows
                    // curType rather than the new flag.
                    Handler(Looper.getMainLooper()).post { notifyItemChanged(position) }
                    PrefsUtil.getInstance(context)
                        .setMainCardWearableListData(Gson().toJson(healthIndicesInfos))
                }
                // Both modes reach this call after saving, while the already-selected branch calls
                // the listener itself instead.
                onItemCheckListener.onItemCheck()
            }
        }
    }

    /**
     * Fired once for each handled tap in either mode.
     */
    interface OnItemCheckListener {
        fun onItemCheck()
    }
}
