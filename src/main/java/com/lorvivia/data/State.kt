/*
 * String constants for states and statuses, such as exclusive, rewarded, downloaded, several error
 * variants and success. Every value is its constant name in lower case except DISCOUNT.
 */
package com.lorvivia.data

object State {
    const val EXCLUSIVE = "exclusive"
    const val REWARDED = "rewarded"
    const val RECEIVE = "receive"
    const val ALL = "all"
    const val IMPRESSION = "impression"
    const val FREE = "free"
    const val PRO = "pro"
    const val STANDARD = "standard"
    const val CANT_BE_DISPLAYED = "cant_be_displayed"
    const val FAVORITE = "favorite"
    const val NOT_YET = "not_yet"
    const val DOWNLOADED = "downloaded"
    const val ERROR_OFFSET = "error_offset"
    const val REVIEW = "review"
    const val EXIST = "exist"
    const val ERROR_TYPE = "error_type"
    const val ERROR = "error"
    const val SUCCESS = "success"
    const val AVAILABLE = "available"
    const val LOADED = "loaded"
    const val CREATED = "created"
    const val NOT_ENOUGH = "not_enough"
    const val COMPLETED = "completed"
    /**
     * The value is a longer identifier than the constant name, so any comparison must use this
     * exact text.
     */
    const val DISCOUNT = "discount_annual_subscription_40"
    /**
     * These last entries declare an explicit String type, which changes nothing for a const val.
     */
    const val RATE: String = "rate"
    const val NEW: String = "new"
    const val FULLSCREEN: String = "fullscreen"
    const val ARRIVED: String = "arrived"
    const val CONTINUE = "continue"
    const val RECEIVED: String = "received"
    const val REAL: String = "real"
}
