/*
 * Wraps the caller's adapter and adds one extra row chosen by the current state: a loading or
 * error footer after the caller's items, or a single empty row in place of them. Row type,
 * binding, ids and holder creation check for that row first and pass every other position
 * unchanged to userAdapter. Paginate drives the state through stateChanged, which rebinds the
 * whole list when the state changes; the error row's retry button switches straight back to
 * LOADING.
 */
package com.lorvivia.paginate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class PaginateAdapter(
        @LayoutRes private val loadingResourceId: Int,
        @LayoutRes private val errorResourceId: Int,
        @IdRes private val errorResourceRetryButton: Int,
        @IdRes private val errorResourceTextView: Int,
        val userAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        private var repeatListener: (() -> Unit)?,
        private val loadingBind: ((View) -> Unit)? = null,
        private val loadingUnbind: ((View) -> Unit)? = null,
        private val errorBind: ((View) -> Unit)? = null,
        private val errorUnbind: ((View) -> Unit)? = null,
        @StringRes private val emptyMessageRes: Int,
        @DrawableRes private val emptyImageRes: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Shown in the error row's text view on bind; Paginate sets it through setErrorMessage before
     * switching to ERROR.
     */
    private var errorMessage: String = ""
    private var state = Paginate.NO_MORE_ITEMS

    /**
     * Example: 20 user items give 21 in LOADING or ERROR, 1 in EMPTY with the user items hidden,
     * and 20 in NO_MORE_ITEMS.
     */
    override fun getItemCount(): Int = if (hasFooter()) userAdapter.itemCount + 1 else if (isEmptyState()) 1 else userAdapter.itemCount

    /**
     * The extra-row checks come before delegation, so the footer position, one past userAdapter's
     * last item, never reaches userAdapter.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isLoadingItem(position) -> VIEW_TYPE_LOADING
            isErrorItem(position) -> VIEW_TYPE_ERROR
            isEmptyItem(position) -> VIEW_TYPE_EMPTY
            else -> userAdapter.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // Each bind installs a new click listener; retry calls the caller's listener and then
            // shows the loading footer directly.
            isErrorItem(position) -> {
                errorBind?.invoke(holder.itemView)
                holder.itemView.findViewById<AppCompatTextView>(errorResourceTextView).text = errorMessage
                holder.itemView.findViewById<View>(errorResourceRetryButton).setOnClickListener {
                    repeatListener?.invoke()
                    stateChanged(Paginate.LOADING)
                }
            }
            isLoadingItem(position) -> {
                loadingBind?.invoke(holder.itemView)
            }
            isEmptyItem(position) -> {
                // Uses the ids from R.layout.layout_empty, which onCreateViewHolder inflates for
                // this view type.
                holder.itemView.findViewById<AppCompatTextView>(R.id.empty_text).setText(emptyMessageRes)
                holder.itemView.findViewById<AppCompatImageView>(R.id.empty_image).setImageResource(emptyImageRes)
            }
            else -> {
                userAdapter.onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Anything other than the three reserved types goes to userAdapter, so the caller's view types
     * must not use those values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                VIEW_TYPE_LOADING -> object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(loadingResourceId, parent, false)) {}
                VIEW_TYPE_ERROR -> object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(errorResourceId, parent, false)) {}
                VIEW_TYPE_EMPTY -> object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_empty, parent, false)) {}
                else -> userAdapter.onCreateViewHolder(parent, viewType)
            }


    /**
     * A repeated call with the current status does nothing, which avoids a full rebind.
     */
    internal fun stateChanged(status: Int) {
        if (state != status) {
            state = status
            notifyDataSetChanged()
        }
    }

    /**
     * Forwarded for every holder, including loading, error and empty rows.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        userAdapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        userAdapter.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when {
            // Checks run on the recycled holder's view type, which stays valid after the footer
            // has been removed.
            holder.itemViewType == VIEW_TYPE_ERROR -> errorUnbind?.invoke(holder.itemView)
            holder.itemViewType == VIEW_TYPE_LOADING -> loadingUnbind?.invoke(holder.itemView)
            holder.itemViewType == VIEW_TYPE_EMPTY -> Unit
            else -> userAdapter.onViewRecycled(holder)
        }
    }

    /**
     * Keeps both adapters on the same setting, since getItemId defers to userAdapter for normal
     * rows.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(hasStableIds)
        userAdapter.setHasStableIds(hasStableIds)
    }

    /**
     * Extra rows report no id; all other positions use userAdapter's id.
     */
    override fun getItemId(position: Int): Long =
            if (isLoadingItem(position) || isErrorItem(position) || isEmptyItem(position)) RecyclerView.NO_ID else userAdapter.getItemId(position)

    private fun hasFooter(): Boolean = state == Paginate.LOADING || state == Paginate.ERROR

    fun isEmptyItem(position: Int): Boolean = state == Paginate.EMPTY && position == getEmptyPosition()

    fun isErrorItem(position: Int): Boolean = state == Paginate.ERROR && position == getFooterPosition()

    fun isLoadingItem(position: Int): Boolean = state == Paginate.LOADING && position == getFooterPosition()

    fun setErrorMessage(error: String) {
        errorMessage = error
    }

    /**
     * With a footer this is the last position, so 21 items give 20; -1 matches no position.
     */
    private fun getFooterPosition(): Int = if (hasFooter()) itemCount - 1 else -1

    private fun getEmptyPosition(): Int = 0

    /**
     * getEmptyPosition always returns 0, so this reduces to state == EMPTY.
     */
    private fun isEmptyState(): Boolean = state == Paginate.EMPTY && getEmptyPosition() == 0

    /**
     * Drops the retry callback; error rows bound afterwards still get a listener, which then only
     * switches to LOADING.
     */
    internal fun unbind() {
        repeatListener = null
    }

    /**
     * Reserved view types for the extra rows, separate from the caller's types.
     */
    companion object {
        private const val VIEW_TYPE_LOADING = 46699933
        private const val VIEW_TYPE_ERROR = 46699932
        private const val VIEW_TYPE_EMPTY = 46699931
    }
}
