/*
 * Holds a category's id, title and count; id defaults to -1.
 */
package com.lorvivia.domian

data class Category(
        val id: Int = -1,
        val title: String = "",
        val count: Int = 0
)
