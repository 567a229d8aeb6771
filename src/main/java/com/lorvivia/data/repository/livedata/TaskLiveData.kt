/*
 * While observed, follows the single DbTask matching downloadId and posts it as a Task on
 * activation and on every change to that object. The listener is attached in onActive and removed
 * in onInactive.
 */
package com.lorvivia.data.repository.livedata

import androidx.lifecycle.LiveData
import com.lorvivia.data.defaultQuery
import com.lorvivia.data.db.model.DbTask
import com.lorvivia.data.repository.dao.TaskDAO
import com.lorvivia.domian.Task
import io.realm.RealmObjectChangeListener

internal class TaskLiveData(val downloadId: Long) : LiveData<Task>() {
    var task: DbTask? = null

    override fun onActive() {
        super.onActive()
        task = defaultQuery(DbTask::class.java)
            .equalTo("downloadId", downloadId)
            .findFirst()

        // If no task with this downloadId exists at activation, nothing is posted and no listener
        // is attached. A task created later is picked up only on the next onActive.
        task?.let {
            postValue(TaskDAO.makeTask(it))
            it.addChangeListener(RealmObjectChangeListener<DbTask> { t, _ ->
                postValue(TaskDAO.makeTask(t))
            })
        }
    }

    override fun onInactive() {
        super.onInactive()
        task?.removeAllChangeListeners()
    }
}
