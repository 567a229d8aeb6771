/*
 * Shows the progress of one DownloadManager download by polling its status row. show stores the
 * manager and id, starts indeterminate and runs the first query. Each query reports to listener
 * and schedules the next one, either through the end of a 200 ms progress animation or through the
 * delayed poll runnable. Success or failure is reported once and ends the cycle, and stop cancels
 * both the pending poll and the animation.
 */
package com.galvotro.wallpaper.ui.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.DownloadManager
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class DownloadProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    /**
     * Set by show; the query dereferences it with !!, so show must run before any query.
     */
    private var downloadManager: DownloadManager? = null
    private var downloadId: Long = 0
    private var animator: ObjectAnimator? = null
    /**
     * Held as a single instance so that stop can remove the exact runnable that was posted.
     */
    private val poll = Runnable { showDownloadProgress() }

    var listener: DownloadStatusListener? = null

    fun show(downloadManager: DownloadManager?, downloadID: Long) {
        this.downloadId = downloadID
        this.downloadManager = downloadManager
        isIndeterminate = true
        showDownloadProgress()
    }

    // While running, the query is repeated each time the progress animation ends
    internal fun showDownloadProgress() {
        val cur = downloadManager!!.query(DownloadManager.Query().setFilterById(downloadId))
        if (cur != null) {
            if (cur.moveToFirst()) {
                val statusColIdx = cur.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val bytesSoFarIdx = cur.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                val bytesTotalIdx = cur.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                val status = cur.getInt(statusColIdx)
                val bytesProgress = cur.getInt(bytesSoFarIdx)
                val bytesTotal = cur.getInt(bytesTotalIdx)
                // The Long factor keeps the multiplication from overflowing Int; for example 512
                // of 2048 bytes gives 51200 / 2048 = 25. A total that is zero or unknown yields 0.
                val percent = if (bytesTotal > 0) bytesProgress * 100L / bytesTotal else 0L

                when (status) {
                    DownloadManager.STATUS_RUNNING -> {
                        if (listener != null) {
                            isIndeterminate = false
                            listener?.onProgress(bytesProgress.toLong(), bytesTotal.toLong(), percent)
                            // Animates the bar from its current progress to the new percent
                            // instead of jumping straight to it.
                            animator = ObjectAnimator.ofInt(this, "progress", progress, percent.toInt())
                            animator?.duration = 200
                            animator?.interpolator = LinearInterpolator()
                            animator?.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                }

                                // Each 200 ms animation end queries again; stop() takes this
                                // listener off before cancelling, which ends the loop.
                                override fun onAnimationEnd(animation: Animator) {
                                    showDownloadProgress()
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                }
                            })
                            animator?.start()
                        }
                    }
                    // Pending and paused downloads are queried again after 200 ms, still
                    // indeterminate; success and failure stop polling.
                    DownloadManager.STATUS_PENDING, DownloadManager.STATUS_PAUSED -> {
                        postDelayed(poll, 200)
                    }
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        listener?.onSuccess()
                    }
                    DownloadManager.STATUS_FAILED -> {
                        listener?.onFail()
                    }
                }
            } else {
                // A cursor with no row for this id is treated as a failure.
                listener?.onFail()
            }
            // The cursor is closed after the status is handled and any listener call has returned.
            cur.close()
        }
    }

    fun setProgressColor(@ColorRes colorRes: Int) {
        indeterminateDrawable.setColorFilter(
            ContextCompat.getColor(context, colorRes),
            PorterDuff.Mode.DST
        )
    }

    fun stop() {
        // Removes a pending 200 ms poll scheduled for a pending or paused download.
        removeCallbacks(poll)
        if (animator != null) {
            // cancel() also fires onAnimationEnd, so the listeners come off first to keep it from
            // starting another query.
            animator!!.removeAllListeners()
            animator!!.cancel()
        }
    }

    interface DownloadStatusListener {
        /**
         * percent runs from 0 to 100 when the total size is known and is 0 when it is not.
         */
        fun onProgress(bytesProgress: Long, bytesTotal: Long, percent: Long)
        fun onSuccess()
        fun onFail()
    }
}
