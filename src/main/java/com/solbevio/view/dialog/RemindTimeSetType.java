/*
 * Lists six time-setting modes, from start time to reminder time ranges.
 */
package com.solbevio.view.dialog;

public enum RemindTimeSetType {
    START_TIME,
    DURATION,
    TAKE_MEDICINE_REMIND_TIME,
    TAKE_MEDICINE_REMIND_TIME_UPDATE,
    CUR_TIME,
    REMIND_TIME_DURATION
}
