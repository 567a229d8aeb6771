/*
 * Declares an empty lifecycle observer with no callbacks of its own.
 */
package com.galvotro.wallpaper.lib.task

import androidx.lifecycle.LifecycleObserver

class WallpaperSetManager : LifecycleObserver
