/*
 * Shows the browsing history as a grid with pull-to-refresh, paging, Glide preloading and a
 * clear-history action, and hands loading and user actions to an injected HistoryGridViewModel.
 * The view model watches this fragment's lifecycle from onCreate, is initialised on every view
 * creation, and reports loading, empty, error and content states back through onLCEState. The
 * adapter belongs to the view model and is attached again each time the view is built. Listener
 * lambdas forward to static companion functions that take the fragment as an argument.
 */
package com.galvotro.wallpaper.feature.history

import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.adapter.feed.FeedAdapter
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.feature.sort.SortViewModel
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.GridSpacingItemDecoration
import com.galvotro.wallpaper.lib.LCEStateListener
import com.galvotro.wallpaper.lib.glide.ImagePreloaderModelProvider
import com.galvotro.wallpaper.lib.ktx.fitTopAndBottomInDrawerLayout
import com.galvotro.wallpaper.lib.ktx.isAddedWork
import com.galvotro.wallpaper.lib.preference.Preference
import com.lorvivia.domian.Image
import com.lorvivia.paginate.Paginate

import kotlinx.android.synthetic.main.fragment_history_grid.*

import javax.inject.Inject

internal class HistoryGridFragment : BaseFragment(), LCEStateListener {

    @Inject
    internal lateinit var pref: Preference

    @Inject
    internal lateinit var presenter: HistoryGridViewModel
    /**
     * Nullable because onDestroyView clears it; the account-sync callback reaches it through a
     * safe call.
     */
    private var adapter: FeedAdapter? = null

    private lateinit var sortViewModel: SortViewModel

    /**
     * A new instance is built on each view creation and gets its items through
     * presenter.onFeedItems.
     */
    lateinit var preloadModelProvider: ImagePreloaderModelProvider
    private lateinit var glidePreloader: RecyclerViewPreloader<Image>

