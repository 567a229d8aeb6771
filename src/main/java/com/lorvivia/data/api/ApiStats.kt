/*
 * Carries three integer counters, all zero by default, and a timestamp defaulting to the
 * construction moment.
 */
package com.lorvivia.data.api

import java.util.Calendar
import java.util.Date

data class ApiStats(var single_free: Int = 0,
                    var single_private: Int = 0,
                    var double: Int = 0,
                    var response_time: Date = Calendar.getInstance().time) : ApiObject
