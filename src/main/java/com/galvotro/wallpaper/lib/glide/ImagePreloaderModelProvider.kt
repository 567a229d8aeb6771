/*
 * Supplies the list preloader with one image per list position from a locally held list, and
 * builds each preload request from the shared preview options and the image URL.
 */
package com.galvotro.wallpaper.lib.glide

import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.galvotro.wallpaper.lib.DynamicParams
import com.lorvivia.domian.Image

class ImagePreloaderModelProvider(private val fragment: Fragment) : ListPreloader.PreloadModelProvider<Image> {

    val items = arrayListOf<Image>()

    /**
     * A position at or beyond the end of the list yields no items.
     */
    override fun getPreloadItems(position: Int): List<Image> = if(position < items.size) listOf(items[position]) else emptyList()

    override fun getPreloadRequestBuilder(item: Image): RequestBuilder<*>
            = Glide.with(fragment).applyDefaultRequestOptions(DynamicParams.previewOptions).load(item.url)

    fun updateItems(items: List<Image>){
        this.items.clear()
        this.items.addAll(items)
    }
}
