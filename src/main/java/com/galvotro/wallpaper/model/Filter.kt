/*
 * Catalogs the image filters a user can pick and turns a choice into a GPU filter object from the
 * gpuimage library. Each constant carries a display-name string resource and a fixed lowercase
 * key. The when in getGPUFilter is exhaustive with no else branch, so a new constant fails to
 * compile until it is given a filter. Each call builds a fresh instance bound to the given
 * Context, and nothing here caches or reuses it.
 */
package com.galvotro.wallpaper.model

import android.content.Context

import androidx.annotation.StringRes

import com.galvotro.wallpaper.R
import com.lorvivia.gpuimage.GLFilter
import com.lorvivia.gpuimage.GLGaussianBlurFilter
import com.lorvivia.gpuimage.GLGrayscaleFilter
import com.lorvivia.gpuimage.insta.IF1977Filter
import com.lorvivia.gpuimage.insta.IFAmaroFilter
import com.lorvivia.gpuimage.insta.IFBrannanFilter
import com.lorvivia.gpuimage.insta.IFEarlybirdFilter
import com.lorvivia.gpuimage.insta.IFHefeFilter
import com.lorvivia.gpuimage.insta.IFHudsonFilter
import com.lorvivia.gpuimage.insta.IFLomofiFilter
import com.lorvivia.gpuimage.insta.IFLordKelvinFilter
import com.lorvivia.gpuimage.insta.IFNashvilleFilter
import com.lorvivia.gpuimage.insta.IFRiseFilter
import com.lorvivia.gpuimage.insta.IFSierraFilter
import com.lorvivia.gpuimage.insta.IFSutroFilter
import com.lorvivia.gpuimage.insta.IFToasterFilter
import com.lorvivia.gpuimage.insta.IFValenciaFilter
import com.lorvivia.gpuimage.insta.IFWaldenFilter
import com.lorvivia.gpuimage.insta.IFXproIIFilter

/**
 * stringName is a fixed key separate from the localized nameRes text. Some keys differ from the
 * constant name: BLACK_AND_WHITE is "b&w" and XPRO_2 is "xpro2". Code that maps keys back to
 * constants has to compare stringName, not name.
 */
enum class Filter(@StringRes val nameRes: Int, val stringName: String) {
    ORIGINAL(R.string.filter_original, "original"),
    BLACK_AND_WHITE(R.string.filter_black_and_white, "b&w"),
    BLUR(R.string.filter_blur, "blur"),
    AMARO(R.string.filter_amaro, "amaro"),
    RISE(R.string.filter_rise, "rise"),
    HUDSON(R.string.filter_hudson, "hudson"),
    XPRO_2(R.string.filter_xpro_2, "xpro2"),
    SIERRA(R.string.filter_sierra, "sierra"),
    LOMOFI(R.string.filter_lomofi, "lomofi"),
    EARLYBIRD(R.string.filter_earlybird, "earlybird"),
    SUTRO(R.string.filer_sutro, "sutro"),
    TOASTER(R.string.filter_toaster, "toaster"),
    BRANNAN(R.string.filter_brannan, "brannan"),
    WALDEN(R.string.filter_walden, "walden"),
    HEFE(R.string.filter_hefe, "hefe"),
    VALENCIA(R.string.filter_valencia, "valencia"),
    NASHVILLE(R.string.filter_nashville, "nashville"),
    F1977(R.string.filter_1977, "1977"),
    LORDKELVIN(R.string.filter_lordkelvin, "lordkelvin");

    /**
     * Branch order differs from declaration order, which is harmless because each branch matches
     * one constant by equality. ORIGINAL uses the plain GLFilter and BLACK_AND_WHITE the grayscale
     * class. Every other constant except BLUR maps to an insta class of matching name.
     */
    fun getGPUFilter(context: Context): GLFilter =
        when (this) {
            ORIGINAL -> GLFilter(context)
            HUDSON -> IFHudsonFilter(context)
            XPRO_2 -> IFXproIIFilter(context)
            AMARO -> IFAmaroFilter(context)
            LOMOFI -> IFLomofiFilter(context)
            EARLYBIRD -> IFEarlybirdFilter(context)
            // The only branch that passes an extra argument, and the 5f is fixed here rather than
            // supplied by callers.
            BLUR -> GLGaussianBlurFilter(context, 5f)
            SIERRA -> IFSierraFilter(context)
            SUTRO -> IFSutroFilter(context)
            TOASTER -> IFToasterFilter(context)
            BRANNAN -> IFBrannanFilter(context)
            WALDEN -> IFWaldenFilter(context)
            HEFE -> IFHefeFilter(context)
            VALENCIA -> IFValenciaFilter(context)
            NASHVILLE -> IFNashvilleFilter(context)
            F1977 -> IF1977Filter(context)
            RISE -> IFRiseFilter(context)
            LORDKELVIN -> IFLordKelvinFilter(context)
            BLACK_AND_WHITE -> GLGrayscaleFilter(context)
        }
}
