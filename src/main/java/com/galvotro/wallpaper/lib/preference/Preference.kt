/*
 * Wraps the application's default SharedPreferences in one injectable object that turns string
 * keys into typed Kotlin properties and methods. Most keys are the companion constants, while a
 * few user-facing settings take their keys from string resources read once at construction. Simple
 * values go straight through getX/putX with a fixed default. Lists, maps and image objects travel
 * as JSON through getObject and putObject, and the stream blurb indexes go through org.json. Every
 * write uses apply(), so it lands in memory at once and reaches disk asynchronously, and clear()
 * resets this store together with the two helper stores it owns.
 */
package com.galvotro.wallpaper.lib.preference

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.analytics.AnalyticsPrefs
import com.galvotro.wallpaper.di.PerApplication
import com.galvotro.wallpaper.feature.parallax.lib.ParallaxFullProvider
import com.galvotro.wallpaper.model.Tab
import com.galvotro.wallpaper.model.TabMain
import com.lorvivia.domian.ParallaxImage
import java.util.Date
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException

@PerApplication
class Preference @Inject constructor(context: Context) {

    /**
     * Storage keys for the default preferences file; changing a value orphans whatever was saved
     * under the old one, since reads then fall back to their defaults.
     */
    companion object {
        const val USER_PSEUDO_ID = "user_pseudo_id"
        const val USER_AGE = "wallcraft_user_age"
        const val PREF_FEED_TAB = "feed_tab"
        const val PREF_MAIN_FEED_TAB = "main_feed_tab"
        const val PREF_IS_FIRST_RUNNING = "is_first_running"
        const val PERSONALIZATION_ALIASES = "personalization_aliases"
        const val PERSONALIZATION_IMAGES = "personalization_images"
        const val PARALLAX_IMAGE = "parallax_image"
        const val PARALLAX_IMAGE_PREVIEW = "parallax_image_preview"
        const val VIDEO_WALLPAPER_URL = "video_wallpaper_url"
        const val VIDEO_WALLPAPER_PREVIEW_URL = "video_wallpaper_preview_url"
        const val SORT = "sort"
        const val DEEPLINK_OBJECT = "deep_link_object"
        const val OPEN_PARALLAX_VIDEO = "open_parallax_video"
        const val OPEN_COINS_PROMO = "open_coins_promo"
        const val OPEN_SORT_HINT = "open_sort_hint"
        const val OPEN_APP_COUNTER = "open_app_counter"
        const val VIEWED_SORT = "viewed_sort"
        const val SHOULD_INDICATE_AI_ARTIST_TAB = "should_indicate_ai_artist_tab"
        const val CHANGE_SUBSCRIPTION_TOPICS = "change_subscription_topics"
        const val VIEWED_IMAGES_COUNT = "viewed_images_count"
        const val FIRST_DOWNLOAD_IMAGE = "first_download_image"
        const val NOTIFICATION = "notification"
        const val START_COUNTER = "start_counter"
        const val HISTORY_IMPORTED = "history_imported"
        const val FAVORITES_IMPORTED = "favorites_imported"
        const val DAILY_OPEN_APP_COUNTER = "daily_open_app_counter"
        const val DAILY_PROMO_VIEWED = "daily_promo_viewed"
        const val STREAM_BLURB_OFFSET = "stream_blurb_offset"
        const val STREAM_BLURB_INDEXES = "stream_blurb_indexes"
        const val FIRST_OPEN_APP = "first_open_app"
        const val SHOW_SUPPORT_HINT_FOR_USER_CONTENT = "show_support_hint_for_user_content"
        const val USER_GENERATED_IMAGES_COUNT = "user_generated_images_count"
        const val NEW_USER_GENERATED_IMAGES_COUNT = "new_user_generated_images_count"
        const val IS_USER_RATING_HINT_SHOWED = "is_user_rating_hint_showed"
        const val IS_PALETTE_SUPPORT_HINT_SHOWED = "is_palette_support_hint_showed"
        const val NEW_WALLPAPER_INFO_SHOWED = "new_wallpaper_info_showed"
        const val SHOW_AI_ARTIST_AGREEMENT = "show_ai_artist_agreement"
        const val AI_ARTIST_TRANSACTION = "ai_artist_transaction"
        const val IS_USER_RATING_TAB_WAS_OPENED = "is_user_rating_tab_was_opened"
        const val IS_IMAGE_UPLOAD_TERMS_OF_USE_ACCEPTED = "is_image_upload_terms_of_use_accepted"
        const val FEEDBACK_COMPLETED = "feedback_completed"
        const val FULLSCREEN_DIALOG_SHOWED = "fullscreen_dialog_showed"
        const val STAT_SHOWED = "stat_showed"
        const val USER_STATISTICS = "user_statistics"
        const val CURRENT_DOUBLE_TAB = "current_double_tab"
        const val LAST_TIME_OPEN = "last_time_open"

        const val FIRST_RUNNING_DATE = "first_running_date"

        const val XIAOMI_PARALLAX_HINT_VIEWED = "xiaomi_parallax_hint_viewed"
        const val SHOULD_OPEN_VANILLA_SKY_PROMO = "should_open_vanilla_sky_promo"

        const val VIEWED_NEW_SEARCH = "viewed_new_search"
        const val VIEWED_NEW_SORT = "viewed_new_sort"

        /**
         * A plain count rather than a storage key; nothing in this class reads it.
         */
        const val COUNTER_SHOW_FEEDBACK_VIEW = 3
    }

