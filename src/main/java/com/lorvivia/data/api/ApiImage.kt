/*
 * Models one image record in the api layer, with size variations keyed by ApiImageType plus
 * pricing, colour and uploader details.
 */
package com.lorvivia.data.api

import java.util.Calendar
import java.util.Date

data class ApiImage(
    var id: Int = 0,
    var description: String = "",
    var rating: Float = 0f,
    var downloads: Int = 0,
    var variations: Map<ApiImageType, ApiImageVariation> = emptyMap(),
    var author: String = "",
    var license: String = "",
    var tags: List<String> = emptyList(),
    var source_link: String = "",
    var category_id: Int = 0,
    var uploaded_at: Date = Calendar.getInstance().time,
    var content_type: ApiContentType = ApiContentType.FREE,
    var cost: Int = 0,
    var min_cost_ends_at: Date = Calendar.getInstance().time,
    var alias: String = "",
    var colors: List<List<Int>> = emptyList(),
    var theme_color: List<Int> = emptyList(),
    var nft_links: List<ApiNftLink> = emptyList(),
    var user_id: Long = 0,
    var favorites: Int = 0,
    var for_adult_only: Boolean = false,
    var uploader_type: String = ""
) : ApiObject
