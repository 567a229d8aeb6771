/*
 * Puts one static banner row, inflated from item_banner, in front of a wrapped feed adapter's
 * rows. Every child row is shifted down by one, and creating, typing and binding those rows is
 * passed to the child adapter. A click on the banner goes to the bannerClickListener supplied by
 * the caller.
 */
package com.galvotro.wallpaper.adapter.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvotro.wallpaper.R

class BannerAdapterWrapper(
        private val childAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        private val bannerClickListener: (View) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    OffsetPositionAdapter {

    companion object {
        /**
         * Must not equal any view type the child adapter returns, or child rows would be inflated
         * as banners.
         */
        private const val VIEW_TYPE_BANNER = 9933993
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_BANNER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
            AnnualBannerHolder(view)
        } else {
            childAdapter.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The banner has no data to bind; only the click listener is attached, and it receives the
        // clicked view.
        if (holder is AnnualBannerHolder) {
            holder.itemView.setOnClickListener {
                bannerClickListener(it)
            }
        } else {
            // Wrapper row 1 maps to child item 0; row 0 never reaches the child adapter.
            childAdapter.onBindViewHolder(holder, position - 1)
        }
    }

    /**
     * One extra row for the banner, even when the child adapter is empty.
     */
    override fun getItemCount(): Int = childAdapter.itemCount + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_BANNER
        } else {
            childAdapter.getItemViewType(position - 1)
        }
    }

    /**
     * The child adapter must implement OffsetPositionAdapter or the cast throws; the +1 accounts
     * for the banner row.
     */
    override fun getOffsetPosition(position: Int): Int = (childAdapter as OffsetPositionAdapter).getOffsetPosition(position) + 1

    inner class AnnualBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
