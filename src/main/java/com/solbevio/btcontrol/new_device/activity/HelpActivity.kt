/*
 * Shows a help screen for a failure type passed in by the caller, with an optional ScaleInfo.
 * onCreate reads both extras, builds the list adapter and asks HelpViewModel to load data for the
 * type. An observer then fills the title, bottom text, list rows and action bar. Two buttons open
 * feedback or start a log upload. Each button, and the screen display itself, records an analytics
 * event chosen by the type.
 */
package com.solbevio.btcontrol.new_device.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbevio.btcontrol.activity.CommonWhiteActivity
import com.solbevio.btcontrol.activity.setting.FeedBackActivity
import com.solbevio.btcontrol.activity.setting.applog.UploadLogManager
import com.solbevio.btcontrol.databinding.ActivityHelpBinding
import com.solbevio.btcontrol.new_device.adapter.HelpAdapter
import com.solbevio.btcontrol.new_device.viewmodel.HelpViewModel
import com.solbevio.code.util.ActivityUtil
import com.solbevio.code.util.HelpType
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.mode.ScaleInfo

class HelpActivity : CommonWhiteActivity() {

    private lateinit var bind: ActivityHelpBinding
    private lateinit var helpViewModel: HelpViewModel

    /**
     * These keys are shared by toHelpActivity and onCreate, so renaming one means renaming the
     * other.
     */
    companion object {
        private const val HELP_TYPE = "HELP_TYPE"
        private const val SCALE_INFO = "SCALE_INFO"
        /**
         * A null scaleInfo is stored as a null extra, so onCreate reads it back as null and builds
         * the adapter without scale info.
         */
        fun toHelpActivity(context: Context, helpType: HelpType, scaleInfo: ScaleInfo?) {
            context.startActivity(
                Intent(context, HelpActivity::class.java)
                    .putExtra(HELP_TYPE, helpType)
                    .putExtra(SCALE_INFO, scaleInfo)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtil.getInstance().addActivity(this)
        // The view is inflated without attaching and handed over with an empty title. The observer
        // sets the real title later.
        bind = ActivityHelpBinding.inflate(layoutInflater, contentLayout, false)
        setContentSubView(bind.root, "")
        bind.lifecycleOwner = this
        // The factory is given the application, and the instance is kept in this activity's
        // viewModelStore, so it survives configuration changes.
        helpViewModel =
            ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory(application)).get(
                HelpViewModel::class.java
            )

        val scaleInfo = intent.getSerializableExtra(SCALE_INFO);
        val helpAdapter = if (scaleInfo != null) HelpAdapter(
            this,
            scaleInfo as ScaleInfo
        ) else HelpAdapter(this)
        bind.dataList.layoutManager = LinearLayoutManager(this)
        bind.dataList.adapter = helpAdapter
        // The cast to non-null HelpType throws if the extra is missing. The value is also captured
        // by the click listeners below.
        val type = intent.getSerializableExtra(HELP_TYPE) as HelpType
        // The load is requested before the observer is attached. A LiveData observer still
        // receives the latest value once active, so an early result is not lost.
        helpViewModel.getData(this, type);

        helpViewModel.helpBean.observe(this, Observer {
            setTitleText(it.titleTips)
            var bottom = it.bottom
            bind.bottumTv.visibility = View.VISIBLE
            bind.bottumTv.text = bottom
            // helpData is asserted non-null, so a bean without it crashes here.
            helpAdapter.update(it.helpData!!)
            if (it.isShowBt) bind.buttomActionLl.visibility = View.VISIBLE
            else bind.buttomActionLl.visibility = View.GONE
        })


        bind.buttomFeedbackTv.setOnClickListener {
            startActivity(Intent(this, FeedBackActivity::class.java))
            // Both measurement failure types record the same event, and any other type records
            // nothing.
            when (type) {
                HelpType.BIND_FAIL -> MobClicKUtils.calEvent(this, "ADDSCALE_FAIL_HELP_FEEDBACK")
                HelpType.MEASURE_FAT_FAIL -> {
                    MobClicKUtils.calEvent(this, "WEIGHING_FAIL_HELP_FEEDBACK")
                }
                HelpType.MEASURE_DATA_FAIL -> {
                    MobClicKUtils.calEvent(this, "WEIGHING_FAIL_HELP_FEEDBACK")
                }
                else -> {}
            }
        }

        bind.buttomUploadLogTv.setOnClickListener {
            // The upload always uses WEIGHT_SCAL, whatever the help type.
            UploadLogManager(
                this,
                UploadLogManager.WEIGHT_SCAL
            ).toUploadLog()
            when (type) {
                HelpType.BIND_FAIL -> MobClicKUtils.calEvent(this, "ADDSCALE_FAIL_HELP_LOG")
                HelpType.MEASURE_FAT_FAIL -> {
                    MobClicKUtils.calEvent(this, "WEIGHING_FAIL_HELP_LOG")
                }
                HelpType.MEASURE_DATA_FAIL -> {
                    MobClicKUtils.calEvent(this, "WEIGHING_FAIL_HELP_LOG")
                }
                else -> {}
            }
        }

        // This runs on every onCreate, so the display event is recorded again after recreation.
        when (type) {
            HelpType.BIND_FAIL -> MobClicKUtils.calEvent(this, "ADDSCALE_FAIL_HELP_DISPLAY")
            HelpType.MEASURE_FAT_FAIL -> {
                MobClicKUtils.calEvent(this, "WEIGHING_FAIL_HELP_DISPLAY")
            }
            HelpType.MEASURE_DATA_FAIL -> {
                MobClicKUtils.calEvent(this, "WEIGHING_FAIL_HELP_DISPLAY")
            }
            else -> {}
        }
    }
}
