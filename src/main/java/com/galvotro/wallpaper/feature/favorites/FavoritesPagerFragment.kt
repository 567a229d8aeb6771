/*
 * Shows the favorites screen as a ViewPager with tabs, whose pages come from
 * FavoritesPagerAdapter, plus a toolbar whose navigation click is passed to the injected
 * presenter. The presenter is registered as a lifecycle observer in onCreate, so its
 * lifecycle-annotated handlers follow this fragment. The layout is inflated in onCreateView, and
 * onViewCreated then wires the toolbar before the pager and tabs. On pause the presenter is told
 * the feed is no longer visible.
 */
package com.galvotro.wallpaper.feature.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.ktx.fitTopInDrawerLayout
import com.galvotro.wallpaper.ui.views.TabView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_favorites_pager.*

class FavoritesPagerFragment : BaseFragment() {

    @Inject
    internal lateinit var presenter: FavoritesPagerViewModel

    private lateinit var adapter: FavoritesPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, before any view exists, lets the presenter receive the ON_CREATE and
        // ON_DESTROY events of the fragment itself rather than of its view.
        lifecycle.addObserver(presenter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_favorites_pager, container, false)


    private fun initPager() {
        // Pages are nested fragments, so the adapter uses childFragmentManager, which ties their
        // state to this fragment.
        adapter = FavoritesPagerAdapter(childFragmentManager, requireContext())
        pager?.adapter = adapter
        tabs.setupWithViewPager(pager)
        (0..tabs.tabCount).forEach { page ->
            tabs.getTabAt(page)?.apply {
                // Replaces the default tab view with a TabView that keeps the title the tab
                // already had.
                customView = TabView(requireContext()).also { it.setTitle(text) }
            }
        }
        pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.fitTopInDrawerLayout()
        initToolbar()
        initPager()
    }

    override fun onPause() {
        super.onPause()
        // Paired with pause so the presenter stops treating the feed as shown once the fragment
        // leaves the foreground.
        presenter.setFeedIsVisible(false)
    }

    private fun initToolbar() {
        // The method reference hands the clicked view to onNavigationClick, which ignores it and
        // calls navigationClick on the presenter.
        toolbar_favorite_pager.setNavigationOnClickListener(::onNavigationClick)
    }

    private fun onNavigationClick(v: View) {
        presenter.navigationClick()
    }
}
