/*
 * Contract with two Boolean-taking methods, lock and interact, left to implementers.
 */
package com.galvotro.wallpaper.lib

interface DrawerView {

    fun lock(lock: Boolean)

    fun interact(open: Boolean)
}
