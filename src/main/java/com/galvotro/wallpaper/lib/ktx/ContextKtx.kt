package com.galvotro.wallpaper.lib.ktx

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * False when the context is (or wraps) an activity that is finishing or destroyed, where loads
 * into its views must not start.
 */
fun Context.isAvailable(): Boolean = when (this) {
    is Activity -> !isFinishing && !isDestroyed
    is ContextWrapper -> baseContext?.isAvailable() ?: true
    else -> true
}
