/*
 * Attaches Realm change listeners to DbTask rows found by downloadId. Each observed row is held in
 * a list so that its listeners can later be removed by the same id.
 */
package com.lorvivia.data.repository

import com.lorvivia.data.defaultQuery
import com.lorvivia.data.db.model.DbTask

import java.util.ArrayList

class TasksRepository {

    private val tasks = ArrayList<DbTask>()

    /**
     * Does nothing when the listener is null or when no task has that downloadId. Subscribing
     * twice with the same id adds the row and a listener twice.
     */
    fun subscribeFromTasksUpdates(taskId: Long, changeListener: (() -> Unit)?) {
        changeListener?.let { listener ->
            val downloadTask = defaultQuery(DbTask::class.java)
                    .equalTo("downloadId", taskId)
                    .findFirst()
            downloadTask?.let {
                tasks.add(it)
                it.addChangeListener { observableDownloadTask: DbTask ->
                    notifyListener(listener, observableDownloadTask)
                }
            }

        }
    }

    /**
     * Loops over a copy because entries are removed inside the loop. Rows that are no longer valid
     * are dropped from the list without touching their listeners.
     */
    fun unsubscribeFromTaskUpdates(taskId: Long) {
        val iterator = ArrayList(tasks)
        iterator.forEach {
            if (it.isValid) {
                // Matching uses downloadId, the same field subscribing looks up by.
                if (it.downloadId == taskId) {
                    it.removeAllChangeListeners()
                    tasks.remove(it)
                }
            } else {
                tasks.remove(it)
            }
        }
    }

    private fun notifyListener(onUpdate: () -> Unit, downloadTask: DbTask) {
        onUpdate()
    }

}
