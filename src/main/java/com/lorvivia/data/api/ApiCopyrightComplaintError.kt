/*
 * Pairs a field name with an error type that may be null, which callers must handle.
 */
package com.lorvivia.data.api

data class ApiCopyrightComplaintError(
    val field: String,
    val type: ApiCopyrightComplaintErrorTypes?
) : ApiObject
