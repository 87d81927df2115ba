/*
 * Shows the watch's alarms as a list and sends the user's edits back through the shared view
 * model. onCreate inflates the layout and then subscribes to wearable connection updates. Each
 * update rebuilds the rows from the connection's alarm settings. Tapping a row opens an
 * AlarmSetDialog seeded with that alarm's values, and confirming hands the dialog's results and
 * the whole list to setAlarmTime. Flipping a row's switch changes that alarm object in place and
 * resends the full list through setAlarms.
 */
package com.solbevio.wearable.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.solbevio.code.util.DecimalFormatUtils
import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.view.dialog.AlarmSetDialog
import com.solbevio.wearable.R
import com.solbevio.wearable.databinding.WearableAlarmItemBinding
import com.solbevio.wearable.databinding.WearableRemindLayoutBinding
import com.solbevio.wearable.model.WatchAlarmStatus
import com.solbevio.wearable.viewmodel.WearableSetViewModel

class WearableRemindActivity : CommonWhiteActivity() {
    private lateinit var bind: WearableRemindLayoutBinding
    /**
     * Holds at most one open dialog, because showTimeSelectDialog dismisses the previous one
     * before creating the next.
     */
    private var timeSelectDialog: AlarmSetDialog? = null
    private val viewModel: WearableSetViewModel by lazy {
        ViewModelProvider(this)[WearableSetViewModel::class.java]
    }

    companion object {
        /**
         * A null context is ignored without starting anything, and no extras are passed.
         */
        fun toWearableRemindActivity(context: Context?) {
            context?.let {
                context.startActivity(
                    Intent(context, WearableRemindActivity::class.java)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = WearableRemindLayoutBinding.inflate(layoutInflater, contentLayout, false)
        setContentSubView(bind.root, getString(R.string.watch_remind1))
        changeLayoutBg(0xfff8f8f9.toInt())
        // This must run after bind is assigned, because the callback writes into bind.alarmsList.
        observeModels()
    }

    private fun observeModels() {
        viewModel.observeWearableConnections(this) {
            // A null connection, settings or alarm list leaves the screen empty, since
            // updateAlarms clears the rows first.
            updateAlarms(it?.settings?.alarms)
        }
    }

    private fun updateAlarms(alarms:List<WatchAlarmStatus>?) {
        // Clearing first keeps repeated emissions from stacking duplicate rows.
        bind.alarmsList.removeAllViews()
        val inflater = LayoutInflater.from(this)
        alarms?.let {
            for (alarmStatus in it) {
                val alarmItemBind =
                    WearableAlarmItemBinding.inflate(inflater, bind.alarmsList, false)
                alarmItemBind.root.setOnClickListener {
                    showTimeSelectDialog(alarmStatus,alarms)
                }
                // The listener is attached before isChecked is set below, so the isPressed check
                // stops that programmatic set from sending setAlarms on every rebuild.
                alarmItemBind.indexSwitch.setOnCheckedChangeListener { button, b ->
                    if(button.isPressed) {
                        // This mutates the same object held in alarms, so the list sent next
                        // already carries the new flag.
                        alarmStatus.isEnable = b
                        viewModel.setAlarms(alarms)
                    }
                }
                // Both parts are formatted with the "00" pattern, so hour 7 and minute 5 are meant
                // to read as 07:05.
                alarmItemBind.alarmTimeTv.text =
                    DecimalFormatUtils.format(
                        "00",
                        alarmStatus.hour
                    ).toString() + ":" + DecimalFormatUtils.format("00", alarmStatus.minute)
                alarmItemBind.indexSwitch.isChecked = alarmStatus.isEnable
                alarmItemBind.alarmTimeRepeatTv.text = getRepeatMode(alarmStatus)
                bind.alarmsList.addView(alarmItemBind.root)
            }
        }
    }

    // Bits 0..6 of repeatMode mark Monday through Sunday
    private fun getRepeatMode(alarmStatus: WatchAlarmStatus?): CharSequence {
        alarmStatus ?: return ""
        // A disabled alarm shows the closed label whatever its repeat bits are.
        if (!alarmStatus.isEnable) {
            return getString(R.string.status_close)
        }
        // Only the low seven bits count. All seven set means every day, and none set means a
        // one-time alarm.
        when ((((alarmStatus.repeatMode.toInt() and 0x7f).toByte()))) {
            0x7f.toByte() -> {
                return getString(R.string.repeat_everyday)
            }
            0.toByte() -> {
                return getString(R.string.repeat_once)
            }
            else -> {
                // Each set bit appends its day label plus a comma, so 0b0000101 gives the Monday
                // and Wednesday labels with a trailing comma kept.
                val sb = StringBuffer()
                if (((alarmStatus.repeatMode.toInt() and 0b1).toByte() == 1.toByte())) {
                    sb.append(getString(R.string.monday_summ).toString() + ",")
                }
                if ((alarmStatus.repeatMode.toInt() and 0b10).toByte() == 2.toByte()) {
                    sb.append(getString(R.string.tuesday_summ).toString() + ",")
                }
                if ((alarmStatus.repeatMode.toInt() and 0b100).toByte() == 4.toByte()) {
                    sb.append(getString(R.string.wednesday_summ).toString() + ",")
                }
                if ((alarmStatus.repeatMode.toInt() and 0b1000).toByte() == 8.toByte()) {
                    sb.append(getString(R.string.thursday_summ).toString() + ",")
                }
                if ((alarmStatus.repeatMode.toInt() and 0b10000).toByte() == 16.toByte()) {
                    sb.append(getString(R.string.friday_summ).toString() + ",")
                }
                if ((alarmStatus.repeatMode.toInt() and 0b100000).toByte() == 32.toByte()) {
                    sb.append(getString(R.string.saturday_summ).toString() + ",")
                }
                if ((alarmStatus.repeatMode.toInt() and 0b1000000).toByte() == 64.toByte()) {
                    sb.append(getString(R.string.sunday_summ).toString() + ",")
                }
                return sb.toString()
            }
        }
    }

    private fun showTimeSelectDialog(
        alarm: WatchAlarmStatus,
        alarms:List<WatchAlarmStatus>?
    ) {
        closeTimeSelectDialog()
        timeSelectDialog = AlarmSetDialog(
            this, alarm.hour.toString() + ":" + alarm.minute, alarm.repeatMode, alarm.isEnable
        )
        timeSelectDialog!!.setOnClickListener {
            // The dialog's value, repeatMode and enabled are read when the click fires, so they
            // reflect the user's edits rather than the values the dialog was created with.
            viewModel.setAlarmTime(
                alarm,
                timeSelectDialog!!.value,
                timeSelectDialog!!.repeatMode,
                timeSelectDialog!!.enabled,
                alarms
            )
        }
        timeSelectDialog!!.show()
    }

    /**
     * Does nothing when no dialog is open.
     */
    private fun closeTimeSelectDialog() {
        if (timeSelectDialog != null) {
            timeSelectDialog!!.dismiss()
            timeSelectDialog = null
        }
    }
}
