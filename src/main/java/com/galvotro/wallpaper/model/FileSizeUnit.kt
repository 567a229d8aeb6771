/*
 * Size unit labels from bytes up to terabytes, plus a 1024.0 UNIT_SIZE constant.
 */
package com.galvotro.wallpaper.model

enum class FileSizeUnit(val stringName: String) {
    B("B"), KB("KB"), MB("MB"), GB("GB"), TB("TB");

    companion object {
        const val UNIT_SIZE = 1024.0
    }
}
