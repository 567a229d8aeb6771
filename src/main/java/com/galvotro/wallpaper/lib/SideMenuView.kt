/*
 * Side menu callbacks: the menu opens, or a category or the changer is chosen.
 */
package com.galvotro.wallpaper.lib

import com.lorvivia.domian.ImageQuery

interface SideMenuView {
    fun onOpen()

    fun selectCategory(imageQuery: ImageQuery)

    fun selectChanger()
}
