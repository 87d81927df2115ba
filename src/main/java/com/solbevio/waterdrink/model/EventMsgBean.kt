/*
 * Event message pairing an EVENT_TYPE with an optional payload, plus nested enums and payload
 * classes that carry reminder times as strings.
 */
package com.solbevio.waterdrink.model

/**
 * clazz defaults to a new Any() rather than null, and Any compares by identity, so two instances
 * built with the default payload are never equal.
 */
data class EventMsgBean(
        val eventType: EVENT_TYPE,
        val clazz: Any? = Any()
) {
      enum class EVENT_TYPE {REMIND_WATER, TAKE_MIDICINE_REMIND,LOCAL_WATER_REMIND,REMIND_FASTING };
    /*提醒时间类型*/
    enum class REMIND_TIME_TYPE{START_TIME,
                                    DURATION,
                                    TAKE_MEDICINE_REMIND_TIME,
                                    TAKE_MEDICINE_REMIND_TIME_UPDATE,
                                    CUR_TIME,
                                    REMIND_TIME_DURATION,
                                    FASTING_TIME
    }

    class RemindTakeMedicine(val type:REMIND_TIME_TYPE,val Time:String,val oldTime:String="")

    class RemindWater(val type: REMIND_TIME_TYPE,val startTime: String,val endTime: String,val duration: String, val index: Int=-1)

}
