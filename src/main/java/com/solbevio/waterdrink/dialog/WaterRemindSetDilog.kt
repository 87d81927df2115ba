/*
 * Bottom-sheet dialog that lets the user pick a reminder time, a start and end range, or a
 * duration, then broadcasts the choice as an EventMsgBean. Each constructor stores its arguments,
 * chooses a layout and then calls initViews. initViews builds either a string picker, when a
 * duration list is given, or hour and minute wheels, with end wheels added for
 * REMIND_TIME_DURATION. The wheel and picker callbacks keep hourValue, minValue, endHourValue,
 * endMinValue and duration in step with the selection. sure() reads these fields, wraps them
 * according to remindTimeType, posts the result on the LiveDataBus and dismisses; the companion
 * showDilog overloads build the matching constructor and show the dialog at the bottom.
 */
package com.solbevio.waterdrink.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.solbevio.code.msgline.LiveDataBus
import com.solbevio.code.util.TimeUtil
import com.solbevio.view.adapter.WheelViewAdapter
import com.solbevio.view.wheel.TosAdapterView
import com.solbevio.view.wheel.WheelView
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.model.EventMsgBean
import com.solbevio.waterdrink.view.PickerScrollView

class WaterRemindSetDilog : BaseButoomDilog, TosAdapterView.OnItemSelectedListener, PickerScrollView.onSelectListener {
    private var view:View?=null
    private var hourWheelView: WheelView?=null
    private var minWheelView:WheelView?=null
    private var endHourWheelView: WheelView?=null
    private var endMinWheelView:WheelView?=null
    private var hourAdapter:WheelViewAdapter?=null
    private var minAdapter:WheelViewAdapter?=null
    private var endHourAdapter:WheelViewAdapter?=null
    private var endMinAdapter:WheelViewAdapter?=null
    /**
     * ARGB colour for the centred wheel item; the literal is beyond Int range, so it is a Long,
     * and toInt() at each use keeps the same bits as a negative Int colour.
     */
    private val centerColer = 0xFF3C3C3C
    /**
     * Colour for the items away from the centre, converted to Int the same way at each use.
     */
    private val othersColor = 0xFFB4B4B4
    private var hourValue: Int = 0
    private var minValue: Int = 0
    private var endHourValue: Int = 0
    private var endMinValue: Int = 0
    /**
     * Start time as it was when the dialog opened; it is captured only for
     * TAKE_MEDICINE_REMIND_TIME_UPDATE, so that sure() can send the old and new times together.
     */
    private var oldHourValue: Int = 0
    private var oldMinValue: Int = 0
    private var remindTimeType: EventMsgBean.REMIND_TIME_TYPE = EventMsgBean.REMIND_TIME_TYPE.START_TIME
    /**
     * Chosen duration kept as the entry string itself, not its position, so it can be matched
     * against duarationData and sent unchanged.
     */
    private var duration="30"
    private var addTypeWv: PickerScrollView?=null
    /**
     * When this is non-null, initViews shows the string picker instead of the time wheels.
     */
    private var duarationData: List<String>?=null
    private var titleStr:String=""
    /**
     * Stays -1 unless the index constructor is used, and only the CUR_TIME branch of sure() sends
     * it.
     */
    private var index:Int=-1
    /**
     * Start and end range layout. The fields are assigned before initViews because it reads them
     * to set each wheel's first selection. Only REMIND_TIME_DURATION makes initViews wire the end
     * wheels, so with any other type endHourValue and endMinValue are never shown or changed.
     */
    constructor(context: Activity,duration:String,startHour: Int,startMin: Int,endHour: Int,ndtMin: Int,titleStr:String, remindTimeType: EventMsgBean.REMIND_TIME_TYPE) : super(context, R.layout.water_remind_set_time_start_end_layout){
        this.duration=duration
        this.hourValue =startHour
        this.minValue = startMin
        this.endHourValue=endHour
        this.endMinValue = ndtMin
        this.titleStr = titleStr
        this.remindTimeType = remindTimeType
        initViews(view)
    }

