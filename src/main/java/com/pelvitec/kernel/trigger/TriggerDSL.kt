/*
 * Declares a Kotlin DSL marker annotation, used on the queue's register call.
 */
package com.pelvitec.kernel.trigger

@DslMarker
internal annotation class TriggerDSL
