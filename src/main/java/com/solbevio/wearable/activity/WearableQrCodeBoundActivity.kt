/*
 * Shows a two-tab list of apps whose QR codes can be bound to the wearable. Tab 0 holds business
 * cards and tab 1 purchase codes, and both lists come from WearableSetViewModel. Switching tabs
 * swaps the adapter's data through onTabChanged. Tapping an app opens WearableQrCodeSelectActivity
 * with the tab index and the ordinal of that app's type.
 */
package com.solbevio.wearable.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.view.TopTwoTabView
import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.wearable.R
import com.solbevio.wearable.adapter.WearableAppQrcodeAdapter
import com.solbevio.wearable.databinding.WearableQrcodeBoundLayoutBinding
import com.solbevio.wearable.model.AppQrcodeItem
import com.solbevio.wearable.model.WearableBusinessCardType
import com.solbevio.wearable.model.WearablePurchaseQrCodeType
import com.solbevio.wearable.viewmodel.WearableSetViewModel

class WearableQrCodeBoundActivity : CommonWhiteActivity() {

    private var topTabView: TopTwoTabView? = null
    private lateinit var binding: WearableQrcodeBoundLayoutBinding
    private lateinit var viewModel: WearableSetViewModel

    companion object{
        /**
         * Starts the screen with no extras, since everything it shows comes from the ViewModel.
         */
        fun toActivity(context: Context){
            val intent = Intent(context, WearableQrCodeBoundActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var adapter: WearableAppQrcodeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WearableQrcodeBoundLayoutBinding.inflate(layoutInflater, contentLayout, false)
        setContentSubView(binding.root, getString(R.string.qrcode_binding))
        changeLayoutBg(0xFFF8F8F9.toInt())

        viewModel = ViewModelProvider(this).get(WearableSetViewModel::class.java)
        initViews()
        observeModels()
    }

    private fun initViews(){
        topTabView = TopTwoTabView(
            binding.topTab!!.root,
            getString(R.string.business_card_qrcode),
            getString(R.string.purchase_qrcode)) {
            onTabChanged(it)
        }
        topTabView?.setTab(0)

        binding.appList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter starts with the business card list to match tab 0, and its click callback
        // passes the tapped item on.
        adapter = WearableAppQrcodeAdapter(viewModel.businessQrcodeApps) {
            toQrcodeSelectActivity(it)
        }
        binding.appList.adapter = adapter
    }

    private fun toQrcodeSelectActivity(appQrCodeItem: AppQrcodeItem?){
        // The type is sent as the ordinal of its enum, so the receiving screen must map it back
        // with the same enum. A null item or any other type gives 0.
        val type = if(appQrCodeItem != null && appQrCodeItem.type is WearableBusinessCardType){
            (appQrCodeItem.type as WearableBusinessCardType).ordinal
        } else if(appQrCodeItem != null && appQrCodeItem.type is WearablePurchaseQrCodeType){
            (appQrCodeItem.type as WearablePurchaseQrCodeType).ordinal
        } else {
            0
        }
        // Tab 1 holds purchase QR codes, tab 0 business cards
        val tabType = if(appQrCodeItem != null && appQrCodeItem.type is WearablePurchaseQrCodeType) 1 else 0
        // For example, a purchase item whose type has ordinal 2 launches with tabType 1 and type
        // 2. A business card item with ordinal 2 launches with tabType 0 and type 2.
        WearableQrCodeSelectActivity.toActivity(this, tabType, type)
    }

    private fun observeModels(){

    }

    /**
     * Any index other than 0 is treated as the purchase tab.
     */
    private fun onTabChanged(tabType: Int){
        if(tabType == 0){
            adapter.update(viewModel.businessQrcodeApps)
        } else {
            adapter.update(viewModel.purchaseQrCodeApps)
        }
    }
}
