/*
 * Carries one page of ApiObject items with a count and the first and last published ids.
 */
package com.lorvivia.data.api

import java.util.Calendar
import java.util.Date

data class ApiPaginatedListResponse<T : ApiObject>(
    var response_time: Date = Calendar.getInstance().time,
    var items: List<T> = emptyList(),
    var count: Int = 0,
    var shuffle_key: Int? = null,
    var coming_unpublished_images: Int? = null,
    var last_published_id: Long = 0,
    var first_published_id: Long = 0
) : ApiObject
