/*
 * Pairs an integer id with an integer src, nothing more.
 */
package com.solbevio.code.bean.logo

data class UserLogoBean (
    val id: Int,
    val src: Int,
)
