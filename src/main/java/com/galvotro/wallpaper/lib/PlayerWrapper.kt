/*
 * Wraps a muted, looping ExoPlayer that plays one URI and passes playback state changes, playback
 * errors and media load completions to optional callbacks. The constructor builds and prepares the
 * player at once. start and pause switch playWhenReady, and setVideoSurfaceHolder sends the video
 * to a surface. stop detaches the listener, releases the player and clears the reference, so later
 * control calls do nothing until preparePlayer runs again.
 */
package com.galvotro.wallpaper.lib

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class PlayerWrapper(
    private val context: Context,
    private val uri: Uri,
    private val onLoadCompleted: ((LoadEventInfo) -> Unit)? = null,
    private val onPlayerError: ((PlaybackException) -> Unit)? = null,
    private val onPlayerStateChanged: ((Int) -> Unit)? = null
) {

    /**
     * Each event first runs the default handler, then the matching constructor callback; a null
     * callback means the event goes no further.
     */
    private val playerEventListener = object : Player.Listener {
        @Deprecated("Deprecated in Java")
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            this@PlayerWrapper.onPlayerStateChanged?.invoke(playbackState)
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            this@PlayerWrapper.onPlayerError?.invoke(error)
        }
    }

    /**
     * preparePlayer registers this with a main-looper Handler, so onLoadCompleted reaches its
     * callback on the main thread.
     */
    private val mediaSourceEventListener = object : MediaSourceEventListener {
        override fun onLoadCompleted(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData
        ) {
            super.onLoadCompleted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData)
            this@PlayerWrapper.onLoadCompleted?.invoke(loadEventInfo)
        }
    }

    /**
     * Set by preparePlayer and null after stop; every public control method uses safe calls, so
     * none of them act while it is null.
     */
    private var player: SimpleExoPlayer? = null

    init {
        preparePlayer()
    }

    fun getInstance() = player

    /**
     * Each call builds a new player and stores it in the field before configuring it, so
     * getInstance returns the newest one.
     */
    fun preparePlayer() {
        val player = SimpleExoPlayer.Builder(context).build()

        this.player = player

        player.addListener(playerEventListener)
        // Volume 0 keeps playback silent.
        player.volume = 0f

        val userAgentString = Util.getUserAgent(context, "com.galvotro.wallpaper")

        val videoSource = DefaultMediaSourceFactory(
            DefaultDataSourceFactory(
                context,
                userAgentString
            )
        ).createMediaSource(MediaItem.fromUri(uri))

        videoSource.addEventListener(Handler(Looper.getMainLooper()), mediaSourceEventListener)

        // REPEAT_MODE_ALL loops the single media item without end.
        player.repeatMode = Player.REPEAT_MODE_ALL
        // prepare only starts buffering; frames play once start sets playWhenReady.
        player.prepare(videoSource)
    }

    fun stop() {
        // The listener is removed first, so the state change caused by stop and release is not
        // passed to onPlayerStateChanged.
        player?.let { player ->
            player.removeListener(playerEventListener)
            player.playWhenReady = false
            player.stop()
            player.release()
            this.player = null
        }
    }

    fun pause() {
        player?.playWhenReady = false
    }

    fun setVideoSurfaceHolder(holder: SurfaceHolder) {
        player?.setVideoSurfaceHolder(holder)
    }

    fun start() {
        player?.playWhenReady = true
    }
}