    /**
     * These keys are resolved from string resources once per instance, so the stored entry follows
     * the resource text, not the Kotlin property name.
     */
    private val showAdultConfirmDialogKey = context.getString(R.string.pref_show_confirm_dialog)
    private val showAdultKey = context.getString(R.string.pref_show_adult_content)
    private val onlyWifiKey = context.getString(R.string.pref_wifi_only_download)
    private val promoViewedKey = context.getString(R.string.pref_promo_viewed)
    private val warnViewedKey = context.getString(R.string.pref_warn_viewed)
    private val warnShowedKey = context.getString(R.string.pref_warn_showed)
    private val installOnlyThisAppKey = context.getString(R.string.pref_wallpaper_install_app)
    private val pushNotificationsKey = context.getString(R.string.pref_push_notifications)
    private val showWarningDialogDontPostKey =
        context.getString(R.string.pref_show_warning_dialog_dont_post)
    private val openedForTheFirstTimeKey =
        context.getString(R.string.opened_for_the_first_time)
    private val showTextPeriodWithoutAdsKey =
        context.getString(R.string.show_text_period_without_ads)
    private val textPeriodWithoutAdsWasShownKey =
        context.getString(R.string.text_period_without_ads_was_shown)

    /**
     * The one backing store for every accessor below; defaultPrefs and the listener methods hand
     * out this same instance.
     */
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Helper stores built from the same context; clear() resets both along with prefs.
     */
    val hintCounter: HintCounter = HintCounter(context)

    val analyticsPrefs: AnalyticsPrefs = AnalyticsPrefs(context)

    internal val defaultPrefs: SharedPreferences
        get() = prefs

    /**
     * The platform keeps change listeners only weakly, so a caller must hold its own strong
     * reference or the callback may stop arriving after garbage collection.
     */
    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Parses the stored constant name back with valueOf, defaulting to Tab.NEW; a stored string
     * that names no Tab constant makes valueOf throw IllegalArgumentException.
     */
    fun getFeedTab(): Tab {
        return Tab.valueOf(
            prefs.getString(PREF_FEED_TAB, Tab.NEW.toString())!!
        )
    }


    fun setFeedTab(tab: Tab) {
        prefs.edit().putString(PREF_FEED_TAB, tab.toString()).apply()
    }

    /**
     * The main tab is kept as its ordinal and read back by indexing values(), so reordering
     * TabMain constants changes what saved numbers mean, and an index past the end throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getMainFeedTab(): TabMain {
        return TabMain.values()[prefs.getInt(PREF_MAIN_FEED_TAB, Tab.NEW.ordinal)]
    }

    fun setMainFeedTab(tab: TabMain) =
        prefs.edit().putInt(PREF_MAIN_FEED_TAB, tab.ordinal).apply()

    /**
     * True while the key is absent and otherwise the stored flag, so a fresh install reads true
     * until something stores false.
     */
    var isFirstRunning: Boolean
        get() = !prefs.contains(PREF_IS_FIRST_RUNNING) || prefs.getBoolean(
            PREF_IS_FIRST_RUNNING,
            true
        )
        set(value) {
            prefs.edit().putBoolean(PREF_IS_FIRST_RUNNING, value).apply()
        }

