/*
 * One image job with id, url and size; its mutable status starts at NEW.
 */
package com.lorvivia.domian

data class ChangerImageTask (val id:Long, var status: ChangerImageTask.Status = Status.NEW, val url: String, val width:Int, val height:Int) {
    enum class Status {
        NEW,
        FAILED,
        COMPLETED
    }
}
