/*
 * Lists key/value rows that describe one device, switching each row between an address layout and
 * a normal layout by its isAddress flag. Only rows of type NIKE_NAME get a trailing icon and a row
 * click handler, which opens a NickNameDialog filled with the current value. Confirming the dialog
 * passes the entered text to the OnChangeDeviceNameListener given at construction. The adapter
 * does not edit its own rows, so new values have to arrive through update.
 */
package com.solbevio.btcontrol.new_device.adapter

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.NewItemDeviceMsgBinding
import com.solbevio.btcontrol.new_device.bean.DeviceMsgBean
import com.solbevio.btcontrol.new_device.bean.Type
import com.solbevio.code.util.ViewUtil
import com.solbevio.view.dialog.NickNameDialog

class NewDeviceMsgAdapter(private val context: Activity?, private val onChangeDeviceNameListener: OnChangeDeviceNameListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val list = arrayListOf<DeviceMsgBean>()

    /**
     * Replaces the rows only when the new list is non-empty; an empty list leaves the old rows on
     * screen.
     */
    fun update(helpList: List<DeviceMsgBean>) {
        if (helpList.isNotEmpty()) {
            this.list.apply {
                clear()
                addAll(helpList)
            }
            notifyDataSetChanged()
        }
    }
    /**
     * Sizes the dialog to the full display width minus the pixel value ViewUtil.dip2px returns for
     * 32, with wrapped height. For example, a 1080-pixel-wide display with dip2px returning 96
     * gives a 984-pixel-wide dialog.
     */
    private fun changeNikeName(name:String?){
        val metrics = DisplayMetrics()
        (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
        val dialog = NickNameDialog(context, metrics.widthPixels - ViewUtil.dip2px(context, 32F), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setTitle(context!!.getString(R.string.modify_nickname))
        dialog.setText(name)
        dialog.showDialog()
        dialog.setOnClickListener {
            // String concatenation produces the non-null String that onChange requires.
            onChangeDeviceNameListener?.onChange("" + dialog.text)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBinding = DataBindingUtil.inflate<NewItemDeviceMsgBinding>(LayoutInflater.from(parent.context), R.layout.new_item_device_msg, parent, false)
        return MyViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as MyViewHolder
        val item = list[position]
        mHolder.bindItem(item, mHolder.adapterPosition)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class MyViewHolder(private val bind: NewItemDeviceMsgBinding) : RecyclerView.ViewHolder(bind.root) {

        fun bindItem(deviceMsgBean: DeviceMsgBean, position: Int) {
            if (deviceMsgBean.isAddress) {
                bind.otherFl.visibility = View.VISIBLE
                bind.norFl.visibility = View.GONE
                bind.deviceName1Tv.text=deviceMsgBean.key
                bind.deviceMac1Tv.text=deviceMsgBean.value
            } else {
                bind.otherFl.visibility = View.GONE
                bind.norFl.visibility = View.VISIBLE
                bind.deviceNameTv.text=deviceMsgBean.key
                bind.deviceMacTv.text=deviceMsgBean.value
            }

            if (deviceMsgBean.type==Type.NIKE_NAME){
                ViewUtil.setViewDrawable(context,bind.deviceMacTv,R.mipmap.new_item_my_device_more_icon,2)
                bind.root.setOnClickListener {
                    changeNikeName(deviceMsgBean.value)
                }
            } else {
                // For every other type the right-hand compound drawable (index 2 of left, top,
                // right, bottom) is cleared and the row click is removed, since a recycled holder
                // may still carry the nickname icon and listener.
                val drawables = bind.deviceMacTv.compoundDrawables
                bind.deviceMacTv.setCompoundDrawables(drawables[0], drawables[1], null, drawables[3])
                bind.root.setOnClickListener(null)
            }

        }
    }
    /**
     * Called from the dialog's click listener with the entered text as a String.
     */
    interface OnChangeDeviceNameListener{
        fun onChange(name:String)
    }



}
