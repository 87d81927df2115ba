/*
 * Callback that receives an error message as a string.
 */
package com.solbevio.btcontrol.new_account.inteface

interface OnInputErrorLister {
    fun onError(errorMsg: String)
}