    /**
     * Reads 0 when no age has been stored.
     */
    var userAge: Int
        get() = prefs.getInt(USER_AGE, 0)
        set(age) {
            prefs.edit().putInt(USER_AGE, age).apply()
        }

    /**
     * Null until set; storing null through putString removes the key, so it reads back as null
     * again.
     */
    var userPseudoId: String?
        get() = prefs.getString(USER_PSEUDO_ID, null)
        set(pseudoId) {
            prefs.edit().putString(USER_PSEUDO_ID, pseudoId).apply()
        }

    /**
     * Defaults differ per flag: a missing key reads true here, as for the confirm dialog,
     * install-only-this-app and push notifications, but false for wifi-only and the warn flags.
     */
    var showAdult: Boolean
        get() = prefs.getBoolean(showAdultKey, true)
        set(showAdult) {
            prefs.edit().putBoolean(showAdultKey, showAdult).apply()
        }

    var showAdultConfirmDialog: Boolean
        get() = prefs.getBoolean(showAdultConfirmDialogKey, true)
        set(show) {
            prefs.edit().putBoolean(showAdultConfirmDialogKey, show).apply()
        }

    var isOnlyWifi: Boolean
        get() = prefs.getBoolean(onlyWifiKey, false)
        set(onlyWifi) {
            prefs.edit().putBoolean(onlyWifiKey, onlyWifi).apply()
        }

    var isPromoViewed: Boolean
        get() = prefs.contains(promoViewedKey) || prefs.getBoolean(promoViewedKey, false)
        set(viewed) {
            prefs.edit().putBoolean(promoViewedKey, viewed).apply()
        }

    var isWarnViewed: Boolean
        get() = prefs.getBoolean(warnViewedKey, false)
        set(viewed) {
            prefs.edit().putBoolean(warnViewedKey, viewed).apply()
        }

    var isWarnShowed: Boolean
        get() = prefs.getBoolean(warnShowedKey, false)
        set(showed) {
            prefs.edit().putBoolean(warnShowedKey, showed).apply()
        }


    var isInstallOnlyThisApp: Boolean
        get() = prefs.getBoolean(installOnlyThisAppKey, true)
        set(installOnlyThisApp) {
            prefs.edit().putBoolean(installOnlyThisAppKey, installOnlyThisApp).apply()
        }

    var pushNotifications: Boolean
        get() = prefs.getBoolean(pushNotificationsKey, true)
        set(isPushNotifications) {
            prefs.edit().putBoolean(pushNotificationsKey, isPushNotifications).apply()
        }

    var isFirstDownloadImage: Boolean
        get() = prefs.getBoolean(FIRST_DOWNLOAD_IMAGE, true)
        set(downloadImage) {
            prefs.edit().putBoolean(FIRST_DOWNLOAD_IMAGE, downloadImage).apply()
        }


    var notChangedSubscriptionTopics: Boolean
        get() = prefs.getBoolean(CHANGE_SUBSCRIPTION_TOPICS, true)
        set(notChangedSubscriptionTopics) {
            prefs.edit().putBoolean(CHANGE_SUBSCRIPTION_TOPICS, notChangedSubscriptionTopics).apply()
        }

    var startCounter: Int
        get() = prefs.getInt(START_COUNTER, 0)
        set(startCounter) {
            prefs.edit().putInt(START_COUNTER, startCounter).apply()
        }

    var isHistoryImported: Boolean
        get() = prefs.getBoolean(HISTORY_IMPORTED, false)
        set(imported) {
            prefs.edit().putBoolean(HISTORY_IMPORTED, imported).apply()
        }

    var isFavoritesImported: Boolean
        get() = prefs.getBoolean(FAVORITES_IMPORTED, false)
        set(imported) {
            prefs.edit().putBoolean(FAVORITES_IMPORTED, imported).apply()
        }

