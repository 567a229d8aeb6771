/*
 * Two complaint type strings; comparisons must use these exact literals.
 */
package com.lorvivia.data

object ComplaintTypes {

    const val COPYRIGHT_INFRINGMENT = "copyright_infringment"
    const val OTHER = "other"

}
