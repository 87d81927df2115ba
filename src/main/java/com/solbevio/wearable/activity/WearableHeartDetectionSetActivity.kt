/*
 * Shows and edits a watch's timed heart-rate detection: an on/off switch and a measuring interval.
 * onCreate builds the layout, gets the activity-scoped WearableSetViewModel, then runs initViews
 * and observeModels. initViews paints the cached heartDetectionStatus and hands user choices to
 * the view model setters. Every wearable update reported by the view model is redrawn by
 * updateHeartDetectionStatus.
 */
package com.solbevio.wearable.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.solbevio.code.util.TimeUtil
import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.view.dialog.RemindSetDilog
import com.solbevio.view.dialog.RemindTimeSetCallback
import com.solbevio.view.dialog.RemindTimeSetType
import com.solbevio.wearable.R
import com.solbevio.wearable.databinding.HeartDetectionSetLayoutBinding
import com.solbevio.wearable.model.WatchHeartDetectionStatus
import com.solbevio.wearable.viewmodel.WearableSetViewModel

class WearableHeartDetectionSetActivity: CommonWhiteActivity()  {

    private lateinit var binding:HeartDetectionSetLayoutBinding

    lateinit var viewModel: WearableSetViewModel

    companion object{
        fun toActivity(context: Context){
            context.startActivity(Intent(context,WearableHeartDetectionSetActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // attachToRoot is false because setContentSubView attaches the root and sets the title.
        binding = HeartDetectionSetLayoutBinding.inflate(layoutInflater, contentLayout,false)
        setContentSubView(binding.root,getString(R.string.heart_rate_remind))
        changeLayoutBg(0xFFF8F8F9.toInt())
        // Must come before initViews, which reads heartDetectionStatus immediately.
        viewModel = ViewModelProvider(this).get(WearableSetViewModel::class.java)
        initViews()
        observeModels()
    }

    private fun initViews() {
        binding.enableOption.nameTv.text = getString(R.string.timing_test)
        binding.timeOption.nameTv.text = getString(R.string.interval_time)
        // Runs before the switch listener exists, so this first programmatic isChecked change
        // triggers no callback.
        updateHeartDetectionStatus(viewModel.heartDetectionStatus)
        // Later repaints from observeModels do fire this listener. isPressed makes sure only user
        // taps reach setHeartDetectionEnable.
        binding.enableOption.switchBt.setOnCheckedChangeListener { buttonView, isChecked ->
            if(buttonView.isPressed){
                viewModel.setHeartDetectionEnable(isChecked)
            }
        }
        binding.timeOption.root.setOnClickListener {
            // If no status is loaded this is null, and the dialog then receives the text "null" as
            // its current value.
            val interval = viewModel.heartDetectionStatus?.interval
            // Interval choices in minutes
            val data = mutableListOf<String>()
            // Produces 11 options: 10, 15, and so on up to 60.
            for (i in 10..60 step 5){
                data.add(i.toString())
            }
            RemindSetDilog.showDilog(
                this,
                it,
                interval.toString(),
                0,
                0,
                data,
                getString(R.string.interval_time),
                RemindTimeSetType.DURATION,
                object : RemindTimeSetCallback {
                    override fun onTime(time: String) {
                        TODO("Not yet implemented")
                    }
                    override fun onTimeUpdate(oldTime: String, nowTime: String) {
                        TODO("Not yet implemented")
                    }
                    override fun onRemindTimeDuration(startTime: String, endTime: String) {
                        TODO("Not yet implemented")
                    }
                    override fun onDuration(time: Int) {
                        // The chosen interval arrives as whole minutes.
                        viewModel.setHeartDetectionInterval(time)
                    }
                })
            }
    }

    private fun observeModels() {
        // A null connection or null settings clears the rows.
        viewModel.observeWearableConnections(this){
            updateHeartDetectionStatus(it?.settings?.heartDetectionStatus)
        }
    }

    private fun updateHeartDetectionStatus(status: WatchHeartDetectionStatus?){
        status?.let {
            binding.enableOption.switchBt.isChecked = it.isEnable
            // Converts the interval from minutes to seconds with 60L, so 15 becomes 900 before
            // formatting.
            binding.timeOption.infoTv.text = TimeUtil.formatTimeDuration(this, it.interval * 60L)
            // This is a non-local return out of the inline let, so it skips the reset branch.
            return
        }
        // Only a null status gets here. The rows are cleared, and the isPressed guard keeps this
        // off-state from being sent to the watch.
        binding.enableOption.switchBt.isChecked = false
        binding.timeOption.infoTv.text = ""
    }

}