    var isNewSearchViewed: Boolean
        get() = prefs.contains(VIEWED_NEW_SEARCH) || prefs.getBoolean(VIEWED_NEW_SEARCH, false)
        set(viewedNewSearch) {
            prefs.edit().putBoolean(VIEWED_NEW_SEARCH, viewedNewSearch).apply()
        }

    var newWallpaperInfoShowed: Boolean
        get() = prefs.getBoolean(NEW_WALLPAPER_INFO_SHOWED, false)
        set(value) {
            prefs.edit().putBoolean(NEW_WALLPAPER_INFO_SHOWED, value).apply()
        }

    /**
     * Both counters read 1 rather than 0 when never written, so a read, add one, write sequence on
     * a fresh install stores 2.
     */
    var openAppCounter: Int
        get() = prefs.getInt(OPEN_APP_COUNTER, 1)
        set(value) {
            prefs.edit().putInt(OPEN_APP_COUNTER, value).apply()
        }

    var dailyOpenAppCounter: Int
        get() = prefs.getInt(DAILY_OPEN_APP_COUNTER, 1)
        set(value) {
            prefs.edit().putInt(DAILY_OPEN_APP_COUNTER, value).apply()
        }

    var isImageUploadTermsOfUseAccepted: Boolean
        get() = prefs.getBoolean(IS_IMAGE_UPLOAD_TERMS_OF_USE_ACCEPTED, false)
        set(value) {
            prefs.edit().putBoolean(IS_IMAGE_UPLOAD_TERMS_OF_USE_ACCEPTED, value).apply()
        }

    var isFeedbackCompleted: Boolean
        get() = prefs.getBoolean(FEEDBACK_COMPLETED, false)
        set(value) {
            prefs.edit().putBoolean(FEEDBACK_COMPLETED, value).apply()
        }

    var isFullscreenDialogShowed: Boolean
        get() = prefs.getBoolean(FULLSCREEN_DIALOG_SHOWED, false)
        set(value) {
            prefs.edit().putBoolean(FULLSCREEN_DIALOG_SHOWED, value).apply()
        }

    var isPaletteSupportHintShowed: Boolean
        get() = prefs.getBoolean(IS_PALETTE_SUPPORT_HINT_SHOWED, false)
        set(value) {
            prefs.edit().putBoolean(IS_PALETTE_SUPPORT_HINT_SHOWED, value).apply()
        }

    var dailyPromoViewed: Boolean
        get() = prefs.getBoolean(DAILY_PROMO_VIEWED, false)
        set(value) {
            prefs.edit().putBoolean(DAILY_PROMO_VIEWED, value).apply()
        }

    /**
     * 0L is what reads back when no date has been written.
     */
    var firstRunningDate: Long
        get() = prefs.getLong(FIRST_RUNNING_DATE, 0L)
        set(value) {
            prefs.edit().putLong(FIRST_RUNNING_DATE, value).apply()
        }

    /**
     * The fallback is the clock at read time, so until a value is stored each read returns a
     * different, current time rather than a fixed sentinel.
     */
    var lastTimeOpen: Long
        get() = prefs.getLong(LAST_TIME_OPEN, Date().time)
        set(value) {
            prefs.edit().putLong(LAST_TIME_OPEN, value).apply()
        }

    /**
     * -1 is the value read when no tab index has been saved.
     */
    var currentDoubleTab: Int
        get() = prefs.getInt(CURRENT_DOUBLE_TAB, -1)
        set(value) {
            prefs.edit().putInt(CURRENT_DOUBLE_TAB, value).apply()
        }

    var isXiaomiParallaxHintViewed: Boolean
        get() = prefs.getBoolean(XIAOMI_PARALLAX_HINT_VIEWED, false)
        set(value) {
            prefs.edit().putBoolean(XIAOMI_PARALLAX_HINT_VIEWED, value).apply()
        }

    var shouldOpenVanillaSkyPromo: Boolean
        get() = prefs.getBoolean(SHOULD_OPEN_VANILLA_SKY_PROMO, true)
        set(value) {
            prefs.edit().putBoolean(SHOULD_OPEN_VANILLA_SKY_PROMO, value).apply()
        }

