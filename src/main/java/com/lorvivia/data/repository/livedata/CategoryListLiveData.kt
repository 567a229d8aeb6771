/*
 * Publishes the stored categories as a LiveData list. Each time it becomes active it queries all
 * categories, posts a converted list sorted by title behind a synthetic "all" entry, and registers
 * a listener that reposts on every change. Going inactive drops that listener.
 */
package com.lorvivia.data.repository.livedata

import android.content.Context
import androidx.lifecycle.LiveData
import com.lorvivia.data.R
import com.lorvivia.data.db.model.DbCategory
import com.lorvivia.data.defaultQuery
import com.lorvivia.domian.Category
import io.realm.RealmChangeListener
import io.realm.RealmResults

class CategoryListLiveData(context: Context) : LiveData<List<Category>>() {

    private lateinit var categories: RealmResults<DbCategory>
    private val allTitle = context.getString(R.string.category_all)

    private fun updateValue(dbCategories: RealmResults<DbCategory>) {
        // Sums new counts over every category, e.g. 2, 0 and 5 give 7. An empty table gives 0, so
        // the "all" entry is still posted.
        val countNew = dbCategories.map { it.countNew }.sum()
        val transformCategories = dbCategories.map { Category(it.id, it.title, it.countNew) }.sortedBy {
            it.title
        }
        // The "all" entry (id -1) goes first and carries the sum of all new counts
        postValue(listOf(Category(-1, allTitle, countNew)) + transformCategories)
    }

    override fun onActive() {
        super.onActive()
        // Each activation runs a fresh query and replaces the previous results.
        categories = defaultQuery(DbCategory::class.java).findAll()
        updateValue(categories)
        val changeListener = RealmChangeListener<RealmResults<DbCategory>> { results -> onResultsChanged(results) }
        categories.addChangeListener(changeListener)
    }

    override fun onInactive() {
        super.onInactive()
        // Removes every listener on these results, including the one added in onActive.
        categories.removeAllChangeListeners()
    }

    private fun onResultsChanged(results: RealmResults<DbCategory>) {
        updateValue(results)
    }
}
