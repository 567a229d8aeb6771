/*
 * Holds a mutable width and height pair as an API object.
 */
package com.lorvivia.data.api

data class ApiResolution(var width: Int, var height: Int) : ApiObject