    /**
     * Wipes every key in prefs, including the resource-keyed settings, so each accessor returns to
     * its default, then resets the two helper stores; the prefs clear itself is applied
     * asynchronously.
     */
    fun clear() {
        prefs.edit().clear().apply()
        analyticsPrefs.clear()
        hintCounter.reset()
    }


    /**
     * Returns null when the key is absent, holds an empty string or fails to parse; any Throwable
     * from Gson, including a type mismatch, is swallowed. A fresh Gson is built on every call.
     */
    fun <T> getObject(key: String, objectClass: Class<T>): T? {
        val json = prefs.getString(key, null)
        return if (json == null || json.isEmpty()) null else try {
            Gson().fromJson(json, objectClass)
        } catch (e: Throwable) {
            null
        }

    }

    /**
     * Same contract as the class-based overload, but takes a TypeToken so generic types such as
     * ArrayList<Int> keep their element type through deserialisation.
     */
    fun <T> getObject(key: String, typeToken: TypeToken<T>): T? {
        val json = prefs.getString(key, null)
        return if (json == null || json.isEmpty()) null else try {
            Gson().fromJson<T>(json, typeToken.type)
        } catch (e: Throwable) {
            null
        }

    }

    /**
     * Serialises with a fresh Gson; a null value is written as the text null, which getObject
     * decodes to null even though the key is present.
     */
    fun putObject(key: String, value: Any?) {
        prefs.edit().putString(key, Gson().toJson(value)).apply()
    }

    /**
     * The anonymous TypeToken subclass captures ArrayList<String> for Gson. Assigning null throws
     * NullPointerException at the !! before anything is written.
     */
    var personalizationAliases: ArrayList<String>?
        get() = try {
            getObject(
                PERSONALIZATION_ALIASES, object : TypeToken<ArrayList<String>>() {

            })
        } catch (e: Throwable) {
            null
        }
        set(personalizationAliases) {
            putObject(PERSONALIZATION_ALIASES, personalizationAliases!!)
        }

    /**
     * Same pattern as personalizationAliases but with Int elements; assigning null also throws.
     */
    var personalizationImages: ArrayList<Int>?
        get() = try {
            getObject(
                PERSONALIZATION_IMAGES, object : TypeToken<ArrayList<Int>>() {

                })
        } catch (e: Throwable) {
            null
        }
        set(value) {
            putObject(PERSONALIZATION_IMAGES, value!!)
        }

    /**
     * Falls back to ParallaxFullProvider.defaultImage when nothing is stored or the JSON no longer
     * matches ParallaxImage, so readers never see null; the preview property below works the same
     * way under its own key.
     */
    var parallaxImage: ParallaxImage
        get() = getObject(PARALLAX_IMAGE, ParallaxImage::class.java) ?: ParallaxFullProvider.defaultImage
        set(value) {
            putObject(PARALLAX_IMAGE, value)
        }

    var parallaxImagePreview: ParallaxImage
        get() = getObject(PARALLAX_IMAGE_PREVIEW, ParallaxImage::class.java) ?: ParallaxFullProvider.defaultImage
        set(value) {
            putObject(PARALLAX_IMAGE_PREVIEW, value)
        }

    /**
     * The getter returns a freshly decoded map, or a new empty LinkedHashMap, on each read;
     * mutating it changes nothing stored until the whole map is assigned back through the setter.
     */
    var sort: MutableMap<String, String?>
        get() = getObject(SORT, object : TypeToken<MutableMap<String, String?>>() {

        }) ?: LinkedHashMap()
        set(value) {
            putObject(SORT, value)
        }

    /**
     * Tri-state: null means the key has never been written, otherwise it holds the stored flag.
     * Assigning null throws at the !!.
     */
    var shouldOpenSortHint: Boolean?
        get() = when {
            prefs.contains(OPEN_SORT_HINT) -> {
                prefs.getBoolean(OPEN_SORT_HINT, false)
            }
            else -> {
                null
            }
        }
        set(value) {
            prefs.edit().putBoolean(OPEN_SORT_HINT, value!!).apply()
        }

    var shouldOpenParallaxVideo: Boolean
        get() = prefs.getBoolean(OPEN_PARALLAX_VIDEO, true)
        set(value) {
            prefs.edit().putBoolean(OPEN_PARALLAX_VIDEO, value).apply()
        }

