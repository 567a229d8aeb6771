/*
 * Pairs a field name with its error type, which may be null.
 */
package com.lorvivia.data.api

data class ApiGenerationError(
                val field: String,
                val type: ApiGenerationErrorType?
        ) : ApiObject
