/*
 * Period strings; INFINITE holds "forever" and PERIOD holds "period".
 */
package com.lorvivia.data

object DisableAdsPeriod {

    const val INFINITE = "forever"
    const val PERIOD = "period"

}
