/*
 * Walks MainActivity as a user would under Robolectric: the first-run welcome and HOME feed, the
 * side menu into a category, favourites and history, the wallpaper pager with its info panel and
 * tag search, restore after process death, and the sort dialog. Every test empties Realm, passes
 * the welcome page through startToMain, and waits with settle(), which polls Host.settle for up to
 * 15 s and fails with the given label. The shown screen is the fragment in container_main; feed()
 * finds its visible list and ids() the wallpapers bound to it, while views(), text() and row()
 * find views by the text they show.
 */
package com.galvotro.wallpaper.feature.main

import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galvotro.wallpaper.Host
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.adapter.feed.FeedAdapter
import com.galvotro.wallpaper.feature.category.CategoryFragment
import com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment
import com.galvotro.wallpaper.feature.favorites.FavoritesPagerFragment
import com.galvotro.wallpaper.feature.history.HistoryGridFragment
import com.galvotro.wallpaper.feature.search.SearchFragment
import com.galvotro.wallpaper.feature.sortdialog.SortDialogFragment
import com.galvotro.wallpaper.feature.wall.WallPagerFragment
import com.galvotro.wallpaper.lib.WallGridLayoutManager
import com.galvotro.wallpaper.ui.views.ImageInfoView
import com.lorvivia.data.repository.dao.ImageDAO
import com.lorvivia.data.repository.dao.TaskDAO
import com.lorvivia.domian.ImageType
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Start, side menu, wallpaper pager and tag search, sort dialog. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Host's server runs once for the class, before any test.
     */
    companion object {
        @JvmStatic @BeforeClass
        fun server() { Host.startServer() }
    }

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before fun setUp() {
        // Empties the default Realm, so favourites and tasks from one test never reach the next.
        Realm.getDefaultInstance().use { it.beginTransaction(); it.deleteAll(); it.commitTransaction() }
    }

    private fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container_main)

    /** The list of the page a pager shows (the resumed child), or the screen's own list. */
    private fun feed(parent: Fragment? = screen()): RecyclerView? {
        // isAdded guards the child manager lookup, which throws on a fragment that isn't attached;
        // a resumed child with a view is the pager's shown page.
        val page = parent?.takeIf { it.isAdded }?.childFragmentManager?.fragments?.firstOrNull { it.isResumed && it.view != null }
        // Without such a page, the fragment's own list is used; the result is null if neither has
        // content_list.
        return (page ?: parent)?.view?.findViewById(R.id.content_list)
    }

    /** Ids of the wallpapers bound to the grid cells on screen, in layout order. */
    private fun ids(list: RecyclerView? = feed()) = list?.let { l ->
        (0 until l.childCount).mapNotNull { (l.getChildViewHolder(l.getChildAt(it)) as? FeedAdapter.ImageHolder)?.image?.id }
    }.orEmpty()

    /**
     * Walks depth-first, parent before children, so results follow layout order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Matches only shown TextViews whose whole text equals the given text; null when none does.
     */
    private fun text(root: View, text: String) = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /**
     * The first child of list that holds that text; throws if no child does.
     */
    private fun row(list: RecyclerView, text: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { text(it, text) != null }

    private fun settle(what: String, until: () -> Boolean) = assertTrue(what, Host.settle(15_000, until))

    /** Texts shown under [root], in layout order. */
    private fun shown(root: View) = views(root).filter { it is TextView && it.isShown && it.height > 0 }.map { (it as TextView).text.toString() }

    /** First run: the welcome page, its texts and Start button, then the main screen with the HOME feed. */
    private fun startToMain() {
        // A first run with no saved state opens on the welcome page, whose description and button
        // text must both be shown.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        settle("welcome page") { activity.findViewById<View>(R.id.button_content_start)?.isShown == true }
        assertTrue(shown(activity.window.decorView).containsAll(listOf(activity.getString(R.string.welcome_description), "Get started")))
        activity.findViewById<View>(R.id.button_content_start).performClick()
        // The main screen counts as reached only once at least six HOME cells are bound.
        settle("HOME feed") { screen() is CategoryAllFragment && ids().size >= 6 }
    }

    /** Opens the side menu from the screen's toolbar, taps [item] and waits for the menu to close. */
    private fun pick(item: () -> View) {
        // The drawer is found in the activity, but it is opened from the current screen's toolbar.
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // Robolectric draws nothing, so the drawer's slide is run by computeScroll, as a frame would.
        fun drawerOpen(open: Boolean) = settle("drawer open: $open") { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) == open }
        // The screen's own toolbar comes first; its navigation button opens the side menu.
        views(views(screen()!!.requireView()).first { it is Toolbar }).first { it is ImageButton }.performClick()
        drawerOpen(true)
        // item runs only once the drawer is open, so its views are shown and any checks inside it
        // see the menu.
        item().performClick()
        // The next step starts only after the drawer has closed.
        drawerOpen(false)
    }

    @Test fun firstRunWelcomeThenHomeFeedAndLaterStartSkipsWelcome() {
        startToMain()
        val list = feed()!!
        // After a first run HOME is sorted by rating; 117 is for adults only and left out.
        assertEquals(listOf(102, 107, 110, 105, 113, 101), ids(list).take(6))
        assertEquals(16, list.adapter!!.itemCount)
        assertTrue(list.layoutManager is WallGridLayoutManager)
        val row = (0 until 3).map { list.getChildAt(it) }
        // The first three cells share one top and have three different lefts: one row of three
        // columns.
        assertEquals("three cells a row", 1, row.map { it.top }.distinct().size)
        assertEquals(3, row.map { it.left }.distinct().size)
        assertEquals(listOf("Home", "Exclusive", "Parallax", "Video", "Daily", "Double"), shown(screen()!!.requireView().findViewById(R.id.tabs)))

        // A second start, with the first run's state kept, must go straight to the main screen.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle("later start: main screen") { screen() is CategoryAllFragment && ids().isNotEmpty() }
        assertNull(activity.findViewById<View>(R.id.button_content_start))
    }

    @Test fun sideMenuOpensCategoryFavoritesAndHistory() {
        startToMain()
        // Seeds one favourite and one task, so the favourites and history pages each have an item.
        runBlocking { ImageDAO.addToFavoritesAsync(104).await() }
        val task = TaskDAO.makeTask(110, 0, ImageType.PORTRAIT)!!
        runBlocking { TaskDAO.addAsync(task).await() }
        task.status = 3 // downloaded
        TaskDAO.update(task)

        // From the main screen, as a user does: the category's own pager and tabs are set up.
        pick {
            // Checked inside pick, while the drawer is open and its items are shown.
            assertEquals(listOf("All", "Favorites", "History", "Wallpaper changer", "Settings", "Support"),
                listOf(R.id.item_all, R.id.item_favorites, R.id.item_history, R.id.item_changer, R.id.item_settings, R.id.item_support)
                    .flatMap { shown(activity.findViewById(it)) })
            // The City row is returned for pick to tap.
            row(activity.findViewById(R.id.content_list_menu)!!, "City")
        }
        // Expects three cells on the category's shown page.
        settle("category") { screen() is CategoryFragment && ids().size == 3 }
        val category = screen()!!.requireView()
        assertEquals("City", category.findViewById<Toolbar>(R.id.toolbar)!!.title)
        assertEquals(listOf("New", "Popular", "Random"), shown(category.findViewById(R.id.tabs)))
        // The first run leaves the RATING tab chosen.
        assertEquals(1, category.findViewById<ViewPager>(R.id.pager)!!.currentItem)
        assertEquals(listOf(105, 104, 106), ids())

        pick { activity.findViewById(R.id.item_favorites)!! }
        // Only the favourite seeded above appears.
        settle("favorites") { screen() is FavoritesPagerFragment && ids() == listOf(104) }
        assertEquals(listOf("Single", "Double", "Parallax", "Video"), shown(screen()!!.requireView().findViewById(R.id.tabs)))

        pick { activity.findViewById(R.id.item_history)!! }
        // Only the downloaded task's image appears in history.
        settle("history") { screen() is HistoryGridFragment && ids() == listOf(110) }
    }

    @Test fun feedImageOpensPagerWithInfoItsTagSearchesAndBackReturns() {
        startToMain()
        feed()!!.getChildAt(0).performClick()
        // The pager counts as open once its Info text is shown.
        settle("pager") { screen() is WallPagerFragment && text(activity.window.decorView, "Info") != null }
        text(activity.window.decorView, "Info")!!.performClick()
        val info = screen()!!.requireView().findViewById<ImageInfoView>(R.id.image_info_view)!!
        // Waits for the panel to fill with the wallpaper's title before its other fields are
        // checked.
        settle("info panel") { text(info, "Mountain lake with reflections") != null }
        assertTrue(text(info, "Ana Ruiz") != null && text(info, "640") != null)

        // A tag in the panel opens a search for it; two wallpapers carry the tag.
        text(info, "#mountains")!!.performClick()
        settle("search results") { screen() is SearchFragment && ids().size == 2 }
        assertEquals(listOf(102, 115), ids().sorted())

        // Back steps out one screen at a time: search to pager, then pager to feed.
        activity.onBackPressed()
        settle("back to the pager") { screen() is WallPagerFragment }
        activity.onBackPressed()
        settle("back to the feed") { screen() is CategoryAllFragment && ids().isNotEmpty() }
    }

    @Test fun pagerRestoredAfterTheProcessIsKilledShowsTheSameWallpaper() {
        startToMain()
        feed()!!.getChildAt(0).performClick()
        settle("pager") { screen() is WallPagerFragment && text(activity.window.decorView, "Info") != null }
        val top = (screen() as WallPagerFragment).viewModel.stateStack.peek()
        // The app goes to the background and its process is killed: the saved state comes back
        // from a parcel, and the screens from it.
        val state = Bundle()
        controller.pause().stop().saveInstanceState(state).destroy()
        // The bundle goes through a parcel and is read back from position 0, so only what survives
        // parceling reaches the new activity.
        val parcel = Parcel.obtain().apply { writeBundle(state); setDataPosition(0) }
        // The class loader lets the bundle rebuild the app's own parcelables.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(parcel.readBundle(javaClass.classLoader)).get()
        settle("pager again") { screen() is WallPagerFragment && text(activity.window.decorView, "Info") != null }
        // The restored pager's top state must equal the one held before the kill.
        assertEquals(top, (screen() as WallPagerFragment).viewModel.stateStack.peek())
    }

    @Test fun sortDialogResortsHomeFeedByNew() {
        startToMain()
        screen()!!.requireView().findViewById<View>(R.id.sort_button)!!.performClick()
        // A lambda, so each poll looks the dialog up again; the dialog is added after the click,
        // not at once.
        val sortList = { activity.supportFragmentManager.findFragmentByTag("SortDialogFragment")?.view?.findViewById<RecyclerView>(R.id.sort_list) }
        settle("sort dialog: New, Popular, Random") { sortList()?.childCount == 3 }
        row(sortList()!!, activity.getString(R.string.sort_new)).performClick()
        // Choosing New resorts HOME by date, and the dialog closes.
        settle("HOME by date") { ids().take(3) == listOf(107, 101, 114) }
        assertNull(activity.supportFragmentManager.findFragmentByTag("SortDialogFragment"))
        // The choice is saved: the sort button names it.
        assertEquals(activity.getString(R.string.sort_new), screen()!!.requireView().findViewById<TextView>(R.id.sort_button_text).text.toString())
    }

    @Test fun seenSortIsNotTakenForSortedByNewWhenHomeIsOpenedAgain() {
        startToMain()
        // Opens the sort dialog, waits for it and returns it, so it can be used twice.
        val openSort = {
            screen()!!.requireView().findViewById<View>(R.id.sort_button)!!.performClick()
            val dialog = { activity.supportFragmentManager.findFragmentByTag("SortDialogFragment") as DialogFragment? }
            settle("sort dialog") { dialog() != null }
            dialog()!!
        }
        // Dismissed without a choice, so the sort stays the first run's.
        openSort().dismiss() // HOME's sort seen, not sorted by New
        val home = screen()
        pick { activity.findViewById(R.id.item_all)!! }
        // !== makes sure a new HOME fragment replaced the old one, rather than the same one still
        // being shown.
        settle("HOME anew") { screen() !== home && screen() is CategoryAllFragment && ids().isNotEmpty() }
        // Never sorted by New, so the dialog may still point out the new items.
        assertTrue(openSort().requireArguments().getBoolean(SortDialogFragment.KEY_SHOULD_INDICATE))
    }
}
