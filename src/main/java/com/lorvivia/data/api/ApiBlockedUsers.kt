/*
 * Wraps a JSON list of Long user ids found under the items key.
 */
package com.lorvivia.data.api

data class ApiBlockedUsers(
    val items: List<Long>
)
