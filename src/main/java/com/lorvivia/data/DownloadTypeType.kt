/*
 * Two download type strings, "cold" and "warm", inlined wherever used.
 */
package com.lorvivia.data

object DownloadTypeType {

    const val COLD = "cold"
    const val WARM = "warm"

}
