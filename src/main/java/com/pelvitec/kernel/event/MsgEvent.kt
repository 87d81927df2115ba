/*
 * Message event identified by a single string and compared by value as a data class; the companion
 * lists the known message keys.
 */
package com.pelvitec.kernel.event

/**
 * @describe supply msg type used app include normal
 */
data class MsgEvent(val msg: String) : MessageEvent() {
    /**
     * Each key's value equals its own name, so a receiver can match an event by comparing msg to
     * these constants.
     */
    companion object {
        const val COURSE_UPDATE_MESSAGE = "COURSE_UPDATE_MESSAGE"
        const val ADD_IN_CACHE_COURSE = "ADD_IN_CACHE_COURSE"
        const val DELETE_IN_CACHE_COURSE = "DELETE_IN_CACHE_COURSE"
        const val DELETE_CACHE_COURSE = "DELETE_CACHE_COURSE"
        const val NON_INTELLIGENT_SKIPPING = "NON_INTELLIGENT_SKIPPING"
        const val SPORT_CLOCK_SUCCESS = "SPORT_CLOCK_SUCCESS"
        const val TOAST_MESSAGE = "TOAST_MESSAGE"
        const val DEVICE_SELECT_GO = "DEVICE_SELECT_GO"
        const val PERSONAL_DATA_UPDATE_MSG = "PERSONAL_DATA_UPDATE_MSG"
    }
}
