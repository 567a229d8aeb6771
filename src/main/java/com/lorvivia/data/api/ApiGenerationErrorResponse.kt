/*
 * Outer error object: the field errors sit under the key error.
 */
package com.lorvivia.data.api

data class ApiGenerationErrorResponse(
        val error: ApiGenerationErrorBody

) : ApiObject
