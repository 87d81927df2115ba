/*
 * Loads every stored scale from ScaleInfoDB and gives each one a background colour from a fixed
 * five-entry palette. It then appends the wearable, rope and food scale bound to the main role,
 * skipping any that are absent. The combined list is published through scaleInfos, so observers
 * receive the scales first and then at most one of each bound device type.
 */
package com.solbevio.btcontrol.new_device.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine
import com.solbevio.code.db.ScaleInfoDB
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.MyMutableLiveData
import com.solbevio.rope.dataengine.RopeDataEngine
import com.solbevio.wearable.dataengine.WearableDataEngine
import kotlinx.coroutines.launch

class NewMyDeviceViewModel(val context: Application) : AndroidViewModel(context) {

    /**
     * Colour resource ids handed out in this order: the fifth scale gets the last entry and the
     * sixth wraps back to the first.
     */
    private val itemBgColors = listOf(
        R.color.device_color1,
        R.color.device_color2,
        R.color.device_color3,
        R.color.device_color4,
        R.color.device_color5
    )

    val scaleInfos: MyMutableLiveData<List<Any>> by lazy { MyMutableLiveData<List<Any>>() }

    fun getData() {
        viewModelScope.launch {
            val mutableList = ScaleInfoDB.getInstance(context).findALL()
            // Cycle the background colours over the scales
            var index = 0
            for (scaleInfo in mutableList) {
                // Resetting before the lookup keeps the index in range; with five colours, seven
                // scales receive colours 1, 2, 3, 4, 5, 1, 2.
                if (index >= itemBgColors.size)
                    index = 0
                scaleInfo.bgColor = itemBgColors[index]
                if (index == itemBgColors.size) {
                    index = 0
                } else {
                    index++
                }
            }

            // Each bound-device lookup uses the main role from DataEngine, and a null result
            // simply leaves that device out of the list.
            val wearable =
                WearableDataEngine.getInstance(context)
                    .getBoundWearable(DataEngine.getInstance(context).mainRole)


            // Elements are of mixed types, so the list is List<Any> and observers must check each
            // element's type.
            val newMutableList = mutableListOf<Any>()
            for (scaleInfo in mutableList) {
                newMutableList.add(scaleInfo)
            }

            if (wearable != null) {
                newMutableList.add(wearable)
            }

            val rope =
                RopeDataEngine.getInstance(context)
                    .getBoundRope(DataEngine.getInstance(context).mainRole)
            if (rope != null) {
                newMutableList.add(rope)
            }

            val foodScale =
                FoodDataEngine.getInstance(context)
                    .getBoundFoodScale(DataEngine.getInstance(context).mainRole)
            if (foodScale != null) {
                newMutableList.add(foodScale)
            }

            scaleInfos.value = newMutableList
        }
    }

}
