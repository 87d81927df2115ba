/*
 * The three states a reminder can be in: not started, running or finished.
 */
package com.solbevio.code.intermittent_fasting_remind

enum class StatusType {
    NO_START,
    RUNNING,
    FINISH
}
