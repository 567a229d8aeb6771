/*
 * RecyclerView adapter for the double wallpaper feed that keeps a growing list of ListItem rows
 * and hands view types, view holder creation, binding and attach/detach/recycle callbacks to an
 * AdapterDelegatesManager holding a wallpaper delegate and an empty-list delegate. update wraps
 * each DoubleImage as a DoubleWallpaperItem and appends it, while clear empties the list. The
 * click listener set on the adapter is pushed into the wallpaper delegate, and detachIfNotFirst
 * sends a payload-only change to the first row.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.galvotro.wallpaper.di.PerFragment
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.doublewallpaperdelegate.DoubleWallpaperItem
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.doublewallpaperdelegate.DoubleWallpapersAdapterDelegate
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.doublewallpaperdelegate.EmptyListAdapterDelegate
import com.lorvivia.domian.DoubleImage

import javax.inject.Inject

@PerFragment
class DoubleWallpapersAdapter @Inject constructor(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The setter copies each new value into the wallpaper delegate, so the delegate always holds
     * the adapter's current listener.
     */
    var clickListener: ((Long, Int) -> Unit)? = null
        set(value) {
            field = value
            doubleWallpaperDelegate.clickListener = value
        }

    /**
     * An instance of Detach is sent as the change payload, so a partial bind can tell this request
     * apart from a full rebind.
     */
    interface ItemAction {
        class Detach
    }

    val items = ArrayList<ListItem>()
    private val delegatesManager: AdapterDelegatesManager<List<ListItem>> = AdapterDelegatesManager()
    private val emptyListDelegate = EmptyListAdapterDelegate()
    private val doubleWallpaperDelegate = DoubleWallpapersAdapterDelegate()

    /**
     * The wallpaper delegate is registered first, so it gets the lower automatically assigned view
     * type.
     */
    init {
        delegatesManager.apply {
            addDelegate(doubleWallpaperDelegate)
            addDelegate(emptyListDelegate)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids are positions; update only appends, so existing rows keep their id until clear.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Holders whose view type has no registered delegate are skipped rather than passed to the
        // manager.
        if (delegatesManager.getDelegateForViewType(holder.itemViewType) != null)
            delegatesManager.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (delegatesManager.getDelegateForViewType(holder.itemViewType) != null)
            delegatesManager.onViewDetachedFromWindow(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (delegatesManager.getDelegateForViewType(holder.itemViewType) != null)
            delegatesManager.onViewAttachedToWindow(holder)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun update(list: List<DoubleImage>) {
        val listOfItems = ArrayList<ListItem>(list.size)

        for (image in list) {
            listOfItems.add(DoubleWallpaperItem(image))
        }

        items.addAll(listOfItems)

        // Equal sizes mean the list was empty before: adding 5 to an empty list gives a full
        // refresh, while adding 5 to 10 existing items inserts the range starting at 10 with count
        // 5.
        if (items.size == listOfItems.size) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(items.size - listOfItems.size, listOfItems.size)
        }
    }

    fun updateItemById(id: Long) {
        // Only DoubleWallpaperItem rows can match, and a missing id causes no change notification.
        val index = items.indexOfFirst { (it as? DoubleWallpaperItem)?.doubleImage?.imageId == id }
        if (index != -1) notifyItemChanged(index)
    }

    fun hasItem(id: Long): Boolean {
        for (item in items) {
            val doubleImage = (item as? DoubleWallpaperItem)?.doubleImage ?: continue
            if (id == doubleImage.imageId) return true
        }
        return false
    }

    fun detachIfNotFirst(isNotFirst: Boolean) {
        // A change with a payload on position 0 takes the payload bind path instead of a full
        // rebind of that row.
        if (isNotFirst) notifyItemChanged(0, ItemAction.Detach())
    }
}
