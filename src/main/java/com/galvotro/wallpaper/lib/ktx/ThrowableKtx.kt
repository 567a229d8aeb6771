package com.galvotro.wallpaper.lib.ktx

import androidx.annotation.StringRes
import com.galvotro.wallpaper.R
import java.io.IOException

/**
 * The message to show for a failed load: no connection for network failures, "try again" for
 * anything else.
 */
@StringRes
fun Throwable.toResourceString(): Int = when (this) {
    is IOException -> R.string.error_internet
    else -> R.string.error_retry_message
}
