/*
 * Shows and hides the image info panel around its animation, and keeps the toolbar's info-toggle
 * item disabled while the animation runs. At start the panel is made visible so the animation can
 * be seen, and it stops reacting to touch when hiding. At the end the panel is hidden if needed
 * and the fragment's infoVisible flag takes the target state.
 */
package com.galvotro.wallpaper.feature.wall

import android.animation.Animator
import androidx.appcompat.widget.Toolbar
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.ktx.setVisible
import com.galvotro.wallpaper.ui.views.ImageInfoView

/**
 * Class that listens for layout animation states
 */
class AnimateInfoLayoutListener(
    private val visible: Boolean,
    private val fragment: WallPagerFragment) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        if (!visible) {
            fragment.requireView().findViewById<ImageInfoView>(R.id.image_info_view)?.setVisible(false)
        }
        fragment.infoVisible = visible
        fragment.requireView().findViewById<Toolbar>(R.id.pager_toolbar)?.let {
            // The size check skips the item while the menu is still empty, because findItem would
            // then return null.
            if (it.menu.size() != 0)
                it.menu.findItem(R.id.menu_item_info_toggle).isEnabled = true
        }
    }

    override fun onAnimationStart(animation: Animator?) {
        fragment.requireView().findViewById<ImageInfoView>(R.id.image_info_view).setVisible(true)
        if (!visible) {
            fragment.requireView().findViewById<ImageInfoView>(R.id.image_info_view).shouldNotReactToTouch()
        }
        fragment.requireView().findViewById<Toolbar>(R.id.pager_toolbar)?.let {
            if (it.menu.size() != 0)
                it.menu.findItem(R.id.menu_item_info_toggle).isEnabled = false
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

}
