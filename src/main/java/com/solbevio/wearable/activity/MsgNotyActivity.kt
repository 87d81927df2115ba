/*
 * Lists per-app notification switches for the wearable and writes changes through
 * WearableSetViewModel. A single toggle in the adapter, open-all and close-all each send the
 * adapter's whole list with setAppNotifyStatus and show a loading dialog. The dialog is dismissed
 * and the list replaced each time the observed connection data arrives. The adapter starts with
 * null data and is filled from settings.appNotifyStatus of that observation.
 */
package com.solbevio.wearable.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.view.dialog.LoadDialog
import com.solbevio.wearable.R
import com.solbevio.wearable.adapter.WearableAppMsgNotifySetAdapter
import com.solbevio.wearable.databinding.MsgNotyLayoutBinding
import com.solbevio.wearable.model.WatchNotificationSetStatus
import com.solbevio.wearable.viewmodel.WearableSetViewModel

class MsgNotyActivity : CommonWhiteActivity() {

    private lateinit var binding: MsgNotyLayoutBinding
    private lateinit var viewModel: WearableSetViewModel
    /**
     * Created on first use by showLoading and reused afterwards.
     */
    private var loadDialog: LoadDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MsgNotyLayoutBinding.inflate(layoutInflater, contentLayout as ViewGroup, false)
        setContentSubView(binding.root, getString(R.string.notification_msg))

        changeLayoutBg(0xfff8f8f9.toInt())

        viewModel = ViewModelProvider(this)[WearableSetViewModel::class.java]

        initViews()
        observeModels()
    }

    private fun initViews() {
        binding.appList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The callback reads the adapter property itself, which is assigned before any click can
        // fire.
        adapter = WearableAppMsgNotifySetAdapter(null) {
            viewModel.setAppNotifyStatus(adapter.list)
            showLoading()
        }
        binding.appList.adapter = adapter

        binding.openAllBt.setOnClickListener {
            // The entries are changed in place, so the same list object is redrawn and then sent
            // to the view model.
            val list = adapter.list!!
            for(entity in list) {
                entity.setEnable(true)
            }

            adapter.update(list)
            viewModel.setAppNotifyStatus(list)
            showLoading()
        }

        binding.closeAllBt.setOnClickListener {
            val list = adapter.list!!
            for(entity in list) {
                entity.setEnable(false)
            }

            adapter.update(list)
            viewModel.setAppNotifyStatus(list)
            showLoading()
        }
    }

    private fun showLoading() {
        if(loadDialog == null) {
            loadDialog = LoadDialog.getShowDialog(this)
        }
        loadDialog?.show()
    }

    private fun observeModels() {
        // The dialog is dismissed on every emission, even when settings is missing and null is
        // passed to the adapter.
        viewModel.observeWearableConnections(this) {
            updateAppNotifyStatus(it?.settings?.appNotifyStatus)
            loadDialog?.dismiss()
        }
    }

    /**
     * Assigned in initViews, which onCreate runs before observeModels, so the observer never sees
     * it uninitialized.
     */
    private lateinit var adapter: WearableAppMsgNotifySetAdapter

    private fun updateAppNotifyStatus(list: MutableList<WatchNotificationSetStatus>?) {
        adapter.update(list)
    }


    companion object {
        /**
         * No new-task flag is added, so callers are expected to pass an Activity context.
         */
        fun toMsgNotyActivity(context: Context) {
            context.startActivity(Intent(context, MsgNotyActivity::class.java))
        }
    }
}
