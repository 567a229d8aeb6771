/*
 * Hosts the main category screen: a toolbar, a TabLayout bound to a ViewPager whose pages come
 * from CategoryAllPagerAdapter, and a sort button for the current tab. Every lookup of the current
 * tab indexes TabMain.visibleValues() with pager.currentItem, so pager positions and that list
 * must stay aligned. The sort button opens SortDialogFragment. Its result comes back through
 * onActivityResult into the activity-scoped SortViewModel, whose state observer applies the sort
 * and refreshes the button. Indications on the button (counter or new-items dot) are rebuilt by
 * notifySortButtonInfo from the last ContentInfo received from DailyCountViewModel, the per-tab
 * viewed and sorted-by-new flags, and the current sort.
 */
package com.galvotro.wallpaper.feature.categoryall

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.tabs.TabLayout
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.feature.sort.SortViewModel
import com.galvotro.wallpaper.feature.sortdialog.SortDialogFragment
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.HelperUtils
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.RefreshableFeed
import com.galvotro.wallpaper.lib.ktx.fitTopInDrawerLayout
import com.galvotro.wallpaper.model.SortItem
import com.galvotro.wallpaper.model.TabMain
import com.galvotro.wallpaper.presenter.DrawerInteractor
import com.galvotro.wallpaper.ui.BaseActivity
import com.galvotro.wallpaper.ui.views.FlashBar
import com.galvotro.wallpaper.ui.views.SortButton
import com.galvotro.wallpaper.ui.views.TabView
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.ImageQueryDAO
import com.lorvivia.data.repository.livedata.ContentInfo
import com.lorvivia.domian.ImageQuery
import java.util.Date
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Implements RefreshableFeed so that the feed can report refreshes through isRefreshing, which
 * clears the home counter.
 */
class CategoryAllFragment : BaseFragment(), RefreshableFeed {
    @Inject
    internal lateinit var repository: Repository

    @Inject
    internal lateinit var viewModel: CategoryAllViewModel

    @Inject
    internal lateinit var statsViewModel: DailyCountViewModel

    private lateinit var sortViewModel: SortViewModel

    @Inject
    lateinit var drawerInteractor: DrawerInteractor
    /**
     * Assigned in onCreate from Glide.with(this), not injected, so it is bound to this fragment's
     * lifecycle.
     */
    lateinit var glide: RequestManager
    @Inject
    lateinit var navigator: Navigator

