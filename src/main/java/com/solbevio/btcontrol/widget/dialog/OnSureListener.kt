/*
 * Callback for confirm dialogs: onSure on confirmation, onCancel on refusal.
 */
package com.solbevio.btcontrol.widget.dialog

interface OnSureListener {
    fun onSure()
    fun onCancel()
}
