package com.lorvivia.data

/**
 * Grouped constants for analytics parameters.
 */
object AnalyticsConst {

    /**
     * User status values; each comment gives the status the value stands for.
     */
    object Usage {
        public const val FREE = "free" //есть реклама
        public const val PREMIUM = "premium" //подписка
        public const val NO_ADS = "no_ads" //отключил рекламу
        public const val ON_HOLD = "on_hold" //платеж был приостановлен
    }


}
