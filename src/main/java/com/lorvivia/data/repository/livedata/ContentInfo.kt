/*
 * Holds new-content counts per kind plus a mutable newCounter, and can pass through a Parcel. The
 * Parcel constructor reads fields in the same order writeToParcel writes them, so the two must
 * change together.
 */
package com.lorvivia.data.repository.livedata

import android.os.Parcel
import android.os.Parcelable

data class ContentInfo(
        val exclusiveImages: Int = 0,
        val double: Int = 0,
        val freeImages: Int = 0,
        val parallax: Int = 0,
        var newCounter: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    /**
     * newCounter is not considered here.
     */
    fun hasNew() = double != 0 || exclusiveImages != 0 || parallax != 0 || freeImages != 0

    /**
     * True only when free images are the only nonzero kind. For example, (0, 0, 3, 0) gives true
     * and (1, 0, 3, 0) gives false.
     */
    fun hasNewFreeOnly() = double == 0 && exclusiveImages == 0 && parallax == 0 && freeImages != 0

    override fun toString(): String {
        return "ContentInfo(exclusiveImages=$exclusiveImages, double=$double, freeImages=$freeImages, " +
                "parallax=$parallax, newCounter=$newCounter)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(exclusiveImages)
        parcel.writeInt(double)
        parcel.writeInt(freeImages)
        parcel.writeInt(parallax)
        parcel.writeInt(newCounter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentInfo> {
        override fun createFromParcel(parcel: Parcel): ContentInfo {
            return ContentInfo(parcel)
        }

        override fun newArray(size: Int): Array<ContentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
