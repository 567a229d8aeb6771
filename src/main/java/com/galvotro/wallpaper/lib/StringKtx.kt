/*
 * String checks: a URL must parse, pass URLUtil and match Patterns.WEB_URL; a period must be
 * non-blank and start with 'P'.
 */
package com.galvotro.wallpaper.lib

import android.util.Patterns
import android.webkit.URLUtil

import java.net.MalformedURLException
import java.net.URL

fun String.isUrlValid(): Boolean {
    return try {
        URL(this)

        URLUtil.isValidUrl(this) && Patterns.WEB_URL.matcher(this).matches()
    } catch (exception: MalformedURLException) {
        false
    }
}

fun String?.isParcelablePeriod() = !this.isNullOrBlank() && this[0] == 'P'
