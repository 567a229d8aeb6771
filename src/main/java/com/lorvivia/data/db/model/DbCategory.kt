/*
 * Realm-stored category keyed by its id; title is required, so it defaults to an empty string
 * rather than null.
 */
package com.lorvivia.data.db.model

import com.lorvivia.data.api.ApiCategory
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

/**
 * Database category model
 */
@Suppress("PropertyName")
open class DbCategory(
    
        @PrimaryKey
        var id: Int = 0,
        
        @Required
        var title: String = "",
    
        var countNew: Int = 0
        
        ): RealmObject() {
    
    /**
     * Copies id, title and count_new from an ApiCategory into the stored fields.
     */
    constructor(apiCategory: ApiCategory) : this(apiCategory.id, apiCategory.title, apiCategory.count_new)
    
}
