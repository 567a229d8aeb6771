/*
 * Hosts the search pager and hands navigation to the injected navigator. onCreate reads the
 * initial search text from the arguments. onViewCreated then attaches SearchPagerAdapter, links
 * the tabs to the pager, swaps each tab for a TabView, and wires the back button and search field.
 * A non-empty initial text makes the fragment open search with it right away.
 */
package com.galvotro.wallpaper.feature.search

import android.os.Bundle
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.ui.views.TabView
import com.lorvivia.domian.Image
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_search_pager.*

class SearchPagerFragment : BaseFragment() {
    @Inject
    lateinit var navigator: Navigator

    private var searchText = ""

    var onFeedItems: ((List<Image>) -> Unit)? = null

    companion object {
        /**
         * The text travels in the fragment arguments, which the framework keeps across recreation,
         * and onCreate reads it back under the same key.
         */
        fun getInstance(searchString: String): SearchPagerFragment {
            val fragment = SearchPagerFragment()
            val args = Bundle()
            args.putString("com.galvotro.wallpaper.ui.arg_search", searchString)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        return inflater.inflate(R.layout.fragment_search_pager, container, false)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is missing, the text defaults to an empty string, which onViewCreated
            // treats as no initial search.
            searchText = it.getString("com.galvotro.wallpaper.ui.arg_search", "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupPager must run first, because setupWithViewPager creates the tab entries that
        // setupTabViews then restyles.
        setupPager()
        setupTabViews()

        toolbar_button_back.setOnClickListener { backClick() }
        // Tapping the search field opens search with an empty string, not the stored searchText.
        edit_search.setOnClickListener { toSearch() }

        if (searchText.isNotEmpty()) toSearch(searchText)
    }

    private fun setupTabViews() {
        activity?.let { context ->
            for (i in 0..tabs.tabCount) {
                val tab = tabs.getTabAt(i)
                tab?.let {
                    // The default tab text is copied into a custom TabView, which then replaces
                    // the tab's view.
                    val tabView = TabView(context)
                    tabView.setTitle(tab.text)
                    tab.customView = tabView
                }
            }
        }
    }

    private fun toSearch(searchString: String = "") {
        navigator.toSearch(searchString)
    }

    fun backClick() {
        // The navigator's remembered position is cleared before it leaves this screen.
        navigator.clearLastPosition()
        navigator.back()
    }

    private fun setupPager() {
        pager?.let { pager_view ->
            pager_view.adapter = SearchPagerAdapter(childFragmentManager, requireContext())
        }
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter has to
        // be set just before this call.
        tabs.setupWithViewPager(pager)
    }
}
