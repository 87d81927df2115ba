/*
 * Shows a bottom dialog for choosing a target weight in the user's weight unit, saves it through
 * DataEngine, and returns the stored weight to the caller. The init block picks an input mode from
 * the weight-unit preference: two wheels for whole and fractional parts, or a ruler for every
 * other unit. Both inputs write their value as text into curValueTv, and the confirm button reads
 * that text back. It then converts the value to the stored unit and records a scale property for
 * the unit chosen.
 */
package com.solbevio.waterdrink.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.solbevio.btlib.util.WeightUnitUtil
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.StandardUtil
import com.solbevio.mode.WeightEntity
import com.solbevio.view.adapter.WheelViewAdapter
import com.solbevio.view.adapter.WheelViewStringTextAdapter
import com.solbevio.view.dialog.BottomDialog
import com.solbevio.view.ruler.RulerWheel1
import com.solbevio.view.wheel.TosAdapterView
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.databinding.DialogWaterTargetWeightLayoutBinding
import com.example.lib_skin.SkinManager

/**
 * weight is the stored value; it is converted for display through StandardUtil before any widget
 * shows it.
 */
class WaterTargetWeightDialog(private val activity: Activity, private val weight: Float, private val onSelectValueCallBack: OnSelectValueCallBack?) : BottomDialog(activity), RulerWheel1.OnWheelScrollListener, TosAdapterView.OnItemSelectedListener {

    private var bind: DialogWaterTargetWeightLayoutBinding
    /**
     * Tag passed to onAddWeight with the entry: 25 for the two-wheel format, 9 for jin, 17 for lb
     * and 1 otherwise.
     */
    private var scaleProperty:Byte=0
    private var scaleValue:String?=null;

    private var ysValue = 0

    /**
     * Fractional part of the two-wheel value, kept as a float so that its string form (for example
     * "5.3") matches an entry of bData.
     */
    private var bValue:Float =0f

    private var bData:List<String>?=null

    private var bAdapter:WheelViewStringTextAdapter?=null

    private var ysAdapter:WheelViewAdapter?=null

    private val centerColer= Color.BLACK

    private val  othersColor= Color.BLACK and 0x64000000

    init {
        bind  = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_water_target_weight_layout, null,
            false
        ) as DialogWaterTargetWeightLayoutBinding
        val weightExchangeUnit = StandardUtil.getInstance(activity).weightExchangeUnit
        bind.curUnitTv.setText(activity.getString(weightExchangeUnit))
        // Seeds curValueTv before any wheel moves, so pressing confirm right away saves the
        // unchanged converted weight.
        upDateValue("" + StandardUtil.getWeightExchangeValue(activity, weight,"", 1.toByte()))
        // 1403: stone:pound unit, picked with two wheels instead of the ruler
        if(PrefsUtil.getInstance(activity).intWeightUnit == PrefsUtil.ST){
            bind.kgFl.visibility = View.GONE
            bind.stLbLl.visibility = View.VISIBLE
            initWheelView()
        }else{
            bind.kgFl.visibility = View.VISIBLE
            bind.stLbLl.visibility = View.GONE
            // The ruler's upper bound is 200 in the stored unit, converted into the display unit.
            val maxWeight= StandardUtil.getWeightExchangeValue(activity, 200F)
            bind.rulerWheel.setValue(
                StandardUtil.getWeightExchangeValue(activity,weight),
                maxWeight
            )
            bind.rulerWheel.setScrollingListener(this)
        }

