package com.pelvitec.kernel.event

/**
 * @describe supply refresh event - refresh target page
 */
data class RefreshEvent(var activityClass: Class<*>? = null) : MessageEvent() {
}
