/*
 * Subclassing TypeToken keeps MutableList<HealthIndicesInfo> available at runtime for Gson
 * deserialization.
 */
package com.solbevio.btcontrol.app_widgets

import com.solbevio.mode.HealthIndicesInfo
import com.google.gson.reflect.TypeToken

class DrinkListDateTypeToken : TypeToken<MutableList<HealthIndicesInfo>>()
