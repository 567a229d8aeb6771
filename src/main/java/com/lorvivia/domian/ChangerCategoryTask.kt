/*
 * Tracks the image tasks of one category: tasks are added with an id, url and size, then marked
 * COMPLETED or FAILED by id, and the category is complete once every task is COMPLETED.
 */
package com.lorvivia.domian

class ChangerCategoryTask(val categoryId: Int, private var imagesTasks: ArrayList<ChangerImageTask> = ArrayList()) {

    fun hasImageTask(id: Long) = imagesTasks.any { it.id == id }

    /**
     * Also true for an empty list; any FAILED or NEW task makes it false.
     */
    fun isCompleted()= !imagesTasks.any { it.status != ChangerImageTask.Status.COMPLETED }

    fun toImagesIds() = imagesTasks.map { it.id }

    /**
     * Duplicate ids are not rejected.
     */
    fun addImageTask(id: Long, url:String, width:Int, height:Int): Boolean = imagesTasks.add(ChangerImageTask(id, url = url, width = width, height = height))

    /**
     * Unknown ids are ignored; with duplicate ids only the first match changes.
     */
    fun completeImageTask(id: Long) {
        findImageTask(id)?.apply {
            status = ChangerImageTask.Status.COMPLETED
        }
    }

    fun failImageTask(id: Long) {
        findImageTask(id)?.apply {
            status = ChangerImageTask.Status.FAILED
        }
    }

    fun findImageTask(id: Long) = imagesTasks.firstOrNull { it.id == id }
}
