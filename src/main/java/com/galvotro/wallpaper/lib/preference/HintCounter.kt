/*
 * Counts how often each hint has been shown and decides, against a per-hint threshold, when it
 * should appear. Counts are saved in a private counters_prefs file and mirrored in the counts map.
 * A hint whose saved count has already reached its threshold is dropped from both maps at load.
 * After that, incAll, setCount and the activity checks ignore it.
 */
package com.galvotro.wallpaper.lib.preference

import android.content.Context
import android.content.SharedPreferences

/**
 * Счетчики показов подсказок с порогами активации.
 */
class HintCounter(context: Context) {
    companion object {
        val FILTERS_BUTTON = "pref_counter_filter_button"
        val FILTERS_ACTIVATOR = 4

        val SIMILAR_IMAGES = "pref_counter_similar_images"
        val SIMILAR_ACTIVATOR = 2
    }

    private val prefs: SharedPreferences = context.getSharedPreferences("counters_prefs", Context.MODE_PRIVATE)
    private val counts = HashMap<String, Int>()
    private val thresholds = HashMap<String, Int>()

    init {
        initCounts()
    }

    private fun initCounts() {
        counts[FILTERS_BUTTON] = 0
        counts[SIMILAR_IMAGES] = 0
        thresholds[FILTERS_BUTTON] = FILTERS_ACTIVATOR
        thresholds[SIMILAR_IMAGES] = SIMILAR_ACTIVATOR
        // Loops over a copy of the keys because entries are removed inside the loop. For example,
        // a saved filters count of 4 equals FILTERS_ACTIVATOR, so that hint is dropped, while a
        // saved 3 is kept.
        for (s in HashSet(counts.keys)) {
            val value = prefs.getInt(s, 0)
            if (value < thresholds[s]!!) {
                counts[s] = value
            } else {
                counts.remove(s)
                thresholds.remove(s)
            }
        }
    }

    fun incAll() {
        for (key in counts.keys) {
            incCount(key)
        }
    }

    fun reset() {
        // Clearing the file first makes initCounts reload every hint at 0.
        prefs.edit().clear().apply()
        counts.clear()
        thresholds.clear()
        initCounts()
    }

    fun setCount(key: String, count: Int) {
        if (counts.containsKey(key)) {
            counts[key] = count
            prefs.edit().putInt(key, count).apply()
        }
    }

    fun getCount(key: String): Int = if (counts.containsKey(key)) counts[key]!! else 0

    fun incCount(key: String) {
        setCount(key, getCount(key) + 1)
    }

    /**
     * For example, the similar-images hint becomes active when its count reaches exactly 2, and
     * from the next load on it is gone.
     */
    fun isActive(key: String): Boolean = thresholds.containsKey(key) && counts[key] == thresholds[key]

    fun isPreActive(key: String): Boolean = thresholds.containsKey(key) && counts[key]!! <= thresholds[key]!!
}
