/*
 * Lists health indices, each with an on/off switch, lets the user toggle them, and saves the whole
 * list to preferences after every toggle. update copies a non-empty list in. MyViewHolder.bindItem
 * styles the switch from the current skin, shows a lock or unlock icon from the current role's VIP
 * state, and sets the index name and checked state. A tap on the switch container flips the flag
 * on the shared HealthIndicesInfo object, schedules a redraw of that row and writes
 * healthIndicesInfos through PrefsUtil. This keeps the adapter's list and the stored setting in
 * step.
 */
package com.solbevio.btcontrol.new_setting.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.HealthIndicesItemBinding
import com.solbevio.code.MyAplication
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.HealthIndexSrc
import com.solbevio.code.util.PrefsUtil
import com.solbevio.mode.HealthIndicesInfo
import com.solbevio.mode.IndexType
import com.example.lib_skin.SkinManager

class NewHealthIndicesAdapter(val context: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the same HealthIndicesInfo objects the caller passed. Toggles made here therefore
     * change those objects too, and these objects are what gets persisted.
     */
    private val healthIndicesInfos: ArrayList<HealthIndicesInfo> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun update(helpList: List<HealthIndicesInfo>?) {
        // Null or empty input is ignored and the current list stays.
        if (null != helpList && helpList.isNotEmpty()) {
            healthIndicesInfos.clear()
            healthIndicesInfos.addAll(helpList)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<HealthIndicesItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.health_indices_item,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).bindItem(this.healthIndicesInfos[position], holder.adapterPosition)
    }

    override fun getItemCount(): Int {
        return healthIndicesInfos.size
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    inner class MyViewHolder(private val bind: HealthIndicesItemBinding) :
        RecyclerView.ViewHolder(bind.root) {

        fun bindItem(healthIndicesInfo: HealthIndicesInfo, position: Int) {
            // Thumb and track drawables are fetched by name from SkinManager on every bind, so a
            // row picks up the active skin whenever it is rebound.
            bind.indexSwitch.setThumbDrawable(SkinManager.getInstance().getDrawable("switch_thumb"))
            bind.indexSwitch.setTrackDrawable(SkinManager.getInstance().getDrawable("switch_track"))
            // VIP state is checked for the current role, not per index, so every row shows the
            // same lock or unlock icon.
            if (DataEngine.getInstance(context)
                    .isVipValid(DataEngine.getInstance(context).curRole)
            ) {
                bind.vipStatusIv.setImageResource(R.mipmap.health_index_no_lock_icon)
            } else {
                bind.vipStatusIv.setImageResource(R.mipmap.health_index_lock_icon)
            }
            bind.ctvIndexName.text =
                HealthIndexSrc.getName(healthIndicesInfo.indexType, context)
            bind.indexSwitch.isChecked = healthIndicesInfo.indexStatus
            // Weight and BMI hide the switch container, and its click listener sits on that hidden
            // view, so these two indices cannot be toggled here.
            if (healthIndicesInfo.indexType === IndexType.WEIGHT || healthIndicesInfo.indexType === IndexType.BMI) {
                bind.flIndexSwitch.setVisibility(View.GONE)
            } else {
                bind.flIndexSwitch.setVisibility(View.VISIBLE)
            }
            bind.indexSwitch.isChecked = healthIndicesInfo.indexStatus
            bind.flIndexSwitch.setOnClickListener {
                healthIndicesInfo.indexStatus = !healthIndicesInfo.indexStatus
                // The redraw is posted to the main looper, so it runs after this click callback
                // returns. It uses the position captured when the row was bound.
                Handler(Looper.getMainLooper()).post { notifyItemChanged(position) }
                // The full list is saved, not just the toggled item, so the stored setting always
                // mirrors every row's current status.
                PrefsUtil.getInstance(MyAplication.context)
                    .setHealthIndicesInfo(healthIndicesInfos)
            }
        }
    }

}
