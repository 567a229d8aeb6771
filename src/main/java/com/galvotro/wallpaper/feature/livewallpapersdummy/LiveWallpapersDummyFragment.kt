/*
 * Shows a placeholder screen for live wallpapers. Its button asks the hosting activity to show a
 * dialog saying they are not supported. The view is inflated in onCreateView, and the click
 * listener is attached in onViewCreated once that view exists.
 */
package com.galvotro.wallpaper.feature.livewallpapersdummy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.lib.BaseFragment
import com.lorvivia.domian.ImageQuery

class LiveWallpapersDummyFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_live_wallpapers_no_support, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView returns the layout that onCreateView just inflated, so the button must exist
        // in view_live_wallpapers_no_support.
        requireView().findViewById<LinearLayout>(R.id.live_wallpapers_no_support_button).setOnClickListener(::showNoSupportDialog)
    }

    /**
     * Does nothing when the fragment is detached or hosted by another activity, because the as?
     * cast then yields null.
     */
    private fun showNoSupportDialog(view: View) {
        (activity as? MainActivity)?.showLiveWallpapersNoSupportDialog()
    }

    companion object {
        /**
         * Puts the query in the arguments under "image_query", which the framework keeps across
         * fragment recreation.
         */
        fun newInstance(imageQuery: ImageQuery): LiveWallpapersDummyFragment {
            return LiveWallpapersDummyFragment().apply {
                arguments = Bundle().also {
                    it.putParcelable("image_query", imageQuery)
                }
            }
        }
    }
}
