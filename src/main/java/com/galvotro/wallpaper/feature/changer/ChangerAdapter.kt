/*
 * Drives a RecyclerView list of wallpaper-changer categories with one settings row on top. Row 0
 * is always the settings header and rows 1..n map to items[0..n-1], so every position lookup
 * shifts by one. Category rows store no play or loading state of their own; each bind and click
 * asks the isPlaying and isLoading callbacks, and updateItemState only re-binds a row so it reads
 * them again. The settings row edits a draft copy of the settings from getSettings and passes it
 * to applySettings only when submit is pressed and the draft differs from what was last applied.
 */
package com.galvotro.wallpaper.feature.changer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.RangeSlider
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.ktx.setVisible
import com.galvotro.wallpaper.model.ChangerCategory
import com.galvotro.wallpaper.model.ChangerPeriod
import com.galvotro.wallpaper.model.ChangerScreen
import com.galvotro.wallpaper.model.ChangerSettings
import com.lorvivia.hexagonprogressbar.HexagonProgressBar

class ChangerAdapter(
    private val playClick: (categoryId: Int) -> Unit,
    private val stopClick: (categoryId: Int) -> Unit,
    private val isPlaying: (categoryId: Int) -> Boolean,
    private val isLoading: (categoryId: Int) -> Boolean,
    private val getSettings: () -> ChangerSettings,
    private val applySettings: (ChangerSettings) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types returned by getItemViewType; only position 0 gets SETTINGS_ITEM.
     */
    companion object {
        const val SETTINGS_ITEM = 0
        const val LIST_ITEM = 1
    }

    var items = arrayListOf<ChangerCategory>()

    /**
     * Also shrinks the backing array's capacity to the new size, so a cleared list does not keep
     * its old storage.
     */
    private fun clearItems() {
        items.clear()
        items.trimToSize()
    }

    /**
     * Returns an index into items, not an adapter position, and -1 when no category has the id.
     */
    private fun indexOfCategory(categoryId: Int) = items.indexOfFirst { it.id == categoryId }

    /**
     * With items empty, getItemCount returns 0, so the settings header disappears too.
     */
    fun clear() {
        clearItems()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryHolder) {
            // Position 0 is taken by the settings header
            val data = items[position - 1]
            // Holders are recycled, so bindItem must reset every control a previous category may
            // have shown.
            holder.bindItem(data)
        } else if (holder is SettingsHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SETTINGS_ITEM) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_changer_settings, parent, false)
            SettingsHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_changer_category, parent, false)
            CategoryHolder(view)
        }
    }

    /**
     * Replaces the whole list instead of diffing it, so every visible row is bound again.
     */
    fun update(list: List<ChangerCategory>) {
        clearItems()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Re-binds only the row for this id so bindItem reads isPlaying and isLoading again; for
     * example the category at items[2] is refreshed at adapter position 3. An id that is not in
     * items does nothing.
     */
    fun updateItemState(id: Int, state: ChangerFeedItemState) {
        indexOfCategory(id).takeIf { it != -1 }?.apply {
            // Shift by one for the settings header
            val position = this + 1
            notifyItemChanged(position)
        }
    }

    /**
     * The header is shown only when there is at least one category: 3 categories give 4 rows, and
     * none gives 0.
     */
    override fun getItemCount(): Int {
        val itemsCount = items.size
        return when {
            itemsCount > 0 -> items.size + 1
            else -> 0
        }
    }

    /**
     * Any position other than 0 is a category row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> SETTINGS_ITEM
            else -> LIST_ITEM
        }
    }

    /**
     * Row for one category; its control area starts or stops the category through the adapter
     * callbacks.
     */
    inner class CategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set by bindItem; null until the first bind, and a click while it is null is ignored.
         */
        internal var item: ChangerCategory? = null

        init {
            itemView.findViewById<FrameLayout>(R.id.item_changer_control).setOnClickListener {
                handleControlClick(it)
            }
        }

        private fun handleControlClick(itemView: View) {
            item?.also { itemCategory ->
                dispatchClick(itemCategory.id)
            }
        }

        /**
         * Hides every control and stops the progress animation, so a recycled row never keeps the
         * previous category's icon or a running spinner.
         */
        private fun hideControls() {
            itemView.findViewById<AppCompatImageView>(R.id.item_changer_play).setVisible(false)
            itemView.findViewById<AppCompatImageView>(R.id.item_changer_pause).setVisible(false)
            itemView.findViewById<FrameLayout>(R.id.item_changer_loading).setVisible(false)
            itemView.findViewById<HexagonProgressBar>(R.id.item_changer_loading_progress).stop()
            itemView.findViewById<AppCompatImageView>(R.id.item_changer_locked).setVisible(false)
        }

        /**
         * Playing takes priority, so a playing category is stopped. Otherwise it is started unless
         * it is loading, in which case the click does nothing.
         */
        private fun dispatchClick(categoryId: Int) {
            when {
                isPlaying(categoryId) -> stopClick(categoryId)
                !isLoading(categoryId) -> playClick(categoryId)
            }
        }

        private fun showLoading() {
            itemView.findViewById<FrameLayout>(R.id.item_changer_loading).setVisible(true)
            itemView.findViewById<HexagonProgressBar>(R.id.item_changer_loading_progress).start()
        }

        /**
         * Uses the same priority as dispatchClick: pause if playing, even when loading also
         * reports true, then the spinner if loading, otherwise play. After hideControls exactly
         * one of the three is visible.
         */
        internal fun bindItem(item: ChangerCategory) {
            this.item = item
            itemView.findViewById<AppCompatImageView>(R.id.item_changer_image)
                .setImageResource(item.imageRes)
            itemView.findViewById<AppCompatTextView>(R.id.item_changer_title).text = item.title
            hideControls()
            when {
                isPlaying(item.id) -> showPause()
                isLoading(item.id) -> showLoading()
                else -> showPlay()
            }
        }

        private fun showPause() {
            itemView.findViewById<AppCompatImageView>(R.id.item_changer_pause).setVisible(true)
        }

        private fun showPlay() {
            itemView.findViewById<AppCompatImageView>(R.id.item_changer_play).setVisible(true)
        }
    }

    /**
     * Header row that edits the period and the screen; changes stay in draftSettings until submit.
     */
    inner class SettingsHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Read from getSettings once, when the holder is created. Both fields must stay declared
         * above init, because init already calls updateSubmitButton, which compares them.
         */
        private var appliedSettings: ChangerSettings = getSettings()
        /**
         * Kept as a separate copy because selectPeriod and applyScreen assign into its fields;
         * comparing it with appliedSettings is what turns the submit button on.
         */
        private var draftSettings: ChangerSettings = appliedSettings.copy()

        init {
            initPeriodSlider()
            initScreenButtons()
            itemView.findViewById<MaterialButton>(R.id.changer_settings_submit).setOnClickListener {
                onSubmitClick(it)
            }
        }

        /**
         * The slider value is an index into ChangerPeriod.periods, truncated to Int.
         */
        private fun onPeriodChanged(slider: RangeSlider, value: Float, fromUser: Boolean) {
            selectPeriod(ChangerPeriod.periods[value.toInt()])
        }

        private fun resetScreenIcons() {
            itemView.findViewById<AppCompatImageView>(R.id.changer_screen_lock_icon)
                .setImageResource(R.drawable.ic_lock)
            itemView.findViewById<AppCompatImageView>(R.id.changer_screen_home_icon)
                .setImageResource(R.drawable.ic_home)
            itemView.findViewById<AppCompatImageView>(R.id.changer_screen_both_icon)
                .setImageResource(R.drawable.ic_both)
        }

        /**
         * The slider range is 0 to periods.size - 1, so four periods give 0..3, and it starts at
         * the draft period's index. The listener is attached after values is set, so the starting
         * position does not trigger onPeriodChanged.
         */
        private fun initPeriodSlider() {
            selectPeriod(draftSettings.period)
            itemView.findViewById<RangeSlider>(R.id.changer_period).apply {
                valueTo = (ChangerPeriod.periods.size - 1).toFloat()
                values = listOf(ChangerPeriod.periods.indexOfFirst { it == draftSettings.period }
                    .toFloat())
            }
            itemView.findViewById<RangeSlider>(R.id.changer_period)
                .addOnChangeListener { slider: RangeSlider, value: Float, fromUser: Boolean ->
                    onPeriodChanged(slider, value, fromUser)
                }
        }

        private fun initScreenButtons() {
            applyScreen(draftSettings.screen)
            itemView.findViewById<FrameLayout>(R.id.changer_screen_lock).setOnClickListener {
                onLockClick(it)
            }
            itemView.findViewById<FrameLayout>(R.id.changer_screen_home).setOnClickListener {
                onHomeClick(it)
            }
            itemView.findViewById<FrameLayout>(R.id.changer_screen_both).setOnClickListener {
                onBothClick(it)
            }
        }

        /**
         * Does nothing when the draft matches the applied settings. The button is updated before
         * the callback, so it is already disabled when applySettings runs.
         */
        private fun submitSettings() {
            if (appliedSettings != draftSettings) {
                appliedSettings = draftSettings.copy()
                updateSubmitButton()
                applySettings(appliedSettings)
            }
        }

        /**
         * Updates the label and the draft together, then checks again whether the submit button
         * should be active.
         */
        private fun selectPeriod(period: ChangerPeriod) {
            updatePeriodTitle(period)
            draftSettings.period = period
            updateSubmitButton()
        }

        /**
         * Under 60 minutes the label shows minutes followed by a space, e.g. 30 gives "30 " plus
         * the minutes string. From 60 up it shows whole hours by integer division with no space,
         * e.g. 120 gives "2" plus the hour string.
         */
        private fun updatePeriodTitle(period: ChangerPeriod) {
            val periodString = when {
                period.durationMinutes < 60 -> period.durationMinutes.toString() + " " +
                        itemView.context.getString(R.string.changer_settings_minutes)
                else -> (period.durationMinutes / 60).toString() + itemView.context.getString(
                    R.string.changer_settings_hour
                )
            }
            itemView.findViewById<AppCompatTextView>(R.id.changer_period_title).text =
                itemView.context.getString(R.string.changer_settings_period_title, periodString)
        }

        /**
         * Resets all three icons first so that only the selected screen's icon is yellow, then
         * records the choice in the draft.
         */
        private fun applyScreen(screen: ChangerScreen) {
            updateScreenTitle(screen)
            resetScreenIcons()
            when (screen) {
                ChangerScreen.HOME ->
                    itemView.findViewById<AppCompatImageView>(R.id.changer_screen_home_icon)
                        .setImageResource(R.drawable.ic_home_yellow)
                ChangerScreen.LOCK ->
                    itemView.findViewById<AppCompatImageView>(R.id.changer_screen_lock_icon)
                        .setImageResource(R.drawable.ic_lock_yellow)
                ChangerScreen.BOTH ->
                    itemView.findViewById<AppCompatImageView>(R.id.changer_screen_both_icon)
                        .setImageResource(R.drawable.ic_both_yellow)
            }
            draftSettings.screen = screen
            updateSubmitButton()
        }

        private fun updateScreenTitle(screen: ChangerScreen) {
            val screenString = itemView.context.getString(
                when (screen) {
                    ChangerScreen.HOME -> R.string.changer_settings_home
                    ChangerScreen.LOCK -> R.string.changer_settings_lock
                    ChangerScreen.BOTH -> R.string.changer_settings_both
                }
            )
            itemView.findViewById<AppCompatTextView>(R.id.changer_screen_title).text =
                itemView.context.getString(R.string.changer_settings_screen_title, screenString)
        }

        /**
         * When the draft differs from the applied settings the button is enabled, with a yellow
         * background and white text; otherwise it is disabled and grey.
         */
        private fun updateSubmitButton() {
            val button = itemView.findViewById<MaterialButton>(R.id.changer_settings_submit)
            if (appliedSettings != draftSettings) {
                button.isEnabled = true
                button.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.main_yellow
                    )
                )
                button.setTextColor(ContextCompat.getColor(itemView.context, R.color.main_white))
            } else {
                button.isEnabled = false
                button.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.main_gray
                    )
                )
                button.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.main_white_32
                    )
                )
            }
        }

        fun bind() {
        }

        private fun onSubmitClick(view: View) {
            submitSettings()
        }

        private fun onLockClick(view: View) {
            selectScreen(ChangerScreen.LOCK)
        }

        private fun onHomeClick(view: View) {
            selectScreen(ChangerScreen.HOME)
        }

        private fun onBothClick(view: View) {
            selectScreen(ChangerScreen.BOTH)
        }

        /**
         * Shared by all three screen buttons; a selection changes only the draft until submit.
         */
        private fun selectScreen(screen: ChangerScreen) {
            applyScreen(screen)
        }

    }
}
