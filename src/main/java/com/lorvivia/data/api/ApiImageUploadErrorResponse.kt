/*
 * Wraps the upload error body under a top-level "error" key for Gson parsing.
 */
package com.lorvivia.data.api

data class ApiImageUploadErrorResponse(
    val error: ApiImageUploadErrorBody
) : ApiObject
