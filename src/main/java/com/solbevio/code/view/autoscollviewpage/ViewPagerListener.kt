/*
 * Callback contract for a current and total count and a hide signal.
 */
package com.solbevio.code.view.autoscollviewpage

interface ViewPagerListener {
    fun onCurNum(num: Int, allNum: Int)
    fun onHide()
}
