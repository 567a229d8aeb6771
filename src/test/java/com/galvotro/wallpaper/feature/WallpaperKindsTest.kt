/*
 * Drives the Parallax, Video and Double wallpaper flows from the main screen's tabs under
 * Robolectric. Each DownloadManager download is finished or failed by hand, so every step from the
 * feed tap to the saved file, preview, notification and set runs in order. setUp empties Realm,
 * warms up the shadow DownloadManager and passes the welcome page; tab() then switches the main
 * pager and waits for the chosen feed. pending() and finish() share the done set to tell which
 * enqueued ids are still open, and Host.settle polls until a condition holds. The video engine
 * tests build VideoLiveWallpaper engines directly, with the system side set up by reflection.
 */
package com.galvotro.wallpaper.feature

import android.app.Activity
import android.app.DownloadManager
import android.app.NotificationManager
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.service.wallpaper.WallpaperService
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galvotro.wallpaper.Host
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.app.WallApp
import com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersStateContainer
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedFragment
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperPagerFragment
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.feature.parallax.ParallaxStateContainer
import com.galvotro.wallpaper.feature.parallax.engine.gl.GLWallpaperRenderer
import com.galvotro.wallpaper.feature.parallax.feed.ParallaxFeedItemState
import com.galvotro.wallpaper.feature.parallax.feed.ParallaxGridFeedFragment
import com.galvotro.wallpaper.feature.parallax.fullpreview.FullPreviewFragment
import com.galvotro.wallpaper.feature.parallax.lib.ParallaxLiveWallpaper
import com.galvotro.wallpaper.feature.parallax.lib.engine.GLEngine
import com.galvotro.wallpaper.feature.video.VideoWallpapersStateContainer
import com.galvotro.wallpaper.feature.video.feed.VideoFeedFragment
import com.galvotro.wallpaper.feature.video.lib.VideoLiveWallpaper
import com.galvotro.wallpaper.feature.video.wall.VideoWallpaperFragment
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.lib.task.TaskManager
import com.galvotro.wallpaper.model.TabMain
import com.lorvivia.data.repository.dao.ImageDAO
import com.lorvivia.domian.DownloadType
import io.realm.Realm
import java.io.File
import java.io.FileNotFoundException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import sun.misc.Unsafe

