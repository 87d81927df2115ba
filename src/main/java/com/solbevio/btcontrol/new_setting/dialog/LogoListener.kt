/*
 * Delivers the avatar the user chose: either a built-in index or a photo path.
 */
package com.solbevio.btcontrol.new_setting.dialog

interface LogoListener {
    /**
     * 获取系统表情
     */
    fun getIndex(index: String)

    /**
     * 获取相册表情
     */
    fun onFilePath(path: String)
}
