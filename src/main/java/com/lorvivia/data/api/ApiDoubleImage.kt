/*
 * Holds one double image from the API, with two variation maps keyed by ApiImageType. Every
 * property has a default, so an empty instance can be built, and both dates default to the moment
 * of construction.
 */
package com.lorvivia.data.api

import java.util.Calendar
import java.util.Date

data class ApiDoubleImage(
    var id: Long = 0,
    var description: String = "",
    var rating: Float = 0f,
    var downloads: Int = 0,
    var author: String = "",
    var license: String = "",
    var tags: List<String> = emptyList(),
    var source_link: String = "",
    var category_id: Int = 0,
    var uploaded_at: Date = Calendar.getInstance().time,
    var content_type: ApiContentType = ApiContentType.FREE,
    var home_variations: Map<ApiImageType, ApiImageVariation> = emptyMap(),
    var lock_variations: Map<ApiImageType, ApiImageVariation> = emptyMap(),
    var cost: Int = 0,
    var min_cost_ends_at: Date = Calendar.getInstance().time
) : ApiObject
