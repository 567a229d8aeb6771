/*
 * Banner value strings, inlined at compile time wherever they are used.
 */
package com.lorvivia.data

object BannerValue {

    const val FREE_EXCLUSIVE = "free_exclusive"
    const val QR_SCAN_ANIMATED = "qr_scan_animated"

}
