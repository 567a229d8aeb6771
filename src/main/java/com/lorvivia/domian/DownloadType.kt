/*
 * Names the kinds of downloadable content: image, double image, video or palette.
 */
package com.lorvivia.domian

enum class DownloadType {
    IMAGE, DOUBLE_IMAGE, VIDEO, PALETTE
}