    /**
     * Single-time layout with no end wheels; index is left at -1.
     */
    constructor(context: Activity,duration:String ,hour: Int, min: Int,titleStr:String, remindTimeType: EventMsgBean.REMIND_TIME_TYPE) : super(context,R.layout.water_remind_set_time_layout) {
        this.duration=duration
        this.hourValue =hour
        this.minValue = min
        this.titleStr = titleStr
        this.remindTimeType = remindTimeType
        initViews(view)

    }
    constructor(context: Activity,duration:String ,hour: Int, min: Int,titleStr:String, remindTimeType: EventMsgBean.REMIND_TIME_TYPE,index:Int) : super(context,R.layout.water_remind_set_time_layout) {
        this.duration=duration
        this.hourValue =hour
        this.minValue = min
        this.titleStr = titleStr
        this.remindTimeType = remindTimeType
        this.index = index
        initViews(view)

    }

    /**
     * Duration layout; a non-null duarationData is what switches initViews to the string picker.
     */
    constructor(context: Activity,duration: String ,hour: Int, min: Int,duarationData:List<String>?,titleStr:String, remindTimeType: EventMsgBean.REMIND_TIME_TYPE): super(context,R.layout.water_remind_set_time_duration_layout) {
        this.duarationData = duarationData
        this.duration=duration
        this.hourValue =hour
        this.minValue = min
        this.titleStr = titleStr
        this.remindTimeType = remindTimeType
        initViews(view)

    }

    /**
     * Looks up widgets in the given content view. An id missing from the chosen layout leaves the
     * matching field null, and the safe calls then skip that wheel.
     */
    private fun initViews(view: View?) {
        title?.let {
            it.text = titleStr
        }
        if (duarationData != null) {
            addTypeWv = view?.findViewById(R.id.add_duration_type_wv)
            initStringWheelView(duration)
            addTypeWv?.setOnSelectListener(this)
        } else {
            hourWheelView = view?.findViewById(R.id.hourWheelView)
            minWheelView = view?.findViewById(R.id.minWheelView)
            // The adapters span 0–23 and 0–59, so a wheel position equals its value; initWheelView
            // relies on this when it selects by value.
            hourAdapter = WheelViewAdapter(context, 0, 23)
            minAdapter = WheelViewAdapter(context, 0, 59)
            hourAdapter?.setGravity(Gravity.CENTER)
            minAdapter?.setGravity(Gravity.CENTER)
            initWheelView(hourWheelView,hourAdapter,hourValue)
            initWheelView(minWheelView,minAdapter,minValue)
            hourWheelView?.onItemSelectedListener = this
            minWheelView?.onItemSelectedListener = this
            if(remindTimeType == EventMsgBean.REMIND_TIME_TYPE.REMIND_TIME_DURATION){
                endHourWheelView = view?.findViewById(R.id.end_hourWheelView)
                endMinWheelView = view?.findViewById(R.id.end_minWheelView)
                endHourAdapter = WheelViewAdapter(context, 0, 23)
                endMinAdapter = WheelViewAdapter(context, 0, 59)
                endHourAdapter?.setGravity(Gravity.CENTER)
                endMinAdapter?.setGravity(Gravity.CENTER)
                initWheelView(endHourWheelView,endHourAdapter,endHourValue)
                initWheelView(endMinWheelView,endMinAdapter,endMinValue)
                endHourWheelView?.onItemSelectedListener = this
                endMinWheelView?.onItemSelectedListener = this
            }
            // Snapshot of the opening time, taken before the user can move the wheels.
            if(remindTimeType == EventMsgBean.REMIND_TIME_TYPE.TAKE_MEDICINE_REMIND_TIME_UPDATE){
                oldHourValue = hourValue
                oldMinValue  =  minValue
            }
        }

    }

    private fun initStringWheelView(duration: String) {
        // Select the first entry matching the current duration, or the first entry if none matches
        var pos = 0
        // For example, with data ["15","30","60"] and duration "30", the loop stops at i = 1.
        // duarationData must be non-null here, and addTypeWv must have been found, or the !!
        // throws.
        for (i in 0 until duarationData!!.size) {
            if(duarationData!![i]==duration){
               pos = i
                break
            }
        }
        // The data is set before the selection, so that pos indexes the new list.
        addTypeWv!!.setData(duarationData,false)
        addTypeWv!!.setSelected(pos)
    }


