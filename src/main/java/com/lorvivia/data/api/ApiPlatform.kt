/*
 * Names the android and ios platform strings as constants; the annotation exists only in source.
 */
package com.lorvivia.data.api

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class ApiPlatform {
    companion object {
        const val ANDROID = "android"
        const val IOS = "ios"
    }
}
