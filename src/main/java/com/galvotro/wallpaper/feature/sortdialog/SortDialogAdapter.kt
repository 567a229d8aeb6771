/*
 * Lists the sort options for one tab or one kind of sortable content in a RecyclerView. It marks
 * the current option bold and disabled, and can show a count of new items next to the NEW option.
 * The option array is fixed at construction, taken from SortableContent when its name is given and
 * otherwise from TabMain's sortable map. Binding reads counters from the ContentInfo snapshot, and
 * a row click hands that row's SortItem to the callback.
 */
package com.galvotro.wallpaper.feature.sortdialog

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.ktx.setVisible
import com.galvotro.wallpaper.model.SortItem
import com.galvotro.wallpaper.model.SortableContent
import com.galvotro.wallpaper.model.TabMain
import com.lorvivia.data.repository.livedata.ContentInfo

/**
 * selectedSort is compared with SortItem ordinals, and selectedTab and sortableContent must be
 * enum constant names, since valueOf throws IllegalArgumentException for any other string.
 */
class SortDialogAdapter(
    private val selectedTab: String? = null,
    private val selectedSort: Int,
    private val stat: ContentInfo?,
    private val shouldIndicate: Boolean,
    private val tabHomeWasSortedByNew: Boolean,
    private val sortableContent: String? = null,
    private val clickListener: (SortItem) -> Unit
) : RecyclerView.Adapter<SortDialogAdapter.SortItemViewHolder>() {

    /**
     * sortableContent takes precedence over selectedTab, and with both null the list is empty; a
     * tab missing from TabMain.sortable makes getValue throw NoSuchElementException.
     */
    private val items: Array<SortItem> = sortableContent?.run {
        SortableContent.valueOf(this).options
    } ?: selectedTab?.run {
        TabMain.sortable.getValue(TabMain.valueOf(this))
    } ?: arrayOf()

    override fun onBindViewHolder(holder: SortItemViewHolder, position: Int) {
        val item = items[position]
        holder.text.text =
            holder.itemView.context.getString(item.title)

        // Set sort counter if tab is specified
        selectedTab?.let {
            stat?.apply sort@{
                if (item == SortItem.NEW) {
                    // Only the NEW row gets a counter; tabs outside these four get 0, which leaves
                    // the counter text unset.
                    val counter = when (TabMain.valueOf(it)) {
                        TabMain.HOME -> newCounter
                        TabMain.DOUBLE_WALLPAPERS -> double
                        TabMain.PARALLAX -> parallax
                        TabMain.EXCLUSIVE -> exclusiveImages
                        else -> 0
                    }
                    // Visibility is set before the early returns below, so the counter view is
                    // shown on any unselected NEW row even when no text is written.
                    holder.counterText.setVisible(selectedSort != item.ordinal)
                    when (TabMain.valueOf(it)) {
                        TabMain.HOME -> {
                            // HOME shows the formatted placeholder and also needs
                            // tabHomeWasSortedByNew, while other tabs show the bare number only
                            // when shouldIndicate is true.
                            if (tabHomeWasSortedByNew && counter != 0)
                                holder.counterText.text =
                                    holder.itemView.resources.getString(
                                        R.string.sort_counter_placeholder,
                                        counter
                                    )
                            else
                                return@sort
                        }
                        else -> {
                            if (counter != 0 && shouldIndicate)
                                holder.counterText.text =
                                    counter.toString()
                            else
                                return@sort
                        }
                    }
                }
            }
        }

        // This block does not depend on the tab block above, so when both names are given a STATIC
        // NEW row is handled twice and the visibility set here is the one that remains.
        sortableContent?.apply {
            stat?.apply sort@{
                if (item == SortItem.NEW && SortableContent.valueOf(this@apply) == SortableContent.STATIC) {
                    val counter = newCounter
                    // Example: with selectedSort different from SortItem.NEW.ordinal, the flag
                    // true and newCounter 5, the placeholder is shown formatted with 5; a counter
                    // of 0 or the selected row hides it.
                    val shouldShow = selectedSort != item.ordinal && tabHomeWasSortedByNew && counter > 0

                    holder.counterText.setVisible(shouldShow)

                    if (shouldShow) {
                        holder.counterText.text =
                            holder.itemView.resources.getString(
                                R.string.sort_counter_placeholder,
                                counter
                            )
                    }
                }
            }
        }
        // Matching is by ordinal, so selectedSort must be a SortItem ordinal, such as the value
        // the fragment sends back under KEY_SORT.
        if (selectedSort == item.ordinal) {
            holder.text.typeface = Typeface.DEFAULT_BOLD
            holder.text.isEnabled = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortItemViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sort_dialog, parent, false)
        return SortItemViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    inner class SortItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var text: AppCompatTextView
        var counterText: AppCompatTextView

        init {
            text = view.findViewById(R.id.sort_name)
            counterText = view.findViewById(R.id.counter_text_new)

            view.setOnClickListener {
                // adapterPosition is read at click time, so the item comes from the row's current
                // position rather than the position it was bound at.
                clickListener(items[adapterPosition])
            }
        }
    }

}
