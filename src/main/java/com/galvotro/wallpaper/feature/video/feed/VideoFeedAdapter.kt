/*
 * Shows a scrolling list of video wallpapers where each row has a preview image that gives way to
 * a video once its player is ready. Rows are filled when they attach to the window, not in
 * onBindViewHolder: attach binds the item, builds a new PlayerWrapper and starts it only if
 * isActive says the row is active, and detach stops and drops that player. Download controls are
 * set from checkIsLoading at bind time and later from VideoFeedItemState payloads sent by
 * updateItemState. Clicks on the preview or the download button pass the item id and row position
 * to downloadClick.
 */
package com.galvotro.wallpaper.feature.video.feed

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.exoplayer2.Player
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.PlayerWrapper
import com.galvotro.wallpaper.lib.ktx.setVisible
import com.lorvivia.domian.ImageType
import com.lorvivia.domian.VideoWallpaper
import kotlinx.android.synthetic.main.item_video.view.*

class VideoFeedAdapter(
        private val context: Context,
        private val downloadClick: (id: Long, position: Int) -> Unit,
        private val checkIsLoading: (id: Long) -> Boolean,
        private val isActive: (position: Int) -> Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Backing list for all rows; update and clear change it and then send the matching notify
    // call.
    var items = ArrayList<VideoWallpaper>()

    // Returns -1 when no item has this id.
    fun indexOfItem(id: Long) = items.indexOfFirst { it.id == id }

    // Partial rebind driven only by payloads: DownloadStart shows the spinner, while
    // DownloadError, DownloadCanceled and DownloadFinished bring the button back. Other payloads,
    // and an empty payload list, change nothing here.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        (holder as? Holder)?.let {
            if (payloads.isNotEmpty()) {
                for (payload in payloads) {
                    when (payload) {
                        is VideoFeedItemState.DownloadStart -> it.downloadStart()
                        is VideoFeedItemState.DownloadError,
                        is VideoFeedItemState.DownloadCanceled,
                        is VideoFeedItemState.DownloadFinished -> it.downloadFinish()
                    }
                }
            }
        }
    }

    // Left empty because a row's content is set in onViewAttachedToWindow.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? Holder)?.also {
            // Reads the item at the holder's current adapter position, so items must already hold
            // that position when the view attaches.
            items[holder.adapterPosition].apply {
                it.bind(this)
            }
            // The player is built in every case but is started only for the row isActive reports
            // as active.
            if (isActive(it.adapterPosition)) {
                it.resume()
            }
        }
    }

    // Each row that leaves the screen loses its player; the next attach builds a fresh one.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? Holder)?.unbind()
    }

    // Appends to the existing items rather than replacing them.
    fun update(list: List<VideoWallpaper>) {
        items.addAll(list)
        // True only when items was empty before addAll. For example, with 10 items and a list of 5
        // new ones, rows 10 to 14 are reported as inserted.
        if (items.size == list.size) { // List probably cleared
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(items.size - list.size, list.size)
        }
    }

    // Sends a change without a payload, which reaches onBindViewHolder with an empty payload list.
    fun updateItemById(id: Long) {
        val index = items.indexOfFirst { id == it.id }
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    // The state is passed as the payload that the three-argument onBindViewHolder reads.
    fun updateItemState(id: Long, state: VideoFeedItemState) {
        val index = indexOfItem(id)
        if (index != -1) {
            notifyItemChanged(index, state)
        }
    }

    fun clear() {
        items.clear()
        // Also shrinks the backing array once the list is emptied.
        items.trimToSize()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false))

    override fun getItemCount(): Int = items.size

    // Inner class so it can reach the adapter's context and callbacks.
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Null between unbind and the next bind, so clicks made in that gap do nothing.
         */
        var item: VideoWallpaper? = null

        private val screenWidth = DynamicParams.screenSize.width
        /**
         * Row height is about 1.17 times the screen width, cut to an Int; for example, a 600 px
         * width gives about 700 px.
         */
        private val itemHeight = (screenWidth * 1.1666666f).toInt()

        private val previewView = itemView.findViewById<ImageView>(R.id.item_player_preview)
        private var playerWrapper: PlayerWrapper? = null

        init {
            // Item size is derived from the screen width
            itemView.layoutParams.apply {
                width = screenWidth
                height = itemHeight
            }

            itemView.image_preview_wrapper.setOnClickListener {
                // adapterPosition is read when the click happens, not when the listener is set.
                item?.let { downloadClick(it.id, adapterPosition) }
            }

            itemView.download.setOnClickListener {
                item?.let { downloadClick(it.id, adapterPosition) }
            }
        }

        fun bind(item: VideoWallpaper) {
            this.item = item
            // Order matters: the preview is shown before the player starts, so the player's READY
            // state can hide it again.
            updateDownloadState(item.id)
            bindPreview(item)
            bindPlayer(item)
        }

        fun updateDownloadState(id: Long) {
            if (checkIsLoading(id)) {
                downloadStart()
            } else {
                downloadFinish()
            }
        }

        fun bindPreview(item: VideoWallpaper) {
            // Cancels any earlier load on this recycled view so an old image can't land after the
            // new one. getValue throws if PREVIEW is missing.
            Glide.with(previewView).clear(previewView)
            showPreview()
            Glide.with(previewView)
                    .applyDefaultRequestOptions(DynamicParams.previewOptions)
                    .load(item.imageVariations.getValue(ImageType.PREVIEW).url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(previewView)
        }

        fun bindPlayer(item: VideoWallpaper) {
            // A new wrapper is made on each bind; the earlier one is stopped by releasePlayer
            // during unbind.
            playerWrapper = PlayerWrapper(
                    context,
                    Uri.parse(item.videoVariations.getValue(ImageType.PREVIEW).url),
                    onPlayerError = { showError() },
                    onPlayerStateChanged = { updatePlaybackState(it) }
            )
            /** Disable controller **/
            itemView.item_player_view.player = playerWrapper!!.getInstance()
            itemView.item_player_view.useController = false
        }

        fun updatePlaybackState(playbackState: Int) {
            // The progress view shows only while the player is buffering. The preview stays hidden
            // after READY until the next bindPreview.
            if (playbackState == Player.STATE_BUFFERING) showProgress() else hideProgress()
            if (playbackState == Player.STATE_READY) hidePreview()
        }

        fun downloadStart() {
            // The button is disabled as well as hidden, so it can't start a second download.
            itemView.download.isEnabled = false
            itemView.download.setVisible(false)
            itemView.progress_set_layout.setVisible(true)
            itemView.progress_set.start()
        }

        fun downloadFinish() {
            // Undoes downloadStart step by step in reverse order.
            itemView.progress_set.stop()
            itemView.progress_set_layout.setVisible(false)
            itemView.download.setVisible(true)
            itemView.download.isEnabled = true
        }

        fun showPreview() {
            previewView.visibility = View.VISIBLE
        }

        fun showProgress() {
            itemView.item_player_progress.visibility = View.VISIBLE
        }

        /**
         * The error view stays visible until releasePlayer hides it.
         */
        fun showError() {
            itemView.item_player_error_view.visibility = View.VISIBLE
        }

        fun hidePreview() {
            previewView.visibility = View.GONE
        }

        fun hideProgress() {
            itemView.item_player_progress.visibility = View.GONE
        }

        fun hideError() {
            itemView.item_player_error_view.visibility = View.GONE
        }

        /**
         * Once the wrapper is set to null, pause and resume do nothing until bindPlayer runs
         * again.
         */
        fun releasePlayer() {
            hideError()
            hideProgress()
            playerWrapper?.stop()
            playerWrapper = null
        }

        fun unbind() {
            // Clearing item makes both click listeners do nothing.
            item = null
            releasePlayer()
        }

        fun pause() {
            playerWrapper?.pause()
        }

        fun resume() {
            playerWrapper?.start()
        }
    }
}
