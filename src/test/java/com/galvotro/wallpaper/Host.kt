package com.galvotro.wallpaper

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStandIn

/** What the tests and the start command share: the API stand-in, and running the main looper. */
object Host {
    /** Starts the API stand-in (once) and points the app at it; before WallApp is created. */
    fun startServer(): String = ApiStandIn.start(0).also { System.setProperty("wallcraft.api.url", it) }

    /**
     * Runs the main looper, its clock going on with real time, while the app's background work
     * (network, database) goes on, until [until] holds or the time is out.
     */
    fun settle(timeoutMs: Long = 10_000, until: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return true
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return until()
    }
}
