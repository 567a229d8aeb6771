/*
 * Realm record for one stored variant of an image, holding its type name, resolution, byte size
 * and url.
 */
package com.lorvivia.data.db.model

import com.lorvivia.data.api.ApiImageType
import com.lorvivia.data.api.ApiImageVariation
import com.lorvivia.domian.ImageType

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DbImageVariation(
        @PrimaryKey
        var id: String = "",
        var name: String = ImageType.PORTRAIT.stringName,
        var resolution: DbResolution? = null,
        var size: Long = 0L,
        var url: String = ""
) : RealmObject() {
    /**
     * The primary key joins the image id and the type name, so 42 and "x" give "42_x". Each image
     * therefore keeps at most one variant per type.
     */
    constructor(imageId: Int, type: ApiImageType, apiImageVariation: ApiImageVariation)
            : this(
            imageId.toString() + "_" + type.stringName,
            type.stringName,
            DbResolution(apiImageVariation.resolution),
            apiImageVariation.size,
            apiImageVariation.url)
}
