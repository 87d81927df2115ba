/*
 * Parcelable record of one intake entry for a role on a date and time, linked to a drink type by
 * drinkTypeId.
 */
package com.solbevio.mode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WaterBean(var id: Long,
                     var roleId: Long,
                     var date: String?,
                     var time: String?,
                     var waterIntake: Int,
                     var waterInflow: Int,
                     var drinkTypeId: Long) : Parcelable {


}
