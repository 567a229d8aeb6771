/*
 * Wraps a list of author rating responses as an API object.
 */
package com.lorvivia.data.api

data class ApiUserListResponse(
        val items: List<ApiAuthorRatingResponse>
) : ApiObject
