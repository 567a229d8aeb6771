/*
 * Shows each string of items as an item_picker row in a RecyclerView, and tapping a row
 * smooth-scrolls the passed RecyclerView to that row.
 */
package com.galvotro.wallpaper.feature.welcome.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galvotro.wallpaper.R

class PickerAdapter(var items: Array<String>, private val recyclerView: RecyclerView?) : RecyclerView.Adapter<PickerAdapter.TextVH>() {
    override fun onBindViewHolder(holder: TextVH, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.picker_item).text = items[position]
        // The position is read when the tap happens, so it stays current if rows have moved since
        // binding. With a null recyclerView, taps do nothing.
        holder.itemView.setOnClickListener { recyclerView?.smoothScrollToPosition(holder.adapterPosition) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextVH(LayoutInflater.from(parent.context).inflate(R.layout.item_picker,parent,false))

    override fun getItemCount() = items.size

    inner class TextVH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
