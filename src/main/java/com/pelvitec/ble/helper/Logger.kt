/*
 * Routes log messages at six levels to an optional LogCallback, always attaching the shared tag;
 * while no callback is set, every log call does nothing.
 */
package com.pelvitec.ble.helper

object Logger {

    /**
     * Sent with every forwarded message until setLogger replaces it.
     */
    var tag = "bleLog"

    var callBack: LogCallback? = null

    interface LogCallback {
        fun logNormal(tag: String, message: String)
        fun logVerbose(tag: String, message: String)
        fun logDebug(tag: String, message: String)
        fun logInfo(tag: String, message: String)
        fun logWarn(tag: String, message: String)
        fun logError(tag: String, message: String)
    }

    /**
     * Each call replaces both tag and callback; leaving out tag resets it to the default rather
     * than keeping the previous value.
     */
    fun setLogger(tag: String = "bleLog", callBack: LogCallback) {
        this.tag = tag
        this.callBack = callBack
    }

    fun logNormal(message: String) {
        callBack?.logNormal(tag, message)
    }

    fun logVerbose(message: String) {
        callBack?.logVerbose(tag, message)
    }

    fun logDebug(message: String) {
        callBack?.logDebug(tag, message)
    }

    fun logInfo(message: String) {
        callBack?.logInfo(tag, message)
    }

    fun logWarn(message: String) {
        callBack?.logWarn(tag, message)
    }

    fun logError(message: String) {
        callBack?.logError(tag, message)
    }
}
