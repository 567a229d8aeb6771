/*
 * Shows PopularSearchImage entries as fixed-height rows with a tag label and an optional preview
 * loaded by Glide. updateList fills items, and onBindViewHolder passes each position to the inner
 * ImageHolder. The holder reads the entry, sets the tag and, only when a nested image exists,
 * records the view in repository.viewedImage and loads its URL. Taps report through FeedListener,
 * and every 60th bound position is sent to analyticsListener. Unlike FeedAdapter, there is no
 * blur, no "new" icon and no position clamping.
 */
package com.galvotro.wallpaper.adapter.feed

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.tests.Idler
import com.lorvivia.data.repository.Repository
import com.lorvivia.domian.PopularSearchImage

class PopularSearchFeedAdapter(
        private val repository: Repository,
        private val listener: FeedListener?,
        private val analyticsListener: ((Long) -> Unit)?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: MutableList<PopularSearchImage> = mutableListOf()

    private var loadCount = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {

        return ImageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_feed, parent,false))
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = ITEM

    /**
     * Positions 0, 60, 120 and so on reach analyticsListener each time they are bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageHolder){
            holder.bindItem(position)
            if(position % 60 == 0){
                analyticsListener?.invoke(position.toLong())
            }

        }
    }

    /**
     * Replaces the contents without notifying RecyclerView; null leaves the list empty.
     */
    fun updateList(list: List<PopularSearchImage>?){
        items.clear()
        list?.let{items.addAll(it)}
    }

    inner class ImageHolder(view: View): RecyclerView.ViewHolder(view){

        val imageView: ImageView = view.findViewById(R.id.image_item_view)
        val errorView: ImageView = view.findViewById(R.id.image_item_error)
        val tagView: AppCompatTextView = view.findViewById(R.id.image_item_tag)
        /**
         * lateinit: assigned by bindItem, and reading it earlier throws.
         */
        internal lateinit var image: PopularSearchImage

        init {
            Glide.with(imageView).clear(imageView)
            itemView.layoutParams.height = DynamicParams.previewSize.height
            view.setOnClickListener {
                onItemClicked(this, this@PopularSearchFeedAdapter, it)
            }
        }

        /**
         * The reported id belongs to the PopularSearchImage, not to its nested image. The position
         * is looked up by equality and is -1 if the entry is gone.
         */
        private fun onItemClicked(holder: ImageHolder, adapter: PopularSearchFeedAdapter, view: View){
            val item = holder.image

            adapter.listener?.onImage(item!!.id, adapter.items.indexOf(item))
        }

        fun showError(){
            errorView.visibility = View.VISIBLE
            errorView.setImageResource(R.drawable.ic_error_fill_15)
        }

        /**
         * The view is cleared and errors are hidden before the new data is applied, so reused rows
         * keep no picture from an earlier entry.
         */
        internal fun bindItem(position: Int) {
            image = items[position]

            Glide.with(imageView).clear(imageView)
            errorView.visibility = View.GONE
            tagView.text = image.tag

            // With no nested image the row shows only its tag, and no view is recorded.
            if (image.image != null){
                repository.viewedImage.view(image.image!!.id)

                Glide.with(imageView)
                        .applyDefaultRequestOptions(DynamicParams.previewOptions)
                        .load(image.image!!.url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.img_placeholder)
                        .into(object : DrawableImageViewTarget(imageView) {
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                showError()
                                // Released on both failure and success, so each finished load
                                // unblocks "FEEDIMAGE".
                                Idler.unblock("FEEDIMAGE")
                            }
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                super.onResourceReady(resource, transition)
                                Idler.unblock("FEEDIMAGE")
                                errorView.visibility = View.GONE
                                // Decremented only while between 1 and 8, so this step never takes
                                // it below zero.
                                if(loadCount in 1..8){
                                    loadCount --
                                }

                            }
                        })
            }
        }
    }

    companion object{
        const val ITEM = 22044
    }
}
