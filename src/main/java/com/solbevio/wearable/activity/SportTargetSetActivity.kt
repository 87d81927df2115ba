/*
 * Shows and edits a sport target made of steps, calories consumed, and one further goal that is
 * either a duration or a distance. onCreate reads the target from the WearableDataEngine singleton
 * into the sportTarget field, fills the rows, and checks one radio button according to targetType.
 * Tapping a row opens a WearableKeyboardDialog. Its result updates sportTarget, refreshes that
 * row's text and writes the whole object back to the engine. Switching the radio group changes
 * targetType, saves it straight away and swaps the third row between its duration and distance
 * forms.
 */
package com.solbevio.wearable.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.solbevio.code.MyAplication
import com.solbevio.code.util.ViewUtil
import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.wearable.R
import com.solbevio.wearable.databinding.SportTargetSetLayoutBinding
import com.solbevio.wearable.dataengine.WearableDataEngine
import com.solbevio.wearable.dialog.WearableKeyboardDialog
import com.solbevio.wearable.model.SportTargetBean
import com.solbevio.wearable.model.TargetType

class SportTargetSetActivity : CommonWhiteActivity() {
    private lateinit var bind: SportTargetSetLayoutBinding
    /**
     * Shared by every click handler and dialog callback, and assigned in onCreate before any
     * listener can fire, so the lateinit access is valid in all of them.
     */
    private lateinit var sportTarget: SportTargetBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = SportTargetSetLayoutBinding.inflate(layoutInflater, contentLayout as ViewGroup?, false)
        setContentSubView(bind.root, getString(R.string.goal))
        changeLayoutBg(-0x70707)
        ViewUtil.changeDrawableColor(bind.otherLl,R.color.grey)

        bind.stepRl.setOnClickListener(this)
        bind.consumeRl.setOnClickListener(this)
        bind.timeRl.setOnClickListener(this)

        sportTarget = WearableDataEngine.getInstance(this).sportTarget

        bind.stepValue.text = sportTarget.step.toString() + getString(R.string.step_unit)
        bind.consumeValue.text = sportTarget.consume.toString() + getString(R.string.andkey_sportKilocalorie)

        // Any targetType other than DURATION is shown as distance. The buttons are checked here,
        // before the change listener is attached, so this first selection does not write back to
        // the engine.
        if(sportTarget.targetType == TargetType.DURATION){
            bind.timeBt.isChecked = true
            setDurationUI()
        }else{
            bind.durationBt.isChecked = true
            setDistanceUI()
        }

        // time_bt selects the duration target, duration_bt selects the distance target
        bind.otherLl.setOnCheckedChangeListener { group, i ->
            if(i == R.id.time_bt){
                sportTarget.targetType = TargetType.DURATION
                // Only targetType changes here, but the full object is stored, which also saves
                // any values edited earlier on this screen.
                WearableDataEngine.getInstance(MyAplication.context).sportTarget = sportTarget
                setDurationUI()
            }else if(i == R.id.duration_bt){
                sportTarget.targetType = TargetType.DISTANCE
                WearableDataEngine.getInstance(MyAplication.context).sportTarget = sportTarget
                setDistanceUI()
            }
        }
    }

    /**
     * Distance is a Float shown through its default string form, so a distance of 5 appears as
     * 5.0km.
     */
    private fun setDistanceUI(){
        bind.durationIcon.setImageResource(R.mipmap.distance_icon)
        bind.otherTips.setText(getString(R.string.distance))
        bind.otherValue.setText(sportTarget.distance.toString() + "km")
    }

    private fun setDurationUI(){
        bind.durationIcon.setImageResource(R.mipmap.sport_time_icon)
        bind.otherTips.setText(getString(R.string.duration))
        bind.otherValue.setText(sportTarget.duration.toString() + getString(R.string.minute))
    }

    /**
     * The clicked view is compared against the three row views. Any other view gets only the base
     * class handling.
     */
    override fun onOtherClick(v: View) {
        super.onOtherClick(v)
        if (v == bind.stepRl) {
            WearableKeyboardDialog(
                this,
                sportTarget.step.toFloat(),
                getString(R.string.step),
                getString(R.string.step_unit),
                listener = object : WearableKeyboardDialog.OnResultListener {
                    override fun onResult(value: Float, tips: String?) {
                        // The dialog returns a Float, and toInt drops the fraction, so 12.7 is
                        // stored as 12 steps.
                        sportTarget.step = value.toInt()
                        bind.stepValue.text = sportTarget.step.toString() + getString(R.string.step_unit)
                        WearableDataEngine.getInstance(MyAplication.context).sportTarget = sportTarget
                    }
                }).show()
        } else if (v == bind.consumeRl) {
            WearableKeyboardDialog(
                this,
                sportTarget.consume.toFloat(),
                getString(R.string.consumption),
                getString(R.string.andkey_sportKilocalorie),
                listener = object : WearableKeyboardDialog.OnResultListener {
                    override fun onResult(value: Float, tips: String?) {
                        sportTarget.consume = value.toInt()
                        bind.consumeValue.text = sportTarget.consume.toString() + getString(R.string.andkey_sportKilocalorie)
                        WearableDataEngine.getInstance(MyAplication.context).sportTarget = sportTarget
                    }
                }).show()
        } else if (v == bind.timeRl) {
            // These defaults are always overwritten by one of the two branches below.
            var value = 0F
            var title = ""
            var unit = ""
            var isFloat = false
            var scale = 0
            // The dialog's setup is chosen from the target type at the moment of the tap. Duration
            // is edited as a whole number with scale 1000, and distance allows decimals with scale
            // 10000.
            if (sportTarget.targetType == TargetType.DURATION) {
                value = sportTarget.duration.toFloat()
                title = getString(R.string.duration)
                unit = getString(R.string.minute)
                isFloat = false
                scale = 1000
            }else{
                value = sportTarget.distance
                title = getString(R.string.distance)
                unit = "km"
                isFloat = true
                scale = 10000
            }
            // isFloat and scale are passed by position, after the unit, to match the dialog's
            // parameter order.
            WearableKeyboardDialog(
                this,
                value,
                title,
                unit,
                isFloat,
                scale,
                object : WearableKeyboardDialog.OnResultListener {
                    override fun onResult(value: Float, tips: String?) {
                        // The branch is chosen again from the current targetType when the result
                        // arrives, so the value goes into the field that matches the mode at that
                        // time.
                        if(sportTarget.targetType == TargetType.DURATION){
                            sportTarget.duration = value.toInt()
                            bind.otherValue.text = sportTarget.duration.toString() + getString(R.string.minute)
                        }else{
                            // Distance keeps the Float exactly as entered, while duration at 131
                            // is truncated to an Int.
                            sportTarget.distance = value
                            bind.otherValue.text = sportTarget.distance.toString() + "km"
                        }
                        WearableDataEngine.getInstance(MyAplication.context).sportTarget = sportTarget
                    }
                }).show()
        }
    }


    companion object{
        fun toSportTargetSetActivity(context: Context?) {
            // A null context makes this a no-op, so nothing is launched.
            if (context != null) {
                val intent = Intent(context, SportTargetSetActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

}
