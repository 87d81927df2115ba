/*
 * Callback that reports a single changed-or-not flag for some input.
 */
package com.solbevio.btcontrol.new_account.inteface

interface OnInputLister {
    fun onChange(isChange:Boolean)
}
