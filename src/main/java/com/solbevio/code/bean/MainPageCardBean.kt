/*
 * Data for one home-page card: type, on/off state, icon, name, status text and sort position,
 * exposed as a HealthIndicesInfo of IndexType.WEIGHT. Parcelable is written by hand, so the write
 * and read sequences must stay in the same order.
 */
package com.solbevio.code.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.solbevio.code.R
import com.solbevio.mode.HealthIndicesInfo
import com.solbevio.mode.IndexType

/**
 *  首页卡片实体类
 */
data class MainPageCardBean(
    var cardType: CardType? = CardType.WEIGHT_STATUS,  //卡片类型
    var status: Boolean = false,    //是否打开
    @DrawableRes
    val itemIcon: Int = R.mipmap.main_crad_item_icon,

    val itemName: String = "",  //卡片名称

    var itemStatusTxt: String = "", //状态文本
    override var mindexNum: Int = 0, //排序参数
) : HealthIndicesInfo(
    mindexNum = mindexNum,
    indexType = IndexType.WEIGHT,
), Parcelable {

    /** The home-card code names the sort position sort. */
    constructor(cardType: CardType?, status: Boolean = false, sort: Int) :
        this(cardType, status, mindexNum = sort)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // cardType must be non-null here; it is written by enum name.
        parcel.writeString(cardType!!.name)
        // status travels as an int, 1 for true and 0 for false.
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
            // Reads the six values in the order writeToParcel wrote them. CardType.valueOf
            // rebuilds the type from its name, and any non-zero int means status true.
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
