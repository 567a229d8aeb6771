package com.galvotro.wallpaper.lib

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The vertical feed grid: three images to a row (BaseFragment.getLayoutManager gives headers,
 * loaders and errors the full row).
 */
class WallGridLayoutManager(context: Context) : GridLayoutManager(context, SPAN_COUNT) {

    companion object {
        /**
         * Span sizes elsewhere count against this value. A full-row item needs a span of
         * SPAN_COUNT.
         */
        const val SPAN_COUNT = 3
    }
}
