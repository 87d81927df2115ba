package com.pelvitec.kernel.event

/**
 * @describe supply event - switch target page
 */
data class SwitchPagesEvent(var activityClass: Class<*>? = null) : MessageEvent() {
}
