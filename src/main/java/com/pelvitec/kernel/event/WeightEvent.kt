package com.pelvitec.kernel.event

/**
 * @describe supply weight show event
 */
class WeightEvent(var model: String, var deviceId: String) : MessageEvent() {
}
