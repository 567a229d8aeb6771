/*
 * Stores wallpaper download and install tasks in Realm and converts between DbTask rows and domain
 * Task objects. Reads go through defaultQuery and turn each row into a detached Task with
 * makeTask(DbTask). Writes run inside Realm transactions: synchronously through transact, or
 * through transactAsync, which returns a Deferred. The make* factories build unsaved tasks with
 * status 0, and these are only stored once passed to addSync, addAsync or update. Adding a task
 * first deletes the first existing row with the same imageId and type, then takes a fresh id from
 * Repository.nextId.
 */
package com.lorvivia.data.repository.dao

import android.app.DownloadManager
import com.lorvivia.data.db.model.DbTask
import com.lorvivia.data.defaultQuery
import com.lorvivia.data.query
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.transact
import com.lorvivia.data.transactAsync
import com.lorvivia.domian.ChangerCategoryTask
import com.lorvivia.domian.DailyWallpaperTask
import com.lorvivia.domian.DownloadType
import com.lorvivia.domian.ImageType
import com.lorvivia.domian.ParallaxTask
import com.lorvivia.domian.Task
import io.realm.Realm
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Deferred

object TaskDAO {

    /**
     * The AtomicInteger starts at -1 and is only set when a pending install row (action 1, status
     * 0) exists, so a Deferred still holding -1 means nothing was cancelled.
     */
    fun cancelActiveInstallIfExistAsync(downloadManager: DownloadManager): Deferred<AtomicInteger> {
        val imageId = AtomicInteger(-1)

        return transactAsync(imageId) {
            // active install: action 1, status 0
            val task = it
                    .query(DbTask::class.java)
                    .equalTo("action", 1)
                    .equalTo("status", 0)
                    .findFirst()

            if (task != null) {
                // Rows without a downloadId skip the DownloadManager call, but they are still
                // marked with status 1.
                task.downloadId?.let { downloadId -> downloadManager.remove(downloadId) }
                task.status = 1
                it.insertOrUpdate(task)
                imageId.set(task.imageId)
            }
        }
    }

    /**
     * Matches on imageId only, so tasks of every ImageType for that image come back.
     */
    fun getDoubleImages(id: Long): List<Task> = defaultQuery(DbTask::class.java)
            .equalTo("imageId", id)
            .findAll()
            .map { dbTask -> makeTask(dbTask) }

    fun getOrMakeTask(imageId: Int, action: Int, type: ImageType): Task? {
        val task = getTask(imageId, type.ordinal)

        // A stored task is reused only if it is still pending and has the same action. For a
        // missing task, `task?.status` is null and not 0, so it also falls through to makeTask.
        // For example, a stored row with status 1, or with action 2 when action 1 is asked for,
        // yields a new unsaved task.
        return if (task?.status != 0 || task.action != action) {
            makeTask(imageId, action, type)
        } else {
            task
        }
    }

    /**
     * type is the ordinal of an ImageType, the same value the factories store.
     */
    fun getTask(imageId: Int, type: Int): Task? {
        val dbTask = defaultQuery(DbTask::class.java)
                .equalTo("imageId", imageId)
                .equalTo("type", type)
                .findFirst()

        return if (dbTask != null) makeTask(dbTask) else null
    }

    fun getTaskByDownloadId(taskId: Long): Task? {
        val dbTask = defaultQuery(DbTask::class.java)
                .equalTo("downloadId", taskId)
                .findFirst()

        return if (dbTask != null) makeTask(dbTask) else null
    }

    fun getTaskById(taskId: Long): Task? {
        val dbTask = defaultQuery(DbTask::class.java)
                .equalTo("id", taskId)
                .findFirst()

        return if (dbTask != null) makeTask(dbTask) else null
    }

    /**
     * Matches on imageId only, so when several types exist for one image, the query does not fix
     * which row is returned.
     */
    fun getTaskByImageId(imageId: Int): Task? {
        val dbTask = defaultQuery(DbTask::class.java)
                .equalTo("imageId", imageId)
                .findFirst()

        return if (dbTask != null) makeTask(dbTask) else null
    }

    fun makeDoubleImageTask(imageId: Long, type: ImageType): Task {
        val task = Task()

        // The toInt() call truncates ids outside the Int range. The action field is left at its
        // default.
        task.imageId = imageId.toInt()
        task.type = type.ordinal
        task.status = 0
        task.downloadType = DownloadType.DOUBLE_IMAGE.ordinal

        return task
    }

