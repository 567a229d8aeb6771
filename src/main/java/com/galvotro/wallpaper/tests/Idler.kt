/*
 * Offers block, unblock and reset hooks that do nothing and reports isMock as false.
 */
package com.galvotro.wallpaper.tests

object Idler {
    val isMock = false
    @JvmStatic
    fun block(vararg names: String) = Unit
    @JvmStatic
    fun unblock(vararg names: String) = Unit
    @JvmStatic
    fun reset(vararg names: String) = Unit
}
