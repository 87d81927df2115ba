/*
 * Shows help-center entries in a RecyclerView and opens the matching help screen when a row is
 * tapped. The caller passes a list of HelpCenterBean to update, which copies it into the adapter's
 * own list and redraws every row. onCreateViewHolder inflates a data-bound row, and
 * onBindViewHolder hands each bean to MyViewHolder.bindItem. The row's background colour, image
 * and text come straight from the bean. Its HelpType decides which screen the tap launches and
 * which analytics event is logged.
 */
package com.solbevio.btcontrol.new_setting.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.setting.HelpActivity
import com.solbevio.btcontrol.databinding.HelpCenterItemBinding
import com.solbevio.btcontrol.new_setting.bean.HelpCenterBean
import com.solbevio.code.util.HelpType
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.code.util.ViewUtil

class HelpCenterAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter-owned list of the rows that update refills, so later adds or removals on the
     * caller's list do not reach it.
     */
    private val helpList: ArrayList<HelpCenterBean> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun update(helpList: List<HelpCenterBean>){
        // An empty list is ignored and the rows shown before stay on screen, so this method can
        // never clear the list.
        if(helpList.size > 0){
            this.helpList.clear()
            this.helpList.addAll(helpList)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<HelpCenterItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.help_center_item,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).bindItem(this.helpList[position], holder.adapterPosition)
    }

    override fun getItemCount(): Int {
        return helpList.size
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    inner class MyViewHolder(val bind: HelpCenterItemBinding) :
        RecyclerView.ViewHolder(bind.root) {

        fun bindItem(helpItemBean: HelpCenterBean, position: Int) {
            ViewUtil.changeDrawableColor(bind.itemLl, helpItemBean.itemBgColor)
            bind.itemIv.setImageResource(helpItemBean.itemBgImg)
            bind.itemMsgTv.text = helpItemBean.itemMsg
            //点击事件
            bind.root.setOnClickListener {
                // Only NORMAL, MEASURE_FAT_FAIL and BIND_FAIL respond, and each logs its own event
                // after launching. Any other type makes the tap do nothing and log nothing.
                when(helpItemBean.type){
                    HelpType.NORMAL -> {
                        //常见问题
                        context.startActivity(Intent(context, HelpActivity::class.java))
                        MobClicKUtils.calEvent(context, "HELPCENTER_Q&A")
                    }
                    HelpType.MEASURE_FAT_FAIL->{
                        //测量没有脂肪
                        com.solbevio.btcontrol.new_device.activity.HelpActivity.toHelpActivity(context, HelpType.MEASURE_FAT_FAIL,null)
                        MobClicKUtils.calEvent(context, "HELPCENTER_NOFAT")
                    }
                    HelpType.BIND_FAIL->{
                        com.solbevio.btcontrol.new_device.activity.HelpActivity.toHelpActivity(context, HelpType.BIND_FAIL,null)
                        MobClicKUtils.calEvent(context, "HELPCENTER_BINDFAILED")
                    }
                    else -> {
                    }
                }

            }
        }
    }

}
