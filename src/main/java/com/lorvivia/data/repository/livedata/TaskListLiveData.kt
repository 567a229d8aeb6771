/*
 * While observed, reposts every DbTask in the default query as a list of Task converted through
 * TaskDAO.makeTask. It posts once when becoming active and again on each Realm change. The
 * listener is attached in onActive and removed in onInactive.
 */
package com.lorvivia.data.repository.livedata

import androidx.lifecycle.LiveData
import com.lorvivia.data.defaultQuery
import com.lorvivia.data.db.model.DbTask
import com.lorvivia.data.repository.dao.TaskDAO
import com.lorvivia.domian.Task
import io.realm.RealmChangeListener
import io.realm.RealmResults

internal class TaskListLiveData : LiveData<List<Task>>() {
    lateinit var tasks: RealmResults<DbTask>

    override fun onActive() {
        super.onActive()
        tasks = defaultQuery(DbTask::class.java).findAll()
        // The query reruns on every onActive, replacing tasks, so a new observer always starts
        // from a fresh snapshot.
        postValue(tasks.map { TaskDAO.makeTask(it) })
        tasks.addChangeListener(RealmChangeListener<RealmResults<DbTask>> { results ->
            postValue(results.map { TaskDAO.makeTask(it) })
        })
    }

    override fun onInactive() {
        super.onInactive()
        tasks.removeAllChangeListeners()
    }
}
