/*
 * Holds a published-image count, and the property name itself is the JSON key.
 */
package com.lorvivia.data.api

data class ApiNewPublishedCount(var published_images_count: Int) : ApiObject
