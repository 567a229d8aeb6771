/*
 * Shows one category as a toolbar and tabs over a ViewPager of pages, plus an error view and
 * in-app notifications raised by CategoryViewModel. onCreate reads the category id from the
 * arguments, registers the view model as a lifecycle observer and initialises it. onViewCreated
 * builds the pager and tabs, then subscribes to the notification, connectivity and category-list
 * LiveData. onResume adds the category-list and view-state observers, and onDestroyView removes
 * them. Connectivity values are fed back into the view model's needLoadLiveData, and each
 * notification is shown as a FlashBar, with any web link in its body turned into a separate open
 * button.
 */
package com.galvotro.wallpaper.feature.category

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.ViewModelFactory
import com.galvotro.wallpaper.lib.ktx.fitTopInDrawerLayout
import com.galvotro.wallpaper.model.Tab
import com.galvotro.wallpaper.ui.BaseActivity
import com.galvotro.wallpaper.ui.views.FlashBar
import com.galvotro.wallpaper.ui.views.TabView
import com.lorvivia.domian.Category
import javax.inject.Inject
import kotlin.Unit
import kotlinx.android.synthetic.main.fragment_category.*

class CategoryFragment : BaseFragment() {
    // Stays -1 when no argument was supplied, and then matches a category only if one has id -1.
    var categoryId = -1

    @Inject
    internal lateinit var viewModel: CategoryViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    internal lateinit var navigator: Navigator

    // Forwards each connectivity value into needLoadLiveData with postValue; it is registered in
    // onViewCreated and removed in onDestroyView.
    val observer = Observer<Boolean> { viewModel.needLoadLiveData.postValue(it) }