    /**
     * Returns null unless the requested variation, the PREVIEW variation and the variation's
     * resolution all exist. The size and URL come from the requested variation, and only the
     * preview URL comes from PREVIEW.
     */
    fun makeTask(imageId: Int, action: Int, type: ImageType): Task? {
        val variation = ImageDAO.variation(imageId, type)
        val variationPreview = ImageDAO.variation(imageId, ImageType.PREVIEW)
        val resolution = variation?.resolution
        var task: Task? = null

        if (variation != null && variationPreview != null && resolution != null) {
            task = Task()
            task.imageId = imageId
            task.action = action
            task.type = type.ordinal
            task.status = 0
            task.width = resolution.width
            task.height = resolution.height
            task.bytesTotal = variation.size
            task.taskUrl = variation.url
            task.taskPreviewUrl = variationPreview.url
            task.downloadType = DownloadType.IMAGE.ordinal
        }

        return task
    }

    /**
     * A row without a resolution maps to a width and height of 0.
     */
    internal fun makeTask(dbTask: DbTask): Task = Task(
            dbTask.id,
            dbTask.downloadId,
            dbTask.imageId,
            dbTask.taskUrl,
            dbTask.taskPreviewUrl,
            dbTask.action,
            dbTask.type,
            dbTask.downloadType,
            dbTask.doubleImageKind,
            dbTask.status,
            dbTask.date,
            dbTask.resolution?.width ?: 0,
            dbTask.resolution?.height ?: 0,
            dbTask.bytesTotal,
            dbTask.filter,
            dbTask.filterIntensity
    )


    /**
     * Video tasks are always stored under the PORTRAIT type, so they replace any portrait task for
     * the same image when added.
     */
    fun makeVideoWallpaperTask(id: Long): Task {
        val task = Task()

        task.imageId = id.toInt()
        task.type = ImageType.PORTRAIT.ordinal
        task.status = 0
        task.downloadType = DownloadType.VIDEO.ordinal

        return task
    }

    fun update(task: Task) = transact { it.insertOrUpdate(DbTask(task)) }

    /**
     * Removing the old row and assigning the new id happen in one transaction. The new id is
     * written onto the caller's task object.
     */
    fun addAsync(task: Task): Deferred<Unit> = transactAsync(Unit) {
        it
                .where(DbTask::class.java)
                .equalTo("imageId", task.imageId)
                .equalTo("type", task.type)
                .findAll()
                .deleteFirstFromRealm()

        task.id = Repository.nextId(DbTask::class.java, it).toLong()
        it.insertOrUpdate(DbTask(task))
    }

    /**
     * Does the same as addAsync, but blocks until the transaction ends.
     */
    fun addSync(task: Task): Unit = transact {
        it
                .where(DbTask::class.java)
                .equalTo("imageId", task.imageId)
                .equalTo("type", task.type)
                .findAll()
                .deleteFirstFromRealm()

        task.id = Repository.nextId(DbTask::class.java, it).toLong()
        it.insertOrUpdate(DbTask(task))
    }

    fun makeChangerCategoryTask(categoryId: Int): ChangerCategoryTask {
        return ChangerCategoryTask(categoryId)
    }

    fun makeDailyWallpaperTask(id: Long): DailyWallpaperTask {
        return DailyWallpaperTask(id)
    }

    fun makeParallaxImageTask(imageId: Long): ParallaxTask = ParallaxTask(imageId)

    /**
     * All downloadIds are cancelled in DownloadManager with one call before every DbTask row is
     * deleted.
     */
    fun removeAllAsync(downloadManager: DownloadManager): Deferred<Unit> {
        return transactAsync(Unit) {
            val downloadIds = it
                    .where(DbTask::class.java)
                    .findAll()
                    .mapNotNull { task ->
                        task.downloadId
                    }
                    .toLongArray()

            // Skips the remove call entirely when no row has a download.
            if (downloadIds.isNotEmpty()) {
                downloadManager.remove(*downloadIds)
            }

            it.delete(DbTask::class.java)
        }
    }

    /**
     * Does nothing if no row has this id.
     */
    fun removeAsync(id: Long): Deferred<Unit> = transactAsync(Unit) {
        it
                .where(DbTask::class.java)
                .equalTo("id", id)
                .findAll()
                .deleteFirstFromRealm()
    }

    /**
     * This write does not clear an older row with the same imageId and type, unlike addAsync.
     */
    fun updateAsync(task: Task): Deferred<Unit> = transactAsync(Unit) {
        it.insertOrUpdate(DbTask(task))
    }
}
