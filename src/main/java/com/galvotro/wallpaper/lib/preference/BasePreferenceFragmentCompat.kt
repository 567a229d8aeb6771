package com.galvotro.wallpaper.lib.preference

import androidx.preference.PreferenceFragmentCompat

/**
 * Base of the app's preference screens; each subclass adds its preferences in onCreatePreferences.
 */
abstract class BasePreferenceFragmentCompat : PreferenceFragmentCompat()
