/*
 * A bottom sheet listing health indices, so the user can pick which index a main page card shows.
 * changeIndexType chooses the data source: the weight trend list from MainCardTrendData or the
 * wearable list from MainCardWearableData. The adapter gets the current index type, the source
 * card type and the card beans. When the adapter reports a checked item, the dialog posts an event
 * on LiveDataBus and closes itself.
 */
package com.solbevio.view.dialog

import android.app.Activity
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.solbevio.code.bean.CardType
import com.solbevio.code.bean.MainPageCardBean
import com.solbevio.code.business.MainCardTrendData
import com.solbevio.code.business.MainCardWearableData
import com.solbevio.code.msgline.LiveDataBus
import com.solbevio.mode.HealthIndicesInfo
import com.solbevio.mode.IndexType
import com.solbevio.view.R
import com.solbevio.view.databinding.DialogMainCradTrendLayoutBinding

class ChangeMainPageTrendIndexDialog(
    context: Activity,
    changeIndexType: ChangeIndexType,
    curType: IndexType?,
    srcType: CardType?,
    mainPageCardBeans: List<MainPageCardBean>?
) : BottomDialog(context) {
    /**
     * Inflated with no parent; the root joins the dialog only through addView2 at the end of init.
     */
    private var bind: DialogMainCradTrendLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_main_crad_trend_layout, null, false
    )
    

    init {
        bind.listRl.layoutManager = LinearLayoutManager(context)
        val adapter = ChangeMainPageTrendIndexAdapter(context, object : ChangeMainPageTrendIndexAdapter.OnItemCheckListener{
            override fun onItemCheck() {
                // The null value carries no data; the post only signals observers on this key.
                LiveDataBus.get().with("MAIN_PAGE_CARD_TREND_CHANGE_ACTION").postValue(null);

                this@ChangeMainPageTrendIndexDialog.dismiss()
            }

        }, changeIndexType, curType,srcType,mainPageCardBeans)
        bind.listRl.adapter = adapter
        // Stays null if changeIndexType matches neither branch, and is then passed to update as
        // null.
        var listDate: List<HealthIndicesInfo?>? = null
        when (changeIndexType) {
            ChangeIndexType.WEIGHT_THREAD -> {
                listDate = MainCardTrendData().getWeightListDate()
            }
            ChangeIndexType.WEARABLE_INDEX -> {
                listDate = MainCardWearableData().getWearableListDate()
            }
        }
        adapter.update(listDate)
        // Called last, so the list already has its layout manager, adapter and data when the view
        // is attached.
        addView2(bind.getRoot(), 32, 500)
    }
}
