/*
 * Bottom dialog that lists TargetSetBean items under a title; picking a row hands it, with this
 * dialog's type, to the caller's listener and closes the dialog. init inflates the layout through
 * data binding, puts the list into a RecyclerView with a LinearLayoutManager, sets the title and
 * adds the bound root view to the base dialog.
 */
package com.solbevio.waterdrink.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbevio.view.dialog.BottomDialog
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.adapter.WaterTargetCommDialogAdapter
import com.solbevio.waterdrink.databinding.DialogWaterTargetLayoutBinding
import com.solbevio.waterdrink.model.DialogType
import com.solbevio.waterdrink.model.TargetSetBean

class WaterTargetCommDialog(
    activity: Activity,
    list: List<TargetSetBean>?,
    private val onSelectListener: OnSelectListener?,
    private val type: DialogType?,
    private val title: String?
) : BottomDialog(
    activity
) {
    private var bind: DialogWaterTargetLayoutBinding
    init {
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(
                activity
            ), R.layout.dialog_water_target_layout, null, false
        )
        val adapter = WaterTargetCommDialogAdapter(
            activity,
            object : WaterTargetCommDialogAdapter.OnSelectListener {
                override fun onSelect(targetSetBean: TargetSetBean) {
                    // The type given at construction is passed along, so a listener shared by
                    // several dialogs can tell which one fired.
                    onSelectListener?.onItemSelect(targetSetBean, type)
                    dismiss()
                }
            }
        )
        bind.listItem.layoutManager = LinearLayoutManager(activity)
        bind.listItem.adapter = adapter
        // With a null list the adapter's update is never called.
        list?.let{adapter.update(it)}
        bind.titleTv.text = title
        addView2(bind.root, 32, 0)
    }

    /**
     * Callback for the chosen row; the dialog itself always passes a non-null bean.
     */
    interface OnSelectListener {
        fun onItemSelect(targetSetBean: TargetSetBean?, type: DialogType?)
    }
}
