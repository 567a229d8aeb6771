/*
 * Shows the sort options as a bottom sheet built from its arguments bundle and reports the outcome
 * to its target fragment through onActivityResult. Picking a row sends RESULT_OK with that
 * option's ordinal under KEY_SORT and then dismisses. Every dismissal also sends result code 0
 * with no data, so a pick produces both calls in that order. A custom dialog and a slide callback
 * record whether the sheet was closed with Back or by swiping down.
 */
package com.galvotro.wallpaper.feature.sortdialog

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galvotro.wallpaper.R
import com.lorvivia.data.repository.livedata.ContentInfo

class SortDialogFragment : BottomSheetDialogFragment() {

    private var cancelledByBack: Boolean = false
    private var dismissedBySwipe: Boolean = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A target fragment must be set before the dialog is shown, or the !! throws here and in
        // the pick callback.
        targetFragment!!.onActivityResult(targetRequestCode, 0, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tab = requireArguments().getString(KEY_TAB)
        // getInt falls back to 0 when KEY_SORT is missing, which marks the SortItem with ordinal 0
        // as selected.
        val selectedSort = requireArguments().getInt(KEY_SORT)
        val stat = requireArguments().getParcelable<ContentInfo?>(KEY_STAT)
        val shouldIndicate = requireArguments().getBoolean(KEY_SHOULD_INDICATE, false)
        val tabHomeWasSortedByNew = requireArguments().getBoolean(KEY_TAB_HOME_WAS_SORTED_BY_NEW, false)
        val sortableContent = requireArguments().getString(KEY_SORTABLE_CONTENT)

        val filterList: RecyclerView = view.findViewById(R.id.sort_list)
        filterList.setHasFixedSize(true)
        // Both names are passed through as nullable values; the adapter uses sortableContent first
        // when choosing its options.
        filterList.adapter = SortDialogAdapter(
            tab,
            selectedSort,
            stat,
            shouldIndicate,
            tabHomeWasSortedByNew,
            sortableContent
        ) {
            val intent = Intent()
            intent.putExtras(Bundle().apply {
                putInt(
                    KEY_SORT,
                    it.ordinal
                )
            })
            targetFragment!!.onActivityResult(targetRequestCode, RESULT_OK, intent)

            dismiss()
        }

        (dialog as? BottomSheetDialog)?.apply {
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                // Reset to false whenever the offset is above 0 and at most 1, and set to true on
                // any negative offset.
                var isSwipeDown = false

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Example: offsets 0.5 then -0.2 set dismissedBySwipe on the -0.2 call unless
                    // Back was pressed first, and a later -0.4 finds isSwipeDown already true.
                    if (!cancelledByBack && slideOffset <= 0f && !isSwipeDown) {
                        dismissedBySwipe = true
                    }
                    if (slideOffset > 0f && slideOffset <= 1f) {
                        isSwipeDown = false
                    } else if (slideOffset < 0f) {
                        isSwipeDown = true
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }
            })
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            @Suppress("DEPRECATION")
            override fun onBackPressed() {
                // After the flag is set, Back is turned into dismiss() instead of a cancel, so
                // onCancel is not reached and onDismiss still reports code 0 to the target.
                cancelledByBack = true
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_sort_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * Argument keys, where KEY_SORT is also the extra key in the RESULT_OK intent.
         */
        const val KEY_TAB = "key_tab"
        const val KEY_SORT = "key_sort"
        const val KEY_STAT = "key_stat"
        const val KEY_SHOULD_INDICATE = "key_should_indicate"
        const val KEY_TAB_HOME_WAS_SORTED_BY_NEW = "tab_home_was_sorted_by_new"
        const val KEY_SORTABLE_CONTENT = "key_sortable_content"
    }
}
