/*
 * A RecyclerView adapter that draws each weight reminder as a row with its time, an on/off switch
 * and a status text, and relays taps and toggles to a listener. update replaces the held rows only
 * when the new list is non-empty. When the switch is toggled, calendar read and write permission
 * is checked first. If it is missing, an explanation dialog and a PermissionX request must both
 * succeed before updateItem runs. updateItem writes is_open, recolours the row through updateColor
 * and reports the change with onStatusAction.
 */
package com.solbevio.btcontrol.activity.setting.adapter

import android.Manifest
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.setting.manager.WeightRemindEngine
import com.solbevio.btcontrol.databinding.ItemRemindWeightBinding
import com.solbevio.code.manager.remind.WeightRemindUtil
import com.solbevio.code.util.PermissionUtils
import com.solbevio.code.util.ToastUtil
import com.solbevio.mode.RemindeWeightTimeInfo
import com.solbevio.view.dialog.PermissionDescriptionDialog
import com.solbevio.view.utils.OnPermissionBackToSettingUtils
import com.example.lib_skin.SkinManager
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback

/**
 * The context must be a FragmentActivity because PermissionX.init and the description dialog are
 * built from it.
 */
class NewRemindWeightAdapter(
    val context: FragmentActivity,
    val onItemWeightRemindListener: OnItemWeightRemindListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps its own copy of the rows, which update replaces wholesale.
     */
    private val remindList: ArrayList<RemindeWeightTimeInfo> = ArrayList()


    /**
     * An empty list is ignored. For example, after three rows are shown, update(emptyList())
     * leaves those three rows in place.
     */
    fun update(helpList: List<RemindeWeightTimeInfo>) {
        if (helpList.size > 0) {
            remindList.clear()
            remindList.addAll(helpList)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRemindWeightBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_remind_weight,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as MyViewHolder
        val remindWeightTimeInfo: RemindeWeightTimeInfo? = remindList[position]
        // The position captured here at bind time is the one a later row tap reports.
        myHolder.bindItem(remindWeightTimeInfo!!, myHolder.adapterPosition)
    }

    override fun getItemCount(): Int {
        return remindList.size
    }

    inner class MyViewHolder(private val bind: ItemRemindWeightBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun bindItem(remindWeightTimeInfo: RemindeWeightTimeInfo, position: Int) {
            // Skin drawables are reapplied on every bind, so recycled rows pick up the current
            // skin.
            bind.itemActionSw.thumbDrawable = SkinManager.getInstance().getDrawable("switch_thumb")
            bind.itemActionSw.trackDrawable = SkinManager.getInstance().getDrawable("switch_track")
            bind.itemTimeTv.text = remindWeightTimeInfo.remind_time
            // The old listener is cleared before isChecked is set. Otherwise restoring a recycled
            // row's state would fire the previous row's handler and start a permission request or
            // an upload.
            bind.itemActionSw.setOnCheckedChangeListener(null)
            // Any non-zero is_open counts as on: 1 shows checked and 0 shows unchecked.
            bind.itemActionSw.isChecked = remindWeightTimeInfo.is_open != 0
            updateColor(remindWeightTimeInfo)
            bind.itemActionSw.setOnCheckedChangeListener { compoundButton, isChecked ->
                //0是关   1是开


                if (!PermissionUtils.hasSelfPermissions(
                        context,
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR
                    )
                ) {
                    // The permission request only happens if the user confirms this explanation
                    // dialog, through onSure.
                    PermissionDescriptionDialog.showPermissionDescDialog(
                        context,
                        context.getString(R.string.open_calendar_permission_title),
                        context.getString(R.string.open_calendar_permission_desc),
                        object : PermissionDescriptionDialog.PermissionOpenCallback {

                            // PermissionX shows a reason dialog for permissions that can still be
                            // asked for. Permanently denied ones are sent to the settings helper
                            // along with their names.
                            override fun onSure() {
                                //这里去申请对应权限
                                PermissionX.init(context)
                                    .permissions(WeightRemindUtil.getPermissionCalendarListTmp())
                                    .onExplainRequestReason(ExplainReasonCallback { scope, deniedList ->
                                        run {
                                            scope.showRequestReasonDialog(
                                                deniedList,
                                                context.getString(R.string.open_calendar_permission_desc),
                                                context.getString(R.string.sure),
                                                context.getString(R.string.cancel)
                                            )
                                        }
                                    }
                                    ).onForwardToSettings(ForwardToSettingsCallback { scope, deniedList ->
                                        //打开设置界面，这里把未打开的权限名称做为参数传递过去
                                        OnPermissionBackToSettingUtils.onPermissionBackToSettings(
                                            context,
                                            deniedList,
                                            context.getString(R.string.open_calendar_permission_desc)
                                        )
                                    }
                                    ).request { allGranted, grantedList, deniedList ->
                                        if (allGranted) {

                                            // This runs only when every requested permission is
                                            // granted. It applies the isChecked value captured
                                            // from the original toggle.
                                            updateItem(
                                                remindWeightTimeInfo,
                                                isChecked,
                                                onItemWeightRemindListener)

                                        } else {
                                            //申请失败
                                            ToastUtil.shortShow("权限申请失败")
                                        }
                                    }
                            }

                            // On cancel, nothing happens and is_open stays unchanged.
                            override fun onCancel() {

                            }

                        }
                    )
                    // Returning here stops updateItem from running before permission is granted;
                    // if the grant succeeds, the request callback applies the toggle instead.
                    return@setOnCheckedChangeListener
                }


                // When the permission is already held, the toggle is applied at once.
                updateItem(remindWeightTimeInfo, isChecked, onItemWeightRemindListener);
            }
            bind.root.setOnClickListener {
                onItemWeightRemindListener.onClickAction(remindWeightTimeInfo, position)
            }
        }

        fun updateItem(
            remindWeightTimeInfo: RemindeWeightTimeInfo,
            isChecked: Boolean,
            onItemWeightRemindListener: OnItemWeightRemindListener
        ) {
            // The object is changed in place, mapping true to 1 and false to 0. Because remindList
            // holds the same object, a later rebind shows the new state.
            remindWeightTimeInfo.setIs_open(if (isChecked) 1 else 0)
            updateColor(remindWeightTimeInfo)
            onItemWeightRemindListener.onStatusAction(remindWeightTimeInfo)
        }

        /**
         * An is_open of 0 gives both texts weight_remind_color1. Any other value gives the time
         * main_color_black and the status weight_remind_color2. The status text is recomputed from
         * WeightRemindEngine on every call.
         */
        private fun updateColor(remindWeightTimeInfo: RemindeWeightTimeInfo) {
            if (remindWeightTimeInfo.is_open == 0) {
                bind.itemTimeTv.setTextColor(
                    ContextCompat.getColor(
                        this@NewRemindWeightAdapter.context,
                        R.color.weight_remind_color1
                    )
                )
                bind.itemStatusTv.setTextColor(
                    ContextCompat.getColor(
                        this@NewRemindWeightAdapter.context,
                        R.color.weight_remind_color1
                    )
                )
            } else {
                bind.itemTimeTv.setTextColor(
                    ContextCompat.getColor(
                        this@NewRemindWeightAdapter.context,
                        R.color.main_color_black
                    )
                )
                bind.itemStatusTv.setTextColor(
                    ContextCompat.getColor(
                        this@NewRemindWeightAdapter.context,
                        R.color.weight_remind_color2
                    )
                )
            }
            bind.itemStatusTv.text = (WeightRemindEngine.getRemindType(context, remindWeightTimeInfo))
        }
    }

    /**
     * The hosting activity implements this interface. Taps carry the bind-time position, while
     * toggles carry only the already updated reminder.
     */
    interface OnItemWeightRemindListener {
        fun onClickAction(remindWeightTimeInfo: RemindeWeightTimeInfo, position: Int)
        fun onStatusAction(remindWeightTimeInfo: RemindeWeightTimeInfo)
    }
}
