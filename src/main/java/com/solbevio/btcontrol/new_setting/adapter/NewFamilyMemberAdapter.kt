/*
 * Lists family member roles with avatar, nickname, age and height, and sends taps on a row either
 * to that role's trend screen or to its edit screen. update copies the given RoleInfo list into
 * the adapter and redraws all rows. Each bind reads the role and formats its values through the
 * DataEngine and PrefsUtil singletons. The Activity held as context is passed to avatar loading,
 * unit lookup and every screen launch.
 */
package com.solbevio.btcontrol.new_setting.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.TrendActivity
import com.solbevio.btcontrol.activity.family.RoleUpdateActivity
import com.solbevio.btcontrol.databinding.NewFamilyMemberItemBinding
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.TimeUtil
import com.solbevio.mode.IndexType
import com.solbevio.mode.RoleInfo

class NewFamilyMemberAdapter(val context: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val roleList: ArrayList<RoleInfo> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun update(helpList: List<RoleInfo>){
        // An empty list is ignored and the current roles stay listed; only a non-empty list
        // replaces them.
        if(helpList.size > 0){
            this.roleList.clear()
            this.roleList.addAll(helpList)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<NewFamilyMemberItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.new_family_member_item,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).bindItem(this.roleList[position], holder.adapterPosition)
    }

    override fun getItemCount(): Int {
        return roleList.size
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    inner class MyViewHolder(private val bind: NewFamilyMemberItemBinding) :
        RecyclerView.ViewHolder(bind.root) {

        fun bindItem(roleInfo: RoleInfo, position: Int) {
            //加载头像
            DataEngine.setUserLogV2(context, roleInfo.icon_image_path, bind.civUserLogo, roleInfo)
            bind.nameTv.text = roleInfo.nickname
            // Age is worked out from the stored birthday each time the row is bound, not stored on
            // the role.
            bind.ageTv.text = TimeUtil.getAgeThroughBirthday(roleInfo.birthday).toString()
            bind.heightTv.text = DataEngine.getInstance(context).getHeightStr(roleInfo.height)
            // The unit label follows the global length-unit preference. When that preference
            // equals 1401, the label is blanked and only the text from getHeightStr shows. Any
            // other value gets its unit text from DataEngine.
            if (PrefsUtil.getInstance(context).intLengthUnit == PrefsUtil.INCH){
                bind.heightUnitTv.text = ""
            }else{
                bind.heightUnitTv.text = DataEngine.getInstance(context).getHeightUnitStr(context)
            }

            //查看记录
            bind.recodeTv.setOnClickListener {
                TrendActivity.toTrendActivity(context, roleInfo.id, IndexType.WEIGHT)
                MobClicKUtils.calEvent(context, "SETTING_FAMILY_CLICKANY")
            }
            // A tap anywhere on the row does the same as the edit button. It opens the role-update
            // screen with this RoleInfo and logs the shared family-click event.
            bind.rootViewLl.setOnClickListener {
                RoleUpdateActivity.toRoleUpdateActivity(context, roleInfo)
                MobClicKUtils.calEvent(context, "SETTING_FAMILY_CLICKANY")
            }
            //编辑
            bind.editeTv.setOnClickListener {
                RoleUpdateActivity.toRoleUpdateActivity(context, roleInfo)
                MobClicKUtils.calEvent(context, "SETTING_FAMILY_CLICKANY")
            }
        }
    }

}
