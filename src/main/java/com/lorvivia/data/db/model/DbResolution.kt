/*
 * Realm record for an image's width and height.
 */
package com.lorvivia.data.db.model

import com.lorvivia.data.api.ApiResolution

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DbResolution(
        @PrimaryKey
        var id: String = "",
        var width: Int = 0,
        var height: Int = 0
) : RealmObject() {
    /**
     * The key is width_height, so 1080 by 1920 gives "1080_1920" and equal sizes share one key.
     */
    constructor(apiResolution: ApiResolution)
            : this(apiResolution.width.toString() + "_" + apiResolution.height.toString(),
            apiResolution.width,
            apiResolution.height)
}
