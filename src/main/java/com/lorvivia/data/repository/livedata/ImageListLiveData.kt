/*
 * Turns a Realm image-index query into a live list of Image for the given ImageType. While
 * observed, it runs the query sorted by ascending id and maps each row's imageId through ImageDAO.
 * It posts the whole list at once and again on every Realm change. onActive creates images and
 * attaches the listener, and onInactive detaches it, so images exists only after the first
 * onActive.
 */
package com.lorvivia.data.repository.livedata

import androidx.lifecycle.LiveData
import com.lorvivia.data.db.model.DbImageIndex
import com.lorvivia.data.repository.dao.ImageDAO
import com.lorvivia.data.repository.dao.ImageQueryDAO
import com.lorvivia.domian.Image
import com.lorvivia.domian.ImageQuery
import com.lorvivia.domian.ImageType
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.Sort

class ImageListLiveData constructor(
    val imageQuery: ImageQuery,
    val imageType: ImageType
) : LiveData<List<Image>>() {
    lateinit var images: RealmResults<DbImageIndex>

    private fun postImages(collection: RealmResults<DbImageIndex>) {
        val imagesData = collection.map { it.imageId }
            .mapNotNull { ImageDAO.imageFrom(it, imageType) }
        postValue(imagesData)
    }

    override fun onActive() {
        super.onActive()
        val realm = Realm.getDefaultInstance()
        images = ImageQueryDAO.processImageIndexQuery(realm, imageQuery)
            .sort("id", Sort.ASCENDING)
            .findAll()
        postImages(images)
        // The listener receives the same live results and re-maps them completely, so observers
        // always get a full list, never a change set.
        images.addChangeListener(RealmChangeListener<RealmResults<DbImageIndex>> { results ->
            postImages(results)
        })
    }

    override fun onInactive() {
        super.onInactive()
        images.removeAllChangeListeners()
    }
}
