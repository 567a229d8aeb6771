/*
 * Feeds the side menu's category list and keeps a single highlighted row, tracked by its adapter
 * position. updateItems swaps in a whole new list and redraws everything. A tap on a row records
 * that row's position as selected, rebinds the previously selected row and the tapped row, and
 * then hands the row's category to categoryListener. Each bind works out the highlight by
 * comparing its position with selectedPosition, so the selection lives only in that one field.
 * clearSelection resets the field and redraws the row that was highlighted.
 */
package com.galvotro.wallpaper.feature.sidemenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galvotro.wallpaper.R
import com.lorvivia.domian.Category

class SideMenuAdapter(val categoryListener: Function1<Category, Unit>) :
    RecyclerView.Adapter<SideMenuAdapter.Holder>() {

    /**
     * NO_POSITION means no row is highlighted. Because this is a plain index, it is kept as it is
     * when updateItems replaces the list.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    val items: ArrayList<Category> = arrayListOf()


    fun updateItems(categories: List<Category>) {
        items.clear()
        items.addAll(categories)
        // The whole list is rebound, and each row works out its highlight again from
        // selectedPosition.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sidemenu, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int = items.size

    fun clearSelection() {
        val oldSelected = selectedPosition
        selectedPosition = RecyclerView.NO_POSITION
        // Only the row that was highlighted needs rebinding, because it is the only row whose
        // style changes.
        notifyItemChanged(oldSelected)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set on every bind so the click listener, which is attached once per holder, reports the
         * category the holder shows now rather than the first one it showed.
         */
        lateinit var category: Category

        /**
         * The image area is hidden once, when the holder is created; bind never makes it visible
         * again.
         */
        val imageContainer: FrameLayout =
            itemView.findViewById<FrameLayout>(R.id.image_container).apply {
                visibility = View.GONE
            }
        val titleView: AppCompatTextView = itemView.findViewById(R.id.text_title)
        val itemLayout: LinearLayout = itemView.findViewById(R.id.layout_item)

        val counterView: AppCompatTextView = itemView.findViewById(R.id.counter_text_view)

        init {
            itemView.setOnClickListener {
                // A holder with no adapter position, for example one being removed, ignores the
                // tap. Example: row 2 is selected and row 4 is tapped, so selectedPosition becomes
                // 4, rows 2 and 4 rebind, and row 2 gets the plain style.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val oldSelected = selectedPosition
                    selectedPosition = adapterPosition
                    notifyItemChanged(oldSelected)
                    notifyItemChanged(adapterPosition)
                    categoryListener.invoke(category)
                }
            }
        }

        fun bind(category: Category, position: Int) {
            this.category = category
            titleView.text = category.title
            showCounter(category.count)
            // Holders are recycled, so the style is set again on every bind rather than left from
            // an earlier row.
            applySelectedStyle(selectedPosition == position)
        }

        fun showCounter(count: Int) {
            // A zero count hides the badge with INVISIBLE rather than GONE, which keeps its space
            // so titles line up across rows.
            if (count == 0) {
                counterView.visibility = View.INVISIBLE
            } else {
                counterView.text = count.toString()
                counterView.visibility = View.VISIBLE
            }
        }

        /**
         * Each branch sets all four properties (title color, row background, badge background,
         * badge text color), so a recycled view never keeps part of the other style.
         */
        fun applySelectedStyle(isSelect: Boolean) {
            if (isSelect) {
                titleView.setTextColor(
                    ContextCompat.getColor(
                        itemLayout.context,
                        R.color.main_yellow
                    )
                )
                itemLayout.setBackgroundResource(R.color.main_back_lite)

                counterView.setBackgroundResource(
                    R.drawable.ic_counter_oval
                )
                counterView.setTextColor(
                    ContextCompat.getColor(
                        itemLayout.context,
                        R.color.main_back
                    )
                )
            } else {
                titleView.setTextColor(
                    ContextCompat.getColor(
                        itemLayout.context,
                        R.color.main_white
                    )
                )
                itemLayout.setBackgroundResource(android.R.color.transparent)

                counterView.setBackgroundResource(
                    R.drawable.ic_counter_oval_grey
                )
                counterView.setTextColor(
                    ContextCompat.getColor(
                        itemLayout.context,
                        R.color.main_white
                    )
                )
            }
        }
    }
}