    /**
     * Used for the hour, minute and end wheels. The value doubles as the position.
     */
    private fun initWheelView(wheelView: WheelView?,adapter:WheelViewAdapter?,value:Int) {
        wheelView?.setBackgroundColor(Color.TRANSPARENT)
        wheelView?.setAdapter(adapter)
        wheelView?.setSelection(value)
        // Highlights the item at value in the centre colour; onItemSelected repeats this on every
        // move.
        adapter?.setTextColor(value, centerColer.toInt(), othersColor.toInt())
    }

    // Keeps the content view handed over by the base dialog
    override fun getChildView(childView: View) {
        this.view = childView
    }

    /**
     * Builds the message from the current fields, so only the last selection of each wheel counts.
     * Times are made by joining TimeUtil.getStrNums of the hour and of the minute with a colon,
     * e.g. hour 8 and minute 5 give getStrNums(8) + ":" + getStrNums(5).
     */
    override fun sure() {
        val msgBean: EventMsgBean?
        when(remindTimeType){
            EventMsgBean.REMIND_TIME_TYPE.REMIND_TIME_DURATION ->{
                val startTime = TimeUtil.getStrNums(hourValue) + ":" + TimeUtil.getStrNums(minValue)
                val endTime = TimeUtil.getStrNums(endHourValue) + ":" + TimeUtil.getStrNums(endMinValue)
                val remindWater = EventMsgBean.RemindWater(remindTimeType, startTime,endTime,"")
                msgBean = EventMsgBean(EventMsgBean.EVENT_TYPE.REMIND_WATER,remindWater)
            }
            // DURATION and FASTING_TIME send only the duration string and differ just in the event
            // type.
            EventMsgBean.REMIND_TIME_TYPE.DURATION ->{
                val remindWater = EventMsgBean.RemindWater(remindTimeType, "","",duration)
                msgBean = EventMsgBean(EventMsgBean.EVENT_TYPE.REMIND_WATER,remindWater)
            }
            EventMsgBean.REMIND_TIME_TYPE.FASTING_TIME ->{
                val remindWater = EventMsgBean.RemindWater(remindTimeType, "","",duration)
                msgBean = EventMsgBean(EventMsgBean.EVENT_TYPE.REMIND_FASTING,remindWater)
            }
            EventMsgBean.REMIND_TIME_TYPE.CUR_TIME ->{
                val startTime = TimeUtil.getStrNums(hourValue) + ":" + TimeUtil.getStrNums(minValue)
                // The index is sent only in this branch.
                val remindWater = EventMsgBean.RemindWater(remindTimeType, startTime,"","",index)
                msgBean = EventMsgBean(EventMsgBean.EVENT_TYPE.REMIND_WATER,remindWater)
            }
            EventMsgBean.REMIND_TIME_TYPE.TAKE_MEDICINE_REMIND_TIME->{
                val startTime = TimeUtil.getStrNums(hourValue) + ":" + TimeUtil.getStrNums(minValue)
                val remindWater = EventMsgBean.RemindTakeMedicine(remindTimeType, startTime)
                msgBean = EventMsgBean(EventMsgBean.EVENT_TYPE.TAKE_MIDICINE_REMIND,remindWater)
            }
            // Sends the new start time together with the old one captured in initViews.
            EventMsgBean.REMIND_TIME_TYPE.TAKE_MEDICINE_REMIND_TIME_UPDATE->{
                val startTime = TimeUtil.getStrNums(hourValue) + ":" + TimeUtil.getStrNums(minValue)
                val  oldTime = TimeUtil.getStrNums(oldHourValue) + ":" + TimeUtil.getStrNums(oldMinValue)
                val remindWater = EventMsgBean.RemindTakeMedicine(remindTimeType, startTime,oldTime)
                msgBean = EventMsgBean(EventMsgBean.EVENT_TYPE.TAKE_MIDICINE_REMIND,remindWater)
            }
            else->{
                // Any other type still reaches the post below, with a null message.
                msgBean = null
            }
        }
        // Every branch, including the null one, is posted under this single key, and the dialog
        // closes afterwards.
        LiveDataBus.get().with("WATER_CUP_TYPE_ADD_UPDATE_ACTION").postValue(msgBean)
        dismiss()
    }


