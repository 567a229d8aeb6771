package com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.doublewallpapers.feed.SnapPaginator

/**
 * Wraps the snapping list's adapter and adds one footer row after its items: loading, or an
 * error with a retry button, as SnapPaginator's state says.
 */
class SnapPaginateAdapter(
        @LayoutRes private val loadingResourceId: Int,
        @LayoutRes private val errorResourceId: Int,
        @IdRes private val errorResourceRetryButton: Int,
        @IdRes private val errorResourceTextView: Int,
        adapter: RecyclerView.Adapter<*>,
        private var repeatListener: (() -> Unit)?,
        private val loadingBind: ((View) -> Unit)? = null,
        private val loadingUnbind: ((View) -> Unit)? = null,
        private val errorBind: ((View) -> Unit)? = null,
        private val errorUnbind: ((View) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Footer rows always come last, so positions below the footer pass to the wrapped adapter
     * unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    private val userAdapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    @StringRes
    private var errorMessageRes: Int = R.string.error_retry_message
    /**
     * Starts with no footer, so the row count equals the wrapped adapter's.
     */
    private var state = SnapPaginator.NO_MORE_ITEMS

    /**
     * One extra row only in LOADING or ERROR: with 20 items and LOADING there are 21 rows and the
     * footer is at 20.
     */
    override fun getItemCount(): Int = if (hasFooter()) userAdapter.itemCount + 1 else userAdapter.itemCount

    override fun getItemViewType(position: Int): Int {
        return when {
            // The footer is checked first, so the wrapped adapter is never asked about the footer
            // position.
            isLoadingItem(position) -> VIEW_TYPE_LOADING
            isErrorItem(position) -> VIEW_TYPE_ERROR
            else -> userAdapter.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                VIEW_TYPE_LOADING -> object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(loadingResourceId, parent, false)) {}
                VIEW_TYPE_ERROR -> object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(errorResourceId, parent, false)) {}
                else -> userAdapter.onCreateViewHolder(parent, viewType)
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            isErrorItem(position) -> {
                errorBind?.invoke(holder.itemView)
                holder.itemView.findViewById<TextView>(errorResourceTextView).setText(errorMessageRes)
                // Retry shows the loading footer at once, before the new page arrives.
                holder.itemView.findViewById<View>(errorResourceRetryButton).setOnClickListener {
                    repeatListener?.invoke()
                    stateChanged(SnapPaginator.LOADING)
                }
            }
            isLoadingItem(position) -> loadingBind?.invoke(holder.itemView)
            else -> userAdapter.onBindViewHolder(holder, position)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Footer holders are forwarded to the wrapped adapter here and in onViewDetachedFromWindow
        // as well.
        userAdapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        userAdapter.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder.itemViewType) {
            // Footer holders are unbound here and are not passed to the wrapped adapter.
            VIEW_TYPE_ERROR -> errorUnbind?.invoke(holder.itemView)
            VIEW_TYPE_LOADING -> loadingUnbind?.invoke(holder.itemView)
            else -> userAdapter.onViewRecycled(holder)
        }
    }

    fun stateChanged(status: Int) {
        // Setting the same state again causes no refresh.
        if (state != status) {
            state = status
            // A full refresh, since the footer appears, disappears or changes type.
            notifyDataSetChanged()
        }
    }

    fun setErrorMessage(@StringRes messageRes: Int) {
        // Takes effect at the next bind of the error row; the adapter is not refreshed here.
        errorMessageRes = messageRes
    }

    fun unbind() {
        // After this a retry only switches the footer to loading.
        repeatListener = null
    }

    private fun hasFooter(): Boolean = state == SnapPaginator.LOADING || state == SnapPaginator.ERROR

    private fun getFooterPosition(): Int = if (hasFooter()) itemCount - 1 else -1

    private fun isErrorItem(position: Int): Boolean = state == SnapPaginator.ERROR && position == getFooterPosition()

    private fun isLoadingItem(position: Int): Boolean = state == SnapPaginator.LOADING && position == getFooterPosition()

    companion object {
        // Footer view types that no feed item type uses.
        private const val VIEW_TYPE_LOADING = 46699943
        private const val VIEW_TYPE_ERROR = 46699942
    }
}
