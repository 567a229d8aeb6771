/*
 * Wraps the complaint error body as the response's single "error" field.
 */
package com.lorvivia.data.api

data class ApiCopyrightComplaintErrorResponse(val error: ApiCopyrightComplaintErrorBody) : ApiObject
