/*
 * Immutable value pairing a nullable name with a TargetActionType, where tips defaults to an empty
 * string.
 */
package com.solbevio.waterdrink.model

data class TargetSetBean(
        val name: String?,
        val type: TargetActionType,
        val tips: String? = ""
)
