/*
 * Shows and edits a watch's drink-reminder settings: an on/off switch, an active time period and a
 * reminder interval. onCreate inflates the layout, obtains the activity-scoped
 * WearableSetViewModel and then calls initViews and observeModels, in that order. initViews wires
 * each option row to a RemindSetDilog or switch that hands the user's choice to a view model
 * setter. Both the initial paint and every observed wearable update go through updateStatus, which
 * renders a WatchDrinkReminderStatus or clears the rows when it is null.
 */
package com.solbevio.wearable.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solbevio.code.util.DecimalFormatUtils
import com.solbevio.code.util.TimeUtil
import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.view.dialog.RemindSetDilog
import com.solbevio.view.dialog.RemindTimeSetCallback
import com.solbevio.view.dialog.RemindTimeSetType
import com.solbevio.wearable.R
import com.solbevio.wearable.databinding.WearableDrinkRemindSetLayoutBinding
import com.solbevio.wearable.model.WatchDrinkReminderStatus
import com.solbevio.wearable.viewmodel.WearableSetViewModel
import androidx.lifecycle.ViewModelProvider

class WearableDrinkRemindSetActivity : CommonWhiteActivity() {

    private lateinit var binding: WearableDrinkRemindSetLayoutBinding

    lateinit var viewModel: WearableSetViewModel

    companion object {
        /**
         * Starts the screen with a plain intent and no extras, because every value shown comes
         * from the view model.
         */
        fun toActivity(context: Context) {
            context.startActivity(Intent(context, WearableDrinkRemindSetActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // attachToRoot is false, so setContentSubView is what places the root in contentLayout and
        // sets the title.
        binding = WearableDrinkRemindSetLayoutBinding.inflate(
            layoutInflater,
            contentLayout,
            false
        )
        setContentSubView(binding.root, getString(R.string.drink_remind))
        changeLayoutBg(0xFFF8F8F9.toInt())
        // Must be assigned before initViews, which reads viewModel.drinkRemindStatus straight
        // away.
        viewModel = ViewModelProvider(this).get(WearableSetViewModel::class.java)
        initViews()
        observeModels()
    }

    private fun initViews() {
        binding.enableOption.nameTv.text = getString(R.string.drink_remind)
        binding.validTimeOption.nameTv.text = getString(R.string.reminder_period)
        binding.intervalOption.nameTv.text = getString(R.string.interval_time)
        // updateStatus also sets isChecked, which fires this listener. The isPressed check limits
        // setDrinkRemindEnable to real user taps, so repainting from a status never writes the
        // value back.
        binding.enableOption.switchBt.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                viewModel.setDrinkRemindEnable(isChecked)
            }
        }

        binding.validTimeOption.root.setOnClickListener {
            val drinkRemindStatus = viewModel.drinkRemindStatus
            // Each missing field defaults to 0, so with no status loaded the dialog opens at 00:00
            // to 00:00.
            val startHour = drinkRemindStatus?.startHour ?: 0
            val startMinute = drinkRemindStatus?.startMinute ?: 0
            val endHour = drinkRemindStatus?.endHour ?: 0
            val endMinute = drinkRemindStatus?.endMinute ?: 0
            RemindSetDilog.showDilog(
                this,
                it,
                "",
                startHour,
                startMinute,
                endHour,
                endMinute,
                getString(R.string.reminder_period),
                RemindTimeSetType.REMIND_TIME_DURATION,
                object : RemindTimeSetCallback {
                    override fun onTimeUpdate(oldTime: String, nowTime: String) {
                        TODO("Not yet implemented")
                    }
                    override fun onRemindTimeDuration(startTime: String, endTime: String) {
                        // The dialog's start and end strings are forwarded unchanged.
                        viewModel.setDrinkREmindTime(startTime, endTime)
                    }

                    override fun onDuration(time: Int) {}
                    override fun onTime(time: String) {
                        TODO("Not yet implemented")
                    }
                })
        }
        binding.intervalOption.root.setOnClickListener {
            // When no status is loaded this is null, and interval.toString() passes the text
            // "null" as the current value.
            val interval = viewModel.drinkRemindStatus?.interval
            // Interval choices in minutes
            val data = mutableListOf<String>()
            // Produces 24 options: 5, 10, and so on up to 120.
            for (i in 5..120 step 5){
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
                        // Receives the chosen interval as an Int in minutes.
                        viewModel.setdrinkRemindInterval(time)
                    }
                })
        }
        // Paints the cached status right away, so the rows are filled before the observer first
        // fires.
        updateStatus(viewModel.drinkRemindStatus)
    }

    private fun observeModels() {
        // A null connection or null settings falls through to the cleared state in updateStatus.
        viewModel.observeWearableConnections(this) {
            updateStatus(it?.settings?.drinkReminderStatus)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateStatus(status: WatchDrinkReminderStatus?) {
        status?.let {
            binding.enableOption.switchBt.isChecked = it.isEnable
            // The "00" pattern pads each field to two digits, so hours 8 and 22 with minutes 5 and
            // 0 display as "08:05 ~ 22:00".
            binding.validTimeOption.infoTv.text = 
                "${DecimalFormatUtils.format("00", it.startHour)}:${DecimalFormatUtils.format("00", it.startMinute)} ~ " +
                        "${DecimalFormatUtils.format("00", it.endHour)}:${DecimalFormatUtils.format("00", it.endMinute)}"
            // Multiplies the interval in minutes by 60L, giving a Long in seconds for
            // formatTimeDuration. For example, 30 becomes 1800.
            binding.intervalOption.infoTv.text = TimeUtil.formatTimeDuration(this, it.interval * 60L)
            // let is inline, so this return exits updateStatus itself and skips the reset below.
            return
        }
        // Reached only for a null status. The switch is turned off and both texts are emptied, and
        // the isPressed guard stops this from disabling the reminder on the watch.
        binding.enableOption.switchBt.isChecked = false
        binding.validTimeOption.infoTv.text = ""
        binding.intervalOption.infoTv.text = ""
    }

}
