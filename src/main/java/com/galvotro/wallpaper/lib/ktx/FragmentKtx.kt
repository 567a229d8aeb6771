package com.galvotro.wallpaper.lib.ktx

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Runs [block] only while the fragment is added to its activity.
 */
inline fun Fragment.isAddedWork(block: () -> Unit) {
    // Being inline lets the block return from the calling function.
    if (isAdded) block()
}

/**
 * Launches [block] in [context]; when the coroutine runs, the block runs only if the fragment is
 * visible by then.
 */
fun Fragment.isVisibleCheckedLaunch(context: CoroutineContext, block: () -> Unit): Job =
    CoroutineScope(context).launch {
        // Visibility is checked when the coroutine starts, not when it is launched.
        if (isVisible) block()
    }
