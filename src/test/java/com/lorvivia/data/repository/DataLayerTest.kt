/*
 * Robolectric tests that run favourites, download tasks, Realm transactions, cancelling an active
 * set, the category list, paged feeds and search through Repository and the DAOs, against Host's
 * server. setUp initialises Repository with a migration that does nothing, empties Realm, and
 * builds a Repository on the app's OkHttp client. Suspend calls go through io: it runs them on
 * Dispatchers.IO, waits with Host.settle until the job completes, and then takes the result. Tests
 * that make tasks fetch category 1 first, so those images are stored before any task refers to
 * them.
 */
package com.lorvivia.data.repository

import android.app.Application
import android.app.DownloadManager
import android.net.Uri
import androidx.lifecycle.Observer
import com.galvotro.wallpaper.Host
import com.lorvivia.core.Network
import com.lorvivia.data.DataPrefs
import com.lorvivia.data.Result
import com.lorvivia.data.db.model.DbTask
import com.lorvivia.data.transact
import com.lorvivia.data.repository.dao.CategoryDAO
import com.lorvivia.data.repository.dao.ImageDAO
import com.lorvivia.data.repository.dao.ImageQueryDAO
import com.lorvivia.data.repository.dao.TaskDAO
import com.lorvivia.data.repository.livedata.CategoryListLiveData
import com.lorvivia.domian.Category
import com.lorvivia.domian.Image
import com.lorvivia.domian.ImageQuery
import com.lorvivia.domian.ImageType
import com.lorvivia.domian.Task
import io.realm.RealmMigration
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The data jobs through Repository and the DAOs, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { Host.startServer() }
    }

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var repository: Repository

    @Before fun setUp() {
        // Repository.init runs before transact, so the wipe on the next line works against the
        // configured Realm.
        Repository.init(context, RealmMigration { _, _, _ -> })
        transact { it.deleteAll() }
        repository = Repository(context, Network.okHttpClient(context).build())
    }

    /** Runs on IO as the view models do, with the main looper going. */
    private fun <T> io(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        // Polling until completion, instead of blocking, lets a stuck call fail with "timed out"
        // rather than hang the test.
        assertTrue("timed out", Host.settle { job.isCompleted })
        // The job has already completed, so await returns at once; if the block threw, await
        // throws the same exception into the test.
        return runBlocking { job.await() }
    }

    private fun fetch(q: ImageQuery, refresh: Boolean = false, offset: Int = 0) = io { repository.fetch(q, refresh, offset) }

    /**
     * An Error result fails the cast, and so fails the test.
     */
    private fun ids(r: Result<List<Image>>) = (r as Result.Success).data.map { it.id }

    private fun addFavourite(id: Int) {
        // Spinning until the millisecond changes gives each favourite a distinct createdAt: adding
        // 103, then 101, then 107 yields strictly rising times.
        val t = System.currentTimeMillis()
        while (System.currentTimeMillis() == t) Unit // newest first goes by createdAt (ms)
        // Awaiting the write makes the row exist before the next favourite's timestamp is taken.
        runBlocking { ImageDAO.addToFavoritesAsync(id).await() }
    }

    @Test fun favouritesSavedListedInOrderAndToggledOff() {
        addFavourite(103); addFavourite(101); addFavourite(107)
        runBlocking { ImageDAO.removeFromFavoritesAsync(103).await() }

        assertFalse(ImageDAO.isFavorite(103))
        // Once 103 is removed, the total is 2 and the list runs newest first, 107 then 101. From
        // offset 2 the page is empty, but the total is still 2.
        assertEquals(2 to listOf(107, 101), ImageDAO.getFavorites(0))
        assertEquals(2 to listOf<Int>(), ImageDAO.getFavorites(2))
        assertEquals(listOf(107, 101), ids(fetch(ImageQuery.favorites())))
    }

    /** TaskManager.enqueueDownload, then DownloadReceiver on completion. */
    private fun start(dm: DownloadManager, imageId: Int, action: Int): Task {
        val task = TaskDAO.makeTask(imageId, action, ImageType.PORTRAIT)!!
        // The id comes from DownloadManager's enqueue, which is what getTaskByDownloadId looks the
        // task up by.
        task.downloadId = dm.enqueue(DownloadManager.Request(Uri.parse(task.taskUrl)))
        runBlocking { TaskDAO.addAsync(task).await() }
        return task
    }

    @Test fun downloadTaskCreatedFoundAndFinished() {
        fetch(ImageQuery.category(1, "date", 3))
        val dm = context.getSystemService(DownloadManager::class.java)
        val downloadId = start(dm, 101, 0).downloadId!!

        val task = TaskDAO.getTaskByDownloadId(downloadId)!!
        // A new portrait download task for image 101 starts with status 0 and a size of 1080×1920.
        assertEquals(listOf(101, 0, 1080, 1920), listOf(task.imageId, task.status, task.width, task.height))
        assertTrue(task.taskUrl.contains("/101/adapted_"))
        assertTrue(ImageDAO.isLoadingActionDownload(101))

        // Status 3 is the value DownloadAndSetTest expects after a successful download; once it is
        // stored, 101 is no longer loading and is listed as downloaded.
        task.status = 3
        TaskDAO.update(task)
        assertFalse(ImageDAO.isLoadingActionDownload(101))
        assertEquals(1 to listOf(101), ImageDAO.getDownloadedImages(0))
        assertEquals(listOf(3), repository.allTasks.map { it.status })
    }

    @Test fun failedWriteIsUndoneAndTheNextWriteGoesThrough() {
        assertNull(TaskDAO.getTaskByImageId(101)) // a DAO read: its instance stays open on the thread
        val task = Task().apply { imageId = 101 }
        // The block inserts a row and then throws inside the same transaction; runCatching keeps
        // the failure from ending the test.
        val failed = runCatching { transact { it.insertOrUpdate(DbTask(task)); error("write failed") } }
        assertTrue(failed.isFailure)
        // No row is visible, even on the thread with the open DAO instance, so the insert was
        // undone.
        assertNull(TaskDAO.getTaskByImageId(101))
        // This write succeeds, which shows the failed transaction was not left open.
        TaskDAO.addSync(task)
        assertEquals(101, TaskDAO.getTaskByImageId(101)!!.imageId)
    }

    @Test fun newSetCancelsOnlyTheActiveSetAndReplacesItsRow() {
        fetch(ImageQuery.category(1, "date", 3))
        val dm = context.getSystemService(DownloadManager::class.java)
        // Action 1 makes a set task for 101, while 102 gets a download task (action 0), which must
        // survive the cancel.
        val set = start(dm, 101, 1)
        start(dm, 102, 0)

        val cancel = { runBlocking { TaskDAO.cancelActiveInstallIfExistAsync(dm).await() }.get() }
        // The call returns the image id of the cancelled set. Its task is then kept with status 1,
        // and its request is removed from DownloadManager.
        assertEquals(101, cancel())
        assertEquals(1, TaskDAO.getTaskByImageId(101)!!.status)
        assertNull(shadowOf(dm).getRequest(set.downloadId!!))
        assertEquals(0, TaskDAO.getTaskByImageId(102)!!.status)
        // With no active set left, a second call returns -1.
        assertEquals(-1, cancel())

        start(dm, 101, 1)
        // Still two rows after a new set for 101, so the new task replaced the cancelled row
        // rather than adding a third.
        assertEquals(2, repository.allTasks.size)
        assertTrue(ImageDAO.isLoading(101))
    }

    @Test fun categoryListFetchedAndLiveDataToldOfIt() {
        // Setting the last request time to one day ago fixes the window that count_new counts
        // from.
        DataPrefs(context).lastRequestTime = Date(System.currentTimeMillis() - 24 * 3_600_000L)
        val live = CategoryListLiveData(context)
        var seen: List<Category> = emptyList()
        val observer = Observer<List<Category>> { seen = it }
        // observeForever needs no lifecycle owner; the observer is removed at the end of the test.
        live.observeForever(observer)

        io { repository.fetchCategoriesIfEmpty() }
        assertTrue(Host.settle { seen.size == 7 })
        // Id -1 comes first, ahead of the server's six categories.
        assertEquals(listOf(-1, 5, 4, 6, 2, 1, 3), seen.map { it.id })
        // count_new since the last request: 1+1+2+1+2 images of the last 24 h (the adult one left out)
        assertEquals(7, seen[0].count)
        assertEquals("Space", CategoryDAO.getTitle(3))
        live.removeObserver(observer)
    }

    @Test fun categoryFeedPageStoredInServerOrder() {
        val q = ImageQuery.category(5, "date", 3)
        assertEquals(listOf(114, 112, 113), ids(fetch(q)))
        // The stored total for the query matches the three images returned.
        assertEquals(3, ImageQueryDAO.getTotalCount(q))
        assertEquals("Dreamlike castle in the clouds", ImageDAO.getImageInfo(114)!!.description)
        // free only
        assertEquals(listOf(114, 112), ids(fetch(ImageQuery.category(5, "date", 1))))
        // a refresh starts again at 0 over a cleared page, whatever the offset
        assertEquals(listOf(114, 112, 113), ids(fetch(q, refresh = true, offset = 3)))
        // After the refresh, three images are stored, not six, so the old page was cleared before
        // the first page was stored again.
        assertEquals(3L, ImageQueryDAO.getImagesCount(q))
    }

    @Test fun similarFeedRefreshStartsAgainAtTheFirstPage() {
        val q = ImageQuery.similar(102)
        // The similar feed for 102 returns four images, and does not include 102 itself.
        assertEquals(listOf(105, 115, 101, 103), ids(fetch(q)))
        // the list had reached offset 4; a refresh asks for the first page again
        assertEquals(listOf(105, 115, 101, 103), ids(fetch(q, refresh = true, offset = 4)))
    }

    @Test fun searchStoredAndRememberedOnlyWhenFound() {
        assertEquals(listOf(113, 104), ids(fetch(ImageQuery.search("neon", "rating"))))
        assertEquals(2, ImageQueryDAO.getTotalCount(ImageQuery.search("neon", "rating")))
        assertEquals(listOf<Int>(), ids(fetch(ImageQuery.search("zebra", "rating"))))
        // Only the search that found images, "neon", is kept; "zebra" returned nothing and is not
        // remembered.
        assertEquals(listOf("neon"), repository.allSearchQueries)

        val blank = ImageQuery.search("", "rating")
        // A blank search term yields Result.Error rather than an empty page.
        assertTrue(fetch(blank) is Result.Error)
        assertTrue(fetch(blank) is Result.Error) // not left pending
    }
}