    private var pagerAdapter: CategoryPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before init, so the view model gets the fragment's own lifecycle events, not
        // the view's.
        lifecycle.addObserver(viewModel)
        arguments?.apply { categoryId = getInt(CATEGORY_ID_KEY, -1) }
        viewModel.init(categoryId)
    }

    override fun onDestroyView() {
        // The view model is destroyed before super and before the observers are removed.
        viewModel.destroy()
        super.onDestroyView()
        viewModel.categoryListLiveData.removeObserver(categoryObserver)
        viewModel.viewStateLiveData.removeObserver(stateObserver)
        // Drops the page listener that setupViewPager added.
        pager?.clearOnPageChangeListeners()
        viewModel.networkConnectivityLiveData.removeObserver(observer)
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    override fun onResume() {
        super.onResume()
        // LiveData ignores a repeat observe call for the same observer and owner, so resuming
        // several times does not duplicate delivery.
        viewModel.categoryListLiveData.observe(viewLifecycleOwner, categoryObserver)
        viewModel.viewStateLiveData.observe(viewLifecycleOwner, stateObserver)
    }

    private fun showNotification() {
        (activity as BaseActivity?)?.closeMessageIfNeed()
        // Null means nothing is pending; the isAdded check also guards the requireView calls
        // below.
        val notification = viewModel.getFetchNotification()
        if (isAdded && notification != null) {
            activity?.apply {
                val notificationLink = extractLink(notificationBody = notification.body)
                val message = notification.body
                val builder = FlashBar.Builder(this)
                    .title(notification.title)
                    .backgroundColorRes(R.color.main_gray)
                    .icon(R.drawable.ic_notification)
                    .parent(
                        requireView().findViewById(R.id.coordinator_layout)
                    )
                    .setCloseListener(object : FlashBar.CloseListener {
                        override fun onClose() {
                            viewModel.notificationClosed()
                        }
                    })

                when {
                    notificationLink == null -> builder.message(message)
                    else -> {
                        // The link is cut out of the text so it appears only as the button;
                        // replace removes every occurrence of it.
                        builder.message(message.replace(notificationLink, ""))
                        val viewLink = this@CategoryFragment.layoutInflater.inflate(
                            R.layout.layout_notification_link,
                            requireView().findViewById(R.id.coordinator_layout),
                            false
                        )
                        // The click closes the current message, reports the label and opens the
                        // link; notificationClosed is reported even if no app could handle the
                        // intent.
                        viewLink.findViewById<View>(R.id.button_open).setOnClickListener {
                            (activity as BaseActivity?)?.closeMessageIfNeed()
                            viewModel.notificationClickLink(notification.label)
                            try {
                                this@CategoryFragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(notificationLink)))
                            } catch (ex: ActivityNotFoundException) {
                                // no app can open the link
                            }
                            viewModel.notificationClosed()
                        }
                        builder.bottomExtensionView(viewLink)
                    }
                }
                // The show is reported before the bar is displayed; the cast expects the host
                // activity to be a BaseActivity.
                viewModel.notificationShow(notification.label)
                (this as BaseActivity).showMessage(builder.build())
            }
        }
    }

    // Returns the first WEB_URL match only if it carries an http or https scheme; a match without
    // a scheme, or a null body, gives null, so no button is added.
    private fun extractLink(notificationBody: String?): String? {
        notificationBody?.let {
            val matcher = Patterns.WEB_URL.matcher(it)
            return if (matcher.find() && (URLUtil.isHttpsUrl(
                    matcher.group()
                ) || URLUtil.isHttpUrl(matcher.group()))
            ) {
                matcher.group()
            } else {
                null
            }
        }
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.fitTopInDrawerLayout()

        sort_button.isVisible = false
        // 2dp converted to whole pixels; at density 3.0 this is 6px, drawn in main_black between
        // pages.
        val pad = Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2F,
                resources.displayMetrics
            )
        )
        pager?.pageMargin = pad
        pager?.setPageMarginDrawable(R.color.main_black)
        toolbar.setNavigationOnClickListener { viewModel.navigationClick() }
        toolbar.setOnMenuItemClickListener { onToolbarMenuItemClick(it) }
        // Retry restores the pager and tabs, hides the error view and posts Unit, which runs
        // showNotification through the observer below.
        error_view.setErrorRetryButtonClick {
            pager?.isVisible = true
            tabs?.isVisible = true
            error_view?.isVisible = false
            viewModel.notificationLiveData.postValue(Unit)
        }
        setupViewPager()
        viewModel.notificationLiveData.observe(viewLifecycleOwner, { showNotification() })
        viewModel.networkConnectivityLiveData.observe(viewLifecycleOwner, observer)
        // This and categoryObserver both react to the same list; only this one also sets the
        // title.
        viewModel.categoryListLiveData.observe(viewLifecycleOwner, {
            updateCurrentCategory(it)
        })
    }

    private fun updateCurrentCategory(it: List<Category>) {
        // A list with no matching id leaves the indicator and title unchanged.
        val category = it.firstOrNull {
            it.id == categoryId
        }
        category?.let {
            onTabIndicator(it.count > 0)
            onTitle(it.title)
        }
    }

    fun onTabIndicator(indicate: Boolean) {
        if (isAdded) {
            // Tab.NEW.ordinal is used as a tab index, so the enum order must match the adapter's
            // tab order; post defers the change until the view's message queue runs it.
            tabs.getTabAt(Tab.NEW.ordinal)?.customView?.let {
                (it as TabView).apply {
                    post { newVisibility = indicate }
                }
            }
        }
    }

    fun onTitle(title: String) {
        if (isAdded) toolbar?.apply { this.title = title }
    }

    private fun setupViewPager() {
        // The view model's own categoryId is passed to the adapter, not the field read from the
        // arguments.
        activity?.let { activity ->
            pagerAdapter = CategoryPagerAdapter(
                childFragmentManager, activity, viewModel.categoryId
            )
            pager?.adapter = pagerAdapter
            tabs.setupWithViewPager(pager)
            setupTabViews()
            pager?.currentItem = viewModel.feedTabPosition
            // The page listener is added only afterwards, so the restored position is reported to
            // the view model here by hand.
            viewModel.onTabChanged(viewModel.feedTabPosition)
        }
        pager?.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    viewModel.onTabChanged(position)
                }
            }
        )
    }

    private fun setupTabViews() {
        activity?.let { context ->
            for (i in 0..tabs.tabCount) {
                tabs.getTabAt(i)?.let { tab ->
                    tab.customView = TabView(context).apply {
                        setTitle(tab.text)
                    }
                }
            }
        }
    }

    private fun onViewStateChanged(it: CategoryViewModel.CategoryState) {
        when (it) {
            is CategoryViewModel.CategoryState.Error -> {
                // An Error with show true hides the pager and tabs and shows the error view; show
                // false reverses that.
                pager?.isVisible = !it.show
                tabs?.isVisible = !it.show
                error_view?.isVisible = it.show
            }
            is CategoryViewModel.CategoryState.Title -> if (isAdded) toolbar?.apply {
                title = it.title
            }
        }
    }

    private fun onToolbarMenuItemClick(it: MenuItem?): Boolean {
        // Returning false means no menu item is ever treated as consumed.
        return false
    }

    // Shows the NEW tab indicator when the matching category's count is above zero, and hides it
    // at zero.
    val categoryObserver = Observer<List<Category>> { list ->
        val category = list.firstOrNull { it.id == categoryId }
        if (category != null && isAdded) {
            tabs.getTabAt(Tab.NEW.ordinal)?.customView?.let {
                (it as TabView).apply {
                    post { newVisibility = category.count > 0 }
                }
            }
        }
    }
    val stateObserver = Observer<CategoryViewModel.CategoryState> { onViewStateChanged(it) }

    companion object {
        private const val CATEGORY_ID_KEY = "category_id"

        /**
         * The id is stored in the arguments so it is read again in onCreate when the fragment is
         * recreated.
         */
        fun newInstance(categoryId: Int) =
            CategoryFragment().apply {
                arguments = Bundle().apply {
                    putInt(CATEGORY_ID_KEY, categoryId)
                }
            }
    }
}
