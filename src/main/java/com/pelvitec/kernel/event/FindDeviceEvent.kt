package com.pelvitec.kernel.event

/**
 * @describe supply bluetooth find device event
 */
class FindDeviceEvent(var success: Boolean = true) : MessageEvent() {
}
