/*
 * Builds the settings screen by inflating its layout, putting the activity title in the custom
 * toolbar and making the back button finish the activity. A preference fragment filled from an XML
 * resource is placed into the content container. Its terms and privacy entries are then looked up
 * by key and hooked to the companion handlers. Those handlers open a web view through Navigator,
 * using a link string and a title string. The handlers take the activity as an explicit argument,
 * so they hold no state of their own.
 */
package com.galvotro.wallpaper.feature.settings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.preference.BasePreferenceFragmentCompat
import com.galvotro.wallpaper.lib.preference.Preference
import com.lorvivia.data.repository.Repository
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class SettingsActivity : DaggerAppCompatActivity() {

    companion object {
        fun onBackClick(activity: SettingsActivity, v: View) {
            activity.finish()
        }

        /**
         * Opens the terms link with its matching title, then returns true so the preference
         * library treats the click as handled.
         */
        fun onTermsClick(activity: SettingsActivity, preference: androidx.preference.Preference): Boolean {
            Navigator.toWebView(
                activity,
                activity.getString(R.string.welcome_terms_of_use_link),
                activity.getString(R.string.title_terms_of_use)
            )
            return true
        }

        /**
         * Works like onTermsClick but uses the privacy policy link and title strings.
         */
        fun onPolicyClick(activity: SettingsActivity, preference: androidx.preference.Preference): Boolean {
            Navigator.toWebView(
                activity,
                activity.getString(R.string.welcome_privacy_policy_link),
                activity.getString(R.string.title_privacy_policy)
            )
            return true
        }
    }

    @Inject
    internal lateinit var repository: Repository

    @Inject
    internal lateinit var pref: Preference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings)

        findViewById<AppCompatTextView>(R.id.toolbar_title).text = title
        findViewById<AppCompatImageButton>(R.id.toolbar_button_back).setOnClickListener {
            onBackClick(this, it)
        }

        val fragment:PreferenceFragmentCompat = SettingsFragment()

        supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
        // Running the queued transaction now makes the fragment run onCreatePreferences before the
        // lookups below; after a plain commit the preferences would not exist yet, and the safe
        // calls would skip the listeners without any error.
        supportFragmentManager.executePendingTransactions()


        // Both lookups use the key strings from resources, which must match the keys in the prefs
        // XML, or the result is null and no listener is set.
        fragment.findPreference<PreferenceScreen>(getString(R.string.pref_info_terms))
            ?.setOnPreferenceClickListener { onTermsClick(this, it) }

        fragment.findPreference<PreferenceScreen>(getString(R.string.pref_info_policy))
            ?.setOnPreferenceClickListener { onPolicyClick(this, it) }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return false
    }

    class SettingsFragment : BasePreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(R.xml.prefs)
        }
    }
}
