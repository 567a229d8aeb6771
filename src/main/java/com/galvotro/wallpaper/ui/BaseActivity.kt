/*
 * Adds screenshot control to activities: disabling sets FLAG_SECURE on the window, which blocks
 * screenshots and insecure-display capture, and enabling clears it.
 */
package com.galvotro.wallpaper.ui

import android.view.WindowManager

abstract class BaseActivity : BaseActivityCore() {

    override fun enableScreenshots(isEnabled: Boolean) = if (isEnabled) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    } else {
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }
}
