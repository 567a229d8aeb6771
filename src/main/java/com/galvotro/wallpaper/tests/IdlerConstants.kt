/*
 * Holds four string name constants, each equal to its own identifier, marked visible for testing.
 */
package com.galvotro.wallpaper.tests

import androidx.annotation.VisibleForTesting

@VisibleForTesting
object IdlerConstants {
    const val GLOBAL = "GLOBAL"
    const val FEEDIMAGE = "FEEDIMAGE"
    const val SETDOWNLOADING = "SETDOWNLOADING"
    const val SIDEMENU = "SIDEMENU"
}
