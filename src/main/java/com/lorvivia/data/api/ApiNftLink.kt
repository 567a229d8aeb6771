/*
 * Pairs a marketplace name with its URL; unlike the other models, it is not an ApiObject.
 */
package com.lorvivia.data.api

data class ApiNftLink(val marketplace: String, val url: String)
