/*
 * Shows and edits the sedentary reminder settings: an enable switch, a reminder period and a
 * reminder interval. onCreate inflates the layout and gets WearableSetViewModel. Then initViews
 * wires the three rows and paints the current status, and observeModels subscribes to connection
 * updates. User edits go out through the view model's setters. Every redraw goes through
 * updateStatus, both when the screen opens and on each connection update. So the view model must
 * exist before either setup call runs.
 */
package com.solbevio.wearable.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.solbevio.code.util.DecimalFormatUtils
import com.solbevio.code.util.TimeUtil
import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.view.dialog.RemindSetDilog
import com.solbevio.view.dialog.RemindTimeSetCallback
import com.solbevio.view.dialog.RemindTimeSetType
import com.solbevio.wearable.R
import com.solbevio.wearable.databinding.LongSitRemindSetLayoutBinding
import com.solbevio.wearable.model.WatchSedentaryReminderStatus
import com.solbevio.wearable.viewmodel.WearableSetViewModel

import java.util.ArrayList

class WearableLongSitRemindSetActivity : CommonWhiteActivity() {

    /**
     * Assigned in onCreate before initViews reads it. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LongSitRemindSetLayoutBinding
    /**
     * ViewModelProvider(this) scopes the instance to this activity, so the same view model
     * survives configuration changes such as rotation.
     */
    lateinit var viewModel: WearableSetViewModel

    companion object {
        /**
         * Puts no extras on the intent. The screen reads everything it shows from the view model.
         */
        fun toActivity(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    WearableLongSitRemindSetActivity::class.java,
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LongSitRemindSetLayoutBinding.inflate(
            layoutInflater,
            contentLayout as ViewGroup?,
            false
        )
        setContentSubView(binding.root, getString(R.string.sit_remind))
        changeLayoutBg(-0x70707)

        // Must be assigned before initViews and observeModels, because both call into it right
        // away.
        viewModel = ViewModelProvider(this).get(WearableSetViewModel::class.java)

        initViews()
        observeModels()
    }

    /**
     * The three rows share one row layout. Only the label differs here. The values come from
     * updateStatus.
     */
    private fun initViews() {
        binding.enableOption.apply {
            nameTv.text = getString(R.string.sit_remind)
        }
        binding.validTimeOption.apply {
            nameTv.text = getString(R.string.reminder_period)
        }
        binding.intervalOption.apply {
            nameTv.text = getString(R.string.interval_time)
        }

        // Only user taps reach the view model. updateStatus sets isChecked in code, and that must
        // not be sent back as a new setting.
        binding.enableOption.switchBt.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                viewModel.setLongSitRemindEnable(isChecked)
            }
        }
        // The status is read again on every tap, so the dialog opens at the latest period rather
        // than one captured when the screen was built.
        binding.validTimeOption.root.setOnClickListener { v ->
            val status = viewModel.getLongSitRemindStatus()
            // With no status, the period dialog opens at 00:00 ~ 00:00.
            RemindSetDilog.showDilog(
                this@WearableLongSitRemindSetActivity, v, "",
                status?.getStartHour() ?: 0,
                status?.getStartMinute() ?: 0,
                status?.getEndHour() ?: 0,
                status?.getEndMinute() ?: 0,
                getString(R.string.reminder_period).toString(),
                RemindTimeSetType.REMIND_TIME_DURATION,
                object : RemindTimeSetCallback {
                    // This dialog is opened with REMIND_TIME_DURATION, and its result comes back
                    // through onRemindTimeDuration.
                    override fun onTime(time: String?) {
                        TODO("Not yet implemented")
                    }

                    override fun onTimeUpdate(oldTime: String?, nowTime: String?) {
                        TODO("Not yet implemented")
                    }

                    override fun onRemindTimeDuration(
                        startTime: String?,
                        endTime: String?
                    ) {
                        // The dialog's start and end strings are passed to the view model as they
                        // come.
                        viewModel.setLongSitRemindTime(startTime, endTime)
                    }

                    // The period dialog hands nothing to this callback.
                    override fun onDuration(time: Int) {

                    }
                })
        }
        binding.intervalOption.root.setOnClickListener { v ->
            val status = viewModel.getLongSitRemindStatus()
            // With no status, times is null, and times.toString() passes the text "null" to the
            // dialog as the current value.
            val times = status?.getInterval()
            val dataList = ArrayList<String>()
            // Interval choices are 20, 25, … 60, nine entries in steps of 5.
            for (i in 20..60 step 5) {
                dataList.add(i.toString())
            }
            // The current value and the nine choices go to the dialog as strings. The chosen value
            // comes back as an Int through onDuration.
            RemindSetDilog.showDilog(
                this@WearableLongSitRemindSetActivity, v, times.toString(),
                0, 0, dataList,
                getString(R.string.interval_time),
                RemindTimeSetType.DURATION,
                object : RemindTimeSetCallback {
                    // This dialog is opened with DURATION, so its only result path is onDuration.
                    override fun onTime(time: String?) {
                        TODO("Not yet implemented")
                    }

                    override fun onTimeUpdate(oldTime: String?, nowTime: String?) {
                        TODO("Not yet implemented")
                    }

                    override fun onRemindTimeDuration(
                        startTime: String?,
                        endTime: String?
                    ) {
                        TODO("Not yet implemented")
                    }

                    override fun onDuration(time: Int) {
                        // The chosen value goes to the view model as it is. The screen changes
                        // only when a later connection update reaches updateStatus.
                        viewModel.setLongSitREmindInterval(time)
                    }
                })
        }

