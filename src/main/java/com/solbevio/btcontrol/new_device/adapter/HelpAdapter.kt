/*
 * Renders help entries in a RecyclerView, each showing a title and content, and shows a re-bind
 * button on entries whose isBind flag is set. Pressing that button records an analytics event.
 * With no ScaleInfo it opens the bound-device flow at once; otherwise it first asks DeviceManager
 * to unbind that scale and opens the flow only when the listener reports success, or shows the
 * listener's message as a toast. The list is replaced as a whole through update, and scaleInfo
 * comes only from the secondary constructor.
 */
package com.solbevio.btcontrol.new_device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.BluetoothUpScaleActivity
import com.solbevio.btcontrol.activity.setting.BoundDeviceActivity
import com.solbevio.btcontrol.databinding.HelpItemBinding
import com.solbevio.btcontrol.new_device.DeviceManager
import com.solbevio.btcontrol.new_device.activity.HelpActivity
import com.solbevio.btcontrol.new_device.bean.HelpItemBean
import com.solbevio.code.util.ActivityUtil
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.mode.ScaleInfo
import com.luck.picture.lib.utils.ToastUtils

/**
 * 关于体重秤
 * */
class HelpAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing data for all three adapter callbacks; update changes its contents in place and never
     * replaces the reference.
     */
    private val helpList = arrayListOf<HelpItemBean>()
    /**
     * Stays null when the primary constructor is used, and then the re-bind button skips the
     * unbind step.
     */
    private var scaleInfo: ScaleInfo? = null

    constructor(context: Context, scaleInfo: ScaleInfo?) : this(context) {
        this.scaleInfo = scaleInfo
    }

    /**
     * An empty list is ignored, so the entries already shown stay on screen and no redraw is
     * requested.
     */
    fun update(helpList: List<HelpItemBean>) {
        if (helpList.isNotEmpty()) {
            this.helpList.apply {
                clear()
                addAll(helpList)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Starts BoundDeviceActivity from the adapter's context, then passes the help, upscale and
     * bound-device activity classes to ActivityUtil.finishActivity.
     */
    internal fun toBind() {
        BoundDeviceActivity.toBoundDeviceActivity(context)
        ActivityUtil.getInstance().let { util ->
            util.finishActivity(HelpActivity::class.java)
            util.finishActivity(BluetoothUpScaleActivity::class.java)
            util.finishActivity(BoundDeviceActivity::class.java)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBinding = DataBindingUtil.inflate<HelpItemBinding>(LayoutInflater.from(parent.context), R.layout.help_item, parent, false)
        return MyViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as MyViewHolder
        val item = helpList[position]
        mHolder.bindItem(item, mHolder.adapterPosition)
    }

    override fun getItemCount(): Int {
        return helpList.size
    }

    inner class MyViewHolder(val binding: HelpItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(helpItemBean: HelpItemBean, position: Int) {
            binding.itemTitle.text = helpItemBean.title
            binding.itemContent.text = helpItemBean.content
            // Visibility is set in both branches because a recycled holder would otherwise keep
            // the previous row's button state.
            if (helpItemBean.isBind){
                binding.newBindTv.visibility=View.VISIBLE
            }else{
                binding.newBindTv.visibility=View.GONE
            }
            binding.newBindTv.setOnClickListener {
                MobClicKUtils.calEvent(context,"WEIGHING_FAIL_HELP_ADDAGAIN")
                if (scaleInfo==null){
                    toBind()
                   return@setOnClickListener
                }
                DeviceManager().unBindDevice(scaleInfo, object : DeviceManager.OnDeviceManagerListener {
                    override fun onListener(status: Boolean, msg: String?) {
                        if (status){
                            toBind()
                        }else{
                            ToastUtils.showToast(context,msg)
                        }
                    }
                })
            }
        }
    }

}