        bind.sureTv.setOnClickListener{
            var weightResult: WeightEntity? =null
            var result=1f
            if(PrefsUtil.getInstance(activity).intWeightUnit == PrefsUtil.ST){
                if(ysValue!=0 || bValue!=0f){
                    scaleProperty=25
                    scaleValue=""+ ysValue + ":" + bValue
                    // Converts the displayed "ys:b" text rather than ysValue and bValue directly;
                    // both come from the same onItemSelected update.
                    result=WeightUnitUtil.ST2KG(bind.curValueTv.text.toString());
                    weightResult=DataEngine.getInstance(activity).onAddWeight(result,scaleValue,scaleProperty,
                        DataEngine.getInstance(activity).curRole)
                }else{
                    // With both wheels at zero nothing is saved, weightResult stays null, and the
                    // dialog stays open.
                    Toast.makeText(
                        activity,
                        R.string.andkey_reset_target,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }else{
                result=bind.curValueTv.text.toString().toFloat()
                scaleProperty=1
                scaleValue=""+result
                if (result == 0f) {
                    Toast.makeText(
                        activity,
                        R.string.andkey_reset_target,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                // The display value is converted back to the stored unit before saving, while
                // scaleValue keeps the displayed number; for example 130 jin is saved as 65.
                if (weightExchangeUnit == R.string.jin) {
                    result = result/2
                    scaleProperty=9
                } else if (weightExchangeUnit == R.string.lb) {
                    result=  StandardUtil.getInstance(
                        activity
                    ).getExchangeWeight(result, "LB", "KG")
                    scaleProperty=17
                }
                weightResult=DataEngine.getInstance(activity).onAddWeight(result,scaleValue,scaleProperty,
                    DataEngine.getInstance(activity).curRole)
            }
            // The caller is notified and the dialog dismissed only when onAddWeight returned an
            // entity.
            weightResult?.let {
                onSelectValueCallBack?.onResult(it.weight)
                this.dismiss()
            }
        }

        bind.closeIv.setOnClickListener {
            this.dismiss()
        }

        bind.curValueTv.setTextColor(SkinManager.getInstance().getColor("water_main_color"))
        bind.curUnitTv.setTextColor(SkinManager.getInstance().getColor("water_main_color"))
        bind.sureTv.setBackground(SkinManager.getInstance().getDrawable("dialog_welcome_use_sure_bg"))
        addView2(bind.root,0,0);
    }

    interface OnSelectValueCallBack{
        fun onResult(weight: Float)
    }

    private fun initWheelView(){
        // The converted weight is expected as "whole:fraction". If it does not split into two
        // parts, both wheels stay at zero.
        var curWeight=StandardUtil.onWeight(activity, weight, "", 1.toByte())!!
        var weightParts = curWeight.split(":");
        if(weightParts.size==2){
            ysValue = weightParts[0].toInt()
            bValue = weightParts[1].toFloat()
        }

        ysAdapter=WheelViewAdapter(activity,0,31);
        ysAdapter?.setGravity(Gravity.CENTER)
        bind.ysWheelView.setAdapter(ysAdapter)
        // Uses the value itself as the position, which matches the adapter because onItemSelected
        // reads the value back with getItem(position).
        bind.ysWheelView.setSelection(ysValue)
        ysAdapter?.setTextColor(ysValue,centerColer,othersColor)
        bind.ysWheelView.setBackgroundColor(Color.TRANSPARENT)
        bind.ysWheelView.setOnItemSelectedListener(this)

        bData = getBString()
        bAdapter= WheelViewStringTextAdapter(activity, bData)
        bind.bWheelview.setBackgroundColor(Color.TRANSPARENT)
        bind.bWheelview.setAdapter(bAdapter)
        // Entries are built as i*10+j, so 5.3 is found at index 53. If the value is not in the
        // list, indexOf returns -1.
        bind.bWheelview.setSelection(bData!!.indexOf(""+bValue))
        bAdapter?.setTextColor(bData!!.indexOf(""+bValue),centerColer,othersColor)
        bind.bWheelview.setOnItemSelectedListener(this)
    }

    /**
     * Builds 140 labels from "0.0" to "13.9" in steps of 0.1.
     */
    private fun getBString():List<String>{
        var dList=ArrayList<String>()
        for(i in 0..13){
            for (j in 0..9){
                dList.add("" + i + "." + j)
            }
        }
        return dList
    }

    /**
     * Builds 71 labels, "0.0" to "6.9" plus "7.0", used as the fraction range when the whole-part
     * wheel is at 31.
     */
    private fun getBString2():List<String>{
        var dList=ArrayList<String>()
        for(i in 0..7){
            if(i<7){
                for (j in 0..9){
                    dList.add("" + i + "." + j)
                }
            }else{
                dList.add("" + i + "." + 0)
            }
        }
        return dList
    }

    override fun onItemSelected(parent: TosAdapterView<*>, view: View?, position: Int, id: Long) {
        if(parent==bind.ysWheelView){
            ysAdapter!!.setTextColor(position,centerColer,othersColor)
            ysAdapter!!.setGravity(Gravity.CENTER)
            val oldValue=ysValue
            ysValue=ysAdapter!!.getItem(position) as Int
            // At 31 the fraction is capped at 7 and the shorter list is swapped in. Moving off 31
            // restores the full list, but only when the previous value was 31.
            if(ysValue==31){
                if(bValue>7){
                    bValue=7f
                }
                bAdapter!!.setTextData(getBString2())
                bind.bWheelview.setSelection(bData!!.indexOf(""+bValue))
                bAdapter!!.setTextColor(bData!!.indexOf(""+bValue),centerColer,othersColor)
            }else{
                if(oldValue==31){
                    bAdapter!!.setTextData(getBString())
                    bind.bWheelview.setSelection(bData!!.indexOf(""+bValue))
                    bAdapter!!.setTextColor(bData!!.indexOf(""+bValue),centerColer,othersColor)
                }
            }
        }else{
            bAdapter!!.setTextColor(position,centerColer,othersColor)
            bAdapter!!.setGravity(Gravity.CENTER)
            // Adapter items are label strings, so the fraction is parsed back from the text shown.
            bValue=bAdapter!!.getItem(position).toString().toFloat()
        }
        upDateValue(""+ysValue+":"+ bValue)
    }

    override fun onNothingSelected(parent: TosAdapterView<*>?) {

    }

    override fun onScrollingStarted(wheel: RulerWheel1?) {

    }

    override fun onScrollingFinished(wheel: RulerWheel1?) {

    }

    private fun upDateValue(value:String){
        bind.curValueTv.text=value
    }

    override fun onChanged(wheel: RulerWheel1?, oldValue: Int, newValue: Int) {
        // The ruler reports integer tenths, so 655 is displayed as "65.5".
        upDateValue(""+newValue.toFloat()/10)
    }
}
