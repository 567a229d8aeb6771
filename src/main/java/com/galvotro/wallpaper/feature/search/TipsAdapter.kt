/*
 * Lists stored search queries as tappable tips in a RecyclerView and passes the tapped text to
 * itemSelected. onData replaces the whole list and redraws it, and each holder looks its text up
 * by position, both when binding and when clicked.
 */
package com.galvotro.wallpaper.feature.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvotro.wallpaper.R

class TipsAdapter(private val itemSelected: (query: String) -> Unit) : RecyclerView.Adapter<TipsAdapter.SearchHolder>() {

    /**
     * Changed only through onData, which clears it before adding the new queries, so duplicates
     * from earlier data never pile up.
     */
    private val items: ArrayList<String> = ArrayList()

    fun onData(data: List<String>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        val tvSearch = holder.itemView.findViewById<TextView>(R.id.tv_tip)
        tvSearch.text = items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_tip, parent, false)
        return SearchHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * An inner class so the click listener can read items. A holder that is being removed reports
     * NO_POSITION, and such clicks are ignored.
     */
    inner class SearchHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener { view ->
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    itemSelected.invoke(items[adapterPosition])
                }
            }
        }
    }
}
