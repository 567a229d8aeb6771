package com.galvotro.wallpaper

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStandIn

/**
 * What the tests and the start command share: the API stand-in, running the main looper, and the
 * system's download service.
 */
object Host {
    /** Starts the API stand-in (once) and points the app at it; before WallApp is created. */
    fun startServer(): String = ApiStandIn.start(0).also { System.setProperty("wallcraft.api.url", it) }

    /**
     * Runs the main looper, its clock going on with real time, while the app's background work
     * (network, database) goes on, until [until] holds or the time is out.
     */
    fun settle(timeoutMs: Long = 10_000, until: () -> Boolean = { false }): Boolean {
        // The deadline uses wall-clock time, not the looper's clock, because network and database
        // work run on real threads at real speed.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Moves the main looper's clock on by 50 ms so posted delays fire. The sleep below
            // then gives the background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return true
            Thread.sleep(50)
        }
        // When time runs out, one last idle runs whatever was posted during the final sleep, and
        // then [until] is checked once more.
        shadowOf(Looper.getMainLooper()).idle()
        return until()
    }

    /**
     * Taps [view] as a finger does: a press and a release at its centre on the screen, sent to its
     * window, once it is shown at a size a finger can hit (40 dp or more).
     */
    fun tap(view: View) {
        // An unlaid or hidden view, or one under 40 dp, fails here with its name, not with a tap
        // that silently misses.
        assertTrue("$view shown", settle(2_000) { view.isShown && minOf(view.width, view.height) >= 40 * view.resources.displayMetrics.density })
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // Down and up share one time, so the gesture reads as a quick tap, never a long press.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Sent from the root view so the parents' touch handling runs as for a finger. Window
            // coordinates match what the root view expects.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        settle(100)
    }

    /**
     * Ends download [id] as the system's download service does: on success fetches the request's
     * URL to its destination, then sets the row's status and sends the app the broadcast.
     */
    fun completeDownload(id: Long, status: Int) {
        val app = RuntimeEnvironment.getApplication()
        // The shadow's request keeps the URI and destination the app set when it enqueued.
        val request = shadowOf(shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(id))
        if (status == DownloadManager.STATUS_SUCCESSFUL)
            // The file is written before the status and broadcast, so the app's receiver finds it
            // already in place.
            File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(URL(request.uri.toString()).readBytes())
        request.status = status
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            .setPackage(app.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
    }
}
