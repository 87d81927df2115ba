/*
 * Holds a start time and an optional end time as strings.
 */
package com.solbevio.code.intermittent_fasting_remind

data class ParameterData(var startTime: String, var endTime: String?) {}
