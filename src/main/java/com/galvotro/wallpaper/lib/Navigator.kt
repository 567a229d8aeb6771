/*
 * Routes every screen change in the main activity. Fragments are swapped in one container and the
 * drawer is locked or unlocked to match. A stack of (query, position) pairs travels alongside the
 * fragment back stack, and screens that open the wall pager push onto it. back() pops from it into
 * lastPair and chooses extra cleanup from the top back-stack entry's name. init() must run before
 * any other call, because every transaction reads the activity's fragment manager. Root
 * replacements clear the history stack. Other methods launch external intents or read and update
 * hint counters kept in Preference.
 */
package com.galvotro.wallpaper.lib

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.di.PerActivity
import com.galvotro.wallpaper.feature.category.CategoryFragment
import com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment
import com.galvotro.wallpaper.feature.categoryfeed.CategoryFeedFragment
import com.galvotro.wallpaper.feature.changer.ChangerFragment
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperPagerFragment
import com.galvotro.wallpaper.feature.documentation.WebViewActivity
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperPagerFragment
import com.galvotro.wallpaper.feature.favorites.FavoritesPagerFragment
import com.galvotro.wallpaper.feature.history.HistoryGridFragment
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.feature.parallax.fullpreview.FullPreviewFragment
import com.galvotro.wallpaper.feature.search.SearchFragment
import com.galvotro.wallpaper.feature.search.SearchPagerFragment
import com.galvotro.wallpaper.feature.settings.SettingsActivity
import com.galvotro.wallpaper.feature.video.wall.VideoWallpaperFragment
import com.galvotro.wallpaper.feature.wall.WallImageFragment
import com.galvotro.wallpaper.feature.wall.WallPagerFragment
import com.galvotro.wallpaper.feature.welcome.WelcomeFragment
import com.galvotro.wallpaper.lib.preference.HintCounter
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.model.ImageHolder
import com.galvotro.wallpaper.model.Notification
import com.galvotro.wallpaper.model.StateHistoryStack
import com.galvotro.wallpaper.model.TabMain
import com.galvotro.wallpaper.presenter.DrawerInteractor
import com.galvotro.wallpaper.tests.Idler
import com.lorvivia.data.repository.Repository
import com.lorvivia.domian.DynamicWallpaper
import com.lorvivia.domian.ImageQuery
import java.util.Locale
import javax.inject.Inject

/**
 * One instance per activity scope. Its history stack and lastPair persist across navigations, so
 * the order of push and back calls decides which position a screen restores.
 */
