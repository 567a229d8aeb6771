/*
 * Holds an author's id and optional name and makes them Parcelable, so an Author can be written to
 * a Parcel and rebuilt by CREATOR.
 */
package com.lorvivia.domian

import android.os.Parcel
import android.os.Parcelable

data class Author(
        val authorId: Long = 0,
        val authorName: String? = null
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, a long then a string; changing either order
     * breaks the round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()) {
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeLong(authorId)
        dest?.writeString(authorName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Author> {
        override fun createFromParcel(parcel: Parcel): Author {
            return Author(parcel)
        }

        override fun newArray(size: Int): Array<Author?> {
            return arrayOfNulls(size)
        }
    }

}
