/*
 * Application entry point. onCreate checks live wallpaper support, builds and injects the Dagger
 * component, registers the app for activity callbacks and process lifecycle events, and then sets
 * up time zones, DynamicParams, analytics counters and the Repository. Activity resume and pause
 * keep a static isResumed, which isRun exposes. Each resume also pushes fresh language and
 * screen-size values to the repository. Process stop and resume drive isStarted, and a pending
 * finish flag can take over one resume to clear the fake foreground state. The companion holds
 * this shared state along with topic, age and resolution constants.
 */
package com.galvotro.wallpaper.app

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.bumptech.glide.Glide
import com.jakewharton.threetenabp.AndroidThreeTen
import com.galvotro.wallpaper.di.AppComponent
import com.galvotro.wallpaper.di.DaggerAppComponent
import com.galvotro.wallpaper.feature.parallax.engine.gl.GlUtils
import com.galvotro.wallpaper.lib.DataMigration
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.preference.Preference
import com.lorvivia.data.repository.Repository
import javax.inject.Inject

class WallApp : DaggerApplication(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    @Inject
    internal lateinit var pref: Preference

    @Inject
    internal lateinit var repository: Repository

    private lateinit var appComponent: AppComponent

    /**
     * Set at the start of onCreate, before injection, and true until then.
     */
    var supportLiveWallpapers = true

    /**
     * All three checks must pass: an accelerometer, the live wallpaper feature and OpenGL ES 2
     * support.
     */
    private fun isLiveWallpaperSupported(): Boolean {
        return packageManager.hasSystemFeature(LIVE_WALLPAPER_SUPPORT) &&
                packageManager.hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER) &&
                GlUtils.supportES2(this)
    }

    /**
     * Resets DynamicParams first, so the repository receives values read from the current
     * configuration.
     */
    override fun onActivityResumed(activity: Activity) {
        DynamicParams.also {
            it.resetParams(this)
            repository.update(it.getApiLang(this), it.getCategoriesApiLang(this), it.screenSize)
        }

        isResumed = true
    }


    /**
     * Runs on process resume. When a finish was requested, it clears both fake-state flags and
     * returns early, leaving isStarted as it was. Otherwise it clears isStarted. Trace: isStarted
     * false, app backgrounded gives true, app returns gives false.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppInited() {
        if (foregroundFakeStateShouldFinish) {
            foregroundFakeStateShouldFinish = false
            foregroundFakeState = false
            return
        }

        if (isStarted) isStarted = false
    }


    override fun onCreate() {
        supportLiveWallpapers = isLiveWallpaperSupported()

        // The component is built before super.onCreate so that it already exists for the injection
        // that follows.
        appComponent = DaggerAppComponent
            .builder()
            .application(this)
            .build()

        super.onCreate()

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // pref and repository are lateinit, so they are read only after this call. Moving the
        // updateNeededPrefs call above it would throw.
        appComponent.inject(this)

        registerActivityLifecycleCallbacks(this)

        AndroidThreeTen.init(this)

        DynamicParams.resetParams(this)

        // Records this visit and bumps the launch counter once per process start.
        pref.analyticsPrefs.updateNeededPrefs()

        // Runs last and uses the version migrations provided by the component.
        Repository.init(applicationContext, DataMigration(appComponent.getVersionMigrations()))
    }

    /**
     * Forwards low-memory signals so Glide can release its caches.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).onTrimMemory(level)
    }


    /**
     * When one activity hands over to another, the old one pauses before the new one resumes, so
     * isRun is briefly false in between.
     */
    override fun onActivityPaused(activity: Activity) {
        isResumed = false
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStopped(activity: Activity) {}

    /**
     * Flips isStarted instead of setting it, so the result depends on its previous value: true
     * before a stop gives false.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        isStarted = !isStarted
    }

    @Suppress("EmptyMethod")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
    }

    fun setForegroundFakeState(state: Boolean) {
        foregroundFakeState = state
    }

    fun setForegroundFakeStateShouldFinish(state: Boolean) {
        foregroundFakeStateShouldFinish = state
    }

    companion object {

        /**
         * Shared by every instance and written only by the activity callbacks above.
         */
        private var isResumed: Boolean = false
        var isStarted = false

        /**
         * this field describe ghost state.
         */
        private var foregroundFakeState = false

        /**
         * Read and cleared by the next process resume in onAppInited.
         */
        private var foregroundFakeStateShouldFinish = false

        /**
         * checks is app into background or foreground
         */
        val isRun: Boolean
            get() = isResumed

        private const val LIVE_WALLPAPER_SUPPORT = "android.hardware.sensor.accelerometer"

        const val TOPIC_ALL = "all"

        const val TOPIC_NOW = "android_now"

        const val TOPIC_ANDROID = "android"

        const val TOPIC_ANDROID_0 = "android_0"

        const val TOPIC_ANDROID_MINUS_1 = "android_minus_1"

        const val TOPIC_ANDROID_MINUS_2 = "android_minus_2"

        const val TOPIC_ANDROID_MINUS_3 = "android_minus_3"

        const val TOPIC_ANDROID_MINUS_4 = "android_minus_4"

        const val TOPIC_ANDROID_MINUS_5 = "android_minus_5"

        const val TOPIC_ANDROID_MINUS_6 = "android_minus_6"

        const val TOPIC_ANDROID_MINUS_7 = "android_minus_7"

        const val TOPIC_ANDROID_MINUS_8 = "android_minus_8"

        const val TOPIC_ANDROID_MINUS_9 = "android_minus_9"

        const val TOPIC_ANDROID_MINUS_10 = "android_minus_10"

        const val TOPIC_ANDROID_MINUS_11 = "android_minus_11"

        const val TOPIC_ANDROID_PLUS_12 = "android_plus_12"

        const val TOPIC_ANDROID_PLUS_1 = "android_plus_1"

        const val TOPIC_ANDROID_PLUS_2 = "android_plus_2"

        const val TOPIC_ANDROID_PLUS_3= "android_plus_3"

        const val TOPIC_ANDROID_PLUS_4 = "android_plus_4"

        const val TOPIC_ANDROID_PLUS_5 = "android_plus_5"

        const val TOPIC_ANDROID_PLUS_6 = "android_plus_6"

        const val TOPIC_ANDROID_PLUS_7 = "android_plus_7"

        const val TOPIC_ANDROID_PLUS_8 = "android_plus_8"

        const val TOPIC_ANDROID_PLUS_9 = "android_plus_9"

        const val TOPIC_ANDROID_PLUS_10 = "android_plus_10"

        const val TOPIC_ANDROID_PLUS_11 = "android_plus_11"

        const val AGE_RANGE_21_35 = "21_35"

        const val RESOLUTION_ALL_RICH_RESOLUTIONS = "all_rich_resolutions"


        /**
         * Runs once when the WallApp class is initialized, which is before onCreate.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * The ranges rise from 18 to 47 with no gaps or overlaps. Each bound also appears in the
         * constant name.
         */
        enum class AgeRange(val ageRangeMin: Int, val ageRangeMax: Int) {
            AGE_RANGE_18_20(18, 20),
            AGE_RANGE_21_23(21, 23),
            AGE_RANGE_24_26(24, 26),
            AGE_RANGE_27_29(27, 29),
            AGE_RANGE_30_35(30, 35),
            AGE_RANGE_36_38(36, 38),
            AGE_RANGE_39_41(39, 41),
            AGE_RANGE_42_47(42, 47);
        }

        /**
         * The resolution string is the width and height joined by an underscore, so
         * RESOLUTION_1080_2340 has width 1080 and height 2340.
         */
        enum class Resolution(val resolution: String, val width: Int, val height: Int) {
            RESOLUTION_1080_2340("1080_2340", 1080, 2340),
            RESOLUTION_1080_2160("1080_2160", 1080, 2160),
            RESOLUTION_1080_2280("1080_2280", 1080, 2280),
            RESOLUTION_1080_2220("1080_2220", 1080, 2220),
            RESOLUTION_1080_2400("1080_2400", 1080, 2400),
            RESOLUTION_1440_2960("1440_2960", 1440, 2960),
            RESOLUTION_1440_3040("1440_3040", 1440, 3040);
        }
    }
}
