/*
 * Callback contract: implementers receive a list of DrinkTypeBean values through onChangeType.
 */
package com.solbevio.waterdrink.intface

import com.solbevio.mode.DrinkTypeBean

interface DrinkTypeListener {
    fun onChangeType(datas: List<DrinkTypeBean>)
}
