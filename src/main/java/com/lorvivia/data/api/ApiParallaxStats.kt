/*
 * Pairs a parallax count with a response time that defaults to construction time.
 */
package com.lorvivia.data.api

import java.util.Calendar
import java.util.Date

data class ApiParallaxStats(
    var parallax: Int = 0,
    var response_time: Date = Calendar.getInstance().time
) : ApiObject
