/*
 * Drives the wallpaper changer and the hourly daily wallpaper through the real screens and the
 * system services as Robolectric shadows them. Taps go through Host, downloads are finished by
 * hand, alarms are fired from the shadow AlarmManager, and results are read back from the shadow
 * WallpaperManager. setUp gives each test a blank phone by emptying Realm, clearing the managers'
 * singletons and enqueuing a first download. pending() and complete() then track which enqueued
 * downloads are still open, and reboot() imitates a restart so the tests can check which alarms
 * the app puts back.
 */
package com.galvotro.wallpaper.lib.changer

import android.app.Activity
import android.app.AlarmManager
import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.PowerManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.galvotro.wallpaper.Host
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.changer.ChangerAdapter
import com.galvotro.wallpaper.feature.daily.feed.DailyFeedFragment
import com.galvotro.wallpaper.feature.daily.manager.DailyWallpaperManager
import com.galvotro.wallpaper.feature.daily.manager.DailyWallpaperManagerImage
import com.galvotro.wallpaper.feature.daily.manager.DailyWallpaperManagerScreenData
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperInstallerActivity
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperPagerFragment
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.lib.AlarmReceiver
import com.galvotro.wallpaper.lib.DynamicWallpaperReceiver
import com.galvotro.wallpaper.lib.dynamicwallpaper.DynamicWallpaperManagerScreen
import com.galvotro.wallpaper.lib.preference.ChangerPreferences
import com.galvotro.wallpaper.lib.task.DownloadReceiver
import com.galvotro.wallpaper.model.ChangerCategory
import com.galvotro.wallpaper.model.ChangerScreen
import com.galvotro.wallpaper.model.TabMain
import com.galvotro.wallpaper.model.WallpaperScreen
import com.lorvivia.data.repository.dao.ImageDAO
import com.lorvivia.domian.DynamicType
import com.lorvivia.domian.DynamicWallpaper
import io.realm.Realm
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowPendingIntent

/** The wallpaper changer and the daily (hourly changing) wallpaper, and their restart. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ChangerAndDailyTest {
    /**
     * Host.startServer starts the local API server once for the class and sets the URL property
     * the app reads, before any test builds an activity.
     */
    companion object {
        @JvmStatic @BeforeClass
        fun server() { Host.startServer() }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val downloads get() = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
    /**
     * Download ids that pending() leaves out: the request enqueued in setUp, whose id is also
     * where the scan starts, and each id finished through complete().
     */
    private val done = mutableSetOf<Long>()
    private val wallpapers get() = shadowOf(WallpaperManager.getInstance(app))

    @Before fun setUp() {
        // Frames come with the clock as on a phone; unpaused, a spinning progress wheel makes idle() endless.
        ShadowChoreographer.setPaused(true)
        // Realm is in memory for the whole run; a fresh phone has no tasks of other tests.
        Realm.getDefaultInstance().use { it.beginTransaction(); it.deleteAll(); it.commitTransaction() }
        // The managers are process singletons; each test has a new application (a new phone).
        for (c in listOf(WallpaperChangerManager::class.java, DailyWallpaperManager::class.java))
            // Clears the static instance field by reflection, so the next getInstance builds a
            // manager for this test's application.
            c.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // DownloadManager ids start at 1 on a phone; the shadow restarts at 0 after a reset.
        done += (app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
            .enqueue(DownloadManager.Request(android.net.Uri.parse("http://127.0.0.1/none")))
        // Reports the app as exempt from battery optimizations to any PowerManager query made
        // during the test.
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
    }

    @Test fun changerFromSideMenuDownloadsCategoryStartsAndAlarmSetsNextWallpaper() {
        // A daily wallpaper is started on the lock screen first, so the test also covers the
        // changer taking over from it.
        val daily = DailyWallpaperManager.getInstance(app)
        daily.start(WallpaperScreen.LOCK, DailyWallpaperManagerScreenData(DynamicType.CHANGE_PER_HOUR, listOf(DailyWallpaperManagerImage(picture("d", Color.RED), 0))))
        val activity = mainScreen()
        activity.findViewById<View>(R.id.item_changer).performClick()
        val list = { activity.findViewById<RecyclerView>(R.id.changer_list) }
        // Waits until the list holds its settings row and at least one category, both laid out as
        // children.
        assertTrue(Host.settle { (list()?.adapter?.itemCount ?: 0) > 1 && list().childCount > 1 })
        // The screen choice: both screens, applied.
        Host.tap(list().getChildAt(0).findViewById(R.id.changer_screen_both))
        Host.tap(list().getChildAt(0).findViewById(R.id.changer_settings_submit))
        assertEquals(ChangerScreen.BOTH.flag, ChangerPreferences(app).changerScreen)
        // The adapter position is the item's index plus one, because row 0 holds the screen
        // settings tapped above.
        val position = (list().adapter as ChangerAdapter).items.indexOfFirst { it.id == 1 } + 1
        list().scrollToPosition(position)
        // Settles, then looks the holder up again on every call, since scrolling and rebinding can
        // move the row into another view.
        val row = { Host.settle(300); list().findViewHolderForAdapterPosition(position)!!.itemView }

        // A failed download cancels the category's other downloads and leaves the changer stopped.
        Host.tap(row().findViewById(R.id.item_changer_control))
        assertTrue("downloads enqueued", Host.settle { pending().size > 1 })
        // Only the first request fails; the assertion that follows checks that the rest were
        // removed.
        complete(pending().first(), DownloadManager.STATUS_FAILED)
        // pending() drops ids that the shadow no longer holds, so an empty list means every other
        // request was removed.
        assertTrue("others cancelled", Host.settle { pending().isEmpty() })
        // The play button showing again means the changer did not start.
        assertTrue(row().findViewById<View>(R.id.item_changer_play).isShown)

        // Played again, the downloads finish: the changer starts in place of the daily wallpaper.
        Host.tap(row().findViewById(R.id.item_changer_control))
        assertTrue("downloads enqueued", Host.settle { pending().size > 1 })
        // Host.completeDownload copies each request's URL to its destination before sending the
        // completion broadcast.
        pending().forEach { complete(it, DownloadManager.STATUS_SUCCESSFUL) }
        val prefs = ChangerPreferences(app)
        // The stored category becoming 1 marks the changer as started.
        assertTrue("changer started", Host.settle { prefs.changerCategory == 1 })
        assertTrue(row().findViewById<View>(R.id.item_changer_pause).isShown)
        val paths = prefs.changerImages!!
        assertTrue(paths.size >= 2 && home(paths[0]))
        // single() fails unless exactly one alarm is scheduled, so the changer's is the only alarm
        // left.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        // The next change falls 15 minutes from now, within assertNear's 5 seconds.
        assertNear(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(15), alarm.triggerAtTime)

        alarms.fireAlarm(alarm)
        // The alarm moves the home screen to the second image and schedules the next change
        // another 15 minutes ahead.
        assertTrue("next wallpaper", Host.settle { home(paths[1]) })
        assertNear(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(15), alarms.scheduledAlarms.single().triggerAtTime)
    }

    @Test fun playingAnotherCategoryDuringDownloadsStartsItDespiteTheFirstsLateCancel() {
        // Two favourites give the favourites category something to download. The await inside
        // runBlocking stores them before the screen opens.
        runBlocking { for (id in listOf(104, 106)) ImageDAO.addToFavoritesAsync(id).await() }
        val activity = mainScreen()
        activity.findViewById<View>(R.id.item_changer).performClick()
        val list = { activity.findViewById<RecyclerView>(R.id.changer_list) }
        assertTrue(Host.settle { (list()?.adapter?.itemCount ?: 0) > 2 })
        // Scrolls to a category's row, offset by one for the settings row, and taps its control.
        val play = { id: Int ->
            val position = (list().adapter as ChangerAdapter).items.indexOfFirst { it.id == id } + 1
            list().scrollToPosition(position)
            Host.settle(300)
            Host.tap(list().findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.item_changer_control))
        }
        play(1)
        assertTrue("downloads enqueued", Host.settle { pending().size > 1 })
        // The first category's request ids, kept to tell them apart from the favourites' requests.
        val first = pending()
        play(ChangerCategory.CATEGORY_FAVORITES_ID)
        // Favourites requests are open and none of the first category's remain, so playing
        // favourites replaced the first downloads.
        assertTrue("favorites enqueued", Host.settle { pending().isNotEmpty() && pending().none { it in first } })
        // The first category's removed downloads are reported late, as cancelled.
        app.sendBroadcast(Intent(DownloadReceiver.ACTION_CHANGER_STATUS)
            .putExtra(DownloadReceiver.EXTRA_STATUS, DownloadReceiver.STATUS_CANCELED).putExtra(DownloadReceiver.EXTRA_CATEGORY_ID, 1))
        // Lets the late cancel be handled before the favourites downloads finish.
        Host.settle(300)

        pending().forEach { complete(it, DownloadManager.STATUS_SUCCESSFUL) }
        // The cancel for category 1 did not keep the favourites changer from starting.
        assertTrue("favorites changer started", Host.settle { ChangerPreferences(app).changerCategory == ChangerCategory.CATEGORY_FAVORITES_ID })
        assertNear(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(15), alarms.scheduledAlarms.single().triggerAtTime)
    }

    @Test fun alarmWhoseNextImageIsGoneStillSchedulesTheFollowingAlarm() {
        // Solid-colour files, so each wallpaper can be recognised by its picture.
        val paths = arrayOf(picture("a", Color.BLUE), picture("b", Color.GREEN), picture("c", Color.RED))
        WallpaperChangerManager.getInstance(app).start(1, paths)
        // The second image is deleted before the alarm that is due to show it fires.
        File(paths[1]).delete()

        alarms.fireAlarm(alarms.scheduledAlarms.single())
        Host.settle(300)
        // A following alarm is still scheduled, 15 minutes ahead.
        val alarm = alarms.scheduledAlarms.single()
        assertNear(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(15), alarm.triggerAtTime)
        alarms.fireAlarm(alarm)
        // After the second alarm, the home screen shows the third picture.
        assertTrue("the image after", Host.settle { home(paths[2]) })
    }

    @Test fun dailyFromFeedDownloadsStartsInstallerAndHourlyAlarmSetsTheHoursImage() {
        val activity = mainScreen()
        // Switches tabs without smooth scrolling, so no page animation has to run.
        activity.findViewById<ViewPager>(R.id.pager).setCurrentItem(TabMain.getTabIndex(TabMain.DAILY.position), false)
        var feed: RecyclerView? = null
        // The feed list sits inside nested fragments. fragments() searches the whole tree until
        // the list has rows.
        assertTrue("daily feed", Host.settle {
            feed = fragments(activity.supportFragmentManager).filterIsInstance<DailyFeedFragment>().firstOrNull()
                ?.view?.findViewById(R.id.content_list_static)
            (feed?.childCount ?: 0) > 0
        })
        feed!!.getChildAt(0).performClick()
        var daily: DailyWallpaperPagerFragment? = null
        // Waits until the pager fragment fills container_main and has its view.
        assertTrue(Host.settle {
            daily = activity.supportFragmentManager.findFragmentById(R.id.container_main) as? DailyWallpaperPagerFragment
            daily?.view != null
        })
        Host.tap(daily!!.requireView().findViewById(R.id.daily_button_set))
        // One download per hour of the day, so exactly 24 requests.
        assertTrue("downloads enqueued", Host.settle { pending().size == 24 })
        pending().forEach { complete(it, DownloadManager.STATUS_SUCCESSFUL) }

        var installer: Intent? = null
        // Polls the shadow activity until an activity started for a result appears.
        assertTrue("installer started", Host.settle {
            installer = shadowOf(activity).nextStartedActivityForResult?.intent
            installer != null
        })
        assertEquals(DailyWallpaperInstallerActivity::class.java.name, installer!!.component!!.className)
        val wallpaper = installer!!.getParcelableExtra<DynamicWallpaper>(DailyWallpaperInstallerActivity.KEY_EXTRA_WALLPAPER)!!
        val paths = installer!!.getStringArrayExtra(DailyWallpaperInstallerActivity.KEY_EXTRA_IMAGES_PATHS)!!
        // The wallpaper lists one image per hour, from 0 to 23 in order.
        assertEquals((0 until 24).toList(), wallpaper.images.map { it.hour })
        // Each of the 24 paths names a file that was written with content.
        assertTrue(paths.size == 24 && paths.all { File(it).length() > 0 })
        // The installer screen is built from the intent the app sent.
        val installerScreen = Robolectric.buildActivity(DailyWallpaperInstallerActivity::class.java, installer).setup().get()
        // The phone draws the preview frame by frame; Robolectric's window draws nothing.
        val preview = installerScreen.findViewById<SubsamplingScaleImageView>(R.id.content_image)
        assertTrue("laid out", Host.settle { preview.width > 0 })
        val frame = Canvas(Bitmap.createBitmap(preview.width, preview.height, Bitmap.Config.ARGB_8888))
        // Draws the preview off screen repeatedly until its state is non-null, as frames on a
        // phone would.
        assertTrue("preview", Host.settle { preview.draw(frame); preview.state != null })
        Host.tap(installerScreen.findViewById(R.id.button_home))
        assertEquals(Activity.RESULT_OK, shadowOf(installerScreen).resultCode)

        // Reads the clock on each call, so it picks the path for whatever hour it is when checked.
        val hourImage = { paths[Calendar.getInstance()[Calendar.HOUR_OF_DAY]] }
        // Installing has already set the current hour's picture on the home screen.
        assertTrue(home(hourImage()))
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(DynamicWallpaperReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        assertNextHour(alarm.triggerAtTime)

        // A plain red bitmap replaces the wallpaper, so the next check passes only if the alarm
        // sets the hour's image again.
        WallpaperManager.getInstance(app).setBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        alarms.fireAlarm(alarm)
        assertTrue("hour's image", Host.settle { home(hourImage()) })
        // The alarm schedules the next one for the following full hour.
        assertNextHour(alarms.scheduledAlarms.single().triggerAtTime)
    }

    @Test fun restartReschedulesRunningChangerAndChangesAtOnceWhenDue() {
        val changer = WallpaperChangerManager.getInstance(app)
        val paths = arrayOf(picture("a", Color.BLUE), picture("b", Color.GREEN))
        changer.start(1, paths)
        val started = System.currentTimeMillis()

        reboot()
        // After the restart the alarm keeps its original due time of start plus 15 minutes, not 15
        // minutes from the reboot.
        assertNear(started + TimeUnit.MINUTES.toMillis(15), alarms.scheduledAlarms.single().triggerAtTime)

        // A last change 20 minutes ago leaves the next change 5 minutes overdue.
        ChangerPreferences(app).changerLastChangeTime = started - TimeUnit.MINUTES.toMillis(20)
        reboot()
        // The overdue change happens while the boot is handled, so the second image is already
        // shown.
        assertTrue(home(paths[1]))
        assertNear(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(15), alarms.scheduledAlarms.single().triggerAtTime)

        changer.stopCategory(1, true)
        reboot()
        // A stopped changer gets no alarm back on restart.
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test fun restartReschedulesRunningDailyWallpaperAndNotAStoppedOne() {
        val daily = DailyWallpaperManager.getInstance(app)
        // Red grows by 10 per hour, from 0 to 230, so each hour's picture differs.
        val images = (0 until 24).map { DailyWallpaperManagerImage(picture("h$it", Color.rgb(it * 10, 0, 0)), it) }
        daily.start(WallpaperScreen.LOCK, DailyWallpaperManagerScreenData(DynamicType.CHANGE_PER_HOUR, images))

        reboot()
        val alarm = alarms.scheduledAlarms.single()
        // The request code tells which screen the alarm belongs to; here it is the lock screen's.
        assertEquals(daily.toRequestCode(DynamicWallpaperManagerScreen.LOCK), shadowOf(alarm.operation).requestCode)
        assertNextHour(alarm.triggerAtTime)

        daily.stop(WallpaperScreen.BOTH, true)
        reboot()
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    /** A restart: the alarms and pending intents are gone, the stored data stays; then BOOT_COMPLETED. */
    private fun reboot() {
        (app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancelAll()
        // Pending intents do not survive a restart either, so the shadow's record of them is
        // cleared.
        ShadowPendingIntent.reset()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        Host.settle(300)
    }

    private fun mainScreen(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Gives the welcome screen up to 2 seconds to show its start button.
        Host.settle(2_000) { activity.findViewById<View>(R.id.button_content_start) != null }
        // Clicked only when present, so a run that goes straight to the main screen also passes.
        activity.findViewById<View>(R.id.button_content_start)?.performClick()
        assertTrue("main screen", Host.settle { activity.findViewById<View>(R.id.pager) != null })
        return activity
    }

    /** The download requests the app has enqueued and the system has not finished. */
    private fun pending(): List<Long> = (done.first()..done.first() + 100).filter { it !in done && downloads.getRequest(it) != null }

    private fun complete(id: Long, status: Int) {
        // Marked done before the broadcast, so pending() stops listing it while the app reacts.
        done += id
        Host.completeDownload(id, status)
        // An always-true condition makes settle run one 50 ms step of the main looper and return.
        Host.settle(100) { true }
    }

    /**
     * Writes a 16×16 solid-colour JPEG to filesDir and returns its absolute path; home() decodes
     * the same file for its comparison.
     */
    private fun picture(name: String, color: Int): String {
        val file = File(app.filesDir, "$name.jpg")
        file.outputStream().use {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        return file.absolutePath
    }

    /** Whether the home screen shows the picture of that file. */
    private fun home(path: String) = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM)?.sameAs(File(path).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }) == true

    /**
     * Depth first: each fragment comes first, followed by the children of those that are added.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    /**
     * Passes when the two times differ by less than 5 seconds either way.
     */
    private fun assertNear(expected: Long, actual: Long) =
        assertTrue("$actual not near $expected", Math.abs(expected - actual) < 5_000)

    /** The next full hour from now: hourly slots begin on the hour. */
    private fun assertNextHour(at: Long) {
        val now = System.currentTimeMillis()
        val c = Calendar.getInstance().apply { timeInMillis = at }
        assertTrue("$at after $now within an hour", at > now && at <= now + TimeUnit.HOURS.toMillis(1))
        // Minute, second and millisecond are never negative, so a zero sum puts the alarm exactly
        // on the hour. Example: if it is now 10:20:05, only 11:00:00.000 passes both checks.
        assertEquals(0, c[Calendar.MINUTE] + c[Calendar.SECOND] + c[Calendar.MILLISECOND])
    }
}
