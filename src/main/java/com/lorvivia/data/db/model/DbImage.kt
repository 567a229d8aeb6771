/*
 * Persists an image record in Realm and builds it from an API image, flattening nested API data
 * into values Realm can store. Variations become child rows that carry the image id, colors become
 * Gson JSON strings, NFT links keep only their URLs, and content type is saved as an enum ordinal
 * that `type` maps back to a numeric code.
 */
package com.lorvivia.data.db.model

import com.google.gson.Gson
import com.lorvivia.data.api.ApiContentType
import com.lorvivia.data.api.ApiImage

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import java.util.Calendar
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also emits the no-argument constructor that Realm needs
 * to instantiate the open proxy subclass.
 */
open class DbImage(
    @PrimaryKey
    open var id: Int = 0,

    @Index
    open var categoryId: Int = 0,
    open var description: String = "",
    open var rating: Float = 0f,
    open var downloads: Int = 0,
    open var uploadedAt: Date = Calendar.getInstance().time,
    open var variations: RealmList<DbImageVariation>? = null,
    open var tags: RealmList<String>? = null,
    open var author: String = "",
    open var license: String = "",
    open var source: String = "",
    open var contentType: Int = 0,
    open var cost: Int = 0,
    open var minCostEndsAt: Date = Calendar.getInstance().time,
    open var alias: String = "",
    open var colors: RealmList<String>? = null,
    open var theme_color: RealmList<Int>? = null,
    open var nft_links: RealmList<String>? = null,
    open var user_id: Long = 0,
    open var favorites: Int = 0,
    open var for_adult_only: Boolean = false,
    open var uploader_type: String = "",
) : RealmObject() {

    constructor(apiImage: ApiImage) : this() {
        this.id = apiImage.id
        this.categoryId = apiImage.category_id
        this.description = apiImage.description
        this.rating = apiImage.rating
        this.downloads = apiImage.downloads
        this.uploadedAt = apiImage.uploaded_at
        // Each map entry becomes a DbImageVariation holding the image id, key and value, and an
        // empty map yields an empty list.
        this.variations = RealmList(
            *apiImage.variations.entries.map {
                DbImageVariation(apiImage.id, it.key, it.value)
            }.toTypedArray()
        )
        this.tags = RealmList(*apiImage.tags.toTypedArray())
        this.author = apiImage.author
        this.license = apiImage.license
        this.source = apiImage.source_link
        // Storing the ordinal means reordering ApiContentType constants would change the meaning
        // of saved rows.
        this.contentType = apiImage.content_type.ordinal
        this.cost = apiImage.cost
        this.minCostEndsAt = apiImage.min_cost_ends_at
        this.alias = apiImage.alias
        // Each color entry is stored as its JSON representation
        this.colors = RealmList(
            *apiImage.colors.map {
                gson.toJson(it)
            }.toTypedArray()
        )
        this.theme_color = RealmList(*apiImage.theme_color.toTypedArray())
        this.nft_links = RealmList(
            *apiImage.nft_links.map {
                // Only the URL of each link is persisted, and the other link fields are dropped.
                it.url
            }.toTypedArray()
        )
        this.user_id = apiImage.user_id
        this.favorites = apiImage.favorites
        this.for_adult_only = apiImage.for_adult_only
        this.uploader_type = apiImage.uploader_type
    }

    /**
     * The `when` has no else branch, so ApiContentType has exactly these two constants, and FREE
     * yields 1 while PRIVATE yields 2. A stored ordinal outside the enum's range throws
     * ArrayIndexOutOfBoundsException.
     */
    val type: Int
        get() = when (ApiContentType.values()[contentType]) {
            ApiContentType.FREE -> 1
            ApiContentType.PRIVATE -> 2
        }

    companion object {
        /**
         * A single Gson instance serves every conversion.
         */
        private val gson = Gson()
    }
}
