/*
 * Bottom-sheet dialog that lets the user pick a reminder time, a start/end time range or a
 * duration label, then reports the choice through RemindTimeSetCallback when sure() runs. Each
 * constructor picks a layout and initial values, and initViews wires either a string picker (when
 * a duration list is given) or hour/minute wheels, plus end wheels for REMIND_TIME_DURATION.
 * Selection callbacks from the wheels and the picker keep hourValue, minValue, endHourValue,
 * endMinValue and duration current. sure() then formats those fields according to remindTimeType,
 * calls the matching callback method and dismisses the dialog.
 */
package com.solbevio.view.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.solbevio.code.util.TimeUtil
import com.solbevio.view.PickerScrollView
import com.solbevio.view.R
import com.solbevio.view.adapter.WheelViewAdapter
import com.solbevio.view.wheel.TosAdapterView
import com.solbevio.view.wheel.WheelView

/**
 * Listens to its own wheels through onItemSelected and to the string picker through onSelect, so
 * the selected values live in this object's fields until sure() reads them.
 */
class RemindSetDilog : BaseButoomDilog, TosAdapterView.OnItemSelectedListener,
    PickerScrollView.onSelectListener {

    private var hourWheelView: WheelView? = null
    private var minWheelView: WheelView? = null
    private var endHourWheelView: WheelView? = null
    private var endMinWheelView: WheelView? = null
    private var hourAdapter: WheelViewAdapter? = null
    private var minAdapter: WheelViewAdapter? = null
    private var endHourAdapter: WheelViewAdapter? = null
    private var endMinAdapter: WheelViewAdapter? = null
    private var callback: RemindTimeSetCallback? = null
    /**
     * Declared without an initializer, so every constructor must assign it before use; each one
     * sets START_TIME first and then overwrites it with the caller's type.
     */
    private var remindTimeType: RemindTimeSetType
    /**
     * Only getChildView assigns this; the constructors pass it to initViews, and if it is null
     * every findViewById safe call yields null and no wheel is wired.
     */
    private var view: View? = null
    /**
     * Long is needed because 0xff3c3c3c exceeds Int.MAX_VALUE as a literal; toInt() later keeps
     * the low 32 bits, giving the ARGB int colour for the centred item.
     */
    private val centerColer: Long = 0xff3c3c3c
    private val othersColor: Long = 0xffb4b4b4
    /**
     * Holds the selected duration label; DURATION mode parses it with toInt() in sure(), so it
     * must be numeric to reach the callback.
     */
    private var duration = "30"
    private var hourValue: Int = 0
    private var minValue: Int = 0
    private var endHourValue: Int = 0
    private var endMinValue: Int = 0
    private var titleStr = ""
    /**
     * Stays -1 unless the constructor that takes an index sets it.
     */
    private var index = -1
    /**
     * Snapshot of the starting time, filled only in TAKE_MEDICINE_REMIND_TIME_UPDATE mode so
     * sure() can report the time being replaced alongside the new one.
     */
    private var oldHourValue: Int = 0
    private var oldMinValue: Int = 0
    /**
     * When non-null, initViews shows the string picker instead of the time wheels.
     */
    private var duarationData: MutableList<String>? = null
    private var addTypeWv: PickerScrollView? = null

    companion object {
        /**
         * Builds a single-time dialog on the plain time layout and shows it anchored to the bottom
         * of the given view with no offset.
         */
        fun showDilog(
            context: Activity, view: View?, duration: String,
            hour: Int, min: Int, titleStr: String, remindTimeType: RemindTimeSetType,
            callback: RemindTimeSetCallback?
        ) {
            var dilog = RemindSetDilog(context, duration, hour, min, titleStr, remindTimeType, callback)
            dilog.showAtLocation(view, Gravity.BOTTOM, 0, 0)
        }

        /**
         * Builds the start/end variant; the end wheels are wired only if remindTimeType is
         * REMIND_TIME_DURATION.
         */
        fun showDilog(
            context: Activity, view: View?, duration: String, startHour: Int, startMin: Int,
            endHour: Int, ndtMin: Int, titleStr: String, remindTimeType: RemindTimeSetType,
            callback: RemindTimeSetCallback?
        ) {
            var dilog = RemindSetDilog(
                context, duration, startHour, startMin, endHour, ndtMin,
                titleStr, remindTimeType, callback
            )
            dilog.showAtLocation(view, Gravity.BOTTOM, 0, 0)
        }

        /**
         * Same as the single-time overload but also stores the caller's index.
         */
        fun showDilog(
            context: Activity, view: View?, duration: String,
            hour: Int, min: Int, titleStr: String, remindTimeType: RemindTimeSetType,
            index: Int,
            callback: RemindTimeSetCallback?
        ) {
            var dilog = RemindSetDilog(context, duration, hour, min, titleStr, remindTimeType, index, callback)
            dilog.showAtLocation(view, Gravity.BOTTOM, 0, 0)
        }

        /**
         * Builds the duration-list variant; a non-null duarationData switches initViews to the
         * string picker.
         */
        fun showDilog(
            context: Activity, view: View?, duration: String,
            hour: Int, min: Int, duarationData: MutableList<String>?, titleStr: String,
            remindTimeType: RemindTimeSetType,
            callback: RemindTimeSetCallback?
        ) {
            var dilog = RemindSetDilog(context, duration, hour, min, duarationData, titleStr, remindTimeType, callback)
            dilog.showAtLocation(view, Gravity.BOTTOM, 0, 0)
        }
    }


    /**
     * Single-time constructor; end values stay 0 and duarationData stays null, so initViews takes
     * the hour/minute wheel path.
     */
    constructor(
        context: Activity,
        duration: String,
        hour: Int,
        min: Int,
        titleStr: String,
        remindTimeType: RemindTimeSetType,
        callback: RemindTimeSetCallback?
    ) : super(context, R.layout.remind_set_time_layout) {
        this.remindTimeType = RemindTimeSetType.START_TIME
        this.duration = duration
        hourValue = hour
        minValue = min
        this.titleStr = titleStr
        this.remindTimeType = remindTimeType
        this.callback = callback
        initViews(view)
    }

    constructor(
        context: Activity, duration: String,
        hour: Int, min: Int, titleStr: String, remindTimeType: RemindTimeSetType,
        index: Int,
        callback: RemindTimeSetCallback?
    ) : super(context, R.layout.remind_set_time_layout) {
        this.remindTimeType = RemindTimeSetType.START_TIME
        this.duration = duration
        hourValue = hour
        minValue = min
        this.titleStr = titleStr
        this.remindTimeType = remindTimeType
        this.callback = callback
        this.index = index
        initViews(view)
    }

    /**
     * Start/end constructor; it is the only one that seeds endHourValue and endMinValue, which
     * REMIND_TIME_DURATION reports in sure().
     */
    constructor(
        context: Activity, duration: String,
        startHour: Int, startMin: Int, endHour: Int, ndtMin: Int, titleStr: String,
        remindTimeType: RemindTimeSetType,
        callback: RemindTimeSetCallback?
    ) : super(context, R.layout.remind_set_time_start_end_layout) {
        this.remindTimeType = RemindTimeSetType.START_TIME
        this.index = -1
        this.duration = duration
        hourValue = startHour
        minValue = startMin
        endHourValue = endHour
        endMinValue = ndtMin
        this.titleStr = titleStr
        this.remindTimeType = remindTimeType
        this.callback = callback
        initViews(view)
    }

    /**
     * Duration-list constructor; duarationData must be stored before initViews runs, because that
     * check decides which widgets are set up.
     */
    constructor(
        context: Activity, duration: String, hour: Int, min: Int,
            duarationData: MutableList<String>?, titleStr: String,
        remindTimeType: RemindTimeSetType,
        callback: RemindTimeSetCallback?
    ) : super(context, R.layout.remind_set_time_duration_layout) {
        this.remindTimeType = RemindTimeSetType.START_TIME
        this.index = -1
        this.duarationData = duarationData
        this.duration = duration
        hourValue = hour
        minValue = min
        this.titleStr = titleStr
        this.remindTimeType = remindTimeType
        this.callback = callback
        initViews(view)
    }

    /**
     * Sets the title, then wires either the string picker or the wheels. The hour adapter spans
     * 0..23 and the minute adapter 0..59, so a value equals its position: hour 8 selects position
     * 8.
     */
    private fun initViews(view: View?) {
        title?.text = titleStr
        if (duarationData != null) {
            addTypeWv = view?.findViewById(R.id.picker_scroll_view);
            initStringWheelView(duration)
            addTypeWv?.setOnSelectListener(this)
        } else {
            hourWheelView = view?.findViewById(R.id.hourWheelView)
            minWheelView = view?.findViewById(R.id.minWheelView)
            hourAdapter = WheelViewAdapter(context, 0, 23)
            minAdapter = WheelViewAdapter(context, 0, 59)
            hourAdapter?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            minAdapter?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            initWheelView(hourWheelView, hourAdapter, hourValue)
            initWheelView(minWheelView, minAdapter, minValue)
            hourWheelView?.onItemSelectedListener = this
            minWheelView?.onItemSelectedListener = this
            // End wheels exist only in the start/end layout, so they are looked up only for this
            // type and otherwise stay null.
            if (remindTimeType == RemindTimeSetType.REMIND_TIME_DURATION) {
                endHourWheelView = view?.findViewById(R.id.end_hourWheelView)
                endMinWheelView = view?.findViewById(R.id.end_minWheelView)
                endHourAdapter = WheelViewAdapter(context, 0, 23)
                endMinAdapter = WheelViewAdapter(context, 0, 59)
                endHourAdapter?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
                endMinAdapter?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
                initWheelView(endHourWheelView, endHourAdapter, endHourValue)
                initWheelView(endMinWheelView, endMinAdapter, endMinValue)
                endHourWheelView?.onItemSelectedListener = this
                endMinWheelView?.onItemSelectedListener = this
            }
            // Must run after the initial values are set and before any selection changes them, so
            // the snapshot holds the time the dialog opened with.
            if (remindTimeType == RemindTimeSetType.TAKE_MEDICINE_REMIND_TIME_UPDATE) {
                oldHourValue = hourValue;
                oldMinValue = minValue;
            }
        }
    }
    /**
     * Finds the first entry equal to duration and selects it; with no match the picker falls back
     * to item 0. Example: data ["15","30","60"] with duration "30" selects index 1.
     */
    private fun initStringWheelView(duration: String?) {
        var curItem = 0
        for (i in 0 until duarationData!!.size) {
            if (duarationData!![i] == duration) {
                curItem = i
                break
            }
        }
        addTypeWv!!.setData(duarationData, false)
        addTypeWv!!.setSelected(curItem)
    }


    /**
     * Selects cuValue as a position and colours it as the centre item, so the initial highlight
     * matches the initial value before any scroll.
     */
    private fun initWheelView(
        wheelView: WheelView?,
        adapter: WheelViewAdapter?,
        cuValue: Int
    ) {
        wheelView?.setBackgroundColor(Color.TRANSPARENT);
        wheelView?.setAdapter(adapter)
        wheelView?.setSelection(cuValue)
        adapter?.setTextColor(cuValue, centerColer.toInt(), othersColor.toInt())

    }

    override fun getChildView(childView: View?) {
        this.view = childView
    }

    /**
     * Formats the selected fields by mode and hands them to the callback; dismiss() runs in every
     * branch, including types with no callback and a failed parse.
     */
    override fun sure() {
        when (remindTimeType) {
            RemindTimeSetType.DURATION -> {
                // A non-numeric duration throws NumberFormatException here; it is caught and
                // printed, so the callback is skipped but the dialog still closes.
                try {
                    callback?.onDuration(duration.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            RemindTimeSetType.TAKE_MEDICINE_REMIND_TIME -> {
                // Each part is formatted by TimeUtil.getStrNums and joined with a colon.
                var startCur = TimeUtil.getStrNums(hourValue) + ":" + TimeUtil.getStrNums(minValue)
                callback?.onTime(startCur)
            }
            RemindTimeSetType.TAKE_MEDICINE_REMIND_TIME_UPDATE -> {
                var startCur = TimeUtil.getStrNums(hourValue) + ":" + TimeUtil.getStrNums(minValue)
                var oldCur = TimeUtil.getStrNums(oldHourValue) + ":" + TimeUtil.getStrNums(oldMinValue)
                // Passes the snapshot taken in initViews first and the newly selected time second.
                callback?.onTimeUpdate(oldCur, startCur);
            }
            RemindTimeSetType.CUR_TIME -> {
                var curTimeStr = TimeUtil.getStrNums(hourValue) + ":" + TimeUtil.getStrNums(minValue)
                callback?.onTime(curTimeStr)
            }
            RemindTimeSetType.REMIND_TIME_DURATION -> {
                var startCur = TimeUtil.getStrNums(hourValue) + ":" + TimeUtil.getStrNums(minValue)
                var endCur = TimeUtil.getStrNums(endHourValue) + ":" + TimeUtil.getStrNums(endMinValue)
                callback?.onRemindTimeDuration(startCur, endCur)
            }
            else -> {
            }
        }
        dismiss()
    }

    override fun onNothingSelected(parent: TosAdapterView<*>?) {
    }


    /**
     * Works out which wheel fired by identity, re-highlights the new centre position and stores
     * the adapter's item as that field's value; a parent matching no wheel changes nothing.
     */
    override fun onItemSelected(
        parent: TosAdapterView<*>?, view: View?,
        position: Int, id: Long
    ) {
        if (parent == hourWheelView) {
            hourAdapter?.setTextColor(position, centerColer.toInt(), othersColor.toInt())
            hourAdapter?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            hourValue = hourAdapter?.getItem(position) as Int
        } else if (parent == minWheelView) {
            minAdapter?.setTextColor(position, centerColer.toInt(), othersColor.toInt())
            minAdapter?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            minValue = minAdapter?.getItem(position) as Int
        } else if (parent == endHourWheelView) {
            endHourAdapter?.setTextColor(position, centerColer.toInt(), othersColor.toInt())
            endHourAdapter?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            endHourValue = endHourAdapter?.getItem(position) as Int
        } else if (parent == endMinWheelView) {
            endMinAdapter?.setTextColor(position, centerColer.toInt(), othersColor.toInt())
            endMinAdapter?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            endMinValue = endMinAdapter?.getItem(position) as Int
        }

    }


    /**
     * A null selection keeps the previous duration.
     */
    override fun onSelect(pickers: String?) {
        pickers?.let {
            this.duration = it
        }
    }

    override fun onOtherClick(v: View?) {
    }


}
