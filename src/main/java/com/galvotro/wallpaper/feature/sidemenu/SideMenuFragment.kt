/*
 * Shows the side menu: a category list backed by the view model's adapter, plus fixed entries for
 * all, changer, favorites, history, settings and support. When its view is created, the fragment
 * registers itself on SideMenuInteractor as the menu view, and it removes itself in onDestroy, so
 * other screens can call selectCategory, clearHeader and selectChanger on it. Each fixed-item
 * handler first calls the view model. Most handlers then highlight their item only if
 * viewModel.currentSelect ended up with the matching category id (-1 All, -2 Favorites, -3
 * History). selectItem leaves exactly one of the four selectable items highlighted and clears the
 * rest. Settings and support start actions but are never highlighted.
 */
package com.galvotro.wallpaper.feature.sidemenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.ScreenUtils
import com.galvotro.wallpaper.lib.SideMenuView
import com.galvotro.wallpaper.lib.ViewModelFactory
import com.galvotro.wallpaper.lib.ktx.doOnApplyWindowInsets
import com.galvotro.wallpaper.presenter.SideMenuInteractor
import com.galvotro.wallpaper.ui.views.SideMenuItem
import com.lorvivia.domian.ImageQuery
import javax.inject.Inject

class SideMenuFragment : BaseFragment(),
    SideMenuViewModel.DataListener, SideMenuView {


    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var viewModel: SideMenuViewModel


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_side_menu, container, false)
    }


    /**
     * Dropping the reference stops the interactor from calling into a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        sideMenuInteractor.sideMenuView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Compares each item with the active one so the chosen item is marked selected and every other
     * item is cleared in one pass.
     */
    fun selectItem(activeItem: SideMenuItem) {
        selectableItems.forEach { item ->
            item.isSelected = item == activeItem
        }
    }

    /**
     * Assigned only at the end of onViewCreated; selectItem and clearHeader read it, so they must
     * not run before the view exists.
     */
    lateinit var selectableItems: Array<SideMenuItem>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Moves the system window's top and bottom insets into the view's padding and keeps its
        // start and end padding as they were.
        view.doOnApplyWindowInsets { _, insetsCompat, _ ->
            with(insetsCompat) {
                view.setPaddingRelative(
                    view.paddingStart,
                    systemWindowInsetTop,
                    view.paddingEnd,
                    systemWindowInsetBottom
                )
            }
        }
        sideMenuInteractor.sideMenuView = this

        // The fragment is passed as both arguments, and this call comes before the view model's
        // adapter is attached to the list below.
        viewModel.init(this, this)

        // setPadding replaces all four sides, so the only padding this container keeps is the
        // navigation bar height at the bottom.
        requireView().findViewById<LinearLayout>(R.id.scroll_content)
            .setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight(requireContext()))

        requireView().findViewById<RecyclerView>(R.id.content_list_menu).adapter =
            viewModel.adapter
        requireView().findViewById<RecyclerView>(R.id.content_list_menu).isNestedScrollingEnabled =
            false

        requireView().findViewById<SideMenuItem>(R.id.item_all).setOnClickListener {
            selectAllCategory()
        }

        requireView().findViewById<SideMenuItem>(R.id.item_settings).setOnClickListener {
            openSettings()
        }

        requireView().findViewById<SideMenuItem>(R.id.item_favorites).setOnClickListener {
            selectFavorites()
        }

        requireView().findViewById<SideMenuItem>(R.id.item_changer).setOnClickListener {
            selectChanger()
        }

        requireView().findViewById<SideMenuItem>(R.id.item_history)
            .setOnClickListener {
                selectHistory()
            }

        requireView().findViewById<SideMenuItem>(R.id.item_support).setOnClickListener {
            viewModel.supportClick()
        }

        // "All" is the selected item at start
        requireView().findViewById<SideMenuItem>(R.id.item_all).isSelected = true

        // Settings and support are left out, so selectItem and clearHeader never change their
        // highlight.
        selectableItems = arrayOf(
            requireView().findViewById<SideMenuItem>(R.id.item_all),
            requireView().findViewById<SideMenuItem>(R.id.item_changer),
            requireView().findViewById<SideMenuItem>(R.id.item_favorites),
            requireView().findViewById<SideMenuItem>(R.id.item_history)
        )
    }


    fun selectAllCategory() {
        viewModel.allClick()
        // If allClick left a different selection, the current highlight stays as it is.
        if (viewModel.currentSelect.categoryId == -1) {
            val all = requireView().findViewById<SideMenuItem>(R.id.item_all)
            selectItem(all)
        }
    }


    /**
     * Unlike the checked handlers, this one and selectExclusive always move the highlight to All.
     */
    fun selectDoubleWallpapers() {
        viewModel.doubleWallpapersOpen()
        val all = requireView().findViewById<SideMenuItem>(R.id.item_all)
        selectItem(all)
    }

    fun selectExclusive() {
        viewModel.exclusiveOpen()
        val all = requireView().findViewById<SideMenuItem>(R.id.item_all)
        selectItem(all)
    }

    fun openSettings() {
        viewModel.settingsClick()
    }

    fun selectFavorites() {
        viewModel.favoritesClick()
        if (viewModel.currentSelect.categoryId == -2) {
            val all = requireView().findViewById<SideMenuItem>(R.id.item_favorites)
            selectItem(all)
        }
    }

    override fun selectChanger() {
        viewModel.changerClick()
        // This handler sets the selection itself instead of reading back what the view model
        // chose, and it always highlights the changer item.
        viewModel.currentSelect = ImageQuery.CREATOR.changer()
        val changer = requireView().findViewById<SideMenuItem>(R.id.item_changer)
        selectItem(changer)
    }

    fun selectHistory() {
        viewModel.historyClick()
        if (viewModel.currentSelect.categoryId == -3) {
            val all = requireView().findViewById<SideMenuItem>(R.id.item_history)
            selectItem(all)
        }
    }

    override fun clearHeader() {
        // Calls from the interactor can arrive while the fragment is detached; skipping them then
        // avoids touching views that are gone.
        if (isAdded) {
            selectableItems.forEach {
                it.isSelected = false
            }
        }
    }

    /**
     * Maps an external selection onto the menu by calling the same handlers a tap would use, so
     * the view model actions run as well. Example: id -1 with contentTypesFlags 2 goes to
     * selectExclusive and highlights All; id -8 goes to selectDoubleWallpapers; an id such as 5
     * falls to clearHeader and clears all four items.
     */
    override fun selectCategory(imageQuery: ImageQuery) {
        when (imageQuery.categoryId) {
            -1 -> {
                if (imageQuery.contentTypesFlags == 2) {
                    selectExclusive()
                }else {
                    selectAllCategory()
                }
            }
            -2 -> {
                selectFavorites()
            }
            -3 -> {
                selectHistory()
            }
            -8 -> {
                selectDoubleWallpapers()
            }
            else -> {
                clearHeader()
            }
        }

    }

    override fun onOpen() {
    }

    @Inject
    internal lateinit var navigator: Navigator

    @Inject
    internal lateinit var sideMenuInteractor: SideMenuInteractor
}
