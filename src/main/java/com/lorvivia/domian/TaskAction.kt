/*
 * Limits Int task actions, checked by lint at source level, to download, download-and-set or
 * download-from-feed.
 */
package com.lorvivia.domian

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(TaskAction.DOWNLOAD, TaskAction.DOWNLOAD_AND_SET, TaskAction.DOWNLOAD_FROM_FEED)
annotation class TaskAction {
    companion object {
        /**
         * Zero is also the default of Task.action.
         */
        const val DOWNLOAD = 0
        const val DOWNLOAD_AND_SET = 1
        const val DOWNLOAD_FROM_FEED = 2
    }
}
