/*
 * Marks String values that lint accepts only as the set or download keys, checked at source level.
 */
package com.lorvivia.domian

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(Popularity.SET, Popularity.DOWNLOAD)
annotation class Popularity {
    companion object {
        const val SET = "set"
        const val DOWNLOAD = "download"
    }
}
