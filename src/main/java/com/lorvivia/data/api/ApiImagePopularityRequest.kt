/*
 * Carries one popularity type string; being private, it has no getter.
 */
package com.lorvivia.data.api

class ApiImagePopularityRequest(
    private val type: String
) : ApiObject
