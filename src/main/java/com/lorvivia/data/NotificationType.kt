/*
 * String constants naming notification content types. They run from policy and account notices,
 * through purchase, balance and ad-disabling outcomes, to AI artist results. Each value equals its
 * constant name in lower case.
 */
package com.lorvivia.data

object NotificationType {
    const val USER_CONTENT_UPDATE_NOTICE = "user_content_update_notice"
    const val READ_ONLY = "read_only"
    const val CONTENT_POLICY = "content_policy"
    const val BLOCK_AUTHOR = "block_author"
    const val ACCOUNT_BLOCKING = "account_blocking"
    const val DELETE_WALLPAPER = "delete_wallpaper"
    const val LEAVE_FROM_PUBLISHING = "leave_from_publishing"
    const val PRIVACY_POLICY = "privacy_policy"
    const val TERMS_OF_USE = "terms_of_use"
    const val COPYRIGHT_REPORT_LEAVE = "copyright_report_leave"
    const val NO_NEW_PURCHASES_FOUND = "no_new_purchases_found"
    const val DISABLE_ADS = "disable_ads"
    const val CLICK_TO_REFRESH_BALANCE = "click_to_refresh_balance"
    const val NOT_ENOUGH_FOR_DISABLE_ADS = "not_enough_for_disable_ads"
    const val PUBLISH_SUCCESS = "publish_success"
    const val ACCOUNT_LOGOUT = "account_logout"
    /**
     * The four AI entries cover a promo, a license, a ready wallpaper and a failed generation.
     */
    const val AI_ARTIST_PROMO = "ai_artist_promo"
    const val AI_ARTIST_LICENSE = "ai_artist_license"
    const val AI_WALLPAPER_READY = "ai_wallpaper_ready"
    const val AI_COULDNT_GENERATE = "ai_couldnt_generate"
}
