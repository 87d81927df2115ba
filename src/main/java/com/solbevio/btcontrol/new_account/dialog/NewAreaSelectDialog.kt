/*
 * Bottom dialog that lists the areas from AreaUtil and marks the one matching the given area. On a
 * pick it looks up that area's BMI range in AreaCodeUtil and returns it through OnAreaCallBack
 * before closing.
 */
package com.solbevio.btcontrol.new_account.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.NewDialogAreaSelectBinding
import com.solbevio.btcontrol.new_account.dialog.adapter.NewAreaSelectDialogAdapter
import com.solbevio.btcontrol.new_account.dialog.bean.NewAreaSelectBean
import com.solbevio.btcontrol.new_account.utils.AreaUtil
import com.solbevio.code.util.AreaCodeUtil
import com.solbevio.view.dialog.BottomDialog

//选择地区
class NewAreaSelectDialog(context: Activity,
                          private val onAreaCallBack: OnAreaCallBack?,
                          private val area: String?) : BottomDialog(context),
        NewAreaSelectDialogAdapter.OnCheckedItem {
    private var bind: NewDialogAreaSelectBinding

    init {
        bind = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.new_dialog_area_select, null, false)
        val adapter = NewAreaSelectDialogAdapter(context,
                this, false)
        bind.areaList.layoutManager = LinearLayoutManager(context)
        bind.areaList.adapter = adapter

        val areaList = AreaUtil.getAreaBeanList(context)

        // list and areaList are the same list, so the selection flags set in the loop are what the
        // adapter receives.
        val list = areaList
        for (bean in areaList) {
            // Compares the area's string form with area; when area is null no entry is marked,
            // since a String never equals null.
            bean.isSelect = bean.area.toString() == area
        }
        adapter.update(list)

        addView(bind.root)
    }

    override fun onChecked(newAreaSelectBean: NewAreaSelectBean) {
        // The range is looked up by the chosen area's string form and passed unchecked to the
        // nullable bmiRange parameter.
        val bmi = AreaCodeUtil.getAreaBmiRange(newAreaSelectBean.area.toString())
        onAreaCallBack?.onArea(bmi, newAreaSelectBean)
        dismiss()
    }

    interface OnAreaCallBack {
        fun onArea(bmiRange: FloatArray?, newAreaSelectBean: NewAreaSelectBean?)
    }
}
