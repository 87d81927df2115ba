/*
 * Builds a settings screen as a RecyclerView in which each adapter item is a card of grouped
 * setting entries. The init block fills `list` with four fixed groups. It then drops the
 * ad-privacy entry unless the consent manager reports that privacy options are required. On bind,
 * `MyViewHolder` either shows the single sign-out text or inflates one row per entry into `norLl`,
 * with divider lines between rows. Every tap is forwarded to `OnItemClick` as the entry's
 * `SettingType`.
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
import com.solbevio.code.ad.GoogleMobileAdsConsentManager
import com.solbevio.code.util.DataCleanManager
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.PrefsUtil

/**
 * `onItemClick` is the only outlet for user actions: both the sign-out text and each inflated row
 * report just the tapped `SettingType`.
 */
class NewSettingAdapter(val context: Context, val onItemClick: OnItemClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each inner list is one RecyclerView item, drawn as one card, so `getItemCount` counts groups
     * rather than entries; group order and entry order give the on-screen order.
     */
    val list: MutableList<MutableList<SettingBean>> = ArrayList()

    init {
        val data1 = mutableListOf<SettingBean>()
        data1.add(SettingBean(icon = R.mipmap.set_icon_1, name = context.getString(R.string.andkey_settingAccount), type = SettingType.ACCOUNT_SETTINGS))
        list.add(data1)

        val data2 = mutableListOf<SettingBean>()
        data2.add(SettingBean(icon = R.mipmap.set_icon_5, name = context.getString(R.string.visit_website), type = SettingType.VISIT_OFFICIAL_WEBSITE))
        data2.add(SettingBean(icon = R.mipmap.set_icon_6, name = context.getString(R.string.license_agreement), type = SettingType.PRIVACY_AND_AGREEMENT))
        data2.add(SettingBean(icon = R.mipmap.set_icon_7, name = context.getString(R.string.about_okok), type = SettingType.ABOUT_OKOK))
        data2.add(SettingBean(icon = R.mipmap.set_icon_6, name = context.getString(R.string.ad_privacy_setting), type = SettingType.GDPR_PRIVACY_AND_AGREEMENT))
        list.add(data2)

        val data3 = mutableListOf<SettingBean>()
        data3.add(SettingBean(icon = R.mipmap.set_icon_8, name = context.getString(R.string.sync_over_wifi_only), type = SettingType.SYNCHRONIZE))
        data3.add(SettingBean(icon = R.mipmap.set_icon_10, name = context.getString(R.string.andkey_settingGoogleFit), type = SettingType.CONNECT_TO_GOOGLEFIT))
        data3.add(SettingBean(icon = R.mipmap.set_icon_11, name = context.getString(R.string.settingFitBit), type = SettingType.CONNECT_FIT_BIT))
        // The cache size is read once here, but `setItemUi` reads it again for `CLEAR_CACHE` on
        // every bind, so this stored value is not what gets shown.
        data3.add(SettingBean(icon = R.mipmap.set_icon_12, name = context.getString(R.string.remove_cache),value = DataCleanManager.getTotalCacheSize(context), type = SettingType.CLEAR_CACHE))
        list.add(data3)

        val data4 = mutableListOf<SettingBean>()
        // This entry has no icon because `isLoginOut` sends it to `loginOutTv` instead of the
        // inflated row layout.
        data4.add(SettingBean(name = context.getString(R.string.logout), isLoginOut = true,type = SettingType.SIGN_OUT))
        list.add(data4)

        // The ad privacy entry is only shown when consent options are required
        val isPrivacyOptionsRequired = GoogleMobileAdsConsentManager.getInstance(context).isPrivacyOptionsRequired
        LogUtil.i("AdManager", "isGDPRPrivacyOptionsRequired : $isPrivacyOptionsRequired")
        // When options are not required, `data2` goes from four entries to three, and its card
        // shows 3 rows and 2 dividers instead of 4 and 3.
        if (!isPrivacyOptionsRequired) {
            for (settingBeans in list) {
                if (settingBeans != null) {
                    // Removing through the iterator lets entries be deleted while walking the
                    // group without a `ConcurrentModificationException`.
                    val iterator = settingBeans.iterator()
                    while (iterator.hasNext()) {
                        val settingBean = iterator.next()
                        if (settingBean.type == (SettingType.GDPR_PRIVACY_AND_AGREEMENT)) {
                            iterator.remove()
                        }
                    }
                }
            }
        }
    }

    inner class MyViewHolder(val bind: ItemSettingBinding) : RecyclerView.ViewHolder(bind.root) {

        fun bindItem(settingBeans: List<SettingBean>, position: Int) {
            // Only the first entry decides the layout, so the sign-out entry must be first in its
            // group, and any other entries in that group would not be drawn.
            val setting = settingBeans[0]
            if (setting.isLoginOut) {
                bind.loginOutTv.visibility = View.VISIBLE
                bind.norLl.visibility = View.GONE
                // The click captures `setting` from this bind, so a recycled holder reports the
                // type it was last bound to.
                bind.loginOutTv.setOnClickListener { onItemClick.onItemClick(setting.type) }
            } else {
                bind.loginOutTv.visibility = View.GONE
                bind.norLl.visibility = View.VISIBLE
                setItemUi(settingBeans)
            }
        }

        fun setItemUi(settingBeans: List<SettingBean>) {
            // Holders are recycled, so earlier rows are cleared first; without this, rows from a
            // previous group would pile up in `norLl`.
            bind.norLl.removeAllViews()
            for (position in settingBeans.withIndex()) {
                val setting = position.value
                val itemBean = DataBindingUtil.inflate<SettingItemBinding>(LayoutInflater.from(context), R.layout.setting_item, null, false)
                itemBean.itemIconIv.setImageResource(setting.icon)
                itemBean.itemNameTv.text = setting.name
                // The value column is chosen by type: for `QUICK_WEIGHING` it shows open or off
                // from the prefs flag, for `CLEAR_CACHE` the current cache size, and otherwise the
                // bean's stored `value`.
                if (SettingType.QUICK_WEIGHING == setting.type) {
                    itemBean.itemValueTv.text = if (!PrefsUtil.getInstance(context).getQuickWeighing()) context.getString(R.string.andkey_error_tip_13) else context.getString(R.string.status_open)
                } else if (SettingType.CLEAR_CACHE == setting.type) {
                    itemBean.itemValueTv.text = DataCleanManager.getTotalCacheSize(context)
                } else {
                    itemBean.itemValueTv.text = setting.value
                }
                // The listener reads the type back from the view's tag, so the tag must stay a
                // `SettingType` or the cast throws.
                itemBean.oneSetFl.tag = setting.type
                itemBean.oneSetFl.setOnClickListener {
                    val type = it.tag as SettingType
                    onItemClick.onItemClick(type)
                }
                val view = itemBean.root
                bind.norLl.addView(view)
                // A divider goes after every row except the last, e.g. 4 entries give row, line,
                // row, line, row, line, row; a single-entry group gets none.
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
        // There is only one view type, so every holder is a `MyViewHolder`, which makes the cast
        // in `onBindViewHolder` hold.
        return MyViewHolder(viewHolderBind!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MyViewHolder
        // `position` selects the group, and the whole inner list is handed over so the holder can
        // build all of its rows.
        viewHolder.bindItem(list[position], viewHolder.adapterPosition)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