    /**
     * Latest non-null ContentInfo from the stats observer; while it is null, notifySortButtonInfo
     * leaves the button's indication untouched.
     */
    private var contentInfo: ContentInfo? = null
    lateinit var toolbar: Toolbar
    /**
     * Set in onCreate from ARG_TAB and afterwards by onTabChanged; it must be set before
     * initPagerAdapter reads it.
     */
    lateinit var activeTab: TabMain
    private var pagerAdapter: CategoryAllPagerAdapter? = null
    var hasBlur: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Wrapped in HelperUtils.debounce with 300 ms. The index is clamped into the visible tab range
     * before use: with five visible tabs, 7 becomes 4 and -1 becomes 0, so tabs[index] cannot go
     * out of bounds.
     */
    val onTabChanged = HelperUtils.debounce(300L, f = { tabIndex: Int ->
        var index = tabIndex
        val tabs = TabMain.visibleValues()
        index = when {
            index < 0 -> 0
            index > tabs.lastIndex -> tabs.lastIndex
            else -> index
        }
        activeTab = tabs[index]
        viewModel.onTabChanged(index)
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_category, container, false)

    override fun onStart() {
        super.onStart()
        // Observing with the view lifecycle owner means the counter only reaches the sort button
        // while a view exists; the new counter is written into contentInfo so later
        // notifySortButtonInfo calls see it.
        viewModel.newCounterLiveData.observe(viewLifecycleOwner) {
            contentInfo?.newCounter = it
            updateSortButton()
        }
    }

    override fun onStop() {
        super.onStop()
        // Removed in onStop and re-observed in onStart, so after a stop and restart without
        // recreating the view, counter updates still reach the sort button.
        viewModel.newCounterLiveData.removeObservers(viewLifecycleOwner)
        (activity as BaseActivity?)?.closeMessageIfNeed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing false to drawerInteractor.lock is expected to leave the navigation drawer usable
        // on this screen.
        drawerInteractor.lock(false)
        view.fitTopInDrawerLayout()
        toolbar = view.findViewById(R.id.toolbar)
        setTitle(getString(R.string.app_title))
        // Sets the window's navigation bar to the screen background color.
        requireActivity().window.navigationBarColor = requireContext().getColor(R.color.main_back)
        view.findViewById<SortButton>(R.id.sort_button).setOnClickListener {
            val tabs = TabMain.visibleValues()

            val pager = view.findViewById<ViewPager>(R.id.pager)
            // Maps the pager position to a TabMain entry, assuming the pager shows exactly the
            // visible tabs in order.
            val tab = tabs[pager.currentItem]
            // When supportLiveWallpapers is false, a tap on the PARALLAX or VIDEO tab opens no
            // dialog.
            if (!supportLiveWallpapers) {
                if (tab == TabMain.PARALLAX || tab == TabMain.VIDEO) {
                    return@setOnClickListener
                }
            }
            val wasSorted = viewModel.isTabWasSortedByNew(tab)
            val args = Bundle().apply {
                putString("key_tab", tab.name)
                putInt("key_sort", viewModel.getSort(tab).ordinal)
                putParcelable("key_stat", contentInfo)
                // Tells the dialog to indicate only if this tab has not yet been sorted by new.
                putBoolean("key_should_indicate", !wasSorted)
                // This key is filled from hasFirstPublishedId(), not from isTabWasSortedByNew.
                putBoolean("tab_home_was_sorted_by_new", hasFirstPublishedId())
            }
            val fragment =
                SortDialogFragment().apply {
                    // The target fragment with REQUEST_CODE_SORT routes the dialog's result back
                    // to onActivityResult here.
                    setTargetFragment(
                        this@CategoryAllFragment,
                        REQUEST_CODE_SORT
                    )
                    arguments = args
                }
            val currentTag = SortDialogFragment::class.java.simpleName
            // The tag lookup stops a second dialog from opening on repeated taps while one is
            // already shown.
            if (activity?.supportFragmentManager!!.findFragmentByTag(currentTag) == null) {
                // The tab is marked as viewed before showing, so notifySortButtonInfo immediately
                // drops the new-items dot on that tab.
                viewModel.saveViewedSort(tabs[pager.currentItem], true)
                notifySortButtonInfo()
                fragment.show(requireActivity().supportFragmentManager, currentTag)
            }
        }
        // Converts 2 dp to pixels for the gap between pages; at a density of 3.0 this gives 6 px.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics
        ).roundToInt()
        val pager = view.findViewById<ViewPager>(R.id.pager)
        pager?.pageMargin = margin
        pager?.setPageMarginDrawable(R.color.main_black)

        toolbar.setNavigationOnClickListener { viewModel.navigationClick() }

        // The adapter and tabs are built before the page listener is attached, so the
        // setCurrentItem in initPagerAdapter is not reported through onPageSelected.
        // initPagerAdapter calls onTabChanged itself instead.
        initPagerAdapter()
        pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The tab change goes through the debounced callback, while the button is
                // refreshed at once for the new page.
                onTabChanged.invoke(position)
                updateSortButton()
            }
        })

        viewModel.init()
        updateSortButton()
        (activity as? MainActivity)?.fetchCategoriesIfEmpty()
        // The emitted value is ignored; showNotification reads viewModel.fetchNotification itself.
        viewModel.notificationLiveData.observe(viewLifecycleOwner) {
            showNotification()
        }
        // Applies every sort emitted by the shared SortViewModel to whichever tab is current at
        // that moment, then redraws the button.
        sortViewModel.state.observe(viewLifecycleOwner) { sort ->
            val tabs = TabMain.visibleValues()
            val pager = view.findViewById<ViewPager>(R.id.pager)
            val tab = tabs[pager.currentItem]
            viewModel.onSortChange(tab, sort)
            updateSortButton()
        }
        statsViewModel.statsLiveData.observe(viewLifecycleOwner, statsObserver)
    }

    /**
     * Any open message is closed before a new one is shown, and nothing is shown unless the
     * fragment is added and a notification exists.
     */
    private fun showNotification() {
        val message = viewModel.fetchNotification
        if (message != null) {
            (activity as BaseActivity?)?.closeMessageIfNeed()
        }
        if (isAdded && message != null) {
            message.label?.isNotEmpty()
            activity?.let { activity ->
                var body = message.body
                val id = message.id
                // When the body contains a web address, it is cut from the text and shown instead
                // as an open-link button below the message.
                val url = extractUrl(body)
                val flashbar = FlashBar.Builder(activity)
                    .title(message.title)
                    .backgroundColorRes(R.color.main_gray)
                    .icon(R.drawable.ic_notification)
                    .parent(requireView().findViewById<CoordinatorLayout>(R.id.coordinator_layout))
                    .setCloseListener(object : FlashBar.CloseListener {
                        override fun onClose() {
                            // Lets the view model record that the user dismissed this
                            // notification.
                            viewModel.notificationClosed()
                        }
                    })
                if (url != null) {
                    body = body.replace(url, "")
                    val view = layoutInflater.inflate(
                        R.layout.layout_notification_link,
                        requireView().findViewById<CoordinatorLayout>(R.id.coordinator_layout),
                        false
                    )
                    view.findViewById<View>(R.id.button_open).setOnClickListener {
                        (this@CategoryAllFragment.activity as BaseActivity?)?.closeMessageIfNeed()
                        // Starting the view intent can throw, for example when no app handles the
                        // address. The failure is swallowed so that the tap does nothing instead
                        // of crashing.
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: Throwable) {
                            // ignore
                        }
                    }
                    flashbar.bottomExtensionView(view)
                }
                flashbar.message(body)
                (activity as BaseActivity).showMessage(flashbar.build())
            }
        }
    }

    /**
     * Only the first Patterns.WEB_URL match is checked. It is returned only if it is an http or
     * https address. A match written without a scheme gives null, and later matches in the body
     * are never tried.
     */
    private fun extractUrl(body: String?): String? {
        var url: String? = null
        if (body != null) {
            val matcher = Patterns.WEB_URL.matcher(body)
            if (matcher.find() && (URLUtil.isHttpsUrl(matcher.group()) || URLUtil.isHttpUrl(matcher.group()))) {
                url = matcher.group()
            }
        }
        return url
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(null)
    }

    /**
     * Guarded by isAdded; toolbar is lateinit and assigned in onViewCreated, so this must not run
     * before that.
     */
    fun setTitle(value: String) {
        if (isAdded) {
            toolbar.title = value
        }
    }

    /**
     * Null emissions are ignored and the previous contentInfo is kept. Each non-null one records
     * the open time in prefs. It redraws the indication only when the content reports something
     * new and no feedback prompt is pending.
     */
    private val statsObserver: Observer<ContentInfo?> = Observer { newContent ->
        if (newContent != null) {
            prefs.lastTimeOpen = Date().time
            contentInfo = newContent
            if (newContent.hasNew() && !viewModel.needShowFeedback) {
                notifySortButtonInfo()
            }
        }
    }

    /**
     * Tabs that have no entry in TabMain.sortable hide the button; the others show the title of
     * their current sort. Either way the indication is recomputed afterwards.
     */
    fun updateSortButton() {
        val tabs = TabMain.visibleValues()
        val pager = requireView().findViewById<ViewPager>(R.id.pager)
        val tab = tabs[pager.currentItem]
        if (TabMain.sortable[tab] == null) {
            requireView().findViewById<SortButton>(R.id.sort_button).visibility = View.GONE
        } else {
            val currentSort = viewModel.getSort(tab)
            val sortButton = requireView().findViewById<SortButton>(R.id.sort_button)
            sortButton.setText(currentSort.title)
            sortButton.visibility = View.VISIBLE
        }
        notifySortButtonInfo()
    }

    /**
     * Chooses the button's indication from the current tab, its sort, and its viewed and
     * sorted-by-new flags. Non-sortable tabs, or a missing contentInfo, leave the button as it is.
     */
    fun notifySortButtonInfo() {
        val tabs = TabMain.visibleValues()
        val pager = requireView().findViewById<ViewPager>(R.id.pager)
        val clickedTabMain = tabs[pager.currentItem]
        val wasViewed = viewModel.getViewedSort(clickedTabMain)
        val wasSortedByNew = viewModel.isTabWasSortedByNew(clickedTabMain)
        if (TabMain.sortable[clickedTabMain] != null) {
            val info = contentInfo ?: return
            val currentSort = viewModel.getSort(clickedTabMain)
            // True for any sort other than NEW.
            val hasSortChanged = currentSort != SortItem.NEW
            // A dot is wanted only for a sort other than NEW whose tab has not been viewed since
            // the flag was last cleared.
            val shouldIndicateSort = hasSortChanged && !wasViewed
            when (clickedTabMain) {
                TabMain.HOME -> {
                    // Filter used only to count locally stored home images.
                    val filter = ImageQuery(sort = "date", contentTypesFlags = 3)
                    val sortButton = requireView().findViewById<SortButton>(R.id.sort_button)
                    if (hasSortChanged) {
                        sortButton.clearIndication()
                        // Under a non-NEW sort, the home tab shows only a dot, and only when a
                        // first published id is known.
                        if (hasFirstPublishedId()) {
                            sortButton.hasNewItems(info.newCounter != 0)
                        }
                    } else {
                        // With the NEW sort, there is no counter while no cached "date" images for
                        // contentTypesFlags = 3 are stored locally, even if newCounter is non-zero.
                        if (ImageQueryDAO.getImagesCount(filter) == 0L) {
                            sortButton.clearIndication()
                        } else {
                            if (info.newCounter != 0) {
                                sortButton.setCounter(info.newCounter)
                            } else {
                                sortButton.clearIndication()
                            }
                        }
                    }
                }
                TabMain.VIDEO -> {
                    val sortButton = requireView().findViewById<SortButton>(R.id.sort_button)
                    sortButton.clearIndication()
                    sortButton.hasNewItems(false)
                }
                TabMain.PARALLAX -> {
                    val sortButton = requireView().findViewById<SortButton>(R.id.sort_button)
                    sortButton.clearIndication()
                    // Example: the tab was never sorted by new, info.parallax is 5, the sort is
                    // not NEW and it has not been viewed, so a dot appears. Once the dialog marks
                    // the tab viewed, wasViewed is true and the dot is cleared.
                    sortButton.hasNewItems(if (!wasSortedByNew) info.parallax != 0 && shouldIndicateSort else false)
                }
                TabMain.DOUBLE_WALLPAPERS -> {
                    val sortButton = requireView().findViewById<SortButton>(R.id.sort_button)
                    sortButton.clearIndication()
                    sortButton.hasNewItems(if (!wasSortedByNew) info.double != 0 && shouldIndicateSort else false)
                }
                TabMain.EXCLUSIVE -> {
                    val sortButton = requireView().findViewById<SortButton>(R.id.sort_button)
                    sortButton.clearIndication()
                    sortButton.hasNewItems(if (!wasSortedByNew) info.exclusiveImages != 0 && shouldIndicateSort else false)
                }
                else -> {
                    requireView().findViewById<SortButton>(R.id.sort_button).clearIndication()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The tab is marked viewed on any result, including a cancelled dialog, before a chosen
        // sort is applied.
        if (requestCode == REQUEST_CODE_SORT) {
            val pager = requireView().findViewById<ViewPager>(R.id.pager)
            if (pager != null) {
                val tabs = TabMain.visibleValues()
                viewModel.saveViewedSort(tabs[pager!!.currentItem], true)
                notifySortButtonInfo()
                val extras = data?.extras
                if (resultCode == Activity.RESULT_OK && extras != null) {
                    if (extras.containsKey("key_sort")) {
                        val code = extras.getInt("key_sort")
                        // key_sort is read as a SortItem ordinal, the same encoding used when the
                        // dialog's arguments were built. A value outside SortItem.values() would
                        // throw here.
                        val sort = SortItem.values()[code]
                        // The sort is not applied here; the sortViewModel.state observer set in
                        // onViewCreated applies it to the current tab.
                        sortViewModel.selectSort(sort)

                    }
                }
            }
        }
    }

    private fun hasFirstPublishedId(): Boolean = viewModel.firstPublishedId != null

    fun initPagerAdapter() {
        val activity = this.activity ?: return
        // A result of -1 means activeTab has no index among the tabs. In that case the fallback is
        // one before the pager's current item, or 0: a current item of 3 gives 2, and a current
        // item of 0 gives 0.
        var tabIndex = TabMain.getTabIndex(activeTab.position)
        val pager = requireView().findViewById<ViewPager?>(R.id.pager)
        if (tabIndex == -1) {
            tabIndex = if (pager != null && pager.currentItem > 0) pager.currentItem - 1 else 0
        }
        pagerAdapter =
            CategoryAllPagerAdapter(childFragmentManager, activity, viewModel)
        pager?.adapter = pagerAdapter
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabs)
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom TabView for each
        // tab has to be attached after this call.
        tabLayout.setupWithViewPager(requireView().findViewById(R.id.pager))
        pager?.currentItem = tabIndex

        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tabPos = TabMain.getTabPosition(i)
            val tab = requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(i) ?: continue
            val view = TabView(activity)
            view.setTitle(tab.text)
            tab.customView = view
        }
        // Reports the initial tab so that activeTab and the view model match the page selected
        // above.
        onTabChanged.invoke(tabIndex)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken from the activity's ViewModel store, so the same SortViewModel instance is shared
        // by everything in this activity that requests it.
        sortViewModel = ViewModelProviders.of(requireActivity()).get(SortViewModel::class.java)
        // The injected view models are registered as observers of the fragment lifecycle, so they
        // get its lifecycle events.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(sortViewModel)
        lifecycle.addObserver(statsViewModel)
        glide = Glide.with(this)
        arguments?.let { arg ->
            activeTab = TabMain.getTabByPosition(arg.getInt(ARG_TAB))
        }
    }

    override fun onDestroyView() {
        // statsObserver was registered with the view lifecycle owner and is removed explicitly
        // here, together with any observers of the activity's accountDataSynced tied to this view.
        statsViewModel.statsLiveData.removeObserver(statsObserver)
        (activity as? MainActivity)?.accountDataSynced?.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun isRefreshing(isRefreshing: Boolean) {
        val tabs = TabMain.visibleValues()
        val pager = requireView().findViewById<ViewPager>(R.id.pager)
        val tab = tabs[pager.currentItem]
        // When a refresh starts on the home tab under the NEW sort, the counter is cleared.
        if (tab == TabMain.HOME && viewModel.getSort(tab) == SortItem.NEW && isRefreshing) {
            requireView().findViewById<SortButton>(R.id.sort_button).clearIndication()
        }
    }

    companion object {
        const val ARG_TAB = "arg_tab"
        /**
         * Identifies the sort dialog's result in onActivityResult.
         */
        const val REQUEST_CODE_SORT = 2022

        /**
         * Stores the tab's position rather than its index; onCreate turns it back into a TabMain
         * with getTabByPosition. The default is the first visible tab.
         */
        fun newInstance(activeTab: TabMain = TabMain.visibleValues()[0]): CategoryAllFragment {
            return CategoryAllFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TAB, activeTab.position)
                }
            }
        }
    }
}
