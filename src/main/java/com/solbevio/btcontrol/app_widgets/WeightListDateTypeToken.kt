/*
 * Gson type token with the same list type as DrinkListDateTypeToken.
 */
package com.solbevio.btcontrol.app_widgets

import com.solbevio.mode.HealthIndicesInfo
import com.google.gson.reflect.TypeToken

class WeightListDateTypeToken:TypeToken<MutableList<HealthIndicesInfo>>() {
}
