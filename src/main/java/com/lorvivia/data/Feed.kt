/*
 * Feed name strings; each value is its constant name in lowercase.
 */
package com.lorvivia.data

object Feed {

    const val NEW = "new"
    const val RATING = "rating"
    const val SEARCH = "search"
    const val SIMILAR = "similar"
    const val RANDOM = "random"
    const val STREAM = "stream"
    const val DOUBLE = "double"

}
