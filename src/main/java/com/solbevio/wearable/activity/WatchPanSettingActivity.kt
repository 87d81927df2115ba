/*
 * Shows the watch face catalogue grouped by type and lets the user push a chosen face to the
 * connected watch. onCreate builds the view, gets the view model, wires the list's selection
 * callback and then registers observers. Those observers feed the list, toggle a single loading
 * dialog and cancel any transfer when the watch disconnects. Choosing a face checks the
 * connection, asks for confirmation, and then starts the send. Transfer callbacks drive a progress
 * dialog on the UI thread.
 */
package com.solbevio.wearable.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.view.dialog.LoadDialog
import com.solbevio.view.dialog.SimpleDialog
import com.solbevio.wearable.R
import com.solbevio.wearable.adapter.WatchPanTypeAdapter
import com.solbevio.wearable.databinding.WatchPanSettingLayoutBinding
import com.solbevio.wearable.dialog.WatchPanTransDialog
import com.solbevio.wearable.model.WatchPanData
import com.solbevio.wearable.model.WatchPanTypeData
import com.solbevio.wearable.utils.WatchPanTransObserver
import com.solbevio.wearable.viewmodel.WatchPanSettinViewModel

class WatchPanSettingActivity : CommonWhiteActivity() {

    private lateinit var binding: WatchPanSettingLayoutBinding
    private lateinit var viewModel: WatchPanSettinViewModel
    /**
     * Created lazily in showLoading and cleared in hideLoading, so each show that follows a hide
     * builds a new dialog.
     */
    private var loadDialog: LoadDialog? = null

    private lateinit var adapter: WatchPanTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated against the base class's contentLayout without attaching; setContentSubView
        // then attaches it under the given title.
        binding = WatchPanSettingLayoutBinding.inflate(layoutInflater, this.contentLayout, false)
        setContentSubView(binding.root, getString(R.string.watch_skin))
        // The hex literal is too large for Int, so Kotlin types it as Long; toInt keeps the ARGB
        // bit pattern with full alpha.
        changeLayoutBg(0xFFF8F8F9.toInt())

        viewModel = ViewModelProvider(this).get(WatchPanSettinViewModel::class.java)

        // initViews must run before observeModels, because the list observer calls updatePanView,
        // which uses the lateinit adapter.
        initViews()
        observeModels()
    }

    private fun initViews(){
        binding.watchPanList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = WatchPanTypeAdapter(this::onWatchPanSelected)
        binding.watchPanList.adapter = adapter
    }

    private fun onWatchPanSelected(watchPan: WatchPanData?) {
        // This check comes first, so a disconnected watch gets a toast even for a face without a
        // binUrl.
        if(!viewModel.isWatchConnected){
            Toast.makeText(this, getString(R.string.watch_disconnected), Toast.LENGTH_LONG).show()
            return
        }
        // A face that is null or has an empty binUrl is ignored without feedback.
        if (watchPan != null && !TextUtils.isEmpty(watchPan.binUrl)) {
            val exitDialog = SimpleDialog(this, R.string.use_the_face_lib, R.string.sure, R.string.cancel)
            exitDialog.showDialog()
            // Only a click on the view with id exitText starts the transfer; other clicks do
            // nothing here.
            exitDialog.setOnClickListener { v ->
                if (v.id == R.id.exitText) {
                    // The progress dialog is built now but shown only when the observer reports
                    // onStart.
                    val transDialog = WatchPanTransDialog(this, watchPan, object : WatchPanTransDialog.OpCallback {
                        override fun onCancel() {
                            viewModel.cancelWatchPanTrans()
                        }
                    })
                    // Every callback goes through runOnUiThread, so the dialog is only touched on
                    // the main thread, whichever thread the view model reports from.
                    viewModel.sendWatchPanData(watchPan, object : WatchPanTransObserver{
                        override fun onFail() {
                            runOnUiThread {
                                transDialog.dismiss()
                            }
                        }

                        override fun onFinish() {
                            runOnUiThread {
                                transDialog.dismiss()
                            }
                        }

                        override fun onProgress(progress: Float) {
                            runOnUiThread {
                                transDialog.updateProgress(progress)
                            }
                        }

                        override fun onStart() {
                            runOnUiThread {
                                transDialog.show()
                            }
                        }
                    })
                }
            }
        }
    }


    private fun showLoading(){
        if(loadDialog == null){
            loadDialog = LoadDialog.getShowDialog(this)
        }
        loadDialog?.show()
    }

    private fun hideLoading(){
        loadDialog?.dismiss()
        loadDialog = null
    }

    private fun observeModels(){

        // A null or disconnected info cancels any transfer in progress, which the transfer dialog
        // does not do by itself.
        viewModel.observeWearableConnections(this){ info ->
            if(info == null || !info.isConnected){
                viewModel.cancelWatchPanTrans()
                Toast.makeText(this,R.string.watch_disconnected, Toast.LENGTH_LONG).show()
            }
        }

        viewModel.observeWatchPanList(this){ data ->
            updatePanView(data!!)
        }

        // Each true shows the loading dialog and each false dismisses it and drops the reference.
        viewModel.observeLoadingState(this){ show ->
            if(show){
                showLoading()
            }else{
                hideLoading()
            }
        }

    }

    private fun updatePanView(watchPanList : List<WatchPanTypeData>?){
        if(!watchPanList.isNullOrEmpty()){
            for (index in watchPanList!!){
                // typeName holds a string resource name and is replaced in place with its text;
                // unknown names become "other", blank ones are kept, and text already replaced is left as is.
                if(!TextUtils.isEmpty(index.typeName) && !translatedTypeNames.contains(index.typeName)){
                    // getIdentifier returns 0 when no string resource has that name. For example,
                    // a name with a matching resource gets that resource's text, and any other
                    // name gets the text of R.string.other.
                    val resId = resources.getIdentifier(index.typeName, "string", packageName)
                    if(resId > 0){
                        index.typeName = getString(resId)
                    }else {
                        index.typeName = getString(R.string.other)
                    }
                    // The set stores the translated text, so if the same objects are delivered
                    // again, their names are not looked up a second time.
                    translatedTypeNames.add(index.typeName)
                }
            }
            binding.watchPanList.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        }else{
            binding.watchPanList.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
        // The adapter is updated in both branches, so an empty or null list also clears the items
        // it showed.
        adapter.update(watchPanList)
    }




    companion object {
        /**
         * Because it lives in the companion, it is shared by all instances and outlives any single
         * activity.
         */
        private val translatedTypeNames = HashSet<String?>()

        fun toActivity(context: Context){
            context.startActivity(Intent(context, WatchPanSettingActivity::class.java))
        }
    }
}
