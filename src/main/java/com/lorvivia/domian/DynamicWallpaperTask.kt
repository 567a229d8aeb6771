/*
 * Groups the image downloads of one wallpaper and follows their status. Callers add one task per
 * download id with addImageTask, then mark each one completed or failed by that id. isCompleted
 * reports whether every task has reached COMPLETED.
 */
package com.lorvivia.domian

open class DynamicWallpaperTask(
    val wallpaperId: Long,
    private var imagesTasks: ArrayList<DynamicImageTask> = arrayListOf(),
    val type: DynamicType,
    val createdAtMillis: Long = System.currentTimeMillis()
) {

    fun hasImageTask(downloadId: Long): Boolean =
        imagesTasks.any { it.downloadId == downloadId }

    /**
     * True for an empty task list, since all() holds vacuously; any NEW or FAILED task keeps it
     * false.
     */
    fun isCompleted(): Boolean =
        imagesTasks.all { it.status == DynamicImageTask.Status.COMPLETED }

    fun toDownloadIds(): List<Long> =
        imagesTasks.map { it.downloadId }

    fun addImageTask(downloadId: Long, url: String, width: Int, height: Int): Boolean =
        imagesTasks.add(
            DynamicImageTask(
                downloadId = downloadId,
                url = url,
                width = width,
                height = height
            )
        )

    /**
     * An unknown id changes nothing; with duplicate download ids only the first match is updated.
     */
    fun completeImageTask(id: Long) {
        findImageTask(id)?.status = DynamicImageTask.Status.COMPLETED
    }

    fun failImageTask(id: Long) {
        findImageTask(id)?.status = DynamicImageTask.Status.FAILED
    }


    fun findImageTask(downloadId: Long): DynamicImageTask? =
        imagesTasks.find {
            it.downloadId == downloadId
        }
}