@PerActivity
class Navigator @Inject constructor(
        private val context: Context?,
        private val preference: Preference,
        internal val stateHistoryStack: StateHistoryStack,
        private val drawerLocker: DrawerInteractor,
        private val repository: Repository,
        private val imageHolder: ImageHolder,
        private val fullscreenManager: FullscreenManager
) {

    /**
     * Set by init(). Any navigation before that throws UninitializedPropertyAccessException,
     * because fragmentManager() and runTransactions() both read this field.
     */
    private lateinit var mainActivity: MainActivity

    var currentScreen: String = "feed"

    /**
     * The last pair popped by back(). A position of -1 with a default ImageQuery means no saved
     * position; clearLastPosition() and toSearchScreen() restore that state.
     */
    internal var lastPair: Pair<ImageQuery, Int> = Pair(ImageQuery(), -1)

    /**
     * @return [Boolean] true when no back stack entry was popped
     */
    fun back(topBackStackEntryName: String? = null): Boolean {

        // With a name given, back() goes on only when that name is the top back-stack entry. For
        // example, passing "video" while the top entry is "search_cats" returns true at once, with
        // no pop and no side effects.
        if (topBackStackEntryName != null
                && (fragmentManager().backStackEntryCount <= 0
                || topBackStackEntryName != fragmentManager().getBackStackEntryAt(fragmentManager().backStackEntryCount - 1).name)) return true

        // These three steps run on every back() that passes the guard, even when the back stack is
        // empty and nothing gets popped.
        repository.viewedImage.sync()
        fullscreenManager.showUI()
        Glide.get(context!!).clearMemory()

        // A count of one or less means the screen left after this pop is the root, so the drawer
        // is unlocked again.
        if (fragmentManager().backStackEntryCount <= 1) {
            drawerLocker.lock(false)
        }

        if (fragmentManager().backStackEntryCount > 0) {
            val backStackEntryName = fragmentManager().getBackStackEntryAt(fragmentManager().backStackEntryCount - 1).name!!
            // Entries whose names contain any of these strings leave the history stack untouched.
            // Matching uses contains, so any name with "shop" inside it is also skipped.
            val specialWallPostponeListFragments = arrayOf("ads_loading", "copyright_complaint", "ai_artist_subscription", "shop")
            if (!stateHistoryStack.isEmpty()
                    && specialWallPostponeListFragments.none { backStackEntryName.contains(it) }) {
                // The screen underneath can read lastPair to restore the query and position it had
                // before the entry above it was pushed.
                lastPair = stateHistoryStack.peek()
                stateHistoryStack.pop()
            }
            // These checks are substring matches. "wall_history_image_..." and
            // "wall_push_image_..." match none of the three, so only pager, loading and plain
            // image entries reset imageId.
            if (backStackEntryName.contains("wall_pager_")
                    ||
                    backStackEntryName.contains("wall_loading_")
                    ||
                    backStackEntryName.contains("wall_image_")) {
                imageHolder.imageId = -1
            } else if (backStackEntryName.contains("wall_push_image_")
                    && !stateHistoryStack.isEmpty()) {
                // For push entries this pops a second pair without updating lastPair, in addition
                // to any pop done above.
                stateHistoryStack.pop()
            }
        }

        // Returns false whenever the back stack had entries, even if the activity is finishing and
        // no pop ran. True therefore means the stack was already empty. popBackStack is
        // asynchronous, and errors from it are swallowed.
        if (fragmentManager().backStackEntryCount != 0) {
            if (!mainActivity.isFinishing) {
                try {
                    fragmentManager().popBackStack()
                } catch (e: Throwable) {
                    // no-op
                }
            }
            return false
        }
        return true
    }

    /**
     * Delegates to back() without an entry name, so the name guard never applies.
     */
    fun clickBack(type: String): Boolean {
        return back()
    }

    fun clearLastPosition() {
        lastPair = Pair(ImageQuery(), -1)
    }

    // Runs the transactions only while the activity is not finishing
    private fun runTransactions(navigatorTransactions: () -> Unit) {
        // Every transaction-based method goes through here, so once the activity is finishing,
        // navigation requests are dropped silently.
        if (!mainActivity.isFinishing) {
            navigatorTransactions.invoke()
        }
    }

    /**
     * When the activity was relaunched from recents, its old intent still carries the launch
     * extras. Skipping the save then keeps a stale notification from being stored again.
     */
    fun initMain() {
        run {
            if (mainActivity.intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
                saveNotificationExtra()
            }
        }
        toMainRootFragment(ImageQuery.category(-1, "date", 3), true)
    }

    /**
     * Calls init first, so the later transactions have an activity. Any id other than
     * navigation_main falls back to the welcome screen, committed synchronously.
     */
    fun initSplash(mainActivity: MainActivity, @IdRes initialNavId: Int) {
        init(mainActivity)
        when (initialNavId) {
            R.id.navigation_main -> {
                mainActivity.setTheme(R.style.CraftTheme_NoActionBar)
                toMainRootFragment(ImageQuery.category(-1, "date", 3), true)
            }
            R.id.navigation_welcome -> replaceRootFragmentNow(WelcomeFragment())
            else -> replaceRootFragmentNow(WelcomeFragment())
        }
    }

    /**
     * A null intent, missing extras or no "notification" parcelable stores nothing.
     */
    private fun saveNotificationExtra() {
        mainActivity.intent?.extras?.getParcelable<Notification>("notification")?.let {
            preference.putObject("notification", it)
        }
    }

    fun init(mainActivity: MainActivity) {
        this.mainActivity = mainActivity
    }

    /**
     * Like every root replacement, this clears the history stack and adds no back-stack entry.
     */
    fun toVideoFeed() = replaceRootFragment(CategoryAllFragment.newInstance(TabMain.VIDEO))

    fun toParallaxFeed() = replaceRootFragment(CategoryAllFragment.newInstance(TabMain.PARALLAX))

    /**
     * Replaces the container without a back-stack entry and without clearing the history stack,
     * then locks the drawer.
     */
    fun toWelcomeFragment() = runTransactions {
        fragmentManager().beginTransaction()
                .replace(R.id.container_main, WelcomeFragment())
                .commitAllowingStateLoss()
        drawerLocker.lock(true)
    }

    /**
     * Returns an uncommitted transaction, so the caller must commit it. The lint check for that is
     * suppressed here.
     */
    @SuppressLint("CommitTransaction")
    fun beginTransaction() = fragmentManager().beginTransaction()

    /**
     * Tries the market scheme first and falls back to the web store page. If neither intent
     * resolves to an activity, nothing happens. The flags open the store in its own task and keep
     * it out of history.
     */
    fun toGooglePlay() {
        val appPackageName = context!!.packageName
        val packageManager = context.packageManager

        // Locale.US formatting only substitutes the package name into the single %s.
        val marketUri = Uri.parse(APP_MARKET_PATH.format(Locale.US, appPackageName))
        val marketIntent = Intent(Intent.ACTION_VIEW, marketUri).apply {
            addFlags(
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }

        if (marketIntent.resolveActivity(packageManager) != null) {
            mainActivity.startActivity(marketIntent)
        } else {

            val webUri = Uri.parse(APP_WEB_PATH.format(Locale.US, appPackageName))

            val webIntent = Intent(Intent.ACTION_VIEW, webUri)
            if (webIntent.resolveActivity(packageManager) != null) {
                mainActivity.startActivity(webIntent)
            }
        }
    }

    /**
     * Starts the intent only when it resolves to an activity that is exported. Otherwise the call
     * does nothing.
     */
    fun toSite(url: String) = runTransactions {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val activity = intent.resolveActivityInfo(context!!.packageManager, intent.flags)
        if (activity != null && activity.exported) {
            mainActivity.startActivity(intent)
        }
    }

    fun toSettings() = runTransactions { mainActivity.startActivity(Intent(context, SettingsActivity::class.java)) }

    /**
     * Uses the companion helper with the held activity, so it needs init() first.
     */
    fun toWebView(url: String, title: String) = toWebView(mainActivity, url, title)

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the targets to email apps. The
     * support_mail_text string goes in as EXTRA_TEXT, and the chooser appears only if some app
     * resolves.
     */
    fun toEmailApp() {
        val subject = mainActivity.resources.getString(R.string.support_mail_text)

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(mainActivity.resources.getString(R.string.support_email)))
            putExtra(Intent.EXTRA_TEXT, subject)
        }

        if (intent.resolveActivity(mainActivity.packageManager) != null) {
            mainActivity.startActivity(Intent.createChooser(
                    intent,
                    mainActivity.resources.getString(R.string.send_mail_title)))
        }
    }

    /**
     * The Active checks always return false while Idler.isMock is set. The PreActive checks ignore
     * that flag.
     */
    fun isSimilarActive() = !Idler.isMock && preference.hintCounter.isActive(HintCounter.SIMILAR_IMAGES)

    fun isSimilarPreActive() = preference.hintCounter.isPreActive(HintCounter.SIMILAR_IMAGES)

    fun isFiltersActive() = !Idler.isMock && preference.hintCounter.isActive(HintCounter.FILTERS_BUTTON)

    fun isFiltersPreActive() = preference.hintCounter.isPreActive(HintCounter.FILTERS_BUTTON)

    /**
     * Increments every hint counter at once, through incAll().
     */
    fun openWallIncrement() = preference.hintCounter.incAll()

    /**
     * Sets the counter one past its activator value, which marks the hint as already seen.
     * seeFilters does the same for the filters hint.
     */
    fun seeSimilar() = preference.hintCounter.setCount(HintCounter.SIMILAR_IMAGES, HintCounter.SIMILAR_ACTIVATOR + 1)

    fun seeFilters() = preference.hintCounter.setCount(HintCounter.FILTERS_BUTTON, HintCounter.FILTERS_ACTIVATOR + 1)

    /**
     * True only when the counter equals exactly 2, not for any later count.
     */
    fun needShowFeedback() = preference.openAppCounter == 2

    /**
     * These screens share one pattern: reset the idling resources, replace the container with a
     * named back-stack entry, then lock the drawer. Names such as "video" match none of back()'s
     * special checks.
     */
    fun toVideoWallpaper(videoId: Long = 0L) = runTransactions {
        Idler.reset("FEEDIMAGE", "GLOBAL", "SIDEMENU")
        fragmentManager().beginTransaction()
                .replace(R.id.container_main, VideoWallpaperFragment.newInstance(videoId))
                .addToBackStack("video")
                .commitAllowingStateLoss()
        drawerLocker.lock(true)
    }

    fun toDailyWallpaper(wallpaper: DynamicWallpaper) = runTransactions {
        Idler.reset("FEEDIMAGE", "GLOBAL", "SIDEMENU")
        fragmentManager().beginTransaction()
                .replace(R.id.container_main, DailyWallpaperPagerFragment.newInstance(wallpaper))
                .addToBackStack("daily")
                .commitAllowingStateLoss()
        drawerLocker.lock(true)
    }

    fun toDoubleImage() = runTransactions {
        Idler.reset("FEEDIMAGE", "GLOBAL", "SIDEMENU")
        fragmentManager().beginTransaction()
                .replace(R.id.container_main, DoubleWallpaperPagerFragment())
                .addToBackStack("double")
                .commitAllowingStateLoss()
        drawerLocker.lock(true)
    }

    /**
     * Pushes a pair only when a query is given. Popping this entry later moves that pair into
     * lastPair, so the previous screen can restore position pos.
     */
    fun toSearch(searchString: String = "", imageQuery: ImageQuery? = null, pos: Int = 0) = runTransactions {
        Idler.reset("FEEDIMAGE", "GLOBAL", "SIDEMENU")
        if (imageQuery != null) {
            stateHistoryStack.push(Pair(imageQuery, pos))
        }
        beginTransaction()
                .replace(R.id.container_main, SearchFragment.getInstance(searchString))
                .addToBackStack("search_$searchString")
                .commitAllowingStateLoss()
        drawerLocker.lock(true)
    }

    /**
     * Starts search from a clean state: the history stack and lastPair are both reset before the
     * pager is shown.
     */
    fun toSearchScreen(searchString: String = "") = runTransactions {
        Idler.reset("FEEDIMAGE", "GLOBAL", "SIDEMENU")
        stateHistoryStack.clear()
        clearLastPosition()
        beginTransaction()
                .replace(R.id.container_main, SearchPagerFragment.getInstance(searchString))
                .addToBackStack("search_pager_$searchString")
                .commitAllowingStateLoss()
        drawerLocker.lock(true)
    }

    /**
     * Maps special ids to their root screens; any other id opens that category. For example, id 5
     * gives CategoryFragment(5), and id -1 with contentTypesFlags 2 gives the EXCLUSIVE tab.
     */
    fun toMainRootFragment(imageQuery: ImageQuery, all: Boolean = false) = runTransactions {
        // Negative category ids mark the special root screens
        when (imageQuery.categoryId) {
            -3 -> replaceRootFragment(HistoryGridFragment())
            -8 -> replaceRootFragment(CategoryAllFragment.newInstance(TabMain.DOUBLE_WALLPAPERS))
            -2 -> replaceRootFragment(FavoritesPagerFragment())
            -1 -> if (imageQuery.contentTypesFlags == 2) {
                replaceRootFragment(CategoryAllFragment.newInstance(TabMain.EXCLUSIVE))
            } else {
                replaceRootFragment(CategoryAllFragment.newInstance())
            }
            else -> replaceRootFragment(CategoryFragment.newInstance(imageQuery.categoryId))
        }
    }

    /**
     * Pops the entire back stack, inclusive, then commits synchronously, so the new root is
     * attached before this returns. The class-name tag lets the fragment be found by tag later.
     */
    fun replaceRootFragmentNow(fragment: BaseFragment) = runTransactions {
        Idler.reset("FEEDIMAGE", "GLOBAL", "SIDEMENU")
        stateHistoryStack.clear()
        try {
            fragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: Throwable) {
            // no-op
        }
        fragmentManager().beginTransaction()
                .replace(R.id.container_main, fragment, fragment.javaClass.name)
                .commitNowAllowingStateLoss()
    }

    /**
     * Unlike replaceRootFragmentNow, this leaves the back stack as it is and commits
     * asynchronously. It only clears the history stack.
     */
    fun replaceRootFragment(fragment: BaseFragment) = runTransactions {
        Idler.reset("FEEDIMAGE", "GLOBAL", "SIDEMENU")
        stateHistoryStack.clear()
        fragmentManager().beginTransaction()
                .replace(R.id.container_main, fragment, fragment.javaClass.name)
                .commitAllowingStateLoss()
    }

    /**
     * The pushed pair is popped by back() when this entry leaves. The "wall_pager_" prefix also
     * makes back() reset imageHolder.imageId.
     */
    fun toWall(imageQuery: ImageQuery, pos: Int) = runTransactions {
        Idler.reset("FEEDIMAGE", "GLOBAL", "SIDEMENU")
        stateHistoryStack.push(Pair(imageQuery, pos))
        beginTransaction()
                .replace(R.id.container_main, WallPagerFragment())
                .addToBackStack("wall_pager_$imageQuery")
                .commitAllowingStateLoss()
        drawerLocker.lock(true)
    }

    /**
     * The "wall_history_image_" name matches none of back()'s prefix checks, so only the generic
     * history pop applies.
     */
    fun toWall(historyId: Int, pos: Int) = runTransactions {
        Idler.reset("FEEDIMAGE", "GLOBAL", "SIDEMENU")
        stateHistoryStack.push(Pair(ImageQuery.history(historyId), pos))
        beginTransaction()
                .replace(R.id.container_main, WallPagerFragment())
                .addToBackStack("wall_history_image_$historyId")
                .commitAllowingStateLoss()
        drawerLocker.lock(true)
    }

    /**
     * Pops the current top entry first, so the image screen takes its place instead of stacking on
     * it. Neither the history stack nor the drawer lock changes.
     */
    fun toWallImage(imageId: Int) = runTransactions {
        Idler.reset("FEEDIMAGE", "GLOBAL", "SIDEMENU")
        if (context != null && !mainActivity.isFinishing) fragmentManager().popBackStack()
        beginTransaction()
                .replace(R.id.container_main, WallImageFragment.getInstance(imageId))
                .addToBackStack("wall_image_$imageId")
                .commitAllowingStateLoss()
    }

    /**
     * Removes the stored notification before opening the pager. The "wall_push_image_" name makes
     * back() pop two history pairs for this entry.
     */
    fun toWallFromPush(historyId: Int, pos: Int = 0, label: String = "") = runTransactions {
        preference.removeNotification()
        Idler.reset("FEEDIMAGE", "GLOBAL", "SIDEMENU")
        stateHistoryStack.push(Pair(ImageQuery.history(historyId), pos))
        beginTransaction()
                .replace(R.id.container_main, WallPagerFragment())
                .addToBackStack("wall_push_image_$historyId")
                .commitAllowingStateLoss()
        drawerLocker.lock(true)
    }

    /**
     * Uses the same "wall_push_image_" prefix as push notifications, so back() handles deeplink
     * entries the same way.
     */
    fun toImageFromDeeplink(deeplinkId: Int, pos: Int = 0) = runTransactions {
        preference.removeNotification()
        Idler.reset("FEEDIMAGE", "GLOBAL", "SIDEMENU")
        stateHistoryStack.push(Pair(ImageQuery.deeplink(deeplinkId), pos))
        beginTransaction()
                .replace(R.id.container_main, WallPagerFragment())
                .addToBackStack("wall_push_image_$deeplinkId")
                .commitAllowingStateLoss()
        drawerLocker.lock(true)
    }

    /**
     * Adds no back-stack entry, so back() from here cannot return to the screen it replaced.
     */
    fun toChanger() = runTransactions {
        Idler.reset("FEEDIMAGE", "GLOBAL", "SIDEMENU")
        beginTransaction()
                .replace(R.id.container_main, ChangerFragment())
                .commitAllowingStateLoss()
        drawerLocker.lock(true)
    }

    /**
     * Unlike the other screens, this does not reset the idling resources. The entry name embeds
     * the category id, for example "category_7_single_feed".
     */
    fun toCategorySingleFeed(imageQuery: ImageQuery, isSimilarHintActive: Boolean = false, isFiltersHintActive: Boolean = false) = runTransactions {
        fragmentManager().beginTransaction()
                .replace(R.id.container_main, CategoryFeedFragment.newInstance(imageQuery, true, isSimilarHintActive, isFiltersHintActive))
                .addToBackStack("category_${imageQuery.categoryId}_single_feed")
                .commitAllowingStateLoss()
        drawerLocker.lock(true)
    }

    fun toParallaxImage() = runTransactions {
        Idler.reset("FEEDIMAGE", "GLOBAL", "SIDEMENU")
        fragmentManager().beginTransaction()
                .replace(R.id.container_main, FullPreviewFragment())
                .addToBackStack("parallax")
                .commitAllowingStateLoss()
        drawerLocker.lock(true)
    }

    /**
     * Read again on every call, so it always reflects the activity passed to init().
     */
    private fun fragmentManager() = mainActivity.supportFragmentManager

    companion object {

        const val SHOWCASE_FILTER = 0

        const val SHOWCASE_SIMILAR = 1

        /**
         * Both store templates take the package name in their single %s.
         */
        const val APP_WEB_PATH = "http://play.google.com/store/apps/details?id=%s"

        const val APP_MARKET_PATH = "market://details?id=%s"

        val URI_LOCALE: Locale = Locale.US

        /**
         * Static so that callers without a Navigator instance can open the in-app web view.
         */
        fun toWebView(activity: Activity, url: String, title: String) = activity.startActivity(WebViewActivity.openWebViewActivity(activity, url, title))
    }
}
