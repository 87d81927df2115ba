/*
 * Shows a list of wearable settings rows in a RecyclerView and reports taps back through
 * OnItemClick. Callers supply the rows with update and the connection flag with
 * deviceDisConnectUpdate. Each of these calls stores its state in the adapter and calls
 * notifyDataSetChanged, so every visible row is bound again through onBindViewHolder and
 * MyViewHolder.bindItem. bindItem uses the connection flag and the row position to choose the text
 * colour, the bottom tip and an enabled or greyed icon through setItemIcon, and then chooses a
 * switch or an arrow by type. A tap on the row and a user toggle of the switch both call onItem
 * with the row's bean, and a toggle first writes the new state into that bean.
 */
package com.solbevio.wearable.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Switch
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.wearable.R
import com.solbevio.wearable.databinding.WearableSetItemBinding
import com.solbevio.wearable.model.WearableSetBean
import com.solbevio.wearable.model.WearableSetType

/**
 * context is used only to look up colours. onItemClick receives every row tap and every user
 * switch toggle.
 */
class WearableSetAdapter(val context: Activity,val onItemClick: OnItemClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list, and update replaces its contents. The beans inside it are still
     * the caller's objects, so a switch toggle changes them in place.
     */
    private val list = ArrayList<WearableSetBean>()

    /**
     * Starts as false, so until deviceDisConnectUpdate is called every row is drawn in the
     * disconnected layout chosen in bindItem.
     */
    private var deviceConnectStatus = false

    /**
     * A null or empty srcList is ignored and the previous rows stay on screen. Otherwise all rows
     * are replaced at once and every row is bound again.
     */
    fun update(srcList: List<WearableSetBean>?) {
        if (srcList?.isNotEmpty() == true) {
            list.clear()
            list.addAll(srcList)
            notifyDataSetChanged()
        }
    }

    /**
     * Stores the flag and binds all rows again, because the flag changes the colour, icon and
     * enabled state of many rows, not just one.
     */
    fun deviceDisConnectUpdate(deviceConnectStatus: Boolean){
        this.deviceConnectStatus =deviceConnectStatus
        notifyDataSetChanged()
    }

    /**
     * Inner class, so it reads deviceConnectStatus, context and onItemClick straight from the
     * adapter.
     */
    inner class MyViewHolder(val bind: WearableSetItemBinding) : RecyclerView.ViewHolder(bind.root) {
        /**
         * Sets every view property that differs between rows on each call, because a recycled
         * holder still carries the last row's state.
         */
        fun bindItem(
            wearableSetBean: WearableSetBean,
            position: Int
        ) {

            bind.itemName.text = wearableSetBean.itemName
            bind.stepValue.text = wearableSetBean.itemValue
            // At this point the listener from the previous bind is still attached. The isPressed
            // check in that listener stops this programmatic change from being reported with a
            // stale bean.
            bind.indexSwitch.isChecked = wearableSetBean.itemStatus
            // 当前是否是连接的
            if (deviceConnectStatus) {
                // Connected: no bottom tip, full-strength text, and every icon in its enabled
                // form, whatever the position.
                bind.itemButtomTips.visibility = View.GONE
                bind.itemName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.main_color_85
                    )
                )
                setItemIcon(
                    true,
                    bind.itemIcon,
                    wearableSetBean.itemSetType,
                    bind.stepRl,
                    bind.itemSwitchMenFl,
                    bind.indexSwitch
                )
            } else {
                // Disconnected: only the row at position 1 shows the bottom tip. Rows 0 and 1 keep
                // the enabled look and later rows are dimmed. For example, with four rows, rows 0
                // and 1 use main_color_85 and enabled icons, row 1 also shows the tip, and rows 2
                // and 3 use main_color_65 with disabled icons.
                if (position == 1) {
                    bind.itemButtomTips.visibility = View.VISIBLE
                } else {
                    bind.itemButtomTips.visibility = View.GONE
                }
                if (position > 1) {
                    bind.itemName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main_color_65
                        )
                    )
                    setItemIcon(
                        false,
                        bind.itemIcon,
                        wearableSetBean.itemSetType,
                        bind.stepRl,
                        bind.itemSwitchMenFl,
                        bind.indexSwitch
                    )

                } else {
                    bind.itemName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main_color_85
                        )
                    )
                    setItemIcon(
                        true,
                        bind.itemIcon,
                        wearableSetBean.itemSetType,
                        bind.stepRl,
                        bind.itemSwitchMenFl,
                        bind.indexSwitch
                    )
                }

            }
            // Chooses the control on the right. BLOOD_CHECK_REMIND, LEG_UP_SCREEN and
            // DAY_HOUR_FLAG show the switch, and the other listed types show itemToMore instead. A
            // type that is not listed keeps whatever visibility the recycled view already had.
            when (wearableSetBean.itemSetType) {
                WearableSetType.BLOOD_CHECK_REMIND -> {
                    bind.indexSwitch.visibility = View.VISIBLE
                    bind.itemToMore.visibility = View.GONE
                }
                WearableSetType.LEG_UP_SCREEN -> {
                    bind.indexSwitch.visibility = View.VISIBLE
                    bind.itemToMore.visibility = View.GONE
                }
                WearableSetType.INDEX_SORT -> {
                    bind.indexSwitch.visibility = View.GONE
                    bind.itemToMore.visibility = View.VISIBLE
                }
                WearableSetType.DIAL_IMAGES -> {
                    bind.indexSwitch.visibility = View.GONE
                    bind.itemToMore.visibility = View.VISIBLE
                }
                WearableSetType.CLOCK_NOTY -> {
                    bind.indexSwitch.visibility = View.GONE
                    bind.itemToMore.visibility = View.VISIBLE
                }
                WearableSetType.MSG_NOTY -> {
                    bind.indexSwitch.visibility = View.GONE
                    bind.itemToMore.visibility = View.VISIBLE
                }
                WearableSetType.LONG_SEAT -> {
                    bind.indexSwitch.visibility = View.GONE
                    bind.itemToMore.visibility = View.VISIBLE
                }
                WearableSetType.WATER_NOTY -> {
                    bind.indexSwitch.visibility = View.GONE
                    bind.itemToMore.visibility = View.VISIBLE
                }
                WearableSetType.HEART_CHECK_REMIND -> {
                    bind.indexSwitch.visibility = View.GONE
                    bind.itemToMore.visibility = View.VISIBLE
                }
                WearableSetType.DAY_HOUR_FLAG -> {
                    bind.indexSwitch.visibility = View.VISIBLE
                    bind.itemToMore.visibility = View.GONE
                }
                WearableSetType.SCAN_CODE_BIND -> {
                    bind.indexSwitch.visibility = View.GONE
                    bind.itemToMore.visibility = View.VISIBLE
                }
                WearableSetType.TARGET_SET -> {
                    bind.indexSwitch.visibility = View.GONE
                    bind.itemToMore.visibility = View.VISIBLE
                }
                WearableSetType.RECODE -> {
                    bind.indexSwitch.visibility = View.GONE
                    bind.itemToMore.visibility = View.VISIBLE
                }
                WearableSetType.FIND_DEVICE -> {
                    bind.indexSwitch.visibility = View.GONE
                    bind.itemToMore.visibility = View.VISIBLE
                }
            }
            // The listener is set again on each bind so that it captures this row's bean. When
            // setItemIcon has disabled stepRl, taps on that view produce no click, so onItem is
            // not called.
            bind.stepRl.setOnClickListener {
                onItemClick.onItem(wearableSetBean)
            }
            // isPressed is true only while the user is touching the switch, so isChecked changes
            // made during binding are not reported. The new state is written into the bean before
            // the callback, so the receiver already sees the updated itemStatus.
            bind.indexSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if(buttonView.isPressed){
                    wearableSetBean.itemStatus=isChecked
                    onItemClick.onItem(wearableSetBean)
                }
            }
        }

    }

    /**
     * Sets the icon and enabled state for one type. When isEnableShow is true it uses the normal
     * image and enables itemRoot; when false it uses the image ending in n and disables itemRoot.
     * Among the listed branches, TARGET_SET and INDEX_SORT ignore the flag and always stay
     * enabled.
     */
    private fun setItemIcon(
        isEnableShow: Boolean,
        itemIcon: ImageView,
        wearableSetType: WearableSetType,
        itemRoot: View,
        itemSwitchMen: FrameLayout,
        itemSwitch: Switch
    ) {
        // Resets these first because views are recycled. Without this, the visible itemSwitchMen
        // and disabled switch left by a disabled switch row would carry over to the next row bound
        // into this holder.
        itemSwitchMen.visibility=View.GONE
        itemSwitch.isEnabled=true
        when (wearableSetType) {
            WearableSetType.TARGET_SET -> {
                itemIcon.setImageResource(R.mipmap.wearable_set_icon_1)
                itemRoot.isEnabled = true
            }
            WearableSetType.INDEX_SORT -> {
                itemIcon.setImageResource(R.mipmap.wearable_set_icon_2)
                itemRoot.isEnabled = true
            }
            WearableSetType.DIAL_IMAGES -> {
                if (isEnableShow) {
                    itemIcon.setImageResource(R.mipmap.wearable_set_icon_3)
                    itemRoot.isEnabled = true
                } else {
                    itemIcon.setImageResource(R.mipmap.wearable_set_icon_3n)
                    itemRoot.isEnabled = false
                }
            }
            WearableSetType.CLOCK_NOTY -> {
                if (isEnableShow) {
                    itemIcon.setImageResource(R.mipmap.s3_icon_4)
                    itemRoot.isEnabled = true
                } else {
                    itemIcon.setImageResource(R.mipmap.s3_icon_4n)
                    itemRoot.isEnabled = false
                }
            }
            WearableSetType.MSG_NOTY -> {
                if (isEnableShow) {
                    itemIcon.setImageResource(R.mipmap.s3_icon_5)
                    itemRoot.isEnabled = true
                } else {
                    itemIcon.setImageResource(R.mipmap.s3_icon_5n)
                    itemRoot.isEnabled = false
                }
            }
            WearableSetType.LONG_SEAT -> {
                if (isEnableShow) {
                    itemIcon.setImageResource(R.mipmap.wearable_set_icon_6)
                    itemRoot.isEnabled = true
                } else {
                    itemIcon.setImageResource(R.mipmap.wearable_set_icon_6n)
                    itemRoot.isEnabled = false
                }
            }
            WearableSetType.WATER_NOTY -> {
                if (isEnableShow) {
                    itemIcon.setImageResource(R.mipmap.s3_icon_7)
                    itemRoot.isEnabled = true
                } else {
                    itemIcon.setImageResource(R.mipmap.s3_icon_7n)
                    itemRoot.isEnabled = false
                }
            }
            WearableSetType.HEART_CHECK_REMIND -> {
                if (isEnableShow) {
                    itemIcon.setImageResource(R.mipmap.wearable_set_icon_8)
                    itemRoot.isEnabled = true
                } else {
                    itemIcon.setImageResource(R.mipmap.wearable_set_icon_8n)
                    itemRoot.isEnabled = false
                }
            }
            // For the three switch types, the disabled form also shows itemSwitchMen and disables
            // the switch itself, so the toggle cannot be used either. The enabled form hides
            // itemSwitchMen again.
            WearableSetType.BLOOD_CHECK_REMIND -> {
                if (isEnableShow) {
                    itemIcon.setImageResource(R.mipmap.wearable_set_icon_9)
                    itemRoot.isEnabled = true
                    itemSwitchMen.visibility=View.GONE
                } else {
                    itemIcon.setImageResource(R.mipmap.wearable_set_icon_9n)
                    itemRoot.isEnabled = false
                    itemSwitchMen.visibility=View.VISIBLE
                    itemSwitch.isEnabled=false
                }
            }
            WearableSetType.LEG_UP_SCREEN -> {
                if (isEnableShow) {
                    itemIcon.setImageResource(R.mipmap.wearable_set_icon_10)
                    itemRoot.isEnabled = true
                    itemSwitchMen.visibility=View.GONE
                } else {
                    itemIcon.setImageResource(R.mipmap.wearable_set_icon_10n)
                    itemRoot.isEnabled = false
                    itemSwitchMen.visibility=View.VISIBLE
                    itemSwitch.isEnabled=false
                }
            }
            WearableSetType.DAY_HOUR_FLAG -> {
                if (isEnableShow) {
                    itemIcon.setImageResource(R.mipmap.wearable_set_icon_11)
                    itemRoot.isEnabled = true
                    itemSwitchMen.visibility=View.GONE
                } else {
                    itemIcon.setImageResource(R.mipmap.wearable_set_icon_11n)
                    itemRoot.isEnabled = false
                    itemSwitchMen.visibility=View.VISIBLE
                    itemSwitch.isEnabled=false
                }
            }
            WearableSetType.SCAN_CODE_BIND -> {
                if (isEnableShow) {
                    itemIcon.setImageResource(R.mipmap.wearable_set_icon_12)
                    itemRoot.isEnabled = true
                } else {
                    itemIcon.setImageResource(R.mipmap.wearable_set_icon_12n)
                    itemRoot.isEnabled = false
                }
            }
            WearableSetType.RECODE -> {
                if (isEnableShow) {
                    itemIcon.setImageResource(R.mipmap.wearable_set_icon_13)
                    itemRoot.isEnabled = true
                } else {
                    itemIcon.setImageResource(R.mipmap.wearable_set_icon_13n)
                    itemRoot.isEnabled = false
                }
            }
            WearableSetType.FIND_DEVICE -> {
                if (isEnableShow) {
                    itemIcon.setImageResource(R.mipmap.wearable_set_icon_14)
                    itemRoot.isEnabled = true
                } else {
                    itemIcon.setImageResource(R.mipmap.wearable_set_icon_14n)
                    itemRoot.isEnabled = false
                }
            }
        }
    }

    /**
     * There is only one view type. attachToRoot is false because RecyclerView adds the view to the
     * parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: WearableSetItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.wearable_set_item, parent, false
        )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The cast holds because onCreateViewHolder only creates MyViewHolder. The position used for
     * the colour and tip logic comes from holder.adapterPosition rather than from the position
     * parameter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = list[position]
        (holder as MyViewHolder).bindItem(info, holder.adapterPosition)
    }

    /**
     * One callback serves both row taps and switch toggles. The receiver gets only the bean, so it
     * must read the row's itemSetType and, after a toggle, its itemStatus.
     */
    interface OnItemClick{
        fun onItem(wearableSetBean: WearableSetBean)
    }

}
