/*
 * Banner type strings; several differ from their names, such as SCREENSHOTS holding
 * "app_screenshots".
 */
package com.lorvivia.data

object BannerType {

    const val EXCLUSIVE = "exclusive"
    const val SCREENSHOTS = "app_screenshots"
    const val CHANGER = "changer"
    const val DOUBLE_WALLPAPPER = "double"
    const val DISCONT_ANNUAL = "discount_annual_subscription_40"
    const val QR = "wallcraft_qr_ad"
    const val TIKTOK_AD = "tiktok_ad"

    const val UC_BACK_SOON = "uc_back_soon"

}