/** The parallax, video and double wallpaper jobs, from the main screen's tabs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperKindsTest {
    /**
     * Host's server is started once for the whole class, before any test's setUp.
     */
    companion object {
        @JvmStatic @BeforeClass
        fun server() { Host.startServer() }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * These are getters, so each use looks up the service and its shadow again.
     */
    private val downloadManager get() = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private val downloads get() = shadowOf(downloadManager)
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before fun setUp() {
        // Empties the default Realm, so favourites, tasks and images left by one test never reach
        // the next.
        Realm.getDefaultInstance().use { it.beginTransaction(); it.deleteAll(); it.commitTransaction() }
        // A phone with live wallpapers and GLES 2; Robolectric reports neither.
        (app as WallApp).supportLiveWallpapers = true
        // Frames come at the display's pace as the clock goes on, so the feeds' endless
        // animations don't keep one idle() going forever.
        ShadowChoreographer.setPaused(true)
        // The shadow's ids start at 0, which no DownloadManager hands out (the receiver skips it).
        downloadManager.remove(downloadManager.enqueue(DownloadManager.Request(Uri.parse("http://127.0.0.1/"))))
        // setup() takes MainActivity through create, start and resume. The welcome page's Start
        // button is given 3 s to appear, and it then leads to the main screen with its pager.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        Host.settle(3_000) { activity.findViewById<View>(R.id.button_content_start) != null }
        activity.findViewById<View>(R.id.button_content_start).performClick()
        assertTrue(Host.settle { activity.findViewById<View>(R.id.pager) != null })
    }

    private inline fun <reified T : Fragment> tab(tab: TabMain): T {
        val main = activity.supportFragmentManager.fragments.filterIsInstance<CategoryAllFragment>().single()
        // Tab positions are mapped to pager indexes by TabMain.getTabIndex rather than used
        // directly.
        main.requireView().findViewById<ViewPager>(R.id.pager).currentItem = TabMain.getTabIndex(tab.position)
        var feed: T? = null
        // Waits for the tab's feed fragment to be a child of the main screen and to lay out at
        // least one cell; the fragment found on the last poll is returned.
        assertTrue(Host.settle {
            feed = main.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
            (feed?.view?.findViewById<RecyclerView>(R.id.content_list)?.childCount ?: 0) > 0
        })
        return feed!!
    }

    /**
     * Null when the fragment in the main container is missing or of another type.
     */
    private inline fun <reified T : Fragment> shown() =
        activity.supportFragmentManager.findFragmentById(R.id.container_main) as? T

    private fun firstItem(feed: Fragment): View =
        feed.requireView().findViewById<RecyclerView>(R.id.content_list).getChildAt(0)

    /**
     * Ids passed to finish(); pending() leaves them out of the open ids.
     */
    private val done = mutableSetOf<Long>()

    /** Ids of the downloads enqueued and neither removed nor finished. */
    private fun pending() = (1L..40L).filter { downloads.getRequest(it) != null && it !in done }

    /**
     * Marks the id done first, so pending() stops listing it at once, then completes it through
     * Host with a successful or failed status.
     */
    private fun finish(id: Long, ok: Boolean = true) {
        done += id
        Host.completeDownload(id, if (ok) DownloadManager.STATUS_SUCCESSFUL else DownloadManager.STATUS_FAILED)
    }

    /**
     * A video wallpaper engine with its surface. Robolectric attaches no engine to the system, so
     * the system's side of it is made bare, with only the preview flag that the system sets.
     */
    private fun videoEngine(preview: Boolean = false) =
        (Robolectric.setupService(VideoLiveWallpaper::class.java).onCreateEngine() as VideoLiveWallpaper.VideoEngine).apply {
            // Unsafe.allocateInstance builds the system's engine wrapper without running a
            // constructor, so every one of its fields stays at its default except the one written
            // below.
            val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
            // The wrapper is a nested class of WallpaperService that can't be named from here, so
            // it is picked from declaredClasses by its simple name.
            val system = unsafe.allocateInstance(WallpaperService::class.java.declaredClasses.single { it.simpleName == "IWallpaperEngineWrapper" })
            // The engine's isPreview reads this field through mIWallpaperEngine, so it decides
            // whether play() takes the preview path or the set one.
            system.javaClass.getDeclaredField("mIsPreview").apply { isAccessible = true }.setBoolean(system, preview)
            WallpaperService.Engine::class.java.getDeclaredField("mIWallpaperEngine").apply { isAccessible = true }.set(this, system)
            // onCreate subscribes to preference changes before onSurfaceCreated hands over the
            // surface and starts playback, the order in which the system calls them.
            onCreate(surfaceHolder)
            onSurfaceCreated(surfaceHolder)
        }

    /**
     * Every notification posted so far, read from the shadow NotificationManager.
     */
    private fun notifications() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test fun parallaxTapDownloadsLayersThenOpensFullPreviewWithFavourite() {
        val feed = tab<ParallaxGridFeedFragment>(TabMain.PARALLAX)
        firstItem(feed).findViewById<View>(R.id.image_preview_wrapper).performClick()
        val image = ParallaxStateContainer.image!!
        // Expects one download per layer plus one more for each layer with a mask: three layers
        // with one mask make four.
        assertTrue(Host.settle { pending().size == image.variations.full.layers.size + image.variations.full.layers.count { it.mask != null } })

        // Finishing every layer lets the full preview open, with the full variation saved as the
        // parallax preview.
        pending().forEach { finish(it) }
        assertTrue(Host.settle { shown<FullPreviewFragment>() != null })
        assertEquals(image.variations.full, Preference(app).parallaxImagePreview)

        val toolbar = shown<FullPreviewFragment>()!!.requireView().findViewById<Toolbar>(R.id.toolbar)
        // performIdentifierAction runs the toolbar's favourite item as a tap would; the item's
        // title then offers removal.
        toolbar.menu.performIdentifierAction(R.id.menu_item_favorite_toggle, 0)
        assertTrue(Host.settle { ImageDAO.isFavoriteParallax(image.id.toInt()) })
        assertEquals(app.getString(R.string.action_remove_from_favorites), toolbar.menu.findItem(R.id.menu_item_favorite_toggle).title)

        Host.tap(shown<FullPreviewFragment>()!!.requireView().findViewById(R.id.button_set))
        // Set asks the system for its live wallpaper chooser, started for a result.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test fun parallaxServiceWithNothingSavedHoldsTheDefaultLayers() {
        val service = Robolectric.buildService(ParallaxLiveWallpaper::class.java).create().get()
        val engine = (service.onCreateEngine() as ParallaxLiveWallpaper.GLWallpaperEngine).engine
        // The renderer is a private field of GLEngine, read by reflection to see its loaded
        // bitmaps.
        val renderer = GLEngine::class.java.getDeclaredField("renderer").apply { isAccessible = true }.get(engine) as GLWallpaperRenderer
        engine.start(false)
        // With nothing saved, the engine still loads three layers, each a bitmap with a width.
        assertTrue(Host.settle { renderer.bitmapLayers.size == 3 })
        assertTrue(renderer.bitmapLayers.values.all { it != null && it.width > 0 })
    }

    @Test fun parallaxFailedLayerCancelsTheOthersAndStaysOnTheFeed() {
        val feed = tab<ParallaxGridFeedFragment>(TabMain.PARALLAX)
        firstItem(feed).findViewById<View>(R.id.image_preview_wrapper).performClick()
        assertTrue(Host.settle { pending().size > 1 })
        // The ids are captured before one is failed, because pending() empties once the app
        // cancels the rest.
        val ids = pending()

        // One failed layer puts the feed item in DownloadError and ends the whole set.
        finish(ids.first(), ok = false)
        assertTrue(Host.settle { feed.viewModel.feedItemState.value is ParallaxFeedItemState.DownloadError })
        assertEquals(emptyList<Long>(), pending()) // the other layers are removed from DownloadManager
        assertEquals(null, shown<FullPreviewFragment>())
    }

    @Test fun videoFeedPreloadOpensWallpaperThenSaveAndSet() {
        val feed = tab<VideoFeedFragment>(TabMain.VIDEO)
        Host.tap(firstItem(feed).findViewById(R.id.download))
        val wallpaper = VideoWallpapersStateContainer.wallpaper!!
        // The download tap enqueues one preload of the video; the wallpaper screen opens only once
        // it finishes.
        assertTrue(Host.settle { pending().size == 1 })
        finish(pending().single())
        assertTrue(Host.settle { shown<VideoWallpaperFragment>() != null })
        val screen = shown<VideoWallpaperFragment>()!!.requireView()

        // Save (action 0): a new download into the public folder, published and notified.
        Host.tap(screen.findViewById(R.id.button_download))
        assertTrue(Host.settle { pending().size == 1 })
        // A second, separate download, aimed at the public video folder; its path is checked next
        // by its parent directory.
        val save = pending().single()
        assertEquals(TaskManager.getPublicStorageDir(app, DownloadType.VIDEO).absolutePath,
            File(shadowOf(downloads.getRequest(save)).destination.path!!).parent)
        finish(save)
        assertTrue(Host.settle { notifications().isNotEmpty() })

        // Set (action 1): the preloaded file is reused and handed to the video live wallpaper
        // through the system's chooser; once that returns OK the wallpaper plays it.
        Host.tap(screen.findViewById(R.id.button_set))
        var chooser: Intent? = null
        // The shadow hands out each started intent only once, so it is kept the moment it shows
        // up.
        assertTrue(Host.settle { shadowOf(activity).nextStartedActivityForResult?.intent?.also { chooser = it } != null })
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser!!.action)
        assertEquals(ComponentName(app, VideoLiveWallpaper::class.java),
            chooser!!.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        val file = File(Preference(app).videoWallpaperPreviewUrl!!)
        // The preview path points at the preloaded file, named from the wallpaper's id, and the
        // empty pending() list shows no new download was made.
        assertTrue(file.name.startsWith("${wallpaper.id}_video_") && file.length() > 0)
        assertEquals(0, pending().size)
        // A RESULT_OK from the chooser copies the preview path into the set path and posts the
        // success notification.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null)
        assertEquals(file.path, Preference(app).videoWallpaperUrl)
        assertTrue(Host.settle { notifications().any {
            shadowOf(it).contentText == app.getString(R.string.message_install_video_wallpaper_success) } })
    }

    @Test fun videoLiveWallpaperPlaysTheSetFileLoopingAndTakesANewOne() {
        // Two eight-byte files in the app's files folder; the shadow player is given media info
        // for both paths next, which it looks up when a source is set.
        val (first, second) = listOf("a", "b").map { File(app.filesDir, "$it.mp4").apply { writeBytes(ByteArray(8)) }.path }
        listOf(first, second).forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo()) }
        Preference(app).videoWallpaperUrl = first
        // The engine starts playing the set path as soon as its surface is created.
        val engine = videoEngine()
        assertEquals(DataSource.toDataSource(first), shadowOf(engine.player).dataSource)
        assertTrue(engine.player!!.isLooping && shadowOf(engine.player).isReallyPlaying)

        // Changing the set path fires the engine's listener, which already has a surface, so
        // play() swaps in the new file at once.
        Preference(app).videoWallpaperUrl = second
        assertEquals(DataSource.toDataSource(second), shadowOf(engine.player).dataSource)

        // The system's preview, shown before the user sets it, plays the file about to be set.
        Preference(app).videoWallpaperPreviewUrl = first
        // A fresh preview engine reads the preview path, so it plays first even though the set
        // path is now second.
        assertEquals(DataSource.toDataSource(first), shadowOf(videoEngine(preview = true).player).dataSource)
    }

    @Test fun videoLiveWallpaperWhoseFileIsGoneStartsWithoutPlaying() {
        val gone = File(app.filesDir, "gone.mp4").path
        // What MediaPlayer throws on a phone for a file that was deleted or can't be read.
        ShadowMediaPlayer.addException(DataSource.toDataSource(gone), FileNotFoundException(gone))
        // With the exception registered, setDataSource throws it inside play(); as an IOException
        // it is caught and the player is released.
        Preference(app).videoWallpaperUrl = gone
        val engine = videoEngine()
        // Both a null player and one that isn't playing pass, since either means nothing started.
        assertFalse(engine.player?.let { shadowOf(it).isReallyPlaying } ?: false)
    }

    @Test fun doublePagerDownloadsBothHalvesAndSavesThem() {
        val feed = tab<DoubleWallpapersFeedFragment>(TabMain.DOUBLE_WALLPAPERS)
        firstItem(feed).performClick()
        assertTrue(Host.settle { shown<DoubleWallpaperPagerFragment>()?.view != null })
        val pager = shown<DoubleWallpaperPagerFragment>()!!
        Host.tap(pager.requireView().findViewById(R.id.button_download))
        // The download button enqueues one download for each half, home and lock.
        assertTrue(Host.settle { pending().size == 2 })

        val id = DoubleWallpapersStateContainer.image!!.imageId.toInt()
        // Destructured in id order, so the first enqueued is taken as home and the second as lock.
        val (home, lock) = pending()
        finish(home)
        assertTrue(Host.settle { notifications().size == 1 })
        // The image's task stays pending while only one half is done, and ends with the second.
        assertTrue(pager.viewModel.doubleWallpapersTaskManager.hasPendingTaskByImageId(id))
        finish(lock)
        assertTrue(Host.settle { notifications().size == 2 })
        assertFalse(pager.viewModel.doubleWallpapersTaskManager.hasPendingTaskByImageId(id))
        // Each title loses its part after the last underscore before sorting: 42_double_1_x
        // becomes 42_double_1_, so the order of the notifications doesn't matter.
        assertEquals(listOf("${id}_double_1_", "${id}_double_2_"),
            notifications().map { it.extras.getString("android.title")!!.substringBeforeLast("_") + "_" }.sorted())
    }

    @Test fun doublePagerRestoredWithoutItsImageTakesTheFavouriteTap() {
        val feed = tab<DoubleWallpapersFeedFragment>(TabMain.DOUBLE_WALLPAPERS)
        firstItem(feed).performClick()
        assertTrue(Host.settle { shown<DoubleWallpaperPagerFragment>()?.view != null })
        // The app goes to the background and its process is killed; the screen comes back from its
        // saved state, without the image that was only held in memory.
        val state = Bundle()
        // Runs the activity down and saves its state into state, as a kill by the system would
        // leave it.
        controller.pause().stop().saveInstanceState(state).destroy()
        // Drops the in-memory image, so the restored pager has only its saved state.
        DoubleWallpapersStateContainer.image = null
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(state).get()
        assertTrue(Host.settle { shown<DoubleWallpaperPagerFragment>()?.view != null })

        Host.tap(shown<DoubleWallpaperPagerFragment>()!!.requireView().findViewById(R.id.menu_item_favorite_toggle))
        // The pager must still be shown half a second after the favourite tap, with no image to
        // act on.
        assertTrue(Host.settle(500) { shown<DoubleWallpaperPagerFragment>()?.view != null })
    }
}
