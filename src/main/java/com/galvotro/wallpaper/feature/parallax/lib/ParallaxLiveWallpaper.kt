/*
 * Live wallpaper service whose engine renders through a `GLEngine` drawing on a GL surface view
 * bound to the wallpaper surface. Surface creation starts the `GLEngine` with the preview flag,
 * and visibility changes pause or resume it. Destruction pauses it, destroys it, and then tears
 * down the surface view.
 */
package com.galvotro.wallpaper.feature.parallax.lib

import android.content.Context
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.galvotro.wallpaper.feature.parallax.engine.gl.ParallaxSurfaceView
import com.galvotro.wallpaper.feature.parallax.lib.engine.GLEngine
import com.galvotro.wallpaper.lib.preference.Preference

class ParallaxLiveWallpaper: WallpaperService() {

    /**
     * Set in `onCreate`; engines read it while being constructed in `onCreateEngine`, which runs
     * later.
     */
    lateinit var prefs: Preference

    override fun onCreate() {
        super.onCreate()
        prefs = Preference(this)
    }

    override fun onCreateEngine(): Engine {
        return GLWallpaperEngine()
    }

    abstract inner class WallpaperEngine: Engine() {

        abstract val engine: GLEngine

        override fun onDestroy() {
            super.onDestroy()

            // Pauses the engine before destroying it, so it is not running when torn down.
            onPause()
            engine.destroy()
        }

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)

            // `isPreview` comes from `Engine` and is true when the wallpaper is shown as a
            // preview.
            engine.start(isPreview)
        }

        open fun onPause() {
            engine.pause()
        }

        open fun onResume() {
            engine.resume()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) {
                onResume()
            } else {
                onPause()
            }
            super.onVisibilityChanged(visible)
        }
    }

    inner class GLWallpaperEngine: WallpaperEngine() {

        val glSurfaceView = WallpaperGLSurfaceView(applicationContext)

        /**
         * Built together with the engine, sharing its surface view and the service's preferences.
         */
        override val engine: GLEngine = GLEngine(
            glSurfaceView,
            applicationContext,
            prefs
        )

        override fun onDestroy() {
            super.onDestroy()

            // Runs after the base `onDestroy`, so the `GLEngine` is destroyed before its view.
            glSurfaceView.onDestroy()
        }

        // Surface view that draws into the wallpaper engine's surface
        inner class WallpaperGLSurfaceView(context: Context): ParallaxSurfaceView(context) {

            fun onDestroy() {
                // The view is never attached to a window, so the detach hook is invoked directly
                // to run its teardown.
                super.onDetachedFromWindow()
            }

            /**
             * Hands out the wallpaper engine's `surfaceHolder`, so rendering goes into the
             * wallpaper surface.
             */
            override fun getHolder(): SurfaceHolder {
                return surfaceHolder
            }
        }
    }

}
