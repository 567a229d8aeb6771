/*
 * Shows a list of Image items as fixed-height preview rows, loading each picture with Glide and
 * adding a blur when hasBlur is set. updateList fills the shared items list, and onBindViewHolder
 * passes a position to the inner ImageHolder, which reads items directly. The holder then asks
 * repository.viewedImage whether to show the "new" icon and records the view. Taps go back through
 * FeedListener with the image id and its current index. Every 60th bound position is also reported
 * to analyticsListener.
 */
package com.galvotro.wallpaper.adapter.feed

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.glide.BlurTransformation
import com.galvotro.wallpaper.lib.ktx.toPx
import com.galvotro.wallpaper.tests.Idler
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.ImageDAO
import com.lorvivia.domian.Image

/**
 * hasBlur is a var read on each bind, so changing it affects only rows bound afterwards.
 */
class FeedAdapter(private val repository: Repository,
                  private val listener: FeedListener?,
                  private val analyticsListener: ((Long) -> Unit)?,
                  var hasBlur: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OffsetPositionAdapter {

    /**
     * Shared with ImageHolder, which indexes it by adapter position, so its size must match what
     * RecyclerView was last told.
     */
    var items: MutableList<Image> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {

        return ImageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_feed, parent, false))
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = ITEM

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageHolder) {
            holder.bindItem(position, hasBlur)
            // Fires for positions 0, 60, 120 and so on, and fires again whenever one of those rows
            // is rebound.
            if (position % 60 == 0) {
                analyticsListener?.invoke(position.toLong())
            }

        }
    }

    /**
     * Linear search by id that refreshes only the first match and does nothing when the id is
     * absent.
     */
    fun updateItemById(id: Int) {
        val position = items.indexOfFirst { it.id == id }
        if (position != -1) notifyItemChanged(position)

    }

    /**
     * Clamps positions at or past the end to the last index: with 10 items, 15 becomes 9. An empty
     * list gives -1, and negative positions pass through unchanged.
     */
    override  fun getOffsetPosition(position: Int): Int {
        return if (position >= itemCount) itemCount - 1 else position
    }

    /**
     * Null leaves the list empty; no notify call is made here.
     */
    fun updateList(list: List<Image>?) {
        items.clear()
        list?.let { items.addAll(it) }
    }

    /**
     * Inner so it can reach items, repository and listener of the enclosing adapter.
     */
    inner class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {

        val imageView: ImageView = view.findViewById(R.id.image_item_view)
        val newIconView: ImageView = view.findViewById(R.id.image_item_new_icon)
        val errorView: ImageView = view.findViewById(R.id.image_item_error)
        internal var image: Image? = null

        init {
            // Cancels any earlier Glide request on this view before the holder is used.
            Glide.with(imageView).clear(imageView)
            itemView.layoutParams.height = DynamicParams.previewSize.height
            view.setOnClickListener {
                onItemClicked(this, this@FeedAdapter, it)
            }
        }


        /**
         * Taps before the first bind are ignored because image is still null. The reported
         * position comes from indexOf by equality, so it is -1 if the item has left the list since
         * binding.
         */
        private fun onItemClicked(holder: ImageHolder, adapter: FeedAdapter, view: View) {
            val item = holder.image ?: return
            adapter.listener?.onImage(item.id, adapter.items.indexOf(item))
        }

        fun showError() {
            errorView.visibility = View.VISIBLE
            errorView.setImageResource(R.drawable.ic_error_fill_15)
        }

        internal fun bindItem(position: Int, hasBlur: Boolean) {
            image = items[position]
            Glide.with(imageView).clear(imageView)
            // isNew is read before view() records this id, so the icon reflects the state before
            // this bind.
            if (repository.viewedImage.isNew(image!!.id)) newIconView.visibility = View.VISIBLE else newIconView.visibility = View.GONE
            errorView.visibility = View.GONE
            repository.viewedImage.view(image!!.id)
            val url = image!!.url
            val userId = ImageDAO.getImageInfo(image!!.id)?.userId
            val glide = Glide.with(imageView)
                    .applyDefaultRequestOptions(DynamicParams.previewOptions)
                    .load(url)
                    .transition(DrawableTransitionOptions
                            .withCrossFade())
            if (hasBlur) {
                glide.transform(BlurTransformation(BLUR_RADIUS))
            }
            // On failure the placeholder fills the image, and onLoadFailed also shows the error
            // icon over it.
            glide.error(R.drawable.img_placeholder)
                    .into(object : DrawableImageViewTarget(imageView) {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            showError()
                            // Both the failure and the success callbacks unblock "FEEDIMAGE", so
                            // every finished load releases it.
                            Idler.unblock("FEEDIMAGE")
                        }

                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            super.onResourceReady(resource, transition)
                            Idler.unblock("FEEDIMAGE")
                            errorView.visibility = View.GONE
                        }
                    })
        }

    }

    companion object {
        const val ITEM = 22044
        /**
         * Computed once, when the companion is first used, and shared by all blurred rows.
         */
        val BLUR_RADIUS = 20.toPx
    }
}
