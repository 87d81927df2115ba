/*
 * Holds one main-page card's type, selection flag, icon, name and status text, and passes
 * mindexNum up to HealthIndicesInfo as the index number of a WEIGHT index. It writes itself to a
 * Parcel and can be rebuilt from one.
 */
package com.solbevio.btcontrol.logic

import android.os.Parcel
import android.os.Parcelable
import com.solbevio.btcontrol.R
import com.solbevio.mode.HealthIndicesInfo
import com.solbevio.mode.IndexType

/**
 * mainpage 卡片
 */
data class MainPageCardBean(
    val cardType: CardType = CardType.WEIGHT_STATUS,
    var status: Boolean = false,
    val itemIcon: Int = R.mipmap.main_crad_item_icon,
    val itemName: String = "",
    var itemStatusTxt: String = "",
    var mindexNum: Int = 0
) : HealthIndicesInfo(indexNum = mindexNum, indexType = IndexType.WEIGHT), Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel must read them back in exactly
     * this order. The card type is stored as its enum name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardType.name)
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeInt(itemIcon)
        parcel.writeString(itemName)
        parcel.writeString(itemStatusTxt)
        parcel.writeInt(mindexNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainPageCardBean> {
        override fun createFromParcel(parcel: Parcel): MainPageCardBean {
            // valueOf throws if the stored name is not a CardType constant. The !! reads rely on
            // the strings having been written from non-null properties.
            return MainPageCardBean(
                CardType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MainPageCardBean?> {
            return arrayOfNulls(size)
        }
    }
}
