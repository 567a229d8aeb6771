/*
 * Checks that the build's application id and string resources reach a Robolectric run.
 */
package com.galvotro.wallpaper

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The plain Application class replaces the app's own one, so none of the app's start-up code runs
 * in this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildTest {
    @Test
    fun appResourcesLoad() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(BuildConfig.APPLICATION_ID, context.packageName)
        assertTrue(context.getString(R.string.app_title).isNotEmpty())
    }
}
