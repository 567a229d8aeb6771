package com.lorvivia.data.db.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.util.Calendar
import java.util.Date

/**
 * Database favorite parallax image model
 */
open class DbFavoriteParallaxImage(

        @PrimaryKey
        var id: Int = 0,
        
        @Required
        var createdAt: Date = Calendar.getInstance().time

): RealmObject()
