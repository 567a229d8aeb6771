/*
 * Relays side-menu open, category and changer selections to the attached SideMenuView so injected
 * callers can reach it; with no view attached, each call is dropped.
 */
package com.galvotro.wallpaper.presenter

import com.galvotro.wallpaper.di.PerActivity
import com.galvotro.wallpaper.lib.SideMenuView
import com.lorvivia.domian.ImageQuery
import javax.inject.Inject

@PerActivity
class SideMenuInteractor @Inject constructor() : SideMenuView {

    var sideMenuView: SideMenuView? = null

    override fun onOpen() {
        sideMenuView?.onOpen()
    }

    override fun selectCategory(imageQuery: ImageQuery) {
        sideMenuView?.selectCategory(imageQuery)
    }

    override fun selectChanger() {
        sideMenuView?.selectChanger()
    }
}
