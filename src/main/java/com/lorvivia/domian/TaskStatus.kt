/*
 * Limits Int task status values, checked by lint at source level, to new, canceled, failed or
 * complete.
 */
package com.lorvivia.domian

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(TaskStatus.NEW, TaskStatus.CANCELED, TaskStatus.FAILED, TaskStatus.COMPLETE)
annotation class TaskStatus {
    companion object {
        /**
         * Zero matches the default of Task.status, so a fresh Task reads as NEW.
         */
        const val NEW = 0
        const val CANCELED = 1
        const val FAILED = 2
        const val COMPLETE = 3
    }
}
