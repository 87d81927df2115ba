/*
 * Shows weight-related settings as a RecyclerView. Each of five fixed one-entry groups becomes one
 * card. `MyViewHolder` always hides the sign-out text and inflates a row per entry into `norLl`.
 * Every row reports its `SettingType` to `OnItemClick` when tapped. Unlike the general settings
 * adapter, each row shows the bean's stored `value` as is, with no per-type lookups.
 */
package com.solbevio.btcontrol.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.bean.SettingBean
import com.solbevio.btcontrol.bean.SettingType
import com.solbevio.btcontrol.databinding.ItemSettingBinding
import com.solbevio.btcontrol.databinding.SettingItemBinding

class WeightAboutSettingAdapter(val context: Context, val onItemClick: OnItemClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One inner list per card; every group here holds exactly one entry, so 5 cards are shown and
     * none gets a divider.
     */
    val list: MutableList<MutableList<SettingBean>> = ArrayList()

    /**
     * The groups are fixed at construction from string and image resources; nothing here adds or
     * removes entries later.
     */
    init {
        var data3 = mutableListOf<SettingBean>()
        data3.add(SettingBean(icon = R.mipmap.new_set_center_weight_remind_icon, name = context.getString(R.string.weight_remind), type = SettingType.WEIGHING_REMINDER))
        list.add(data3)

        var data4 = mutableListOf<SettingBean>()
        data4.add(SettingBean(icon = R.mipmap.new_set_center_unit_set_icon, name = context.getString(R.string.unit_setting), type = SettingType.UNIT_SETTINGS))
        list.add(data4)

        var data5 = mutableListOf<SettingBean>()
        data5.add(SettingBean(icon = R.mipmap.set_icon_2, name = context.getString(R.string.health_indices_order), type = SettingType.HEALTH_INDEX))
        list.add(data5)

        var data6 = mutableListOf<SettingBean>()
        data6.add(SettingBean(icon = R.mipmap.set_icon_3, name = context.getString(R.string.bmi_standards), type = SettingType.BMI_CLASSIFICATION_STANDARDS))
        list.add(data6)

        var data7 = mutableListOf<SettingBean>()
        data7.add(SettingBean(icon = R.mipmap.water_set_zujian_icon, name = context.getString(R.string.component_title_weight), type = SettingType.WEIGHT_WIDGET))
        list.add(data7)
    }

    inner class MyViewHolder(val bind: ItemSettingBinding) : RecyclerView.ViewHolder(bind.root) {

        fun bindItem(settingBeans: List<SettingBean>, position: Int) {
            val setting = settingBeans[0]
            // No group here is a sign-out entry, so the alternate text view is always hidden and
            // the row container always shown.
            bind.loginOutTv.visibility = View.GONE
            bind.norLl.visibility = View.VISIBLE
            setItemUi(settingBeans)
        }

        fun setItemUi(settingBeans: List<SettingBean>) {
            // Clearing first keeps a recycled holder from keeping the rows of the card it showed
            // before.
            bind.norLl.removeAllViews()
            for (position in settingBeans.withIndex()) {
                val setting = position.value
                val itemBean = DataBindingUtil.inflate<SettingItemBinding>(LayoutInflater.from(context), R.layout.setting_item, null, false)
                itemBean.itemIconIv.setImageResource(setting.icon)
                itemBean.itemNameTv.text = setting.name
                // No value is set on these beans, so the value text is whatever `SettingBean`
                // defaults to.
                itemBean.itemValueTv.text = setting.value
                // The click listener recovers the type from this tag, so the tag must be a
                // `SettingType` for the cast below to work.
                itemBean.oneSetFl.tag = setting.type
                itemBean.oneSetFl.setOnClickListener {
                    val type = it.tag as SettingType
                    onItemClick.onItemClick(type)
                }
                val view = itemBean.root
                bind.norLl.addView(view)
                // A divider separates consecutive rows only; with one entry per group this
                // condition is never true here.
                if (settingBeans.size > 1 && position.index != settingBeans.size - 1) {
                    val lineView = LayoutInflater.from(context).inflate(R.layout.setting_item_line, null)
                    bind.norLl.addView(lineView)
                }
            }
        }
    }

    interface OnItemClick {

        fun onItemClick(type: SettingType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolderBind = DataBindingUtil.inflate<ItemSettingBinding>(LayoutInflater.from(parent.context), R.layout.item_setting, parent, false)
        // This adapter creates only `MyViewHolder`, which is what lets `onBindViewHolder` cast
        // without a type check.
        return MyViewHolder(viewHolderBind!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MyViewHolder
        // The group at `position` is bound whole; the holder builds one row per entry in it.
        viewHolder.bindItem(list[position], viewHolder.adapterPosition)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
