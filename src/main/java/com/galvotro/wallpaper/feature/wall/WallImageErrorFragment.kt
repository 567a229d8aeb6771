package com.galvotro.wallpaper.feature.wall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.BaseFragment

/**
 * Wallpaper page shown in place of an image that cannot be shown.
 */
class WallImageErrorFragment : BaseFragment() {

    /**
     * Passing false leaves attaching to the parent. Passing true would attach the view twice.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_wall_image_error, container, false)
}
