/*
 * Holds a mutable, parcelable description of which image list to load: category id, sort key,
 * optional text query, query id, content-type flags, object type, author, uploader type and
 * platform. Companion factories build preset queries by pairing a fixed negative category id with
 * a sort and sometimes an object type. The parcel constructor and writeToParcel must keep the same
 * field order. Equality and hashing look only at the first six fields.
 */
package com.lorvivia.domian

import android.os.Parcel
import android.os.Parcelable

data class ImageQuery(
    var categoryId: Int = -1,
    var sort: String = "date",
    var query: String? = null,
    var queryId: Int = -1,
    var contentTypesFlags: Int = 3,
    var objectType: Int = 1,
    var authorInfo: Author? = Author(0L, ""),
    var uploaderType: String? = null,
    var platform: String? = null
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null sort falls back to
     * "date".
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "date",
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(Author::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Ignores authorInfo, uploaderType and platform, so two search("cats") queries with different
     * platforms are equal; keep in step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageQuery

        if (categoryId != other.categoryId) return false
        if (sort != other.sort) return false
        if (query != other.query) return false
        if (queryId != other.queryId) return false
        if (contentTypesFlags != other.contentTypesFlags) return false
        if (objectType != other.objectType) return false

        return true
    }

    /**
     * Combines the same six fields as equals with the usual 31 multiplier; a null query
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = categoryId
        result = 31 * result + sort.hashCode()
        result = 31 * result + (query?.hashCode() ?: 0)
        result = 31 * result + queryId
        result = 31 * result + contentTypesFlags
        result = 31 * result + objectType
        return result
    }

    /**
     * Overwrites this instance in place, keeping its identity; a null argument changes nothing,
     * and a null platform in the source keeps the current platform.
     */
    fun updateFrom(imageQuery: ImageQuery?) {
        imageQuery?.let {
            categoryId = imageQuery.categoryId
            sort = imageQuery.sort
            query = imageQuery.query
            queryId = imageQuery.queryId
            contentTypesFlags = imageQuery.contentTypesFlags
            objectType = imageQuery.objectType
            // Assigns the reference, so both queries then share one Author object.
            authorInfo = imageQuery.authorInfo
            uploaderType = imageQuery.uploaderType
            platform = imageQuery.platform ?: platform
        }
    }

    /**
     * Any change to this order must be mirrored in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(sort)
        parcel.writeString(query)
        parcel.writeInt(queryId)
        parcel.writeInt(contentTypesFlags)
        parcel.writeInt(objectType)
        parcel.writeParcelable(authorInfo, flags)
        parcel.writeString(uploaderType)
        parcel.writeString(platform)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can find it; it also hosts the preset
     * factories.
     */
    companion object CREATOR : Parcelable.Creator<ImageQuery> {

        /**
         * Deep links use category -17 with the caller's queryId and object type.
         */
        fun deeplink(
            queryId: Int,
            @ObjectType objectType: Int = 1,
            sort: String = "date"
        ) = ImageQuery(-17, queryId = queryId, objectType = objectType, sort = sort)

        fun history() = ImageQuery(-3, sort = "date")

        /**
         * Same as history() but narrowed by a queryId.
         */
        fun history(queryId: Int) = ImageQuery(-3, sort = "date", queryId = queryId)

        /**
         * Favorites sort by "position" rather than by date.
         */
        fun favorites(@ObjectType objectType: Int = 1) =
            ImageQuery(-2, sort = "position", objectType = objectType)

        fun search(query: String? = null, sort: String = "date") =
            ImageQuery(-4, sort = sort, query = query)

        fun similar(queryId: Int) = ImageQuery(-5, sort = "date", queryId = queryId)

        /**
         * Each preset from here on fixes its own category id and object type: daily -12/16, video
         * -10/8, doubleImages -8/2, parallax -9/4.
         */
        fun daily(sort: String) = ImageQuery(-12, sort = sort, objectType = 16)

        fun video(sort: String) = ImageQuery(-10, sort = sort, objectType = 8)

        /**
         * Keeps every default except the category id, so sort is "date" and objectType is 1.
         */
        fun changer() = ImageQuery(-11)

        fun doubleImages(sort: String) = ImageQuery(-8, sort = sort, objectType = 2)

        fun parallax(sort: String) = ImageQuery(-9, sort = sort, objectType = 4)

        /**
         * Takes the caller's category id and leaves queryId at -1.
         */
        fun category(
            categoryId: Int,
            sort: String,
            @ContentType contentTypesFlags: Int
        ) = ImageQuery(categoryId = categoryId, sort = sort, contentTypesFlags = contentTypesFlags)

        override fun createFromParcel(parcel: Parcel): ImageQuery {
            return ImageQuery(parcel)
        }

        override fun newArray(size: Int): Array<ImageQuery?> {
            return arrayOfNulls(size)
        }
    }
}
