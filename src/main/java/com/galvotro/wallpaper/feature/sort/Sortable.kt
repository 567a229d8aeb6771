/*
 * Shared sort behaviour for fragments: the implementer supplies the button, content kind,
 * preferences and onSort, and the default methods handle the dialog, its result and persistence. A
 * button click opens SortDialogFragment with the content name and current sort ordinal, targeting
 * fragment with DIALOG_REQUEST_CODE. The fragment's activity result is forwarded to
 * onSortActivityResult, which turns the returned ordinal back into a SortItem. selectSort then
 * stores it, refreshes the button, writes it under the content name when isPersistent, and calls
 * onSort.
 */
package com.galvotro.wallpaper.feature.sort

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.galvotro.wallpaper.feature.sortdialog.SortDialogFragment
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.model.SortItem
import com.galvotro.wallpaper.model.SortableContent
import com.galvotro.wallpaper.ui.views.SortButton
import com.lorvivia.data.repository.Repository

interface Sortable {
    companion object {
        const val DIALOG_REQUEST_CODE = 1010
    }

    val repository: Repository
    val prefs: Preference
    val sortButton: SortButton
    val sortableContent: SortableContent
    var currentSort: SortItem
    val isPersistent: Boolean
    val fragment: BaseFragment

    fun onSort(value: SortItem)

    /** Decides which fragment manager the sort dialog is attached to. */
    fun isCalledFromNestedFragment() = false

    /**
     * Uses the same tag that setSortButtonClickListener shows the dialog under.
     */
    fun closeSortDialogIfNeeded() {
        val tag = SortDialogFragment::class.java.simpleName
        val fragment = fragment.activity?.supportFragmentManager?.findFragmentByTag(tag)
        if (fragment is SortDialogFragment) fragment.dismiss()
    }

    fun onSortActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        val ext = data?.extras
        if (requestCode == DIALOG_REQUEST_CODE &&
            resultCode == Activity.RESULT_OK &&
            ext != null
        ) {
            if (ext.containsKey("key_sort")) {
                // The int is an ordinal, matching sortParametersBundle: for example, 1 selects the
                // second declared SortItem.
                selectSort(SortItem.values()[ext.getInt("key_sort")])
            }
        }
    }

    val sortParametersBundle: Bundle
        get() = Bundle().apply {
            putString("key_sortable_content", sortableContent.name)
            putInt("key_sort", currentSort.ordinal)
        }

    val initialSort: SortItem
        get() = if (isPersistent) {
            // Stored values are SortItem names keyed by content name; a missing entry falls back
            // to the default.
            prefs.sort[sortableContent.name]?.let {
                SortItem.valueOf(it)
            } ?: sortableContent.defaultOption
        } else {
            sortableContent.defaultOption
        }

    fun saveSort(sort: SortItem) {
        currentSort = sort
        updateSortButton()
        if (isPersistent) {
            // Assigning the mutated map back goes through the sort property's setter instead of
            // only changing the map in place.
            prefs.sort = prefs.sort.apply {
                this[sortableContent.name] = sort.name
            }
        }
    }

    fun selectSort(sort: SortItem) {
        // Saving first means onSort already sees the new currentSort.
        saveSort(sort)
        onSort(sort)
    }

    fun updateSortButton() {
        sortButton.setText(currentSort.title)
    }

    fun setSortButtonClickListener() {
        sortButton.setOnClickListener {
            // Built at click time, so the dialog gets the sort that is current then.
            val sortParametersBundle = sortParametersBundle
            val dialog = SortDialogFragment().apply {
                setTargetFragment(fragment, DIALOG_REQUEST_CODE)
                arguments = sortParametersBundle
            }
            val tag = SortDialogFragment::class.java.simpleName
            // Nested fragments show the dialog in their parent's manager, others in the
            // activity's.
            val fragmentManager =
                if (isCalledFromNestedFragment()) fragment.parentFragmentManager
                else fragment.requireActivity().supportFragmentManager

            // Skips showing when a dialog with this tag already exists, e.g. after a quick double
            // tap.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                dialog.show(fragmentManager, tag)
            }
        }
    }
}
