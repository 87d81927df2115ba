/*
 * A bottom dialog for choosing the index shown on the main-page trend card. It inflates its layout
 * and fills the list from MainCardTrendData. It attaches an adapter whose listener posts a null
 * value on MAIN_PAGE_CARD_TREND_CHANGE_ACTION and then closes the dialog.
 */
package com.solbevio.btcontrol.widget.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.DialogMainCradTrendLayoutBinding
import com.solbevio.code.msgline.LiveDataBus
import com.solbevio.view.dialog.BottomDialog

/**
 * 选择主页趋势卡片显示指标的dialog
 */
class ChangeMainPageTrendIndexDialog constructor(context: Activity) : BottomDialog(context) {
    private lateinit var bind: DialogMainCradTrendLayoutBinding

    init {
        // dialog的布局
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_main_crad_trend_layout, null, false
        )
        bind.listRl.layoutManager = LinearLayoutManager(context)

        val adapter = ChangeMainPageTrendIndexAdapter(context, object :
            ChangeMainPageTrendIndexAdapter.OnItemCheckListener {
            override fun onItemCheck() {
                LiveDataBus.get()
                    .with("MAIN_PAGE_CARD_TREND_CHANGE_ACTION").postValue(null)
                dismiss()
            }
        })
        bind.listRl.adapter = adapter
        // Rows are loaded only here during construction, so a preference change after that is not
        // shown by this instance.
        adapter.update(MainCardTrendData().getWeightListDate())
        addView2(bind.root, 32, 500)
    }
}