    /**
     * A field of the fragment, not the view, so it keeps its value across view rebuilds: the first
     * onViewCreated passes true to init and every later one passes false.
     */
    private var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so every fragment of that activity gets the same SortViewModel
        // instance.
        sortViewModel = ViewModelProviders.of(requireActivity()).get(SortViewModel::class.java)
        // Uses the fragment lifecycle, not the view lifecycle, so the observer stays registered
        // across view rebuilds.
        lifecycle.addObserver(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_history_grid, container, false)
    }

    override fun onDestroyView() {
        presenter.setError(false)
        adapter = null
        // Detaching the adapter and layout manager lets the RecyclerView release the adapter the
        // view model still holds.
        content_list.layoutManager = null
        content_list.adapter = null
        super.onDestroyView()
    }

    /**
     * Example: ERROR with items already shown hides the full-screen error, marks the paging footer
     * as failed and keeps the list visible. ERROR with no items shows error_view and hides the
     * list.
     */
    override fun onLCEState(lceState: Int) {
        // Callbacks can arrive after the fragment is detached, and reading resources would then
        // throw.
        if(isAdded) {
            val isDataEmpty = presenter.adapter.items.size == 0
            content_refresh.isRefreshing = false
            progress.visibility = if (lceState == LCEStateListener.LOAD && isDataEmpty) View.VISIBLE else View.GONE
            content_empty.visibility = if (lceState == LCEStateListener.EMPTY) View.VISIBLE else View.GONE
            error_view.visibility = if (lceState == LCEStateListener.ERROR && isDataEmpty) View.VISIBLE else View.GONE
            presenter.setError(lceState == LCEStateListener.ERROR && !isDataEmpty)
            // The paging footer gets the same inline-error flag as the view model, plus the
            // message resolved from its string resource.
            noPaginate?.setState(Paginate.PaginateState.Error(lceState == LCEStateListener.ERROR && !isDataEmpty, resources.getString(presenter.errorMessage)))
            error_view.setErrorMessageText(presenter.errorMessage)
            // Any existing content stays visible, even during LOAD or ERROR, so a refresh never
            // blanks the grid.
            content_list.visibility = if (lceState == LCEStateListener.CONTENT || !isDataEmpty) View.VISIBLE else View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.setFeedIsVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.fitTopAndBottomInDrawerLayout()

        setupToolbar()
        error_view.setErrorRetryButtonClick { _ -> presenter.errorRetry() }
        content_refresh.setColorSchemeResources(R.color.main_white)
        content_refresh.setProgressBackgroundColorSchemeResource(R.color.main_yellow)
        content_refresh.setOnRefreshListener { onRefreshRequested(this) }
        content_list.addItemDecoration(GridSpacingItemDecoration())
        // init must run before the adapter is read on the next line.
        presenter.init(this, isFirstLoad)
        isFirstLoad = false
        adapter = presenter.adapter
        content_list.adapter = adapter
        // Callbacks load the next page, retry after an error, and tell the pager when there is
        // nothing more to load.
        createPaginate(content_list, { presenter.load(true) }, { presenter.errorRetry() }, { presenter.isNoMoreItems() })
        content_list.layoutManager = getLayoutManager(content_list.adapter)
        // Posted so the scroll to the view model's saved position runs after the layout manager is
        // set and the list has been laid out.
        content_list.post { scrollToSavedPosition(this) }
        preloadModelProvider = ImagePreloaderModelProvider(this)
        // Preloads images at the fixed preview size, up to 3 items ahead of the scroll.
        glidePreloader = RecyclerViewPreloader(
                this,
                preloadModelProvider,
                FixedPreloadSizeProvider(DynamicParams.previewSize.width, DynamicParams.previewSize.height),
                3
        )
        content_list.addOnScrollListener(glidePreloader)

        // Replaces the callback on each view creation so that only the current provider receives
        // new items.
        presenter.onFeedItems = {
            preloadModelProvider.updateItems(it)
        }
        (this.activity as? MainActivity)?.accountDataSynced?.observe(this.viewLifecycleOwner, Observer { onAccountDataSynced(this, it) })
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        presenter.topErrorMessage.observe(this.viewLifecycleOwner, Observer<Int> { showTopErrorMessage(this, it) })
    }

    private fun setupToolbar() {
        toolbar.inflateMenu(R.menu.menu_history)
        toolbar.menu.findItem(R.id.menu_item_clear_history).isVisible = true
        toolbar.setNavigationOnClickListener { onNavigationClicked(this, it) }
        toolbar.setOnMenuItemClickListener { handleMenuItemClick(this, it) }
    }

    companion object {
        @JvmStatic
        fun onAccountDataSynced(fragment: HistoryGridFragment, it: Unit) {
            fragment.adapter?.notifyDataSetChanged()
        }

        @JvmStatic
        fun showTopErrorMessage(fragment: HistoryGridFragment, it: Int?) {
            fragment.showTopMessage(it)
        }

        @JvmStatic
        fun handleMenuItemClick(fragment: HistoryGridFragment, it: MenuItem): Boolean {
            // Returns false for every item, including the one it handles.
            if (it.itemId == R.id.menu_item_clear_history) {
                with(AlertDialog.Builder(fragment.requireContext())) {
                    setTitle(R.string.history_dialog_clear)
                    setMessage(R.string.history_clear_message)
                    setPositiveButton(
                            R.string.history_delete,
                            { dialog, which -> onClearConfirmClicked(fragment, dialog, which) }
                    )
                    setNegativeButton(
                            R.string.dialog_cancel,
                            { dialog, which -> onClearCancelClicked(fragment, dialog, which) }
                    )
                    // Buttons exist only after the dialog is shown, so the styling below comes
                    // after show().
                    show()
                }.also {
                    val outValue = TypedValue()
                    // Resolves the theme's selectableItemBackground to give both buttons a
                    // touch-feedback background.
                    fragment.requireContext().theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                    it.getButton(DialogInterface.BUTTON_POSITIVE).apply {
                        isAllCaps = true
                        setBackgroundResource(outValue.resourceId)
                    }
                    it.getButton(DialogInterface.BUTTON_NEGATIVE).apply {
                        isAllCaps = true
                        setBackgroundResource(outValue.resourceId)
                    }
                    it.show()
                }
            }
            return false
        }

        @JvmStatic
        fun scrollToSavedPosition(fragment: HistoryGridFragment) {
            fragment.isAddedWork {
                // Safe call because the posted runnable can run after the view is gone.
                fragment.content_list?.scrollToPosition(fragment.presenter.adapterPosition)
            }
        }

        @JvmStatic
        fun onClearCancelClicked(fragment: HistoryGridFragment, dialog: DialogInterface, which: Int) {
            fragment.presenter.onClearCancel()
            // The cancel path closes the dialog itself; the confirm path relies on AlertDialog
            // closing on a button click.
            dialog.dismiss()
        }

        @JvmStatic
        fun onClearConfirmClicked(fragment: HistoryGridFragment, dialog: DialogInterface, which: Int) {
            fragment.presenter.onClearHistoryClicked()
        }

        @JvmStatic
        fun onNavigationClicked(fragment: HistoryGridFragment, it: View) {
            fragment.presenter.navigationClick()
        }

        @JvmStatic
        fun onRefreshRequested(fragment: HistoryGridFragment) {
            // The refresh spinner is cleared in onLCEState when the next state arrives.
            fragment.presenter.refresh()
        }
    }
}
