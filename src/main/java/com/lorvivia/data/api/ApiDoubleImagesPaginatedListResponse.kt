/*
 * One page of ApiDoubleImage items; count is stored separately from the list's size, and
 * response_time defaults to construction time.
 */
package com.lorvivia.data.api

import java.util.Calendar
import java.util.Date

data class ApiDoubleImagesPaginatedListResponse(
    var response_time: Date = Calendar.getInstance().time,
    var items: List<ApiDoubleImage> = emptyList(),
    var count: Int = 0
) : ApiObject
