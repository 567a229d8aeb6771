/*
 * Source-only annotation that marks Int values drawn from CACHE, NETWORK and WAITING as fetch data
 * types.
 */
package com.lorvivia.domian

@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class FetchDataType {
    companion object {
        const val CACHE = 0
        const val NETWORK = 1
        const val WAITING = 2
    }
}
