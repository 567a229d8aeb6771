/*
 * Shows parallax wallpapers in a RecyclerView grid, each cell holding a ParallaxGridPreviewView
 * that renders the item's preview variation. New pages are appended with update, and per-item
 * download state changes are pushed with updateItemState, which re-binds just that cell. A holder
 * starts its preview on bind and destroys it when the view is recycled, so each live cell owns
 * exactly one initialised preview. Cell clicks report the wallpaper id and adapter position to
 * downloadClick, and checkIsLoading decides whether a cell shows the downloading state.
 */
package com.galvotro.wallpaper.feature.parallax.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.parallax.engine.gl.ParallaxGridPreviewView
import com.galvotro.wallpaper.lib.DynamicParams
import com.lorvivia.domian.ParallaxWallpaper

class ParallaxGridFeedAdapter(
    val downloadClick: (Long, Int) -> Unit,
    val checkIsLoading: (Long) -> Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<ParallaxWallpaper> = arrayListOf()

    /**
     * Returns -1 when no item has this id; with duplicate ids the first match wins.
     */
    fun indexOfId(id: Long) = items.indexOfFirst {
        it.id == id
    }

    fun update(loaded: List<ParallaxWallpaper>) {
        items.addAll(loaded)

        // Counts are equal only when the list was empty before this call, so the first page
        // refreshes everything. Example: 20 items plus 10 loaded gives 30, so the range insert
        // starts at 20 with count 10.
        if (items.count() == loaded.count()) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(items.count() - loaded.count(), loaded.count())
        }
    }

    fun updateItemState(itemId: Long, itemState: ParallaxFeedItemState) {
        val index = indexOfId(itemId)

        // The default three-argument bind falls back to the full bind, which reads checkIsLoading
        // again for this cell.
        if (index != -1) notifyItemChanged(index, itemState)
    }

    fun clear() {
        items.clear()
        items.trimToSize()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_parallax_grid, parent, false)
        return Holder(view)
    }

    override fun getItemViewType(position: Int): Int = TYPE

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? Holder)?.let {

            val item = items[position]
            it.bind(item)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? Holder)?.unbind()
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var wallpaper: ParallaxWallpaper? = null

        init {
            // Height is fixed once at creation, so recycled holders keep it.
            itemView.layoutParams.height = DynamicParams.previewSize.height
            itemView.findViewById<FrameLayout>(R.id.image_preview_wrapper).setOnClickListener {
                // Clicks after unbind find wallpaper null and are ignored.
                wallpaper?.let { wallpaper ->
                    downloadClick(wallpaper.id, adapterPosition)
                }
            }
        }

        fun updateDownloadState(wallpaperId: Long) {
            if (checkIsLoading(wallpaperId)) {
                itemView.findViewById<ParallaxGridPreviewView>(R.id.image_preview)
                    .startDownload()
            } else {
                itemView.findViewById<ParallaxGridPreviewView>(R.id.image_preview)
                    .finishDownload()
            }

        }

        fun bind(item: ParallaxWallpaper) {
            // Set first so clicks and state checks use the newly bound item.
            wallpaper = item
            updateDownloadState(item.id)

            // Paired with destroy in unbind; this cell's preview is re-initialised on every bind.
            itemView.findViewById<ParallaxGridPreviewView>(R.id.image_preview).init(item.variations.preview)
            resume()
        }

        fun unbind() {
            wallpaper = null
            itemView.findViewById<ParallaxGridPreviewView>(R.id.image_preview).destroy()
        }

        fun pause() {
            itemView.findViewById<ParallaxGridPreviewView>(R.id.image_preview).pause()
        }

        fun resume() {
            itemView.findViewById<ParallaxGridPreviewView>(R.id.image_preview).resume()
        }
    }

    companion object {
        /**
         * Only one view type exists, so every holder is a Holder.
         */
        private const val TYPE = 22044
    }
}
