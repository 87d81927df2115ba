package com.pelvitec.kernel.event

/**
 * a simple message event for broadcast
 */
open class MessageEvent {
}
