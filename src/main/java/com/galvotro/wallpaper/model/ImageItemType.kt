/*
 * Builds a one-line description of an image, such as a standard name, pixel size and file size
 * joined by commas. The resolution used is derived once in the constructor from the image type and
 * screen size.
 */
package com.galvotro.wallpaper.model

import android.text.TextUtils
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.HelperUtils
import com.lorvivia.domian.ImageType
import com.lorvivia.domian.Resolution
import kotlin.math.log10
import kotlin.math.min
import kotlin.math.pow

class ImageItemType(val type: ImageType, imageResolution: Resolution, val size: Long) {

    /**
     * A landscape image keeps its aspect ratio at screen height. For example, 4000x2000 on a
     * 2400-high screen gives 4000*2400/2000 = 4800, so 4800x2400, multiplying before the integer
     * division.
     */
    private val resolution: Resolution = when (type) {
        ImageType.PORTRAIT -> DynamicParams.screenSize
        ImageType.LANDSCAPE -> {
            val height = DynamicParams.screenSize.height
            Resolution(imageResolution.width * height / imageResolution.height, height)
        }
        else -> imageResolution
    }

    private fun toPortrait(resolution: Resolution) =
        if (resolution.width > resolution.height) Resolution(
            resolution.height,
            resolution.width
        ) else resolution

    private fun formatResolution() =
        String.format(HelperUtils.getDefaultLocale(), "%1\$dx%2\$d", resolution.width, resolution.height) + "px"

    private fun formatSize(): String? {
        if (size <= 0) return null

        val stringValuesOfUnits = ArrayList<String>().apply {
            this.addAll(FileSizeUnit.values().map { it.stringName })
        }

        // The unit index is floor(log base 1024 of size), capped at the last unit. For example,
        // 3145728 bytes gives 2.15, so index 2 and "3.0" with that unit.
        val unitOrd = min(stringValuesOfUnits.size - 1, (log10(size.toDouble()) / log10(1024.0)).toInt())
        val sizeInUnit = size / 1024.0.pow(unitOrd)
        return String.format(HelperUtils.getDefaultLocale(), "%1\$.1f %2\$s", sizeInUnit, stringValuesOfUnits[unitOrd])
    }

    private fun fitsWithin(size: Resolution, otherSize: Resolution): Boolean =
        when {
            size == otherSize -> true
            else -> {
                val portrait1 = toPortrait(size)
                val portrait2 = toPortrait(otherSize)
                // After both are turned portrait, the result is true when size is at least
                // otherSize in each dimension. For example, 2160x3840 covers 720x1280.
                !(portrait1.width < portrait2.width || portrait1.height < portrait2.height)
            }
        }

    fun getDescription(): String {
        val items = arrayListOf<String>()

        // Standards that cover others sort first (4K, Full HD, HD), so the largest one the image
        // covers is picked. 1080x2400 gets "Full HD", and anything under HD gets no label.
        ResolutionStandard.values().sortedWith { standard1, standard2 ->
            when {
                standard1.resolution == standard2.resolution -> 0
                fitsWithin(standard1.resolution, standard2.resolution) -> -1
                else -> 1
            }
        }.firstOrNull { fitsWithin(resolution, it.resolution) }?.let {
            items.add(it.stringName)
        }
        items.add(formatResolution())

        formatSize()?.let(items::add)

        return items.filterNot { TextUtils.isEmpty(it) }.joinToString(", ")
    }

}
