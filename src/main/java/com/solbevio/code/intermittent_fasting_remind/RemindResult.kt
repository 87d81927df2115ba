/*
 * Holds a status, a time value and a progress count, starting as not started.
 */
package com.solbevio.code.intermittent_fasting_remind

data class RemindResult(var statusType: StatusType = StatusType.NO_START, var time: Long = 0, var progress: Int = 0) {}
