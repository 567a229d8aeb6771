/*
 * Tracks the layer tasks of one image. Callers add layers, then mark each by id as solved or
 * failed, and both of those look the layer up through findLayerTask. isCompleted reports whether
 * every layer has reached COMPLETED.
 */
package com.lorvivia.domian

class ParallaxTask(
    val imageId: Long,
    private var layerTasks: ArrayList<ParallaxLayerTask> = arrayListOf()
) {
    fun hasLayerTask(id: Long): Boolean {
        layerTasks.forEach {
            if (it.id == id) {
                return true
            }
        }
        return false
    }

    /**
     * An empty list gives true, and any NEW or FAILED layer gives false.
     */
    fun isCompleted(): Boolean {
        layerTasks.forEach {
            if (it.status != ParallaxLayerTask.Status.COMPLETED) {
                return false
            }
        }
        return true
    }

    fun toLayersIds(): List<Long> {
        return layerTasks.map { it.id }
    }

    /**
     * Ids are not checked for duplicates, so lookups return only the first layer with a given id.
     */
    fun addLayerTask(id: Long, isMask: Boolean, url: String, width: Int, height: Int): Boolean {
        return layerTasks.add(
            ParallaxLayerTask(
                id = id,
                isMask = isMask,
                url = url,
                width = width,
                height = height
            )
        )
    }

    fun failLayerTask(id: Long) {
        val task = findLayerTask(id)
        // An unknown id finds null, so nothing changes.
        task?.status = ParallaxLayerTask.Status.FAILED
    }

    fun findLayerTask(id: Long): ParallaxLayerTask? {
        layerTasks.forEach {
            if (it.id == id) {
                return it
            }
        }
        return null
    }

    fun solveLayerTask(id: Long) {
        val task = findLayerTask(id)
        task?.status = ParallaxLayerTask.Status.COMPLETED
    }
}
