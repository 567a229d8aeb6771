/*
 * Plays a saved video file, muted and looping, as a live wallpaper. Each engine subscribes to
 * preference changes when it is created, builds a MediaPlayer on its surface once the surface
 * exists, pauses and resumes it with visibility, and releases it when the surface or the engine
 * goes away. A preview engine plays the preview path instead of the set one.
 */
package com.galvotro.wallpaper.feature.video.lib

import android.content.SharedPreferences
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import java.io.IOException
import com.galvotro.wallpaper.lib.preference.Preference

/**
 * Live wallpaper that plays the video set from VideoWallpaperFragment (Preference.videoWallpaperUrl),
 * looping and muted; the system's preview of it plays the file about to be set
 * (Preference.videoWallpaperPreviewUrl).
 */
class VideoLiveWallpaper : WallpaperService() {

    lateinit var prefs: Preference

    override fun onCreate() {
        super.onCreate()
        prefs = Preference(this)
    }

    /**
     * Each call makes a separate engine, so a preview and the running wallpaper each hold their
     * own player.
     */
    override fun onCreateEngine(): Engine {
        return VideoEngine()
    }

    inner class VideoEngine : Engine(), SharedPreferences.OnSharedPreferenceChangeListener {

        /**
         * Null before the surface exists, after release, with no path saved, or when opening the
         * file failed.
         */
        var player: MediaPlayer? = null
        private var holder: SurfaceHolder? = null

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
            // The subscription lasts for the engine's whole life; onDestroy removes it.
            prefs.registerListener(this)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            this.holder = holder
            play()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            release()
            this.holder = null
            super.onSurfaceDestroyed(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // With no player, both calls do nothing.
            if (visible) player?.start() else player?.pause()
            super.onVisibilityChanged(visible)
        }

        override fun onDestroy() {
            prefs.unregisterListener(this)
            release()
            super.onDestroy()
        }

        /** A video set while the wallpaper runs replaces the one playing. */
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            // Without a surface there is nothing to play on; onSurfaceCreated plays the newest
            // path when the surface comes.
            if (key == Preference.VIDEO_WALLPAPER_URL && holder != null) play()
        }

        private fun play() {
            // Releases any running player first, so a replaced video never leaves two players.
            release()
            // With no saved path, player stays null, since release() has already run.
            val path = (if (isPreview) prefs.videoWallpaperPreviewUrl else prefs.videoWallpaperUrl) ?: return
            player = MediaPlayer().apply {
                try {
                    setSurface(holder!!.surface)
                    setDataSource(path)
                    isLooping = true
                    setVolume(0f, 0f)
                    // prepare() blocks until the source is ready, so the options above must be set
                    // before it and start() may only come after it.
                    prepare()
                    start()
                } catch (e: IOException) {
                    // This is MediaPlayer.release() on the new player, and the return leaves
                    // play() before the assignment, so player stays null.
                    release()
                    return
                }
            }
        }

        private fun release() {
            player?.release()
            player = null
        }
    }
}