        // Fills the fields from the current status at once, without waiting for a connection
        // update.
        updateStatus(viewModel.getLongSitRemindStatus())
    }

    /**
     * The status is found through the connection's settings, so any missing link in that chain
     * leaves the screen cleared.
     */
    private fun observeModels() {
        // Each connection update redraws the screen. A missing connection, settings or reminder
        // status reaches updateStatus as null.
        viewModel.observeWearableConnections(this) {
            val status = it?.getSettings()?.getSedentaryReminderStatus()
            updateStatus(status)
        }
    }

    /**
     * A null status clears the switch and both value texts, so no values from an earlier status
     * stay on screen.
     */
    private fun updateStatus(status: WatchSedentaryReminderStatus?) {
        // The early return skips all formatting, so the getters below never run on a null status.
        if (status == null) {
            binding.enableOption.switchBt.isChecked = false
            binding.validTimeOption.infoTv.text = ""
            binding.intervalOption.infoTv.text = ""
            return
        }
        // The switch listener ignores this change, because the switch was set in code and not
        // pressed by the user.
        binding.enableOption.switchBt.isChecked = status.isEnable()
        // Each part is zero-padded to two digits, so 8, 5, 18, 0 shows as "08:05 ~ 18:00".
        binding.validTimeOption.infoTv.text = StringBuilder().apply {
            // DecimalFormatUtils is called with the "00" pattern for each of the four parts, and
            // the parts are joined with ":" and " ~ ".
            append(
                DecimalFormatUtils.format(
                    "00",
                    status.getStartHour()
                )
            ).append(":").append(
                DecimalFormatUtils.format(
                    "00",
                    status.getStartMinute()
                )
            ).append(" ~ ")
                .append(
                    DecimalFormatUtils.format(
                        "00",
                        status.getEndHour()
                    )
                )
                .append(":")
                .append(
                    DecimalFormatUtils.format(
                        "00",
                        status.getEndMinute()
                    )
                )
        }.toString()
        // The stored interval is multiplied by 60 before formatting, so 30 is passed as 1800.
        binding.intervalOption.infoTv.text =
            TimeUtil.formatTimeDuration(
                this@WearableLongSitRemindSetActivity,
                status.getInterval() * 60L
            )
    }
}
