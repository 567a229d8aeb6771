/*
 * Defaults on every property give a no-argument constructor, and count_new keeps its JSON key
 * spelling.
 */
package com.lorvivia.data.api

data class ApiCategory(
    var id: Int = 0,
    var title: String = "",
    var count_new: Int = 0
) : ApiObject