    var shouldOpenCoinsPromo: Boolean
        get() = prefs.getBoolean(OPEN_COINS_PROMO, true)
        set(value) {
            prefs.edit().putBoolean(OPEN_COINS_PROMO, value).apply()
        }

    /**
     * Gson writes the Int keys as JSON object names and parses them back to Int on read. As with
     * sort, edits persist only when the map is reassigned.
     */
    var viewedSortMap: MutableMap<Int, Boolean>
        get() = getObject(VIEWED_SORT, object : TypeToken<MutableMap<Int, Boolean>>() {

        }) ?: LinkedHashMap()
        set(sortMap) {
            putObject(VIEWED_SORT, sortMap)
        }

    // Stored under its own key, separate from viewedSortMap.
    var viewedNewSortMap: MutableMap<Int, Boolean>
        get() = getObject(VIEWED_NEW_SORT, object : TypeToken<MutableMap<Int, Boolean>>() {

        }) ?: LinkedHashMap()
        set(sortMap) {
            putObject(VIEWED_NEW_SORT, sortMap)
        }

    /**
     * Pairs with saveStreamBlurbOffset; reads 0 when nothing is stored or after resetStreamBlurb.
     */
    fun restoreStreamBlurbOffset(): Int {
        return prefs.getInt(STREAM_BLURB_OFFSET, 0)
    }

    fun saveStreamBlurbOffset(blurbOffset: Int) {
        prefs.edit().putInt(STREAM_BLURB_OFFSET, blurbOffset).apply()
    }

    /**
     * Resets both stream values in a single edit; putString with null removes the index key, so
     * restoreBlurbIndexes then returns an empty list.
     */
    fun resetStreamBlurb() {
        prefs.edit()
            .putInt(STREAM_BLURB_OFFSET, 0)
            .putString(STREAM_BLURB_INDEXES, null)
            .apply()
    }

    /**
     * Stores the array's JSON text, for example [3,5,8], which restoreBlurbIndexes parses back
     * element by element.
     */
    fun saveStreamIndexes(blurbList: JSONArray) {
        prefs.edit().putString(STREAM_BLURB_INDEXES, blurbList.toString()).apply()
    }

    /**
     * Returns a new list on every call and never null; a missing key gives an empty list.
     */
    fun restoreBlurbIndexes(): ArrayList<Int> {
        val list = ArrayList<Int>()
        val blurbList = prefs.getString(STREAM_BLURB_INDEXES, null)
        if (blurbList != null) {
            // A parse failure is only logged, and ints added before it stay in the result: stored
            // text [3,5,"x"] yields [3, 5] because getInt throws on the third element.
            try {
                val array = JSONArray(blurbList)
                for (i in 0 until array.length()) {
                    list.add(array.getInt(i))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        return list
    }

    /**
     * Both video URLs read null until set, and assigning null removes the key again.
     */
    var videoWallpaperUrl: String?
        get() = prefs.getString(VIDEO_WALLPAPER_URL, null)
        set(value) {
            prefs.edit().putString(VIDEO_WALLPAPER_URL, value).apply()
        }

    var videoWallpaperPreviewUrl: String?
        get() = prefs.getString(VIDEO_WALLPAPER_PREVIEW_URL, null)
        set(value) {
            prefs.edit().putString(VIDEO_WALLPAPER_PREVIEW_URL, value).apply()
        }

    /**
     * Delegates to the personalizationAliases getter, so it returns null in the same cases.
     */
    fun getPersonalizationsAliases(): ArrayList<String>? {
        return personalizationAliases
    }

    /**
     * No accessor in this class writes the deep link or notification keys; these two methods only
     * delete them, after which reads see the key as absent.
     */
    fun removeDeepLink() {
        prefs.edit().remove(DEEPLINK_OBJECT).apply()
    }

    fun removeNotification() {
        prefs.edit().remove(NOTIFICATION).apply()
    }

    /**
     * Writes each flag through its property setter, so each one lands as its own asynchronous
     * apply.
     */
    fun applyTestPrefs() {
        userAge = 18
        isFirstRunning = false
        isPromoViewed = true
        shouldOpenSortHint = false
    }

}
