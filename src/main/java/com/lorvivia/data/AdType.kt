/*
 * Holds the single ad type string, inlined at every use.
 */
package com.lorvivia.data

object AdType {

    const val APP_OPEN = "app_open"

}
