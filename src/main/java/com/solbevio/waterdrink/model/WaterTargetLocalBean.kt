/*
 * Mutable target record whose four choices are TargetActionType values, with a weight, a computed
 * final value and ids, made Parcelable by hand. writeToParcel writes the enums by name alongside
 * the numbers, and Creator.createFromParcel reads them back in the same sequence, rebuilding each
 * enum with valueOf.
 */
package com.solbevio.waterdrink.model

import android.os.Parcel
import android.os.Parcelable

data class WaterTargetLocalBean(
        var sex: TargetActionType,
        var spec: TargetActionType,
        var weight: Float ,
        var dayAction: TargetActionType,
        var weather: TargetActionType,
        var finalValue: Int = 0,
        var id: Long = 0,
        var accountId: Long = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write sequence is string, string, float, string, string, int, long, long.
     * createFromParcel must read in exactly that order, or fields shift into the wrong slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sex.name)
        dest.writeString(spec.name)
        dest.writeFloat(weight)
        dest.writeString(dayAction.name)
        dest.writeString(weather.name)
        dest.writeInt(finalValue)
        dest.writeLong(id)
        dest.writeLong(accountId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaterTargetLocalBean> = Creator()
    }

    class Creator : Parcelable.Creator<WaterTargetLocalBean> {
        override fun createFromParcel(parcel: Parcel): WaterTargetLocalBean {
            // valueOf throws IllegalArgumentException for a name that TargetActionType lacks, and
            // the !! throws if a string read back is null.
            return WaterTargetLocalBean(
                    TargetActionType.valueOf(parcel.readString()!!),
                    TargetActionType.valueOf(parcel.readString()!!),
                    parcel.readFloat(),
                    TargetActionType.valueOf(parcel.readString()!!),
                    TargetActionType.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<WaterTargetLocalBean?> {
            return arrayOfNulls(size)
        }
    }
}
