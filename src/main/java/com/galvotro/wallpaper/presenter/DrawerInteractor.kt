/*
 * Forwards drawer open and lock requests to the assigned DrawerView, one instance per activity
 * scope; while none is assigned, calls do nothing.
 */
package com.galvotro.wallpaper.presenter

import com.galvotro.wallpaper.di.PerActivity
import com.galvotro.wallpaper.lib.DrawerView
import javax.inject.Inject

@PerActivity
class DrawerInteractor @Inject constructor() : DrawerView {

    var drawerView: DrawerView? = null

    override fun interact(open: Boolean) {
        drawerView?.interact(open)
    }

    override fun lock(lock: Boolean) {
        drawerView?.lock(lock)
    }
}
