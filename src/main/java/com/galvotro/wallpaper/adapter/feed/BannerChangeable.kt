/*
 * Lets callers ask a feed wrapper to swap its header banner image.
 */
package com.galvotro.wallpaper.adapter.feed

interface BannerChangeable {

    fun changeImage()

}
