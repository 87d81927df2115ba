/*
 * Shows a mixed list of bound devices of different kinds in one row layout, choosing the name,
 * address text and icon by the runtime type of each element. Four types are handled: ScaleInfo,
 * BoundWearableEntity, BoundRopeEntity and BoundFoodScaleEntity. Tapping a row opens the detail
 * activity that matches that type and passes it the device object. Any other element type leaves
 * the holder's views as they were last bound.
 */
package com.solbevio.btcontrol.new_device.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.NewItemMyDeviceBinding
import com.solbevio.btcontrol.new_device.activity.NewDeviceMsgActivity
import com.solbevio.btcontrol.nutriscale.activity.FoodScaleDeviceMsgActivity
import com.solbevio.btcontrol.nutriscale.model.BoundFoodScaleEntity
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.code.util.ViewUtil
import com.solbevio.mode.ScaleInfo
import com.solbevio.rope.activity.RopeDeviceMsgActivity
import com.solbevio.rope.model.BoundRopeEntity
import com.solbevio.wearable.activity.WearableDeviceMsgActivity
import com.solbevio.wearable.model.BoundWearableEntity

class NewMyDeviceAdapter(private val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Typed as Any because the list holds several unrelated device classes; the is-checks in
     * bindItem decide how each one is shown.
     */
    private val list = arrayListOf<Any>()

    /**
     * Non-empty input replaces the whole list and redraws it; empty input changes nothing.
     */
    fun update(helpList: List<Any>) {
        if (helpList.isNotEmpty()) {
            this.list.apply {
                clear()
                addAll(helpList)
            }
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBinding = DataBindingUtil.inflate<NewItemMyDeviceBinding>(LayoutInflater.from(parent.context), R.layout.new_item_my_device, parent, false)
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

    inner class MyViewHolder(private val bind: NewItemMyDeviceBinding) : RecyclerView.ViewHolder(bind.root) {

        fun bindItem(device: Any, position: Int) {
            // Only scales get a background tint from bgColor through ViewUtil.changeDrawableColor,
            // and only scales log an analytics event after opening NewDeviceMsgActivity.
            if (device is ScaleInfo) {
                bind.deviceNameTv.text = device.name
                bind.deviceMacTv.text = device.mac
                ViewUtil.changeDrawableColor(bind.deviceBgLl, device.bgColor)
                bind.deviceIcon.setImageResource(R.mipmap.new_item_my_device_scale_icon)
                bind.root.setOnClickListener {
                    NewDeviceMsgActivity.toNewDeviceMsgActivity(context, device)
                    MobClicKUtils.calEvent(context, "SETTING_MYDEVICE_CLICKANY")
                }
            } else if (device is BoundWearableEntity) {
                bind.deviceNameTv.text = device.deviceName
                bind.deviceMacTv.text = device.mac
                bind.deviceIcon.setImageResource(R.mipmap.wearable_device_icon)
                // The wearable, rope and food scale launchers take an Activity, so these listeners
                // cast the nullable context, and the adapter must then be built with an Activity.
                bind.root.setOnClickListener {
                    WearableDeviceMsgActivity.toWearableDeviceMsgActivity(context as Activity, device)
                }
            } else if (device is BoundRopeEntity) {
                bind.deviceNameTv.text = device.getDeviceName()
                bind.deviceMacTv.text = device.mac
                bind.deviceIcon.setImageResource(R.mipmap.rope_item_icon)
                bind.root.setOnClickListener {
                    RopeDeviceMsgActivity.toActivity(context as Activity, device)
                }
            }else if (device is BoundFoodScaleEntity) {
                // The localized food scale string is shown whenever context is present;
                // getDeviceName is used only when context is null.
                bind.deviceNameTv.text = context?.getString(R.string.food_scale)?: device.getDeviceName()
                bind.deviceMacTv.text = device.mac
                bind.deviceIcon.setImageResource(R.mipmap.food_scale_device_icon)
                bind.root.setOnClickListener {
                    FoodScaleDeviceMsgActivity.toActivity(context as Activity, device)
                }
            }
        }
    }
}
