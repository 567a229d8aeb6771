/*
 * Pairs a failing field name with an error type that may be null.
 */
package com.lorvivia.data.api

data class ApiImageUploadError(
    val field: String,
    val type: ApiImageUploadErrorTypes?
) : ApiObject
