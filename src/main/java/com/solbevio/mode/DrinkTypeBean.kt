package com.solbevio.mode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *@类描述：饮水设置
 */
@Parcelize
data class DrinkTypeBean(var id: Long,
                         var name: String?,
                         var drink_key_i18n: String?,
                         var flowRate: Int,
                         var capacity: Int,
                         var isOpen: Int,
                         var indexNum: Int,
                         var colorStr: String?,
                         var imageName: String?) : Parcelable {
    
}
