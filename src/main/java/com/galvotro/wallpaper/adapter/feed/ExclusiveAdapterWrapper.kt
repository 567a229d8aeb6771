/*
 * Puts one "exclusive" card in front of a wrapped feed adapter's rows and shifts every child row
 * down by one. Creating, typing and binding those child rows is passed to the child adapter. The
 * card shows one image picked at random from a fixed list when the wrapper is built. The picked
 * image stays the same for the wrapper's lifetime. Whether the image's label is visible follows
 * the showLabel constructor flag.
 */
package com.galvotro.wallpaper.adapter.feed

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.presenter.SideMenuInteractor
import com.lorvivia.labelview.LabelImageView
import java.util.Random

class ExclusiveAdapterWrapper(
        private val childAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        private val sideMenuInteractor: SideMenuInteractor,
        private val showLabel: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OffsetPositionAdapter, BannerChangeable {

    companion object {
        /**
         * Must not equal any view type the child adapter returns, or child rows would be inflated
         * as exclusive cards.
         */
        private const val VIEW_TYPE_EXCLUSIVE = 9933992

        private fun onItemClick(view: View) {
        }
    }

    /**
     * Each entry pairs a drawable with a number; only the drawable is read when binding.
     */
    private val labelImages = arrayOf(
            R.drawable.img_130028 to 130028,
            R.drawable.img_130199 to 130199,
            R.drawable.img_131143 to 131143,
            R.drawable.img_131523 to 131523,
            R.drawable.img_131851 to 131851,
            R.drawable.img_132367 to 132367,
            R.drawable.img_133048 to 133048,
            R.drawable.img_134414 to 134414,
            R.drawable.img_134934 to 134934,
            R.drawable.img_134998 to 134998
    )

    /**
     * Picked once per wrapper instance, so every bind of the card decodes the same drawable.
     */
    private var currentImage = labelImages[Random().nextInt(labelImages.size)]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_EXCLUSIVE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_exclusive, parent, false)
            ExclusiveHolder(view)
        } else {
            childAdapter.onCreateViewHolder(parent, viewType)
        }
    }

    override fun changeImage() {}

    /**
     * Child rows are bound by the child adapter at the shifted position; the exclusive card gets its image here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The click listener is attached again on every bind and calls the companion's
        // onItemClick.
        if (holder is ExclusiveHolder) {
            holder.itemView.setOnClickListener {
                onItemClick(it)
            }

            // showLabel is fixed at construction, so every bind applies the same label setting.
            holder.itemView.findViewById<LabelImageView>(R.id.image).setLabelVisual(showLabel)

            // The resource is decoded into a new bitmap on every bind of the card, not cached
            // between binds.
            val bitmap = BitmapFactory.decodeResource(holder.itemView.context.resources, currentImage.first)
            holder.itemView.findViewById<LabelImageView>(R.id.image).setImageBitmap(bitmap)
        } else {
            // Wrapper row 4 binds child item 3; row 0 is never passed to the child adapter.
            childAdapter.onBindViewHolder(holder, position - 1)
        }
    }

    /**
     * One extra row for the card, so an empty child adapter still gives one row.
     */
    override fun getItemCount(): Int = childAdapter.itemCount + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_EXCLUSIVE
        } else {
            childAdapter.getItemViewType(position - 1)
        }
    }

    /**
     * The child adapter must implement OffsetPositionAdapter or the cast throws; the +1 accounts
     * for the card row.
     */
    override fun getOffsetPosition(position: Int): Int = (childAdapter as OffsetPositionAdapter).getOffsetPosition(position) + 1

    inner class ExclusiveHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
