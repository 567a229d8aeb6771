/*
 * Drives the side drawer's navigation: each menu action sets currentSelect to an ImageQuery,
 * closes the drawer through drawerInteractor and asks navigator to show the main root fragment for
 * that query. init must be called first, so that the header listener is held and the observed
 * category list starts filling adapter. A tapped category navigates only when it differs from the
 * current selection or is -1, and then also clears the header.
 */
package com.galvotro.wallpaper.feature.sidemenu

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.galvotro.wallpaper.di.PerFragment
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.presenter.DrawerInteractor
import com.lorvivia.data.repository.livedata.CategoryListLiveData
import com.lorvivia.domian.Category
import com.lorvivia.domian.ImageQuery
import java.lang.ref.WeakReference
import javax.inject.Inject

@PerFragment
class SideMenuViewModel @Inject constructor(
    context: Context,
    private val navigator: Navigator,
    val drawerInteractor: DrawerInteractor
) : ViewModel() {

    /**
     * The lambda runs on clicks, after every property below is initialized, so it can read
     * currentSelect and dataListenerRef.
     */
    val adapter = SideMenuAdapter { category ->
        drawerInteractor.interact(false)
        // -1 is the "all categories" entry, which is always reopened
        if (category.id == -1 || currentSelect.categoryId != category.id) {
            currentSelect = ImageQuery.category(category.id, "date", 3)
            navigator.toMainRootFragment(currentSelect)
            // get() yields null before init or once the listener is collected, so the header is
            // then left alone.
            dataListenerRef.get()?.clearHeader()
        }
    }

    var currentSelect = ImageQuery.category(-1, "date", 3)

    /**
     * Held weakly so this ViewModel does not keep the listener alive past its own lifecycle.
     */
    private var dataListenerRef = WeakReference<DataListener>(null)

    private val categoryListLiveData =
        CategoryListLiveData(context)

    @Suppress("unused")
    private val createdAt = System.currentTimeMillis()

    private var initialLoad = true

    private fun onCategoriesChanged(itemsNew: List<Category>) {
        if (initialLoad) {
            initialLoad = false
        }
        // Each emitted list replaces the adapter's items as a whole.
        adapter.updateItems(itemsNew)
    }

    fun allClick() {
        navigator.clearLastPosition()
        currentSelect = ImageQuery.category(-1, "date", 3)
        // Unlike the other entries, this passes fromAllClick = true to the navigator.
        openMainRoot(fromAllClick = true)
    }

    fun changerClick() {
        drawerInteractor.interact(false)
        navigator.toChanger()
        // Clears the category highlight, since a non-category screen is now shown.
        adapter.clearSelection()
    }

    fun doubleWallpapersOpen() {
        currentSelect = ImageQuery.doubleImages("date")
        openMainRoot()
    }

    fun exclusiveOpen() {
        currentSelect = ImageQuery.category(-1, "date", 2)
        openMainRoot()
    }

    fun favoritesClick() {
        navigator.clearLastPosition()
        currentSelect = ImageQuery.favorites()
        openMainRoot()
    }

    fun openMainRoot(fromAllClick: Boolean = false) {
        drawerInteractor.interact(false)
        navigator.toMainRootFragment(currentSelect, fromAllClick)
        adapter.clearSelection()
    }

    fun historyClick() {
        currentSelect = ImageQuery.history(-1)
        navigator.clearLastPosition()
        openMainRoot()
    }

    /**
     * The fragment is the lifecycle owner, so category updates arrive only while it is active.
     */
    fun init(dataListener: DataListener, fragment: Fragment) {
        dataListenerRef = WeakReference(dataListener)
        categoryListLiveData.observe(fragment) {
            onCategoriesChanged(it)
        }
    }

    fun settingsClick() {
        navigator.toSettings()
        drawerInteractor.interact(false)
    }

    fun supportClick() {
        drawerInteractor.interact(false)
        navigator.toEmailApp()
    }

    fun closeDrawerInteractor() {
        drawerInteractor.interact(false)
    }

    interface DataListener {
        fun clearHeader()
    }
}
