/*
 * Holds one account's daily water intake target as a Parcelable record for passing between Android
 * components.
 */
package com.solbevio.mode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WaterTargetBean(
    var id: Long,
    var roleId: Long = 0,
    var accountId: Long,
    var date: String? = "",
    var targetValue: Int, // 目标值
    var updateTime: String? = ""
) : Parcelable
