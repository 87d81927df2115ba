/*
 * Marks a device detail row as the nickname or another row.
 */
package com.solbevio.btcontrol.new_device.bean

enum class Type {
    NIKE_NAME, OTHER
}