    /**
     * Matches the firing wheel by equality with the stored wheel fields. The end wheels stay null
     * unless the type is REMIND_TIME_DURATION, so otherwise their branches never match. Each
     * branch re-colours the centred item and then stores the adapter item at that position.
     */
    override fun onItemSelected(parent: TosAdapterView<*>?, view: View?, position: Int, id: Long) {
        when(parent){
            hourWheelView ->{
                if (hourAdapter != null) {
                    hourAdapter?.setTextColor(position, centerColer.toInt(), othersColor.toInt())
                }
                if (hourAdapter != null) {
                    hourAdapter?.setGravity(Gravity.CENTER)
                }
                // The as Int cast throws if the adapter item at this position is not an Int.
                hourValue = hourAdapter!!.getItem(position) as Int
            }
            minWheelView ->{
                if (minAdapter != null) {
                    minAdapter?.setTextColor(position, centerColer.toInt(), othersColor.toInt())
                }
                if (minAdapter != null) {
                    minAdapter?.setGravity(Gravity.CENTER)
                }
                minValue = minAdapter!!.getItem(position) as Int
            }
            endHourWheelView ->{
                if (endHourAdapter != null) {
                    endHourAdapter?.setTextColor(position, centerColer.toInt(), othersColor.toInt())
                }
                if (endHourAdapter != null) {
                    endHourAdapter?.setGravity(Gravity.CENTER)
                }
                endHourValue = endHourAdapter!!.getItem(position) as Int
            }
            endMinWheelView ->{
                if (endMinAdapter != null) {
                    endMinAdapter?.setTextColor(position, centerColer.toInt(), othersColor.toInt())
                }
                if (endMinAdapter != null) {
                    endMinAdapter?.setGravity(Gravity.CENTER)
                }
                endMinValue = endMinAdapter!!.getItem(position) as Int
            }
        }

    }

    /**
     * This dialog takes no action on other clicks.
     */
    override fun onOtherClick(v: View?) {


    }

    override fun onNothingSelected(parent: TosAdapterView<*>?) {
    }

    /**
     * A null pick is ignored and the previous duration is kept; otherwise the shown string is
     * stored, and sure() sends it for DURATION and FASTING_TIME.
     */
    override fun onSelect(pickers: String?) {
        pickers?.let {
            duration =it
        }
    }


    /**
     * Each overload creates the dialog through the constructor with the same parameters and shows
     * it at Gravity.BOTTOM with no offset, passing view to showAtLocation.
     */
    companion object{
        fun  showDilog(context: Activity,view:View?,duration: String ,hour:Int,min:Int,duarationData:List<String>?,titleStr:String,remindTimeType:EventMsgBean.REMIND_TIME_TYPE){
            WaterRemindSetDilog(context,duration ,hour,min,duarationData,titleStr,remindTimeType).showAtLocation(view, Gravity.BOTTOM,0,0)
        }

        fun  showDilog(context: Activity,view:View?,duration:String,hour:Int,min:Int,titleStr:String,remindTimeType:EventMsgBean.REMIND_TIME_TYPE){
            WaterRemindSetDilog(context,duration,hour,min,titleStr,remindTimeType).showAtLocation(view, Gravity.BOTTOM,0,0)
        }

        fun  showDilog(context: Activity,view:View?,duration: String ,hour:Int,min:Int,titleStr:String,remindTimeType:EventMsgBean.REMIND_TIME_TYPE,index:Int){
            WaterRemindSetDilog(context,duration,hour,min,titleStr,remindTimeType,index).showAtLocation(view, Gravity.BOTTOM,0,0)
        }
        fun  showDilog(context: Activity,view:View?,duration:String,startHour:Int,startMin:Int,endHour:Int,ndtMin:Int,titleStr:String,remindTimeType:EventMsgBean.REMIND_TIME_TYPE){
            WaterRemindSetDilog(context,duration,startHour,startMin,endHour,ndtMin,titleStr,remindTimeType).showAtLocation(view, Gravity.BOTTOM,0,0)
        }
    }
}
