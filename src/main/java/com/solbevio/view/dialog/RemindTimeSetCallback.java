/*
 * Receives time-setting results: a tagged time update, a duration, a time, or a start-end pair.
 */
package com.solbevio.view.dialog;

public interface RemindTimeSetCallback {
    void onTimeUpdate(String time, String tag);
    void onDuration(int duration);
    void onTime(String time);
    void onRemindTimeDuration(String start, String end);
}
