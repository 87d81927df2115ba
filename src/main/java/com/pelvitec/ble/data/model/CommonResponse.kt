package com.pelvitec.ble.data.model

data class CommonResponse(
    var isSuccess: Boolean,
    var commandCategory:Int,
    var commandKey: Int,
    var data: ByteArray,
    var version: Int,
    var parseResult: String = "parse success"
) {
    /**
     * Equality checks only isSuccess, commandKey and data. Responses that differ just in
     * commandCategory, version or parseResult compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CommonResponse

        if (isSuccess != other.isSuccess) return false
        if (commandKey != other.commandKey) return false
        // ByteArray equals compares references, so contents are compared here.
        if (!data.contentEquals(other.data)) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal responses hash alike.
     */
    override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        result = 31 * result + commandKey
        result = 31 * result + data.contentHashCode()
        return result
    }

}
