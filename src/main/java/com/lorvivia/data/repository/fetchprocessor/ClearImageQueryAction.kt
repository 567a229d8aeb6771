/*
 * Deletes what is stored for one image query in a Realm transaction: all its image index rows,
 * then only the first matching shuffle key row for its category and the first matching counter
 * row.
 */
package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.db.model.DbShuffleKey
import com.lorvivia.data.query
import com.lorvivia.data.repository.dao.ImageQueryDAO
import com.lorvivia.domian.ImageQuery
import io.realm.Realm

class ClearImageQueryAction(private val query: ImageQuery) : (Realm) -> Unit by { realm ->
    ImageQueryDAO.processImageIndexQuery(realm, query).findAll().deleteAllFromRealm()
    realm.query(DbShuffleKey::class.java).equalTo("id", query.categoryId)
            .findAll().deleteFirstFromRealm()
    ImageQueryDAO.processCounterQuery(realm, query).findAll().deleteFirstFromRealm()
}
