/*
 * Exposes an adapter nested inside another, or null when there is none.
 */
package com.galvotro.wallpaper.adapter.feed

import androidx.recyclerview.widget.RecyclerView

interface Wrapper {

    /**
     * Child [RecyclerView.Adapter].
     *
     */
    fun getChildAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>?
}
