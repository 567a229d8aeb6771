/*
 * Robolectric tests that drive the app from its start screen into the wall pager, tap the download
 * or set button, pick an image type from the sheet, and then check the Task row, the
 * DownloadManager request, the MediaStore insert, notifications, status broadcasts and the
 * wallpaper. Before each test, openWall clears FileProvider's cached roots and empties Realm. It
 * also uses up download id 0, so the app's first request gets id 1 and pick can find its Task by
 * that id. Each test must call pick before Host.completeDownload, because completion is keyed by
 * that same id.
 */
package com.galvotro.wallpaper.lib.task

import android.app.DownloadManager
import android.app.NotificationManager
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.galvotro.wallpaper.Host
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.installer.InstallerActivity
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.lib.WallpaperSetService
import com.lorvivia.data.repository.dao.TaskDAO
import com.lorvivia.domian.Task
import io.realm.Realm
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowDialog

/** Downloading a wallpaper and setting it, from the wall pager's buttons to the system. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DownloadAndSetTest {
    companion object {
        /**
         * Starts Host's server once for the whole class, before the first openWall runs.
         */
        @JvmStatic @BeforeClass fun server() { Host.startServer() }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same DownloadManager the app uses; its Robolectric shadow keeps requests by id, so tests
     * can read them back or see that they were removed.
     */
    private val downloads = app.getSystemService(DownloadManager::class.java)
    private lateinit var activity: MainActivity

    /** The app from its start to the first image of the HOME feed in the wall pager. */
    @Before fun openWall() {
        // FileProvider keeps its roots for the process; each test here has folders of its own.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        // Without this wipe, a Task left by an earlier test under download id 1 would satisfy
        // pick's lookup at once.
        Realm.getDefaultInstance().use { it.beginTransaction(); it.deleteAll(); it.commitTransaction() }
        // Robolectric's DownloadManager hands out 0 first; the system's ids start at 1.
        downloads.enqueue(DownloadManager.Request(Uri.parse("http://127.0.0.1/")))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.settle(5_000) { activity.findViewById<View>(R.id.button_content_start) != null }
        activity.findViewById<View>(R.id.button_content_start).performClick()
        // The lambda is evaluated again on each poll, because the feed's first holder exists only
        // after the page has loaded into whichever RecyclerView shows it.
        val first = { views(activity.window.decorView).firstNotNullOfOrNull { it.findViewHolderForAdapterPosition(0) } }
        // This wait is longer than the others because the feed must first come back from the
        // server and bind.
        assertTrue(Host.settle(15_000) { first() != null })
        first()!!.itemView.performClick()
        // The download button appearing is the sign that the wall pager has opened on that first
        // image.
        assertTrue(Host.settle { activity.findViewById<View>(R.id.button_download) != null })
    }

    /** Taps [button] of the wall pager and picks a variation of the sheet (first, or last for -1). */
    private fun pick(button: Int, row: Int, downloadId: Long = 1): Task {
        Host.tap(activity.findViewById(button))
        // The sheet is a dialog, so its rows are looked up in the latest dialog rather than in the
        // activity.
        Host.settle(1_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.image_type_list)
        // A negative row picks the last child: with three rows, -1 gives index 2.
        list.getChildAt(if (row < 0) list.childCount - 1 else row).performClick()
        // downloadId defaults to 1 because of openWall's burned id 0, and a second pick in the
        // same test passes the next id, 2.
        assertTrue(Host.settle { TaskDAO.getTaskByDownloadId(downloadId) != null })
        return TaskDAO.getTaskByDownloadId(downloadId)!!
    }

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Only broadcasts with DownloadReceiver's status action are kept, so that single() and
     * isNotEmpty() ignore anything else the app sends.
     */
    private fun statusBroadcasts() = shadowOf(app).broadcastIntents.filter { it.action == DownloadReceiver.ACTION_SUCCESS_OR_ERROR }

    @Test fun downloadPublishesTheImageAndNotifies() {
        val task = pick(R.id.button_download, 0)
        // Request 1 is the app's first enqueue; its URI must be the task's URL, and its
        // destination file must carry TaskManager's filename.
        val request = shadowOf(shadowOf(downloads).getRequest(1))
        assertEquals(task.taskUrl, request.uri.toString())
        val name = TaskManager.getFilename(task)
        assertEquals(name, File(request.destination.path!!).name)

        Host.completeDownload(1, DownloadManager.STATUS_SUCCESSFUL)
        assertTrue(Host.settle { statusBroadcasts().isNotEmpty() })
        // Once the successful completion has been broadcast, the stored task is expected to hold
        // status 3.
        assertEquals(3, TaskDAO.getTaskByDownloadId(1)!!.status)
        // single() also asserts that exactly one row was inserted into MediaStore.
        val published = shadowOf(app.contentResolver).insertStatements.single().contentValues
        assertEquals(name, published.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("Pictures/MyWallpapers", published.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // Besides the gallery row, a single notification is posted, and its title is the same
        // filename.
        assertEquals(name, shadowOf(notifications().single()).contentTitle)
        assertEquals(DownloadReceiver.STATUS_SUCCESS, statusBroadcasts().single().getIntExtra(DownloadReceiver.EXTRA_STATUS, -1))
    }

    @Test fun setOpensTheInstallerAndLockSetsTheLockScreen() {
        pick(R.id.button_set, -1)
        Host.completeDownload(1, DownloadManager.STATUS_SUCCESSFUL)
        var started: Intent? = null
        // nextStartedActivityForResult hands each started activity out only once, so the intent is
        // captured inside the polled lambda rather than read again afterwards.
        assertTrue(Host.settle { shadowOf(activity).nextStartedActivityForResult?.intent?.also { started = it } != null })
        val installer = started!!
        assertEquals(InstallerActivity::class.java.name, installer.component!!.className)
        // Unlike a download, a set that completes inserts nothing into MediaStore.
        assertTrue(shadowOf(app.contentResolver).insertStatements.isEmpty())

        // The installer is built with the captured intent, so it gets the same extras the app
        // sent.
        val screen = Robolectric.buildActivity(InstallerActivity::class.java, installer).setup().get()
        val image = screen.findViewById<SubsamplingScaleImageView>(R.id.installer_image)
        // The view takes the image on its first draw, which Robolectric leaves to the test.
        assertTrue(Host.settle { image.draw(Canvas(Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888))); image.isReady })
        // The lock button is tapped only after the image reports ready.
        Host.tap(screen.findViewById(R.id.installer_button_lock))
        val start = shadowOf(app).nextStartedService
        assertEquals(WallpaperSetService::class.java.name, start.component!!.className)
        // Robolectric does not run a started service by itself, so the test builds it from the
        // recorded intent and delivers a start with flags 0 and start id 1.
        Robolectric.buildService(WallpaperSetService::class.java, start).create().startCommand(0, 1)

        // The service sets the wallpaper on a worker thread; its notice comes last.
        val done = app.getString(R.string.message_install_wallpaper_success)
        assertTrue(Host.settle { notifications().any { shadowOf(it).contentTitle?.toString() == done } })
        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        // Pressing lock sets only the lock-screen bitmap and leaves the system wallpaper unset.
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test fun aNewSetCancelsTheOneInFlight() {
        pick(R.id.button_set, 0)
        // The second set's request gets download id 2, since id 1 is already taken.
        pick(R.id.button_set, -1, downloadId = 2)
        // Request 1 is gone from DownloadManager, and its task is kept with status 1 instead of
        // being deleted.
        assertNull(shadowOf(downloads).getRequest(1))
        assertEquals(1, TaskDAO.getTaskByDownloadId(1)!!.status)
    }

    @Test fun failedDownloadMarksTheTaskFailedAndNotifies() {
        pick(R.id.button_download, 0)
        Host.completeDownload(1, DownloadManager.STATUS_FAILED)
        assertTrue(Host.settle { statusBroadcasts().isNotEmpty() })
        // A failed download is expected to leave the task with status 2, and to insert nothing
        // into MediaStore.
        assertEquals(2, TaskDAO.getTaskByDownloadId(1)!!.status)
        val error = app.getString(R.string.error_error, app.getString(R.string.error_unknown))
        assertEquals(error, shadowOf(notifications().single()).contentText)
        assertTrue(shadowOf(app.contentResolver).insertStatements.isEmpty())
        assertEquals(DownloadReceiver.STATUS_CANCELED, statusBroadcasts().single().getIntExtra(DownloadReceiver.EXTRA_DOUBLE_STATUS, -1))
    }

    /**
     * Collects RecyclerViews depth-first: the view itself if it is one, then each child subtree in
     * order. Children of a RecyclerView are searched too, so nested lists are included.
     */
    private fun views(view: View): List<RecyclerView> =
        (if (view is RecyclerView) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
