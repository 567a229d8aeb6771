/*
 * Renders the placeholder row of the feed list: the delegate claims any position whose item is an
 * EmptyListItem, inflates the item_empty layout for it and binds nothing, since the row carries no
 * data.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.doublewallpaperdelegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.EmptyListItem
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.ListItem

class EmptyListAdapterDelegate : AdapterDelegate<List<ListItem>>() {

    companion object {
        const val EMPTY_LIST_TYPE = 44400392
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false)
        return EmptyHolder(view)
    }

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean = items[position] is EmptyListItem

    override fun onBindViewHolder(items: List<ListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
    }

    inner class EmptyHolder(view: View) : RecyclerView.ViewHolder(view)
}
