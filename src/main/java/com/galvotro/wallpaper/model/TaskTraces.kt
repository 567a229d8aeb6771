/*
 * Keeps traces in an in-memory list and finds them by image id with a linear scan; a lookup
 * returns the earliest added match, or null.
 */
package com.galvotro.wallpaper.model

class TaskTraces {
    private val traces: ArrayList<TaskTrace> = ArrayList()
    
    fun fetchTaskTrace(taskImageId: Int): TaskTrace? {
        for (trace in traces) {
            if (trace.imageId == taskImageId) {
                return trace
            }
        }
        
        return null
    }

    fun addTaskTrace(taskTrace: TaskTrace) {
        traces.add(taskTrace)
    }

    fun removeTaskTrace(taskTrace: TaskTrace) {
        // Removal matches by reference, because TaskTrace does not override equals.
        traces.remove(taskTrace)
    }

}
