/*
 * Describes one image rendition by its URL, resolution and numeric size.
 */
package com.lorvivia.data.api

class ApiImageVariation(val url: String, val resolution: ApiResolution, val size: Long) : ApiObject
