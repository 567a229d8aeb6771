/*
 * Holds a row view and the TextView with id listItem that ListAdapter writes into.
 */
package com.galvotro.wallpaper.feature.welcome.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvotro.wallpaper.R

class ListItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val listItem = view.findViewById<TextView>(R.id.listItem)
}
