/*
 * Int flags for content kinds, checked by IntDef at compile time; ALL is FREE or PRIVATE, 1 or 2,
 * giving 3.
 */
package com.lorvivia.domian

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(ContentType.FREE, ContentType.PRIVATE, ContentType.ALL)
annotation class ContentType() {
    companion object {
        const val FREE = 1;
        const val PRIVATE = 2;
        const val ALL = FREE or PRIVATE;
    }
}
