/*
 * Realm row for a Task, copied field by field from the domain object by the secondary constructor.
 * Enum-like values such as action, type, status and doubleImageKind are stored as plain Ints, and
 * width and height are folded into a nested DbResolution. The companion constants give persisted
 * property names for building Realm queries.
 */
package com.lorvivia.data.db.model

import com.lorvivia.domian.DoubleImageKind
import com.lorvivia.domian.Task
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default so Realm gets a no-argument constructor; id is -1 when no Task is
 * given.
 */
open class DbTask(@PrimaryKey var id: Long = -1,
                  var downloadId: Long? = null,
                  var imageId: Int = 0,
                  var taskUrl: String = "",
                  var taskPreviewUrl: String = "",
                  var action: Int = 0,
                  var type: Int = 0,
                  var downloadType: Int = 0,
                  var doubleImageKind: Int = DoubleImageKind.HOME.ordinal,
                  var status: Int = 0,
                  var date: String? = null,
                  var resolution: DbResolution? = null,
                  var bytesTotal: Long = 0,
                  var filter: Int = 0,
                  var filterIntensity: Int = 0) :
        RealmObject() {

    constructor(task: Task) : this(id = task.id,
            downloadId = task.downloadId,
            imageId = task.imageId,
            taskUrl = task.taskUrl,
            taskPreviewUrl = task.taskPreviewUrl,
            action = task.action,
            type = task.type,
            downloadType = task.downloadType,
            doubleImageKind = task.doubleImageKind,
            status = task.status,
            date = task.date,
            resolution = DbResolution(
                    "${task.width}_${task.height}",
                    task.width,
                    task.height
            ),
            bytesTotal = task.bytesTotal,
            filter = task.filter,
            filterIntensity = task.filterIntensity
    )

    companion object {
        const val TITLE_FIELD_DOWNLOAD_ID = "downloadId"
        const val TITLE_FIELD_IMAGE_ID = "imageId"
        const val TITLE_FIELD_TASK_URL = "taskUrl"
        const val TITLE_FIELD_TASK_PREVIEW_URL = "taskPreviewUrl"
        const val TITLE_FIELD_ACTION = "action"
        const val TITLE_FIELD_TYPE = "type"
        const val TITLE_FIELD_DOWNLOAD_TYPE = "downloadType"
        const val TITLE_FIELD_DOUBLE_IMAGE_KIND = "doubleImageKind"
        const val TITLE_FIELD_STATUS = "status"
        const val TITLE_FIELD_DATE = "date"
        const val TITLE_FIELD_WIDTH = "width"
        const val TITLE_FIELD_HEIGHT = "height"
        // The size constant names the bytesTotal property.
        const val TITLE_FIELD_SIZE = "bytesTotal"
        const val TITLE_FIELD_FILTER = "filter"
        const val TITLE_FIELD_FILTER_INTENSITY = "filterIntensity"
    }
}
